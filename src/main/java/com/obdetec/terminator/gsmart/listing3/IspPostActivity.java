/*
 * Collects and submits an internet service provider listing: two times, a holiday, a description,
 * availability checkboxes, one cropped main image and an optional batch of cropped extra images.
 * Submitting checks the network, validates the fields and requires the main image, then either
 * posts at once through isp() when MainActivity.getcattype() is "0" or sends the user on to
 * PaymentActivity. Started with the extra "renew" set to "renew" or "deactive", onCreate instead
 * fires isprenew() or ispda() straight away. Each of the four request methods shows a progress
 * dialog, posts form fields taken from AppData and, for the listing uploads, from the views, and
 * allows one 30 second attempt. The static isp text and the email field that validate() fills feed
 * the later getParams() calls, so validate() has to run before isp().
 */
package com.obdetec.terminator.gsmart.listing3;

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

public class IspPostActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Points at the most recently created form so other code can reach it through getPostIsp().
     * onCreate sets it, and onDestroy clears it only while it still refers to the instance being
     * destroyed.
     */
    static IspPostActivity postIsp;
    /**
     * Tapping either text view opens a time picker that writes its pick back as "HH:mm". The texts
     * are sent as time1 and time2, and an empty one fails validate().
     */
    private TextView time72, time73;
    /**
     * Only read for the current hour and minute that seed each picker.
     */
    private Calendar fromCalendar, toCalendar;
    private EditText holiday, description;
    /**
     * Base64 JPEG strings for the extra images, one slot per path the multi-image picker returned,
     * filled in the order the crop results come back.
     */
    private String[] btmp;
    /**
     * Each checked box adds its label to the availability text that validate() builds.
     */
    private CheckBox is1, is2, is3;
    /**
     * Scratch values for the picker's start time, overwritten on each tap.
     */
    private int hours, minutes;
    private Button buttonChoose, buttonChoose2, buttonsubmit;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Set only by validate() from the session details, and sent as "email" by both listing
     * uploads.
     */
    private String email;
    /**
     * Each request method replaces it, and the request's listeners set it to null after dismissing
     * it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate and stopped in onDestroy. The request methods build and use their own
     * local queues instead.
     */
    private RequestQueue requestQueue;
    /**
     * Availability text last built by validate(). Being static, it is one value shared by every
     * instance.
     */
    private static String isp;
    private ImageView imageView;
    /**
     * Main image from the last successful main crop, null until then. getStringImage throws on
     * null, so the uploads need a loaded image first.
     */
    private Bitmap bitmap;
    /**
     * Tells onActivityResult where a crop result belongs: false for the main image (set by
     * showFileChooser), true for the extra batch (set when the picker returns).
     */
    private boolean MoreImg = false;
    /**
     * Index of the next btmp slot to fill. It is reset to 0 for each batch and advanced after each
     * stored crop.
     */
    private int mi_no = 0;
    /**
     * Last valid btmp index, the batch size minus one, which caps mi_no.
     */
    private int mi_num;

    /**
     * Read by the listing uploads' getParams as the "available" value.
     */
    public static String getIsp() {
        return isp;
    }

    /**
     * validate() overwrites it on every run, whether or not the fields pass.
     */
    public static void setIsp(String isp) {
        IspPostActivity.isp = isp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postisp);
        // The renew and deactivate requests start before any view is looked up. Their getParams
        // read only AppData and MainActivity, so they do not need the form views.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("renew");
            // A missing extra, or any other value, falls through to the plain posting form.
            if (value != null && value.equals("renew")) {
                isprenew();
            } else if (value != null && value.equals("deactive")) {
                ispda();
            }
        }
        is1 = (CheckBox) findViewById(R.id.RESIDENTIAL);
        is2 = (CheckBox) findViewById(R.id.COMMERCIAL);
        is3 = (CheckBox) findViewById(R.id.TEMPORARY);
        postIsp = IspPostActivity.this;
        // Pans the window so the focused field stays visible above the soft keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        requestQueue = Volley.newRequestQueue(this);
        // When isprenew() or ispda() ran above, progressDialog already holds their dialog, and
        // this check keeps it rather than replacing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        time72 = (TextView) findViewById(R.id.ispTime1);
        time73 = (TextView) findViewById(R.id.ispTime2);
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);
        holiday = (EditText) findViewById(R.id.ispHoliday);
        description = (EditText) findViewById(R.id.ispDiscription);
        buttonChoose = (Button) findViewById(R.id.ispImageupload);
        imageView = (ImageView) findViewById(R.id.ispImageView4);
        // The main image is chosen and cropped through showFileChooser(), whose result lands in
        // the main-image branch of onActivityResult.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showFileChooser();
            }
        });

        // Made visible in onActivityResult once a main image loads, so extras can only be added
        // after a main image exists.
        buttonChoose2 = (Button) findViewById(R.id.ispImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult checks to receive the picked file
                // paths.
                Pix.start(IspPostActivity.this, 100, 5);
            }

        });

        buttonsubmit = (Button) findViewById(R.id.ispSubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: network, then fields, then main image. A failure at any
                // step stops the submit with a message.
                if (ApiEndpoints.isNetworkStatusAvialable(IspPostActivity.this)) {
                    if (validate()) {
                        // Visibility stands in for a loaded main image, since the shown code makes
                        // the view visible only after bitmap is set.
                        if (imageView.getVisibility() == View.VISIBLE) {


                            // A category type of "0" uploads right away. Any other value routes
                            // through PaymentActivity first.
                            if (MainActivity.getcattype().equals("0")) {
                                isp();
                            } else {
                                MainActivity.setpaycat("Internet Service Provider");
                                // For a category type of "2", for example, the stored payment type
                                // is "type2".
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(IspPostActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // Without a main image, a custom toast says so and the cropper is
                            // opened at once.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            Toast toast = new Toast(IspPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // The custom toast is inflated from the custom_toast layout each time, with
                    // its text view set to the message.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    Toast toast = new Toast(IspPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Passes the same "47" that this class uses for its endpoints and sends as catnum.
        MainActivity.fa.getCatType("47");
    }

    /**
     * Returns null before any form is created, and after the form it pointed at is destroyed.
     */
    public static IspPostActivity getPostIsp() {
        return postIsp;
    }

    /**
     * Shared by both time views. Each is matched by identity and gets its own picker.
     */
    @Override
    public void onClick(View v) {

        if (v == time72) {
            // Process to get Current Time
            fromCalendar = Calendar.getInstance();
            // Seeded fresh on every tap, so reopening a picker does not show the earlier choice.
            hours = fromCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = fromCalendar.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // The picker passes a 0–23 hour even though false asks the dialog for
                            // a 12-hour clock, so the text stays 24-hour. For example, 9 and 5
                            // become "09:05", and 21 and 30 become "21:30".
                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            tpd.show();

        }
        if (v == time73) {
            // Process to get Current Time
            toCalendar = Calendar.getInstance();
            hours = toCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = toCalendar.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            tpd.show();
        }
    }

    /**
     * Only request code 9921 is handled. If the first result is granted, the multi-image picker
     * restarts with the same request code 100; a denial or an empty result array shows a toast
     * instead. Other codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        switch (requestCode) {
            case 9921:
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Any crop that returns after this goes to the main image, because MoreImg is cleared first.
     * With a null source the cropper first asks the user for an image, then enforces a fixed 80:53
     * frame.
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
     * Returns the image as Base64 JPEG text. The byte count is the bitmap's in-memory pixel size,
     * not a file size. At 4 bytes per pixel, a 1000x800 image is 3,200,000 bytes, over the
     * 2,000,000 limit, so it is halved to 500x400 and compressed at quality 40. A 600x500 image is
     * 1,200,000 bytes and is sent at full size with quality 80.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            // Integer division rounds odd sizes down; for example, a width of 801 becomes 400.
            Bitmap bitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT breaks the output into lines, so the text contains newline characters.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crops started for the main image and for the extra batch both return here under the same
        // request code. MoreImg decides which one a result belongs to.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // On success the main image is shown and the extra-images button appears.
                        // Both stay as they were if loading fails.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Each extra crop is encoded right away, so btmp holds text rather than
                        // bitmaps.
                        Bitmap bitm = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());

                        btmp[mi_no] = getStringImage(bitm);

                        // The index stops at mi_num. With a batch of three (mi_num 2), crops fill
                        // slots 0, 1 and 2, and any later result in the same batch overwrites slot
                        // 2.
                        if (mi_no < mi_num) {
                            mi_no++;
                        }
                        // The count shown is the batch size from btmp.length, so it is the same on
                        // every crop.
                        Toast.makeText(this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        // A load or null failure is only logged. That slot keeps its previous
                        // value and mi_no does not move.
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cropper error shows its message. A cancelled crop matches neither branch and
                // changes nothing.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // Reached only for the multi-image picker with RESULT_OK, so a cancelled pick changes
            // nothing. The picked paths come back as a string list under Pix.IMAGE_RESULTS.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new pick replaces the whole batch, so earlier cropped extras are dropped. Each
            // slot stays null until its crop returns (the upload leaves it out).
            btmp = new String[returnValue.size()];
            // each new batch is filled from its first slot
            mi_no = 0;

            for (int i = 0; i < returnValue.size(); i++) {
                // Set on every pass to the same value, the last index of the batch.
                mi_num = returnValue.size() - 1;
                String path = returnValue.get(i);
                try {
                    File fil = new File(path);

                    // Set before each crop starts, so every result of this batch goes to the extra
                    // branch.
                    MoreImg = true;
                    // Each picked path gets its own crop activity, all started in this loop, and
                    // the results come back one at a time through the crop branch above. Extras
                    // use a fixed 40:53 frame, half as wide as the main 80:53 one.
                    CropImage.activity(Uri.fromFile(new File(fil.toString())))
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
     * Marks every empty required text field with an error, so all problems show at once instead of
     * stopping at the first. It also loads the session email and rebuilds the availability text on
     * every call, even when it returns false.
     */
    Boolean validate() {
        boolean validate = true;
        if (time72.getText().toString().isEmpty()) {
            time72.setError("Enter Time");
            validate = false;
        } else {
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty()) {
            time73.setError("Enter Time");
            validate = false;
        } else {
            time73.setError(null);
        }
        if (holiday.getText().toString().isEmpty()) {
            holiday.setError("Enter holiday");
            validate = false;
        } else {
            holiday.setError(null);
        }
        if (description.getText().toString().isEmpty()) {
            description.setError("Enter description");
            validate = false;
        } else {
            description.setError(null);
        }
        // The email sent with the listing comes from the stored session details under the key
        // "email".
        HashMap<String, String> user = new SessionManager(getApplicationContext()).getUserDetails();
        email = user.get("email");
        // Starts from one space and appends each checked label plus " | ". With the first and
        // third boxes checked and labelled A and C, the result is " A | C | ". With none checked
        // it stays " ", since the checkboxes are not required.
        String available = " ";
        if (is1.isChecked()) {
            available += is1.getText().toString() + " | ";
        }
        if (is2.isChecked()) {
            available += is2.getText().toString() + " | ";
        }
        if (is3.isChecked()) {
            available += is3.getText().toString() + " | ";
        }

        setIsp(available);

        return validate;
    }

    /**
     * Posts the full listing, including the main image and the extras, to endpoint ("47", "3"). It
     * needs bitmap loaded and validate() already run; the submit handler calls it only after both.
     */
    public void isp() {

        // A fresh dialog is made on each call, replacing the one created in onCreate.
        progressDialog = new ProgressDialog(IspPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("47", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismisses only a dialog still on screen, then drops the reference.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Success is any body that contains "success" anywhere. Every other body
                        // is shown to the user as-is in a toast.
                        if (response.contains("success")) {
                            LayoutInflater layoutInflaterAndroid = getLayoutInflater();
                            View mView = layoutInflaterAndroid.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            mView.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder AlertDialogBuilderUserInput = new AlertDialog.Builder(IspPostActivity.this);
                            AlertDialogBuilderUserInput.setView(mView);
                            AlertDialogBuilderUserInput.setIcon(R.mipmap.ic_launcher);

                            TextView message4 = (TextView) mView.findViewById(R.id.msg);

                            // The thank-you text puts the post end date from AppData between three
                            // string resources.
                            message4.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            AlertDialogBuilderUserInput
                                    .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogBox, int id) {
                                            dialogBox.dismiss();
                                            // Closes this form and also the MainForm instance held
                                            // in fa2.
                                            finish();
                                            MainForm.fa2.finish();
                                        }
                                    });
                            AlertDialogBuilderUserInput.show();
                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IspPostActivity.this);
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
                        // Any Volley error, including the 30 second timeout, lands here, and
                        // nothing is retried.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IspPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // Volley calls this when it builds the request body, after isp() has returned. The
            // values are therefore read at send time, not when the button was pressed.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Encodes the main image. If bitmap is null this throws before any parameter is
                // set.
                String Image = getStringImage(bitmap);
                //Creating parameters

                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                // Taken from the static value, so it reflects the latest validate() run across
                // instances.
                String available = getIsp();
                String area = AppData.getpostarea();
                String timeFrom = time72.getText().toString();
                String timeTo = time73.getText().toString();
                String off = holiday.getText().toString();
                String disc = description.getText().toString();
                String add = AppData.getpostAddress();
                String contNo = AppData.getpostContno();
                String loc = AppData.getpostlocation();
                String moreImages;
                // The extra images as "[a, b]", with ", " between entries; a slot whose crop never
                // returned is left out, so 3 picked and 2 cropped sends "[x, y]". With none loaded,
                // the main image is sent again (encoded afresh on each call) as the only extra.
                moreImages = BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                //Adding parameters
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable rejects null values, so every value put here, including email and the
                // AppData fields, must be non-null or put throws a NullPointerException.
                params.put("sha", AppData.getsha());
                params.put("title", title.replace("'", "\'"));
                params.put("owner", owner.replace("'", "\'"));
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("image", Image);
                params.put("time1", timeFrom);
                params.put("time2", timeTo);
                params.put("description", disc.replace("'", "\'"));
                params.put("holidays", off.replace("'", "\'"));
                params.put("address", add.replace("'", "\'"));
                params.put("contno", contNo);
                params.put("location", loc);
                //Payment Attributes;
                if (MainActivity.getcattype().equals("0")) {
                    // A category type of "0" sends a fixed amount of "1.0" with empty dates and
                    // payment id. Any other type sends the payment values held in AppData.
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
                // The category number is sent with a trailing comma, as "47,".
                params.put("catnum", "47,");
                params.put("moreimage", moreImages);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                //returning parameters
                return params;
            }
        };
        //Creating a Request Queue
        RequestQueue requestQueue;
        // On API level 19 and below, the security provider is updated through Google Play services
        // and the queue uses an HurlStack built with TLSSocketFactory. Newer levels use the
        // default queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // If Play services cannot update the provider, the dialog is dismissed and the
                // method returns without sending anything.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If building TLSSocketFactory throws, a plain HurlStack is used so the request is
                // still sent.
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
            // The cast selects the HttpStack overload of newRequestQueue.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        // A 30,000 ms timeout with zero retries means exactly one attempt. The backoff multiplier
        // has no effect without a retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the edited listing together with the post id to endpoint ("47", "5"). It sends the
     * same listing fields as isp() but no moreimage or catnum. It needs bitmap loaded, because
     * getParams encodes it.
     */
    public void isprenewedit() {

        progressDialog = new ProgressDialog(IspPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("47", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater layoutInflaterAndroid = getLayoutInflater();
                            View mView = layoutInflaterAndroid.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            mView.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder AlertDialogBuilderUserInput = new AlertDialog.Builder(IspPostActivity.this);
                            AlertDialogBuilderUserInput.setView(mView);
                            AlertDialogBuilderUserInput.setIcon(R.mipmap.ic_launcher);

                            TextView message4 = (TextView) mView.findViewById(R.id.msg);
                            message4.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            AlertDialogBuilderUserInput
                                    .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogBox, int id) {
                                            dialogBox.dismiss();
                                            finish();
                                            // Closes this form and the MainForm instance, as after
                                            // a new post.
                                            MainForm.fa2.finish();
                                        }
                                    });
                            AlertDialogBuilderUserInput.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IspPostActivity.this);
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
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IspPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Throws when bitmap is null, so a main image must be loaded before this request
                // is sent.
                String Image = getStringImage(bitmap);
                //Creating parameters

                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String available = getIsp();
                String area = AppData.getpostarea();
                String timeFrom = time72.getText().toString();
                String timeTo = time73.getText().toString();
                String off = holiday.getText().toString();
                String disc = description.getText().toString();
                String add = AppData.getpostAddress();
                String contNo = AppData.getpostContno();
                String loc = AppData.getpostlocation();
                //Adding parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // Unlike isp(), this request sends the post id from AppData.
                params.put("id", AppData.getpostid());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("image", Image);
                params.put("time1", timeFrom);
                params.put("time2", timeTo);
                params.put("description", disc);
                params.put("holidays", off);
                params.put("address", add);
                params.put("contno", contNo);
                params.put("location", loc);
                // Payment fields follow the same "0" rule as in isp().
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
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                //returning parameters
                return params;
            }
        };
        //Creating a Request Queue
        RequestQueue requestQueue;
        // Same queue setup, and the same early return on a Play services failure, as in isp().
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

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
            requestQueue =  Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the post id, the payment fields and flag "1" to endpoint ("47", "4"). onCreate calls
     * it before the views are set up, which works because getParams reads only AppData and
     * MainActivity.
     */
    public void isprenew() {

        progressDialog = new ProgressDialog(IspPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("47", "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater layoutInflaterAndroid = getLayoutInflater();
                            View mView = layoutInflaterAndroid.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            mView.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder AlertDialogBuilderUserInput = new AlertDialog.Builder(IspPostActivity.this);
                            AlertDialogBuilderUserInput.setView(mView);
                            AlertDialogBuilderUserInput.setIcon(R.mipmap.ic_launcher);

                            TextView message4 = (TextView) mView.findViewById(R.id.msg);
                            message4.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            AlertDialogBuilderUserInput
                                    .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogBox, int id) {
                                            dialogBox.dismiss();
                                            // Only this activity is closed here, unlike the upload
                                            // paths, which also close MainForm.fa2.
                                            finish();
                                        }
                                    });
                            AlertDialogBuilderUserInput.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IspPostActivity.this);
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
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IspPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Adding parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Payment fields follow the same "0" rule as the uploads.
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
        //Creating a Request Queue
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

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
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the post id with flag "2" to endpoint ("47", "6"). onCreate calls it when the extra
     * "renew" equals "deactive".
     */
    public void ispda() {

        progressDialog = new ProgressDialog(IspPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("47", "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater layoutInflaterAndroid = getLayoutInflater();
                            // Uses the alertboxda layout, and sets no end-date message.
                            View mView = layoutInflaterAndroid.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            mView.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder AlertDialogBuilderUserInput = new AlertDialog.Builder(IspPostActivity.this);
                            AlertDialogBuilderUserInput.setView(mView);
                            AlertDialogBuilderUserInput.setIcon(R.mipmap.ic_launcher);
                            AlertDialogBuilderUserInput
                                    .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogBox, int id) {
                                            dialogBox.dismiss();
                                            finish();
                                        }
                                    });
                            AlertDialogBuilderUserInput.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IspPostActivity.this);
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
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IspPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Adding parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Flag "2" here, against "1" in the other three requests.
                params.put("flag", "2");
                return params;
            }
        };
        //Creating a Request Queue
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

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
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // A newer form may already have replaced postIsp, so only a reference to this instance is
        // cleared.
        if (postIsp == this) {
            postIsp = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue created in onCreate. The local queues built by the request methods
            // are not touched here.
            requestQueue.stop();
        }
    }
}
