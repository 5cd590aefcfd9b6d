/*
 * Collects a food court listing from a form, checks it, and sends it through Volley as a
 * form-encoded POST. When the screen is started with a "renew" extra equal to "renew" or
 * "deactive", it instead sends a short renew or deactivate request for the stored post id as soon
 * as it opens. Submitting runs four checks in order: network, validate(), a loaded main image and
 * a chosen location. It then either uploads at once through foodcourt() when
 * MainActivity.getcattype() is "0", or opens PaymentActivity. The main image comes from a
 * fixed-ratio crop. Extra images come from the Pix picker, and each is cropped in turn and kept as
 * Base64 text in btmp. State is shared through statics: this class's area, food type and payment,
 * PostFragment's area id, AppData's post values, and the published instance.
 */
package com.obdetec.terminator.gsmart.FC;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import com.obdetec.terminator.gsmart.listing2.PostFragment;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MapsActivity;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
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
import java.util.concurrent.TimeUnit;

/**
 * Form to post, renew or deactivate a food court listing. Each upload builds its own request queue,
 * stopped once its request has finished, and retry policy.
 */
public class PostFoodDetailsActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Form inputs bound in onCreate. Their text is read twice: once by validate(), and again by
     * the upload methods when they copy it into final locals.
     */
    private EditText foodTitle, foodAddress, foodContact, foodDiscription, foodHolidays, foodWebUrl, foodAppUrl, foodExtraUrl, foodOwner;
    /**
     * Four time fields that only the pickers in onClick fill, each with "HH:mm" text. validate()
     * requires all four to be non-empty.
     */
    private TextView	txtMorning1, txtMorning2, txtEvening1, txtEvening2;

    /**
     * Text snapshots taken by validate(). Of these, the uploads read only food10 to food12 and
     * email. Each of food10 to food12 holds "-" when its URL box is empty, or the typed URL when
     * it matches Patterns.WEB_URL. email comes from the session user's details.
     */
    private String food1,food2,food3,food4,food5,food6,food7,food8,food9,food10,food11,food12,food13, email;

    /**
     * Area dropdown. Position 0 counts as no choice both in validate() and in the selection
     * listener.
     */
    private Spinner spnFArea;
    private RadioGroup radioGroup1,radioGroup2;
    /**
     * These are static, so the values validate() stores stay readable through the static getters
     * from anywhere. The upload bodies read foodtype and payment from here.
     */
    private static String area, foodtype, payment;
    private RadioButton radioButton1,radioButton4;
    /**
     * Each calendar is recreated on every click of its time field, only to seed the picker with
     * the current time. hours and minutes are shared scratch values used for that same seeding.
     */
    private Calendar calMorning1, calEvening1, calMorning2, calEvening2;
    private int hours,minutes;
    /**
     * The activity's own queue, created in onCreate and stopped in onDestroy. The upload methods
     * send through fresh queues of their own instead of this one.
     */
    private RequestQueue requestQueue;
    /**
     * Each request method replaces this with a themed indeterminate dialog. The response listeners
     * dismiss it and then set it to null.
     */
    private ProgressDialog progressDialog;
    private Button btnSubmit, btnUpload, btnFlocation, buttonChoose2;
    /**
     * Decoded main image from the 80:53 crop. getStringImage re-encodes it to Base64 each time an
     * upload builds its body.
     */
    private Bitmap bitmap;
    /**
     * The preview becomes visible only after a main crop has loaded. The submit handler uses that
     * visibility to decide whether an image has been chosen.
     */
    private ImageView imageView;
    /**
     * Field names for the POST body. Changing a constant's value changes the name the server
     * receives for that field.
     */
    private static final String KEY_Title = "title";
    private static final String KEY_Owner = "owner";
    private static final String KEY_Address = "address";
    private static final String KEY_Area = "area";
    private static final String KEY_Contact = "contact";
    private static final String KEY_Radiogroup1 = "radiogroup1";
    private static final String KEY_Mtime1 = "fmtime1";
    private static final String KEY_Mtime2 = "fmtime2";
    private static final String KEY_Etime1 = "fetime1";
    private static final String KEY_Etime2 = "fetime2";
    private static final String KEY_Holidays = "holidays";
    private static final String KEY_Radiogroup2 = "radiogroup2";
    private static final String KEY_Weburl = "weburl";
    private static final String KEY_Appurl = "appurl";
    private static final String KEY_Extraurl = "extraurl";
    private static final String KEY_Description = "description";
    /**
     * Holds the last created instance until it is destroyed; getPostFdetails() exposes it to other
     * screens.
     */
    static PostFoodDetailsActivity postFdetails;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Copied from AppData.getpostlocation() on submit and sent as the "location" parameter.
     */
    private String location;
    /**
     * Last valid index of btmp, equal to the number of paths picked in Pix minus one; set when the
     * Pix result arrives.
     */
    private  int mi_num;
    /**
     * Routes crop results. false sends the next crop to the main image; true stores it in btmp as
     * an extra image.
     */
    private boolean MoreImg = false;
    /**
     * Base64 JPEGs of the extra images, one slot per path picked in Pix. Slots are filled in the
     * order the crop results arrive.
     */
    private String[] btmp;
    /**
     * Next slot of btmp to fill; reset to 0 for each new Pix result.
     */
    private int mi_no = 0;


    public static String getArea() {
        return area;
    }

    public static void setArea(String area) {
        PostFoodDetailsActivity.area = area;
    }

    /**
     * Set in validate() from the label of radioGroup1's checked button, then sent as
     * "radiogroup1".
     */
    public static String getFoodtype() {
        return foodtype;
    }

    public static void setFoodtype(String foodtype) {
        PostFoodDetailsActivity.foodtype = foodtype;
    }

    /**
     * Set in validate() from the label of radioGroup2's checked button, then sent as
     * "radiogroup2".
     */
    public static String getPayment() {
        return payment;
    }

    public static void setPayment(String payment) {
        PostFoodDetailsActivity.payment = payment;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_fdetails);
        Bundle b = getIntent().getExtras();
        String yak;
        // The renew and deactivate calls run before any view is bound. This works because
        // foodcourtrenew() and foodcourtda() read only AppData and MainActivity values, never the
        // form fields. Any other extra value, or no extras at all, leaves a plain blank form.
        if(b !=null){
            yak = b.getString("renew");
            // The comparison is exact and case-sensitive: only "renew" and "deactive" start a
            // request.
            if(yak!=null){
                if(yak.equals("renew")){
                    foodcourtrenew();
                }else if(yak.equals("deactive")){
                    foodcourtda();
                }
            }
        }
        foodTitle = findViewById(R.id.foodtitle);
        foodOwner = findViewById(R.id.fowner);
        foodAddress = findViewById(R.id.foodadress);
        foodContact = findViewById(R.id.foodcontact);
        foodHolidays = findViewById(R.id.foodholidays);
        foodWebUrl = findViewById(R.id.foodWeburl);
        foodAppUrl = findViewById(R.id.foodappurl);
        foodExtraUrl = findViewById(R.id.foodextraurl);
        foodDiscription = findViewById(R.id.fdiscription);
        radioGroup1 = findViewById(R.id.fRadiogroup1);
        radioGroup2 = findViewById(R.id.fRadiogroup2);
        requestQueue = Volley.newRequestQueue(this);
        // If a renew or deactivate call above has already created and shown a dialog, this check
        // keeps that dialog instead of replacing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        imageView = findViewById(R.id.foodPhoto);
        btnSubmit = findViewById(R.id.foodSubmit);
        btnFlocation = findViewById(R.id.flocation);
        // The location is picked on the map screen. This class only reads the result later,
        // through AppData.getpostlocation().
        btnFlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(PostFoodDetailsActivity.this, MapsActivity.class);
                startActivity(myIntent);
            }
        });
        // Published for other screens to reach through getPostFdetails(). onDestroy clears it only
        // while it still refers to this instance.
        postFdetails= PostFoodDetailsActivity.this;
        // Pan the window so the focused field stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        btnUpload = findViewById(R.id.foodimgupload);
        txtMorning1 = (TextView) findViewById(R.id.fmTime);
        txtMorning2 = (TextView) findViewById(R.id.fmTime1);
        txtEvening1 = (TextView) findViewById(R.id.feTime);
        txtEvening2 = (TextView) findViewById(R.id.feTime1);

        txtMorning1.setOnClickListener(this);
        txtMorning2.setOnClickListener(this);
        txtEvening1.setOnClickListener(this);
        txtEvening2.setOnClickListener(this);

        // Main image. showFileChooser sets MoreImg to false, so the next crop result lands in
        // bitmap and the preview.
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        buttonChoose2 = findViewById(R.id.foodimgupload2);
        // Extra images. Request code 100 is the code onActivityResult checks for the Pix result.
        // This button becomes visible only after a main image has loaded.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Pix.start(PostFoodDetailsActivity.this, 100, 5);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure: network, then validate(),
                // then a loaded main image, then a location. A missing image opens the cropper
                // after its toast, and a missing location opens the map after its toast.
                if(ApiEndpoints.isNetworkStatusAvialable(PostFoodDetailsActivity.this))
                {
                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Kept in the field because getParams reads it later, when Volley
                            // builds the body. null means no point has been picked on the map yet.
                            location = AppData.getpostlocation();
                            if (location != null) {
                                // Category type "0" uploads at once, and getParams then fills in
                                // the fixed amount and empty payment fields. Any other type
                                // records "Food Court" and "type" plus the type (for example
                                // "type2" for "2"), then opens the payment screen without
                                // uploading from here.
                                if(MainActivity.getcattype().equals("0")){
                                    PostFoodDetailsActivity.this.foodcourt();
                                    return;
                                }
                                MainActivity.setpaycat("Food Court");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent myIntent = new Intent(PostFoodDetailsActivity.this, PaymentActivity.class);
                                startActivity(myIntent);
                            } else {
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText("Please choose appropriate Location.");
                                Toast toast = new Toast(PostFoodDetailsActivity.this);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                                Intent myIntent = new Intent(PostFoodDetailsActivity.this, MapsActivity.class);
                                startActivity(myIntent);
                            }

                        }else{
                            // A hidden preview means no main crop has loaded yet, so after the
                            // toast the cropper opens directly.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostFoodDetailsActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }else{
                    // Offline: only a toast is shown and no request is made.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostFoodDetailsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
        // The spinner shows AppData's title list. ItemSelectedListenerArea reads the id list at
        // the same position, so the two lists must stay in the same order.
        spnFArea = (Spinner) findViewById(R.id.spinFArea);
        spnFArea.setOnItemSelectedListener(new PostFoodDetailsActivity.ItemSelectedListenerArea());
        ArrayAdapter areaAdapter = new ArrayAdapter(this,R.layout.textview, AppData.getgetareatitleadd());
        areaAdapter.setDropDownViewResource(R.layout.textview);
        spnFArea.setAdapter(areaAdapter);
        // When postview is 1, the title, address, owner, contact and area are prefilled from
        // AppData. The times, description, holidays and URLs stay empty and must be filled before
        // validate() passes.
        if(MainActivity.postview == 1){
            foodTitle.setText(AppData.getposttitle());
            foodAddress.setText(AppData.getpostAddress());
            foodOwner.setText(AppData.getpostowner());
            foodContact.setText(AppData.getpostContno());
            // Finds the position of the stored area title within the same title list that backs
            // the adapter, and selects that position.
            int spinstatus = AppData.getgetareatitleadd().indexOf(AppData.getpostarea());
            spnFArea.setSelection(spinstatus);
        }
        MainActivity.fa.getCatType("38");
    }

    @Override
    public void onClick(View view) {
        if (view == txtMorning1) {
            // Get Current Time
            calMorning1 = Calendar.getInstance();
            hours = calMorning1.get(Calendar.HOUR_OF_DAY);
            minutes = calMorning1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // The time is stored as text only. validate() checks nothing about it
                            // except that it is non-empty.
                            txtMorning1.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (view == txtMorning2) {
            // Get Current Time
            calMorning2 = Calendar.getInstance();
            hours = calMorning2.get(Calendar.HOUR_OF_DAY);
            minutes = calMorning2.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            txtMorning2.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (view == txtEvening1) {
            // Get Current Time
            calEvening1 = Calendar.getInstance();
            hours = calEvening1.get(Calendar.HOUR_OF_DAY);
            minutes = calEvening1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            txtEvening1.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (view == txtEvening2) {
            // Get Current Time
            calEvening2 = Calendar.getInstance();
            hours = calEvening2.get(Calendar.HOUR_OF_DAY);
            minutes = calEvening2.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            txtEvening2.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Stores the area id for the chosen title in PostFragment, where getParams reads it for the
     * "area" field. Position 0 is the placeholder, so choosing it leaves the previously stored id
     * unchanged. validate() rejects that case separately, through the spinner position.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (pos != 0) {
                PostFragment.setPostarea(AppData.getareaidadd.get(pos));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * Returns the instance published in onCreate. It is null before any instance has been created
     * and after the published one is destroyed.
     */
    public static PostFoodDetailsActivity getPostFdetails() {
        return postFdetails;
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The identity check stops an older instance, destroyed late, from clearing a newer
        // instance that has already been published by its own onCreate.
        if (postFdetails == this) {
            postFdetails = null;
        }
        super.onDestroy();
    }

    /**
     * Reads every field and runs every check without stopping early, so all bad fields show their
     * errors at once. It returns true only if no check failed. As side effects it stores the
     * checked food type and payment labels in the statics and loads the session user's email; the
     * upload body needs both.
     */
    public boolean validate() {

        // Each group gives the id of its checked button, and that button's label text, not its id,
        // is what gets stored and sent.
        int selectedId = radioGroup1.getCheckedRadioButtonId();
        radioButton1 = (RadioButton) findViewById(selectedId);
        setFoodtype(radioButton1.getText().toString());
        int selectedId1 = radioGroup2.getCheckedRadioButtonId();
        radioButton4 = (RadioButton) findViewById(selectedId1);
        setPayment(radioButton4.getText().toString());

        food1 = foodTitle.getText().toString();
        food2 = foodAddress.getText().toString();
        food3 = foodContact.getText().toString();
        food4 = foodDiscription.getText().toString();
        food5 = txtMorning1.getText().toString();
        food6 = txtMorning2.getText().toString();
        food7 = txtEvening1.getText().toString();
        food8 = txtEvening2.getText().toString();
        food9 = foodHolidays.getText().toString();
        food13 = foodOwner.getText().toString();

        boolean valid = true;
        // This location check only warns. The submit handler checks the location again and then
        // opens the map.
        if(AppData.getpostlocation()== null)
        {
            valid = false;
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup)findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Your Location.");

            Toast toast = new Toast(PostFoodDetailsActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
        if (food1.isEmpty()) {
            foodTitle.setError("Enter Title");
            valid = false;
        } else {
            foodTitle.setError(null);
        }

        if (food2.isEmpty()) {
            foodAddress.setError("Enter Adress");
            valid = false;
        } else {
            foodAddress.setError(null);
        }
        // The contact must be exactly 10 characters long. "98765" fails and so does any
        // 11-character entry, while any 10-character text passes, because only the length is
        // tested.
        if (food3.isEmpty() || food3.length()<10 || food3.length()>10) {
            foodContact.setError("Enter Number");
            valid = false;
        } else {
            foodContact.setError(null);
        }
        if (food4.isEmpty()) {
            foodDiscription.setError("Enter Discription");
            valid = false;
        } else {
            foodDiscription.setError(null);
        }
        if (food5.isEmpty()) {
            txtMorning1.setError("Enter Time");
            valid = false;
        } else {
            txtMorning1.setError(null);
        }
        if (food6.isEmpty()) {
            txtMorning2.setError("Enter Time");
            valid = false;
        } else {
            txtMorning2.setError(null);
        }
        if (food7.isEmpty()) {
            txtEvening1.setError("Enter Time");
            valid = false;
        } else {
            txtEvening1.setError(null);
        }
        if (food8.isEmpty()) {
            txtEvening2.setError("Enter Time");
            valid = false;
        } else {
            txtEvening2.setError(null);
        }
        if (food9.isEmpty()) {
            foodHolidays.setError("Enter Holiday");
            valid = false;
        } else {
            foodHolidays.setError(null);
        }
        // The three URL boxes are optional. An empty box stores "-". Otherwise the lowercased text
        // must match Patterns.WEB_URL, and the stored value is the original text, not the
        // lowercased copy. A failing URL leaves its food field at its previous value, but valid
        // becomes false, so submit stops there.
        if (foodWebUrl.getText().toString().isEmpty()) {
            food10 = "-";

        } else if (!android.util.Patterns.WEB_URL.matcher(foodWebUrl.getText().toString().toLowerCase()).matches()) {
            foodWebUrl.setError("Please enter valid extra url");
            valid = false;
        } else {
            food10 = foodWebUrl.getText().toString();
        }
        if (foodAppUrl.getText().toString().isEmpty()) {
            food11 = "-";

        } else if (!android.util.Patterns.WEB_URL.matcher(foodAppUrl.getText().toString().toLowerCase()).matches()) {
            foodAppUrl.setError("Please enter valid extra url");
            valid = false;
        } else {
            food11 = foodAppUrl.getText().toString();
        }
        if (foodExtraUrl.getText().toString().isEmpty()) {
            food12 = "-";

        } else if (!android.util.Patterns.WEB_URL.matcher(foodExtraUrl.getText().toString().toLowerCase()).matches()) {
            foodExtraUrl.setError("Please enter valid extra url");
            valid = false;
        } else {
            food12 = foodExtraUrl.getText().toString();
        }
        if (food13.isEmpty()) {
            foodOwner.setError("Enter Owner name");
            valid = false;
        } else {
            foodOwner.setError(null);
        }

        // Position 0 is the placeholder entry, so it counts as no area chosen.
        if (spnFArea.getSelectedItemPosition()==0) {
            valid = false;
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup)findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select one Option.");

            Toast toast = new Toast(PostFoodDetailsActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
        // Read on every call, so each upload sends the email of the user in session at submit
        // time.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        email = user.get("email");

        return valid;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Resets MoreImg before starting, so the crop result replaces the main image. The crop is
     * locked at 80:53: a crop 1600 pixels wide is 1060 pixels tall (1600 × 53 / 80).
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80,53)
                .setFixAspectRatio(true).start(PostFoodDetailsActivity.this);
    }
    /**
     * Returns the image as Base64 JPEG text. A bitmap whose pixel memory exceeds 2,000,000 bytes
     * is halved in each dimension and compressed at quality 40; any other bitmap is compressed at
     * quality 80. At 4 bytes per pixel, a 1000×800 bitmap takes 3,200,000 bytes, so it is sent as
     * 500×400 at quality 40. A 600×600 bitmap takes 1,440,000 bytes, so it keeps its size and is
     * sent at quality 80.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount()>2000000){
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT breaks the output into lines, and those line breaks travel inside the
        // form value.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main image path. The decoded bitmap is kept at full size until upload, and
                // showing the preview satisfies the submit handler's image check. The extra-image
                // button also appears at this point.
                if (!MoreImg) {
                    try {
                        Uri resultUri = result.getUri();
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        // Each extra crop is encoded immediately and stored at mi_no. The index
                        // stops advancing at mi_num: with 3 picks, mi_num is 2, the crops fill
                        // slots 0, 1 and 2, and any later crop overwrites slot 2.
                        btmp[mi_no]=getStringImage(bmp);
                        if (mi_no<mi_num){ mi_no += 1;}
                        Toast.makeText(PostFoodDetailsActivity.this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch(NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Cropper errors show their message in a toast. A cancelled crop matches neither
                // branch and changes nothing.
                Toast.makeText(PostFoodDetailsActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else if(resultCode == RESULT_OK && requestCode == 100){
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            btmp = new String[returnValue.size()];
            mi_no = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                mi_num = returnValue.size()-1;
                String As = returnValue.get(i);
                try {
                    File imgFile = new  File(As);
                    // MoreImg is set before any crop returns, so every result from these crops
                    // goes into btmp until showFileChooser resets the flag.
                    MoreImg = true;
                    // Extra images are cropped at a fixed 40:53 ratio, unlike the 80:53 ratio of
                    // the main image.
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString()))).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40,53)
                            .setFixAspectRatio(true).start(PostFoodDetailsActivity.this);
                }catch(NullPointerException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(PostFoodDetailsActivity.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Sends the full listing as a new post to the endpoint given by
     * ApiEndpoints.getMethod("38","3"). Call it only after validate() has returned true: it
     * depends on food10 to food12, email and the statics that validate() sets, and on location and
     * bitmap already being set.
     */
    public void foodcourt(){
        // Text is copied into final locals now, because getParams runs later, when Volley builds
        // the request body. bitmap, btmp, email and location are still read at that later point.
        final String title = foodTitle.getText().toString();
        final String address = foodAddress.getText().toString();
        final String contact = foodContact.getText().toString();
        final String mtime1 = txtMorning1.getText().toString();
        final String mtime2 = txtMorning2.getText().toString();
        final String etime1 = txtEvening1.getText().toString();
        final String etime2 = txtEvening2.getText().toString();
        final String holidays = foodHolidays.getText().toString();
        final String weburl = food10;
        final String appurl = food11;
        final String extraurl = food12;
        final String description = foodDiscription.getText().toString();
        final String owner = foodOwner.getText().toString();

        // A new themed dialog replaces any earlier one. The response listener dismisses it and
        // drops the reference.
        progressDialog  = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("38","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog !=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Any response containing "success" counts as success. The dialog's
                        // message joins the three thank-you strings around the end date from
                        // AppData, separated by spaces. The screen closes only after the user taps
                        // Okay. Any other response is shown as-is in the toast.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(PostFoodDetailsActivity.this);
                            dialog.setView(layout);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(PostFoodDetailsActivity.this.getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + PostFoodDetailsActivity.this.getText(R.string.thnknote32) + " " + PostFoodDetailsActivity.this.getText(R.string.thnknote33));
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostFoodDetailsActivity.this.finish();
                                }
                            });
                            dialog.show();


                        }else{

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFoodDetailsActivity.this);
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
                        progressDialog.dismiss();
                        Toast.makeText(PostFoodDetailsActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The extra images that loaded are sent as the "moreimage" list; without any, the
                // main image alone (encoded afresh). Entries are joined as "[A, B]"; Base64 output
                // contains no comma, so the server can split the list on ", ".
                String btmpp;
                btmpp = BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                // Volley encodes every entry when it builds the body, so a null value anywhere in
                // this map makes building the request fail.
                Map<String, String> params = new HashMap<String, String>();
                params.put("sha",AppData.getsha());
                params.put("email", email);
                // "image" is the main crop, encoded again here on its own.
                params.put("image", getStringImage(bitmap));
                params.put(KEY_Title, title.replace("'","'"));
                params.put(KEY_Owner, owner.replace("'","'"));
                params.put(KEY_Address, address.replace("'","'"));
                // The area id comes from PostFragment, where the spinner listener stored it, not
                // from this class's static area.
                params.put(KEY_Area, PostFragment.getPostarea());
                params.put(KEY_Contact, contact);
                params.put(KEY_Radiogroup1, getFoodtype());
                params.put(KEY_Mtime1, mtime1);
                params.put(KEY_Mtime2, mtime2);
                params.put(KEY_Etime1, etime1);
                params.put(KEY_Etime2, etime2);
                params.put(KEY_Holidays, holidays.replace("'","'"));
                params.put(KEY_Radiogroup2, getPayment());
                params.put(KEY_Weburl, weburl.replace("'","'"));
                params.put(KEY_Appurl, appurl.replace("'","'"));
                params.put(KEY_Extraurl, extraurl.replace("'","'"));
                params.put(KEY_Description, description.replace("'","'"));
                params.put("location", location);
                // Category type "0" sends a fixed amount of "1.0" with empty dates and payment id.
                // Every other type sends the amount, the dates and the payment id held in AppData.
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
                // The category list is sent as the literal text "38," with its trailing comma.
                String tmpcatid = "38,";
                params.put("catnum", tmpcatid);
                params.put("moreimage", btmpp);
                // State and city ids are taken from AppData exactly as stored there.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }

        };
        RequestQueue requestQueue1;
        // On API 19 (KitKat) and below, ProviderInstaller first updates the security provider
        // through Google Play services. If that fails, the dialog is dismissed and the upload is
        // abandoned before anything is queued. Newer versions use a default queue.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            {
                // If TLSSocketFactory cannot be built, a default HurlStack is used instead, and
                // the upload still goes ahead.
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
            }
            requestQueue1 = Volley.newRequestQueue(this, (HttpStack) stack);
        }else{
            requestQueue1 = Volley.newRequestQueue(this);
        }
        // 30-second socket timeout, 0 retries, backoff multiplier 1. A POST that times out is
        // reported as an error and is not sent a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0 , 1f));
        VolleySingleton.stopWhenFinished(requestQueue1);
        requestQueue1.add(stringRequest);
    }
    /**
     * Works like foodcourt() but posts to getMethod("38","5") and adds the post "id" from AppData,
     * so the server receives the id of the listing concerned. It sends no "moreimage" or "catnum"
     * and no extra images. It needs the same earlier call to validate().
     */
    public void foodcourtrenewedit(){
        final String title = foodTitle.getText().toString();
        final String address = foodAddress.getText().toString();
        final String contact = foodContact.getText().toString();
        final String mtime1 = txtMorning1.getText().toString();
        final String mtime2 = txtMorning2.getText().toString();
        final String etime1 = txtEvening1.getText().toString();
        final String etime2 = txtEvening2.getText().toString();
        final String holidays = foodHolidays.getText().toString();
        final String weburl = food10;
        final String appurl = food11;
        final String extraurl = food12;
        final String description = foodDiscription.getText().toString();
        final String owner = foodOwner.getText().toString();

        progressDialog  = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("38","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog !=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success handling is the same as in foodcourt(): an end-date dialog that
                        // closes the screen on Okay, and the raw response in a toast otherwise.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(PostFoodDetailsActivity.this);
                            dialog.setView(layout);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(PostFoodDetailsActivity.this.getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + PostFoodDetailsActivity.this.getText(R.string.thnknote32) + " " + PostFoodDetailsActivity.this.getText(R.string.thnknote33));
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostFoodDetailsActivity.this.finish();
                                }
                            });
                            dialog.show();

                        }else{

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFoodDetailsActivity.this);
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
                        progressDialog.dismiss();
                        Toast.makeText(PostFoodDetailsActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The field set matches foodcourt() except for the added "id" and the absent
                // extra-image and category fields.
                Map<String, String> params = new HashMap<String, String>();
                params.put("sha",AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", getStringImage(bitmap));
                params.put(KEY_Title, title.replace("'","'"));
                params.put(KEY_Owner, owner.replace("'","'"));
                params.put(KEY_Address, address.replace("'","'"));
                params.put(KEY_Area, PostFragment.getPostarea());
                params.put(KEY_Contact, contact);
                params.put(KEY_Radiogroup1, getFoodtype());
                params.put(KEY_Mtime1, mtime1);
                params.put(KEY_Mtime2, mtime2);
                params.put(KEY_Etime1, etime1);
                params.put(KEY_Etime2, etime2);
                params.put(KEY_Holidays, holidays.replace("'","'"));
                params.put(KEY_Radiogroup2, getPayment());
                params.put(KEY_Weburl, weburl.replace("'","'"));
                params.put(KEY_Appurl, appurl.replace("'","'"));
                params.put(KEY_Extraurl, extraurl.replace("'","'"));
                params.put(KEY_Description, description.replace("'","'"));
                params.put("location", location);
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
                return params;
            }

        };
        RequestQueue requestQueue1;
        // This is the same provider step as in foodcourt(): a Google Play services failure returns
        // before anything is queued.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            {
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
            }
            requestQueue1 = Volley.newRequestQueue(this, (HttpStack) stack);
        }else{
            requestQueue1 = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0 , 1f));
        VolleySingleton.stopWhenFinished(requestQueue1);
        requestQueue1.add(stringRequest);
    }
    /**
     * Sends only the post id, the payment fields and flag "1" to getMethod("38","4"). It reads no
     * form fields, which is why onCreate can call it before the views are bound. Success shows the
     * same end-date dialog as an upload.
     */
    public void foodcourtrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("38","4"),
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
                            AlertDialog.Builder dialog = new AlertDialog.Builder(PostFoodDetailsActivity.this);
                            dialog.setView(layout);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(PostFoodDetailsActivity.this.getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + PostFoodDetailsActivity.this.getText(R.string.thnknote32) + " " + PostFoodDetailsActivity.this.getText(R.string.thnknote33));
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostFoodDetailsActivity.this.finish();
                                }
                            });
                            dialog.show();

                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFoodDetailsActivity.this);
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
                        progressDialog.dismiss();
                        Toast.makeText(PostFoodDetailsActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sha",AppData.getsha());
                // The id comes from AppData, so it must be set before this screen is opened for a
                // renewal.
                final String id = AppData.getpostid();
                params.put("id", id);
                // The same payment rule as the uploads applies: type "0" sends amount "1.0" with
                // blank dates and payment id.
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
        RequestQueue requestQueue1;
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            {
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
            }
            requestQueue1 = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            requestQueue1 = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        VolleySingleton.stopWhenFinished(requestQueue1);
        requestQueue1.add(stringRequest);
    }

    /**
     * Sends the post id with flag "2" to getMethod("38","6"), again without touching the form, so
     * onCreate can call it before the views are bound. Its success dialog uses its own layout with
     * no message text set, and Okay closes the screen.
     */
    public void foodcourtda(){
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("38","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog !=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // As in the other requests, any response containing "success" counts as
                        // success. Any other text is shown exactly as the server sent it.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(PostFoodDetailsActivity.this);
                            dialog.setView(layout);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostFoodDetailsActivity.this.finish();
                                }
                            });
                            dialog.show();

                        }else{

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFoodDetailsActivity.this);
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
                        progressDialog.dismiss();
                        Toast.makeText(PostFoodDetailsActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sha",AppData.getsha());
                final String id = AppData.getpostid();
                params.put("id", id);
                // Only this request sends flag "2"; the other three send "1".
                params.put("flag", "2");
                return params;
            }

        };
        RequestQueue requestQueue1;
        // This is the same provider and socket-factory setup as the other requests, and a Google
        // Play services failure again returns before queueing.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            {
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
            }
            requestQueue1 = Volley.newRequestQueue(this, (HttpStack) stack);
        }else{
            requestQueue1 = Volley.newRequestQueue(this);
        }
        // The single attempt with a 30-second timeout also applies here, so a slow deactivation is
        // reported as an error rather than resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0 , 1f));
        VolleySingleton.stopWhenFinished(requestQueue1);
        requestQueue1.add(stringRequest);
    }

}
