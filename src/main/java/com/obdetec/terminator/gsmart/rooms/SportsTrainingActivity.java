/*
 * Collects a sports-training listing: ticked sports, start and end times, holidays, a description
 * of at least 10 characters, a main image cropped to 80:53 and optional extra images cropped to
 * 40:53. The submit button checks the network, runs validate, then either uploads at once
 * (category type "0") or stores the payment category and opens PaymentActivity. When the launching
 * intent carries a "renew" extra of "renew" or "deactive", onCreate sends the renew or deactivate
 * request straight away. The four request methods share one lazily created Volley queue, one
 * progressDialog field, a 30-second single-attempt retry policy and the same response handling.
 * The static postdetails field exposes the live instance through getPostdetails until onDestroy
 * clears it and stops the queue.
 */
package com.obdetec.terminator.gsmart.rooms;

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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener only for the two time fields; the image and submit buttons use
 * their own anonymous listeners.
 */
public class SportsTrainingActivity extends AppCompatActivity implements  View.OnClickListener {

    /**
     * Holds the most recent instance created by onCreate, returned by getPostdetails, until it is
     * destroyed.
     */
    static SportsTrainingActivity postdetails;
    /**
     * Built on the first call to any of the four request methods and reused after that. On API 19
     * and lower it gets a TLS-capable stack; otherwise it gets Volley's default. onDestroy stops
     * it.
     */
    private RequestQueue requestQueue;

    /**
     * buttonChoose crops a new main image. buttonChoose2 starts the multi-image picker, and
     * onActivityResult makes it visible once a main image has loaded.
     */
    private Button buttonChoose,buttonChoose2;
    private Button button;
    private String avail;
    /**
     * Shared by all four request methods. Each call replaces it with a new dialog. The success
     * listeners set it to null, and the error listeners only dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Hold the chosen start and end times as "HH:mm" text written by the picker callbacks in
     * onClick. validate requires both to be non-empty, and getParams sends them as time1 and
     * time2.
     */
    private TextView time72, time73;
    /**
     * Used only to read the current hour and minute as the pickers' starting values; no chosen
     * time is stored in them.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * Scratch values shared by both pickers, overwritten each time a time field is tapped.
     */
    private int hours;
    private int minutes;
    /**
     * Set from the session by validate, so it stays null until validate has run. The Hashtable in
     * getParams rejects a null value, so the request bodies that send it need validate to run
     * first.
     */
    private String email;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * The main image, loaded only when a crop returns while MoreImg is false. getParams encodes it
     * once for "image" and again as input to moreImages.
     */
    private Bitmap bitmap;
    /**
     * validate requires holidays to be non-empty and desc to hold at least 10 characters.
     */
    private EditText holidays, desc;
    private ImageView imageView;
    /**
     * validate joins the labels of the ticked boxes into one availability string, in the fixed
     * order the boxes are listed here.
     */
    private CheckBox hockeyBox, cricketBox, basketballBox, tennisBox, badmintonBox, wrestlingBox, boxingBox, skatingBox, carromBox, swimmingBox, footballBox, volleyballBox, baseballBox, tableTennisBox, kabaddiBox, billiardsBox, golfBox, squashBox, archeryBox, taekwondoBox, judoBox, karateBox, rugbyBox, handballBox, athleticsBox, chessBox;

    //additional images
    private String encodedImages[];
    /**
     * Tells onActivityResult which kind of crop has returned. showFileChooser sets it to false for
     * the main image, and the picker-result loop sets it to true before each extra-image crop.
     */
    private boolean MoreImg = false;
    /**
     * Highest slot index of the current picker batch (batch size minus one). It caps how far
     * imageIndex advances.
     */
    private int mi_num;
    /**
     * Slot in encodedImages for the next cropped extra image. It is reset to 0 when a new batch
     * arrives. With 3 images picked, mi_num is 2, and crops fill slots 0, 1 and 2. After slot 2
     * the index stays at 2, because 2 < 2 is false.
     */
    private int imageIndex = 0;

    /**
     * Sets up the form, wires the listeners, and may fire a renew or deactivate request before any
     * view is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call and before the renew requests, whose listeners
        // inflate into views of this layout.
        setContentView(R.layout.activity_sptraining);


        //renew or deactivate an existing post when requested by the caller
        Bundle b = getIntent().getExtras();
        // Only the extra "renew" is examined. Any other value, or no extras at all, leaves the
        // form to be filled in normally.
        if (b != null) {
            String renew = b.getString("renew");
            if (renew != null && renew.equals("renew")) {
                // The renew request body uses only AppData and MainActivity values, not the form
                // views, so it can be queued before the views are bound.
                spotrainingrenew();
            } else if (renew != null && renew.equals("deactive")) {
                spotrainingda();
            }
        }

        // This is set after any renew or deactivate request has been queued. getPostdetails hands
        // this instance to other code, until onDestroy clears it.
        postdetails = this;

        // Holidays and description text, read directly by validate and by the request bodies.
        holidays = (EditText) findViewById(R.id.spotraHoliday);
        desc = (EditText) findViewById(R.id.spotraDiscription);

        time72 = (TextView) findViewById(R.id.spotraTime1);
        time73 = (TextView) findViewById(R.id.spotraTime2);

        // Both time fields go to this activity's onClick, which tells them apart by reference.
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        // Each box is read only by validate; adding a sport needs a new field, a binding here, and
        // a clause in validate.
        hockeyBox = (CheckBox) findViewById(R.id.spHockey);
        cricketBox = (CheckBox) findViewById(R.id.spCricket);
        basketballBox = (CheckBox) findViewById(R.id.spBasketball);
        tennisBox = (CheckBox) findViewById(R.id.spTenis);
        badmintonBox = (CheckBox) findViewById(R.id.spBadminton);
        wrestlingBox = (CheckBox) findViewById(R.id.spWrestling);
        boxingBox = (CheckBox) findViewById(R.id.spBoxing);
        skatingBox = (CheckBox) findViewById(R.id.spSkating);
        carromBox = (CheckBox) findViewById(R.id.spCarrom);
        swimmingBox = (CheckBox) findViewById(R.id.spSwimming);
        footballBox = (CheckBox) findViewById(R.id.spFootball);
        volleyballBox = (CheckBox) findViewById(R.id.spVolleyball);
        baseballBox = (CheckBox) findViewById(R.id.spBaseball);
        tableTennisBox = (CheckBox) findViewById(R.id.spTableTenis);
        kabaddiBox = (CheckBox) findViewById(R.id.spKabaddi);
        billiardsBox = (CheckBox) findViewById(R.id.spBilliards);
        golfBox = (CheckBox) findViewById(R.id.spGolf);
        squashBox = (CheckBox) findViewById(R.id.spSquash);
        archeryBox = (CheckBox) findViewById(R.id.spArchery);
        taekwondoBox = (CheckBox) findViewById(R.id.spTaekwondo);
        judoBox = (CheckBox) findViewById(R.id.spJudo);
        karateBox = (CheckBox) findViewById(R.id.spKarate);
        rugbyBox = (CheckBox) findViewById(R.id.spRugby);
        handballBox = (CheckBox) findViewById(R.id.spHandball);
        athleticsBox = (CheckBox) findViewById(R.id.spAthletics);
        chessBox = (CheckBox) findViewById(R.id.spChess);

        // The visibility of this view later acts as the "main image chosen" flag for the submit
        // button.
        imageView = (ImageView) findViewById(R.id.spotraImageView4);
        button = (Button) findViewById(R.id.spotraSubmit);

        buttonChoose = (Button) findViewById(R.id.spotraImageupload);
        // Starts the cropper for the main image; the result arrives in onActivityResult with
        // MoreImg false.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        buttonChoose2 = findViewById(R.id.spotraImageupload2);
        // Starts the multi-image picker directly, without the permission flow handled in
        // onRequestPermissionsResult.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 must match the check in onActivityResult for the picked paths
                // to be handled.
                Pix.start(SportsTrainingActivity.this, 100, 5);
            }
        });

        // Submit flow: network check, then validate, then a main-image check, then either an
        // immediate upload or the payment screen. Each failure shows a message and stops.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiEndpoints.isNetworkStatusAvialable(SportsTrainingActivity.this)) {
                    // validate has side effects the upload relies on: it stores the availability
                    // string in AppData and sets email. It must run before spotraining.
                    if (validate()) {
                        // The image view becomes visible only after a main bitmap has loaded, so
                        // this check stands in for bitmap being set.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" uploads immediately with a fixed amount of "1.0"
                            // and empty payment fields. Any other type hands off to
                            // PaymentActivity first.
                            if (MainActivity.getcattype().equals("0")) {
                                spotraining();
                            } else {
                                // Stores the category label and a "type"-prefixed type string in
                                // MainActivity before starting the payment screen. For a type "2"
                                // this stores "type2".
                                MainActivity.setpaycat("Sports Training Center");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(SportsTrainingActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // No main image yet. The handler shows the R.string.chimg message in
                            // the custom toast layout and then opens the cropper for the main
                            // image.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView t = (TextView) layout.findViewById(R.id.text);
                            t.setText(R.string.chimg);
                            Toast toast = new Toast(SportsTrainingActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Offline path: only the R.string.nonet message is shown. No validation runs
                    // and no request is built.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView t = (TextView) layout.findViewById(R.id.text);
                    t.setText(R.string.nonet);
                    Toast toast = new Toast(SportsTrainingActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }

            }
        });

        MainActivity.fa.getCatType("71");
    }


    /**
     * Handles request code 9921 only. A granted first permission opens the same picker as
     * buttonChoose2, using request code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 9921) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Pix.start(this, 100, 5);
            } else {
                Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Clears MoreImg so that the next crop result is stored as the main bitmap, not as an extra
     * image. The fixed 80:53 ratio is wider than the 40:53 used for extra images.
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
     * Returns the bitmap as JPEG bytes in Base64 with DEFAULT flags, which wrap the text into
     * lines. Bitmaps over 2,000,000 bytes in memory are halved in each dimension and compressed at
     * quality 40; others keep their size at quality 80. A 1000x1000 ARGB_8888 bitmap holds
     * 4,000,000 bytes, so it is sent as 500x500 at quality 40. A 700x700 one holds 1,960,000 bytes
     * and stays 700x700 at quality 80.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount is the in-memory size (width x height x bytes per pixel), not the size of
        // any file, so the threshold depends on pixel count and format.
        int imageSize = bmp.getByteCount();
        if (imageSize > 2000000) {
            // Integer division truncates odd sizes: a 1001-pixel width becomes 500.
            Bitmap bmm = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/2, bmp.getHeight()/2, true);
            bmm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Receives three kinds of results: main-image crops, extra-image crops and picker batches. The
     * first two share the cropper's request code and are told apart by MoreImg.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Unpacks the cropper's result, which carries both the output URI and any error.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                // Main-image crop: load the bitmap, show it, and reveal the extra-image button.
                if (!MoreImg) {
                    try {
                        // Reads the cropped file back as a full bitmap; this bitmap is the one
                        // encoded later in getParams.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        // Visibility here is what the submit handler later checks to decide
                        // whether a main image exists.
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);


                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    //cropped additional image
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());

                        // Stores this crop in the current slot, overwriting whatever that slot
                        // held before.
                        encodedImages[imageIndex] = getStringImage(bitmap);
                        // Advances to the next slot unless the last slot of the batch has been
                        // reached; later crops then overwrite the last slot.
                        if (imageIndex < mi_num)
                            imageIndex++;
                        // Shows the batch size, not the number cropped so far, so it reads the
                        // same after every crop.
                        Toast.makeText(this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {

            // Absolute file paths of the picked images, one per selection.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // Replaces any earlier batch completely, so extra images from a previous pick are
            // discarded and slot filling restarts at 0.
            encodedImages = new String[returnValue.size()];
            imageIndex = 0;
            // Launches one cropper per picked path in a single pass. Each crop later returns
            // through the cropper branch above with MoreImg true.
            for (int i = 0; i < returnValue.size(); i++) {
                // Set on every pass to the same value, batch size minus one; with 4 paths it is 3.
                mi_num = returnValue.size() - 1;
                String imgpath = returnValue.get(i);
                //send each picked image to the cropper
                try {
                    File mFile = new File(imgpath);
                    // Must be true before the cropper starts, or the result would be taken for the
                    // main image and replace bitmap.
                    MoreImg = true;
                    // Builds a file URI from the path for the cropper, fixed at 40:53 for extra
                    // images.
                    CropImage.activity(Uri.fromFile(new File(mFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
            // Shown once after all croppers have been launched, before any crop has finished.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Returns null before the first onCreate and after the instance it refers to is destroyed.
     */
    public static SportsTrainingActivity getPostdetails() {
        return postdetails;
    }


    //timepicker
    @Override
    public void onClick(View v) {
        if (v == time72) {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Zero-pads both parts in 24-hour form: 9:05 pm becomes "21:05" and 7:03 am
                    // becomes "07:03".
                    time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (v == time73) {
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time73.setText(String.format("%02d:%02d", hourOfDay, minute));

                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }



    // validation

    boolean validate() {
        boolean valid = true;
        String availbility = "";

        // Each ticked label is followed by " | " except chess, the last. Ticking Cricket and Chess
        // gives "Cricket | Chess", while ticking Hockey and Golf gives "Hockey | Golf | " with the
        // separator kept at the end.
        if (hockeyBox.isChecked()) {
            availbility += hockeyBox.getText().toString() + " | ";
        }
        if (cricketBox.isChecked()) {
            availbility += cricketBox.getText().toString() + " | ";
        }
        if (basketballBox.isChecked()) {
            availbility += basketballBox.getText().toString() + " | ";
        }
        if (tennisBox.isChecked()) {
            availbility += tennisBox.getText().toString() + " | ";
        }
        if (badmintonBox.isChecked()) {
            availbility += badmintonBox.getText().toString() + " | ";
        }
        if (wrestlingBox.isChecked()) {
            availbility += wrestlingBox.getText().toString() + " | ";
        }
        if (boxingBox.isChecked()) {
            availbility += boxingBox.getText().toString() + " | ";
        }
        if (skatingBox.isChecked()) {
            availbility += skatingBox.getText().toString() + " | ";
        }
        if (carromBox.isChecked()) {
            availbility += carromBox.getText().toString() + " | ";
        }
        if (swimmingBox.isChecked()) {
            availbility += swimmingBox.getText().toString() + " | ";
        }
        if (footballBox.isChecked()) {
            availbility += footballBox.getText().toString() + " | ";
        }
        if (volleyballBox.isChecked()) {
            availbility += volleyballBox.getText().toString() + " | ";
        }
        if (baseballBox.isChecked()) {
            availbility += baseballBox.getText().toString() + " | ";
        }
        if (tableTennisBox.isChecked()) {
            availbility += tableTennisBox.getText().toString() + " | ";
        }
        if (kabaddiBox.isChecked()) {
            availbility += kabaddiBox.getText().toString() + " | ";
        }
        if (billiardsBox.isChecked()) {
            availbility += billiardsBox.getText().toString() + " | ";
        }
        if (golfBox.isChecked()) {
            availbility += golfBox.getText().toString() + " | ";
        }
        if (squashBox.isChecked()) {
            availbility += squashBox.getText().toString() + " | ";
        }
        if (archeryBox.isChecked()) {
            availbility += archeryBox.getText().toString() + " | ";
        }
        if (taekwondoBox.isChecked()) {
            availbility += taekwondoBox.getText().toString() + " | ";
        }
        if (judoBox.isChecked()) {
            availbility += judoBox.getText().toString() + " | ";
        }
        if (karateBox.isChecked()) {
            availbility += karateBox.getText().toString() + " | ";
        }
        if (rugbyBox.isChecked()) {
            availbility += rugbyBox.getText().toString() + " | ";
        }
        if (handballBox.isChecked()) {
            availbility += handballBox.getText().toString() + " | ";
        }
        if (athleticsBox.isChecked()) {
            availbility += athleticsBox.getText().toString() + " | ";
        }
        if (chessBox.isChecked()) {
            availbility += chessBox.getText().toString();
        }
        // Any ticked box makes the string non-empty. With none ticked the user gets a toast, and
        // AppData keeps whatever it held before.
        if (availbility.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please choose any option", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            // getParams reads the availability back from AppData at send time instead of
            // rebuilding it from the boxes.
            AppData.setpostBakeryAvail(availbility);
            valid = true;
        }
        // The time fields are empty until a picker sets them. The error icon shows on the TextView
        // itself.
        if (time72.getText().toString().isEmpty()) {
            time72.setError("Please select time");
            valid = false;
        } else {
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty()) {
            time73.setError("Please select time");
            valid = false;
        } else {
            time73.setError(null);
        }
        // Only emptiness is checked; whitespace counts as content.
        if (holidays.getText().toString().isEmpty()) {
            holidays.setError("Please Enter details");
            valid = false;
        } else {
            holidays.setError(null);
        }
        // Needs at least 10 characters. "Open daily" (10) passes, and "Open now" (8) fails.
        if (desc.getText().toString().isEmpty() || desc.getText().toString().length() < 10) {
            desc.setError("Please enter full description");
            valid = false;
        } else {
            desc.setError(null);
        }
        // Runs whether or not the checks passed, so email is refreshed on every validate call.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        return valid;
    }




    /**
     * Uploads a new listing with the form, the main image and the extra images. On success it
     * shows the thank-you dialog, whose button closes this screen and MainForm.fa2. Needs validate
     * and a main bitmap first.
     */
    public void spotraining() {
        // The dialog is shown before the queue exists, so the early returns in the TLS setup below
        // must dismiss it themselves.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The URL comes from ApiEndpoints.getMethod with "71" and "3"; the other request methods
        // pass "5", "4" and "6" instead.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("71", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Guards against the dialog being already gone, for example after an early
                        // dismiss.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success is any response containing "success" as a substring; anything
                        // else counts as a failure message.
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(SportsTrainingActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);

                            TextView t = (TextView) layout.findViewById(R.id.msg);
                            // Builds the message from three string resources around the end date
                            // in AppData. For a type "0" post that date is whatever AppData
                            // already holds.
                            t.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes this screen and also calls finish on MainForm.fa2.
                                    SportsTrainingActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView t = (TextView) layout.findViewById(R.id.text);
                            t.setText(response);
                            Toast toast = new Toast(SportsTrainingActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView t = (TextView) layout.findViewById(R.id.text);
                        t.setText(R.string.slownet);
                        Toast toast = new Toast(SportsTrainingActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'", "'");
                String owner = AppData.getpostowner().replace("'", "'");
                String avail = AppData.getpostBakeryAvail();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday = holidays.getText().toString().replace("'", "'");
                String description = desc.getText().toString().replace("'", "'");
                String address = AppData.getpostAddress().replace("'", "'");
                String contact = AppData.getpostContno();
                String location = AppData.getpostlocation();
                String imgs;
                // The filled slots joined as "[a, b, c]" with comma-space separators; a slot that
                // was never cropped is left out. When no additional images loaded, moreimage
                // carries only the main image, encoded a second time.
                imgs = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));

                // Hashtable throws NullPointerException on a null value. Every value below must be
                // non-null, including email (set only by validate) and each AppData getter's
                // result.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", avail);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description);
                params.put("holidays", holiday);
                params.put("address", address);
                params.put("contno", contact);
                params.put("location", location);
                // Category type "0" sends amount "1.0" with empty dateadded, dateend and payid.
                // Other types send the amount, dates and payment id stored in AppData.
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
                // Flag "1" here and in the edit and renew bodies, against "2" in spotrainingda.
                params.put("flag", "1");
                // Sent exactly as written, with the trailing comma.
                params.put("catnum", "71,");
                params.put("moreimage", imgs);
                return params;
            }
        };
        //create request queue
        // On API 19 and lower, Play services updates the security provider and a stack built on
        // TLSSocketFactory is used, because those versions do not enable TLS 1.2 by default.
        // Either Play services failure ends the method before the request is queued.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // Dismisses the progress dialog before returning, because no request will be
                // queued to close it.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            // If TLSSocketFactory cannot be built, a plain HurlStack is used, so the request still
            // goes out over the platform's default TLS settings.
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
            // The cast selects the HttpStack overload of Volley.newRequestQueue.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            //otherwise use the default queue
            requestQueue = Volley.newRequestQueue(this);
        }
        // 30-second timeout with 0 retries: the POST goes out once, and a timeout goes straight to
        // the error listener instead of re-sending the upload.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Same form upload as spotraining, but to the "5" endpoint. It adds the post id from AppData
     * and sends no moreimage or catnum. On success it also closes MainForm.fa2.
     */
    public void spotrainingrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("71", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(SportsTrainingActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);

                            TextView t = (TextView) layout.findViewById(R.id.msg);
                            t.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SportsTrainingActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView t = (TextView) layout.findViewById(R.id.text);
                            t.setText(response);
                            Toast toast = new Toast(SportsTrainingActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView t = (TextView) layout.findViewById(R.id.text);
                        t.setText(R.string.slownet);
                        Toast toast = new Toast(SportsTrainingActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'", "'");
                String owner = AppData.getpostowner().replace("'", "'");
                String avail = AppData.getpostBakeryAvail();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday = holidays.getText().toString().replace("'", "'");
                String description = desc.getText().toString().replace("'", "'");
                String address = AppData.getpostAddress().replace("'", "'");
                String contact = AppData.getpostContno();
                String location = AppData.getpostlocation();

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The post id comes from AppData; every request except the new-post upload sends
                // it.
                params.put("id", AppData.getpostid());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", avail);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description);
                params.put("holidays", holiday);
                params.put("address", address);
                params.put("contno", contact);
                params.put("location", location);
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
        //create request queue
        // Same TLS setup as in spotraining.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            //otherwise use the default queue
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }



    /**
     * Renews an existing post using only the session hash, post id, payment fields and flag "1",
     * so no form input is needed. onCreate calls this when the "renew" extra is "renew", before
     * the views are bound.
     */
    public void spotrainingrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("71", "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(SportsTrainingActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);

                            TextView t = (TextView) layout.findViewById(R.id.msg);
                            // The same thank-you text as the upload, built around AppData's end
                            // date.
                            t.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Finishes only this activity; unlike the upload paths,
                                    // MainForm.fa2 is left open.
                                    SportsTrainingActivity.this.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView t = (TextView) layout.findViewById(R.id.text);
                            t.setText(response);
                            Toast toast = new Toast(SportsTrainingActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView t = (TextView) layout.findViewById(R.id.text);
                        t.setText(R.string.slownet);
                        Toast toast = new Toast(SportsTrainingActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // No image, time or text fields; empty values in them have no effect on this
                // request.
                Map<String, String> params = new Hashtable<String, String>();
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
        //create request queue
        // Same TLS setup as in spotraining.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            //otherwise use the default queue
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }




    /**
     * Deactivates a post by sending the session hash, post id and flag "2" to the "6" endpoint.
     * onCreate calls this when the "renew" extra is "deactive".
     */
    public void spotrainingda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("71", "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            // Uses the alertboxda layout, which gets no message text from code,
                            // unlike the thank-you dialog.
                            View layout = inflater.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(SportsTrainingActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);


                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SportsTrainingActivity.this.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView t = (TextView) layout.findViewById(R.id.text);
                            t.setText(response);
                            Toast toast = new Toast(SportsTrainingActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView t = (TextView) layout.findViewById(R.id.text);
                        t.setText(R.string.slownet);
                        Toast toast = new Toast(SportsTrainingActivity.this);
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
                // Flag "2" is the only value that sets this body apart from the renew body, apart
                // from the missing payment fields.
                params.put("flag", "2");

                return params;
            }
        };
        //create request queue
        // Same TLS setup as in spotraining.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            //otherwise use the default queue
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * An empty override, so pointer-capture changes have no effect here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /**
     * Stops the queue's dispatchers, so requests still in the queue are not processed or delivered
     * after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Compares references, so a newer instance that has already replaced postdetails keeps it
        // when an older instance is destroyed later.
        if (postdetails == this) {
            postdetails = null;
        }
        // Called last, after the queue is stopped and the static reference is cleared.
        super.onDestroy();
    }
}
