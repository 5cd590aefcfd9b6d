/*
 * Shows a form for posting a dairy-parlour listing and sends it, or renews or deactivates an
 * existing listing, through POST requests to the server. Opening times, holidays, a description,
 * category checkboxes, one main cropped image and optional extra cropped images are collected on
 * screen; the title, owner, address, prices and dates come from the static values in AppData.
 * Submitting needs network, a passing validate() and a main image, and then either posts at once
 * or hands over to PaymentActivity, depending on MainActivity.getcattype(). An intent extra
 * "renew" holding "renew" or "deactive" fires the renew or deactivate request from onCreate. All
 * four request methods share one pattern: a progress dialog, a StringRequest whose body is checked
 * for "success", a TLS-capable queue on older devices, and a single 30-second attempt.
 */
package com.obdetec.terminator.gsmart.ads;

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
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks on the two time fields through onClick(View); every button uses its own anonymous
 * listener set up in onCreate.
 */
public class PostDairyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read only in validate(), which appends their labels in the order icecream, kon, penda,
     * lassi, chhas, dahi, not in the declared order.
     */
    private CheckBox chkicecream, chkkon, chklassi, chkpenda, chkchhas,chkdahi;
    /**
     * Static, so the last string built by validate() is shared by every instance and stays
     * readable through getCategories() after this screen closes.
     */
    private static String categories;
    private TextView txttime1,txttime2;
    private EditText edtholiday,edtdescription;
    /**
     * Scratch values shared by both time pickers and overwritten with the current time each time a
     * picker opens.
     */
    private int hours;
    private int minutes;
    private Calendar time1Calendar;
    private Calendar time2Calendar;
    /**
     * Set in onCreate and cleared in onDestroy, so getPostDairy() returns null whenever no live
     * instance holds it.
     */
    static PostDairyActivity postDairy;
    private Button buttonChoose,buttonChoose2,buttonMap,btndsubmit;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes each crop result: false stores it as the main image, true stores it in moreImages.
     * showFileChooser() resets it, and a multi-pick sets it.
     */
    private boolean MoreImg = false;
    /**
     * Replaced by every request method and set to null in onPause, so each callback checks it for
     * null before dismissing.
     */
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Filled only by validate() from the session, so a request built before validate() has run
     * sends a null email.
     */
    private String email;

    /**
     * Returns the string last built by validate(), or null if validate() has not run in this
     * process.
     */
    public static String getCategories() {
        return categories;
    }

    public static void setCategories(String categories) {
        PostDairyActivity.categories = categories;
    }

    private ImageView imageView;
    /**
     * One Base64 JPEG per picked extra image, sized to the number picked; slots stay null until
     * their crop comes back.
     */
    private String[] moreImages;
    /**
     * The main cropped image; imageView becomes visible only after this is loaded, so the submit
     * path never encodes a null bitmap.
     */
    private Bitmap bitmap;
    /**
     * mi_num is the last valid slot index of moreImages and mi_no is the slot the next extra crop
     * fills; both are reset on each multi-pick.
     */
    private int mi_num,mi_no=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obdetec.terminator.gsmart.R.layout.activity_postdairy);


        // The renew and deactivate requests start here, before any view is bound, which works only
        // because their getParams read no views.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String dp = extras.getString("renew");
            // Both branches check for null first, so a missing or different "renew" extra simply
            // shows the empty form.
            if (dp != null &&  dp.equals("renew")) {
                dairyparlourrenew();
            } else if (dp != null && dp.equals("deactive")) {
                // Deactivation is sent at once with no confirmation from the user; its success
                // dialog finishes this activity.
                dairyparlourda();
            }

        }

        requestQueue = Volley.newRequestQueue(this);
        // A renew or deactivate call above may already have created and shown a dialog, and this
        // check keeps that one instead of replacing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(PostDairyActivity.this);
        }

        btndsubmit=(Button)findViewById(R.id.dairySubmit);
        edtholiday=(EditText)findViewById(R.id.dholiday);
        edtdescription=(EditText)findViewById(R.id.dDiscription);

        chkicecream = (CheckBox) findViewById(R.id.icecream);
        chkkon = (CheckBox) findViewById(R.id.kon);
        chklassi = (CheckBox) findViewById(R.id.lassi);
        chkpenda = (CheckBox) findViewById(R.id.penda);
        chkchhas = (CheckBox) findViewById(R.id.chhash);
        chkdahi = (CheckBox) findViewById(R.id.dahi);


        txttime1=(TextView)findViewById(R.id.dtime1);
        txttime2=(TextView)findViewById(R.id.dtime2);
        txttime1.setOnClickListener(this);
        txttime2.setOnClickListener(this);
        // Published only after the views are bound, so code that reaches this instance through
        // getPostDairy() finds its fields in place.
        postDairy =this;
        // Pans the window to keep the focused field visible instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        btndsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, nothing is validated and only the nonet toast is shown.
                if (ApiEndpoints.isNetworkStatusAvialable(PostDairyActivity.this)) {
                    // validate() also stores the categories string and the email, which
                    // dairyparlour's getParams reads later.
                    if (validate()) {
                        // A visible imageView is the sign that a main image has been cropped and
                        // loaded into bitmap.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" posts straight away with an amount of "1.0" and
                            // empty payment fields; any other type goes through payment first.
                            if (MainActivity.getcattype().equals("0")) {
                                dairyparlour();
                            } else {
                                // Records the category for the payment screen, for example cattype
                                // "2" gives pay category "Dairy" and pay type "type2".
                                MainActivity.setpaycat("Dairy");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostDairyActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // With no main image chosen yet, the user is told to pick one and the
                            // cropper opens at once.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostDairyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }
                else
                {
                    // Same custom toast layout as above, carrying the no-network message.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostDairyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
        imageView=findViewById(R.id.dairyimageupload);

        // Picks and crops the main image with a fixed 80:53 frame.
        buttonChoose=findViewById(R.id.dairyImageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        // Kept hidden until a main image has loaded; onActivityResult reveals it.
        buttonChoose2=findViewById(R.id.dairyImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 100 is the one onActivityResult matches for the multi-pick result.
                Pix.start(PostDairyActivity.this, 100, 5);
            }
        });

        // Asks for the category type using "10", the same value passed as the first argument to
        // ApiEndpoints.getMethod and sent as catnum; submit reads the result through
        // MainActivity.getcattype().
        MainActivity.fa.getCatType("10");

    }

    /**
     * Returns null when no instance is alive, so callers must check before use.
     */
    public static PostDairyActivity getPostDairy() {
        return postDairy;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so a newer instance that has already
        // registered itself is not cleared.
        if (postDairy == this) {
            postDairy = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Both pickers open on the current time in 12-hour mode but write the chosen time as
        // 24-hour "HH:mm".
        if (view == txttime1) {
            time1Calendar = Calendar.getInstance();
            hours = time1Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time1Calendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // For example, 7:05 PM picked in 12-hour mode is written as "19:05".
                            txttime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        if(view==txttime2)
        {
            time2Calendar = Calendar.getInstance();
            hours = time2Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time2Calendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            txttime2.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Runs every check without stopping at the first failure, so each empty field gets its own
     * error mark in one pass. The categories and email are gathered as side effects, and the
     * categories never affect the result.
     */
    Boolean validate() {
        Boolean valid = true;

        String tim1=txttime1.getText().toString();
        if(tim1.isEmpty())
        {
            txttime1.setError("Enter Time1");
            valid = false;
        }
        else
        {
            txttime1.setError(null);
        }
        String tim2=txttime2.getText().toString();
        if(tim2.isEmpty())
        {
            txttime2.setError("Enter Time2");
            valid = false;
        }
        else
        {
            txttime2.setError(null);
        }
        String holiday=edtholiday.getText().toString();
        if(holiday.isEmpty())
        {
            edtholiday.setError("Enter holiday");
            valid = false;
        }
        else
        {
            edtholiday.setError(null);
        }
        String description=edtdescription.getText().toString();
        if(description.isEmpty())
        {
            edtdescription.setError("Enter description");
            valid = false;
        }
        else
        {
            edtdescription.setError(null);
        }

        // The email is read from the saved session here rather than from the form, and is stored
        // for getParams.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        email = user.get("email");

        // Builds a " | "-separated list of the checked labels. With labels A, B and C for
        // icecream, lassi and dahi, all three checked gives " A | B | C"; only A and B checked
        // gives " A | B | "; nothing checked gives " ".
        String categories = " ";
        if (chkicecream.isChecked()) {
            // Assigns instead of appending, which is safe only because this is the first check and
            // the start value is the same single space.
            categories = " " + chkicecream.getText().toString() + " | ";
        }

        if (chkkon.isChecked()) {
            categories += chkkon.getText().toString() + " | ";
        }

        if (chkpenda.isChecked()) {
            categories += chkpenda.getText().toString() + " | ";
        }

        if (chklassi.isChecked()) {
            categories += chklassi.getText().toString() + " | ";

        }

        if (chkchhas.isChecked()) {
            categories += chkchhas.getText().toString() + " | ";
        }

        if (chkdahi.isChecked()) {
            // Dahi is last, so it gets no trailing separator.
            categories += chkdahi.getText().toString();
        }

        // Writes the static field; the local variable above hides the field of the same name.
        setCategories(categories);

        return valid;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismiss the progress dialog if it's showing to prevent window leaks
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Set to null even when it was not showing, so onCreate and the request methods know to
        // build a new one.
        progressDialog = null;
    }

    /**
     * Posts a new listing to endpoint ("10","3"), including the main image, the extra images and
     * catnum. On success a dialog shows the post end date and closes both this screen and
     * MainForm.fa2. Any other body is shown as a toast, and a transport error shows the error
     * text.
     */
    public  void dairyparlour(){

        // Shown before any network setup so the old-device branch below can dismiss it if it
        // returns early.
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest=new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("10","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Success is judged by a substring match on the raw body, not by parsing
                        // it.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostDairyActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView textbox = layout.findViewById(R.id.msg);
                            // The message is built from three string resources around
                            // AppData.getpostenddate().
                            textbox.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes this screen and also finishes MainForm.fa2, which
                                    // must already have been set or this throws.
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            AlertDialog alertDialog = builder.show();
                        }else {

                            // The server's own body is shown to the user as the failure message.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostDairyActivity.this);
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
                        // Transport failures, including the 30-second timeout, end up here.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(PostDairyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Volley calls this when it builds the request body, so the field values and bitmap
            // are read at send time, not when the request is created.
            @Override
            protected Map<String,String> getParams(){
                String title =AppData.getposttitle();
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String address=AppData.getpostAddress();
                String contactno=AppData.getpostContno();

                String imgs;
                // The extra images cropped after a multi-pick, joined as "[a, b, c]" with ", "
                // between them; a slot that no crop has filled is left out. Without any, the main
                // image alone, encoded afresh on each call.
                imgs= BasePostActivity.moreImages(moreImages, getStringImage(bitmap));


                // Every value is a form field, so a null from AppData or from email ends up in the
                // body as it stands.
                Map<String,String> params=new HashMap<>();
                params.put("sha",AppData.getsha());
                params.put("email",email);
                params.put("title",title.replace("'","'"));
                params.put("owner",owner.replace("'","'"));
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address.replace("'","'"));
                params.put("contactno",contactno);
                // The main image is always sent here, apart from the moreimage field.
                params.put("image",getStringImage(bitmap));
                params.put("time1",txttime1.getText().toString());
                params.put("time2",txttime2.getText().toString());
                params.put("categories",getCategories());
                params.put("holidays",edtholiday.getText().toString().replace("'","'"));
                params.put("description",edtdescription.getText().toString().replace("'","'"));
                // Free posts send a fixed amount of "1.0" and blank dates and payment id; paid
                // posts take them from AppData.
                if(MainActivity.getcattype().equals("0")) {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");

                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",  AppData.getpostpayid());
                }

                params.put("flag", "1");

                // Marks the listing as category 10; the trailing comma is part of the value.
                params.put("catnum", "10,");
                params.put("moreimage", imgs);

                //for state id city id
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue;
        // API level 19 and lower are the only devices that get a security-provider update and a
        // custom TLS socket factory.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                // Failing either way leaves no updated provider, so both catch blocks below
                // dismiss the dialog and return without sending.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // The dialog was created just above in this call, so it is not null here.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            // Falls back to a plain HurlStack if TLSSocketFactory cannot be created, so the
            // request is still sent.
            HurlStack hurlStack = null;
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
            requestQueue = Volley.newRequestQueue(this,hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // One 30-second attempt with zero retries, so a slow upload is never posted twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A fresh queue is built for each request, rather than using the requestQueue field.
        addAndRelease(requestQueue, stringRequest);

    }


    /**
     * Sends an edited renewal to endpoint ("10","5"). It carries the post id and the full form
     * with the main image, but no catnum or moreimage. Success closes this screen and
     * MainForm.fa2, just as dairyparlour does.
     */
    public  void dairyparlourrenewedit(){

        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The response, error and network handling match dairyparlour; only the endpoint and the
        // fields differ.
        StringRequest stringRequest=new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("10","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostDairyActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView textbox = layout.findViewById(R.id.msg);
                            textbox.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            AlertDialog alertDialog = builder.show();
                        }else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostDairyActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(PostDairyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String,String> getParams(){
                String title =AppData.getposttitle();
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String address=AppData.getpostAddress();
                String contactno=AppData.getpostContno();



                Map<String,String> params=new HashMap<>();
                params.put("sha",AppData.getsha());
                // The id tells the server which existing listing to update.
                params.put("id", AppData.getpostid());
                params.put("email",email);
                params.put("title",title.replace("'","'"));
                params.put("owner",owner.replace("'","'"));
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address.replace("'","'"));
                params.put("contactno",contactno);
                params.put("image",getStringImage(bitmap));
                params.put("time1",txttime1.getText().toString());
                params.put("time2",txttime2.getText().toString());
                params.put("categories",getCategories());
                params.put("holidays",edtholiday.getText().toString().replace("'","'"));
                params.put("description",edtdescription.getText().toString().replace("'","'"));

                if(MainActivity.getcattype().equals("0")) {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");

                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",  AppData.getpostpayid());
                }
                params.put("flag", "1");

                //for state id city id
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue;
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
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
            requestQueue = Volley.newRequestQueue(this,hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(requestQueue, stringRequest);

    }


    /**
     * Renews an existing listing through endpoint ("10","4") using only the id and the payment
     * fields, so it reads no views and can run from onCreate before the layout is bound.
     */
    public  void dairyparlourrenew(){

        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The same pattern as dairyparlour with a smaller body.
        StringRequest stringRequest=new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("10","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostDairyActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView textbox = layout.findViewById(R.id.msg);
                            textbox.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Finishes only this activity, unlike the new-post and edit
                                    // flows, which also finish MainForm.fa2.
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            AlertDialog alertDialog = builder.show();
                        }else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostDairyActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(PostDairyActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String,String> getParams(){

                // Only the id, the payment fields and flag "1" are sent, and the listing content
                // is left as it is.
                Map<String,String> params=new HashMap<>();
                params.put("sha",AppData.getsha());
                params.put("id", AppData.getpostid());

                if(MainActivity.getcattype().equals("0")) {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");

                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",  AppData.getpostpayid());
                }
                params.put("flag", "1");
                return params;
            }
        };
        RequestQueue requestQueue;
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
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
            requestQueue = Volley.newRequestQueue(this,hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(requestQueue, stringRequest);

    }

    //Deactive Post
    public  void dairyparlourda(){

        // Deactivates the listing through endpoint ("10","6"). Its success dialog uses the
        // alertboxda layout, and a transport error shows the slownet message instead of the error
        // text.
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        // Called from onCreate before the views exist; getParams reads only AppData, so no view
        // lookup is needed.
        StringRequest stringRequest=new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("10","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Cleared after dismissal so onPause and later requests do not touch a
                        // dialog that is already closed.
                        progressDialog = null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostDairyActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            AlertDialog alertDialog = builder.show();
                        }else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostDairyActivity.this);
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
                        // Shows a fixed slow-network message rather than the VolleyError text.
                        LayoutInflater inflater=getLayoutInflater();
                        View layout=inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,(ViewGroup)findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

                        TextView text=layout.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast=new Toast(PostDairyActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {
            @Override
            protected Map<String,String> getParams(){
                // Sends only the id and the flag; "2" selects deactivation where the other
                // requests send "1".
                Map<String,String> params=new HashMap<>();
                params.put("sha",AppData.getsha());
                params.put("id", AppData.getpostid());
                //post deactive 2 to deactive post
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue requestQueue;
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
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
            requestQueue = Volley.newRequestQueue(this,hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(requestQueue, stringRequest);

    }

    /**
     * Each request method builds its own queue, and this pairs that queue with
     * VolleySingleton.stopWhenFinished before adding the single request to it.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled; any other code falls through and does nothing.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the same arguments as the second upload button, so the result reaches
                    // the code-100 branch of onActivityResult.
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    private void showFileChooser() {
        // Resetting the flag makes the next crop result replace the main image, even after an
        // earlier multi-pick left it true.
        MoreImg=false;
        // Fixes the crop frame at 80:53 for the main image; extra images use 40:53.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG text for a form field. Large images are halved in each
     * dimension and compressed harder to keep the upload small. The bitmap must not be null.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // getByteCount is the in-memory size. A 1200x900 ARGB_8888 image is 4,320,000 bytes, so it
        // is scaled to 600x450 at quality 40; an 800x600 one is 1,920,000 bytes and is kept at
        // quality 80.
        if (bmp.getByteCount() > 2000000) {
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            scaled.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        }
        byte[] imageBytes = bos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and that text is sent as is.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every crop, main or extra, returns here under the cropper's request code; MoreImg
        // decides where the image goes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main image path: load it, show it, and only then allow extra images.
                if(!MoreImg) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-image button appears only after a main image exists, so extras
                        // are never picked before the main one.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    try {
                        Bitmap bitmapx = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        String strImage=getStringImage(bitmapx);
                        // Cropped extras are stored in the order their results arrive, not by the
                        // index of the picked path.
                        moreImages[mi_no]=strImage;
                        // With 3 picks, mi_num is 2: the crops fill slots 0, 1 and 2, and mi_no
                        // stops at 2, so any further crop overwrites slot 2.
                        if(mi_no<mi_num){mi_no++;}
                        // Reports the number of images picked, not how many have been cropped so
                        // far.
                        Toast.makeText(this,moreImages.length+" Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch ( NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A failed crop leaves bitmap and moreImages as they were.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        //multiple image selection
        else if(resultCode == RESULT_OK) {
            // Pix results come back under request code 100, whether from the upload button or
            // after the permission grant.
            if (requestCode == 100) {
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                // A new multi-pick throws away any extras cropped before and starts again with
                // empty slots.
                moreImages= new String[returnValue.size()];
                // Cropped results fill the slots from 0 again.
                mi_no=0;
                for(int i=0; i<returnValue.size();i++){
                    // Set to the same value on every pass, namely the last slot index.
                    mi_num=returnValue.size()-1;
                    String path=returnValue.get(i);
                    try {
                        File fil = new File(path);
                        // Set before each crop starts, so every crop result from this batch goes
                        // into moreImages.
                        MoreImg = true;
                        // Starts one crop screen per picked path back to back; each finished crop
                        // comes back separately through the branch above.
                        CropImage.activity(Uri.fromFile(new File(fil.toString())))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(40, 53)
                                .setFixAspectRatio(true)
                                .start(this);
                    }
                    catch ( NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                // A crop the user cancels leaves its slot null, and that extra image is then left
                // out of the post.
                Toast.makeText(this,returnValue.size()+" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();

            }
        }
    }

}
