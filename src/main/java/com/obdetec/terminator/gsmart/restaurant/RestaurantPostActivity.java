/*
 * Runs the screen where a user posts, edits, renews or deactivates a restaurant listing, sending
 * each action to the server as a form POST through Volley. Launch extras choose the path: "renew"
 * and "deactive" send their request as soon as the screen is created, while a normal launch shows
 * the form. On submit the form runs validate(), needs a cropped main image and a stored location,
 * then either uploads at once through restaurant() or hands over to the payment screen. Values
 * reach the request bodies through fields set by validate() and the image callbacks, and through
 * static holders in AppData, MainActivity and PostFragment, all read when Volley builds each body.
 * Each request gets its own queue, and a reply containing "success" shows a dialog whose button
 * finishes the activity.
 */
package com.obdetec.terminator.gsmart.restaurant;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.obdetec.terminator.gsmart.common.MapsActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.listing2.PostFragment;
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
 * Also acts as the click listener for the four opening-time fields; onClick tells them apart by
 * comparing the clicked view with each field.
 */
public class RestaurantPostActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edtRTitle;
    private EditText edtRAdress;
    private EditText edtRContact;
    private EditText edtRDiscription;
    private EditText edtRHolidays;
    private EditText edtRowner;
    private EditText edtRWeb;
    private EditText edtRApp;
    private EditText edtRExtra;

    private RadioGroup radioGroup1,radioGroup2;
    /**
     * Set by validate() to the checked button of each radio group; only their text is used, and it
     * is copied into the static food type and payment values.
     */
    private RadioButton radioButton1,radioButton4;

    /**
     * Used only to read the current time that seeds each time picker; nothing reads them after the
     * picker opens.
     */
    private Calendar c1,c2,c3,c4;

    /**
     * Text of the checked food-type button, stored by validate() and read back by the post and
     * edit bodies. Being static, it is shared by every instance and outlives this activity.
     */
    private static String foodtype;
    private static String payment;

    private Button btnRSubmit;
    private TextView txtMorning1,txtMorning2,txtEvening1,txtEvening2;
    private Spinner spnRArea;
    /**
     * Copied from AppData.getpostlocation() on submit only to test for null; the request bodies
     * read AppData again when they are built.
     */
    private String location;

    /**
     * Static area holder with its own accessors; the spinner in this class stores its choice
     * through PostFragment.setPostarea instead.
     */
    private static String area;

    private Button btnRImageup;
    private Button buttonChoose2;
    /**
     * Main image from the first crop result; getStringImage encodes it for the "image" field of
     * the post and edit bodies. It stays null until a crop has loaded.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;

    private Button btnRLocation;

    /**
     * Returns the instance most recently created by onCreate(), or null before the first one and
     * after it is destroyed.
     */
    public static RestaurantPostActivity getPostRdetails(){
        return postRdetails;
    }

    static RestaurantPostActivity postRdetails;
    /**
     * Its visibility doubles as the sign that a main image is loaded: onActivityResult makes it
     * visible, and submit refuses to continue while it is not.
     */
    private ImageView imageView;

    /**
     * Form text captured by validate(). res10 to res12 become "-" when their URL field is empty,
     * and the post and edit bodies send these three rather than reading the URL fields again.
     */
    private String res1,res2,res3,res4,res5,res6,res7,res8,res9,res10,res11,res12,res13;

    /**
     * Form field names shared by the post and edit request bodies; the renew and deactivate bodies
     * use none of them.
     */
    private static final String KEY_Title = "title";
    private static final String KEY_Owner = "owner";
    private static final String KEY_Address = "address";
    private static final String KEY_Area= "area";
    private static final String KEY_Contact = "contno";
    private static final String KEY_Radiogroup1 = "radiogroup1";
    private static final String KEY_Mtime1 = "rmtime1";
    private static final String KEY_Mtime2 = "rmtime2";
    private static final String KEY_Etime1 = "retime1";
    private static final String KEY_Etime2 = "retime2";
    private static final String KEY_Holidays = "holidays";
    private static final String KEY_Radiogroup2 = "radiogroup2";
    private static final String KEY_Weburl = "weburl";
    private static final String KEY_Appurl = "appurl";
    private static final String KEY_Extraurl = "extraurl";
    private static final String KEY_Description = "description";


    /**
     * Each request method puts a new dialog here, and the reply callbacks read the field when the
     * reply arrives, so with two requests in flight a reply dismisses the newest dialog.
     */
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Scratch values for a time picker's starting hour and minute, overwritten on every time-field
     * click.
     */
    private int hours, minutes;

    /**
     * Chooses where the next crop result goes: false sends it to the main image (set by
     * showFileChooser), true to the extra-image slots (set when a multi-pick starts). It stays
     * true until showFileChooser runs again.
     */
    private boolean MoreImg=false;
    /**
     * Index of the last slot in btmp, that is, the number of picked paths minus one.
     */
    private int mi_num;
    /**
     * Slot that the next extra crop result is written to; it rises by one per result but stops at
     * mi_num.
     */
    private int mi_no=0;
    /**
     * Base64 JPEG text of the cropped extra images, one slot per picked path; null until a
     * multi-pick result arrives.
     */
    private String btmp[];
    /**
     * Taken from the session user details at the end of validate(); only the post and edit bodies
     * send it.
     */
    private String email;

    public static String getArea() {
        return area;
    }

    public static void setArea(String area) {
        RestaurantPostActivity.area = area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_rdetails);

        // The "renew" extra picks an action that runs straight away, before the views are bound;
        // those two requests read no form fields, only AppData and MainActivity values. With no
        // extras, or any other value, the screen works as a plain form.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String renew = bundle.getString("renew");  // Retrieving the value
            if (renew != null && renew.equals("renew")) {
                restaurantrenew();
            }
            else if (renew != null && renew.equals("deactive")) {
                restaurantda();
            }
        }


        edtRTitle = (EditText)findViewById(R.id.rtitle);
        edtRowner = (EditText)findViewById(R.id.rowner);
        edtRAdress = (EditText)findViewById(R.id.radress);
        edtRContact = (EditText)findViewById(R.id.rcontact);
        edtRHolidays = (EditText)findViewById(R.id.rholidays);
        edtRWeb = (EditText)findViewById(R.id.webRurl);
        edtRApp = (EditText)findViewById(R.id.appRurl);
        edtRExtra = (EditText)findViewById(R.id.extraRurl);
        edtRDiscription = (EditText)findViewById(R.id.rdiscription);

        radioGroup1 = (RadioGroup)findViewById(R.id.rRadiogroup1);
        radioGroup2 = (RadioGroup)findViewById(R.id.rRadiogroup2);

        txtMorning1 = (TextView)findViewById(R.id.rmtime);
        txtMorning2 = (TextView)findViewById(R.id.rmtime1);
        txtEvening1 = (TextView)findViewById(R.id.retime);
        txtEvening2 = (TextView)findViewById(R.id.retime1);

        btnRSubmit = (Button)findViewById(R.id.resSubmit);

        imageView = (ImageView)findViewById(R.id.rimageView);
        btnRImageup = (Button)findViewById(R.id.rimgupload);

        btnRLocation = (Button)findViewById(R.id.rlocation);
        // Published here so getPostRdetails() returns this instance from now until onDestroy.
        postRdetails=this;

        // Pan mode keeps the focused field in view by shifting the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // The map screen is started without asking for a result; the chosen location is read later
        // through AppData.getpostlocation().
        btnRLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(RestaurantPostActivity.this, MapsActivity.class);
                startActivity(intent);


            }
        });

        // This queue is created but not used here, and stopped in onDestroy; each request method
        // below builds its own queue, stopped once its request has finished.
        requestQueue = Volley.newRequestQueue(this);

        // Skipped when a renew or deactivate request from the extras above has already created a
        // dialog, so that dialog remains the one its reply dismisses.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        txtMorning1.setOnClickListener(this);
        txtMorning2.setOnClickListener(this);
        txtEvening1.setOnClickListener(this);
        txtEvening2.setOnClickListener(this);

        // Selecting position 0 leaves the stored area id unchanged, and validate() rejects that
        // position, so a real area has to be picked.
        spnRArea = (Spinner)findViewById(R.id.spinarArea);
        spnRArea.setOnItemSelectedListener(new ItemSelectedListenerArea());

        btnRImageup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showFileChooser();
            }
        });

        // onActivityResult makes this button visible once the main image has loaded; its picks
        // fill the extra-image slots.
        buttonChoose2 = (Button) findViewById(R.id.riImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult matches to start cropping every
                // picked image.
                Pix.start(RestaurantPostActivity.this, 100, 5);
            }
        });

        // Titles come from AppData.getgetareatitleadd(), while the listener maps a position to an
        // id through AppData.getareaidadd, so both lists must keep the same order.
        ArrayAdapter<String> courseAdapter = new ArrayAdapter<String>( this, R.layout.textview, AppData.getgetareatitleadd() );
        courseAdapter.setDropDownViewResource(R.layout.textview);
        spnRArea.setAdapter(courseAdapter);

        btnRSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in a fixed order: network, validate(), a loaded main image, then a
                // stored location. Each failure shows a toast, and the image and location failures
                // also open the matching chooser so the user can fix it.
                if (ApiEndpoints.isNetworkStatusAvialable(RestaurantPostActivity.this))
                {
                    if(validate()==true){
                        if(imageView.getVisibility()==View.VISIBLE){
                            location = AppData.getpostlocation();
                            if(location!=null) {

                                // Category type "0" uploads at once with a fixed amount. Any other
                                // type records the category and a type label, e.g. "type2" for
                                // type "2", and opens the payment screen instead of posting from
                                // here.
                                if (MainActivity.getcattype().equals("0")){
                                    restaurant();
                                }else {
                                    MainActivity.setpaycat("Restaurants");
                                    MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                    Intent intent = new Intent(RestaurantPostActivity.this, PaymentActivity.class);
                                    startActivity(intent);
                                }
                            }else {
                                View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                TextView txtv = (TextView) toastview.findViewById(R.id.text);
                                txtv.setText("Please choose appropriate Location.");
                                Toast toast = new Toast(RestaurantPostActivity.this);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(toastview);
                                toast.show();

                                Intent intent = new Intent(RestaurantPostActivity.this, MapsActivity.class);
                                startActivity(intent);
                            }
                        }
                        else {
                            View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txtv = (TextView) toastview.findViewById(R.id.text);
                            txtv.setText(R.string.chimg);
                            Toast toast = new Toast(RestaurantPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastview);
                            toast.show();

                            showFileChooser();
                        }
                    }
                }
                else
                {
                    View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txtv = (TextView) toastview.findViewById(R.id.text);
                    txtv.setText(R.string.nonet);
                    Toast toast = new Toast(RestaurantPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastview);
                    toast.show();
                }
            }
        });

        // With postview set to 1, title, address, owner, contact and area are prefilled from the
        // AppData post values; the area is found by its title in the same list that feeds the
        // spinner adapter, so the index matches a spinner position.
        if(MainActivity.postview==1){
            edtRTitle.setText(AppData.getposttitle());
            edtRAdress.setText(AppData.getpostAddress());
            edtRowner.setText(AppData.getpostowner());
            edtRContact.setText(AppData.getpostContno());
            int indexa = AppData.getgetareatitleadd().indexOf(AppData.getpostarea());
            spnRArea.setSelection(indexa);
        }

        // Passes the same "31" category code that this class uses for its endpoints and for the
        // catnum field.
        MainActivity.fa.getCatType("31");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        // Only request code 9921 is handled, and only the first grant result is checked; when it
        // is granted the multi-image picker reopens with the same request code the button uses.
        switch (requestCode) {
            case 9921: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each of the four time fields opens its own picker, seeded with the current time and
        // shown in 12-hour mode. The chosen time is written back zero-padded in 24-hour form, so
        // 9:05 PM becomes "21:05". The four blocks are separate ifs, and a click matches at most
        // one field.
        if (v == txtMorning1) {
            // Get Current Time
            c1 = Calendar.getInstance();
            hours = c1.get(Calendar.HOUR_OF_DAY);
            minutes = c1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            txtMorning1.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }

        if (v == txtMorning2) {
            // Get Current Time
            c2 = Calendar.getInstance();
            hours = c2.get(Calendar.HOUR_OF_DAY);
            minutes = c2.get(Calendar.MINUTE);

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

        if (v == txtEvening1) {
            // Get Current Time
            c3 = Calendar.getInstance();
            hours = c3.get(Calendar.HOUR_OF_DAY);
            minutes = c3.get(Calendar.MINUTE);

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

        if (v == txtEvening2) {
            // Get Current Time
            c4 = Calendar.getInstance();
            hours = c4.get(Calendar.HOUR_OF_DAY);
            minutes = c4.get(Calendar.MINUTE);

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
     * Static accessors for the food type and payment text: validate() sets both from the checked
     * radio buttons, and the post and edit bodies read them when Volley builds the request.
     */
    public static String getFoodtype() {
        return foodtype;
    }

    public static void setFoodtype(String foodtype) {
        RestaurantPostActivity.foodtype = foodtype;
    }

    public static String getPayment() {
        return payment;
    }

    public static void setPayment(String payment) {
        RestaurantPostActivity.payment = payment;
    }

    /**
     * Reads every form value, marks each bad field and returns false if any check fails. It keeps
     * going after a failure, so all errors show at once. As side effects it stores the food type
     * and payment statically, fills res1 to res13 and email, and may write "-" into the holidays
     * field.
     */
    public boolean validate(){

        // Each radio group must have a checked button when this runs, since the checked button's
        // text is read straight away.
        int selectedId = radioGroup1.getCheckedRadioButtonId();
        radioButton1 = (RadioButton)findViewById(selectedId);
        setFoodtype(radioButton1.getText().toString());

         int selectedId2 = radioGroup2.getCheckedRadioButtonId();
         radioButton4 = (RadioButton)findViewById(selectedId2);
         setPayment(radioButton4.getText().toString());

         res1 = edtRTitle.getText().toString();
         res2 = edtRAdress.getText().toString();
         res3 = edtRContact.getText().toString();
         res4 = edtRDiscription.getText().toString();
         res5 = txtMorning1.getText().toString();
         res6 = txtMorning2.getText().toString();
         res7 = txtEvening1.getText().toString();
         res8 = txtEvening2.getText().toString();
         res9 = edtRHolidays.getText().toString();
         res10 = edtRWeb.getText().toString();
         res11 = edtRApp.getText().toString();
         res12 = edtRExtra.getText().toString();
         res13 = edtRowner.getText().toString();
        boolean valid = true;

        // A missing location only fails the check here; the submit handler opens the map when it
        // finds no location.
        String postLocation = AppData.getpostlocation();

        if (postLocation == null){
            View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView txtv = (TextView) toastview.findViewById(R.id.text);
            txtv.setText("Please Select Your Location.");
            Toast toast = new Toast(RestaurantPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastview);
            toast.show();
            valid = false;
        }

        if (res1.isEmpty()){
            edtRTitle.setError("Enter Title") ;
            valid = false;
        }
        else {
            edtRTitle.setError(null);
        }

        if (res2.isEmpty()){
            edtRAdress.setError("Enter Adress") ;
            valid = false;
        }
        else {
            edtRAdress.setError(null);
        }

        // Contact must be exactly 10 characters: "98765" fails and "9876543210" passes. Only the
        // length is checked, not whether the characters are digits.
        if (res3.isEmpty() || res3.length()<10 || res3.length()>10){
            edtRContact.setError("Enter Number") ;
            valid = false;
        }
        else {
            edtRContact.setError(null);
        }

        if (res4.isEmpty()){
            edtRDiscription.setError("Enter Description") ;
            valid = false;
        }
        else {
            edtRDiscription.setError(null);
        }

        if (res5.isEmpty()){
            txtMorning1.setError("Enter Time") ;
            valid = false;
        }
        else {
            txtMorning1.setError(null);
        }
        if (res6.isEmpty()){
            txtMorning2.setError("Enter Time") ;
            valid = false;
        }
        else {
            txtMorning2.setError(null);
        }
        if (res7.isEmpty()){
            txtEvening1.setError("Enter Time") ;
            valid = false;
        }
        else {
            txtEvening1.setError(null);
        }
        if (res8.isEmpty()){
            txtEvening2.setError("Enter Time") ;
            valid = false;
        }
        else {
            txtEvening2.setError(null);
        }

        // An empty holidays field is filled with "-" and fails this pass; on the next submit the
        // field holds "-", so that check then passes.
        if (res9.isEmpty()){
            edtRHolidays.setText("-") ;
            valid = false;
        }
        else {
            edtRHolidays.setError(null);
        }

        // Optional URL fields: an empty one becomes "-"; otherwise the lowercased text must match
        // Patterns.WEB_URL as a whole, so a value with a space such as "my site" fails. A passing
        // value is kept in its original case.
        if(edtRWeb.getText().toString().isEmpty()){
            res10 = "-";
        }
        else {
            if (!android.util.Patterns.WEB_URL.matcher(edtRWeb.getText().toString().toLowerCase()).matches()) {
                edtRWeb.setError("Please enter valid extra url");
                valid = false;
            }else {
                res10 = edtRWeb.getText().toString();
            }
        }
        if(edtRApp.getText().toString().isEmpty()){
            res11 = "-";
        }else {
            if (!android.util.Patterns.WEB_URL.matcher(edtRApp.getText().toString().toLowerCase()).matches()) {
                edtRApp.setError("Please enter valid extra url");
                valid = false;
            }else {
                res11 = edtRApp.getText().toString();
            }
        }
        if(edtRExtra.getText().toString().isEmpty()){
            res12 ="-";
        }else {
            if (!android.util.Patterns.WEB_URL.matcher(edtRExtra.getText().toString().toLowerCase()).matches()) {
                edtRExtra.setError("Please enter valid extra url");
                valid = false;
            }else {
                res12 =edtRExtra.getText().toString();
            }
        }
        if (res13.isEmpty()){
            edtRowner.setError("Enter Ownername") ;
            valid = false;
        }
        else {
            edtRowner.setError(null);
        }

        // Position 0 of the area spinner does not count as a choice.
        if (spnRArea.getSelectedItemPosition()==0){
            View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView txtv = (TextView) toastview.findViewById(R.id.text);
            txtv.setText("Please Select one Option.");
            Toast toast = new Toast(RestaurantPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastview);
            toast.show();
            valid = false;
        }

         // The session email is read even when validation has failed; the post and edit bodies
         // send it.
         SessionManager session = new SessionManager(getApplicationContext());
         HashMap<String, String> user = session.getUserDetails();
         email = user.get("email");

        return valid;

    }

    /**
     * Stores the area id for the chosen position in PostFragment, where the post and edit bodies
     * read it; choosing position 0 leaves the earlier id in place.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(position!=0) {
               PostFragment.setPostarea(AppData.getareaidadd.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Starts cropping for the main image with guidelines and a fixed 80:53 frame; with no source
     * uri the cropper first lets the user choose a picture. Resetting MoreImg first routes the
     * result to the main-image branch of onActivityResult.
     */
    private void showFileChooser() {
        MoreImg=false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80,53).setFixAspectRatio(true).start(this);
    }

    /**
     * Turns a bitmap into Base64 text of its JPEG bytes for the request bodies; Base64.DEFAULT
     * inserts line breaks into the output.
     */
    public String getStringImage(Bitmap bmp){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Large bitmaps are halved in size and compressed harder
        if (bmp.getByteCount() > 40000 * 50) {
            Bitmap resized = Bitmap.createScaledBitmap(bmp, (bmp.getWidth()/2), (bmp.getHeight()/2), true);
            resized.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        byte[] imageBytes = baos.toByteArray();

        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        return encodedImage;
    }

    /**
     * Handles two results: the cropper's, which MoreImg sends either to the main image or to an
     * extra slot, and the multi-picker's (request code 100), which starts one crop per picked
     * path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {

                if (!MoreImg) {
                    try {
                        // If the cropped uri cannot be read, the IOException branch shows a toast
                        // and the earlier main image, if any, stays in place.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        // Making the image visible is what lets submit go on, and it also reveals
                        // the extra-images button.
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }

                } else {


                    try {

                        // Each extra crop is encoded now and stored in the current slot. With 3
                        // picked paths mi_num is 2: results land in slots 0, 1 and 2, and mi_no
                        // stops at 2, so any further result overwrites slot 2.
                        btmp[mi_no] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));

                        if (mi_no < mi_num) {
                            mi_no = mi_no + 1;

                        }
                        // The count shown is the number of slots from the pick, not the number of
                        // crops received so far.
                        Toast.makeText(this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The cropper reports its failure through the result object, and its text is shown
                // to the user.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }

        } else if (resultCode == RESULT_OK && requestCode == 100) {

            // Only a successful pick gets here; a cancelled pick changes none of the extra-image
            // state.
            ArrayList<String> imagePaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            // A new pick replaces all earlier extra images and starts filling from slot 0. Slots
            // with no crop stay null (the upload leaves them out).
            btmp=new String[imagePaths.size()];
            mi_no = 0;

            // Every crop activity is started in this loop; each result then lands in the next free
            // slot in the order the results arrive, not by path index.
            for(int i = 0; i<imagePaths.size(); i++)
            {
                mi_num= imagePaths.size()-1;

                String path = imagePaths.get(i);
                try {
                    File f1 = new File(path);

                    // Set before each crop so the results fill btmp instead of replacing the main
                    // image.
                    MoreImg = true;

                    // Extra images use a 40:53 frame, half the width ratio of the main image's
                    // 80:53.
                    CropImage.activity(Uri.fromFile(new File(f1.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true).start(this);

                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

            }
            // The user is told to crop each image because every slot stays null until its crop
            // result arrives.
            Toast.makeText(this, imagePaths.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Posts a new listing to endpoint ("31","3"). Text fields are read and trimmed now, but the
     * three URLs come from res10 to res12, so validate() must have run first. The body is built
     * later in getParams, which reads the image, the static area, food type and payment, and the
     * AppData values at that time.
     */
    public void restaurant(){

        final String title = edtRTitle.getText().toString().trim();
        final String owner = edtRowner.getText().toString().trim();
        final String address = edtRAdress.getText().toString().trim();
        final String contact = edtRContact.getText().toString().trim();
        final String mtime1 = txtMorning1.getText().toString().trim();
        final String mtime2 = txtMorning2.getText().toString().trim();
        final String etime1 = txtEvening1.getText().toString().trim();
        final String etime2 = txtEvening2.getText().toString().trim();
        final String holidays = edtRHolidays.getText().toString().trim();
        final String weburl = res10;
        final String appurl = res11;
        final String extraurl = res12;
        final String description  = edtRDiscription.getText().toString().trim();


        // A new dialog replaces the field on each call; the reply callbacks dismiss whatever the
        // field holds when the reply comes.
        progressDialog = new ProgressDialog(RestaurantPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("31","3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();

                // A reply counts as success when it contains "success" anywhere; any other reply
                // text is shown to the user as it is.
                if(response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);

                    final AlertDialog.Builder alert = new AlertDialog.Builder(RestaurantPostActivity.this);
                    alert.setView(alertLayout);

                    alert.setIcon(R.mipmap.ic_launcher);

                    final TextView textmsg = (TextView) alertLayout.findViewById(R.id.msg);
                    // The message joins three string resources around the end date from AppData,
                    // with single spaces between the parts.
                    textmsg.setText(getText(R.string.thnknote31)
                            +" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                    // The button finishes the activity, so the screen stays open until the user
                    // confirms.
                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();

                            finish();

                        }
                    });

                    AlertDialog alert1 = alert.create();
                    alert1.show();


                }else {

                    View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txtv = (TextView) toastview.findViewById(R.id.text);
                    txtv.setText(response);
                    Toast toast = new Toast(RestaurantPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastview);
                    toast.show();
                    toast.show();


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();
                // Network and server errors show the VolleyError text in a short toast.
                Toast.makeText(RestaurantPostActivity.this,error.toString(),Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // "moreimage" holds the extra images that loaded as "[a, b, ...]", in the form
                // Arrays.toString gives. With none, it holds the main image alone, encoded afresh
                // on each call.
                String img = null;
                img = BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                Map<String, String> params = new HashMap<>();

                // Every value put here is read when Volley builds the body, not when restaurant()
                // was called.
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("image", getStringImage(bitmap));
                params.put(KEY_Title, title.replace("'","'"));
                params.put(KEY_Owner, owner.replace("'","'"));
                params.put(KEY_Address, address.replace("'","'"));
                params.put(KEY_Area,PostFragment.getPostarea());
                params.put(KEY_Contact, contact);
                params.put(KEY_Radiogroup1, getFoodtype());
                params.put(KEY_Mtime1, mtime1);
                params.put(KEY_Mtime2, mtime2);
                params.put(KEY_Etime1, etime1);
                params.put(KEY_Etime2, etime2);
                params.put("location", AppData.getpostlocation());
                params.put(KEY_Holidays, holidays.replace("'","'"));
                params.put(KEY_Radiogroup2, getPayment());
                params.put(KEY_Weburl, weburl.replace("'","'"));
                params.put(KEY_Appurl, appurl.replace("'","'"));
                params.put(KEY_Extraurl, extraurl.replace("'","'"));
                params.put(KEY_Description, description.replace("'","'"));

                // Type "0" sends a fixed amount of "1.0" with empty dates and payment id; other
                // types send the amount, dates and payment id that AppData holds.
                if (MainActivity.getcattype().equals("0")) {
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
                params.put("catnum", "31,");
                params.put("moreimage", img);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };

        RequestQueue queue;
        // On API 19 and below the security provider is first updated through Google Play services;
        // if that cannot be done, the dialog is closed and the request is not sent.
        if (android.os.Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            // Tries a HurlStack built on TLSSocketFactory; if that factory cannot be made, a
            // default HurlStack is used and the request is still sent.
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            queue = Volley.newRequestQueue(this, hurlStack);
        }

        else {
            queue = Volley.newRequestQueue(this);
        }
        // A 30,000 ms timeout with 0 retries and a backoff multiplier of 1.0: the request is tried
        // once, with no resend after a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,1.0f));
        addAndStopWhenFinished(queue, stringRequest);


    }

    /**
     * Sends an edit of the listing whose id AppData.getpostid() returns to endpoint ("31","5").
     * The body carries the post fields plus "id", but no moreimage or catnum. validate() must have
     * run first, because the URL values are read from res10 to res12.
     */
    public void restaurantrenewedit(){

        final String title = edtRTitle.getText().toString().trim();
        final String owner = edtRowner.getText().toString().trim();
        final String address = edtRAdress.getText().toString().trim();
        final String contact = edtRContact.getText().toString().trim();
        final String mtime1 = txtMorning1.getText().toString().trim();
        final String mtime2 = txtMorning2.getText().toString().trim();
        final String etime1 = txtEvening1.getText().toString().trim();
        final String etime2 = txtEvening2.getText().toString().trim();
        final String holidays = edtRHolidays.getText().toString().trim();
        final String weburl = edtRWeb.getText().toString().trim();
        final String appurl = edtRApp.getText().toString().trim();
        final String extraurl = edtRExtra.getText().toString();
        final String description  = edtRDiscription.getText().toString().trim();


        progressDialog = new ProgressDialog(RestaurantPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Reply and error handling match restaurant(): a "success" reply shows the end-date
        // dialog, and any other text goes to a toast.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("31","5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();

                if(response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);

                    final AlertDialog.Builder alert = new AlertDialog.Builder(RestaurantPostActivity.this);
                    alert .setView(alertLayout);

                    alert .setIcon(R.mipmap.ic_launcher);

                    final TextView textmsg = (TextView) alertLayout.findViewById(R.id.msg);
                    textmsg.setText(getText(R.string.thnknote31)
                            +" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                           finish();

                        }
                    });

                    AlertDialog alert1 = alert.create();
                    alert1.show();


                }else {

                    View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txtv = (TextView) toastview.findViewById(R.id.text);
                    txtv.setText(response);
                    Toast toast = new Toast(RestaurantPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastview);
                    toast.show();
                    toast.show();


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();
                Toast.makeText(RestaurantPostActivity.this,error.toString(),Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("email", email);
                // The main image is sent again in full, so bitmap must already hold a loaded crop.
                params.put("image", getStringImage(bitmap));
                params.put(KEY_Title, title.replace("'","'"));
                params.put(KEY_Owner, owner.replace("'","'"));
                params.put(KEY_Address, address.replace("'","'"));
                params.put(KEY_Area,PostFragment.getPostarea());
                params.put(KEY_Contact, contact);
                params.put(KEY_Radiogroup1, getFoodtype());
                params.put(KEY_Mtime1, mtime1);
                params.put(KEY_Mtime2, mtime2);
                params.put(KEY_Etime1, etime1);
                params.put(KEY_Etime2, etime2);
                params.put("location", AppData.getpostlocation());
                params.put(KEY_Holidays, holidays.replace("'","'"));
                params.put(KEY_Radiogroup2, getPayment());
                params.put(KEY_Weburl, res10.replace("'","'"));
                params.put(KEY_Appurl, res11.replace("'","'"));
                params.put(KEY_Extraurl, res12.replace("'","'"));
                params.put(KEY_Description, description.replace("'","'"));

                // Same amount rule as restaurant(): fixed values for type "0", AppData values
                // otherwise.
                if (MainActivity.getcattype().equals("0")) {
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
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };

        RequestQueue queue;
        // Same queue setup as restaurant(); a provider update failure on API 19 and below closes
        // the dialog without sending.
        if (android.os.Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            queue = Volley.newRequestQueue(this, hurlStack);
        }

        else {
            queue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,1.0f));
        addAndStopWhenFinished(queue, stringRequest);


    }

    /**
     * Renews the listing whose id AppData holds, at endpoint ("31","4"). It reads no form fields,
     * which lets onCreate call it before the views are bound. The body carries only sha, id, the
     * amount, dates and payment id chosen by category type, and flag "1".
     */
    public void restaurantrenew(){

        progressDialog = new ProgressDialog(RestaurantPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("31","4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed only if it is still showing, and the field is then
                // cleared; the error path dismisses the dialog but keeps the field.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;

                if(response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);

                    final AlertDialog.Builder alert = new AlertDialog.Builder(RestaurantPostActivity.this);
                    alert .setView(alertLayout);

                    alert .setIcon(R.mipmap.ic_launcher);

                    final TextView textmsg = (TextView) alertLayout.findViewById(R.id.msg);
                    textmsg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                            finish();

                        }
                    });

                    AlertDialog alert1 = alert.create();
                    alert1.show();


                }else {

                    View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txtv = (TextView) toastview.findViewById(R.id.text);
                    txtv.setText(response);
                    Toast toast = new Toast(RestaurantPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastview);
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

               View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView txtv = (TextView) toastview.findViewById(R.id.text);
                // A failure shows the slow-network string rather than the Volley error text.
                txtv.setText(R.string.slownet);
                Toast toast = new Toast(RestaurantPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastview);
                toast.show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());

                // Same amount rule as the post and edit bodies.
                if (MainActivity.getcattype().equals("0")) {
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

        RequestQueue queue;
        // Same queue setup as restaurant(), including the provider update and TLS stack on API 19
        // and below.
        if (android.os.Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            queue = Volley.newRequestQueue(this, hurlStack);
        }

        else {
            queue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,1.0f));
        addAndStopWhenFinished(queue, stringRequest);


    }

    /**
     * Deactivates the listing whose id AppData holds, at endpoint ("31","6"), sending flag "2"
     * where the post, edit and renew bodies send "1". Like renew, it reads no form fields, so
     * onCreate can call it before the views are bound.
     */
    public void restaurantda(){


        progressDialog = new ProgressDialog(RestaurantPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("31","6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();

                if(response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    // Uses the alertboxda layout and sets no message text, unlike the other
                    // success dialogs, which fill in the end date.
                    View alertLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);

                    final AlertDialog.Builder alert = new AlertDialog.Builder(RestaurantPostActivity.this);
                    alert .setView(alertLayout);

                    alert .setIcon(R.mipmap.ic_launcher);



                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                            finish();

                        }
                    });

                    AlertDialog alert1 = alert.create();
                    alert1.show();


                }else {

                    View toastview = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txtv = (TextView) toastview.findViewById(R.id.text);
                    txtv.setText(response);
                    Toast toast = new Toast(RestaurantPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastview);
                    toast.show();
                    toast.show();



                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();
                Toast.makeText(RestaurantPostActivity.this,error.toString(),Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                return params;
            }
        };

        RequestQueue queue;
        // Same queue setup as restaurant(); if the provider cannot be updated, the deactivation is
        // not sent.
        if (android.os.Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            queue = Volley.newRequestQueue(this, hurlStack);
        }

        else {
            queue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,1.0f));
        addAndStopWhenFinished(queue, stringRequest);


    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Only the queue created in onCreate is stopped here; queues made by the request methods
        // are handed to addAndStopWhenFinished.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // Cleared only if it still refers to this instance, so a newer screen created before this
        // one is destroyed keeps its reference.
        if (postRdetails == this) {
            postRdetails = null;
        }
        super.onDestroy();
    }
}
