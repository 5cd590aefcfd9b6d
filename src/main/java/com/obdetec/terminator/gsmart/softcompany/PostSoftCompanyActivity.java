/*
 * Collects a software-development-company listing and posts it to the server with Volley. The
 * listing covers opening hours, holidays, services, description, website, contact email, a cropped
 * main photo and optional extra photos. Launched with the "renew" extra, the screen instead renews
 * or deactivates an existing listing. Shared post data such as title, address, location, payment
 * and dates comes from AppData, and this screen adds its own fields. On submit, validate() checks
 * the form and also fills the static skills and softservices strings and the session email, which
 * getParams later reads. Each of the four network methods shows a ProgressDialog, treats any reply
 * containing "success" as success, and sends one attempt with a 30-second timeout.
 */
package com.obdetec.terminator.gsmart.softcompany;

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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
import java.util.Map;

/**
 * The activity is itself the click listener for the two time fields; the image and submit buttons
 * get anonymous listeners in onCreate.
 */
public class PostSoftCompanyActivity extends AppCompatActivity implements View.OnClickListener {

    private Button buttonChoose,buttonChoose2;
    private ImageView imageView;
    private Button buttonsubmit;
    private ProgressDialog progressDialog;

    private int PICK_IMAGE_REQUEST = 1;

    /**
     * Main photo exactly as loaded from the crop result. Only the main-crop branch of
     * onActivityResult sets it, and getParams compresses and encodes it at send time.
     */
    private Bitmap bitmap;
    private String email;
    private CheckBox checkStaticWeb;
    private CheckBox checkDynamicWeb;
    private CheckBox checkSco;
    private CheckBox checkApplication;
    private CheckBox checkWebDesign;
    private CheckBox checkAnimation;
    private EditText edtholiday,edtdescription,website,ceemail;
    private CheckBox checkTraining;
    private CheckBox checkPlacement;
    /**
     * Time labels filled only through the pickers in onClick; validate treats empty text as a
     * missing time and uses setError on the label.
     */
    private TextView time1,time2;
    private int hours;
    private int minutes;
    private Calendar calendarTime1;
    private Calendar calendarTime2;

    /**
     * One queue per activity. It is created either in onCreate or by a network method that runs
     * before that point, and onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Base64 JPEGs of the extra photos, one slot per path returned by the multi-picker. A new
     * array is made on every picker result, so a second pick drops the earlier extra crops, and
     * slots not yet cropped stay null.
     */
    private String[] encodedImages;
    /**
     * Tells onActivityResult which crop is returning: false for the main photo started by
     * showFileChooser, true for the extra photos started from the picker result.
     */
    private boolean MoreImg = false;
    /**
     * mi_num is the last valid slot of encodedImages (pick count minus one); currentImageIndex is
     * the slot the next extra crop fills, and it stops advancing at mi_num.
     */
    private int mi_num,currentImageIndex=0;

    /**
     * Static, so the value outlives the instance and is shared by every instance; validate writes
     * it and getParams reads it when the request body is built.
     */
    private static String skills;

    /**
     * Same lifetime as skills; holds the services text built by validate from the training and
     * placement boxes.
     */
    private static String softservices;

    /**
     * Most recently created instance, set in onCreate and cleared in onDestroy, so
     * getPostSoftcompany can reach the live activity without holding a reference to it.
     */
    static PostSoftCompanyActivity postSoftcompany=null;

    public static String getSkills() {
        return skills;
    }

    public static void setSkills(String skills) {
        PostSoftCompanyActivity.skills = skills;
    }


    public static String getSoftservices() {
        return softservices;
    }

    public static void setSoftservices(String softservices) {
        PostSoftCompanyActivity.softservices = softservices;
    }

    /**
     * The renew and deactivate requests fire here, before any view lookup, because neither reads
     * the form. They also run before requestQueue and progressDialog are assigned below, so each
     * builds its own queue and dialog, and the null checks further down then keep those objects.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postsoftcompany);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String dataresult = bundle.getString("renew");
            // The extra must equal "renew" or "deactive" exactly; any other value, or no extras at
            // all, leaves the screen as a blank new-post form.
            if (dataresult!=null&&dataresult.equals("renew")) {
                softwarecompanyrenew();
            }
            else if (dataresult!=null&&dataresult.equals("deactive")) {
                softwarecompanyda();
            }
        }

        checkStaticWeb = (CheckBox) findViewById(R.id.staticweb);
        checkDynamicWeb = (CheckBox) findViewById(R.id.dynaic);
        checkSco = (CheckBox) findViewById(R.id.sco);
        checkApplication = (CheckBox) findViewById(R.id.application);
        checkWebDesign = (CheckBox) findViewById(R.id.webdesign);
        checkAnimation = (CheckBox) findViewById(R.id.animation);
        checkTraining = (CheckBox) findViewById(R.id.training);
        checkPlacement = (CheckBox) findViewById(R.id.placement);
        edtholiday = (EditText) findViewById(R.id.softholiday);
        edtdescription = (EditText) findViewById(R.id.softDiscription);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        website=(EditText) findViewById(R.id.website);
        // Pan mode shifts the window instead of resizing it when the keyboard opens, so the
        // focused field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ceemail= (EditText) findViewById(R.id.email);

        time1=(TextView) findViewById(R.id.softime1);
        time2=(TextView) findViewById(R.id.softime2);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);

        postSoftcompany=this;

        buttonChoose = (Button) findViewById(R.id.softImageupload);
        imageView =(ImageView)findViewById(R.id.softimageView);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        buttonChoose2 = (Button) findViewById(R.id.softImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the multi-image picker with request code 100, which onActivityResult
                // matches, and a selection count of 5. onActivityResult makes this button visible
                // once a main photo has loaded.
                Pix.start(PostSoftCompanyActivity.this, 100, 5);

            }
        });

        buttonsubmit = (Button) findViewById(R.id.softSubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit runs in this order: network check, then validate (which also stores
                // skills, services and email as side effects), then the main-photo check, then
                // either a direct post or the payment screen.
                if(ApiEndpoints.isNetworkStatusAvialable(PostSoftCompanyActivity.this)) {
                    if (validate()) {

                        // The image view becomes visible only after a main crop loads, so a
                        // visible view means bitmap holds a photo. Without a photo the user gets a
                        // toast and the cropper opens again.
                        if (imageView.getVisibility()==View.VISIBLE) {
                            // Category type "0" posts at once, using the free-listing values in
                            // getParams. Any other type records the category name and "type" +
                            // cattype (for example "type2" for type "2") and hands off to
                            // PaymentActivity instead of posting.
                            if (MainActivity.getcattype().equals("0")) {
                                softwarecompany();
                            } else {
                                MainActivity.setpaycat("Software Development Companies");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent payActivity = new Intent(PostSoftCompanyActivity.this, PaymentActivity.class);
                                startActivity(payActivity);
                            }
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            Toast toast = new Toast(PostSoftCompanyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // The cropper reopens right after the toast, so the missing main photo
                            // can be supplied without pressing submit again.
                            showFileChooser();
                        }
                    }
                }else {
                    // When offline, nothing is validated or sent; only this toast appears.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    Toast toast = new Toast(PostSoftCompanyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });

        // "26" is the same category id used in every ApiEndpoints.getMethod call and in the catnum
        // parameter of this screen.
        MainActivity.fa.getCatType("26");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            // permission request of the image picker
            case 9921:
                // Only the first grant result is checked. On approval the picker reopens with the
                // same request code and count as the second image button.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                    Pix.start(this, 100,5);
                }else {
                    Toast.makeText(this,"Approve permissions to open ImagePicker",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns null before any instance has been created and after the last one is destroyed.
     */
    public static PostSoftCompanyActivity getPostSoftcompany() {
        return postSoftcompany;
    }

    /**
     * MoreImg is cleared first so the returning crop is treated as the main photo. The main photo
     * uses a fixed 80:53 ratio; extra photos use 40:53.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Large bitmaps are halved in each dimension and compressed harder before encoding. For
     * example, a 2000×1500 ARGB_8888 bitmap is 12,000,000 bytes, over the 2,000,000 limit, so it
     * is scaled to 1000×750 and saved at JPEG quality 40. A 600×400 one (960,000 bytes) keeps full
     * size at quality 80.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(bmp.getByteCount()>2000000){
            Bitmap bit=Bitmap.createScaledBitmap(bmp,bmp.getWidth()/2,bmp.getHeight()/2,true);
            bit.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }
        else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output, so the server receives a multi-line
        // string.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two flows. Crop results return under the cropper's request code and go to the main
     * bitmap or to the next encodedImages slot, depending on MoreImg. Picker results (code 100)
     * start one crop per chosen path, and each of those crops comes back through the first branch
     * later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // Loaded at full size from the cropped file's Uri; compression waits until
                        // getStringImage runs at send time.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Showing the second button only here means extra photos can be added only
                        // after a main photo exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        Bitmap corpBit = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        // Each crop fills the current slot and then moves on. With three picked
                        // images, mi_num is 2, crops fill slots 0, 1 and 2, and the index stays at
                        // 2, so it never passes the end of the array. Slots fill in the order the
                        // results arrive.
                        encodedImages[currentImageIndex] = getStringImage(corpBit);
                        if (currentImageIndex < mi_num) {
                            currentImageIndex++;
                        }
                        Toast.makeText(this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // For a failed crop, the main photo and currentImageIndex stay as they were, so
                // the next successful extra crop takes the slot this one would have filled.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A fresh array sized to the pick count, and the index resets so the coming crops
            // start at slot 0.
            encodedImages = new String[returnValue.size()];
            currentImageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Recomputed on each pass, always to the same value: size minus one.
                mi_num = returnValue.size() - 1;
                String filepath = returnValue.get(i);
                try {
                    File f = new File(filepath);
                    // Set before each launch so every crop that comes back is routed into
                    // encodedImages rather than the main bitmap.
                    MoreImg = true;
                    // Launches one cropper per path, back to back in this loop, without waiting
                    // for the previous crop to finish.
                    CropImage.activity(Uri.fromFile(new File(f.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Both time fields open a picker seeded with the current time; hours and minutes only carry
     * that seed. The false flag shows a 12-hour dial, but onTimeSet still receives an hour from 0
     * to 23, so the text is 24-hour: 2:05 PM becomes "14:05" and 9:05 AM becomes "09:05".
     */
    @Override
    public void onClick(View v) {

        if(v == time1){

            // Get Current Time
            calendarTime1 = Calendar.getInstance();
            hours = calendarTime1.get(Calendar.HOUR_OF_DAY);
            minutes = calendarTime1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            time1.setText(String.format("%02d", hourOfDay) +
                                    ":" + String.format("%02d", minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();

        }
        if(v == time2){

            // Get Current Time
            calendarTime2 = Calendar.getInstance();
            hours = calendarTime2.get(Calendar.HOUR_OF_DAY);
            minutes = calendarTime2.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            time2.setText(String.format("%02d", hourOfDay) +
                                    ":" + String.format("%02d", minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();

        }

    }

    /**
     * Returns false if a required field (either time, holidays, description) is empty, or if a
     * non-empty website or email fails the platform pattern. Every field is checked, so all errors
     * show at once. An empty website or email is stored in AppData as "-". Whatever the result, it
     * also reads the session email and rebuilds the skills and services strings that getParams
     * sends.
     */
    Boolean validate(){
        boolean valid = true;

        if(time1.getText().toString().isEmpty()){
            time1.setError("Enter Time1");
            valid = false;
        }
        else{
            time1.setError(null);
        }

        if(time2.getText().toString().isEmpty()){
            time2.setError("Enter Time2");
            valid = false;
        }
        else{
            time2.setError(null);
        }

        if(edtholiday.getText().toString().isEmpty()){
            edtholiday.setError("Enter holiday");
            valid = false;
        }
        else{
            edtholiday.setError(null);
        }

        if(website.getText().toString().isEmpty()){
            AppData.setCompanwebsite("-");
        }
        else {
            if (!Patterns.WEB_URL.matcher(website.getText().toString()).matches()) {
                website.setError("Please enter website with http://www.***");
                valid = false;
            } else {
                website.setError(null);
                AppData.setCompanwebsite(website.getText().toString());
            }
        }

        if(ceemail.getText().toString().isEmpty()){
            AppData.setCompanyemail("-");
        }
        else {
            if (!Patterns.EMAIL_ADDRESS.matcher(ceemail.getText().toString()).matches()) {
                ceemail.setError("Please enter valid email address");
                valid = false;
            } else {
                ceemail.setError(null);
                AppData.setCompanyemail(ceemail.getText().toString());
            }
        }
        if(edtdescription.getText().toString().isEmpty()){
            edtdescription.setError("Enter description");
            valid = false;
        }
        else{
            edtdescription.setError(null);
        }

        // The user's email is read here, not in getParams, so the email parameter holds whatever
        // the last validate call found in the session.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        // Labels of the checked boxes, each followed by " | ", after one leading space. With the
        // first and fourth boxes checked and labelled A and D, the result is " A | D | "; with
        // none checked it stays " ".
        String skillstring=" ";

        if (checkStaticWeb.isChecked()) {
            skillstring = " "+checkStaticWeb.getText().toString()+" | ";
        }

        if (checkDynamicWeb.isChecked()) {
            skillstring += checkDynamicWeb.getText().toString()+" | ";
        }

        if (checkSco.isChecked()) {
            skillstring += checkSco.getText().toString()+" | ";
        }

        if (checkApplication.isChecked()) {
            skillstring += checkApplication.getText().toString()+" | ";
        }

        if (checkWebDesign.isChecked()) {
            skillstring += checkWebDesign.getText().toString()+" | ";
        }

        if (checkAnimation.isChecked()) {
            skillstring += checkAnimation.getText().toString()+" | ";
        }
        setSkills(skillstring);

        // Same shape for the two service boxes, except that the last label gets no separator:
        // training only gives " T | ", placement only " P", both " T | P", and neither " ".
        String softstring=" ";
        if (checkTraining.isChecked()) {
            softstring = " "+checkTraining.getText().toString()+" | ";
        }

        if (checkPlacement.isChecked()) {
            softstring += checkPlacement.getText().toString();
        }

        setSoftservices(softstring);


        return valid;
    }

    /**
     * The dialog belongs to this window, so it is dismissed and dropped on pause. The response
     * listeners check for null because a reply can arrive after this point. Each network method
     * creates a new dialog.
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
     * Posts a new listing to endpoint ("26","3"). Volley calls getParams only when it builds the
     * body, so form text, AppData values and image encoding are read then, not when this method
     * runs. On success, the dialog shows the end date from AppData, and Okay closes both this
     * activity and MainForm.fa2; any other reply text appears in a toast.
     */
    public void softwarecompany() {
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("26","3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // the dialog is cleared in onPause
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Success is a substring test: any reply containing "success" counts, whatever
                // else it says.
                if (response.contains("success")) {
                    LayoutInflater alertboxrecharge=getLayoutInflater();
                    View Viewlayout = alertboxrecharge.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    Viewlayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder Alert = new AlertDialog.Builder(PostSoftCompanyActivity.this);
                    Alert.setView(Viewlayout);
                    Alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg =(TextView) Viewlayout.findViewById(R.id.msg);

                    msg.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    Alert.setNegativeButton("Okay",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });

                    Alert.show();
                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostSoftCompanyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Volley failures such as timeouts, HTTP errors or no connection are shown by
                // their toString text.
                Toast.makeText(PostSoftCompanyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                String title = AppData.getposttitle().replace("'","\'");
                String owner = AppData.getpostowner().replace("'","\'");
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress().replace("'","\'");
                String contno = AppData.getpostContno();


                String moreimg = "";
                // Without extra images loaded, the main image (as it is at this submit) is sent as
                // a one-element list. The list is "[...]" with ", " between items, and any slot
                // that was never cropped is left out.
                moreimg = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));

                Map<String, String> params = new HashMap<String, String>();

                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("title",title);
                params.put("owner",owner);
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address);
                params.put("contno",contno);
                params.put("website", AppData.getCompanwebsite().replace("'","\'"));
                params.put("ceemail", AppData.getCompanyemail().replace("'", "\'"));
                // When no extra photos were cropped, the same bitmap is encoded here and again as
                // the single moreimage item.
                params.put("image", getStringImage(bitmap));
                params.put("time1",  time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("skills",  getSkills());
                params.put("softservices", getSoftservices());
                params.put("holidays", edtholiday.getText().toString().replace("'","\'"));
                params.put("description", edtdescription.getText().toString().replace("'", "\'"));

                // The free category sends amount "1.0" with empty dates and payment id; paid
                // categories send the amount, dates and payment id held in AppData.
                if(MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else {
                    params.put("amount",  AppData.getpostamount());
                    params.put("dateadded",  AppData.getpostadddate());
                    params.put("dateend",  AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                params.put("catnum", "26,");
                params.put("moreimage", moreimg);

                params.put("state_id",  AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }

        };

        // Adding request to request queue
        // On API 19 and below, Play Services updates the security provider and requests go through
        // TLSSocketFactory. If the provider cannot be installed, the method returns without
        // sending. If the factory cannot be built, the default stack is used instead.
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        // Zero retries means one attempt: with no reply within 30,000 ms the error listener runs,
        // and the backoff multiplier has nothing to scale.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        strReq.setRetryPolicy(policy);

        // Volley delivers the reply to the listeners on the main thread, so they can touch views
        // and dialogs directly.
        requestQueue.add(strReq);
    }

    /**
     * Edits an existing listing through endpoint ("26","5"). It sends the same form data as
     * softwarecompany plus the post id, with some keys renamed: contactno instead of contno, and
     * paymentid instead of payid. Payment values always come from AppData, and there is no
     * moreimage or catnum. It needs bitmap, email and the skill strings already set, as after
     * validate and a main crop.
     */
    public void softwarecompanyrenewedit() {
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("26","5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (response.contains("success")) {
                    LayoutInflater alertboxrecharge=getLayoutInflater();
                    View Viewlayout = alertboxrecharge.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    Viewlayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder Alert = new AlertDialog.Builder(PostSoftCompanyActivity.this);
                    Alert.setView(Viewlayout);
                    Alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg =(TextView) Viewlayout.findViewById(R.id.msg);

                    msg.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    Alert.setNegativeButton("Okay",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });

                    Alert.show();
                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostSoftCompanyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PostSoftCompanyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                String title = AppData.getposttitle().replace("'","\'");
                String owner = AppData.getpostowner().replace("'","\'");
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress().replace("'","\'");
                String contno = AppData.getpostContno();


                Map<String, String> params = new HashMap<String, String>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("title",title);
                params.put("website", AppData.getCompanwebsite().replace("'","\'"));
                params.put("ceemail", AppData.getCompanyemail().replace("'", "\'"));
                params.put("owner",owner);
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address);
                params.put("contactno",contno);
                params.put("image", getStringImage(bitmap));
                params.put("time1",  time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("skills",  getSkills());
                params.put("softservices", getSoftservices());
                params.put("holidays", edtholiday.getText().toString().replace("'","\'"));
                params.put("description", edtdescription.getText().toString().replace("'", "\'"));
                params.put("amount",  AppData.getpostamount());
                params.put("dateadded",  AppData.getpostadddate());
                params.put("dateend",  AppData.getpostenddate());
                params.put("paymentid", AppData.getpostpayid());
                params.put("flag","1");

                params.put("state_id",  AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }

        };

        // Adding request to request queue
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        strReq.setRetryPolicy(policy);

        requestQueue.add(strReq);
    }

    /**
     * Renews the post in AppData through endpoint ("26","4"), sending only its id, amount, dates,
     * payment id and flag "1". onCreate can call it before any view is bound because neither
     * getParams nor the listeners read the form. On success, Okay closes only this activity.
     */
    public void softwarecompanyrenew() {
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("26","4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (response.contains("success")) {
                    LayoutInflater alertboxrecharge=getLayoutInflater();
                    View Viewlayout = alertboxrecharge.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    Viewlayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder Alert = new AlertDialog.Builder(PostSoftCompanyActivity.this);
                    Alert.setView(Viewlayout);
                    Alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg =(TextView) Viewlayout.findViewById(R.id.msg);

                    msg.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    Alert.setNegativeButton("Okay",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });

                    Alert.show();
                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostSoftCompanyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PostSoftCompanyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("amount",  AppData.getpostamount());
                params.put("dateadded",  AppData.getpostadddate());
                params.put("dateend",  AppData.getpostenddate());
                params.put("paymentid", AppData.getpostpayid());
                params.put("flag","1");

                return params;
            }

        };

        // Adding request to request queue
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        strReq.setRetryPolicy(policy);

        requestQueue.add(strReq);
    }

    /**
     * Deactivates the post in AppData through endpoint ("26","6"), sending flag "2" and only the
     * id. Like renew, onCreate calls it before the queue exists. On success, the alertboxda layout
     * is shown with no message set, and Okay closes this activity.
     */
    public void softwarecompanyda() {
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("26","6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (response.contains("success")) {
                    LayoutInflater alertboxrecharge=getLayoutInflater();
                    View Viewlayout = alertboxrecharge.inflate(R.layout.alertboxda,
                            (ViewGroup) findViewById(R.id.alertpay));
                    Viewlayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder Alert = new AlertDialog.Builder(PostSoftCompanyActivity.this);
                    Alert.setView(Viewlayout);
                    Alert.setIcon(R.mipmap.ic_launcher);
                    Alert.setNegativeButton("Okay",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });

                    Alert.show();
                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostSoftCompanyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(PostSoftCompanyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag","2");

                return params;
            }

        };

        // Adding request to request queue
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }

        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        strReq.setRetryPolicy(policy);

        requestQueue.add(strReq);
    }

    /**
     * Stopping the queue halts its dispatcher threads, so requests still waiting are not sent. The
     * static reference is cleared only if it still points here, so a newer instance that has
     * already replaced it keeps its entry.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (postSoftcompany == this) {
            postSoftcompany = null;
        }
        super.onDestroy();
    }
}
