/*
 * Lets a user fill in a vehicle service station listing (service and vehicle-type checkboxes,
 * start and end times, holidays, description, one cropped main image and optional cropped extra
 * images) and sends it as a Volley form POST to the endpoints from ApiEndpoints.getMethod("40",
 * ...). Submitting runs a network check, then validate, which also builds the static available and
 * avail2 strings and reads the session email. The post goes out directly when
 * MainActivity.getcattype() is "0"; for any other value PaymentActivity is opened instead.
 * Launching with a "renew" extra of "renew" or "deactive" sends the renew or deactivate request
 * straight from onCreate. All request methods share the requestQueue and progressDialog fields and
 * read listing data from AppData when Volley builds the body.
 */
package com.obdetec.terminator.gsmart.servicestation;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles its own time fields as a click listener; the image buttons and the submit button use
 * anonymous listeners. Crop and picker results come back through onActivityResult, and the MoreImg
 * flag routes each crop result either to the main image or to the extra-image array.
 */
public class PostServiceStationActivity extends AppCompatActivity  implements View.OnClickListener {
    /**
     * Services text built by validate from the checked service boxes and read back in getParams.
     * Being static, it is shared by every instance and keeps its last value after the screen
     * closes.
     */
    private static String available;
    /**
     * Vehicle-type text built by validate from the two vehicle checkboxes; static like available.
     */
    private static String avail2;
    private CheckBox generalCheckBox,candbCheckBox, tyerCheckBox,scratchCheckBox,
            partCheckBox,oilCheckBox,lightCheckBox,engineCheckBox,twoCheckBox,fourCheckBox;
    /**
     * Start and end time fields, each filled by a TimePickerDialog with an "HH:mm" string and sent
     * as time1 and time2.
     */
    private TextView time72,time73;
    private EditText holiday,description;
    private Button buttonChoose,buttonChoose2;
    static PostServiceStationActivity postServicestation;
    private ImageView imageView;
    private Button buttonsubmit;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Main image, set only when a crop finishes while MoreImg is false; getParams encodes it for
     * "image". The submit button only posts after it is loaded.
     */
    private Bitmap bitmap;
    /**
     * Base64 JPEG strings for the extra images, one slot per picked file. A new array of the
     * picker's result size replaces it on every picker result, so extra images from an earlier
     * pick are dropped.
     */
    private String[] imageStrings;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Initial hour and minute for whichever time picker is opening; both are overwritten with the
     * current time on each click.
     */
    private int hours, minutes;
    private Calendar startTimeCalendar,endTimeCalendar;
    private String email;
    /**
     * Decides where the next crop result goes: false stores it as the main bitmap, true encodes it
     * into imageStrings. showFileChooser clears it and the picker result sets it.
     */
    private boolean MoreImg = false;
    /**
     * Next slot of imageStrings to fill; reset to 0 for each picker result.
     */
    private int imageIndex = 0;
    /**
     * Highest index of imageStrings (picked count minus one); imageIndex does not advance past it.
     */
    private int mi_num;

    public static String getAvailable() {
        return available;
    }

    /**
     * Called by validate on every validation pass, also when validation fails, so the value always
     * reflects the current checkboxes.
     */
    public static void setAvailable(String available) {
        PostServiceStationActivity.available = available;
    }

    public static String getAvail2() {
        return avail2;
    }

    public static void setAvail2(String avail2) {
        PostServiceStationActivity.avail2 = avail2;
    }


    /**
     * Binds the form views, creates the queue and progress dialog if missing, and wires the time
     * fields, both image buttons and the submit button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postservicestation);

        // A "renew" extra of "renew" sends the renew request and "deactive" sends the deactivate
        // request, before any view is bound. Those methods create requestQueue themselves, so the
        // null check below keeps that queue instead of making a second one.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            String step = args.getString("renew");
            if (step != null && step.equals("renew")) {
                stationrenew();
            } else
            if (step != null && step.equals("deactive")) {
                stationda();}
        }

        generalCheckBox = (CheckBox) findViewById(R.id.general);
        candbCheckBox = (CheckBox) findViewById(R.id.candb);
        tyerCheckBox = (CheckBox) findViewById(R.id.tyer);
        scratchCheckBox = (CheckBox) findViewById(R.id.scratch);
        partCheckBox = (CheckBox) findViewById(R.id.part);
        oilCheckBox = (CheckBox) findViewById(R.id.oil);
        lightCheckBox = (CheckBox) findViewById(R.id.light);
        engineCheckBox = (CheckBox) findViewById(R.id.engine);
        twoCheckBox = (CheckBox) findViewById(R.id.two);
        fourCheckBox = (CheckBox) findViewById(R.id.four);
        holiday = (EditText) findViewById(R.id.serviceHoliday);
        description = (EditText) findViewById(R.id.serviceDiscription);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this);
        }
        // Kept if a renew or deactivate call already made a styled dialog; each request method
        // replaces it with its own anyway.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(PostServiceStationActivity.this);
        }
        // Pans the window so the focused field stays visible above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);



        // Stores the latest instance for getPostServicestation; it stays null until the first
        // onCreate, and is cleared when that instance is destroyed.
        this.postServicestation = this;
        time72 = (TextView) findViewById(R.id.servicetime1);
        time73 = (TextView) findViewById(R.id.servicetime2);

        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        // Button click listener
        buttonChoose = (Button) findViewById(R.id.serviceImageupload);
        imageView = (ImageView) findViewById(R.id.serviceImageView4);
        // The first button always picks the main image: showFileChooser clears MoreImg before
        // opening the cropper.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showFileChooser();
            }
        });
        // Extra images: the second button stays hidden until a main image has loaded.
        buttonChoose2 = (Button) findViewById(R.id.serviceImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the multi-image picker with request code 100, which onActivityResult
                // matches; the last argument is the picker's selection limit.
                Pix.start(PostServiceStationActivity.this, 100, 5);
            }
        });
        buttonsubmit = (Button) findViewById(R.id.serviceSubmit);

        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent without network; validate must pass before the image check.
                if (ApiEndpoints.isNetworkStatusAvialable (PostServiceStationActivity.this)) {
                    if (validate()) {

                        // imageView becomes visible only after a main crop has loaded into bitmap,
                        // so visibility works as the "main image chosen" test that keeps
                        // getStringImage(bitmap) from receiving null.
                        if (imageView.getVisibility() ==  View.VISIBLE)
                        {
                            // Category type "0" posts at once with amount "1.0"; any other type
                            // goes through payment first. For example, type "2" stores paycattype
                            // "type2" and opens PaymentActivity, and this screen does not post.
                            if (MainActivity.getcattype().equals("0") ){
                            station(); }
                            else
                            {
                                MainActivity.setpaycat("Vehicle Service Station");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype() );
                                Intent intent = new Intent(PostServiceStationActivity.this,
                                        PaymentActivity.class);
                                startActivity(intent);
                        }
                    }
                        else
                            {
                                // No main image yet: shows the chimg message and opens the cropper
                                // straight away.
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText(R.string.chimg);
                                Toast toast = new Toast(PostServiceStationActivity.this);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                                showFileChooser();
                            }
                    }
                } else
                {
                    // Offline: only the nonet toast is shown; no field is validated.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostServiceStationActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();                        }

            }
        });
        MainActivity.fa.getCatType("40");

    }
    /**
     * Returns the most recently created instance, or null if none has been created or it has been
     * destroyed.
     */
    public static PostServiceStationActivity getPostServicestation()
    {
        return postServicestation;
    }
    @Override
    public void onClick(View v) {
        // Both pickers open at the current time. The last argument false makes the dialog use
        // 12-hour display, but the text is written from the 24-hour hourOfDay, so 2:05 PM becomes
        // "14:05".
        if (v == time72) {

            // Get Current Time
            startTimeCalendar = Calendar.getInstance();
            hours = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startTimeCalendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Display Selected time in textbox
                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        // The end-time field works the same way as the start field and writes into time73.
        if (v == time73) {

            // Get Current Time
            endTimeCalendar = Calendar.getInstance();
            hours = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endTimeCalendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog2 = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Display Selected time in textbox
                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));}
                    }, hours, minutes, false);
            timePickerDialog2.show();}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 9921 is handled. A grant opens the multi-image picker with the same
        // arguments as the second button; a denial or an empty result array (a cancelled request)
        // shows a toast instead.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Pix.start(PostServiceStationActivity.this,100,5);
                } else {
                    Toast.makeText(PostServiceStationActivity.this,
                            "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }
    /**
     * Starts the cropper for the main image with a fixed 80:53 frame; with a null source the
     * cropper first lets the user choose an image. Clearing MoreImg here sends the crop result to
     * bitmap, not to imageStrings.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG. Bitmaps over 2,000,000 bytes are halved in each dimension
     * and saved at quality 40; smaller ones are saved full size at 80. For example, a 1200x800
     * ARGB_8888 bitmap (3,840,000 bytes) is sent as 600x400 at quality 40, while 700x600
     * (1,680,000 bytes) stays full size at 80. Base64.DEFAULT adds line breaks to the output.
     */
    public String getStringImage(Bitmap bmp) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if(bmp.getByteCount() > 2000000){
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2,bmp.getHeight() / 2,true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }else{
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);}


        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    // Handling the cropper result and the multi-image picker result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results for the main image and for each extra image share the cropper's request
        // code, so MoreImg, not the request code, tells them apart.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main image: shown in imageView, whose visibility the submit button checks, and
                // the extra-image button is revealed only from here on.
                if(!MoreImg){
                    try {
                        Uri resultUri = result.getUri();
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE); }

                    catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show(); }
                } else {
                    // Extra image: encoded at once and stored at imageIndex, which stops at
                    // mi_num. With three picks mi_num is 2: the crops fill slots 0, 1 and 2, and
                    // the index stays at 2, so any further crop overwrites slot 2. The toast
                    // reports the array length, not how many slots are filled.
                    try {
                        Uri resultUri = result.getUri();
                        String string = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
                        imageStrings[imageIndex] = string; if (imageIndex < mi_num) imageIndex++;
                        Toast.makeText(this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace(); }
                    catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();}
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imageStrings = new String[returnValue.size()];
            imageIndex = 0;
            for(int i = 0; i < returnValue.size(); i++){
                // Set to the same value on each pass: the last valid index of the new array.
                mi_num = returnValue.size()-1;
                String s = returnValue.get(i);

                try {
                    File file =  new File(s);
                    // Must be true before the crops return, so that each result is encoded into
                    // imageStrings instead of replacing the main bitmap.
                    MoreImg = true;
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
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
     * Checks the four text fields without stopping at the first failure, so every empty field
     * shows its error at once, and clears the error on fields that are filled. It also always
     * reads the session email and rebuilds both checkbox strings, even when validation fails.
     * Checkboxes are never required.
     */
    Boolean validate() {
        boolean valid = true;

        if (time72.getText().toString().isEmpty()) {
            time72.setError("Enter Time");
            valid = false;} else { time72.setError(null);  }
        if (time73.getText().toString().isEmpty()) {
            time73.setError("Enter Time");
            valid = false;} else {time73.setError(null);}

        if (holiday.getText().toString().isEmpty()) {
            holiday.setError("Enter holiday");
            valid = false; } else { holiday.setError(null); }
        if (description.getText().toString().isEmpty()) {
            description.setError("Enter description");
            valid = false; } else {description.setError(null);}

        SessionManager session = new SessionManager(getApplicationContext());
        email = session.getUserDetails().get("email");

        // Checkbox labels are joined in a fixed order with " | " after each one except engine.
        // With labels A, B and C checked on general, oil and engine, the result is "A | B | C";
        // without engine it is "A | B | ", keeping the trailing separator. General assigns instead
        // of appending, which gives the same result because it comes first.
        String available = "";
        if  (generalCheckBox.isChecked()) { available =  generalCheckBox.getText().toString() + " | "; }
        if (candbCheckBox.isChecked()) { available= available + candbCheckBox.getText().toString() + " | ";
        }
        if (tyerCheckBox.isChecked()) { available= available + tyerCheckBox.getText().toString() + " | ";
        }
        if (scratchCheckBox.isChecked()) { available= available + scratchCheckBox.getText().toString() + " | ";
        }
        if (partCheckBox.isChecked()) { available= available + partCheckBox.getText().toString() + " | ";
        }
        if (oilCheckBox.isChecked()) { available= available + oilCheckBox.getText().toString() + " | ";
        }
        if (lightCheckBox.isChecked()) { available= available + lightCheckBox.getText().toString() + " | ";
        }
        if (engineCheckBox.isChecked()) { available= available + engineCheckBox.getText().toString()  ;       }
        setAvailable(available);

        // Both boxes give "X | Y"; only two gives "X | "; only four gives "Y"; none gives "".
        String avail2 = "";
        if  (twoCheckBox.isChecked()) { avail2=  twoCheckBox.getText().toString() + " | "; }
        if (fourCheckBox.isChecked()) { avail2= avail2 + fourCheckBox.getText().toString() ;       }
        setAvail2(avail2);

        return valid;
    }
    /**
     * Posts a new listing to getMethod("40", "3") with a 30-second timeout and no retries, so a
     * timeout goes straight to the error listener. The form is only read when Volley builds the
     * body, so validate must have run first to set email, available and avail2.
     */
    public void station() {
        progressDialog = new ProgressDialog(PostServiceStationActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest request =  new StringRequest(com.android.volley.Request.Method.POST,ApiEndpoints.getMethod( "40",  "3"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clears the dialog reference after a reply arrives; the error path dismisses the
                // dialog but keeps the reference.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss(); } progressDialog = null;
                // Any reply that contains "success" anywhere counts as success. Other replies are
                // shown word for word in the toast.
                if (response.contains("success")) {
                    LayoutInflater li = getLayoutInflater();
                    View layout = li.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostServiceStationActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView sub = (TextView) layout.findViewById(R.id.msg);
                    // The thank-you text includes the end date from AppData, which is empty-valued
                    // only if AppData holds no date; for category "0" the date is not sent.
                    sub.setText(getText(R.string.thnknote31)+ " "+ AppData.getpostenddate()+ " "+ getText(R.string.thnknote32)+ " "+ getText(R.string.thnknote33));
                    // Okay closes the dialog and this screen, then calls finish on MainForm.fa2 as
                    // well.
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();
                        }
                    });
                    builder.show();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(PostServiceStationActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostServiceStationActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show(); }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Converting Bitmap to String
                String image1 = getStringImage(bitmap);

                String t = AppData.getposttitle().replace("'", "\'");
                String k = AppData.getpostowner().replace("'", "\'");
                String available =getAvailable().replace("'", "\'");
                String avail2 =getAvail2().replace("'", "\'");
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday1 = holiday.getText().toString().replace("'", "\'");
                String description1 = description.getText().toString().replace("'", "\'");
                String address = AppData.getpostAddress().replace("'", "\'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();

                // The extra images that loaded; if none were picked or loaded, the main image (as
                // it is at this call) is sent as the only extra image. The Base64 strings are
                // joined as "[a, b]", including the brackets and the ", " separators.
                String im = "";
                im = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));

                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                //Adding parameters
                params.put("title",  t);
                params.put("owner", k);
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("avail2", avail2);
                params.put("image",image1);
                params.put("time1",time1);
                params.put("time2",time2);
                params.put("description",description1);
                params.put("holidays",holiday1);
                params.put("address",address);
                params.put("contno",contno);
                params.put("location",location);
                // Category "0" sends amount "1.0" and empty dateadded, dateend and payid; any
                // other category sends the payment values stored in AppData.
                if (MainActivity.getcattype().equals("0") ){
                    params.put("amount",  "1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                    }

                // flag "1" is sent for create, edit and renew; deactivate sends "2". catnum is
                // sent with its trailing comma exactly as given.
                params.put("flag",  "1");
                params.put("catnum","40,");
                params.put("moreimage", im);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id",  AppData.getpostcity());

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue

        // The field queue is created once (in onCreate or the first request) and reused. On
        // API 19 and lower the Play Services security provider is installed first; if that fails,
        // the method returns without queuing the request.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostServiceStationActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(),
                                PostServiceStationActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            // If the TLS socket factory can't be built, a default HurlStack is used, so the queue
            // is still created and the request still goes out.
            HurlStack hurlStack ;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory()); }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack(); }
             catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();}

            requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this, (HttpStack) hurlStack);}
        else if (requestQueue == null) { requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this); }

        // Define the Volley request retry policy.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0,1.0f));
        // Add the volley post request to the request queue.
        requestQueue.add(request);
    }
    /**
     * Updates an existing listing through getMethod("40", "5"): the same fields as station plus
     * the AppData post id, but without moreimage, catnum or the location split. Queue setup,
     * timeout, retries and reply handling match station, including closing MainForm.fa2 on Okay.
     */
    public void stationrenewedit() {
        progressDialog = new ProgressDialog(PostServiceStationActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest request =  new StringRequest(com.android.volley.Request.Method.POST,ApiEndpoints.getMethod( "40",  "5"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }progressDialog = null;
                // Same rule as station: a reply containing "success" shows the thank-you dialog;
                // any other reply text is shown in the toast.
                if (response.contains("success")) {
                    LayoutInflater li = getLayoutInflater();
                    View layout = li.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostServiceStationActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView sub = (TextView) layout.findViewById(R.id.msg);
                    sub.setText(getText(R.string.thnknote31)+ " "+ AppData.getpostenddate()+ " "+ getText(R.string.thnknote32)+ " "+ getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();
                        }
                    });
                    builder.show();
                } else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(PostServiceStationActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostServiceStationActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show(); }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Converting Bitmap to String
                String image1 = getStringImage(bitmap);

                String t =AppData.getposttitle();
                String k =AppData.getpostowner();
                String available =getAvailable();
                String avail2 =getAvail2();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday1 = holiday.getText().toString();
                String description1 = description.getText().toString();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String location =AppData.getpostlocation() ;

                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                //Adding parameters
                params.put("id",AppData.getpostid());
                params.put("title",  t.replace("'", "\'"));
                params.put("owner", k.replace("'", "\'"));
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("avail2", avail2);
                params.put("image",image1);
                params.put("time1",time1);
                params.put("time2",time2);
                params.put("description",description1.replace("'", "\'"));
                params.put("holidays",holiday1.replace("'", "\'"));
                params.put("address",address.replace("'", "\'"));
                params.put("contno",contno);
                params.put("location",location);
                if (MainActivity.getcattype().equals("0") ){
                    params.put("amount",  "1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag",  "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id",  AppData.getpostcity());

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostServiceStationActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostServiceStationActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return; }
            HurlStack hurlStack ;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory()); }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack(); }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();}
            requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this, (HttpStack) hurlStack);}
        else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this);
        }

        // Define the Volley request retry policy.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0,1.0f));
        // Add the volley post request to the request queue.
        requestQueue.add(request);
    }
    /**
     * Renews a listing through getMethod("40", "4"), sending only the post id and payment fields.
     * It can run from onCreate before any view is bound, so neither its listeners nor its params
     * touch the form views. Okay finishes only this screen.
     */
    public void stationrenew() {
        progressDialog = new ProgressDialog(PostServiceStationActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest request =  new StringRequest(com.android.volley.Request.Method.POST,ApiEndpoints.getMethod( "40",  "4"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss(); }progressDialog = null;
                if (response.contains("success")) {
                    LayoutInflater li = getLayoutInflater();
                    View layout = li.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostServiceStationActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView sub = (TextView) layout.findViewById(R.id.msg);
                    sub.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.show();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(PostServiceStationActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostServiceStationActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show(); }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                // No form field is read here, so renewing needs only AppData: sha, post id and the
                // payment values.
                params.put("sha", AppData.getsha());
                //Adding parameters
                params.put("id", AppData.getpostid());

                if (MainActivity.getcattype().equals("0") ){
                    params.put("amount",  "1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag",  "1");

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostServiceStationActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostServiceStationActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return; }
            HurlStack hurlStack ;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory()); }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack(); }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();}
            requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this, (HttpStack) hurlStack);}
        else if (requestQueue == null) { requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this); }

        // Define the Volley request retry policy.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0,1.0f));
        // Add the volley post request to the request queue.
        requestQueue.add(request);}
    /**
     * Deactivates a listing through getMethod("40", "6") with the post id and flag "2". The
     * success dialog uses the alertboxda layout with no date text, and Okay finishes only this
     * screen. Like renew, it can run before the form views are bound.
     */
    public void stationda() {
        progressDialog = new ProgressDialog(PostServiceStationActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest request =  new StringRequest(com.android.volley.Request.Method.POST,ApiEndpoints.getMethod( "40",  "6"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss(); }progressDialog = null;
                if (response.contains("success")) {
                    LayoutInflater li = getLayoutInflater();
                    View layout = li.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostServiceStationActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();                        }
                    });
                    builder.show();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(PostServiceStationActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostServiceStationActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show(); }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                //Adding parameters
                params.put("id", AppData.getpostid());
                // "2" separates deactivation from the "1" sent by create, edit and renew.
                params.put("flag",  "2");

                //returning parameters
                return params;
            }
        };
        //Creating a Request Queue
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostServiceStationActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostServiceStationActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return; }
            HurlStack hurlStack ;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack(); }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();}
            requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this, (HttpStack) hurlStack);}
        else if (requestQueue == null) { requestQueue = Volley.newRequestQueue(PostServiceStationActivity.this); }

        // Define the Volley request retry policy.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0,1.0f));
        // Add the volley post request to the request queue.
        requestQueue.add(request);
    }

    /**
     * Stops the shared queue's dispatchers so no queued request is processed after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The static reference is cleared only if it still points to this instance, so a newer
        // instance created in the meantime stays reachable.
        if (postServicestation == this) {
            postServicestation = null;
        }
        super.onDestroy();
    }
}
