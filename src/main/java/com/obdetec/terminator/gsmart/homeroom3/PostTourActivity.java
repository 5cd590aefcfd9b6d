/*
 * Drives the form for posting a tours-and-travels listing: thirteen service checkboxes, start and
 * end times, holiday and description text, one cropped main image and an optional batch of up to
 * five more cropped images. Submitting validates the form and stores the checked labels in the
 * static tour string. It then either posts through tour() or, when MainActivity.getcattype() is
 * not "0", records payment labels and opens PaymentActivity. When launched with the "renew" or
 * "deactive" extra, onCreate first fires tourrenew() or tourda(), and every request method shows
 * the shared progressDialog, builds a form POST from AppData statics and on-screen fields,
 * disables retries and queues it through addAndRelease. All crop results come back through
 * onActivityResult, where MoreImg decides whether a result replaces the main bitmap or fills the
 * next slot of encodedImages.
 */
package com.obdetec.terminator.gsmart.homeroom3;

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
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener only for the two time fields; the image, batch and submit buttons
 * get their own anonymous listeners in onCreate.
 */
public class PostTourActivity extends AppCompatActivity implements View.OnClickListener{
    static PostTourActivity postTours,postTour;
    /**
     * Holds the checkbox labels joined by validate() and read back through getTour() inside the
     * getParams of tour() and tourrenewedit(). Being static, it keeps the last joined value beyond
     * this instance until the next validate() call.
     */
    private static String tour;
    /**
     * Bound in onCreate in this numeric order, which is also the order validate() joins their
     * labels in.
     */
    private CheckBox tour1, tour2, tour3, tour4, tour5, tour6, tour7, tour8, tour9, tour10, tour11, tour12,tour13;
    private ImageView imageView;
    private Button buttonChoose,buttonChoose2,buttonsubmit;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * The latest main-image crop, replaced only by a crop result that arrives while MoreImg is
     * false. getStringImage re-encodes it each time a request body is built, so a later crop
     * changes what is sent.
     */
    private Bitmap bitmap;
    /**
     * Shared by all four request methods: each replaces it with a new dialog, success listeners
     * dismiss it and set it to null, while error listeners and the Play Services failure paths
     * only dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate and stopped in onDestroy. The request methods declare their own local
     * queue of the same name, so no request in this class is added to this one.
     */
    private RequestQueue requestQueue;
    /**
     * Filled by the time pickers in onClick with zero-padded 24-hour "HH:mm" text and sent as
     * time1 and time2; validate() only requires them to be non-empty.
     */
    private  TextView time72, time73;
    /**
     * Read only to seed each picker with the current hour and minute; nothing else uses them
     * afterwards.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * Shared by both pickers as scratch values for the initial time, overwritten on every
     * time-field click.
     */
    private int hours, minutes;
    private EditText holiday,description;
    /**
     * Set only inside validate(), from the session's "email" entry, so the getParams of tour() and
     * tourrenewedit() see it only after validate() has run.
     */
    private String email;
    /**
     * One Base64 JPEG slot for each image picked in the multi-picker, in crop-result order. It
     * stays null until that picker returns. Without a loaded slot, tour() sends the main image
     * alone in its place.
     */
    private String[]  encodedImages;
    /**
     * Last usable index of encodedImages, equal to the batch size minus one. It caps
     * currentImageIndex so that further crop results overwrite the final slot instead of running
     * past the array. With three picked images it is 2, and crops fill slots 0, 1 and 2.
     */
    private int maxImageIndex;
    /**
     * Routes crop results in onActivityResult: showFileChooser() clears it so the next crop
     * becomes the main image, and the batch picker result sets it so the following crops fill
     * encodedImages. It stays set until showFileChooser() runs again.
     */
    private boolean MoreImg=false;
    /**
     * Slot that the next batch crop fills; reset to 0 whenever a new batch arrives from the
     * picker.
     */
    private int currentImageIndex = 0;

    public static String getTour() {
        return tour;
    }

    /**
     * Called by validate() with the joined checkbox labels, overwriting any earlier value.
     */
    public static void setTour(String tour) {
        PostTourActivity.tour = tour;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_tours);
        // Extras of the launching intent; without any, the screen opens as a plain form.
        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            String renew = bundle.getString("renew");
            // "renew" fires tourrenew() and "deactive" fires tourda(); any other value or a
            // missing extra starts nothing. These requests begin before the form views are bound.
            // That works because their getParams read only AppData and their listeners use no form
            // field, and Volley delivers callbacks on the main thread only after onCreate has
            // returned.
            if(renew != null && renew.equals("renew")){
                tourrenew();
            }else if(renew != null && renew.equals("deactive")){
                tourda();

            }
        }

        // The labels of these boxes become the request's available field, joined in this order by
        // validate().
        tour1 = (CheckBox) findViewById(R.id.domestic);
        tour2 = (CheckBox) findViewById(R.id.international);
        tour3 = (CheckBox) findViewById(R.id.customizedtour);
        tour4 = (CheckBox) findViewById(R.id.hotelieragent);
        tour5 = (CheckBox) findViewById(R.id.hotelsResorts);
        tour6 = (CheckBox) findViewById(R.id.b2b);
        tour7 = (CheckBox) findViewById(R.id.b2c);
        tour8 = (CheckBox) findViewById(R.id.carRentals);
        tour9 = (CheckBox) findViewById(R.id.volvoServices);
        tour10 = (CheckBox) findViewById(R.id.airlineandRail);
        tour11 = (CheckBox) findViewById(R.id.mice);
        tour12 = (CheckBox) findViewById(R.id.SpecialInterestTours);
        tour13 = (CheckBox) findViewById(R.id.Adventuretours);


        requestQueue = Volley.newRequestQueue(this);
        // a renew or deactivate request above already holds its shown dialog here
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Both time fields send clicks to this activity's onClick, which opens a picker for the
        // one tapped.
        time72 = (TextView) findViewById(R.id.toursTime1);
        time73 = (TextView) findViewById(R.id.toursTime2);
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);
        holiday = (EditText) findViewById(R.id.toursHoliday);
        description = (EditText) findViewById(R.id.toursDiscription);
        buttonChoose = (Button) findViewById(R.id.toursImageupload);
        buttonChoose2 = (Button) findViewById(R.id.toursImageupload2);
        // Made visible when a main image is cropped. It opens the multi-picker under request code
        // 100 with a limit of noOfImages, and the result is handled by the requestCode 100 branch
        // of onActivityResult.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int noOfImages = 5;

                Pix.start(PostTourActivity.this,
                        100,
                        noOfImages);
            }
        });
        imageView = (ImageView) findViewById(R.id.toursImageView4);
        // Lets the user replace the main image at any time; the new crop overwrites bitmap.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        buttonsubmit = (Button)findViewById(R.id.toursSubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The network check comes first, so with no connection the form is not validated
                // and only the no-network toast appears.
                if (ApiEndpoints.isNetworkStatusAvialable (PostTourActivity.this)) {
                    // validate() marks every empty field and also stores the email and the joined
                    // checkbox labels, even when it returns false.
                    if (validate()) {
                        // imageView's visibility is the only proof checked that a main image
                        // exists; bitmap itself is not tested here.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // A category type of "0" posts the listing right away. Any other value
                            // stores the payment category and a type label, then opens
                            // PaymentActivity instead of posting here; for a type of "2" the
                            // stored label is "type2".
                            if (MainActivity.getcattype().equals("0")) {
                                tour();
                            } else {
                                MainActivity.setpaycat("Tours and Travels");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent i = new Intent(PostTourActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        } else {
                            // No main image yet: a toast asks for one and the cropper opens
                            // straight away, so the user can submit again once the crop returns.
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                            textView.setText(getResources().getString(R.string.chimg));
                            Toast toast = new Toast(PostTourActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(custome_layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // No-network path; the form keeps its contents.
                    LayoutInflater inflater = getLayoutInflater();
                    View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                    textView.setText(R.string.nonet);
                    Toast toast = new Toast(PostTourActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(custome_layout);
                    toast.show();
                }
            }
        });
        // fetch the category type for category 66
        MainActivity.fa.getCatType("66");
    }

    /**
     * Only request code 9921 is handled. When the first permission was granted, the multi-picker
     * reopens with the same code 100 and limit 5 as the batch button, and an empty or denied
     * result shows a toast instead. Any other request code is ignored.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch(requestCode){
            case 9921:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Pix.start(this, 100, 5);
                }else
                {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /**
     * Clears MoreImg before launching the cropper, so its result is routed to the main-image
     * branch. The main crop is locked to an 80:53 frame, while batch crops use 40:53.
     */
    private void showFileChooser() {
        MoreImg=false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(PostTourActivity.this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG text. A bitmap whose pixel memory exceeds 2,000,000 bytes is
     * halved in each dimension and compressed at quality 40; a smaller one stays full size at
     * quality 80. At 4 bytes a pixel, 1000x800 takes 3,200,000 bytes and becomes a 500x400 JPEG at
     * 40, while 700x700 takes 1,960,000 bytes and stays full size at 80.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            // Integer division rounds odd sizes down, so a width of 1001 scales to 500; the scaled
            // copy holds about a quarter of the pixels.
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            scaled.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT breaks the output into lines, so the text carries newline characters into
        // the request fields.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
    /**
     * Handles crop results, whose MoreImg value decides where the image goes, and the multi-picker
     * result under code 100, which starts one crop per picked image. A cancelled crop or picker
     * matches no inner branch and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the crop screen
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main-image path: the decoded crop replaces bitmap, and showing imageView is what
                // lets submit proceed.
                if(!MoreImg) {

                    try {
                        Uri resultUri = result.getUri();
                        // The full-size crop is decoded from the result URI; any scaling happens
                        // only later, in getStringImage.
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        bitmap = bmp;

                        imageView.setImageBitmap(bitmap);

                        // These two calls are the only place in this class that makes either view
                        // visible.
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        // On a failed decode, bitmap and both views keep their earlier state, so a
                        // previous main image, if any, is still the one sent.
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else{

                    // Batch path: each crop result is encoded at once and stored in the slot
                    // currentImageIndex points to, so slots fill in the order the crop results
                    // arrive.
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                        encodedImages[currentImageIndex] = getStringImage(bmp);
                        // Advances to the next slot but never past maxImageIndex. With two picked
                        // images, the first crop fills slot 0 and moves to 1; the second fills
                        // slot 1 and the index stays at 1.
                        if (currentImageIndex < maxImageIndex) {
                            currentImageIndex++;
                        }

                        // Reports the batch size, not how many crops are done: with three picked
                        // images every crop result shows "3 Images are Selected".
                        String resultLength = encodedImages.length + " Images are Selected";
                        Toast.makeText(this, resultLength, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure shows the error's text; the main image and the batch slots stay
                // as they were.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        }else if(resultCode == RESULT_OK && requestCode == 100){
            // The picked entries are file paths, turned into file URIs below.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            encodedImages = new String[returnValue.size()];
            currentImageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Assigned on each pass with the same value, the picked count minus one.
                maxImageIndex = returnValue.size() - 1;
                String path=returnValue.get(i);
                try {
                    File imgFile = new  File(path);
                    // Set before each launch so that every crop result of this batch goes to the
                    // encodedImages branch.
                    MoreImg=true;
                    // Each picked path gets its own crop screen with a 40:53 frame. All crop
                    // screens are started in this loop, and each returns separately to
                    // onActivityResult.
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(PostTourActivity.this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
            // Shown as soon as all crop screens have been started, before any crop has finished.
            String resultLength = returnValue.size() + " Images are Selected. Now Please Crop Each Image";
            Toast.makeText(this, resultLength, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Opens a picker seeded with the current time for whichever time field was tapped. The picker
     * shows a 12-hour clock, but the field receives zero-padded 24-hour text, so 2:05 PM is
     * written as "14:05" and 9:30 AM as "09:30".
     */
    @Override public void onClick(View view) {
        if (view == time72) {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (view == time73) {
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }
    public static PostTourActivity getPostTour() {
        return postTour;
    }
    /**
     * Checks all four text fields without stopping at the first empty one, so every empty field
     * gets its error at once and filled fields lose stale errors. Whatever the result, it also
     * refreshes email from the session and the static tour labels; no checkbox is required.
     */
    Boolean validate(){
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
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        // Reads a new SessionManager's user details on each call; the value is sent as the email
        // field by tour() and tourrenewedit().
        email = sessionManager.getUserDetails().get("email");
        // Joins checked labels with " | " after a leading space. With only boxes 1 and 7 checked,
        // labelled A and G, the text is " A | G | "; with only box 13 checked, labelled M, it is "
        // M"; with none checked it stays a single space.
        String typess = " ";
        if (tour1.isChecked()) {
            typess = " " + tour1.getText().toString() + " | ";
        }
        if (tour2.isChecked()) {
            typess += tour2.getText().toString() + " | ";
        }
        if (tour3.isChecked()) {
            typess += tour3.getText().toString() + " | ";
        }
        if (tour4.isChecked()) {
            typess += tour4.getText().toString() + " | ";
        }
        if (tour5.isChecked()) {
            typess += tour5.getText().toString() + " | ";
        }
        if (tour6.isChecked()) {
            typess += tour6.getText().toString() + " | ";
        }
        if (tour7.isChecked()) {
            typess += tour7.getText().toString() + " | ";
        }
        if (tour8.isChecked()) {
            typess += tour8.getText().toString() + " | ";
        }
        if (tour9.isChecked()) {
            typess += tour9.getText().toString() + " | ";
        }
        if (tour10.isChecked()) {
            typess += tour10.getText().toString() + " | ";
        }
        if (tour11.isChecked()) {
            typess += tour11.getText().toString() + " | ";
        }
        if (tour12.isChecked()) {
            typess += tour12.getText().toString() + " | ";
        }
        // The last box adds no separator, so the result ends with " | " unless box 13 is checked.
        if (tour13.isChecked()) {
            typess += tour13.getText().toString();
        }
        // Stored statically for the getParams of tour() and tourrenewedit() to read through
        // getTour().
        setTour(typess);
        return valid;
    }
    /**
     * Posts a new listing to the endpoint built from "66" and "3", with the main image, the batch
     * images and the form fields. In this class only the submit button calls it, after validate()
     * has filled email and the tour labels.
     */
    public void tour(){
        // A fresh dialog replaces whatever progressDialog held, including one left by an earlier
        // request.
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        String URL = ApiEndpoints.getMethod ("66","3");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override public void onResponse(String response) {
                        // The dialog is dismissed only if still showing, then dropped so the next
                        // request starts with a new one.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Any body containing "success" counts as success. Any other body is shown
                        // verbatim in the toast, and the form stays open for another try.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                            textView.setText("Your Advertisement Added!");
                            Toast toast = new Toast(PostTourActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(custome_layout);
                            toast.show();
                            finish();
                            MainForm.fa2.finish();
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTourActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(custome_layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // On a network or server error the dialog is dismissed but the reference is
                    // kept; the form stays filled so the user can submit again.
                    @Override public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostTourActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(custome_layout);
                        toast.show();
                    }
                }) {
            // Volley calls this when it builds the request body after the request is queued, so
            // field values are read then, not at the tap.
            @Override protected Map<String, String> getParams() throws AuthFailureError {
                // The main image is encoded here and again for the moreimage field below.
                String image = getStringImage(bitmap);
                String title=AppData.getposttitle().replace("'","\'");
                String owner=AppData.getpostowner().replace("'","\'");
                String availableTour=getTour();
                String area=AppData.getpostarea();
                String time8=time72.getText().toString();
                String time9=time73.getText().toString();
                String holk=holiday.getText().toString().replace("'","\'");
                String desc=description.getText().toString().replace("'","\'");
                String address=AppData.getpostAddress().replace("'","\'");
                String contno=AppData.getpostContno();
                String locat=AppData.getpostlocation();

                // Slots are joined as "[a, b]" with a comma and space, and a slot not yet cropped
                // is left out. With no image of a batch loaded, the main image is sent as a
                // one-element batch, encoded afresh on each submit.
                String moreimagesai;
                moreimagesai = BasePostActivity.moreImages(encodedImages, PostTourActivity.this.getStringImage(PostTourActivity.this.bitmap));
                // Hashtable rejects null keys and values, so every getter and field read here must
                // give non-null text; a null value makes put throw NullPointerException while the
                // body is built.
                Map<String, String> params = new Hashtable();
                params.put("sha", AppData.getsha());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area",area);
                params.put("email",email);
                params.put("available",availableTour);
                params.put("image", image);
                params.put("time1", time8);
                params.put("time2", time9);
                params.put("description", desc);
                params.put("holidays", holk);
                params.put("address",address);
                params.put("contno",contno);
                params.put("location",locat);
                params.put("catnum", "66");
                // A category type of "0" sends a fixed amount of "1.0" with empty dates and
                // payment id. Any other type sends the amount, start and end dates and payment id
                // held in AppData.
                if (MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                // tour(), tourrenew() and tourrenewedit() all send flag "1"; tourda() sends "2".
                params.put("flag", "1");
                params.put("moreimage",moreimagesai);
                //State and City
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };
        // A local queue that hides the field of the same name. Each request gets a new queue,
        // which addAndRelease hands to VolleySingleton.stopWhenFinished.
        RequestQueue requestQueue;
        // On API 19 or lower, the security provider is first updated through Google Play services
        // and the request uses a HurlStack built on TLSSocketFactory; newer devices use Volley's
        // default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // The request is never queued on this path, so the dialog is dismissed here;
                // progressDialog keeps its reference.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play Services is not available and the problem is not easily
                // resolvable.
                progressDialog.dismiss();
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                // If the TLS factory cannot be built, a plain HurlStack is used and the request
                // still goes out.
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, stack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        //avoid sending mutiple times the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy set just above allows one attempt with a 30,000 ms timeout and 0
        // retries, so a timeout reaches the error listener instead of sending the body a second
        // time.
        addAndRelease(requestQueue, stringRequest);
    }
    /**
     * Sends the edited listing to the endpoint built from "66" and "5": the same fields as tour()
     * plus the post id from AppData, but no moreimage field. It reads email and the tour labels,
     * which only validate() sets.
     */
    public void tourrenewedit(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        String URL = ApiEndpoints.getMethod ("66","5");
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,URL,
                new Response.Listener<String>() {
                    @Override public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success shows a dialog with the end date from AppData, and its Okay
                        // button closes this screen as well as finishing MainForm.fa2; any other
                        // body is shown in a toast.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            custome_layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PostTourActivity.this);
                            alertDialogBuilder.setView(custome_layout);
                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);

                            final TextView textView = (TextView) custome_layout.findViewById(R.id.msg);
                            // The message is three string resources with the end date after the
                            // first, each part joined by a single space.
                            String textviewData = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " +
                                    getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                            textView.setText(textviewData);
                            alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alertDialogBuilder.show();
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTourActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(custome_layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostTourActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(custome_layout);
                        toast.show();
                    }
                }){
            @Override protected Map<String,String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);
                String title=AppData.getposttitle().replace("'","\'");
                String owner=AppData.getpostowner().replace("'","\'");
                String availableTour=getTour();
                String area=AppData.getpostarea();
                String time8=time72.getText().toString();
                String time9=time73.getText().toString();
                String holk=holiday.getText().toString().replace("'","\'");
                String desc=description.getText().toString().replace("'","\'");
                String address=AppData.getpostAddress().replace("'","\'");
                String contno=AppData.getpostContno();
                String locat=AppData.getpostlocation();

                // The same Hashtable rule holds here: a null field, id or AppData value makes put
                // throw while the body is built.
                Map<String,String> params = new Hashtable();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area",area);
                params.put("email",email);
                params.put("available",availableTour);
                params.put("image", image);
                params.put("time1", time8);
                params.put("time2", time9);
                params.put("description", desc);
                params.put("holidays", holk);
                params.put("address",address);
                params.put("contno",contno);
                params.put("location",locat);
                params.put("catnum", "66");
                if (MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                //State and City
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play Services is not available and the problem is not easily
                // resolvable.
                progressDialog.dismiss();
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(PostTourActivity.this, stack);
        } else {

            requestQueue = Volley.newRequestQueue(PostTourActivity.this);
        }
        //avoid sending mutiple times the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(requestQueue, stringRequest);
    }
    /**
     * Sends the post id from AppData with the payment fields and flag "1" to the endpoint built
     * from "66" and "4". onCreate calls it when the launching intent carries "renew", before the
     * form views are bound.
     */
    public void tourrenew(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        String URL = ApiEndpoints.getMethod ("66","4");
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,URL,
                new Response.Listener<String>() {
                    @Override public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Unlike tourrenewedit(), the Okay button here closes only this screen.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            custome_layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PostTourActivity.this);
                            alertDialogBuilder.setView(custome_layout);
                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);

                            final TextView textView = (TextView) custome_layout.findViewById(R.id.msg);
                            String textviewData = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " +
                                    getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                            textView.setText(textviewData);
                            alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alertDialogBuilder.show();
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTourActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(custome_layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostTourActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(custome_layout);
                        toast.show();
                    }
                }){
            // Built only from AppData and the category type, so it needs no form field and works
            // before the views are bound.
            @Override protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new Hashtable();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                if (MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                } else {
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
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play Services is not available and the problem is not easily
                // resolvable.
                progressDialog.dismiss();
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(PostTourActivity.this, stack);
        } else {

            requestQueue = Volley.newRequestQueue(PostTourActivity.this);
        }
        //avoid sending mutiple times the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(requestQueue, stringRequest);
    }
    /**
     * Sends the post id from AppData with flag "2" to the endpoint built from "66" and "6",
     * showing "Processing..." meanwhile. onCreate calls it when the launching intent carries
     * "deactive".
     */
    public void tourda(){
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        String URL = ApiEndpoints.getMethod ("66","6");
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,URL,
                new Response.Listener<String>() {
                    @Override public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success shows the alertboxda layout with no message text set from code;
                        // Okay closes only this screen.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            custome_layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PostTourActivity.this);
                            alertDialogBuilder.setView(custome_layout);
                            alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                            alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alertDialogBuilder.show();
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTourActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(custome_layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View custome_layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView textView = (TextView) custome_layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostTourActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(custome_layout);
                        toast.show();
                    }
                }){
            @Override protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new Hashtable();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play Services is not available and the problem is not easily
                // resolvable.
                progressDialog.dismiss();
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(PostTourActivity.this, stack);
        } else {
            requestQueue = Volley.newRequestQueue(PostTourActivity.this);
        }
        //avoid sending mutiple times the request
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Registers the queue with VolleySingleton.stopWhenFinished before adding the request. Each
     * caller passes the queue it has just created, so the request added here is the only one on
     * it.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    /**
     * Stops only the queue made in onCreate; the queues made for each request were handed to
     * addAndRelease and are not touched here.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
