/*
 * Collects a listing form (two times, holiday and description text, the labels of checked
 * checkboxes, one cropped main image and optional extra cropped images) and posts it with Volley
 * to endpoints built by ApiEndpoints.getMethod("57", ...). Launch extras can instead fire a
 * renewal ("renew") or deactivation ("deactive") request straight from onCreate. Submit checks the
 * network, then validate(), which also stores the joined checkbox labels in the static company
 * field and reads the session email; the form then goes to carsell() when the category type is
 * "0", or to PaymentActivity otherwise. The four request methods share the progressDialog field
 * and one lazily built mRequestQueue2.
 */
package com.obdetec.terminator.gsmart.carsell;

import android.app.Activity;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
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
 * Implements View.OnClickListener only for the two time fields; every other button gets its own
 * anonymous listener in onCreate.
 */
public class PostCarSellActivity extends AppCompatActivity implements View.OnClickListener {
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Chooses which branch of onActivityResult handles a crop result: false means the single main
     * image, true means one of the extra images; showFileChooser resets it to false and each
     * Pix-driven crop sets it to true.
     */
    private boolean MoreImg = false;

    private EditText edtholiday, edtdescription;
    private TextView txttime1, txttime2;
    /**
     * hours and minutes seed the time picker; mi_num is the index of the last slot in btmp for the
     * current extra-image batch.
     */
    private int hours, minutes, mi_num;
    /**
     * Index of the btmp slot the next extra crop result is written to; reset to 0 whenever a new
     * Pix selection arrives.
     */
    private int mi_no = 0;
    private Bitmap bitmap;
    /**
     * Base64 JPEG strings of the extra images, sized to the Pix selection count; it stays null
     * until a Pix result arrives, and a slot stays null until its crop result comes back.
     */
    private String[] btmp;
    /**
     * Filled by validate() from the session's user details map under "email" (null if the key is
     * absent), then sent by carsell() and carsellrenewedit().
     */
    private String email;
    private Button btnSubmit, btnUpload, buttonChoose2;
    private ImageView imageView;
    /**
     * Static, so the joined checkbox labels survive this instance and are shared by every
     * instance; validate() writes it and the getParams of carsell() and carsellrenewedit() read
     * it.
     */
    private static String company;
    private Calendar time1Calendar, time2Calendar;
    /**
     * Created by each request method and dismissed and nulled by that request's response and error
     * listeners or by onPause, so the listeners null-check it before dismissing.
     */
    ProgressDialog progressDialog;
    /**
     * Built on the first request and reused by every later one, so the HTTP stack picked at
     * creation stays in use until onDestroy stops and clears it.
     */
    private RequestQueue mRequestQueue2;

    /**
     * Each box's visible text becomes part of the "available" value that validate() builds in a
     * fixed order, independent of layout order.
     */
    private CheckBox hyundaiCheckBox, jaguarCheckBox, audiCheckBox, volvoCheckBox, landroverCheckBox, bmwCheckBox, suzukiCheckBox, mahindraCheckBox, tataCheckBox, renaultCheckBox, fordCheckBox, hondaCheckBox, chevroletCheckBox, nissanCheckBox;

    /**
     * Read at send time inside getParams, so it returns whatever the most recent validate() call
     * stored, or null if validate() never ran in this process.
     */
    public static String getCompany() {
        return company;
    }

    public static void setCompany(String company) {
        PostCarSellActivity.company = company;
    }

    /**
     * Last instance that ran onCreate, exposed through getPostCarsell(); onDestroy clears it only
     * when it still points at the dying instance.
     */
    static PostCarSellActivity postCarsell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcarsell);

        // A "renew" or "deactive" extra sends its request at once; the rest of onCreate still
        // runs, so the form is bound and shown while that request is in flight, and any other
        // value or no extras leaves only the form.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String renew2 = extras.getString("renew");
            if (renew2 != null && renew2.equals("renew")) {
                carsellrenew();
            } else if (renew2 != null && renew2.equals("deactive")) {
                carsellda();
            }
        }

        // Some lookups are cast and some rely on generic findViewById inference; both give a
        // CheckBox reference.
        hyundaiCheckBox = findViewById(R.id.hyundai);
        suzukiCheckBox = findViewById(R.id.suzuki);
        mahindraCheckBox = findViewById(R.id.mahindra);
        tataCheckBox = findViewById(R.id.tata);
        renaultCheckBox = findViewById(R.id.renault);
        fordCheckBox = findViewById(R.id.ford);
        hondaCheckBox = findViewById(R.id.honda);
        chevroletCheckBox = findViewById(R.id.chevrolet);
        nissanCheckBox = findViewById(R.id.nissan);
        jaguarCheckBox = (CheckBox) findViewById(R.id.jaguar);
        audiCheckBox = (CheckBox) findViewById(R.id.audi);
        volvoCheckBox = (CheckBox) findViewById(R.id.volvo);
        landroverCheckBox = (CheckBox) findViewById(R.id.landrover);
        bmwCheckBox = (CheckBox) findViewById(R.id.bmw);

        // Published before any request can complete, so other code reaching this activity through
        // getPostCarsell() sees it as soon as the views are bound.
        postCarsell = this;

        edtholiday = findViewById(R.id.carsellHoliday);
        edtdescription = findViewById(R.id.carsellDescription);

        buttonChoose2 = (Button) findViewById(R.id.carsellImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is what onActivityResult matches to recognise the Pix
                // multi-image result; this button is only made visible after a main image has
                // loaded.
                Pix.start(PostCarSellActivity.this, 100, 5);
            }
        });

        txttime1 = findViewById(R.id.carTime1);
        txttime2 = findViewById(R.id.carTime2);
        // Both time fields route to this class's onClick, which tells them apart by reference.
        txttime1.setOnClickListener(this);
        txttime2.setOnClickListener(this);
        imageView = findViewById(R.id.carsellImageView4);
        btnUpload = (Button) findViewById(R.id.carsellImageupload);
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the main-image crop; its result arrives in onActivityResult under
                // CropImage's request code with MoreImg false.
                showFileChooser();
            }
        });
        btnSubmit = findViewById(R.id.carsellSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: network first, then field validation (which also fills company
                // and email), then presence of a main image, then the paid or free branch.
                if (ApiEndpoints.isNetworkStatusAvialable(PostCarSellActivity.this)) {
                    if (validate()) {
                        // Visibility is the check that a main image exists: the main-crop branch
                        // of onActivityResult sets bitmap and makes this view visible together,
                        // and carsell's getParams encodes bitmap.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" posts straight away; any other value fills in
                            // payment labels and leaves the post for the payment screen, so
                            // carsell() is not called from here in that case.
                            if (MainActivity.getcattype().equals("0")) {
                                carsell();
                            } else {
                                // The type label is the category type with a "type" prefix, so a
                                // category type of "2" gives "type2".
                                MainActivity.setpaycat("Car For Sale");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent i = new Intent(PostCarSellActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        } else {
                            // No main image yet: a custom toast explains why, then the cropper
                            // opens so the user can pick one without pressing submit again.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView textView = (TextView) layout.findViewById(R.id.text);
                            textView.setText(R.string.chimg);

                            Toast toast = new Toast(PostCarSellActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Without a network nothing is validated or sent; only the toast is shown.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView textView = (TextView) layout.findViewById(R.id.text);
                    textView.setText(R.string.nonet);

                    Toast toast = new Toast(PostCarSellActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
            }
        });
        // "57" here is the same first argument passed to every ApiEndpoints.getMethod call in this
        // class.
        MainActivity.fa.getCatType("57");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 9921: {
                // An empty grantResults array, as when the request is interrupted, falls into the
                // denial branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant the Pix picker is reopened with the same request code 100, so its
                    // result flows into the same onActivityResult branch as a button press.
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Returns null after the published instance is destroyed, or before any instance has run
     * onCreate.
     */
    public static PostCarSellActivity getPostCarsell() {
        return postCarsell;
    }

    @Override
    public void onClick(View v) {
        // Each tap seeds the dialog with the current clock time rather than the previously chosen
        // value.
        if (v == txttime1) {
            time1Calendar = Calendar.getInstance();
            hours = time1Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time1Calendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // The picker is built with is24HourView false, so it shows a 12-hour clock,
                    // but the chosen time is written as zero-padded 24-hour text: 2:05 PM becomes
                    // "14:05".
                    txttime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        // Uses the same hours and minutes fields as the first picker; they only seed the dialog,
        // so sharing them is harmless.
        if (v == txttime2) {
            time2Calendar = Calendar.getInstance();
            hours = time2Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time2Calendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // The text written here is exactly what validate() checks for emptiness and
                    // what getParams sends as time2.
                    txttime2.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();

        }
    }

    private void showFileChooser() {
        // Resetting the flag ensures the coming crop result replaces the main image instead of
        // being stored as an extra image.
        MoreImg = false;
        // Passing null lets the cropper ask the user for the source image; the fixed 80:53 ratio
        // applies only to the main image, while extras use 40:53.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    //To get String image
    public String getStringImage(Bitmap bmp) {
        // Large bitmaps are halved in width and height, a quarter of the pixels, and saved at JPEG
        // quality 40; others keep their size at quality 80.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount is width times height times bytes per pixel: a 1000x800 ARGB_8888 bitmap is
        // 3,200,000 bytes, above the threshold, so it is scaled to 500x400 (800,000 bytes) before
        // compressing.
        if (bmp.getByteCount() > 2000000) {
            Bitmap reducedBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            reducedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps output lines with newlines but adds no commas, which the moreimage
        // joining relies on.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results are routed by MoreImg: main image when false, extra image when true.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main-image path; on success bitmap holds the cropped image and is encoded again
                // each time a request body is built.
                if (MoreImg == false) {
                    //Getting the Bitmap from the cropped image
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-images button appears only after a main image exists, so
                        // extras are never picked before the main image.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a failed load, bitmap and the view state are left as they were.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Extra-image path: each crop result is encoded immediately and stored, so
                    // only strings, not bitmaps, are kept for extras.
                    try {
                        Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        // Slots fill in the order the crop results arrive, which need not match
                        // the order the files were picked.
                        btmp[mi_no] = getStringImage(bitmap2);
                        // The index stops at mi_num: with 3 picks btmp has length 3 and mi_num is
                        // 2, results go to slots 0, 1 and 2, and mi_no then stays 2, so any
                        // further result overwrites the last slot.
                        if (mi_no < mi_num) {
                            mi_no = mi_no + 1;
                        }
                        Toast.makeText(this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cancelled crop matches neither result code and is ignored.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A fresh array per selection discards any extras from an earlier selection.
            btmp = new String[returnValue.size()];
            mi_no = 0;

            for (int i = 0; i < returnValue.size(); ++i) {
                // Reassigned on every pass with the same value, the last valid index of btmp.
                mi_num = returnValue.size() - 1;
                String p = returnValue.get(i);
                try {
                    // Start cropping each selected image
                    File file = new File(p);
                    // Set before each launch so every one of these crop results goes to the
                    // extra-image branch until showFileChooser resets it.
                    MoreImg = true;
                    // Crops are started back to back without waiting, so several crop screens are
                    // queued and the user finishes them one after another.
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown once, right after all crop screens are started and before any of them
            // finishes.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Checks every field even after one fails so all errors show at once; it also has side
     * effects, reading the session email and storing the checkbox labels via setCompany, whatever
     * the validation outcome.
     */
    boolean validate() {
        boolean valid = true;

        // Time fields count as filled once a picker has written text into them; the text itself is
        // not parsed.
        if (txttime1.getText().toString().isEmpty()) {
            txttime1.setError("Please select time");
            valid = false;
        } else {
            txttime1.setError(null);
        }
        if (txttime2.getText().toString().isEmpty()) {
            txttime2.setError("Please select time");
            valid = false;
        } else {
            txttime2.setError(null);
        }

        if (edtholiday.getText().toString().isEmpty()) {
            edtholiday.setError("Enter Holiday");
            valid = false;
        } else {
            edtholiday.setError(null);
        }

        if (edtdescription.getText().toString().isEmpty()) {
            edtdescription.setError("Enter Description");
            valid = false;
        } else {
            edtdescription.setError(null);
        }

        // Starts as a single space so the result is never empty: with no boxes checked the stored
        // value is " ".
        String Company = " ";

        // The email is read here, so carsellrenewedit() sends a null email if validate() has not
        // run on this instance.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        //Get Email
        email = user.get("email");
        // This first box replaces the seed rather than appending to it, which gives the same
        // leading space as appending would.
        if (hyundaiCheckBox.isChecked()) {
            Company = " " + hyundaiCheckBox.getText().toString() + " | ";
        }
        // Each later checked label is appended followed by " | ": labels A and B checked give " A
        // | B | ".
        if (suzukiCheckBox.isChecked()) {
            Company = Company + suzukiCheckBox.getText().toString() + " | ";
        }
        if (mahindraCheckBox.isChecked()) {
            Company = Company + mahindraCheckBox.getText().toString() + " | ";
        }
        if (tataCheckBox.isChecked()) {
            Company = Company + tataCheckBox.getText().toString() + " | ";
        }
        if (renaultCheckBox.isChecked()) {
            Company = Company + renaultCheckBox.getText().toString() + " | ";
        }
        if (fordCheckBox.isChecked()) {
            Company = Company + fordCheckBox.getText().toString() + " | ";
        }
        if (hondaCheckBox.isChecked()) {
            Company = Company + hondaCheckBox.getText().toString() + " | ";
        }
        if (chevroletCheckBox.isChecked()) {
            Company = Company + chevroletCheckBox.getText().toString() + " | ";
        }
        if (nissanCheckBox.isChecked()) {
            Company = Company + nissanCheckBox.getText().toString() + " | ";
        }
        if (jaguarCheckBox.isChecked()) {
            Company = Company + jaguarCheckBox.getText().toString() + " | ";
        }
        if (audiCheckBox.isChecked()) {
            Company = Company + audiCheckBox.getText().toString() + " | ";
        }
        if (volvoCheckBox.isChecked()) {
            Company = Company + volvoCheckBox.getText().toString() + " | ";
        }
        if (landroverCheckBox.isChecked()) {
            Company = Company + landroverCheckBox.getText().toString() + " | ";
        }
        if (bmwCheckBox.isChecked()) {
            // The last box is appended without a separator, so only the last box checked gives "
            // X" rather than " X | ".
            Company = Company + bmwCheckBox.getText().toString();
        }

        // Stored even when validation fails; the checkboxes never affect the returned validity.
        setCompany(Company);

        return valid;
    }

    @Override
    protected void onDestroy() {
        // Guard so a newer instance that already published itself in onCreate is not cleared by an
        // older one being destroyed.
        if (postCarsell == this) {
            postCarsell = null;
        }
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still queued are not sent after
        // the activity is gone.
        if (mRequestQueue2 != null) {
            mRequestQueue2.stop();
            mRequestQueue2 = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from outliving a paused window; the request keeps
        // running, and its listener's null check copes with the cleared field.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Sends the new listing to action "3": shows a progress dialog, builds the request whose body
     * is assembled in getParams at send time, picks or reuses the queue, then enqueues.
     */
    public void carsell() {
        // Created before the queue is chosen, so the early returns in the pre-KitKat branch must
        // dismiss it themselves.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        final StringRequest mPDF = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("57", "3"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String Result) {
                        // Runs on the main thread once Volley delivers the reply; the dialog may
                        // already be gone if onPause ran.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Any body containing "success" anywhere counts as success; anything else,
                        // such as a server error text, is shown verbatim in the toast.
                        if (Result.contains("success")) {
                            LayoutInflater inflaters = getLayoutInflater();
                            View layouts = inflaters.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layouts.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostCarSellActivity.this);
                            builder.setView(layouts);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layouts.findViewById(R.id.msg);
                            // Message is three string resources around the stored post end date,
                            // each joined with a space.
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closes this screen and also finishes the activity held in
                                    // MainForm.fa2.
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            // The failure toast reuses the custom toast layout with the server's
                            // raw reply as its text.
                            LayoutInflater inflaters = getLayoutInflater();
                            View layouts = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                            TextView text = (TextView) layouts.findViewById(R.id.text);
                            text.setText(Result);

                            Toast toast1 = new Toast(PostCarSellActivity.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(layouts);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // Network, timeout and HTTP errors all end here with the same generic
                        // message; the error details are not shown.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflaters = getLayoutInflater();
                        View layout = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                        TextView textView = (TextView) layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostCarSellActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // Volley calls this when it builds the body, on its own thread, so fields are read at
            // send time; with retries set to 0 it runs once per send.
            @Override
            protected Map<String, String> getParams() {
                // Requires bitmap to be set; the submit handler only reaches carsell() when the
                // main image view is visible, which the main-crop branch sets together with
                // bitmap.
                String cImage = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'", "'");
                String owner = AppData.getpostowner().replace("'", "'");
                String area = AppData.getpostarea();
                String available = getCompany().replace("'", "'");
                String time1 = txttime1.getText().toString();
                String time2 = txttime2.getText().toString();
                String holiday = edtholiday.getText().toString().replace("'", "'");
                String desc = edtdescription.getText().toString().replace("'", "'");
                String address = AppData.getpostAddress().replace("'", "'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                String moreimages;
                // Without extra images loaded, the main image is sent again as the only entry,
                // encoded afresh on each send. The entries that loaded are joined as "[a, b]".
                // Base64 output never contains a comma, so the ", " separator stays unambiguous.
                // Two images give "[<first>, <second>]".
                moreimages = BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                // Hashtable rejects null values, so if any getter below returns null (for example
                // email or the stored company), put throws NullPointerException and the request is
                // not sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("image", cImage);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("available", available);
                params.put("holidays", holiday);
                params.put("contno", contno);
                params.put("description", desc);
                params.put("address", address);
                params.put("location", location);
                // Free category "0" sends a fixed amount "1.0" and empty payment fields; any other
                // category sends the amount, dates and payment id kept in AppData.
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
                // Sent with a trailing comma exactly as written.
                params.put("catnum", "57,");
                // Only this method sends the extra images; the renewal and deactivation requests
                // carry none.
                params.put("moreimage", moreimages);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };

        // Above API 19 the default queue is used; on API 19 and below the security provider is
        // updated and a TLSSocketFactory-backed stack is built first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (mRequestQueue2 == null) mRequestQueue2 = Volley.newRequestQueue(this);
        } else {
            try {
                // Throws the two Play services exceptions caught below when the provider cannot be
                // installed.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // If the provider cannot be installed, the method returns without queuing the
                // request, and the progress dialog shown above is dismissed.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Play services missing entirely: the request is dropped silently apart from
                // closing the dialog.
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;

            // If the TLS factory cannot be built, a default HurlStack is used so the request can
            // still be sent.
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
            // The stack matters only when the queue is first created; later calls reuse the
            // existing queue whichever branch runs.
            if (mRequestQueue2 == null) mRequestQueue2 = com.android.volley.toolbox.Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }

        // 30-second timeout with zero retries: a timeout goes straight to the error listener, so
        // the server never receives the same post twice from a retry.
        mPDF.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Asynchronous; this method returns at once and the listeners above handle the outcome.
        mRequestQueue2.add(mPDF);
    }

    /**
     * Same flow as carsell() but sends to action "5" with the existing post id, and omits catnum
     * and the extra images.
     */
    public void carsellrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        final StringRequest mPDF = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("57", "5"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String Result) {
                        // Success also finishes MainForm.fa2, exactly as in carsell().
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (Result.contains("success")) {
                            LayoutInflater inflaters = getLayoutInflater();
                            View layouts = inflaters.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layouts.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostCarSellActivity.this);
                            builder.setView(layouts);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layouts.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflaters = getLayoutInflater();
                            View layouts = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                            TextView text = (TextView) layouts.findViewById(R.id.text);
                            text.setText(Result);

                            Toast toast1 = new Toast(PostCarSellActivity.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(layouts);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflaters = getLayoutInflater();
                        View layout = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                        TextView textView = (TextView) layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostCarSellActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Needs a non-null bitmap, so a main image must have been cropped on this instance
                // before this runs.
                String cImage = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'", "'");
                String owner = AppData.getpostowner().replace("'", "'");
                String area = AppData.getpostarea();
                String available = getCompany().replace("'", "'");
                String time1 = txttime1.getText().toString();
                String time2 = txttime2.getText().toString();
                String holiday = edtholiday.getText().toString().replace("'", "'");
                String desc = edtdescription.getText().toString().replace("'", "'");
                String address = AppData.getpostAddress().replace("'", "'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The post id comes from AppData, so it must be set before this request is sent.
                params.put("id", AppData.getpostid());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                // Null unless validate() ran on this instance, and a null value makes the
                // Hashtable put below throw.
                params.put("email", email);
                params.put("image", cImage);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("available", available);
                params.put("holidays", holiday);
                params.put("contno", contno);
                params.put("description", desc);
                params.put("address", address);
                params.put("location", location);
                // Same free-or-paid choice as carsell(), based on the category type read at send
                // time.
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
                return params;
            }
        };

        // Same queue and TLS setup as carsell(); a queue already built by an earlier request is
        // reused.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (mRequestQueue2 == null) mRequestQueue2 = Volley.newRequestQueue(this);
        } else {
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
            if (mRequestQueue2 == null) mRequestQueue2 = com.android.volley.toolbox.Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }

        // Same 30-second, no-retry policy, so a slow reply reports failure rather than resending.
        mPDF.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue2.add(mPDF);
    }

    /**
     * Renews an existing post through action "4", sending only the token, post id, payment fields
     * and flag; it reads no form view, which lets onCreate call it before the views are bound.
     */
    public void carsellrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The request is built before any view lookup in onCreate, but the listeners run later on
        // the main thread after setContentView has run.
        final StringRequest mPDF = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("57", "4"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String Result) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (Result.contains("success")) {
                            LayoutInflater inflaters = getLayoutInflater();
                            View layouts = inflaters.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layouts.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostCarSellActivity.this);
                            builder.setView(layouts);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layouts.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Unlike carsell(), success finishes only this activity.
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflaters = getLayoutInflater();
                            View layouts = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                            TextView text = (TextView) layouts.findViewById(R.id.text);
                            text.setText(Result);

                            Toast toast1 = new Toast(PostCarSellActivity.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(layouts);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflaters = getLayoutInflater();
                        View layout = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                        TextView textView = (TextView) layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostCarSellActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Body is the session token, the post id, the payment fields and flag "1"; no
                // images or form text.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // The category type is read when the body is built, so it uses the current
                // MainActivity value at send time.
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

        // Same queue choice as the other request methods; on older devices a Play services failure
        // drops the renewal and closes the dialog.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (mRequestQueue2 == null) mRequestQueue2 = Volley.newRequestQueue(this);
        } else {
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
            if (mRequestQueue2 == null) mRequestQueue2 = com.android.volley.toolbox.Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }

        // With no retries, a failed renewal is reported once through the error listener.
        mPDF.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue2.add(mPDF);
    }

    /**
     * Deactivates the stored post through action "6" with flag "2"; onCreate calls it for the
     * "deactive" extra.
     */
    public void carsellda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        // The only request here whose dialog says "Processing..." instead of "Uploading...".
        progressDialog.setMessage("Processing...");
        progressDialog.show();


        final StringRequest mPDF = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("57", "6"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String Result) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (Result.contains("success")) {
                            LayoutInflater inflaters = getLayoutInflater();
                            // Uses the alertboxda layout and sets no message text on it, unlike
                            // the other success dialogs.
                            View layouts = inflaters.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layouts.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostCarSellActivity.this);
                            builder.setView(layouts);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Success closes only this activity.
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflaters = getLayoutInflater();
                            View layouts = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                            TextView text = (TextView) layouts.findViewById(R.id.text);
                            text.setText(Result);

                            Toast toast1 = new Toast(PostCarSellActivity.this);
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(layouts);
                            toast1.show();
                            toast1.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflaters = getLayoutInflater();
                        View layout = inflaters.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));


                        TextView textView = (TextView) layout.findViewById(R.id.text);
                        textView.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostCarSellActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The post id must already be in AppData, since no form data is sent with this
                // request.
                params.put("id", AppData.getpostid());
                // Flag "2" is used only by this request; the other three send "1".
                params.put("flag", "2");
                return params;
            }
        };

        // Same queue setup as the other methods; the shared mRequestQueue2 is created here if this
        // is the first request.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (mRequestQueue2 == null) mRequestQueue2 = Volley.newRequestQueue(this);
        } else {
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
            if (mRequestQueue2 == null) mRequestQueue2 = com.android.volley.toolbox.Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }

        mPDF.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued asynchronously; the form stays on screen behind the progress dialog until the
        // reply arrives.
        mRequestQueue2.add(mPDF);
    }
}
