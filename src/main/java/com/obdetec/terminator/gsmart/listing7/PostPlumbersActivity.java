/*
 * Lets a user post, renew or deactivate a plumbing-services listing. It collects a form, one
 * cropped main photo and optional extra photos, and sends them in Volley POST requests. validate()
 * reads the checkboxes, times, holidays and description and stores them in AppData. The request
 * builders later read those values back from AppData, together with listing fields set elsewhere,
 * so validation must run before an upload. Photo results come back through onActivityResult, where
 * the multipleImages flag decides whether a crop fills the main bitmap or the next moreImages
 * slot. Each request method builds its own queue and shows a progress dialog that onPause and the
 * response callbacks clear.
 */
package com.obdetec.terminator.gsmart.listing7;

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
 * Also acts as the click listener for the two time fields. The photo buttons and the submit button
 * get their own anonymous listeners in onCreate.
 */
public class PostPlumbersActivity extends AppCompatActivity implements View.OnClickListener{

    private EditText desc, holidays;
    private TextView time1View, time2View;
    private ImageView imageView;
    private Button button, buttonChoose, buttonChoose2;
    private CheckBox plumbersCheck, blockDealersCheck, handShowerCheck, bathFittingCheck, contractorsCheck,
            residentialCheck, waterCheck, industrialCheck, ccpCheck, commercialCheck;
    /**
     * These hold a snapshot of the form taken by validate(). avail joins the checked labels with "
     * | ". email is read from the session inside validate(), so it stays null until validate() has
     * run at least once.
     */
    private String time1Text,time2Text, holidaysText, descriptionText, avail, email;

    private int PICK_IMAGE_REQUEST =1;
    /**
     * Main photo shown in imageView. Only a successful single-image crop sets it. Each request's
     * getParams encodes it again when the parameters are built.
     */
    private Bitmap bitmap;

    private Calendar time1Calendar,time2Calendar;
    /**
     * Starting hour and minute for whichever time picker opens next. Both pickers share these
     * fields, and each click overwrites them with the current time.
     */
    private int hours, minutes;
    /**
     * At most one dialog is tracked at a time. It is null when nothing is showing, and the
     * response handlers and onPause check for null before dismissing.
     */
    ProgressDialog progressDialog;
    static PostPlumbersActivity postPlumbers;
    /**
     * Base64 JPEGs of the extra photos, with one slot for each path the picker returned. A slot
     * stays null until the crop for it comes back.
     */
    private String [] moreImages;
    /**
     * Routes crop results in onActivityResult. When false, the next crop becomes the main bitmap;
     * when true, it fills the next moreImages slot. showFileChooser resets it to false, and the
     * multi-photo picker sets it to true.
     */
    private boolean multipleImages = false;
    /**
     * imageIndex is the moreImages slot the next extra crop fills. lastImageIndex is the last
     * valid slot: with 3 picked paths it is 2, so crops fill slots 0, 1 and 2.
     */
    private int imageIndex = 0, lastImageIndex;

    @Override
    public void onCreate(Bundle SaveddInstanceState){
        super.onCreate(SaveddInstanceState);
        setContentView(R.layout.activity_postplumbers);

        // A "renew" or "deactive" extra sends that request at once, before the form views are
        // bound. Any other value, or no extra, leaves the activity as a blank form for a new post.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            String ref = extras.getString("renew");
            if(ref!=null && ref.equals("renew")){
                plumbersrenew();
            }else if(ref!= null && ref.equals("deactive")){
                plumbersda();
            }
        }

        plumbersCheck = findViewById(R.id.Plumbers);
        blockDealersCheck = findViewById(R.id.Plumberblockdealers);
        handShowerCheck = findViewById(R.id.plumbHandshower);
        bathFittingCheck = findViewById(R.id.plumbBathfitting);
        contractorsCheck = findViewById(R.id.plumContractors);
        residentialCheck = findViewById(R.id.plumResidential);
        waterCheck = findViewById(R.id.plumWater);
        industrialCheck = findViewById(R.id.plumIndustrial);
        ccpCheck = findViewById(R.id.plumCCP);
        commercialCheck = findViewById(R.id.plumCommercial);

        holidays = findViewById(R.id.plumberHolidays);
        desc = findViewById(R.id.plumberDescription);
        time1View = findViewById(R.id.plumberTime1);
        time2View= findViewById(R.id.plumberTime2);

        time1View.setOnClickListener(this);
        time2View.setOnClickListener(this);

        button =findViewById(R.id.plumberSubmit);

        buttonChoose = findViewById(R.id.plumberImageupload);
        imageView = findViewById(R.id.plumberImageView4);

        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // Holds the most recently created instance for getPostPlumbers(), until it is destroyed. A
        // later onCreate replaces it.
        postPlumbers = this;
        buttonChoose2 = findViewById(R.id.plumberImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is matched in onActivityResult to receive the picked paths; 5
                // is passed to Pix as the selection count.
                Pix.start(PostPlumbersActivity.this, 100, 5);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: network first, then form validation, then the main
                // photo. imageView becomes visible only after a main crop loads, so a visible
                // image guarantees bitmap is set before getParams encodes it.
                if (ApiEndpoints.isNetworkStatusAvialable(PostPlumbersActivity.this)){
                    if(validate()){
                        if (imageView.getVisibility() == View.VISIBLE){
                            // Category type "0" uploads straight away. Any other type records the
                            // payment category and a type label, so type "2" becomes "type2", and
                            // opens PaymentActivity instead of uploading here.
                            if(MainActivity.getcattype().equals("0")){
                                uploadplumbers();
                            }else {
                                MainActivity.setpaycat("Plumbers");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostPlumbersActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        }else {
                            // When there is no main photo, the user is told so and the
                            // single-image cropper opens right away.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            Toast toast = new Toast(PostPlumbersActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    Toast toast = new Toast(PostPlumbersActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Runs after all listeners are set. It passes the same category code "62" that selects
        // every endpoint below and that the upload sends as catnum.
        MainActivity.fa.getCatType("62");
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 9921 is handled here. If the first permission is granted, the
        // multi-photo picker opens again with the same arguments as the button; otherwise a toast
        // asks for approval.
        if (requestCode == 9921) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Pix.start(this, 100, 5);
            } else {
                Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens the cropper for the main photo with a fixed 80:53 frame. Clearing multipleImages first
     * makes the crop result load into bitmap, even if an earlier multi-photo pick left the flag
     * set.
     */
    private void showFileChooser() {
        multipleImages = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Returns the image as Base64 text of a JPEG. Bitmaps over 2,000,000 bytes are halved in each
     * dimension and saved at quality 40; smaller ones are saved at quality 80 with their size
     * unchanged.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // With 4 bytes per pixel (ARGB_8888), a 1000x800 bitmap is 3,200,000 bytes, so it is sent
        // as a 500x400 JPEG at quality 40. A 700x600 bitmap is 1,680,000 bytes, so it stays full
        // size at quality 80.
        if(bmp.getByteCount()>2000000){
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/2, bmp.getHeight()/2, true);
            scaled.compress(Bitmap.CompressFormat.JPEG,40,baos);
        }else{
            bmp.compress(Bitmap.CompressFormat.JPEG,80,baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps its output with line breaks, and the server receives the text in
        // that form.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every cropper launch returns here: both the main photo and each extra photo. Which
        // branch runs depends only on multipleImages, not on the aspect ratio the crop used.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!multipleImages) {
                    try {
                        // The bitmap is set and the image is shown only after a successful load. A
                        // failed load leaves any earlier photo in place, so the submit check still
                        // matches the bitmap.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-photos button appears only once a main photo exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else{
                    try {
                        // Stores the encoded crop in the current slot. The index moves forward
                        // only while it is below lastImageIndex, so any further result after the
                        // last slot overwrites that slot. With no moreImages array, the
                        // NullPointerException is caught and the crop is dropped.
                        moreImages[imageIndex] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        if(imageIndex<lastImageIndex){
                            imageIndex +=1;
                        }
                        // The count shown is the array length (the number of picked paths), not
                        // the number of slots filled so far.
                        Toast.makeText(this, moreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // result.getError() describes why the crop failed. A cancelled crop matches
                // neither branch, so nothing happens and its slot stays null.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> pmultipleImages = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            moreImages = new String[pmultipleImages.size()];
            // a new selection fills the new array from the start
            imageIndex = 0;
            for (int i = 0; i<pmultipleImages.size();i++) {
                // Recomputed on every pass with the same value: the last valid slot of the new
                // array, for example 4 when five paths come back.
                lastImageIndex = pmultipleImages.size()-1;
                final String images = pmultipleImages.get(i);
                try {
                    File image = new File(images);
                    // Set before any crop screen opens, so every crop result that follows goes to
                    // the extra-photos branch.
                    multipleImages = true;
                    // Opens one crop screen for each path within a single loop, using a 40:53
                    // frame instead of the main photo's 80:53. Each finished crop returns through
                    // the crop branch above, and slots are filled in the order the results arrive.
                    CropImage.activity(Uri.fromFile(new File(image.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(this);
                }catch (NullPointerException e){e.printStackTrace();}
            }
            Toast.makeText(this,pmultipleImages.size() +" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gives other code the activity instance that onCreate stored. It is null after that instance
     * is destroyed.
     */
    public static PostPlumbersActivity getPostPlumbers() {
        return postPlumbers;
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points to this instance. Destroying an older
        // instance therefore leaves a newer instance's reference in place.
        if (postPlumbers == this) {
            postPlumbers = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // Each time field opens a picker that starts at the current time rather than at the value
        // already shown, and overwrites the field with the chosen time.
        if (v == time1View) {

            // Process to get Current Time
            time1Calendar = Calendar.getInstance();
            hours = time1Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time1Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Written in 24-hour form whatever the dialog's display mode, so 2:05
                            // PM becomes "14:05". validate() copies this text into AppData.
                            time1View.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (v == time2View) {

            // Process to get Current Time
            time2Calendar = Calendar.getInstance();
            hours = time2Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time2Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            time2View.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Returns false if any of the two times, the holidays or the description is missing. Every
     * field is checked so all errors appear together, and each valid value is saved to AppData for
     * the requests to read. Checkboxes are never required, so avail may be empty.
     */
    boolean validate(){

        boolean valid = true;
        avail = "";

        // Labels are added in checkbox order, each followed by " | ". With Plumbers and Water
        // checked, avail is "Plumbers | Water | " (using each checkbox's own text), keeping the
        // trailing separator.
        if(plumbersCheck.isChecked()){
            avail = avail + plumbersCheck.getText().toString()+" | ";
        }

        if(blockDealersCheck.isChecked()){
            avail = avail + blockDealersCheck.getText().toString()+" | ";
        }

        if(handShowerCheck.isChecked()){
            avail = avail + handShowerCheck.getText().toString()+" | ";
        }

        if(bathFittingCheck.isChecked()){
            avail = avail + bathFittingCheck.getText().toString()+" | ";
        }

        if(contractorsCheck.isChecked()){
            avail = avail + contractorsCheck.getText().toString()+" | ";
        }

        if(residentialCheck.isChecked()){
            avail = avail + residentialCheck.getText().toString()+" | ";
        }

        if(waterCheck.isChecked()){
            avail = avail + waterCheck.getText().toString()+" | ";
        }

        if(industrialCheck.isChecked()){
            avail = avail + industrialCheck.getText().toString()+" | ";
        }

        if(ccpCheck.isChecked()){
            avail = avail + ccpCheck.getText().toString()+" | ";
        }

        if(commercialCheck.isChecked()){
            // The last label gets no separator, so a list that includes Commercial ends with that
            // label. Without it, the list ends with " | ".
            avail = avail + commercialCheck.getText().toString();
        }
        // Saved whether or not the form passes, so AppData always holds the checkbox state from
        // the latest submit attempt.
        AppData.setpostPlumbersAvail(avail);

        time1Text = time1View.getText().toString();
        time2Text = time2View.getText().toString();
        holidaysText = holidays.getText().toString();
        descriptionText = desc.getText().toString();

        if(time1Text.isEmpty()){
            time1View.setError("Please select time");
            valid = false;
        }else{
            time1View.setError(null);
            AppData.setpostTime1(time1Text);
        }
        if(time2Text.isEmpty()){
            time2View.setError("Please select time");
            valid = false;
        }else{
            time2View.setError(null);
            AppData.setpostTime2(time2Text);
        }
        if(holidaysText.isEmpty()){
            holidays.setError("Please Enter Holiday");
            valid = false;
        }else{
            holidays.setError(null);
            AppData.setpostPlumbersHolidays(holidaysText);
        }
        // The description must be at least 10 characters. Nine characters fail and are not saved,
        // so AppData keeps whatever description it held before.
        if(descriptionText.isEmpty() || descriptionText .length()<10){
            desc.setError("Please Enter Description");
            valid=false;
        }else{
            desc.setError(null);
            AppData.setpostDescription(descriptionText);
        }

        SessionManager session = new SessionManager(getApplicationContext());

        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        // The email is read from the session on every validation and sent as "email" by the upload
        // and the renew-edit requests.
        email = user.get("email");

        return valid;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here means no dialog stays up after the activity is paused. Setting the field
        // to null means a response that arrives later skips the dismiss.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Sends a new listing: the form values, the main photo and the extra photos. Run it only after
     * validate() has returned true and bitmap is set, because getParams reads both from AppData
     * and from this activity.
     */
    public void uploadplumbers() {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The endpoint is looked up with the category code "62" and the selector "3". The
        // renew-edit, renew and deactivate requests use "5", "4" and "6".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("62", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        // Success is decided by a substring match on the body, so any reply
                        // containing "success" counts as success.
                        if(s.contains("success")){

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPlumbersActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView text = layout.findViewById(R.id.msg);
                            // The message includes AppData's end date, which is whatever was
                            // stored there for a paid post. For category type "0" the request
                            // sends an empty "dateend", but this text still reads AppData.
                            text.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Closes this screen and also the activity held in
                                    // MainForm.fa2, so Okay leaves both screens.
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            // Any other reply body is shown to the user exactly as the server
                            // returned it.
                            text.setText(s);

                            Toast toast = new Toast(PostPlumbersActivity.this);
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
                        // Covers timeouts and connection failures as well as HTTP errors. With no
                        // retries allowed, this runs after the first failed attempt.
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);

                        Toast toast = new Toast(PostPlumbersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so the photos are encoded at
                // send time, from whatever bitmap and moreImages hold at that moment.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'","'");
                String owner = AppData.getpostowner().replace("'","'");
                String available = AppData.getpostPlumbersAvail();
                String area = AppData.getpostarea();
                String time1 = AppData.getpostTime1();
                String time2 = AppData.getpostTime2();
                String holidays = AppData.getpostPlumbersHolidays().replace("'","'");
                String descriptions = AppData.getpostDescription().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String contno = AppData.getpostContno();

                String morepic;
                // The extra images that loaded; if none were picked or loaded, the main image is
                // encoded a second time (on each send), so the server always gets at least one
                // entry. Entries are joined as "[a, b]". Base64.DEFAULT output holds line breaks
                // but no commas, so ", " still separates entries.
                morepic = BasePostActivity.moreImages(moreImages, getStringImage(bitmap));

                //Creating parameters
                Map<String,String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // A Hashtable throws NullPointerException on a null value, so email and every
                // AppData getter used here must return non-null text before the request is sent.
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("desc", descriptions);
                params.put("available", available);
                params.put("address", address);
                params.put("contactno", contno);
                params.put("timem1", time1);
                params.put("timem2", time2);
                params.put("holidays", holidays);
                // Free posts (type "0") send the fixed amount "1.0" and blank date and payment
                // fields. Paid posts send the values stored in AppData.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");
                // The category code is sent with a trailing comma.
                params.put("catnum","62,");
                params.put("moreimage", morepic);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue;
        // Only devices at or below KitKat get the security-provider update and the custom TLS
        // socket factory. Newer devices use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // If Google Play services cannot update the provider, the request is abandoned:
                // the dialog is dismissed and nothing is sent.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show dialog to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // The repairable case first shows the Play services error notification, then stops
                // the same way the unavailable case does.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack = null;
            try {
                // If the TLS socket factory cannot be created, the plain HurlStack is used, so the
                // request is still sent over the default sockets.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            // In case newer phones
            requestQueue = Volley.newRequestQueue(this);
        }
        // A 30,000 ms timeout with 0 retries, so a slow upload fails once instead of being posted
        // again.
        int mMaxDuration = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(mMaxDuration, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        // The request is added only after the queue has been passed to
        // VolleySingleton.stopWhenFinished.
        requestQueue.add(stringRequest);
    }

    /**
     * Edits an existing listing. It sends the same form fields and main photo as the upload, plus
     * the listing id, but no catnum and no extra photos. Like the upload, it depends on validate()
     * having filled AppData and email, and on bitmap being set.
     */
    public void plumbersrenewedit(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("62", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        if(s.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPlumbersActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView text = layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(s);

                            Toast toast = new Toast(PostPlumbersActivity.this);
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
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostPlumbersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'","'");
                String owner = AppData.getpostowner().replace("'","'");
                String available = AppData.getpostPlumbersAvail();
                String area = AppData.getpostarea();
                String time1 = AppData.getpostTime1();
                String time2 = AppData.getpostTime2();
                String holidays = AppData.getpostPlumbersHolidays().replace("'","'");
                String descriptions = AppData.getpostDescription().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String contno = AppData.getpostContno();

                //Creating parameters
                Map<String,String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // The id of the existing listing, read from AppData, tells the server which post
                // to change.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("desc", descriptions);
                params.put("available", available);
                params.put("address", address);
                params.put("contactno", contno);
                params.put("timem1", time1);
                params.put("timem2", time2);
                params.put("holidays", holidays);
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show dialog to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            // In case newer phones
            requestQueue = Volley.newRequestQueue(this);
        }

        int mMaxDuration = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(mMaxDuration, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Renews the listing named by AppData's post id. It sends only the id, the payment fields and
     * flag "1", so no form values or photos are needed. onCreate calls it when the "renew" extra
     * is present.
     */
    public void plumbersrenew(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("62", "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        if(s.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPlumbersActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView text = layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Unlike the upload and the edit, Okay here closes only this
                                    // activity.
                                    finish();
                                }
                            });
                            builder.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(s);

                            Toast toast = new Toast(PostPlumbersActivity.this);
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
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostPlumbersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String,String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // Renewal sends the same payment fields as a new post: fixed values for type "0",
                // and AppData's stored amount, dates and payment id otherwise.
                params.put("id", AppData.getpostid());
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show dialog to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            // In case newer phones
            requestQueue = Volley.newRequestQueue(this);
        }
        int mMaxDuration = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(mMaxDuration, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates the listing named by AppData's post id. onCreate calls it when the "deactive"
     * extra is present, before the form is set up.
     */
    public void plumbersda(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("62", "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        if(s.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            // Uses its own layout, with no message text filled in, so the dialog
                            // shows only that layout's content.
                            View layout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPlumbersActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(s);

                            Toast toast = new Toast(PostPlumbersActivity.this);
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
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        //Showing toast
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostPlumbersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String,String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Flag "2" goes with deactivation; every other request here sends "1". Only the
                // session hash, the listing id and this flag are sent.
                params.put("flag","2");

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show dialog to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            // In case newer phones
            requestQueue = Volley.newRequestQueue(this);
        }
        int mMaxDuration = (int) TimeUnit.SECONDS.toMillis(30);
        // Same 30-second, no-retry policy as the other requests, so a failed deactivation is
        // reported once and not repeated.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(mMaxDuration, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }
}
