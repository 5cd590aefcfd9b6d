/*
 * Shows a form for posting a job advert and sends it to the server with Volley. It can also renew,
 * resend or deactivate an existing advert identified by AppData.getpostid(). The submit button
 * checks the network, runs validate() and requires a loaded main image. Then category type "0"
 * posts at once through job(), while any other type opens PaymentActivity. Images come from
 * CropImage: one main picture is decoded into bitmap, and optional extra pictures picked with Pix
 * are each cropped and stored Base64-encoded in btmp. The four request methods share one shape:
 * show a progress dialog, build a StringRequest whose getParams reads the form and AppData, choose
 * a queue (TLS-capable on API 19 and below), and send with one attempt and a 30-second timeout.
 */
package com.obdetec.terminator.gsmart.job;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.obdetec.terminator.gsmart.common.MapsActivity;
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
 * The activity handles clicks on the two date fields itself; every other button gets an anonymous
 * listener in onCreate.
 */
public class PostJobActivity extends AppCompatActivity implements OnClickListener {

    private TextView txtdate1, txtdate2;
    private ProgressDialog progressDialog;
    /**
     * year, month and date hold the date picker's starting value and are overwritten with today's
     * date each time either date field is tapped.
     */
    private int year;
    private int month;
    private int date;
    /**
     * Gender line built in validate() and sent as vtype; being static, it is shared by every
     * instance and readable through getJob() without one.
     */
    static private String job;
    /**
     * Each calendar is recreated on every tap and used only to read today's year, month and day.
     */
    private Calendar calendar1, calendar2;
    private CheckBox job1, job2;
    private EditText orgazination, jobpost, qualification, functionalarea, companytype, role, vacancies, salary, address, contactno, description, agelimit, website;
    private RadioGroup radioGroup;
    private RadioButton radiobutton1, radiobutton2;
    private Spinner area;
    private Button btnlocation, buttonChoose, buttonChoose2, buttonsubmit;
    private String email;
    static PostJobActivity postJob;
    /**
     * Text of the checked radio button, set in validate() and sent by job() under the key type.
     */
    private String adby;
    private ImageView imageView;
    /**
     * Main image decoded from the first crop; job() and jobrenewedit() encode it inside getParams,
     * so it must be set before either request is built.
     */
    private Bitmap bitmap;
    private RequestQueue requestQueue;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes the next crop result: false stores it as the main image in bitmap, true encodes it
     * into the next slot of btmp. showFileChooser() sets it false, and the Pix branch sets it true
     * before each extra crop.
     */
    private boolean MoreImg = false;
    /**
     * Base64 strings of the extra pictures, one slot per picture returned by Pix; a slot stays
     * null until its crop comes back.
     */
    private String[] btmp;
    /**
     * mi_num is the last slot index of btmp and mi_no is the slot the next extra crop fills; with
     * three pictures mi_num is 2 and mi_no moves 0, 1, 2.
     */
    private int mi_num, mi_no = 0;

    public static String getJob() {
        return job;
    }

    public static void setJob(String job) {
        PostJobActivity.job = job;
    }

    /**
     * Returns the instance recorded in onCreate; it is null before any instance is created and
     * after that instance is destroyed.
     */
    public static PostJobActivity getPostJob() {
        return postJob;
    }

    public String getAdby() {
        return adby;
    }

    public void setAdby(String adby) {
        this.adby = adby;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postjob);

        // A "renew" extra sends a request right away, before the form fields are looked up;
        // jobrenew() and jobda() read only AppData in getParams, so they need no form field.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String comminin = extras.getString("renew");
            // Value "renew" renews the advert and "deactive" deactivates it; any other value, or
            // no value, just shows the empty form.
            if ((comminin != null) && comminin.equals("renew")) {
                jobrenew();
            } else if ((comminin != null) && comminin.equals("deactive")) {
                jobda();
            }
        }

        // This queue is stopped in onDestroy(); each request method creates its own queue for its
        // request.
        requestQueue = Volley.newRequestQueue(this);
        // jobrenew() or jobda() may already have created a styled dialog above; the null check
        // keeps that one instead of replacing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        // TextView
        txtdate1 = (TextView) findViewById(R.id.jobPublish);
        txtdate2 = (TextView) findViewById(R.id.jobLast);
        txtdate1.setOnClickListener(this);
        txtdate2.setOnClickListener(this);

        job1 = (CheckBox) findViewById(R.id.jobMale);
        job2 = (CheckBox) findViewById(R.id.jobFemale);

        // EditText
        orgazination = (EditText) findViewById(R.id.jobOrganization);
        companytype = (EditText) findViewById(R.id.jobCompanytype);
        role = (EditText) findViewById(R.id.jobRole);
        functionalarea = (EditText) findViewById(R.id.jobFunctionalarea);
        jobpost = (EditText) findViewById(R.id.jobPost);
        qualification = (EditText) findViewById(R.id.jobQualification);
        description = (EditText) findViewById(R.id.jobDiscription);
        vacancies = (EditText) findViewById(R.id.jobVacancies);
        address = (EditText) findViewById(R.id.jobAddress);
        contactno = (EditText) findViewById(R.id.jobContact);
        agelimit = (EditText) findViewById(R.id.jobagelimit);
        salary = (EditText) findViewById(R.id.jobSalary);
        website = (EditText) findViewById(R.id.jobWebsite);

        radioGroup = findViewById(R.id.radiogroupjob);
        radiobutton1 = (RadioButton) findViewById(R.id.rdConsultancy);
        radiobutton2 = (RadioButton) findViewById(R.id.rdCompany);

        btnlocation = (Button) findViewById(R.id.Locationj);
        // validate() blocks submission while AppData.getpostlocation() is null; this button opens
        // MapsActivity.
        btnlocation.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(PostJobActivity.this, MapsActivity.class);
                startActivity(i);
            }
        });

        // Static reference returned by getPostJob(); it holds the most recently created instance,
        // until it is destroyed.
        postJob = this;
        buttonChoose = (Button) findViewById(R.id.jobImageupload);
        imageView = findViewById(R.id.jobImageView4);

        // Picks and crops the main image through showFileChooser().
        buttonChoose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // Extra-pictures button, made visible by onActivityResult only once a main image has
        // loaded.
        buttonChoose2 = (Button) findViewById(R.id.jobImageupload2);
        buttonChoose2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 100 is the value onActivityResult matches for Pix results; Pix is
                // asked for up to 5 pictures.
                Pix.start(PostJobActivity.this, 100, 5);

            }
        });

        // Submit button
        buttonsubmit = (Button) findViewById(R.id.jobSubmit);
        buttonsubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: network, then validate(), then the main image. The
                // imageView visibility serves as the test for a loaded main image, since
                // onActivityResult makes it visible only after bitmap decodes.
                if (ApiEndpoints.isNetworkStatusAvialable(PostJobActivity.this)) {
                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" posts immediately. Any other type records the
                            // payment category and type and opens PaymentActivity without posting
                            // here; for example, type "2" is stored as "type2".
                            if (MainActivity.getcattype().equals("0")) {
                                job();
                            } else {
                                MainActivity.setpaycat("Job Portal");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent i = new Intent(PostJobActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        } else {
                            // No main image yet: warn with the custom toast, then open the cropper
                            // at once so one can be chosen.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView toasttext = (TextView) layout.findViewById(R.id.text);
                            toasttext.setText(R.string.chimg);
                            Toast toast = new Toast(PostJobActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Without a network nothing is validated or sent; only the warning toast is
                    // shown.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView toasttext = (TextView) layout.findViewById(R.id.text);
                    toasttext.setText(R.string.nonet);
                    Toast toast = new Toast(PostJobActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });

        // Spinners
        area = (Spinner) findViewById(R.id.jobArea);
        area.setOnItemSelectedListener(new ItemSelectedListenerArea());
        ArrayAdapter<String> adaptera = new ArrayAdapter<>(this, R.layout.textview);
        adaptera.setDropDownViewResource(R.layout.textview);

        // Titles come from AppData.getgetareatitleadd(). The listener maps a position to the id at
        // the same index in AppData.getareaidadd, so the two lists must stay aligned index for
        // index.
        ArrayAdapter<String> adaptera1 = new ArrayAdapter<>(this, R.layout.textview, AppData.getgetareatitleadd());
        adaptera1.setDropDownViewResource(R.layout.textview);
        area.setAdapter(adaptera1);
        // Runs after all views are bound; the submit handler and every getParams read
        // MainActivity.getcattype() to choose between the free and the paid field set.
        MainActivity.instance.getCatType("43");
    }

    /**
     * Stores the area id for the chosen spinner position in AppData, where getParams picks it up
     * as area.
     */
    private class ItemSelectedListenerArea implements OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Position 0 counts as no choice and leaves the stored id unchanged, so moving back to
            // it keeps the earlier id; validate() rejects position 0 anyway.
            if (pos != 0) {
                AppData.setpostarea(AppData.getareaidadd.get(pos));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    public void onClick(View v) {
        // Each date field opens a picker set to today. The choice is written as year/month/day
        // with the month made 1-based and no zero padding, so a January pick arrives as
        // monthOfYear 0 and shows as month 1.
        if (v == txtdate1) {

            // Process to get Current Date
            calendar1 = Calendar.getInstance();
            year = calendar1.get(Calendar.YEAR);
            month = calendar1.get(Calendar.MONTH);
            date = calendar1.get(Calendar.DAY_OF_MONTH);

            // Launch Date Picker Dialog
            DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Display Selected date in textbox
                    txtdate1.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);

                }
            }, year, month, date);
            dpd.show();
        }
        // Same flow for the last date; the text written here is what the requests send as date2.
        if (v == txtdate2) {

            // Process to get Current Date
            calendar2 = Calendar.getInstance();
            year = calendar2.get(Calendar.YEAR);
            month = calendar2.get(Calendar.MONTH);
            date = calendar2.get(Calendar.DAY_OF_MONTH);

            // Launch Date Picker Dialog
            DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Display Selected date in textbox
                    txtdate2.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);

                }
            }, year, month, date);
            dpd.show();
        }

    }

    /**
     * Resets MoreImg so the result lands in bitmap and locks the crop to an 80:53 ratio; with no
     * source URI given, the cropper's own picker supplies the image.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53).setFixAspectRatio(true).start(PostJobActivity.this);
    }

    /**
     * Encodes a bitmap as JPEG, then Base64. Above 2,000,000 bytes of pixel memory the bitmap is
     * halved in each dimension and saved at quality 40; otherwise it keeps its size and is saved
     * at 80. A 1000x1000 ARGB_8888 bitmap holds 4,000,000 bytes, so it is sent as 500x500 at 40.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            // halve the dimensions of large images before compressing
            int dstWidth = bmp.getWidth() / 2;
            int dstHeight = bmp.getHeight() / 2;
            bmp = Bitmap.createScaledBitmap(bmp, dstWidth, dstHeight, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and that wrapped text is what the
        // server receives.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results serve both the main image and the extra pictures; MoreImg decides which one
        // this result belongs to.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main image: decode the cropped file at full size, show it, and reveal the
                // extra-pictures button.
                if (!MoreImg) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a decode failure bitmap keeps its earlier value, and imageView stays
                        // as it was.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Extra image: encoded at once and stored in slot mi_no. If btmp was never
                        // allocated, the NullPointerException is caught and this result is
                        // dropped.
                        btmp[mi_no] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        // mi_no stops at mi_num, the last index, so it never runs past the array;
                        // any result after that writes into the last slot again.
                        if (mi_no < mi_num)
                            mi_no++;

                        // The count shown is btmp.length, the total number of slots, on every
                        // crop.
                        Toast.makeText(PostJobActivity.this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(PostJobActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            btmp = new String[returnValue.size()];
            mi_no = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // The same value is assigned on every pass: the index of the last path.
                mi_num = returnValue.size() - 1;
                String PathImage = returnValue.get(i);
                try {
                    File photoFile = new File(PathImage);
                    MoreImg = true;
                    CropImage.activity(Uri.fromFile(new File(photoFile.toString()))).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53).setFixAspectRatio(true).start(PostJobActivity.this);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(PostJobActivity.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every check runs even after one fails, so each empty required field is flagged in one pass,
     * and an error is cleared once its field is filled. The method also sets adby, the static
     * gender line and email, which the request bodies read, so it must run before job() or
     * jobrenewedit() sends anything.
     */
    boolean validate() {
        boolean valid = true;

        // Relies on one button of the group being checked; the field radiobutton1 is pointed at
        // whichever button that is.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        radiobutton1 = (RadioButton) findViewById(selectedId);
        setAdby(radiobutton1.getText().toString());

        // Location and area are not text fields, so their problems are reported by toast instead
        // of setError.
        if (AppData.getpostlocation() == null) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView toasttext = (TextView) layout.findViewById(R.id.text);
            toasttext.setText("Please Select Your Location.");
            Toast toast = new Toast(PostJobActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }
        if (area.getSelectedItemPosition() == 0) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView toasttext = (TextView) layout.findViewById(R.id.text);
            toasttext.setText("Please Select All Appropriate Options.");
            Toast toast = new Toast(PostJobActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }
        if (orgazination.getText().toString().isEmpty()) {
            orgazination.setError("Enter Orgazitaion");
            valid = false;
        } else {
            orgazination.setError(null);
        }
        if (jobpost.getText().toString().isEmpty()) {
            jobpost.setError("Enter Vacancies ");
            valid = false;
        } else {
            jobpost.setError(null);
        }
        // companytype, functionalarea and role show an error when empty but leave valid unchanged,
        // so an empty value in them does not block submission.
        if (companytype.getText().toString().isEmpty()) {
            companytype.setError("Enter Companytype");
        } else {
            companytype.setError(null);
        }

        if (functionalarea.getText().toString().isEmpty()) {
            functionalarea.setError("Enter functionalarea");
        } else {
            functionalarea.setError(null);
        }

        if (role.getText().toString().isEmpty()) {
            role.setError("Enter Role");
        } else {
            role.setError(null);
        }
        if (qualification.getText().toString().isEmpty()) {
            qualification.setError("Enter qualification");
            valid = false;
        } else {
            qualification.setError(null);
        }
        // The date fields are TextViews filled only by the picker, so empty means no date was
        // chosen.
        if (txtdate1.getText().toString().isEmpty()) {
            txtdate1.setError("Enter Publish Date");
            valid = false;
        } else {
            txtdate1.setError(null);
        }
        if (txtdate2.getText().toString().isEmpty()) {
            txtdate2.setError("Enter Last Date");
            valid = false;

        } else {
            txtdate2.setError(null);
        }
        if (address.getText().toString().isEmpty()) {
            address.setError("Enter Address");
            valid = false;
        } else {
            address.setError(null);
        }

        if (agelimit.getText().toString().isEmpty()) {
            agelimit.setError("Enter Age");
            valid = false;
        } else {
            agelimit.setError(null);
        }

        if (description.getText().toString().isEmpty()) {
            description.setError("Enter Description");
            valid = false;
        } else {
            description.setError(null);
        }

        if (salary.getText().toString().isEmpty()) {
            salary.setError("Enter Description");
            valid = false;
        } else {
            salary.setError(null);
        }

        if (website.getText().toString().isEmpty()) {
            website.setError("Enter Description");
            valid = false;
        } else {
            website.setError(null);
        }

        if (vacancies.getText().toString().isEmpty()) {
            vacancies.setError("Enter Vacancies");
            valid = false;
        } else {
            vacancies.setError(null);
        }

        // Rebuilt on every validation, starting from a single space. With both boxes labelled A
        // and B and both checked the result is " A | B"; with only the first checked it is " A |
        // "; with neither it is " ".
        setJob(" ");
        if (job1.isChecked()) {
            setJob(getJob() + job1.getText().toString() + " | ");
        }
        if (job2.isChecked()) {
            setJob(getJob() + job2.getText().toString());
        }

        // email is read from the session on each validation; getParams puts it into a Hashtable,
        // which throws on a null value, so a session without an email fails at send time.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        return valid;
    }

    /**
     * Posts a new advert to ApiEndpoints.getMethod("43", "3"). A reply containing "success" shows
     * a thank-you dialog quoting AppData.getpostenddate() and finishes the activity when
     * dismissed; any other reply is shown raw in a toast.
     */
    public void job() {
        // A new dialog is created on each call and replaces the field; the listeners dismiss
        // whichever dialog the field holds at that moment.
        progressDialog = new ProgressDialog(PostJobActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("43", "3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // Success is a substring test, so any reply text containing "success" counts as
                // success.
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View alertboxpay = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertboxpay.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostJobActivity.this);
                    builder.setView(alertboxpay);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertboxpay.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // finish() runs only from the dialog button, so the form stays open
                            // until the user confirms.
                            finish();
                        }

                    });
                    builder.show();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView toasttext = (TextView) layout.findViewById(R.id.text);
                    // The server's reply text itself becomes the toast message.
                    toasttext.setText(response);
                    Toast toast = new Toast(PostJobActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path dismisses the dialog but keeps the reference, whereas the success
                // path sets it to null.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView toasttext = (TextView) layout.findViewById(R.id.text);
                toasttext.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostJobActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so the form, bitmap and
                // AppData are read at send time rather than when job() is called.
                String image = getStringImage(bitmap);
                String organization = orgazination.getText().toString().replace("'", "'");
                String jobpostss = jobpost.getText().toString().replace("'", "'");
                String qualificationss = qualification.getText().toString().replace("'", "'");
                String functionalareass = functionalarea.getText().toString().replace("'", "'");
                String companytypess = companytype.getText().toString().replace("'", "'");
                String roless = role.getText().toString().replace("'", "'");
                String vacanciesss = vacancies.getText().toString().replace("'", "'");
                String vtypeff = getJob().replace("'", "'");
                String adbyff = getAdby().replace("'", "'");
                // Set by the area spinner listener; a position-0 choice never reaches it.
                String areas = AppData.getpostarea();
                String date1 = txtdate1.getText().toString();
                String date2 = txtdate2.getText().toString();
                String descriptiontt = description.getText().toString().replace("'", "'");
                String addresgg = address.getText().toString().replace("'", "'");
                String contactnoss = contactno.getText().toString();
                String agelimitss = agelimit.getText().toString().replace("'", "'");
                String locationf = AppData.getpostlocation();
                String salarys = salary.getText().toString().replace("'", "'");
                String websites = website.getText().toString().replace("'", "'");

                // The extra images that loaded, joined as "[a, b]"; a slot whose crop has not
                // come back is left out. With none, the main image is encoded again (on each call)
                // and sent as the only entry of moreimage.
                String ifimage = "";
                ifimage = BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                // Hashtable rejects null values with a NullPointerException, so every value below
                // must be non-null, including email, the AppData fields and the image strings.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("organization", organization);
                params.put("jobpost", jobpostss);
                params.put("qualification", qualificationss);
                params.put("area", areas);
                params.put("email", email);
                params.put("vacancies", vacanciesss);
                params.put("functionalarea", functionalareass);
                params.put("companytype", companytypess);
                params.put("role", roless);
                params.put("vtype", vtypeff);
                params.put("image", image);
                params.put("date1", date1);
                params.put("date2", date2);
                params.put("description", descriptiontt);
                params.put("address", addresgg);
                params.put("contno", contactnoss);
                params.put("age", agelimitss);
                params.put("location", locationf);
                params.put("salary", salarys);
                params.put("type", adbyff);
                params.put("website", websites);

                // The free category "0" sends amount "1.0" with empty date and payment fields; any
                // paid type sends the amount, dates and payment id held in AppData.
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
                // flag "1" is shared by the post, resend and renew requests; only jobda() sends
                // "2".
                params.put("flag", "1");
                params.put("catnum", "43,");
                params.put("moreimage", ifimage);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue queue;
        // On API 19 and below, make sure the Play Services security provider is installed, then
        // use a HurlStack built on TLSSocketFactory. If the provider cannot be installed, the
        // dialog is dismissed and nothing is sent.
        if (Build.VERSION.SDK_INT <= 19) {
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
            HurlStack stack = null;
            try {
                // If the TLS factory cannot be built, a default HurlStack is used and the request
                // is still sent.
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
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            // Newer versions use Volley's default stack; in both branches a fresh queue serves
            // just this one request.
            queue = Volley.newRequestQueue(this);
        }
        // Add StringRequest to the RequestQueue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, stringRequest);
    }


    /**
     * Resends the whole form for the existing advert AppData.getpostid() to getMethod("43", "5").
     * Unlike job() it adds id and omits type, catnum, moreimage, state_id and city_id. It needs
     * validate() to have set email and the gender line, and bitmap to hold an image.
     */
    public void jobrenewedit() {
        progressDialog = new ProgressDialog(PostJobActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("43", "5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // The same success dialog and finish-on-Okay flow as job().
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View alertboxpay = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertboxpay.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostJobActivity.this);
                    builder.setView(alertboxpay);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertboxpay.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }

                    });
                    builder.show();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView toasttext = (TextView) layout.findViewById(R.id.text);
                    toasttext.setText(response);
                    Toast toast = new Toast(PostJobActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // As in job(), the error path dismisses the dialog without clearing the reference.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView toasttext = (TextView) layout.findViewById(R.id.text);
                toasttext.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostJobActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Encoded anew on each getParams call, using the same size and quality rules as
                // getStringImage.
                String image = getStringImage(bitmap);
                String organization = orgazination.getText().toString().replace("'", "'");
                String jobpostss = jobpost.getText().toString().replace("'", "'");
                String qualificationss = qualification.getText().toString().replace("'", "'");
                String functionalareass = functionalarea.getText().toString().replace("'", "'");
                String companytypess = companytype.getText().toString().replace("'", "'");
                String roless = role.getText().toString().replace("'", "'");
                String vacanciesss = vacancies.getText().toString().replace("'", "'");
                String vtypeff = getJob().replace("'", "'");
                String areas = AppData.getpostarea();
                String date1 = txtdate1.getText().toString();
                String date2 = txtdate2.getText().toString();
                String descriptiontt = description.getText().toString().replace("'", "'");
                String addresgg = address.getText().toString().replace("'", "'");
                String contactnoss = contactno.getText().toString();
                // Age and salary are sent exactly as typed.
                String agelimitss = agelimit.getText().toString();
                String locationf = AppData.getpostlocation();
                String salarys = salary.getText().toString();
                String websites = website.getText().toString().replace("'", "'");

                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("organization", organization);
                params.put("jobpost", jobpostss);
                params.put("qualification", qualificationss);
                params.put("area", areas);
                params.put("email", email);
                params.put("vacancies", vacanciesss);
                params.put("functionalarea", functionalareass);
                params.put("companytype", companytypess);
                params.put("role", roless);
                params.put("vtype", vtypeff);
                params.put("image", image);
                params.put("date1", date1);
                params.put("date2", date2);
                params.put("description", descriptiontt);
                params.put("address", addresgg);
                params.put("contno", contactnoss);
                params.put("age", agelimitss);
                params.put("location", locationf);
                params.put("salary", salarys);
                params.put("website", websites);

                // The same free-or-paid choice as in job(), driven by MainActivity.getcattype().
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
        RequestQueue queue;
        // The same TLS and queue setup as in job(), including sending nothing if the provider
        // install fails.
        if (Build.VERSION.SDK_INT <= 19) {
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
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        // Add StringRequest to the RequestQueue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, stringRequest);
    }

    /**
     * Renews the advert AppData.getpostid() at getMethod("43", "4"), sending only sha, id, the
     * payment fields and flag "1". Because it reads no form field, onCreate can call it before the
     * fields are looked up.
     */
    public void jobrenew() {
        progressDialog = new ProgressDialog(PostJobActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("43", "4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // On success it shows the same thank-you dialog as a new post, again quoting
                // AppData.getpostenddate().
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View alertboxpay = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertboxpay.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostJobActivity.this);
                    builder.setView(alertboxpay);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertboxpay.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }

                    });
                    builder.show();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView toasttext = (TextView) layout.findViewById(R.id.text);
                    toasttext.setText(response);
                    Toast toast = new Toast(PostJobActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView toasttext = (TextView) layout.findViewById(R.id.text);
                toasttext.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostJobActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());

                // Free category "0" sends empty dates, so only paid renewals carry the dates and
                // payment id stored in AppData.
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
        RequestQueue queue;
        // The same TLS setup applies; on a provider failure the dialog this method created is
        // dismissed and nothing is sent.
        if (Build.VERSION.SDK_INT <= 19) {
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
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        // Add StringRequest to the RequestQueue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, stringRequest);
    }


    /**
     * Deactivates the advert AppData.getpostid() at getMethod("43", "6"), sending flag "2" where
     * the other requests send "1". On success it shows the alertboxda layout, with no date text,
     * and finishes on Okay.
     */
    public void jobda() {
        progressDialog = new ProgressDialog(PostJobActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("43", "6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // As elsewhere, success is any reply containing "success"; any other reply is
                // shown in a toast.
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View alertboxpay = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    alertboxpay.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostJobActivity.this);
                    builder.setView(alertboxpay);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }

                    });
                    builder.show();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView toasttext = (TextView) layout.findViewById(R.id.text);
                    toasttext.setText(response);
                    Toast toast = new Toast(PostJobActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView toasttext = (TextView) layout.findViewById(R.id.text);
                toasttext.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostJobActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Only sha, id and flag are sent; no form or payment field is needed to
                // deactivate.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue queue;
        // The same TLS and queue setup as the other requests.
        if (Build.VERSION.SDK_INT <= 19) {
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
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        // Add StringRequest to the RequestQueue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, stringRequest);
    }

    /**
     * Registers the queue with VolleySingleton.stopWhenFinished and only then adds the request;
     * every caller passes a queue created for that single request.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stops only the queue made in onCreate; the per-request queues are handed to
        // VolleySingleton when their request is added.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Clears the static reference only while it still points here, so a newer instance that
        // has already replaced it stays reachable through getPostJob().
        if (postJob == this) {
            postJob = null;
        }
        super.onDestroy();
    }
}
