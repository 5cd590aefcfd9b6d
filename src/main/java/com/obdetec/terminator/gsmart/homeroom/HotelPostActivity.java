/*
 * Collects a hotel listing form and posts it with Volley. The form holds opening and closing
 * times, a description, holidays, a price, a facilities multi-choice list, five type checkboxes,
 * one cropped main image and optional extra cropped images. Submit runs validate(), which also
 * reads the session email and stores the joined hotel type in the static htl. Once a main image is
 * shown, submit either calls hotel() directly or hands off to PaymentActivity, depending on
 * MainActivity.getcattype(). A launch extra can instead trigger hotelrenew() or hotelda() at
 * creation; these send only the post id plus payment or flag fields. Every network method shows a
 * progress dialog, builds a fresh RequestQueue (with a TLS socket factory stack on API 19 and
 * lower) and queues its request through addAndRelease().
 */
package com.obdetec.terminator.gsmart.homeroom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Acts as View.OnClickListener only for the two time fields; every other button here gets its own
 * anonymous listener.
 */
public class HotelPostActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Shared by all four network methods, so only the latest one is referenced. Their success
     * listeners dismiss it and set it to null, while their error listeners only dismiss it.
     */
    private ProgressDialog progressDialog;
    static HotelPostActivity postHotel;
    /**
     * time72 is sent as time1 and time73 as time2. Both are filled only by the time pickers in
     * onClick, and validate() requires each to be non-empty.
     */
    private TextView txtChoice, time72, time73;
    private Button btnChoice, btnSubmit, buttonChoose, buttonChoose2;
    /**
     * Facility names loaded from R.array.Hotel; positions in this array are what mUserItems and
     * checkedItems refer to.
     */
    private String[] listItems;
    private EditText desc, holiday, price, ed4;
    /**
     * Each calendar is recreated on every tap of its field and only read for the picker's starting
     * time.
     */
    private Calendar time1Calendar, time2Calendar;
    /**
     * Scratch values for the picker's starting hour and minute, overwritten with the current clock
     * time on every tap of either field.
     */
    private int hours, minutes;
    /**
     * Labels of the checked type boxes joined together, rebuilt on every validate() call. It is
     * static so getHtl() can read it without an instance, and both the create and edit requests
     * read it through getHtl().
     */
    private static String htl;
    private CheckBox ch1, ch2, ch3, ch4, ch5;
    /**
     * Most recently created instance, set in onCreate and exposed through getPostdetails();
     * onDestroy clears it only if it still points at the instance being destroyed.
     */
    static HotelPostActivity postdetails;
    /**
     * Filled from the session by validate(); the create and edit requests send it, so validate()
     * has to run before either of them.
     */
    private String email;
    /**
     * Parallel to listItems and handed to the multi-choice dialog, which writes each tick into it,
     * so ticks are still shown the next time the dialog opens.
     */
    private boolean[] checkedItems;
    /**
     * Indices into listItems in the order they were ticked, kept free of duplicates; this order
     * decides the order of names in txtChoice.
     */
    ArrayList<Integer> mUserItems = new ArrayList<>();
    private LinearLayout parentLinearLayout;
    /**
     * Routes the next crop result in onActivityResult: false stores it as the main bitmap, true
     * encodes it into btmp. showFileChooser() clears it and the Pix result handler sets it.
     */
    private boolean MoreImg = false;
    /**
     * mi_no is the btmp slot the next extra crop fills; mi_num is the last slot index (picked
     * count minus one), where mi_no stops advancing.
     */
    private int mi_no = 0, mi_num;
    /**
     * Base64 JPEG strings of the extra images, sized to the number of files the picker returned; a
     * slot stays null until a crop fills it.
     */
    private String[] btmp;

    public static String getHtl() {
        return htl;
    }
    public static void setHtl(String htl) {
        HotelPostActivity.htl = htl;
    }

    /**
     * Main image, assigned only after a main crop loads. The create and edit requests encode it,
     * and the submit handler checks for it through imageView's visibility before calling hotel().
     */
    private Bitmap bitmap;
    /**
     * Made visible only when the main bitmap loads; submit treats that visibility as its test for
     * whether a main image exists.
     */
    private ImageView imageView;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        // The optional "renew" extra picks a server action at launch: "renew" calls hotelrenew()
        // and "deactive" calls hotelda(), while any other value or no extra leaves just the form.
        // Both calls run before the views below are bound, which works because their parameters
        // come only from AppData and MainActivity, not from form fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String renew = bundle.getString("renew");
            if (renew != null && renew.equals("renew")) {
                hotelrenew();
            } else  if (renew != null && renew.equals("deactive")) {
                hotelda();
            }
        }
        postdetails = this;
        listItems = getResources().getStringArray(R.array.Hotel);
        // Must match listItems in length, because the dialog reads and writes both arrays by the
        // same position.
        checkedItems = new boolean[listItems.length];
        txtChoice = (TextView) findViewById(R.id.fText);
        btnChoice = (Button) findViewById(R.id.buttonFacilites);
        desc = (EditText) findViewById(R.id.hotelDiscription);
        holiday = (EditText) findViewById(R.id.hotelHoliday);
        price = (EditText) findViewById(R.id.hotelPrice);
        time72 = (TextView) findViewById(R.id.hotelTime1);
        time73 = (TextView) findViewById(R.id.hotelTime2);
        // Both time fields route to this activity's onClick(View), which tells them apart by
        // identity.
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);
        ch1 = (CheckBox) findViewById(R.id.one);
        ch2 = (CheckBox) findViewById(R.id.two);
        ch3 = (CheckBox) findViewById(R.id.three);
        ch4 = (CheckBox) findViewById(R.id.four);
        ch5 = (CheckBox) findViewById(R.id.five);
        buttonChoose = findViewById(R.id.hotelImageupload);
        parentLinearLayout = (LinearLayout) findViewById(R.id.parent_linear_layout);
        // Opens the cropper for the main image.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        buttonChoose2 = findViewById(R.id.hotelImageupload2);
        // Pix opens a multi-image picker; 100 is the request code that onActivityResult checks for
        // its result. This button is made visible in onActivityResult once a main image loads.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(HotelPostActivity.this, 100, 5);
            }
        });
        imageView = (ImageView) findViewById(R.id.hotelImageView4);
        btnSubmit = (Button) findViewById(R.id.hotelSubmit);
        // Builds a fresh dialog on each tap, seeded with checkedItems so earlier ticks reappear.
        btnChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(HotelPostActivity.this);
                mBuilder.setTitle("Facilites");
                mBuilder.setMultiChoiceItems(listItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position, boolean isChecked) {
                        // Keeps mUserItems in step with ticks. Adding skips an index already
                        // present, and removal first looks the value up with indexOf, because
                        // passing position straight to remove(int) would treat it as a list
                        // position rather than a value.
                        if (isChecked) {
                            if (! mUserItems.contains(position)){
                                mUserItems.add(position);
                            }
                        } else if (mUserItems.contains(position)) {
                            int index = mUserItems.indexOf(position);
                            mUserItems.remove(index);
                        }
                    }
                });
                // Back and outside taps do not close the dialog, so the user has to press one of
                // its three buttons.
                mBuilder.setCancelable(false);
                mBuilder.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Joins the ticked names in tick order with ", \n" between them. For a
                        // list {"A","B","C"} where C was ticked and then A, the text becomes "C,
                        // \nA"; with no ticks it becomes an empty string, which validate() rejects
                        // through mUserItems.
                        String item = "";
                        for (int i = 0; i < mUserItems.size(); i++) {
                            item = item + listItems[mUserItems.get(i)];
                            if (i != mUserItems.size() - 1) {
                                item = item + ", \n";
                            }
                        }
                        txtChoice.setText(item);
                    }
                });
                // Closes without updating txtChoice, but ticks made while the dialog was open are
                // already in checkedItems and mUserItems.
                mBuilder.setNegativeButton(R.string.dismiss_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.setNeutralButton(R.string.clear_all_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unticks every entry in checkedItems, empties mUserItems and resets
                        // txtChoice to the facilitesList placeholder text.
                        for (int i = 0; i < checkedItems.length; i++) {
                            checkedItems[i] = false;
                            mUserItems.clear();
                            txtChoice.setText(R.string.facilitesList);
                        }
                    }
                });
                AlertDialog mDialog = mBuilder.create();
                mDialog.show();
            }
        });

        // Checks run in order: network, then validate(), then a main image. When all pass, a
        // category type of "0" posts at once through hotel(); any other type records the category
        // for PaymentActivity and opens it instead of posting here.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiEndpoints.isNetworkStatusAvialable (HotelPostActivity.this)) {
                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            if (MainActivity.getcattype().equals("0")) {
                                hotel();
                            } else {
                                MainActivity.setpaycat("Hotel");
                                // Builds the pay category type from the current type, so a type of
                                // "2" is stored as "type2".
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(HotelPostActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // No main image yet: shows the chimg message in the custom toast
                            // layout and opens the main-image cropper straight away.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(HotelPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // No network: nothing is validated or sent, and only the nonet message is
                    // shown.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(HotelPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Asks MainActivity's shared instance fa for the category type, using the same "70" code
        // this class passes to ApiEndpoints.
        MainActivity.fa.getCatType("70");
    }

    /**
     * Returns null before any instance is created and after the latest one is destroyed.
     */
    public static HotelPostActivity getPostdetails() {
        return postdetails;
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance's reference from being wiped when an older instance is
        // destroyed after it.
        if (postdetails == this) {
            postdetails = null;
        }
        super.onDestroy();
    }

    /**
     * Each time field opens a picker seeded with the current clock time, not with what the field
     * already shows. The picker uses a 12-hour display (the false argument), yet the text is
     * written as 24-hour HH:mm, because hourOfDay runs from 0 to 23: picking 2:05 PM stores
     * "14:05".
     */
    @Override
    public void onClick(View v) {

        // Get Current Time
        if (v == time72) {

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

                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog. show();
        }

        // Same flow as the first field, writing to time73 and reusing the shared hours and minutes
        // fields.
        if (v == time73) {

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

                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog. show();
        }
    }

    /**
     * Clears MoreImg first so that onActivityResult stores the crop as the main image, then
     * launches the crop screen with no source uri, locked to an 80:53 ratio.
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
     * Bitmaps over 2,000,000 bytes in memory are halved in each dimension, which quarters the
     * pixel count, and saved at JPEG quality 40; smaller ones keep full size at quality 80. At
     * four bytes per pixel, 1200×900 is 4,320,000 bytes, so it becomes 600×450 at quality 40,
     * while 700×700 is 1,960,000 bytes and stays as it is at quality 80. Odd sizes round down in
     * the halving. The bitmap must not be null.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount()>2000000) {
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks; the string is sent as a form field
        // exactly as produced.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two sources. Crop results go to the main image or to an extra slot, chosen by
     * MoreImg. Picker results with request code 100 start one crop per picked file, and each of
     * those crops returns here later as a separate crop result.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // Loads the cropped file, shows it and reveals the extra-images button. If
                        // loading throws, the previous bitmap and visibility stay unchanged and a
                        // toast reports it.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Each extra crop fills slot mi_no, then mi_no advances until it reaches
                        // mi_num. With three picked files, the results fill slots 0, 1 and 2, and
                        // mi_no stays at 2 afterwards. A load failure or NullPointerException is
                        // printed and drops that crop without advancing mi_no.
                        btmp[mi_no] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        if (mi_no < mi_num)
                            mi_no++;
                        // The count shown is btmp.length, the number of picked files, not the
                        // number cropped so far.
                        Toast.makeText(this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Only the crop library's error code gets a message; a cancelled crop changes
                // nothing.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            btmp = new String[returnValue.size()];
            mi_no = 0;
            for (int i =0; i < returnValue.size(); i++) {
                mi_num = returnValue.size()-1;
                String url = returnValue.get(i);
                try {
                    File file1 = new File(url);
                    MoreImg = true;
                    CropImage.activity(Uri.fromFile(new File(file1.toString())))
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
     * Checks every field without stopping at the first failure, so all error marks appear
     * together, and setError(null) clears marks left from an earlier attempt. Facilities and hotel
     * type have no field to mark, so they toast instead. Returns true only if every check passes.
     */
    Boolean validate(){
        boolean valid = true;
        if (time72.getText().toString().isEmpty()){
            time72.setError("Enter Time");
            valid = false;
        } else{
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty()){
            time73.setError("Enter Time");
            valid = false;
        } else{
            time73.setError(null);
        }
        if (desc.getText().toString().isEmpty()){
            desc.setError("Enter description");
            valid = false;
        } else{
            desc.setError(null);
        }
        if (mUserItems.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please choose any facilities", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (holiday.getText().toString().isEmpty()){
            holiday.setError("Enter Holiday");
            valid = false;
        } else{
            holiday.setError(null);
        }
        // Rebuilds htl from scratch on each call by appending each checked box's label in box
        // order with no separator; with boxes one and three checked, it is label one followed
        // directly by label three.
        htl = "";
        if (ch1.isChecked()) {
            htl = htl + ch1.getText().toString();
        }
        if (ch2.isChecked()) {
            htl = htl + ch2.getText().toString();
        }
        if (ch3.isChecked()) {
            htl = htl + ch3.getText().toString();
        }
        if (ch4.isChecked()) {
            htl = htl + ch4.getText().toString();
        }
        if (ch5.isChecked()) {
            htl = htl + ch5.getText().toString();
        }
        if (htl.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please choose any hotel type", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            setHtl(htl);
        }
        if (price.getText().toString().isEmpty()){
            price.setError("Enter Price");
            valid = false;
        } else{
            price.setError(null);
        }
        // Reads the session email on every call, whether validation passes or not; the create and
        // edit requests send this value.
        SessionManager session;
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        return valid;
    }

    /**
     * Sends a new listing with the full form, the main image and the extra images to the
     * ("70","3") endpoint. A response containing "success" shows a thank-you dialog built from
     * AppData's end date, and its Okay button closes this activity and MainForm.fa2. Any other
     * response text is shown as a toast, and a Volley error shows the slownet message.
     */
    public void hotel() {
        progressDialog = new ProgressDialog(HotelPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("70","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success is a substring test, so any response text containing "success"
                        // counts as success.
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(HotelPostActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = dialoglayout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " +
                                    AppData.getpostenddate() + " " +
                                    getText(R.string.thnknote32) + " " +
                                    getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    HotelPostActivity.this.finish();
                                    // Also finishes the activity held in MainForm's static fa2,
                                    // which hotelrenew() and hotelda() do not do.
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(HotelPostActivity.this);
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
                        // Dismisses without setting the dialog to null, so a later request
                        // replaces the reference when it starts.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(HotelPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email1;
                email1 = email;
                String image = getStringImage(bitmap);
                String title = (AppData.getposttitle()).replace("'", "'");
                String own = (AppData.getpostowner()).replace("'","'");
                String ab = txtChoice.getText().toString();
                // Drops the line breaks the facilities dialog inserted, so "A, \nB" is sent as "A,
                // B".
                String av = ab.replaceAll("\n", "");
                String ah = HotelPostActivity.getHtl();
                String ar = AppData.getpostarea();
                String t1 = time72.getText().toString();
                String t2 = time73.getText().toString();
                String hd = holiday.getText().toString().replace("'","'");
                String ds = desc.getText().toString().replace("'", "'");
                String adrs = AppData.getpostAddress();
                adrs = adrs.replace("'", "'");
                String conno = AppData.getpostContno();
                String parts = AppData.getpostlocation();
                String p6 = price.getText().toString().replace("'","'");
                String mora;
                // With extra images, they are sent as "[x, y]", joined with ", ". Any slot never
                // filled by a crop is left out; with none loaded, the main image is sent alone.
                mora = BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("title", title);
                params.put("owner", own);
                params.put("area", ar);
                params.put("email", email1);
                params.put("available", av);
                params.put("htl", ah);
                params.put("image", image);
                params.put("time1", t1);
                params.put("time2", t2);
                params.put("description", ds);
                params.put("holidays", hd);
                params.put("address", adrs);
                params.put("contno", conno);
                params.put("location", parts);
                params.put("price", p6);
                // A category type of "0" sends a fixed amount of "1.0" with empty dates and
                // payment id; any other type sends the amount, dates and payment id stored in
                // AppData.
                if(MainActivity.getcattype().equals("0")) {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend",  "");
                    params.put("payid","");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                // Fixed values for the create request, sent alongside the extra images.
                params.put("catnum","70,");
                params.put("moreimage", mora);
                return params;
            }
        };
        RequestQueue requestQueue;
        // On API 19 and lower, Play services is first asked to update the security provider. The
        // request then goes through a HurlStack built on TLSSocketFactory, which falls back to a
        // default HurlStack if that factory throws. Newer versions use Volley's default queue. A
        // new queue is created on every call.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // If Play services can be repaired, a notification is shown and the request is
                // never queued; when unavailable it returns silently. In both cases the progress
                // dialog shown above is dismissed here.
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
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else
            requestQueue=Volley.newRequestQueue(this);
        // Queues through the helper rather than calling add directly, like every network method in
        // this class.
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Edits an existing listing at the ("70","5") endpoint, adding the AppData post id. It sends
     * the same form fields as hotel(), except extra images and catnum, and "available" keeps its
     * line breaks. Responses are handled as in hotel(), including finishing MainForm.fa2.
     */
    public void hotelrenewedit() {
        progressDialog = new ProgressDialog(HotelPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("70","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(HotelPostActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = dialoglayout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " +
                                    AppData.getpostenddate() + " " +
                                    getText(R.string.thnknote32) + " " +
                                    getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    HotelPostActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(HotelPostActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(HotelPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);
                String title = (AppData.getposttitle()).replace("'", "'");
                String own = (AppData.getpostowner()).replace("'","'");
                String ab = txtChoice.getText().toString();
                String ar = AppData.getpostarea();
                String ah = HotelPostActivity.getHtl();
                String t1 = time72.getText().toString();
                String t2 = time73.getText().toString();
                String p6 = price.getText().toString().replace("'","'");
                String hd = holiday.getText().toString().replace("'","'");
                String ds = desc.getText().toString().replace("'", "'");
                String adrs = AppData.getpostAddress();
                adrs = adrs.replace("'","'");
                String conno = AppData.getpostContno();
                String parts = AppData.getpostlocation();
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("htl", ah);
                params.put("id", AppData.getpostid());
                params.put("title", title);
                params.put("owner", own);
                params.put("area", ar);
                params.put("email", email);
                params.put("available", ab);
                params.put("image", image);
                params.put("price", p6);
                params.put("time1", t1);
                params.put("time2", t2);
                params.put("description", ds);
                params.put("holidays", hd);
                params.put("address", adrs);
                params.put("contno", conno);
                params.put("location", parts);
                if(MainActivity.getcattype().equals("0")) {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend",  "");
                    params.put("payid","");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                return params;
            }
        };
        RequestQueue requestQueue;
        // Same provider update and TLS stack choice as in hotel().
        if (Build.VERSION.SDK_INT<=19) {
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
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else
            requestQueue=Volley.newRequestQueue(this);
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Renews a listing at the ("70","4") endpoint using only the sha, the post id, the payment
     * fields chosen by category type and flag "1"; no form field is read. Its success dialog
     * finishes only this activity. onCreate can call it before the views are bound.
     */
    public void hotelrenew() {
        progressDialog = new ProgressDialog(HotelPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("70","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(HotelPostActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = dialoglayout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " +
                                    AppData.getpostenddate() + " " +
                                    getText(R.string.thnknote32) + " " +
                                    getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    HotelPostActivity.this.finish();
                                }
                            });
                            builder.show();
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(HotelPostActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(HotelPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The id comes from AppData, so the post being renewed has to be selected there
                // before launch.
                params.put("id", AppData.getpostid());
                if(MainActivity.getcattype().equals("0")) {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend",  "");
                    params.put("payid","");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                return params;
            }
        };
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT<=19) {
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
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else
            requestQueue=Volley.newRequestQueue(this);
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Sends the sha, the post id and flag "2" to the ("70","6") endpoint. Success shows the
     * alertboxda layout with no message text set, and Okay finishes only this activity. onCreate
     * can call it before the views are bound.
     */
    public void hotelda() {
        progressDialog = new ProgressDialog(HotelPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("70","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(HotelPostActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    HotelPostActivity.this.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(HotelPostActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(HotelPostActivity.this);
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
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue requestQueue;
        // Same provider update and TLS stack choice as in hotel().
        if (Build.VERSION.SDK_INT<=19) {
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
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }else
            requestQueue=Volley.newRequestQueue(this);
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Hands the freshly created queue to VolleySingleton.stopWhenFinished before the request is
     * added; each network method ends here with its own new queue.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
