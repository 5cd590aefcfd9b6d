/*
 * Drives the form for posting a training company listing: two opening times, fourteen category
 * checkboxes, an optional website and contact email, a description, holidays, one cropped main
 * image and optional extra images. Submit runs a network check and then validate, which writes
 * valid field values to static AppData setters and to static fields of this class. With a main
 * image loaded, category type "0" posts at once through traincom, and any other type opens
 * PaymentActivity instead. Started with the extra "renew" set to "renew" or "deactive", onCreate
 * at once sends a renewal or deactivation request for the post id held in AppData. Each of the
 * four request methods posts to ApiEndpoints.getMethod("23", op) with op "3", "4", "5" or "6",
 * builds its parameters only when Volley asks for the body, and shares one lazily created request
 * queue that onDestroy stops.
 */
package com.obdetec.terminator.gsmart.traincom;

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
import android.util.Patterns;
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
 * Implements View.OnClickListener only for the two time fields. Submit and both image buttons get
 * their own anonymous listeners in onCreate.
 */
public class PostTrainingCom extends AppCompatActivity implements  View.OnClickListener {
    /**
     * Points at the most recently created instance. onDestroy clears it only while it still refers
     * to the instance being destroyed, so an older instance that finishes late does not wipe out a
     * newer one.
     */
    static PostTrainingCom postTrainingcom;
    /**
     * Created by whichever request method runs first, on the path chosen by the Android version
     * check, and then reused by the others. onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Each request method builds a new dialog here. Response handlers and onPause dismiss it, and
     * onPause also sets it to null, so every handler must check for null before touching it.
     */
    ProgressDialog progressDialog;
    private Button Submit,buttonChoose,buttonChoose2 ;
    private TextView time1,time2;
    /**
     * Used only to read the current hour and minute that seed each time picker. The chosen time is
     * not written back to these calendars.
     */
    private Calendar startCalendar,endCalendar;
    /**
     * The signed-in user's email, read from SessionManager at the end of validate and sent by
     * traincom and traincomrenewedit. Because it is static it keeps the last value read, and it
     * stays null until validate has run once in this process.
     */
    private static String email;
    private EditText desc,website,holidays;
    private EditText ceemail;
    private ImageView imageView ;
    /**
     * Scratch values shared by both time pickers and overwritten each time either picker opens.
     */
    private int hours,minutes;
    /**
     * The main image as decoded from the cropper. It is set only when a single-image crop
     * succeeds, and getStringImage needs it non-null when traincom or traincomrenewedit builds its
     * body.
     */
    private Bitmap bitmap;
    private CheckBox categoryBox1, categoryBox2, categoryBox3,categoryBox4,categoryBox5,categoryBox6,categoryBox7,categoryBox8,categoryBox9,categoryBox10,categoryBox11,categoryBox12,categoryBox13,categoryBox14;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Category text built by validate from the checked boxes, for example "A | B | ". It is
     * static, and getParams reads it through getAvail1 when the body is built.
     */
    private static String avail1;
    /**
     * One Base64 JPEG per extra image. The array is sized to the picker's result count and filled
     * slot by slot by crop results, and a slot whose crop was cancelled stays null. Because it is
     * static it outlives this instance, unless onCreate resets it on a fresh start.
     */
    private static String[] encodedImages;
    /**
     * imageIndex is the next slot of encodedImages to fill and mi_num is its last index. For
     * example, 3 picked images give slots 0 to 2 and mi_num 2.
     */
    private int imageIndex = 0,mi_num;
    /**
     * Tells onActivityResult where a crop result belongs: false means the main image, true means
     * an extra image.
     */
    private boolean MoreImg = false;
    /**
     * Returns the category string last built by validate. It is empty when no box was checked and
     * null before validate has run.
     */
    public static String getAvail1() {
        return avail1;
    }

    public static void setAvail1(String avail) {
        avail1 = avail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posttrainingcom);
        // A fresh form starts without the extra images of an earlier post.
        if (savedInstanceState == null) {
            encodedImages = null;
        }
        // The "renew" extra selects an action on an existing post before the form is wired. The
        // value "renew" sends traincomrenew (operation "4"), "deactive" sends traincomda
        // (operation "6"), and any other value or a missing extra just shows the form. Neither
        // request reads the views bound below, so calling them this early is fine.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String txt = extras.getString("renew");
            if (txt != null && txt.equals("renew")){ traincomrenew();}
            else if (txt != null && txt.equals("deactive")){ traincomda();}
        }
        time1 = (TextView) findViewById(R.id.cmtime56);
        time2 = (TextView) findViewById(R.id.cetime57);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);

        // Fourteen category boxes. validate reads them in this order to build the category string.
        categoryBox1 = (CheckBox) findViewById(R.id.ch1);
        categoryBox2 = (CheckBox) findViewById(R.id.ch2);
        categoryBox3 = (CheckBox) findViewById(R.id.ch3);
        categoryBox4 = (CheckBox) findViewById(R.id.ch4);
        categoryBox5 = (CheckBox) findViewById(R.id.ch5);
        categoryBox6 = (CheckBox) findViewById(R.id.ch6);
        categoryBox7 = (CheckBox) findViewById(R.id.ch7);
        categoryBox8 = (CheckBox) findViewById(R.id.ch8);
        categoryBox9 = (CheckBox) findViewById(R.id.ch9);
        categoryBox10 = (CheckBox) findViewById(R.id.ch10);
        categoryBox11 = (CheckBox) findViewById(R.id.ch11);
        categoryBox12 = (CheckBox) findViewById(R.id.ch12);
        categoryBox13 = (CheckBox) findViewById(R.id.ch13);
        categoryBox14 = (CheckBox) findViewById(R.id.ch14);
        Submit = (Button) findViewById(R.id.Submit);
        desc = (EditText) findViewById(R.id.Discription);
        holidays = (EditText) findViewById(R.id.dholiday);
        // The latest instance is kept in a static field and returned by getPostTrainingcom, until it
        // is destroyed.
        postTrainingcom = this;
        website =  (EditText) findViewById(R.id.website);
        // Pans the window instead of resizing it when the keyboard opens, so the focused field
        // stays visible.
        getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ceemail =  (EditText) findViewById(R.id.email);
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: network, then validate, then the main image. The
                // preview only becomes visible after a cropped image has been decoded into bitmap,
                // so its visibility doubles as the check that a main image was chosen.
                if(ApiEndpoints.isNetworkStatusAvialable (PostTrainingCom.this)) {
                if(validate()) {
                    // Category type "0" posts at once. Any other type records the payment category
                    // and a type string, such as "type2" for cattype "2", then opens
                    // PaymentActivity; the post is not sent from here.
                    if(imageView.getVisibility() == View.VISIBLE) {if(MainActivity.getcattype().equals("0")){traincom();}else{MainActivity.setpaycat("IT Training Companies"); MainActivity.setpaycattype("type" + MainActivity.getcattype()); Intent in = new Intent(PostTrainingCom.this, PaymentActivity.class);
                        startActivity(in);}
                    }else{
                        // With no main image yet, shows the chimg message in the custom toast
                        // layout and opens the cropper so the user can pick one.
                        final LayoutInflater inflater1 = getLayoutInflater();
                        final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                        toastTV.setText(R.string.chimg);
                        Toast toast1 = new Toast(PostTrainingCom.this);
                        toast1.setDuration(Toast.LENGTH_LONG);
                        toast1.setView(toastLayout);
                        toast1.show();
                        showFileChooser();
                    }
                }} else{
                    // With no network, only the nonet message is shown. validate does not run, so
                    // no error marks appear.
                    final LayoutInflater inflater1 = getLayoutInflater();
                    final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                    toastTV.setText(R.string.nonet);
                    Toast toast1 = new Toast(PostTrainingCom.this);
                    toast1.setDuration(Toast.LENGTH_LONG);
                    toast1.setView(toastLayout);
                    toast1.show();
                }
            }
        });
        // Picks and crops the main image through showFileChooser.
        buttonChoose = (Button) findViewById(R.id.Imageupload);
        imageView = (ImageView)findViewById(R.id.imageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        //upload mulitple images
        buttonChoose2 = (Button) findViewById(R.id.Imageupload2);
        // This button becomes visible only after a main image loads. Pix.start uses request code
        // 100, which onActivityResult handles by starting one crop for each returned file.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostTrainingCom.this,100,5);
            }
        });
        // "23" is the same category id used by every endpoint in this class and sent as catnum by
        // traincom.
        MainActivity.fa.getCatType("23");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled. On a grant it reopens the multi-image picker with the
        // same request code 100 as the button; otherwise it asks the user to approve permissions.
        // Other request codes are ignored.
        switch (requestCode) {
            case 9921: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100,5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Clearing MoreImg first sends the next crop result to bitmap and the preview instead of to
     * encodedImages. The crop frame is fixed at 80:53, wider than the 40:53 used for extra images.
     */
    private void showFileChooser() {
        MoreImg = false;//for single image
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);

    }

    /**
     * Turns a bitmap into Base64 JPEG text for a form parameter. Bitmaps above 2,000,000 bytes are
     * halved on each side and compressed at quality 40; smaller ones keep their size at quality
     * 80. For example, a 1000x800 bitmap at ARGB_8888's four bytes a pixel is 3,200,000 bytes, so
     * it becomes 500x400 at quality 40, while a 700x700 one is 1,960,000 bytes and stays as it is.
     * bmp must be non-null.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(bmp.getByteCount()>2000000)
        {
            int width = bmp.getWidth();
            int height = bmp.getHeight();

            // Integer division drops an odd pixel, so a width of 801 becomes 400. The scaled copy
            // replaces only the local reference; the caller's bitmap is left as it was.
            bmp =  Bitmap.createScaledBitmap(bmp, width / 2, height / 2, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        }
        else
        {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps its output in lines, so the parameter text contains line breaks.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles three kinds of result: a crop for the main image, a crop for one extra image, and
     * the multi-image picker's list under request code 100. Both kinds of crop arrive under
     * CropImage's own request code, so only MoreImg tells them apart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {//for single image
                    try {
                        Uri resultUri = result.getUri();
                        //Getting the Bitmap from Gallery
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        // Making the preview visible is what lets Submit go ahead, and it also
                        // shows the extra-images button.
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If decoding fails, bitmap and the preview keep their earlier state and
                        // the user sees a message.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {//for multiple images
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        // Each crop result fills the current slot. The index only advances while
                        // it is below mi_num, so with 3 images the results land in slots 0, 1 and
                        // 2, and any later result overwrites slot 2.
                        encodedImages[imageIndex] = getStringImage(bitmap1);
                        if (imageIndex < mi_num) {
                            imageIndex++;
                        }
                        // The number shown is the array length, which is the count of images
                        // picked, not the count of slots filled so far.
                        Toast.makeText(PostTrainingCom.this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        // A NullPointerException, for example when encodedImages is null, is only
                        // logged, and that crop result is dropped.
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a cropper error the library's error text is shown and nothing is stored.
                Toast.makeText(PostTrainingCom.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else if(resultCode == RESULT_OK && requestCode==100)
        {
            // Pix returns the chosen images as file paths under Pix.IMAGE_RESULTS.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // Resizing the array and resetting the index drops any extra images from an earlier
            // pick. A crop is then started for each path, and each result comes back through the
            // branch above with MoreImg set.
            encodedImages = new String[returnValue.size()];
            imageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Set on every pass to the same value, the last slot index.
                mi_num = returnValue.size() - 1;
                String f_image = returnValue.get(i);
                try {
                    File f = new File(f_image);
                    MoreImg = true;//multiple images
                    // Extra images use a fixed 40:53 frame, narrower than the main image's 80:53.
                    CropImage.activity(Uri.fromFile(new File(f.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                }catch(NullPointerException e){
                    // new File with a null path throws NullPointerException. That path is skipped,
                    // and its slot in encodedImages stays null.
                    e.printStackTrace();
                }
            }
            Toast.makeText(PostTrainingCom.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the latest created instance, or null once that instance has been destroyed.
     */
    public static PostTrainingCom getPostTrainingcom() {
        return postTrainingcom;
    }

    /**
     * Each time field opens its own picker, seeded with the current time and shown in 12-hour mode
     * (the false argument). The text written back to the field is what validate checks and
     * getParams sends.
     */
    @Override
    public void onClick(View v) {
        if(v == time1) {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // The time is written in 24-hour form, and %02d pads each part to two
                            // digits: 9:05 PM becomes "21:05" and 7:05 AM becomes "07:05".
                            time1.setText(String.format("%02d:%02d",hourOfDay,minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        if(v == time2) {
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog1 = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time2.setText(String.format("%02d:%02d",hourOfDay,minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog1.show();
        }
    }

    /**
     * Reads every field, marks each invalid one and returns false if any required check failed.
     * All checks run, so the user sees every error at once. Valid values are written to AppData,
     * and the category string to avail1, even when the method returns false, and the session email
     * is read last in every case.
     */
    boolean  validate() {
        boolean valid = true;
        //chackboxes
        String result1 = "";
        // Checked labels are joined with " | ". Boxes 1 to 13 add a trailing separator and box 14
        // adds none. With boxes 1 and 14 checked the result is "L1 | L14"; with only box 2 it is
        // "L2 | ". No checked box gives an empty string, which does not fail validation.
        if (categoryBox1.isChecked()) {
            result1 += categoryBox1.getText().toString() + " | ";
        }
        if (categoryBox2.isChecked()) {
            result1 += categoryBox2.getText().toString() + " | ";
        }
        if (categoryBox3.isChecked()) {
            result1 += categoryBox3.getText().toString() + " | ";
        }
        if (categoryBox4.isChecked()) {
            result1 += categoryBox4.getText().toString() + " | ";
        }
        if (categoryBox5.isChecked()) {
            result1 += categoryBox5.getText().toString() + " | ";
        }
        if (categoryBox6.isChecked()) {
            result1 += categoryBox6.getText().toString() + " | ";
        }
        if (categoryBox7.isChecked()) {
            result1 += categoryBox7.getText().toString() + " | ";
        }
        if (categoryBox8.isChecked()) {
            result1 += categoryBox8.getText().toString() + " | ";
        }
        if (categoryBox9.isChecked()) {
            result1 += categoryBox9.getText().toString() + " | ";
        }
        if (categoryBox10.isChecked()) {
            result1 += categoryBox10.getText().toString() + " | ";
        }
        if (categoryBox11.isChecked()) {
            result1 += categoryBox11.getText().toString() + " | ";
        }
        if (categoryBox12.isChecked()) {
            result1 += categoryBox12.getText().toString() + " | ";
        }
        if (categoryBox13.isChecked()) {
            result1 += categoryBox13.getText().toString() + " | ";
        }
        if (categoryBox14.isChecked()) {
            result1 += categoryBox14.getText().toString();
        }
        PostTrainingCom.setAvail1(result1);

        // Both times are required. Each field's text stays empty until its picker sets it.
        if (time1.getText().toString().isEmpty()) {
            time1.setError("Please select time");
            valid = false;
        } else {
            time1.setError(null);
        }
        if (time2.getText().toString().isEmpty()) {
            time2.setError("Please select time");
            valid = false;
        } else {
            time2.setError(null);
        }
        // The website is optional: an empty field is stored as "-" and passes, and any other value
        // must match Patterns.WEB_URL. An invalid value leaves the earlier AppData value in place.
        if(website.getText().toString().isEmpty()){
            AppData.setCompanwebsite("-");
        }
        else if (!Patterns.WEB_URL.matcher(website.getText().toString()).matches()) {
            website.setError("Please enter website with http://www.***");
            valid = false;
        } else {
            website.setError(null);
            AppData.setCompanwebsite(website.getText().toString());
        }

        // The contact email follows the same rule: empty becomes "-", and anything else must match
        // Patterns.EMAIL_ADDRESS.
        if(ceemail.getText().toString().isEmpty()){
            AppData.setCompanyemail("-");
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(ceemail.getText().toString()).matches()) {
            ceemail.setError("Please enter valid email address");
            valid = false;
        } else {
            ceemail.setError(null);
            AppData.setCompanyemail(ceemail.getText().toString());
        }
        // The description is required and is stored in AppData. traincom and traincomrenewedit
        // send the field's own text, not this stored copy.
        if (desc.getText().toString().isEmpty()) {
            desc.setError("Enter Description");
            valid = false;
        } else {
            desc.setError(null);
            AppData.setpostDescription(desc.getText().toString());
        }
        // holidays are marked but do not block submission
        if (holidays.getText().toString().isEmpty()) {
            holidays.setError("Enter Holidays");
        } else {
            holidays.setError(null);
        }

        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Fills the static email that traincom and traincomrenewedit send. If the session has no
        // "email" entry, it becomes null.
        email = user.get("email");
        return valid;

    }
    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here keeps the dialog from outliving the window when the activity pauses or
        // finishes. Setting it to null tells a later response handler there is nothing left to
        // dismiss.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Sends a new post, with the encoded main and extra images and all form fields, to operation "3".
     */
    public void  traincom(){
        // The dialog stays up until a response, an error, onPause or a failed provider install
        // dismisses it.
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Calls operation "3" of category "23". Volley runs both listeners on the main thread once
        // it has a result.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("23","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Checks for null because onPause may already have dismissed and cleared
                        // the dialog.
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Any response that contains "success" counts as success. Anything else,
                        // including server error text, is shown word for word in the toast.
                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View dialoglayout = layoutInflater.inflate(R.layout.alertboxpay, (ViewGroup)findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTrainingCom.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView msg=(TextView) dialoglayout.findViewById(R.id.msg);
                            // The thank-you text is built from three string resources around
                            // AppData's post end date.
                            msg.setText(getText(R.string.thnknote31) +" "+AppData.getpostenddate() +" "+getText(R.string.thnknote32) +" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Okay closes this activity and also finishes the activity
                                    // held in MainForm.fa2, so both screens close together.
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }
                        else{
                            final LayoutInflater inflater1 = getLayoutInflater();
                            final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                            toastTV.setText(response);
                            Toast toast1 = new Toast(PostTrainingCom.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(toastLayout);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Dismisses without setting the field to null; the next request method
                        // replaces the dialog anyway.
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        final LayoutInflater inflater1 = getLayoutInflater();
                        final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                        toastTV.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast1 = new Toast(PostTrainingCom.this);
                        toast1.setDuration(Toast.LENGTH_LONG);
                        toast1.setView(toastLayout);
                        toast1.show();
                    }
                }) {
            // getParams runs when Volley builds the request body on its network thread. Images are
            // therefore encoded, and AppData and the fields read, at send time rather than when
            // traincom is called.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);

                String title=AppData.getposttitle();
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String address=AppData.getpostAddress();
                String contno=AppData.getpostContno();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // Hashtable rejects null values, so every value put here must be non-null when the
                // body is built. That includes the AppData getters, email and the field texts.
                params.put("category", PostTrainingCom.getAvail1());
                params.put("image", image);
                // moreimage combines the extra images with the main image through
                // BasePostActivity.moreImages. encodedImages is null when no extra images were
                // picked in this session.
                params.put("moreimage", BasePostActivity.moreImages(encodedImages, image));
                params.put("email", email);
                params.put("title", title.replace("'","\'"));
                params.put("owner", owner.replace("'","\'"));
                params.put("area", area);
                params.put("website", AppData.getCompanwebsite().replace("'","\'"));
                params.put("ceemail", AppData.getCompanyemail().replace("'","\'"));
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'","\'"));
                params.put("contactno", contno);
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("desc", desc.getText().toString().replace("'","\'"));
                params.put("holidays", holidays.getText().toString().replace("'","\'"));
                // Category type "0" is a free post, sent with a fixed amount of "1.0" and empty
                // dates and payment id. Other types send the amount, dates and payment id held in
                // AppData.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                // Flag "1" is also sent by traincomrenew and traincomrenewedit; traincomda sends
                // "2".
                params.put("flag", "1");
                // catnum carries the category id with a trailing comma: "23,".
                params.put("catnum", "23,");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                //returning parameters
                return params;
            }
        };
        // Only the first request of this instance builds the queue. On API level 19 and below it
        // first installs the Play services security provider and uses a HurlStack with
        // TLSSocketFactory, falling back to the default HurlStack if that factory cannot be
        // created. If the provider cannot be installed, the dialog is closed and the request is
        // never sent.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure also posts the Play services error notification, so the
                // user can resolve it.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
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

            // The queue is created for the first request and reused after.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Sets a 30,000 ms timeout with zero retries, so a slow upload goes to the error listener
        // once instead of being sent again. With no retries, the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Sends operation "5": the same form fields and main image as traincom plus the post id from
     * AppData, but without moreimage or catnum. Like traincom, it needs bitmap and email set,
     * which means a loaded main image and an earlier call to validate.
     */
    public void  traincomrenewedit(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Calls operation "5". Response handling matches traincom, including finishing
        // MainForm.fa2 on Okay.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("23","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View dialoglayout = layoutInflater.inflate(R.layout.alertboxpay, (ViewGroup)findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTrainingCom.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView msg=(TextView) dialoglayout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31) +" "+AppData.getpostenddate() +" "+getText(R.string.thnknote32) +" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }
                        else{
                            final LayoutInflater inflater1 = getLayoutInflater();
                            final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                            toastTV.setText(response);
                            Toast toast1 = new Toast(PostTrainingCom.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(toastLayout);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        final LayoutInflater inflater1 = getLayoutInflater();
                        final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                        toastTV.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast1 = new Toast(PostTrainingCom.this);
                        toast1.setDuration(Toast.LENGTH_LONG);
                        toast1.setView(toastLayout);
                        toast1.show();
                    }
                }) {
            // Like traincom, this is built at send time on the network thread, and the same
            // non-null rule of Hashtable applies.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);

                String title=AppData.getposttitle();
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String address=AppData.getpostAddress();
                String contno=AppData.getpostContno();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // This id, taken from AppData, names the post to change.
                params.put("id", AppData.getpostid());
                params.put("category", PostTrainingCom.getAvail1());
                params.put("image", image);
                params.put("email", email);
                params.put("title", title.replace("'","\'"));
                params.put("owner", owner.replace("'","\'"));
                params.put("area", area);
                params.put("website", AppData.getCompanwebsite().replace("'","\'"));
                params.put("ceemail", AppData.getCompanyemail().replace("'","\'"));
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'","\'"));
                params.put("contactno", contno);
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("desc", desc.getText().toString().replace("'","\'"));
                params.put("holidays", holidays.getText().toString().replace("'","\'"));
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                //returning parameters
                return params;
            }
        };
        // Same queue setup as traincom; whichever method runs first creates the queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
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

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same 30-second, no-retry policy as traincom.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Sends operation "4" with only the post id and the payment fields, no form data and no image.
     * That is why onCreate can call it before any view is bound.
     */
    public void  traincomrenew(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("23","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View dialoglayout = layoutInflater.inflate(R.layout.alertboxpay, (ViewGroup)findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTrainingCom.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView msg=(TextView) dialoglayout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31) +" "+AppData.getpostenddate() +" "+getText(R.string.thnknote32) +" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Okay finishes only this activity, unlike traincom and
                                    // traincomrenewedit, which also finish MainForm.fa2.
                                    finish();
                                }
                            });
                            builder.show();
                        }
                        else{
                            final LayoutInflater inflater1 = getLayoutInflater();
                            final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                            toastTV.setText(response);
                            Toast toast1 = new Toast(PostTrainingCom.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(toastLayout);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        final LayoutInflater inflater1 = getLayoutInflater();
                        final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                        toastTV.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast1 = new Toast(PostTrainingCom.this);
                        toast1.setDuration(Toast.LENGTH_LONG);
                        toast1.setView(toastLayout);
                        toast1.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Type "0" again gets the fixed "1.0" amount and empty dates; other types send the
                // AppData payment values.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");

                //returning parameters
                return params;
            }
        };
        // Same queue setup as traincom.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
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

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }
    /**
     * Sends operation "6" with the post id and flag "2". onCreate calls it when the "renew" extra
     * is "deactive".
     */
    public void  traincomda(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        // The message is "Processing..." rather than the "Uploading..." of the other methods,
        // since no form data is sent.
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("23","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            // A successful response uses the alertboxda layout, with a message
                            // built from the same resources and end date as the other methods.
                            View dialoglayout = layoutInflater.inflate(R.layout.alertboxda, (ViewGroup)findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTrainingCom.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView msg=(TextView) dialoglayout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31) +" "+AppData.getpostenddate() +" "+getText(R.string.thnknote32) +" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Okay finishes only this activity.
                                    finish();
                                }
                            });
                            builder.show();
                        }
                        else{
                            final LayoutInflater inflater1 = getLayoutInflater();
                            final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                            toastTV.setText(response);
                            Toast toast1 = new Toast(PostTrainingCom.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(toastLayout);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (null != progressDialog) {
                            progressDialog.dismiss();
                        }
                        final LayoutInflater inflater1 = getLayoutInflater();
                        final View toastLayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView toastTV = (TextView) toastLayout.findViewById(R.id.text);
                        toastTV.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast1 = new Toast(PostTrainingCom.this);
                        toast1.setDuration(Toast.LENGTH_LONG);
                        toast1.setView(toastLayout);
                        toast1.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Flag "2" here, against "1" in the other three requests.
                params.put("flag", "2");

                //returning parameters
                return params;
            }
        };
        // Same queue setup as traincom.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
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

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same 30-second, no-retry policy as traincom.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * If any request created a queue, stops its dispatchers before the activity goes away. The
     * static instance is then cleared only if it still points to this one.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (postTrainingcom == this) {
            postTrainingcom = null;
        }
        super.onDestroy();
    }
}
