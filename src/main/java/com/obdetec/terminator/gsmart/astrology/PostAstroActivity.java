/*
 * Lets a user fill in a listing (two times, holidays, a description, a set of service checkboxes,
 * one cropped main image and optional cropped extra images) and posts it as form fields with
 * Volley. onCreate binds the views and, when the starting intent's "renew" extra is "renew" or
 * "deactive", sends a renewal or deactivation request at once. The submit button runs validate,
 * which also stores the session email and the checked-services string, then either posts through
 * astro or hands over to PaymentActivity. Images go through the cropper, and the MoreImg flag
 * tells onActivityResult whether a crop result is the main image or an extra one. Each request
 * method shows a progress dialog, builds its own queue and, on a response containing "success",
 * shows a confirmation dialog whose button closes the screen.
 */
package com.obdetec.terminator.gsmart.astrology;

import android.app.Activity;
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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
 * Acts as the click listener for the two time fields only; the image, extra-image and submit
 * buttons get their own anonymous listeners in onCreate.
 */
public class PostAstroActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Services string built by validate from the checked boxes and read back through getAst in the
     * getParams of astro and astrorenewedit. Because it is static, every instance shares it and it
     * outlives the activity, so it always holds whatever the most recent validate call stored.
     */
    private static String availability;
    /**
     * The last created instance, set in onCreate and returned by getPostAstro, until it is
     * destroyed.
     */
    static PostAstroActivity postAstro;
    /**
     * buttonChoose opens the main-image cropper. buttonChoose2 starts the Pix multi-picker and is
     * made visible in onActivityResult only after a main image has loaded, so extra images can
     * only be picked once a main image exists.
     */
    private Button buttonChoose, buttonChoose2;
    private Button buttonsubmit;
    /**
     * Shows the main crop. It is made visible in onActivityResult when a main crop loads, and the
     * submit handler treats that visibility as proof that bitmap holds an image.
     */
    private ImageView imageView;
    /**
     * Main cropped image as decoded from the cropper's output. Each getParams call encodes it
     * again, once for the image field and, in astro, a second time as the moreimage fallback.
     */
    private Bitmap bitmap;
    /**
     * Shared by all four request methods. Each one replaces it with a new themed dialog. The
     * success listeners dismiss it and set it to null, and the error listeners only dismiss it.
     */
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private EditText  holiday, description;
    /**
     * Tap targets for the time pickers. They hold "HH:mm" text written by onTimeSet, and validate
     * requires both to be non-empty.
     */
    private TextView time72, time73;
    /**
     * Both calendars are reset to the current time whenever their picker opens and serve only as
     * that picker's starting value; hours and minutes are shared by both pickers and overwritten
     * on each open.
     */
    private Calendar time1Calendar, time2Calendar;
    private int hours, minutes;
    /**
     * Loaded from the session inside validate, so it holds a value only after validate has run;
     * the add and edit payloads send it as the email field.
     */
    private String email;
    /**
     * In validate, each checked box appends its label to the services string, in the order
     * declared here.
     */
    private CheckBox marriageCheck, loveCheck, carrierCheck, vastuCheck, palmistryCheck, generalCheck,
    shriyantraCheck, gemstonesCheck, yantrasCheck, vedicCeremoniesCheck, jyotishYagnaCheck, chandiPaathKitCheck;

    /**
     * Routes crop results. False sends the next crop to the main image and true sends it to
     * encodedMoreImages. showFileChooser clears it and the Pix result sets it, so it stays true
     * after an extra-image selection until the main chooser is opened again.
     */
    private boolean MoreImg = false;
    /**
     * One Base64 slot per image picked in Pix, filled as each crop finishes. It stays null until
     * the first Pix result, and astro passes it to BasePostActivity.moreImages as it stands.
     */
    private String[] encodedMoreImages;
    /**
     * Index of the last slot in encodedMoreImages; each Pix result sets it to the selection size
     * minus one, e.g. 2 for three images.
     */
    private int lastMoreImageIndex;
    /**
     * Slot that the next extra crop fills. Each Pix result resets it to 0.
     */
    private int moreImageIndex = 0;

    public static String getAst() {
        return availability;
    }

    public static void setAst(String avail) {
        availability = avail;
    }

    private static final String SELECTION = "selection";


    /**
     * The renew extra is read before most views are bound, so astrorenew or astroda start their
     * request during onCreate. Because those methods assign progressDialog, the null check further
     * down keeps their dialog rather than making a second one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or those calls find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postastro);

        marriageCheck = (CheckBox) findViewById(R.id.marriage1);
        loveCheck = (CheckBox) findViewById(R.id.love);
        carrierCheck = (CheckBox) findViewById(R.id.carrier);
        vastuCheck = (CheckBox) findViewById(R.id.vastu);
        palmistryCheck = (CheckBox) findViewById(R.id.palmistry);
        generalCheck = (CheckBox) findViewById(R.id.general);
        shriyantraCheck = (CheckBox) findViewById(R.id.shriyantra);
        gemstonesCheck = (CheckBox) findViewById(R.id.gemstones);
        yantrasCheck = (CheckBox) findViewById(R.id.yantras);
        vedicCeremoniesCheck = (CheckBox) findViewById(R.id.vedicCeremonies);
        jyotishYagnaCheck = (CheckBox) findViewById(R.id.jyotishYagna);
        chandiPaathKitCheck = (CheckBox) findViewById(R.id.chandiPaathKit);


        // With renew = "renew" a renewal is sent through astrorenew, and with "deactive" a
        // deactivation is sent through astroda. With any other value, or with no extras at all,
        // the screen only shows the form for a new post.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            String renew = extra.getString("renew");
            if (renew != null) {
                if (renew.equals("renew")) {
                    astrorenew();

                }  else if (renew != null && renew.equals("deactive")) {
                    astroda();
                }
            }
        }

        requestQueue = Volley.newRequestQueue(this);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        time72 = (TextView) findViewById(R.id.astroTime1);
        time73 = (TextView) findViewById(R.id.astroTime2);

        time72.setOnClickListener(this);
        time73.setOnClickListener(this);



        holiday = (EditText) findViewById(R.id.astroHoliday);
        description = (EditText) findViewById(R.id.astroDiscription);

        // Any later instance overwrites this reference. onDestroy clears it only while it still
        // points at this instance.
        postAstro = this;

        buttonChoose = (Button) findViewById(R.id.astroImageupload);
        imageView = (ImageView) findViewById(R.id.astroImageView4);
        // The main image always goes through the cropper at a fixed 80:53 ratio (see
        // showFileChooser).
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();

            }
        });

        buttonChoose2 = (Button) findViewById(R.id.astroImageupload2);

        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value onActivityResult checks to recognise a Pix result.
                // The paths it returns are each cropped as extra images.
                Pix.start(PostAstroActivity.this, 100, 5);
            }
        });


        buttonsubmit = (Button) findViewById(R.id.astroSubmit);

        // Checks run in this order: network, then validate (which flags empty fields and stores
        // the email and services string), then the presence of a main image. If getcattype is "0"
        // the listing is posted right away. Otherwise the payment category is set to "Astrology"
        // and the type to "type" plus the cattype, e.g. "type2" for "2", and PaymentActivity is
        // opened instead of posting.
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ApiEndpoints.isNetworkStatusAvialable(PostAstroActivity.this)) {
                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            if(MainActivity.getcattype().equals("0")){
                                astro();
                            }else {
                                MainActivity.setpaycat("Astrology");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent paymentform = new Intent(PostAstroActivity.this, PaymentActivity.class);
                                startActivity(paymentform);
                            }

                        }else {
                            // With no main image yet, the user sees a toast and the cropper opens
                            // straight away, so the next submit can pass this check.
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostAstroActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }else {
                    // Without a network, nothing is validated or sent; only a toast is shown.
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostAstroActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
            }
        });


        MainActivity.fa.getCatType("49");
    }

    /**
     * Only request code 9921 is handled. When permission is granted, the Pix picker opens with the
     * same arguments as buttonChoose2; when it is denied, only a toast is shown. Other request
     * codes are ignored, and this override does not call super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted!
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }

    public static PostAstroActivity getPostAstro() {
        return postAstro;
    }

    @Override
    protected void onDestroy() {
        // The identity check means that if a newer instance has already replaced postAstro,
        // destroying this older one leaves the newer reference alone.
        if (postAstro == this) {
            postAstro = null;
        }
        super.onDestroy();
    }


    /**
     * Compares the view by identity against the two time fields registered in onCreate. Each tap
     * opens a picker preset to the current time, and the chosen time is written back to the tapped
     * field.
     */
    @Override
    public void onClick(View v) {
        //timepicker1
        if (v == time72) {
            // Get Current Time
            time1Calendar = Calendar.getInstance();
            hours = time1Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time1Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // %02d pads both parts, so 7:05 is written as "07:05".
                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }

        if (v == time73) {
            time2Calendar = Calendar.getInstance();
            hours = time2Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time2Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // Display Selected time in textbox
                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            // Same as the first picker, but the result goes to time73. Both branches are plain
            // ifs, and since a view can only match one of the fields, at most one dialog opens.
            timePickerDialog.show();
        }


    }

    /**
     * Clearing MoreImg before starting the cropper makes its result go to the main image, even
     * when an earlier Pix selection had set the flag. The 80:53 ratio is fixed, so the user cannot
     * change the crop shape.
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
     * Encodes a bitmap as JPEG and then Base64 for a form field. Large bitmaps are halved on each
     * side and saved at lower quality to keep the payload small. The source bitmap itself is never
     * changed.
     */
    public String getStringImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int bitmapSize = bitmap.getByteCount();
        // getByteCount measures the decoded pixels, not a file size. A 1200x900 bitmap at 4 bytes
        // per pixel counts 4,320,000, which is over the limit, so it is scaled to 600x450 and
        // saved at quality 40. A 700x700 bitmap counts 1,960,000, so it keeps its size and is
        // saved at quality 80.
        if(bitmapSize > 2000000) {
            // Integer division drops odd remainders, so a width of 1201 becomes 600. Halving both
            // sides leaves about a quarter of the pixels.
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2, true);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        }
        else {
            bitmap.compress(Bitmap.CompressFormat.JPEG,80, byteArrayOutputStream);
        }
        byte[] imageByteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT output contains line breaks, and the encoded text is placed in the form
        // fields unchanged.
        String encodedImage = Base64.encodeToString(imageByteArray, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Two kinds of result arrive here. A cropper result goes to the main image or to the next
     * extra slot, depending on MoreImg. A Pix result (request code 100) replaces the extra slots
     * and starts one crop for each picked path, and each of those crops later comes back through
     * the first branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // The cropped file is decoded at full size. The preview and every later
                        // upload use this bitmap. Only after it loads does the extra-image button
                        // appear.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If decoding fails, bitmap and the preview keep their earlier state, so a
                        // previous main image, if any, is still the one that gets sent.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {

                    try {
                        // Each finished crop fills the slot at moreImageIndex. The index moves
                        // forward one slot per crop and stops at lastMoreImageIndex, so after that
                        // point any further crop overwrites the last slot. Slots that no crop has
                        // filled stay null (the upload leaves them out).
                        encodedMoreImages[moreImageIndex] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        if (moreImageIndex < lastMoreImageIndex) {
                            moreImageIndex++;
                        }
                        // Shows the size of the current selection, which is the array length, not
                        // the number of crops finished so far.
                        Toast.makeText(this, encodedMoreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error leaves the main image or the extra slots as they were.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new selection replaces the array, so extra images from an earlier selection are
            // dropped. An empty selection gives length 0, the loop does not run, and moreimage is
            // later sent as the main image alone.
            encodedMoreImages = new String[returnValue.size()];
            moreImageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Gets the same value on every pass: the last slot index for this selection.
                lastMoreImageIndex = returnValue.size() - 1;
                String url = returnValue.get(i);
                try {

                    // Pix returns file paths as strings, and each one is turned into a file Uri
                    // for the cropper.
                    File imgfile = new File(url);
                    MoreImg = true;
                    // All crops are started one after another without waiting for a result. Extras
                    // use 40:53, half the main image's width ratio. Each crop result then fills
                    // the next slot in the order the results come back.
                    CropImage.activity(Uri.fromFile(new File(imgfile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(this);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
            // The count shown is the number of paths returned, before any crop has finished.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks every field rather than stopping at the first empty one, so all missing fields are
     * flagged at once, and returns false if any is empty. It also has side effects the submit path
     * relies on: it loads email from the session and rebuilds the services string stored through
     * setAst. The checkboxes do not affect the result, so a form with no box ticked still passes.
     */
    Boolean validate(){

        boolean valid = true;

        if (time72.getText().toString().isEmpty()) {
            // setError with a message marks the field, and setError(null) in the else branch
            // clears a mark left by an earlier failed submit.
            time72.setError("Enter Time");
            valid =false;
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

        // Fetching user details from the session
        final SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Read on every validate call, so getParams sends whatever the session holds at the time
        // of the last submit tap.
        email = user.get("email");

        // Starts as a single space. With marriage (label A) and vastu (label V) ticked the result
        // is " A | V | ". With only love (label L) it is " L | ", because love appends to the
        // starting space. The chandiPaathKit label gets no trailing separator, so ticking it alone
        // gives " C". With nothing ticked the value stays " ".
        String marriage= " ";

        if (marriageCheck.isChecked()){
            marriage = " " +marriageCheck.getText().toString() +" | ";
        }
        if (loveCheck.isChecked()){
            marriage+= loveCheck.getText().toString() +" | ";
        }
        if (carrierCheck.isChecked()){
            marriage+= carrierCheck.getText().toString() +" | ";
        }
        if (vastuCheck.isChecked()){
            marriage+= vastuCheck.getText().toString() +" | ";
        }
        if (palmistryCheck.isChecked()){
            marriage+= palmistryCheck.getText().toString() +" | ";
        }
        if (generalCheck.isChecked()){
            marriage+= generalCheck.getText().toString() +" | ";
        }
        if (shriyantraCheck.isChecked()){
            marriage+= shriyantraCheck.getText().toString() +" | ";
        }
        if (gemstonesCheck.isChecked()){
            marriage+= gemstonesCheck.getText().toString() +" | ";
        }
        if (yantrasCheck.isChecked()){
            marriage+= yantrasCheck.getText().toString() +" | ";
        }
        if (vedicCeremoniesCheck.isChecked()){
            marriage+= vedicCeremoniesCheck.getText().toString() +" | ";
        }
        if (jyotishYagnaCheck.isChecked()){
            marriage+= jyotishYagnaCheck.getText().toString() +" | ";
        }
        if (chandiPaathKitCheck.isChecked()){
            marriage+= chandiPaathKitCheck.getText().toString();
        }

        // Stored statically so that getParams can read it later through getAst, even though it
        // runs well after this method returns.
        setAst(marriage);


        return valid;
    }


    /**
     * Posts a new listing. It shows the dialog, builds the request with its listeners and form
     * fields, picks a queue suited to the Android version, then queues the request. The form
     * values are read in getParams, which Volley calls while building the request body, so they
     * reflect the views at send time, not when astro was called.
     */
    public void astro() {

        progressDialog = new ProgressDialog(PostAstroActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The endpoint comes from ApiEndpoints with "49" and "3". The edit, renew and deactivate
        // methods pass the same "49" with "5", "4" and "6".
        final String url = ApiEndpoints.getMethod("49", "3");
        // Request a string response from the provided URL.


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog may already have been dismissed or nulled, so both are
                        // checked before dismissing it. Setting it to null afterwards marks this
                        // request as finished.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // response
                        if (response.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            View alertpay = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PostAstroActivity.this);
                            builder1.setView(alertpay);
                            builder1.setIcon(R.mipmap.ic_launcher);
                            TextView edit1 = (TextView) alertpay.findViewById(R.id.msg);
                            // The confirmation text joins three string resources and the stored
                            // end date, with single spaces between them.
                            edit1.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            // Okay closes this activity and also calls finish on MainForm.fa2.
                            builder1.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();

                                }
                            });
                            builder1.show();
                        }else {
                            // A response counts as success if it contains "success" anywhere. Any
                            // other body is shown in the toast exactly as the server sent it.
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostAstroActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) toastLayout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(PostAstroActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastLayout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Encoded on every call. getStringImage may downscale and recompress it, so the
                // uploaded image can be smaller and lower in quality than the preview.
                String images = getStringImage(bitmap);

                String posttitle = AppData.getposttitle();
                String postTitle = posttitle.replace("'", "'");

                String postowner = AppData.getpostowner();
                String postOwner = postowner.replace("'", "'");

                // Services string from the most recent validate call, with its leading space and "
                // | " separators.
                String available = getAst();

                String postarea = AppData.getpostarea();

                // Read at send time, so the "HH:mm" text is whatever onTimeSet last wrote.
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();


                String holidays = holiday.getText().toString();
                String holidaysbackslash = holidays.replace("'", "'");

                String text = description.getText().toString();
                String textbackslash = text.replace("'", "'");

                String add = AppData.getpostAddress();
                String address = add.replace("'", "'");

                String contno = AppData.getpostContno();


                String location = AppData.getpostlocation();

                String moreimage;

                // With no extra images loaded, the main image is encoded a second time, on each
                // call, and sent as the only extra image, giving "[<base64>]". Entries are joined
                // with ", " and unfilled slots are left out. Base64 text holds no commas, so the
                // separators stay unambiguous.
                moreimage = BasePostActivity.moreImages(encodedMoreImages, getStringImage(bitmap));

                // A Hashtable throws NullPointerException on a null value, so a null from AppData,
                // the session email or getAst makes getParams throw instead of sending a field
                // with no value.
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("title", postTitle);
                params.put("owner", postOwner);
                params.put("area", postarea);
                params.put("email", email);
                params.put("available", available);
                params.put("image", images);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", textbackslash);
                params.put("holidays", holidaysbackslash);
                params.put("address", address);
                params.put("contno", contno);
                params.put("location", location);

                // When cattype is "0", the fixed amount "1.0" is sent with empty dates and payid.
                // Any other cattype sends the amount, dates and payid that AppData holds.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                // Sends the same "49" used for the endpoint, followed by a trailing comma.
                params.put("catnum", "49,");
                // Holds the joined extra images, or the main image alone when no extras were
                // loaded.
                params.put("moreimage", moreimage);

                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue;

        // API 19 and below do not enable TLS 1.2 by default. On those versions the security
        // provider is updated and a socket factory is plugged into the HTTP stack first. If Play
        // services cannot update the provider, the progress dialog shown above is dismissed and the
        // method returns without queuing the request.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Update security provider
            try {
                // Only reached on API 19 and below. Both failure branches dismiss the dialog and
                // return before a queue is made.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            //Wrap the stack
            HurlStack stack = null;
            try {
                // If TLSSocketFactory cannot be built, a plain HurlStack is used instead, and the
                // request still goes out with the platform's default socket setup.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Create a RequestQueue using the TLS stack
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        } else {
            //Create the requestqueue
            requestQueue = Volley.newRequestQueue(this);
        }
        // add the request object to the queue to be executed
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The policy set just above gives a 30-second timeout and zero retries, so a timed-out
        // POST is not sent a second time; the backoff multiplier has no effect with no retries.
        addAndStopWhenFinished(requestQueue, stringRequest);

    }

    /**
     * Sends an edited listing to endpoint "5". The fields match astro's except that the post id
     * from AppData is added and catnum and moreimage are not sent. The dialog, success and error
     * handling, version-dependent queue and retry policy are the same as astro's.
     */
    public void astrorenewedit() {

        progressDialog = new ProgressDialog(PostAstroActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        final String url = ApiEndpoints.getMethod("49", "5");
        // Request a string response from the provided URL.


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // response
                        if (response.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            View alertpay = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PostAstroActivity.this);
                            builder1.setView(alertpay);
                            builder1.setIcon(R.mipmap.ic_launcher);
                            TextView edit1 = (TextView) alertpay.findViewById(R.id.msg);
                            edit1.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder1.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();

                                }
                            });
                            builder1.show();
                        }else {
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostAstroActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) toastLayout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(PostAstroActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastLayout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The main image is re-encoded on every call, so an edit always resends the
                // current bitmap, downscaled by getStringImage when it is large.
                String images = getStringImage(bitmap);

                String posttitle = AppData.getposttitle();
                String postTitle = posttitle.replace("'", "'");

                String postowner = AppData.getpostowner();
                String postOwner = postowner.replace("'", "'");

                String available = getAst();

                String postarea = AppData.getpostarea();

                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();


                String holidays = holiday.getText().toString();
                String holidaysbackslash = holidays.replace("'", "'");

                String text = description.getText().toString();
                String textbackslash = text.replace("'", "'");

                String add = AppData.getpostAddress();
                String address = add.replace("'", "'");

                String contno = AppData.getpostContno();


                String location = AppData.getpostlocation();

                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // Post id from AppData that tells the server which listing to edit.
                params.put("id", AppData.getpostid());
                params.put("title", postTitle);
                params.put("owner", postOwner);
                params.put("area", postarea);
                params.put("email", email);
                params.put("available", available);
                params.put("image", images);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", textbackslash);
                params.put("holidays", holidaysbackslash);
                params.put("address", address);
                params.put("contno", contno);
                params.put("location", location);

                // The same payment branch as in astro: a fixed "1.0" and empty values when cattype
                // is "0", otherwise the stored payment details.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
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

        //Creating a Request Queue
        RequestQueue requestQueue;

        // Same version check as astro. If the provider update fails on API 19 or below, the dialog
        // is dismissed and the request is never queued.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Update security provider
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            //Wrap the stack
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Create a RequestQueue using the TLS stack
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        } else {
            //Create the requestqueue
            requestQueue = Volley.newRequestQueue(this);
        }
        // add the request object to the queue to be executed
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A fresh queue per call, stopped once this request finishes.
        addAndStopWhenFinished(requestQueue, stringRequest);

    }

    /**
     * Renews a listing through endpoint "4", sending only sha, the post id, the payment fields and
     * flag "1". onCreate calls it when the renew extra is "renew", so it runs before the form's
     * views are bound. Unlike astro, its Okay button only finishes this activity.
     */
    public void astrorenew() {

        progressDialog = new ProgressDialog(PostAstroActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        final String url = ApiEndpoints.getMethod("49", "4");
        // Request a string response from the provided URL.


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // response
                        if (response.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            View alertpay = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(PostAstroActivity.this);
                            builder1.setView(alertpay);
                            builder1.setIcon(R.mipmap.ic_launcher);
                            TextView edit1 = (TextView) alertpay.findViewById(R.id.msg);
                            edit1.setText(getText(R.string.thnknote31)+" "+ AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder1.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Only this activity is finished here. The add and edit paths
                                    // also finish MainForm.fa2.
                                    finish();
                                }
                            });
                            builder1.show();
                        }else {
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostAstroActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) toastLayout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(PostAstroActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastLayout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Adding parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // When cattype is "0", the renewal carries the fixed "1.0" amount with empty dates
                // and payid; otherwise it carries the stored payment details.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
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

        //Creating a Request Queue
        RequestQueue requestQueue;

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Update security provider
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            //Wrap the stack
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Create a RequestQueue using the TLS stack
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        } else {
            //Create the requestqueue
            requestQueue = Volley.newRequestQueue(this);
        }
        // add the request object to the queue to be executed
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Same queue setup and retry policy as the other request methods.
        addAndStopWhenFinished(requestQueue, stringRequest);

    }

    /**
     * Deactivates a listing through endpoint "6". onCreate calls it when the renew extra is
     * "deactive". The progress text reads "Processing..." rather than "Uploading...", since no
     * image is sent.
     */
    public void astroda() {

        progressDialog = new ProgressDialog(PostAstroActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        final String url = ApiEndpoints.getMethod("49", "6");
        // Request a string response from the provided URL.


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // response
                        if (response.contains("success")){
                            LayoutInflater inflater = getLayoutInflater();
                            // On success the alertboxda layout is shown as it stands. Unlike the
                            // other methods, no message text is filled in.
                            View alertpay = inflater.inflate(R.layout.alertboxda,(ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            final AlertDialog.Builder builder1 = new AlertDialog.Builder(PostAstroActivity.this);
                            builder1.setView(alertpay);
                            builder1.setIcon(R.mipmap.ic_launcher);
                            builder1.setNegativeButton("Okay",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            builder1.show();
                        }else {
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostAstroActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) toastLayout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(PostAstroActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastLayout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Adding parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // The only request that sends flag "2"; the add, edit and renew requests all send
                // "1". Only sha, id and this flag are sent.
                params.put("flag", "2");
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue;

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Update security provider
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            //Wrap the stack
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Create a RequestQueue using the TLS stack
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        } else {
            //Create the requestqueue
            requestQueue = Volley.newRequestQueue(this);
        }
        // add the request object to the queue to be executed
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndStopWhenFinished(requestQueue, stringRequest);

    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        // Every caller passes a queue it created just before, so stopping that queue leaves the
        // requestQueue field created in onCreate untouched.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
