/*
 * Runs the gift shop listing form. The user ticks gift categories, picks opening and closing
 * times, types holidays and a description, crops one main image and optionally a batch of extra
 * images, and the listing is posted to the server through Volley. When started with a "renew"
 * extra, the same screen can instead renew or deactivate a listing at once. Shared state ties the
 * steps together: onActivityResult fills bitmap and the moreImages slots, and validate fills
 * gifttype and email. The new-post and edit requests read these back in getParams when Volley
 * builds the body, so validate and a successful main-image crop must come first. All four request
 * methods follow one pattern: a progress dialog, a POST to a category "19" endpoint, a Play
 * Services provider update and TLS socket stack on API 19 and below, and a 30-second timeout with
 * no retries.
 */
package com.obdetec.terminator.gsmart.giftshop;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks only for the two time fields through this interface; the three buttons bound in
 * onCreate get their own anonymous listeners.
 */
public class PostGiftshopActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so other classes can reach the live screen through getPostGiftshop. onDestroy clears
     * it only when it still points at the instance being destroyed, so a newer instance keeps its
     * reference.
     */
    static PostGiftshopActivity postGiftshop;
    private Button buttonChoose;
    private Button buttonChoose2;
    private Button buttonMap;
    private Button submit;
    private ImageView imageView;
    private EditText holiday;
    /**
     * The cropped main image, null until a crop with MoreImg false loads. giftshop and
     * giftshoprenewedit both encode it, so it must be set before either runs.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Each checked box contributes its label to gifttype in validate, in the order validate tests
     * them.
     */
    private CheckBox colorbookBox,mugTumblersBox,cardBox,fauxflowersBox,mengiftBox,womengiftBox,kidsgiftBox,ornamentsBox,trinketboxesBox,singnsmagnetsBox,godphotoBox,paintingBox;
    /**
     * Static, so the last built value outlives this instance; validate writes it and getParams
     * reads it back through getGifttype.
     */
    private static String gifttype;
    private EditText description;
    /**
     * Set from the session's user details in validate, so it is null until validate has run at
     * least once.
     */
    private String email;
    /**
     * One dialog shared by all four request methods. Every path that ends a request dismisses it
     * and sets it null, and onPause does the same, which is why each callback tests for null
     * before dismissing.
     */
    private ProgressDialog progressDialog;
    private Calendar startCalendar;
    /**
     * Hold the starting time offered by whichever picker opened last; both pickers reuse them.
     */
    private int hours;
    private TextView time72;
    private TextView time73;
    private int minutes;
    private Calendar endCalendar;
    /**
     * Created on the first request and reused by later ones; onDestroy stops it and sets it null.
     */
    private RequestQueue requestQueue;

    public static String getGifttype() {
        return gifttype;
    }

    public static void setGifttype(String gifttype) {
        PostGiftshopActivity.gifttype = gifttype;
    }

    /**
     * Routes crop results in onActivityResult: false means the crop is the main image, true means
     * it fills the next extra-image slot. showFileChooser sets it false; the Pix result handler
     * sets it true before launching its crops.
     */
    private boolean MoreImg=false;
    /**
     * One Base64 JPEG string per image picked in Pix, stored in the order crop results come back;
     * slots whose crop has not returned stay null.
     */
    private String[] moreImages;
    /**
     * Last valid slot in moreImages, equal to the picked count minus one.
     */
    private int lastImageIndex;
    /**
     * Slot the next extra-image crop writes to. It advances after each crop but stops at
     * lastImageIndex: with three picked images the crops fill slots 0, 1 and 2, and any later crop
     * overwrites slot 2.
     */
    private int imageIndex=0;
    /**
     * Binds the form and its listeners, then asks MainActivity for the type of category "19", the
     * same code every request here passes to ApiEndpoints.getMethod. The submit handler compares
     * MainActivity.getcattype() with "0" to choose between posting directly and going through
     * payment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_postgiftshop);
        Bundle bundle = getIntent().getExtras();
        // The "renew" extra picks a mode: "renew" starts giftshoprenew and "deactive" starts
        // giftshopda before any view is bound, which works because neither request reads the form.
        // Any other value, or no extra, leaves the screen as a blank form for a new listing.
        if (bundle != null){
            String renew = bundle.getString("renew");
            if (renew != null && renew.equals("renew")) {
                giftshoprenew();
            }else if (renew != null && renew.equals("deactive")) {
                giftshopda();
            }
        }
        colorbookBox = (CheckBox)findViewById(R.id.colorbook);
        mugTumblersBox = (CheckBox)findViewById(R.id.mugTumblers);
        cardBox = (CheckBox)findViewById(R.id.card);
        fauxflowersBox = (CheckBox)findViewById(R.id.fauxflowers);
        mengiftBox = (CheckBox)findViewById(R.id.mengift);
        womengiftBox = (CheckBox)findViewById(R.id.womengift);
        kidsgiftBox = (CheckBox)findViewById(R.id.kidsgift);
        ornamentsBox = (CheckBox)findViewById(R.id.ornaments);
        trinketboxesBox = (CheckBox)findViewById(R.id.trinketboxes);
        singnsmagnetsBox = (CheckBox)findViewById(R.id.singnsmagnets);
        godphotoBox = (CheckBox)findViewById(R.id.godphoto);
        paintingBox = (CheckBox)findViewById(R.id.painting);

        // getPostGiftshop returns this. It is null until the first onCreate and afterwards refers
        // to the most recently created instance, until that one is destroyed.
        postGiftshop=this;


        // time72 and time73 are sent as time1 and time2, and validate requires both to hold a
        // picked time.
        time72 = (TextView)findViewById(R.id.cmtime15);
        time73 = (TextView)findViewById(R.id.cetime16);
        // Both time fields route to this activity's onClick, which tells them apart by view
        // identity.
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        // Both fields are required by validate and are sent as "holidays" and "description".
        holiday = (EditText) findViewById(R.id.giftHoliday);
        description = (EditText) findViewById(R.id.giftDiscription);

        buttonChoose = (Button) findViewById(R.id.giftImageupload);
        imageView=(ImageView)findViewById(R.id.giftimageView4);
        // Opens the cropper for the main image through showFileChooser.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        buttonChoose2 = (Button) findViewById(R.id.giftImageupload2);
        // Opens the Pix multi-picker with request code 100, which onActivityResult matches, and a
        // selection count of 5. This button is made visible only after a main image has loaded.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Pix.start(PostGiftshopActivity.this, 100,5);

            }
        });
        submit = (Button) findViewById(R.id.giftSubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, the handler shows a toast and nothing is validated or sent.
                if (ApiEndpoints.isNetworkStatusAvialable(PostGiftshopActivity.this)) {

                // validate runs first because it fills gifttype, email and the stored description
                // that the request reads. A visible imageView means a main image was loaded, since
                // onActivityResult shows it in the same step that sets bitmap.
                if (validate()) {
                    if (imageView.getVisibility() == View.VISIBLE) {
                        // Type "0" posts the listing now. Any other type records the payment
                        // category and opens PaymentActivity instead; for example, type "2"
                        // becomes "type2".
                        if (MainActivity.getcattype().equals("0") ) {
                            giftshop();
                        }
                        else {
                            MainActivity.setpaycat("Gift Shops");
                            MainActivity.setpaycattype("type"+MainActivity.getcattype());
                            Intent i = new Intent(PostGiftshopActivity.this, PaymentActivity.class);
                            startActivity(i);

                        }
                    } else {
                        // Without a main image the user sees a toast and the cropper opens at
                        // once, so the next submit can go through.
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView tv = (TextView) view.findViewById(R.id.text);
                        tv.setText(R.string.chimg);

                        Toast toast = new Toast(PostGiftshopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(view);
                        toast.show();
                        showFileChooser();
                    }
                } }else {

                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView tv = (TextView) view.findViewById(R.id.text);
                    tv.setText(R.string.nonet);

                    Toast toast = new Toast(PostGiftshopActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                }


            }
        });
        MainActivity.instance.getCatType("19");
    }

    /**
     * Each time field opens a TimePickerDialog in 12-hour mode (last argument false), seeded with
     * the current time. The choice is written back as zero-padded 24-hour HH:mm, since onTimeSet
     * reports the hour as 0 to 23; for example, 9:05 PM becomes "21:05".
     */
    @Override
    public void onClick(View view) {

        if (view == time72) {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hours, int minutes) {
                    // The listener parameters shadow the fields of the same names, so the fields
                    // keep the dialog's starting time, not the chosen one; only the TextView
                    // carries the result to validate and getParams.
                    time72.setText(String.format("%02d:%02d", hours, minutes));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if(view == time73){
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hours, int minutes) {
                    time73.setText(String.format("%02d:%02d", hours, minutes));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    public static PostGiftshopActivity getPostGiftshop() {
        return postGiftshop;
    }

    /**
     * Only request code 9921 is handled. On a grant it reopens the Pix picker with the same
     * request code and count as the second upload button, so the result lands in the
     * request-code-100 branch of onActivityResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 9921: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100,5);

                } else {

                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Clears MoreImg so the result is taken as the main image, then opens the cropper with no
     * source image, which lets the user choose one. Guidelines are shown and the frame is locked
     * at 80:53.
     */
    private void showFileChooser() {
        MoreImg=false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(PostGiftshopActivity.this );

    }

    /**
     * Encodes a bitmap as Base64 JPEG. Bitmaps above 2,000,000 bytes in memory are halved in each
     * dimension and compressed at quality 40; smaller ones stay full size at quality 80. A
     * 1200x900 ARGB_8888 bitmap uses 4,320,000 bytes, so it goes out as 600x450 at quality 40; a
     * 600x450 one uses 1,080,000 bytes and goes at quality 80.
     */
    public String getStringImage(Bitmap bmp) {

        ByteArrayOutputStream baos =new ByteArrayOutputStream();

if(bmp.getByteCount()>2000000) {
            // The halved copy is a new bitmap and bmp is left as it was, so bitmap keeps its full
            // size for later encodes.
            Bitmap scaled_pic = Bitmap.createScaledBitmap(bmp, (bmp.getWidth() / 2), (bmp.getHeight() / 2), true);
            scaled_pic.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }
        else
        {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT breaks the output into lines of 76 characters with newlines, and those
        // newlines are part of the value sent.
        String encodedImage= Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }


    /**
     * Handles two result sources. The cropper's result goes either to the main image or into
     * moreImages, depending on MoreImg. The Pix picker's result, with request code 100, starts one
     * crop per picked file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before the result code is checked, so the error branch can report
            // result.getError().
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg){
                try {
                    // Loads the full-size crop from its URI; the image and the second upload
                    // button appear only after this load succeeds.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                    buttonChoose2.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                }}else {
                    try {
                        // An extra crop is encoded to Base64 right away instead of keeping the
                        // bitmap, so only strings are held and getParams sends them without
                        // re-encoding.
                        moreImages[imageIndex]=getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        if (imageIndex < lastImageIndex){
                            imageIndex+=1;
                        }
                        // The count shown is the array size, which is the number picked, not how
                        // many crops have come back.
                        Toast.makeText(this,moreImages.length+" Images are Selected",Toast.LENGTH_SHORT).show();
                    }catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 100) {

            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            moreImages=new String[returnValue.size()];
            imageIndex=0;

            for (int i=0;i<returnValue.size();i++) {
                lastImageIndex=(returnValue.size())-1;
                String ImgPath = returnValue.get(i);

                try {
                    File imgfile = new File(ImgPath);
                    // Set before each crop starts, so every result from this batch is routed to
                    // moreImages rather than replacing the main image.
                    MoreImg=true;
                    CropImage.activity(Uri.fromFile(new File(imgfile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Shown right after all crops are launched, before any of their results has come back.
            Toast.makeText(this,returnValue.size()+" Images are Selected. Now Please Crop Each Image",Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Builds gifttype from the checked boxes, then checks the four required fields. Each label is
     * followed by " | " except the painting box, which comes last: with labels A and C checked the
     * result is " A | C | ", and with A and the painting box P it is " A | P". The value starts as
     * a single space, so with no box checked it is " ", and no category is required to pass.
     */
    boolean validate() {
        gifttype=" ";
        if (colorbookBox.isChecked()) {
            gifttype += colorbookBox.getText().toString()+" | ";
        }if (mugTumblersBox.isChecked()) {
            gifttype += mugTumblersBox.getText().toString()+" | ";
        }if (cardBox.isChecked()) {
            gifttype += cardBox.getText().toString()+" | ";
        }if (fauxflowersBox.isChecked()) {
            gifttype += fauxflowersBox.getText().toString()+" | ";
        }if (mengiftBox.isChecked()) {
            gifttype += mengiftBox.getText().toString()+" | ";
        }if (womengiftBox.isChecked()) {
            gifttype += womengiftBox.getText().toString()+" | ";
        }if (kidsgiftBox.isChecked()) {
            gifttype += kidsgiftBox.getText().toString()+" | ";
        }if (ornamentsBox.isChecked()) {
            gifttype += ornamentsBox.getText().toString()+" | ";
        }if (trinketboxesBox.isChecked()) {
            gifttype += trinketboxesBox.getText().toString()+" | ";
        }if (singnsmagnetsBox.isChecked()) {
            gifttype += singnsmagnetsBox.getText().toString()+" | ";
        }if (godphotoBox.isChecked()) {
            gifttype += godphotoBox.getText().toString()+" | ";
        }if (paintingBox.isChecked()) {
            gifttype += paintingBox.getText().toString();
        }

        setGifttype(gifttype);

        // Read here so email is set before the new-post or edit request builds its parameters.
        email = new SessionManager(getApplicationContext()).getUserDetails().get("email");
        boolean valid = true;
        // Every check runs even after one fails, so all empty fields show their errors together;
        // the result is true only if none of the four is empty.
        if (holiday.getText().toString().isEmpty()) {
            valid = false;
            holiday.setError("Enter Holidays");
        } else {
            holiday.setError(null);
        }
        if (description.getText().toString().isEmpty()) {
            valid = false;
            description.setError("Enter Description");
        } else {
            description.setError(null);

            // Stored in AppData only when non-empty; an empty description leaves the earlier
            // stored value untouched.
            AppData.setpostDescription(description.getText().toString());
        }
        // The time fields stay empty until a time is picked in onClick, so both times must be
        // chosen.
        if (time72.getText().toString().isEmpty()) {
            valid = false;
            time72.setError("Please select time");
        } else {
            time72.setError(null);

        }

        if (time73.getText().toString().isEmpty()) {
            valid = false;
            time73.setError("Please select time");
        } else {
            time73.setError(null);

        }
        return valid;
    }



    /**
     * Dismisses the shared dialog so it does not outlive the visible window. The request stays
     * queued, and its callbacks find progressDialog null and skip the dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Posts a new listing to endpoint action "3" with every form field, the main image and the
     * extra images. A response containing "success" shows the thank-you dialog, whose Okay button
     * closes this screen and MainForm.fa2. Any other response text is shown as a toast.
     */
    public void giftshop() {


        progressDialog = new ProgressDialog(PostGiftshopActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();



        // Parameters are not built here; Volley calls getParams when it prepares the body, so
        // field values are read at send time.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("19","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

// A plain substring test: any response containing "success" counts as done, and any other text is
// shown to the user as it came.
if (response.contains("success")){
    LayoutInflater inflater = getLayoutInflater();
    View view = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
    view.setBackgroundResource(android.R.color.transparent);
    AlertDialog.Builder builder = new AlertDialog.Builder(PostGiftshopActivity.this);
    builder.setView(view);
    builder.setIcon(R.mipmap.ic_launcher);
    TextView tv = (TextView) view.findViewById(R.id.msg);
    // The message is three fixed strings with AppData's stored end date placed after the first.
    tv.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int which)
        {

            dialog.dismiss();
            finish();
            // Finishing MainForm.fa2 as well closes the earlier form screen together with this
            // one.
            MainForm.fa2.finish();        }
    }).show();

}else {

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

            TextView tv = (TextView) view.findViewById(R.id.text);
            tv.setText(response);

            Toast toast = new Toast(PostGiftshopActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();


        toast.show();}

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView tv = (TextView) view.findViewById(R.id.text);
                        tv.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostGiftshopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(view);
                        toast.show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String image = getStringImage(bitmap);

                String title = AppData.getposttitle().replace("'", "\'");
                String owner =AppData.getpostowner().replace("'", "\'");
                String available = PostGiftshopActivity.getGifttype().replace("'", "\'");
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday_1 = holiday.getText().toString().replace("'", "\'");
                String description_1 = description.getText().toString().replace("'", "\'");
                String address_1 =AppData.getpostAddress().replace("'", "\'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();

                String EncodedImages;
                // With no extra images loaded, the main image is sent a second time as a
                // one-element list. The Base64 strings that loaded are joined as "[first, second]",
                // separated by a comma and a space inside brackets.
                EncodedImages = BasePostActivity.moreImages(moreImages, getStringImage(bitmap));

                // A Hashtable rejects null values, so a put with any null value throws a
                // NullPointerException. Examples are email before validate has run, or an AppData
                // field that was never set.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());

                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description_1);
                params.put("holidays", holiday_1);
                params.put("address", address_1);
                params.put("contno", contno);
                params.put("location", location);
                // Type "0" sends a fixed amount of "1.0" with empty dates and payment id; any
                // other type sends the amount, dates and payment id that AppData holds.
                if (MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded","");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());                }
                params.put("flag", "1");
                // The category number is sent with a trailing comma, as "19,".
                params.put("catnum", "19,");
                params.put("moreimage", EncodedImages);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());


                return params;
            }

        };

// On API 19 and below, Play Services' ProviderInstaller is asked to update the security provider
// before anything is sent. If that fails, the dialog is closed and the method returns without
// queuing.
if (Build.VERSION.SDK_INT <=19) {
    try {
        ProviderInstaller.installIfNeeded(PostGiftshopActivity.this);
    } catch (GooglePlayServicesRepairableException e) {
        // A repairable failure also posts the Play Services error notification so the user can
        // resolve it.
        GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostGiftshopActivity.this);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        return;
    } catch (GooglePlayServicesNotAvailableException e) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        return;
    }

    // Builds the stack on TLSSocketFactory. If the factory cannot be built, the default HurlStack
    // is used instead and the request still goes out.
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

    // The custom stack takes effect only if this call creates the queue; an existing queue keeps
    // the stack it was built with.
    if (requestQueue == null) requestQueue = Volley.newRequestQueue(PostGiftshopActivity.this, (HttpStack) hurlStack);
    // A 30-second socket timeout, zero retries and the default backoff multiplier: a slow server
    // leads to one error callback, not a repeated upload.
    stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    requestQueue.add(stringRequest);
    // Ends the method here so the request is not also queued by the lines after this block.
    if (true) return;
}
        // The first call creates the queue; later calls reuse it until onDestroy.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(PostGiftshopActivity.this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Edits an existing listing through action "5". It sends the same fields as giftshop plus the
     * listing id from AppData, but not the category number or the extra images. Its success dialog
     * closes this screen and MainForm.fa2, as in giftshop.
     */
    public void giftshoprenewedit() {

        progressDialog = new ProgressDialog(PostGiftshopActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("19","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostGiftshopActivity.this);
                            builder.setView(view);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView tv = (TextView) view.findViewById(R.id.msg);
                            tv.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            }).show();

                        }else {

                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView tv = (TextView) view.findViewById(R.id.text);
                            tv.setText(response);

                            Toast toast = new Toast(PostGiftshopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();


                            toast.show();}

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView tv = (TextView) view.findViewById(R.id.text);
                        tv.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostGiftshopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(view);
                        toast.show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Needs bitmap set, as in giftshop; the edit resends the main image each time.
                String image = getStringImage(bitmap);

                String title = AppData.getposttitle().replace("'", "\'");
                String owner =AppData.getpostowner().replace("'", "\'");
                String available = PostGiftshopActivity.getGifttype().replace("'", "\'");
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday_1 = holiday.getText().toString().replace("'", "\'");
                String description_1 = description.getText().toString().replace("'", "\'");
                String address_1 =AppData.getpostAddress().replace("'", "\'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                // The id from AppData names the listing being changed.
                params.put("id",AppData.getpostid());

                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description_1);
                params.put("holidays", holiday_1);
                params.put("address", address_1);
                params.put("contno", contno);
                params.put("location", location);
                if (MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded","");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }

        };

        // The same provider update and TLS stack choice as in giftshop; a failure here ends the
        // edit without sending.
        if (Build.VERSION.SDK_INT <=19) {
            try {
                ProviderInstaller.installIfNeeded(PostGiftshopActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostGiftshopActivity.this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(PostGiftshopActivity.this, (HttpStack) hurlStack);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            if (true) return;
        }
        // Reached only on API 20 and above, where a newly created queue uses Volley's default
        // stack.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Renews a listing through action "4" without reading the form: only the key, listing id, flag
     * and payment fields are sent. onCreate calls it for the "renew" mode, and the success
     * dialog's Okay closes only this screen.
     */
    public void giftshoprenew() {


        progressDialog = new ProgressDialog(PostGiftshopActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("19","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostGiftshopActivity.this);
                            builder.setView(view);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView tv = (TextView) view.findViewById(R.id.msg);
                            tv.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();

                        }else {

                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView tv = (TextView) view.findViewById(R.id.text);
                            tv.setText(response);

                            Toast toast = new Toast(PostGiftshopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();


                            toast.show();}

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView tv = (TextView) view.findViewById(R.id.text);
                        tv.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostGiftshopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(view);
                        toast.show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                // The same payment rule as a new post: type "0" sends "1.0" with empty dates and
                // payment id.
                if (MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded","");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");


                return params;
            }

        };

        // A provider failure here closes the dialog and ends the renewal without sending.
        if (Build.VERSION.SDK_INT <=19) {
            try {
                ProviderInstaller.installIfNeeded(PostGiftshopActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostGiftshopActivity.this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(PostGiftshopActivity.this, (HttpStack) hurlStack);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            if (true) return;
        }
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(PostGiftshopActivity.this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates a listing through action "6", sending only the key, the listing id and a flag.
     * onCreate calls it for the "deactive" mode, and on success Okay closes this screen.
     */
    public void giftshopda() {
        progressDialog = new ProgressDialog(PostGiftshopActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("19","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            // Uses the alertboxda layout with the alertpay root id and sets no
                            // message text, unlike the other success dialogs.
                            View view = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostGiftshopActivity.this);
                            builder.setView(view);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();

                        }else {

                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView tv = (TextView) view.findViewById(R.id.text);
                            tv.setText(response);

                            Toast toast = new Toast(PostGiftshopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();


                            toast.show();}

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView tv = (TextView) view.findViewById(R.id.text);
                        tv.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostGiftshopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(view);
                        toast.show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                // Flag "2" here, where the other three requests send "1".
                params.put("flag", "2");


                return params;
            }

        };

        if (Build.VERSION.SDK_INT <=19) {
            try {
                ProviderInstaller.installIfNeeded(PostGiftshopActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostGiftshopActivity.this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(PostGiftshopActivity.this, (HttpStack) hurlStack);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            if (true) return;
        }
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(PostGiftshopActivity.this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Clears the static reference only if it still points here. It then stops the queue's
     * dispatchers so requests still waiting in it are no longer dispatched, and drops the queue.
     */
    @Override
    protected void onDestroy() {
        if (postGiftshop == this) {
            postGiftshop = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
