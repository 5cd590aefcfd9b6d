/*
 * Lets a user post, renew, edit or deactivate a sports-equipment listing. It gathers two opening
 * times, holidays, a description, the ticked equipment, one cropped main image and optional extra
 * images, then sends them with the listing details held in AppData as a Volley form POST. The
 * launch extra "renew" decides the path: "renew" or "deactive" fires a request from onCreate at
 * once, and otherwise the submit button runs validate and then either posts with sports() or hands
 * off to PaymentActivity. Cropper results return through onActivityResult and fill the bitmap
 * field or the btmp array, which getParams Base64-encodes when the request is sent. All request
 * methods share progressDialog and requestQueue, which onPause and onDestroy release.
 */
package com.obdetec.terminator.gsmart.sports;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
 * Handles its own clicks for the two time fields through onClick; the image and submit buttons use
 * anonymous listeners set in onCreate.
 */
public class PostSportsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Equipment checkboxes; validate reads the label text of each ticked box, in order sp1 to
     * sp16, to build the equipment string.
     */
    private CheckBox sp1,sp2,sp3,sp4,sp5,sp6,sp7,sp8,sp9,sp10,sp11,sp12,sp13,sp14,sp15,sp16,sp17,sp18;
    /**
     * Static, so the value built by validate stays visible to getParams on whichever instance
     * sends the request; a later validate call overwrites it.
     */
    private static String equpment;
    /**
     * Only written in onCreate and only cleared in onDestroy when it still points at the instance
     * being destroyed.
     */
    static PostSportsActivity postSports;
    /**
     * Scratch values that seed each TimePickerDialog with the current time; they are overwritten
     * on every tap, and the chosen time is kept only in the TextView.
     */
    private int hours;
    private int minutes;
    private TextView time72,time73;
    /**
     * Both calendars are taken fresh on each tap, so the picker always opens at the current clock
     * time, never at the time shown in the field.
     */
    private Calendar c3;
    private Calendar c1;
    private Button buttonChoose, buttonsubmit,buttonChoose2;
    private EditText holiday,description;
    private ImageView imageView;
    private Bitmap bitmap;
    private RequestQueue requestQueue;
    private ProgressDialog progressDialog;
    /**
     * Base64 JPEG strings of the extra images, one slot per picked file; a new array replaces it
     * on each multi-pick, and any slot whose crop never returned OK stays null.
     */
    private String[] btmp;
    private String email;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes crop results: false sends the crop to the main image, true sends it into btmp.
     * showFileChooser sets it false and the multi-pick handler sets it true, and it keeps that
     * value until the other path runs.
     */
    private boolean MoreImg = false;
    /**
     * Index of the next btmp slot to fill with a cropped extra image; reset to 0 on each new
     * multi-pick.
     */
    private int mi_no=0;
    /**
     * Highest valid btmp index (selection size minus one), used to stop mi_no from moving past the
     * array's end.
     */
    private int mi_num;
    /**
     * Accessor pair for the static equipment string; getParams reads it through getEqupment.
     */
    public static String getEqupment() {
        return equpment;
    }

    public static void setEqupment(String equpment) {
        PostSportsActivity.equpment = equpment;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, but the renew and deactivate
        // requests fired next do not touch these views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postsports);



        // The extra "renew" carries a mode word: "renew" starts a renewal request and "deactive" a
        // deactivation request at once, and any other value or no extras leaves the plain posting
        // form.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String  eqp= extras.getString("renew");
            // sportsrenew runs before the queue and dialog setup further down, so it creates
            // requestQueue itself; the null checks at the queue and dialog setup below then keep
            // that queue and its dialog instead of replacing them.
            if(eqp != null && eqp.equals("renew")) {
                sportsrenew();
            }
            else if(eqp != null && eqp.equals("deactive")) {
                sportsda();
            }
        }

        // Binds the checkboxes by view id; the order here decides the order of names in the
        // equipment string.
        sp1 = (CheckBox) findViewById(R.id.garments);
        sp2 = (CheckBox) findViewById(R.id.footwear);
        sp3 = (CheckBox) findViewById(R.id.gym);
        sp4 = (CheckBox) findViewById(R.id.camping);
        sp5= (CheckBox) findViewById(R.id.badminton);
        sp6= (CheckBox) findViewById(R.id.cricket);
        sp7 = (CheckBox) findViewById(R.id.football);
        sp8 = (CheckBox) findViewById(R.id.tennis);
        sp9= (CheckBox) findViewById(R.id.cycling);
        sp10= (CheckBox) findViewById(R.id.basketball);
        sp11= (CheckBox) findViewById(R.id.ttennis);
        sp12= (CheckBox) findViewById(R.id.volleyball);
        sp13 = (CheckBox) findViewById(R.id.handball);
        sp14 = (CheckBox) findViewById(R.id.gymnastic);
        sp15= (CheckBox) findViewById(R.id.judo);
        sp16= (CheckBox) findViewById(R.id.swimming);


        // Holds the current instance for getPostSports. Each new instance replaces it, and it is
        // cleared when that instance is destroyed.
        postSports=this;

        // Pan mode shifts the window instead of resizing it when the keyboard opens, so the lower
        // text fields stay visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        time72 = (TextView) findViewById(R.id.sportsTime1);
        time73 = (TextView) findViewById(R.id.sportsTime2);
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        holiday=(EditText) findViewById(R.id.sportsHoliday);
        description=(EditText) findViewById(R.id.sportsDiscription) ;

        // Normally creates the default queue here; it is non-null only when a renew or deactivate
        // request above has already built one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Kept for the no-extras case; every request method makes its own styled dialog anyway, so
        // this one is only a placeholder until the first request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        buttonChoose = (Button) findViewById(R.id.sportsImageupload);
        imageView = (ImageView) findViewById(R.id.sportsImageView4);

        // Opens the cropper for the main image; the crop result comes back in onActivityResult
        // with MoreImg false.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();

            }
        });

        // This button becomes visible only after a main image has been cropped, so extra images
        // can only be added once a main image exists.
        buttonChoose2 =(Button) findViewById(R.id.sportsImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Pix.start(PostSportsActivity.this, 100, 5);
                //Start Pix Activity for Result with Request Code 100, 5 images can be selected at once.
            }
        });

        buttonsubmit = (Button) findViewById(R.id.sportsSubmit);

        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order of checks: network first, then all form fields, then the main image, so
                // the user sees one problem category at a time, network before form.
                if(ApiEndpoints.isNetworkStatusAvialable (PostSportsActivity.this)) {

                    // validate also stores the user email and the equipment string, which the
                    // request reads later, so it must run before sports().
                    if(validate()){

                        // A visible image view is taken as proof that a main image was cropped,
                        // since onActivityResult makes it visible only after the bitmap field is
                        // set.
                        if(imageView.getVisibility()==View.VISIBLE) {
                            // Category type "0" posts right away with a fixed amount; any other
                            // value first goes through PaymentActivity, passing the category label
                            // and a type tag such as "type2" for category type "2".
                            if(MainActivity.getcattype().equals("0"))
                            {
                                sports();
                            }
                            else {
                                MainActivity.setpaycat("Sports Equipments");
                                MainActivity.setpaycattype("type"+ MainActivity.getcattype());
                                Intent intent = new Intent(PostSportsActivity .this , PaymentActivity.class);
                                startActivity(intent);
                            }
                        }
                        else
                        {
                            // With no main image, shows the "choose image" toast and opens the
                            // cropper straight away instead of sending.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostSportsActivity .this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Opening the chooser here resets MoreImg, so the next crop result
                            // becomes the main image.
                            showFileChooser();
                        }



                    }

                }
                else {
                    // No network: nothing is validated or sent, only a toast is shown.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostSportsActivity .this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Uses category code "32", the same code passed to ApiEndpoints.getMethod by every request
        // in this class.
        MainActivity.fa.getCatType("32");
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 9921 is the permission request tied to the multi-image picker; only the
        // first grant result is checked, and on approval the picker is started again with the same
        // code 100 and limit of 5.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns the current live instance, or null once that instance has been destroyed and no
     * newer one exists.
     */
    public static PostSportsActivity getPostSports() {
        return postSports;
    }

    @Override
    public void onClick(View v) {
        // Both time fields follow the same pattern; each branch only writes its own TextView, so
        // the two times are independent.
        if (v == time72) {

            // Process to get Current Time
            c1 = Calendar.getInstance();
            // The last constructor argument false opens the dialog in 12-hour mode, but the field
            // text is always written as 24-hour "HH:mm".
            hours = c1.get(Calendar.HOUR_OF_DAY);
            minutes = c1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        // %02d pads both parts, so 2:05 PM chosen in the picker is stored as
                        // "14:05" and 9:07 AM as "09:07".
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // Display Selected time in textbox
                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            tpd.show();
        }

        // Same as the first time field but for the second one, using its own calendar c3.
        if (v == time73) {

            // Process to get Current Time
            c3 = Calendar.getInstance();
            hours = c3.get(Calendar.HOUR_OF_DAY);
            minutes = c3.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // Display Selected time in textbox
                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            tpd.show();
        }

    }
    /**
     * Resetting MoreImg first makes the next crop result replace the main image even after a
     * multi-pick.
     */
    private void showFileChooser() {
        MoreImg = false;
        // Passing null opens the cropper's own source chooser; the fixed 80:53 ratio gives every
        // main image the same shape.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53).setFixAspectRatio(true)
                .start(PostSportsActivity.this);
    }
    /**
     * Encodes a bitmap as a Base64 JPEG string for a form field. Bitmaps over 2,000,000 bytes are
     * halved in each dimension and compressed at quality 40; smaller ones keep their size at
     * quality 80.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount is the raw in-memory size, not the file size: a 1000x800 bitmap at 4 bytes
        // per pixel is 3,200,000 bytes, which takes the scaling branch.
        long imageSize = bmp.getByteCount();

        if(imageSize > 2000000) {
            // Integer division halves each side, so the byte count drops to about a quarter; an
            // odd width of 1001 becomes 500.
            int width = bmp.getWidth()/2;
            int height = bmp.getHeight()/2;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
            // 1000x800 becomes 500x400 here and is then written at quality 40 into the stream.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        }else
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, and the server receives the string
        // with those breaks inside the form field.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;

    }
    /**
     * Handles two result kinds: cropper results (main or extra image, chosen by MoreImg) and the
     * multi-picker result (request code 100), which starts one crop per picked file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Crop results for main and extra images share this request code, so MoreImg alone tells
        // them apart.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                // Main image path: the cropped file is loaded in full and kept in the bitmap
                // field, which getParams encodes at send time.
                if (!MoreImg) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Showing the image view is what lets submit proceed, and showing the
                        // second button allows extra images from now on.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else
                    try {

                        // Extra image path: the crop is encoded at once, so only the string is
                        // kept, not the bitmap.
                        Bitmap b = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());

                        // Slots fill in the order the crops return: with three picked files mi_num
                        // is 2, and the crops fill slots 0, 1 and 2 in turn.
                        btmp[mi_no] = getStringImage(b);
                        // The index never exceeds mi_num, so with three files it stops at 2 after
                        // the third crop; any later OK crop before a new pick would overwrite slot
                        // 2.
                        if (mi_no < mi_num) {
                            mi_no++;
                        }
                        // Reports the size of the picked selection, taken from the array length.
                        Toast.makeText(this, btmp.length +" Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A failed crop changes nothing: the main image and btmp keep their values, and
                // only the error text is shown.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // The picker returns file paths; each one is sent through the cropper rather than used
            // directly.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A fresh array sized to the selection replaces any earlier extra images, so picking
            // again discards previous ones.
            btmp=new String[returnValue.size()];
            // each new selection fills the new array from its start
            mi_no = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Set on every pass to the same value, the last index of the selection.
                mi_num = returnValue.size() - 1;
                String imagePath =returnValue.get(i);
                try {
                    File imgFile = new File(imagePath);
                    // Must be true before any crop returns, so each result of these crops goes
                    // into btmp rather than the main image.
                    MoreImg = true;
                    // Each path starts its own crop; the 40:53 ratio differs from the main image's
                    // 80:53.
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53).setFixAspectRatio(true)
                            .start(PostSportsActivity.this);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }

            // Shown right after all crops are started, before any of them has returned.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Checks every field without stopping at the first failure, so all empty fields get their
     * error mark at once; it also loads the session email and builds the equipment string,
     * whatever the result.
     */
    Boolean validate(){
        Boolean valid=true;
        // Empty means zero characters; a field holding only spaces passes.
        if (time72.getText().toString().isEmpty()) {
            time72.setError("Enter Time1");
            valid=false;
        } else {
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty()) {
            time73.setError("Enter Time2");
            valid=false;
        } else {
            time73.setError(null);
        }
        if (holiday.getText().toString().isEmpty()) {
            holiday.setError("Enter holiday");
            valid=false;
        } else {
            holiday.setError(null);
        }
        if (description.getText().toString().isEmpty()) {
            description.setError("Enter description");
            valid=false;
        } else {
            description.setError(null);
        }

        // The email comes from the stored session, not from the form, and is kept in a field for
        // getParams.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        // email
        email = user.get("email");


        // The string starts as a single space, so with nothing ticked the stored value is " ",
        // never empty.
        String equipments = " ";
        if (sp1.isChecked()) {
            // Each ticked name is followed by " | ", for example ticking Garments and Cricket
            // gives " Garments | Cricket | ".
            equipments = " " + sp1.getText().toString() + " | ";
        }
        if (sp2.isChecked()) {
            equipments = equipments + sp2.getText().toString() + " | ";

        }
        if (sp3.isChecked()) {
            equipments = equipments + sp3.getText().toString() + " | ";

        }
        if (sp4.isChecked()) {
            equipments = equipments + sp4.getText().toString() + " | ";

        }
        if (sp5.isChecked()) {
            equipments = equipments + sp5.getText().toString() + " | ";

        }
        if (sp6.isChecked()) {
            equipments = equipments + sp6.getText().toString() + " | ";

        }
        if (sp7.isChecked()) {
            equipments = equipments + sp7.getText().toString() + " | ";

        }
        if (sp8.isChecked()) {
            equipments = equipments + sp8.getText().toString() + " | ";

        }
        if (sp9.isChecked()) {
            equipments = equipments + sp9.getText().toString() + " | ";

        }
        if (sp10.isChecked()) {
            equipments = equipments + sp10.getText().toString() + " | ";

        }
        if (sp11.isChecked()) {
            equipments = equipments + sp11.getText().toString() + " | ";

        }
        if (sp12.isChecked()) {
            equipments = equipments + sp12.getText().toString() + " | ";

        }
        if (sp13.isChecked()) {

            equipments = equipments + sp13.getText().toString() + " | ";

        }
        if (sp14.isChecked()) {

            equipments = equipments + sp14.getText().toString() + " | ";

        }
        if (sp15.isChecked()) {

            equipments = equipments + sp15.getText().toString() + " | ";
        }
        if (sp16.isChecked()) {

            // The last box adds no separator, so Cricket plus Swimming gives " Cricket |
            // Swimming", while Cricket alone ends with " | ".
            equipments = equipments + sp16.getText().toString();
        }


        // Stored in the static field even when validation fails, so it always reflects the latest
        // checkbox state.
        setEqupment(equipments);


        // True only if all four text fields are non-empty; ticked equipment is not required.
        return valid;
    }




    /**
     * Dismissing and dropping the dialog here stops it from outliving the visible screen; the
     * response handlers check for null before using it.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if(progressDialog!=null && progressDialog.isShowing())
            progressDialog.dismiss();

        // Set to null so later callbacks skip the dismiss; each request method creates a new
        // dialog before use.
        progressDialog = null;

    }





    /**
     * Sends a new listing with all form fields, the main image and extra images to endpoint method
     * "3" of category "32". Needs validate to have run and a main bitmap to be set.
     */
    public void sports (){

        // A new dialog per request replaces any earlier one, so the callbacks always dismiss the
        // dialog of the latest request.
        progressDialog= new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The endpoint URL is built from category code "32" and action "3"; the other request
        // methods use actions "5", "4" and "6".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("32","3"),
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Dialog is cleared before the response is examined, so it disappears
                        // whether the server reports success or not.
                        if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        // Success is any response text containing "success"; anything else is
                        // shown to the user as raw text.
                        if (response.contains("success")) {


                            LayoutInflater inflater=getLayoutInflater();
                            View layout=inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder=new AlertDialog.Builder(PostSportsActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text=(TextView)layout.findViewById(R.id.msg);
                            // The thank-you text includes the listing end date from AppData, which
                            // is empty text for the free path where no payment set it.
                            text.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33) );
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    // Closes both this screen and the form screen held in
                                    // MainForm.fa2, returning the user past the whole posting
                                    // flow.
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();


                        } else {
                            // Failure text from the server is shown as is in the custom toast
                            // layout.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostSportsActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or timeout failures leave the form filled in, so the user can
                        // press submit again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // error
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostSportsActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            // Volley calls this when it builds the request body, so the form fields, images and
            // AppData values are read at that moment, not when sports() queues the request.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // The main image is encoded here, using the size rule in getStringImage.
                String image = getStringImage(bitmap);
                String btitle = AppData.getposttitle();
                String btlegion = AppData.getpostowner();
                String bequipments = getEqupment();
                String barea=AppData.getpostarea();

                String btime1=time72.getText().toString();
                String btime2=time73.getText().toString();
                String bholiday=holiday.getText().toString();
                String bdescription=description.getText().toString();
                String badd=AppData.getpostAddress();
                String bcont=AppData.getpostContno();
                String blocation=AppData.getpostlocation();

                String mo_image;
                // When no extra images were chosen or loaded, the main image is sent again as the
                // only extra image, so moreimage is never empty. The strings that loaded are
                // joined as "[A, B]", with a comma and space between them.
                mo_image = BasePostActivity.moreImages(btmp, getStringImage(bitmap));


                // Hashtable rejects null values, so every value put below, including the session
                // email and each AppData value, must be non-null or building the body throws.
                Map<String, String> params = new Hashtable<String, String>();

                // Every request in this class sends this AppData value as its first field.
                params.put("sha",AppData.getsha());
                params.put("title",btitle.replace("'","'"));
                params.put("owner",btlegion.replace("'","'"));
                params.put("area",barea);
                params.put("email",email);

                params.put("available",bequipments);

                params.put("image",image);

                params.put("time1",btime1);
                params.put("time2",btime2);
                params.put("description",bdescription.replace("'","'"));
                params.put("holidays",bholiday.replace("'","'"));


                params.put("address",badd.replace("'","'"));
                params.put("contno",bcont);
                params.put("location",blocation);
                // Category type "0" sends a fixed amount of "1.0" with empty dates and payment id;
                // other types send the amount, dates and payment id stored in AppData.
                if(MainActivity.getcattype().equals("0"))
                {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }
                else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                // Flag "1" goes with post, edit and renew requests; deactivation sends "2".
                params.put("flag","1");
                params.put("catnum","32,");

                // Extra images as one string, built by BasePostActivity.moreImages from btmp, with
                // the main image as its fallback.
                params.put("moreimage",mo_image);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());



                return params;

            }




        };
        // The field queue is made once (in onCreate or the first request) and reused.

        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            // Runs only when no queue exists yet on Android 4.4 or below; installing the Play
            // services security provider comes first, and any failure aborts the request after
            // closing the dialog.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                // Returning here means nothing is queued, so no callback will run for this
                // attempt.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller may post a notification
                // to prompt the user to update Google Play services.
                progressDialog.dismiss();
                return;
            }


            // A HurlStack with TLSSocketFactory is tried first; if the factory cannot be built, a
            // default HurlStack is used and the request still goes out.
            HurlStack mHurlStack = null;
            try {
                mHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            }
            // The queue is kept in the field, so later requests skip this whole block.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) mHurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        // 30-second timeout, zero retries and backoff 1.0: a POST that times out is reported as an
        // error once and not sent again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        // The request is sent asynchronously; the method returns at once and the callbacks run
        // later on the main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the edited listing to endpoint action "5", including its id from AppData; unlike
     * sports() it sends no extra images or category field, always takes amount and dates from
     * AppData, and names the payment field "paymentid".
     */
    public void sportsrenewedit ()
    {
        progressDialog= new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Same success and error handling as sports(), including closing MainForm.fa2 on success.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("32","5"),
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        // Only the substring check decides success, so any response text
                        // containing "success" counts.
                        if (response.contains("success")) {


                            LayoutInflater inflater=getLayoutInflater();
                            View layout=inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder=new AlertDialog.Builder(PostSportsActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text=(TextView)layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33) );
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    // Closes the form screen as well, since an edit is also
                                    // entered through it.
                                    MainForm.fa2.finish();

                                }
                            });
                            builder.show();

                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostSportsActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();


                            toast.show();

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // error
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostSportsActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Main image is required here too; the bitmap field must hold a cropped image
                // before this request is sent.
                String image = getStringImage(bitmap);
                String btitle = AppData.getposttitle();
                String btlegion = AppData.getpostowner();
                String bequipments = getEqupment();
                String barea=AppData.getpostarea();

                String btime1=time72.getText().toString();
                String btime2=time73.getText().toString();
                String bholiday=holiday.getText().toString();
                String bdescription=description.getText().toString();
                String badd=AppData.getpostAddress();
                String bcont=AppData.getpostContno();
                String blocation=AppData.getpostlocation();


                // Same non-null rule as in sports(): every value put into this Hashtable must
                // exist.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                // The listing id from AppData tells the server which listing to update.
                params.put("id",AppData.getpostid());
                params.put("title",btitle.replace("'","'"));
                params.put("owner",btlegion.replace("'","'"));
                params.put("area",barea);
                params.put("email",email);

                params.put("available",bequipments);


                params.put("image",image);

                params.put("time1",btime1);
                params.put("time2",btime2);
                params.put("description",bdescription.replace("'","'"));
                params.put("holidays",bholiday.replace("'","'"));


                params.put("address",badd.replace("'","'"));
                params.put("contno",bcont);
                params.put("location",blocation);
                // No category-type branch here: amount and dates always come from AppData.
                params.put("amount",AppData.getpostamount());
                params.put("dateadded",AppData.getpostadddate());
                params.put("dateend",AppData.getpostenddate());
                params.put("paymentid",AppData.getpostpayid());
                params.put("flag","1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());



                return params;

            }




        };

        // Same queue setup as in sports(); the old-Android branch runs only if no queue exists
        // yet.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller may post a notification
                // to prompt the user to update Google Play services.
                progressDialog.dismiss();
                return;
            }


            HurlStack mHurlStack = null;
            try {
                mHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) mHurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        // As in sports(), the 30-second single-attempt policy is set just before queuing.
        requestQueue.add(stringRequest);
    }


    /**
     * Renews an existing listing through endpoint action "4", sending only its id and the payment
     * values from AppData. Called from onCreate for the "renew" mode before any view is bound,
     * which is why its body reads no form fields.
     */
    public void sportsrenew ()
    {
        progressDialog= new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // On success only this activity is closed; the form screen is left open, unlike the post
        // and edit paths.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("32","4"),
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {


                            LayoutInflater inflater=getLayoutInflater();
                            View layout=inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder=new AlertDialog.Builder(PostSportsActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text=(TextView)layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33) );
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // finish() alone here, since renewal does not start from the
                                    // form screen.
                                    finish();

                                }
                            });
                            builder.show();



                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostSportsActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // error
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostSportsActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // No form fields or images: the body is built only from AppData, so it is valid
                // before the layout's views are looked up.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                params.put("amount",AppData.getpostamount());
                params.put("dateadded",AppData.getpostadddate());
                params.put("dateend",AppData.getpostenddate());
                params.put("paymentid",AppData.getpostpayid());
                params.put("flag","1");

                return params;

            }




        };

        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller may post a notification
                // to prompt the user to update Google Play services.
                progressDialog.dismiss();
                return;
            }


            HurlStack mHurlStack = null;
            try {
                mHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) mHurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(stringRequest);
    }
    /**
     * Deactivates a listing through endpoint action "6", sending its id with flag "2"; like
     * sportsrenew it is fired from onCreate before views are bound.
     */
    public void sportsda ()
    {
        progressDialog= new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        // The dialog says "Processing..." since nothing is uploaded for a deactivation.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("32","6"),
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater= getLayoutInflater();
                            // Uses its own confirmation layout and sets no message text, unlike
                            // the other success dialogs.
                            View layout=inflater.inflate(R.layout.alertboxda,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder=new AlertDialog.Builder(PostSportsActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();


                                }
                            });
                            builder.show();

                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostSportsActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();


                            toast.show();

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // error
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostSportsActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                // Flag "2" is the only value that separates this body from a plain id request; the
                // other requests in this class send "1".
                params.put("flag","2");

                return params;

            }




        };

        // Same queue setup as the other request methods; when called from onCreate this is
        // normally where the queue is first made.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller may post a notification
                // to prompt the user to update Google Play services.
                progressDialog.dismiss();
                return;
            }


            HurlStack mHurlStack = null;
            try {
                mHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) mHurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Stops the queue so no dispatcher keeps running for a destroyed activity, then releases the
     * static instance reference.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Clears the static reference only if it still points here, so a newer instance that
        // already replaced it keeps its entry.
        if (postSports == this) {
            postSports = null;
        }
        super.onDestroy();
    }
}
