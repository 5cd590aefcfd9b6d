/*
 * Builds and sends a pet listing: the user crops one main image, can add extra cropped images,
 * picks two times, fills in holiday and description text and ticks pet kinds. On submit the screen
 * checks the network and the fields, then either posts the listing through Volley or, for a paid
 * category type, opens PaymentActivity instead. When it is started with a "renew" extra it sends a
 * renew or deactivate request for the listing named by AppData right away. The request bodies draw
 * on fields of this screen, on the static pet text and on static values held by AppData and
 * MainActivity. Each request runs on its own fresh queue, which on API 19 and below is built after
 * updating the security provider.
 */
package com.obdetec.terminator.gsmart.pet;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fxn.pix.Pix;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener only for the two time fields; every button gets its own anonymous
 * listener in onCreate.
 */
public class PostPetActivity extends AppCompatActivity implements View.OnClickListener  {
    private ImageView imageView;
    private CheckBox catCheck;
    private CheckBox dogsCheck;
    private CheckBox birdCheck;
    private CheckBox fishCheck;
    private CheckBox rabbitCheck;
    private CheckBox ratCheck;
    private EditText description;
    private EditText holiday;
    private String email;
    /**
     * Tappable text fields that show the chosen start and end times as HH:mm; validate treats an
     * empty text as not yet chosen.
     */
    private TextView time72 , time73 ;
    /**
     * Scratch values used only to seed a time picker with the current time; both pickers share
     * them.
     */
    private int hours, minutes;
    private Calendar calendar72,calendar73;
    private ProgressDialog progressDialog;
    /**
     * The main cropped image. It is set only by a crop result while MoreImg is false, and
     * getParams encodes it each time a listing body is built.
     */
    private Bitmap bitmap;
    /**
     * Created in onCreate and stopped in onDestroy; the network methods below build their own
     * local queues and send nothing through this one.
     */
    private RequestQueue requestQueue;
    private Button buttonChoose, buttonChoose2,buttonsubmit;
    /**
     * Text built from the ticked checkboxes. Being static, it is shared by every instance and
     * outlives this screen; validate writes it and the listing bodies read it back through getPet.
     */
    private static String pet;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Holds the encoded extra images, one slot per picture picked. It is null until a multi-image
     * pick.
     */
    private String[] btmp;
    /**
     * The current instance, set in onCreate and cleared in onDestroy, and handed out by
     * getPostPet.
     */
    static PostPetActivity postPet ;

    public static String getPet() {
        return pet;
    }
    public static void setPet(String pet) {
        PostPetActivity.pet = pet;
    }


    /**
     * With a "renew" extra of "renew" or "deactive", the matching request is sent before any view
     * is bound. This works because petrenew and petda read only AppData and MainActivity values,
     * and the rest of the screen is set up behind their progress dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_postpet);
        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            String petre = extras.getString("renew");
            if(petre!= null) {
                if (petre.equals("renew"))
                {   petrenew();  }
                else if (petre.equals("deactive"))
                {   petda();  }

            }

        }
        catCheck = findViewById(R.id.cat);
        dogsCheck = findViewById(R.id.dogs);
        birdCheck = findViewById(R.id.bird);
        fishCheck = findViewById(R.id.fish);
        rabbitCheck = findViewById(R.id.rabbit);
        ratCheck = findViewById(R.id.rat);
        // Publishes this instance for getPostPet; onDestroy clears it only while it still points
        // to this instance.
        postPet = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This is the queue onDestroy stops; none of the requests built below is added to it.
        requestQueue = Volley.newRequestQueue(this);
        // The null check keeps a dialog that petrenew or petda has just created and shown, so the
        // field is not replaced by a new, unshown dialog while their request runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        time72 = (TextView)findViewById(R.id.petTime1);
        time73 = (TextView)findViewById(R.id.petTime2);
        // Both time fields route to onClick, which tells them apart by identity.
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);
        holiday = (EditText) findViewById(R.id.petHoliday);
        description = (EditText) findViewById(R.id.petDiscription);
        buttonChoose = (Button) findViewById(R.id.petImageupload);
        imageView = (ImageView) findViewById(R.id.petImageView4);

        // The first button picks the main image; showFileChooser clears MoreImg first so the crop
        // result fills bitmap.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        buttonChoose2 = (Button) findViewById(R.id.petImageupload2);

        // Starts the Pix picker with request code 100, the code onActivityResult matches for a
        // multi-image pick. The button is made visible only after a main image has loaded.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostPetActivity.this, 100, 5);
            }
        });

        buttonsubmit = (Button) findViewById(R.id.petSubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: network first, then validate, then whether a main image
                // is shown. Only when all three pass is the listing sent or payment started.
                if (ApiEndpoints.isNetworkStatusAvialable(PostPetActivity.this)) {
                    if (validate()) {
                        // Visibility serves as the test for a loaded main image; onActivityResult
                        // makes the view visible in the same step that sets bitmap.
                        if (imageView.getVisibility() == View.VISIBLE) {

                            // A category type of "0" posts at once, with an amount of 1.0 in the
                            // body. Any other type records the payment category, for example
                            // "type2" for type "2", and opens PaymentActivity; nothing is sent
                            // from here in that case.
                            if (MainActivity.getcattype().equals("0")){
                                pet();
                            }
                            else{
                                MainActivity.setpaycat("Pets");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostPetActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        }
                        else {
                            // With no image yet, a custom toast asks for one and the crop picker
                            // opens straight away.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostPetActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }else{
                    // Without a network only this toast is shown; validate is not run, so no field
                    // errors are marked.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostPetActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Passes the same "54" code that every endpoint lookup and the catnum value in this screen
        // use.
        MainActivity.fa.getCatType("54");

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled. A grant starts the same Pix pick as the second
        // button, while a denial or an empty result array shows a toast.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(PostPetActivity.this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Opens the cropper locked to an 80:53 aspect ratio for the main image. MoreImg is cleared
     * before the start so that the result is routed to bitmap and not to btmp.
     */
    private void showFileChooser()
    {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Returns the bitmap as Base64 JPEG text. Large bitmaps are halved on each side and compressed
     * at quality 40, and the rest are compressed at quality 80. For example, at four bytes per
     * pixel a 1000 by 800 bitmap counts 3,200,000 bytes, so it is sent as a 500 by 400 JPEG.
     */
    public String getStringImage(Bitmap bmp){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // getByteCount measures the in-memory pixel buffer, not the file size, so the limit of
        // 2,000,000 depends on pixel count and bitmap format.
        if(bmp.getByteCount() > 2000000) {

            // Halving both sides keeps a quarter of the pixels; the filter flag smooths the
            // downscale.
            Bitmap bmpCompressed = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmpCompressed.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }
        else
        {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // The DEFAULT flag wraps the output with line breaks, and the text is sent in that form.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        return encodedImage;
    }

    /**
     * Routes each crop result: false writes the main bitmap, true writes the next slot of btmp.
     * showFileChooser clears it and a multi-image pick sets it, so whichever was started last
     * decides where later crops go.
     */
    private boolean MoreImg = false;

    /**
     * Handles two kinds of result: crop results, which go to the main image or an extra slot
     * depending on MoreImg, and the Pix multi-pick (request 100), which starts one crop per picked
     * file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK)
            {
                // Main image path: the cropped file is decoded into bitmap, previewed, and the
                // extra-image button is revealed.
                if (!MoreImg)
                {
                    try
                    {
                        // A read failure leaves bitmap and the preview as they were and shows a
                        // toast instead.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    }
                    catch (IOException e)
                    { e.printStackTrace();
                      Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();  }
                }
                else
                {
                    try {
                        // Extra images are encoded at once and kept only as text; no Bitmap of
                        // them is held after this line.
                        String strImage = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        // Fills the slot at mi_no. For three picks the crops fill slots 0, 1 and 2
                        // in the order their results return.
                        btmp[mi_no] = strImage;
                        // mi_no stops at mi_num, the last index, so it never steps past the array.
                        // A further crop in the same run would overwrite the last slot.
                        if (mi_no < mi_num)
                        { mi_no = mi_no + 1; }
                        // The count shown is btmp.length, the size of the selection, not how many
                        // crops have come back so far.
                        Toast.makeText(PostPetActivity.this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    }
                    catch (IOException e) { e.printStackTrace();  }
                    catch (NullPointerException e) { e.printStackTrace(); }
                }
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                // A crop error shows the cropper's error text; a cancelled crop falls through both
                // branches and is ignored.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 100)
        {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new array replaces any earlier one, so extras from a previous pick are dropped and
            // unfilled slots stay null.
            btmp = new String[returnValue.size()];
            // each new selection fills the fresh array from its start
            mi_no = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Takes the same value on every pass: the last index of the selection, for example
                // 2 for three picks.
                mi_num = returnValue.size() - 1;
                String img = (returnValue.get(i));
                try
                {
                     File imgFile = new File(img);
                    // Set before each crop starts, so every result from these croppers lands in
                    // btmp and not in bitmap.
                    MoreImg = true;
                    // Starts one cropper per picked path in turn, at 40:53 against the main
                    // image's 80:53. Each result returns through the crop branch above and fills
                    // the next slot.
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) { e.printStackTrace(); }
            }
            Toast.makeText(PostPetActivity.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Index of the next btmp slot a crop result fills; reset to 0 for each new selection.
     */
    private int mi_no = 0;
    /**
     * Last valid index of btmp for the current selection, the ceiling for mi_no.
     */
    private int mi_num;

    /**
     * Returns the instance last created, or null before onCreate or once that instance has been
     * destroyed.
     */
    public static PostPetActivity getPostPet() { return postPet; }

    /**
     * Opens a time picker for whichever time field was tapped and writes the chosen time back into
     * that same field.
     */
    @Override
    public void onClick(View v) {
        if(v== time72) {
            // The picker opens at the current time. The false flag asks for a 12-hour dial, but
            // the text is always written as 24-hour HH:mm, for example 9:05 pm becomes "21:05".
            calendar72 = Calendar.getInstance();
            hours = calendar72.get(Calendar.HOUR_OF_DAY);
            minutes = calendar72.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time72.setText(String.format("%02d:%02d" , hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if(v== time73) {
            calendar73 = Calendar.getInstance();
            hours = calendar73.get(Calendar.HOUR_OF_DAY);
            minutes = calendar73.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time73.setText(String.format("%02d:%02d" , hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Returns false if any of the four text fields is empty, but checks every field so each
     * missing one shows its error at once. It also loads email from the session and rebuilds the
     * pet text even when it returns false; the checkboxes never affect the result.
     */
    Boolean validate() {

        boolean valid = true;

        if (time72.getText().toString().isEmpty()) {
            time72.setError("Enter Time");
            valid = false;
        } else {
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty()) {
            time73.setError("Enter Time");
            valid = false;
        } else {
            time73.setError(null);
        }
        if (holiday.getText().toString().isEmpty()) {
            holiday.setError("Enter holiday");
            valid = false;
        } else {
            holiday.setError(null);
        }
        if (description.getText().toString().isEmpty()) {
            description.setError("Enter description");
            valid = false;
        } else {
            description.setError(null);
        }

        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The email read here is what every listing body sends, so validate must run before pet or
        // petrenewedit builds its body.
        email = user.get("email");

        // The text starts with a space, and each ticked kind except the last is followed by " | ".
        // For example, ticking cat and bird with labels "Cat" and "Bird" gives " Cat | Bird | ".
        // With nothing ticked it is a single space.
        StringBuilder Checkpet = new StringBuilder();
        Checkpet.append(" ");
        if(catCheck.isChecked())
            Checkpet.append(catCheck.getText().toString() + " | ");
        if(dogsCheck.isChecked())
            Checkpet.append( dogsCheck.getText().toString()+ " | ");
        if(birdCheck.isChecked())
            Checkpet.append(birdCheck.getText().toString()+ " | ");
        if(fishCheck.isChecked())
            Checkpet.append(fishCheck.getText().toString()+ " | ");
        if(rabbitCheck.isChecked())
            Checkpet.append(rabbitCheck.getText().toString()+ " | ");
        // The last kind gets no separator, so a text that includes it ends with its label rather
        // than " | ".
        if(ratCheck.isChecked())
            Checkpet.append(ratCheck.getText().toString());
        setPet(Checkpet.toString());

        return valid;
    }
    /**
     * Posts a new listing to the "54","3" endpoint with the main image, the extra images, the form
     * fields and the AppData post values. On success a thank-you dialog closes both this screen
     * and MainForm.fa2.
     */
    public void pet(){

        // A new dialog replaces the field on each call; the response handler dismisses it and sets
        // the field to null.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("54","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Success is a substring test, so any response text that contains
                        // "success" counts. Any other text is shown to the user as it stands.
                        if (s.contains("success")) {

                            LayoutInflater inflaterlike = getLayoutInflater();
                            final View viewlike = inflaterlike.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            viewlike.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PostPetActivity.this);
                            alertDialogBuilder.setView(viewlike);

                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                            TextView textpay = (TextView) viewlike.findViewById(R.id.msg);
                            // The message joins three string resources around the post end date
                            // held by AppData.
                            textpay.setText(getText(R.string.thnknote31) + " " +AppData.getpostenddate()+" "+ getText(R.string.thnknote32) + " "+ getText(R.string.thnknote33));
                            alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostPetActivity.this.finish();
                                    // Closes this screen and the MainForm screen held in
                                    // MainForm.fa2 together once the user confirms.
                                    MainForm.fa2.finish();
                                }
                            });

                            AlertDialog alert11 = alertDialogBuilder.create();
                            alert11.show();

                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(PostPetActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Volley errors, including the 30-second timeout, end up here. The dialog
                        // is closed and a generic failure toast shown; the request is not sent
                        // again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPetActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            // Volley calls this when it builds the request body, after pet has returned, so the
            // views and AppData values are read at send time rather than at the click.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image1 = getStringImage(bitmap);

                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String available = getPet();
                String area = AppData.getpostarea();

                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday1 = holiday.getText().toString();
                String description1 = description.getText().toString();
                String address1 = AppData.getpostAddress() ;
                String Contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                String morimg ;
                // With no extra images loaded, moreimage repeats the main image (as it is at this
                // submit) as a one-element list. The text is like "[a, b]", and any slot no crop
                // has filled yet is left out.
                morimg = BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                // Hashtable rejects null keys and values, so every value put below must be
                // non-null; a null, such as a missing session email, throws instead of being sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("title", title.replace("'","'"));
                params.put("owner", owner.replace("'","'"));
                params.put("area", area);
                params.put("email",email);
                params.put("available", available);
                params.put("image", image1);
                params.put("time1",time1);
                params.put("time2",time2);
                params.put("description", description1.replace("'","'"));
                params.put("holidays", holiday1.replace("'","'"));
                params.put("address",address1.replace("'","'"));
                params.put("contno",Contno);
                params.put("location",location);
                // Type "0" sends a fixed amount of 1.0 with empty dates and payment id; any other
                // type sends the amount, dates and payment id held by AppData.
                if (MainActivity.getcattype().equals("0"))
                {
                    params.put("amount","1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");
                // The category goes as "54," with a trailing comma, next to flag "1".
                params.put("catnum","54,");
                params.put("moreimage", morimg);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                return params;
            }
        };
        // This local queue hides the requestQueue field; each call creates a new queue, which is
        // stopped once its request has finished.
        RequestQueue requestQueue;
        // On API 19 and below, the security provider is updated and a HurlStack built with
        // TLSSocketFactory before the queue is created; newer versions use Volley's default queue.
        if(android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                // Either Play services error closes the dialog and returns before any queue is
                // made, so nothing is sent. Only the repairable case also posts a notification.
                ProviderInstaller.installIfNeeded(PostPetActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostPetActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the socket factory cannot be built, the log line is written and a plain
                // HurlStack is used, so the request still goes out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostPetActivity.this,(HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Allows 30 seconds per attempt with zero retries, so the upload is sent once and a
        // timeout goes straight to the error listener. The backoff multiplier has no effect with
        // no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Adding the string request to the queue
        addAndStopWhenFinished(requestQueue, stringRequest);
    }
    /**
     * Sends an edited listing to the "54","5" endpoint. The body carries the post id from AppData
     * plus the same form fields as pet, but no catnum or moreimage, and success closes this screen
     * and MainForm.fa2.
     */
    public void petrenewedit(){

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("54","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflaterlike = getLayoutInflater();
                            final View viewlike = inflaterlike.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            viewlike.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PostPetActivity.this);
                            alertDialogBuilder.setView(viewlike);
                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                            TextView textpay = (TextView) viewlike.findViewById(R.id.msg);
                            textpay.setText(getText(R.string.thnknote31) + " " +AppData.getpostenddate()+" "+ getText(R.string.thnknote32) + " "+ getText(R.string.thnknote33));
                            alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostPetActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            AlertDialog alert11 = alertDialogBuilder.create();
                            alert11.show();
                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(PostPetActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPetActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image1 = getStringImage(bitmap);

                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String available = getPet();
                String area = AppData.getpostarea();

                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday1 = holiday.getText().toString();
                String description1 = description.getText().toString();
                String address1 = AppData.getpostAddress() ;
                String Contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The id names the stored listing the request applies to.
                params.put("id",AppData.getpostid());
                params.put("title", title.replace("'","'"));
                params.put("owner", owner.replace("'","'"));
                params.put("area", area);
                params.put("email",email);
                params.put("available", available);
                params.put("image", image1);
                params.put("time1",time1);
                params.put("time2",time2);
                params.put("description", description1.replace("'","'"));
                params.put("holidays", holiday1.replace("'","'"));
                params.put("address",address1.replace("'","'"));
                params.put("contno",Contno);
                params.put("location",location);
                if (MainActivity.getcattype().equals("0"))
                {
                    params.put("amount","1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue;
        if(android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostPetActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostPetActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostPetActivity.this,(HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Adding the string request to the queue
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Renews the listing named by AppData's post id through the "54","4" endpoint. The body holds
     * only the sha, the id, the payment fields and flag "1", so it can run from onCreate before
     * any view is bound.
     */
    public void petrenew(){

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("54","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {

                            LayoutInflater inflaterlike = getLayoutInflater();
                            final View viewlike = inflaterlike.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            viewlike.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PostPetActivity.this);
                            alertDialogBuilder.setView(viewlike);
                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                            TextView textpay = (TextView) viewlike.findViewById(R.id.msg);
                            textpay.setText(getText(R.string.thnknote31) + " " +AppData.getpostenddate()+" "+ getText(R.string.thnknote32) + " "+ getText(R.string.thnknote33));
                            alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Unlike pet and petrenewedit, confirming here closes only
                                    // this screen.
                                    PostPetActivity.this.finish();
                                }
                            });
                            AlertDialog alert11 = alertDialogBuilder.create();
                            alert11.show();
                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(PostPetActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPetActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            // Reads only AppData and MainActivity values; no view or form field goes into this
            // body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                if (MainActivity.getcattype().equals("0"))
                {
                    params.put("amount","1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");

                return params;
            }
        };
        RequestQueue requestQueue;
        if(android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostPetActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostPetActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostPetActivity.this,(HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Deactivates the listing named by AppData's post id through the "54","6" endpoint. Its body
     * holds only the sha, the id and flag "2".
     */
    public void petda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("54","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {

                            LayoutInflater inflaterlike = getLayoutInflater();
                            // Uses the alertboxda layout and, unlike the other success dialogs,
                            // sets no message text on it.
                            final View viewlike = inflaterlike.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            viewlike.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PostPetActivity.this);
                            alertDialogBuilder.setView(viewlike);
                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                            alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostPetActivity.this.finish();
                                }
                            });
                            AlertDialog alert11 = alertDialogBuilder.create();
                            alert11.show();

                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(PostPetActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPetActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue requestQueue;
        if(android.os.Build.VERSION.SDK_INT <= 19 ) {
            try {
                ProviderInstaller.installIfNeeded(PostPetActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostPetActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostPetActivity.this,(HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Adding the string request to the queue
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        // The stop is set up before the request is added, so it is in place before the request can
        // finish. Each queue built here serves this one request.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    /**
     * Stops the queue made in onCreate. Queues made by the network methods are left to stop
     * through addAndStopWhenFinished.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // Clears the static instance only if it still points to this activity, so a newer instance
        // published by a later onCreate is not lost.
        if (postPet == this) {
            postPet = null;
        }
        super.onDestroy();
    }
}
