/*
 * Runs a form for posting a consultancy listing. It collects two times, a description, holidays,
 * category and service checkboxes, one cropped main image and optional cropped extra images, then
 * POSTs them through Volley together with listing fields already stored in AppData. The Submit
 * handler calls validate() first. validate() fills the static category and services strings and
 * the email field, and the request body reads those back when it is built. An intent extra "renew"
 * can instead fire a renewal or a deactivation request as soon as the activity is created. Each of
 * the four request methods shows a progress dialog, treats any response containing "success" as
 * success, and adds its request to one lazily created RequestQueue with a 30-second timeout and no
 * retries.
 */
package com.obdetec.terminator.gsmart.counsalt;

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
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
 * Handles clicks for the two time fields itself; every other button gets its own anonymous
 * listener in onCreate.
 */
public class ConsultanciesPage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Their text is checked for emptiness in validate(); the description goes into the request
     * straight from the EditText, while holidays travels through AppData.
     */
    private EditText desc, holidays;
    /**
     * Filled from the session by validate() on each call, so it stays null until validate() has
     * run at least once.
     */
    private String email;
    /**
     * Only used to read the current hour and minute as the starting value of the matching time
     * picker.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Category and service boxes whose visible labels are joined into the category and services
     * strings; checking none of them does not make validate() fail.
     */
    private CheckBox categoryBox1,categoryBox2,categoryBox3,categoryBox4,categoryBox5,categoryBox6;
    private CheckBox serviceBox1,serviceBox2,serviceBox3,serviceBox4,serviceBox5,serviceBox6,serviceBox7,serviceBox8,serviceBox9,serviceBox10;
    /**
     * Time fields for the start and end time; they show "HH:mm" text set by the picker and are
     * sent as time1 and time2.
     */
    private TextView time13, time14;
    /**
     * Shared by both pickers and overwritten on each open, so they only carry the initial value
     * for the dialog being shown.
     */
    private int hours;
    private int minutes;
    /**
     * These are static, so they outlive this activity and are shared by every instance. They hold
     * what validate() last built, and the request bodies read them back through
     * getcategory()/getservices().
     */
    private static String category,services;
    /**
     * Starts hidden; it becomes visible only once a main image has loaded, and Submit uses that
     * visibility to tell whether an image exists.
     */
    private ImageView imageView;
    /**
     * Main image loaded from the crop result; getParams() encodes it into both "image" and the
     * fallback "moreimage" value.
     */
    private Bitmap bitmap;
    private Button button,buttonChoose,buttonChoose2, Submit,buttonMap;

    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes each crop result: false means the crop belongs to the main image, true means it fills
     * the next slot of moreImages.
     */
    private boolean MoreImg = false;
    /**
     * Base64 JPEGs of the extra images, one slot per picked file; it is rebuilt on each new pick.
     */
    private String[] moreImages;
    /**
     * Next slot in moreImages that a finished extra crop will fill.
     */
    private int moreImageIndex = 0;
    /**
     * Index of the last slot in moreImages, that is the pick count minus one; it caps
     * moreImageIndex.
     */
    private int mi_num;
    static ConsultanciesPage postConsultancies;
    /**
     * Shared by all four request methods; it is set to null on pause and after each response,
     * which is why every handler checks for null before dismissing it.
     */
    ProgressDialog progressDialog;
    /**
     * One queue per activity instance; it is reused by every request method and stopped in
     * onDestroy().
     */
    private RequestQueue requestQueue;
    /**
     * Returns the category string last built by validate(), shared across instances because the
     * field is static.
     */
    public static String getcategory() {
        return category;
    }

    /**
     * Returns the services string last built by validate(); like getcategory(), it is empty-valued
     * until validate() runs.
     */
    public static String getservices() {
        return services;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A "renew" extra equal to "renew" or "deactive" fires the matching request right away;
        // those requests only read AppData and MainActivity, so they do not need the views that
        // are looked up below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postconsultancies);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String requestType= extras.getString("renew");
            if(requestType!=null && requestType.equals("renew")) {
                consultanciesrenew();
            }
            else if (requestType!=null && requestType.equals("deactive")) {
                consultanciesda();
            }
        }

        // This static reference is handed out by getPostConsultancies(). It points at the most
        // recently created instance until that one is destroyed.
        postConsultancies=this;

        // Each view used later is looked up once here; validate() and getParams() read these
        // fields directly.
        imageView = (ImageView) findViewById(R.id.consultimageView4);
        Submit = (Button) findViewById(R.id.consultSubmit);
        time13 = (TextView) findViewById(R.id.cmtime85);
        time14 = (TextView) findViewById(R.id.cetime86);
        time13.setOnClickListener(this);
        time14.setOnClickListener(this);



        // Boxes ch1 to ch6 are the categories and ch7 to ch16 the services, in the order
        // validate() concatenates them.
        categoryBox1 = (CheckBox) findViewById(R.id.ch1);
        categoryBox2 = (CheckBox) findViewById(R.id.ch2);
        categoryBox3 = (CheckBox) findViewById(R.id.ch3);
        categoryBox4 = (CheckBox) findViewById(R.id.ch4);
        categoryBox5 = (CheckBox) findViewById(R.id.ch5);
        categoryBox6 = (CheckBox) findViewById(R.id.ch6);
        serviceBox1 = (CheckBox) findViewById(R.id.ch7);
        serviceBox2 = (CheckBox) findViewById(R.id.ch8);
        serviceBox3 = (CheckBox) findViewById(R.id.ch9);
        serviceBox4 = (CheckBox) findViewById(R.id.ch10);
        serviceBox5 = (CheckBox) findViewById(R.id.ch11);
        serviceBox6 = (CheckBox) findViewById(R.id.ch12);
        serviceBox7 = (CheckBox) findViewById(R.id.ch13);
        serviceBox8 = (CheckBox) findViewById(R.id.ch14);
        serviceBox9 = (CheckBox) findViewById(R.id.ch15);
        serviceBox10 = (CheckBox) findViewById(R.id.ch16);
        desc = (EditText) findViewById(R.id.Discription);
        holidays = (EditText) findViewById(R.id.holidays);

        // Pans the window instead of resizing it when the keyboard opens, so the long form keeps
        // its layout while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks happen in order: network, then field validation, then presence of a main
                // image; any failure stops the submit with a toast or field errors.
                boolean NetworkStatus = ApiEndpoints.isNetworkStatusAvialable(ConsultanciesPage.this);
                if (NetworkStatus) {
                    if (validate()) {
                        // A visible imageView means onActivityResult loaded a main image, so
                        // bitmap is set and getParams() can encode it.
                        if (imageView.getVisibility() == View.VISIBLE) {

                            // A category type of "0" uploads at once; any other value records the
                            // payment category and type (for example "type2" when the type is "2")
                            // and opens PaymentActivity, and this handler sends nothing itself.
                            if(MainActivity.getcattype().equals("0")){
                                consultancies();
                            }
                            else{
                                MainActivity.setpaycat("Consultancies");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent intent = new Intent(ConsultanciesPage.this, PaymentActivity.class);
                                startActivity(intent);
                            }

                        } else {
                            // With no main image the user is told to choose one and the cropper
                            // opens directly.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(ConsultanciesPage.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }

                    }
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(ConsultanciesPage.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
            }
        });

        // Opens the cropper for the main image; the crop result comes back through
        // onActivityResult with MoreImg false.
        buttonChoose = (Button) findViewById(R.id.consultImageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        // Hidden until a main image has loaded; it opens the multi-image picker with request code
        // 100, which onActivityResult handles.
        buttonChoose2 = (Button) findViewById(R.id.consultImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(ConsultanciesPage.this, 100, 5);
            }
        });

        // Passes the same "9" that the endpoint lookups below use as their first argument.
        MainActivity.instance.getCatType("9");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 9921 is answered by opening the same picker as buttonChoose2; a denial only
        // shows a toast, and other codes are ignored.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                   Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public static ConsultanciesPage getPostConsultancies(){
        return postConsultancies;
    }

    /**
     * Clears MoreImg first, so the crop result is stored as the main image even if an extra-image
     * batch was cropped earlier.
     */
    private void showFileChooser() {
        MoreImg = false;
        // The crop box is fixed at an 80:53 aspect ratio, so the user cannot change its shape.
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53).setFixAspectRatio(true).start(this);
    }


    /**
     * Returns the bitmap as a Base64 JPEG; Base64.DEFAULT inserts line breaks into the output.
     */
    public String getStringImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Bitmaps above 2,000,000 bytes in memory are halved in each dimension and sent at JPEG
        // quality 40. For example, a 1000x600 bitmap at 4 bytes per pixel is 2,400,000 bytes, so
        // it is sent as 500x300 at quality 40, while an 800x500 one (1,600,000 bytes) keeps its
        // size at quality 80.
        if (bitmap.getByteCount() > 2000000) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);

        }
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two result paths: crop results for the main or extra images, and the picker's file
     * list under request code 100, which starts one crop per file.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // MoreImg tells which flow started this crop; it is set by showFileChooser() or by
                // the request-code-100 branch below.
                if (!MoreImg) {
                    try {
                        Uri resultUri = result.getUri();
                        // Decodes the cropped file; the image only becomes visible when this
                        // succeeds, which is what lets Submit proceed.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Extra images become possible only after the main image is loaded.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        Uri resultUri = result.getUri();
                        // Each finished extra crop fills the current slot; an exception here
                        // leaves that slot null, and the upload then leaves it out.
                        moreImages[moreImageIndex] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
                        // The index moves forward only while it is below the last slot. With 3
                        // picks mi_num is 2, so the index goes 0, 1, 2 and then stays at 2, which
                        // keeps it inside the array.
                        if(moreImageIndex<mi_num){
                            moreImageIndex=moreImageIndex+1;
                        }
                        Toast.makeText(this, moreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (NullPointerException err){
                        err.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error shows the exception text; any other non-OK result, such as a
                // cancelled crop, is dropped silently.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new pick replaces all earlier extra images. Slots not yet cropped stay null until
            // their crop returns (the upload leaves them out).
            moreImages = new String[returnValue.size()];
            // each new selection fills the new array from its start
            moreImageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // This is the same value on every pass: the pick count minus one, the highest
                // valid slot.
                mi_num=returnValue.size()-1;
                String image=returnValue.get(i);
                try {
                    File filesf=new File(image);
                    MoreImg = true;
                    // All crops are started in one loop, so their results come back one at a time
                    // through the crop branch above.
                    CropImage.activity(Uri.fromFile(new File(filesf.toString()))).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53).setFixAspectRatio(true).start(this);
                } catch (NullPointerException err){
                    err.printStackTrace();
                }
            }
            Toast.makeText(this, returnValue.size()+ " Images are Selected. Now Please Crop Each Image" , Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Both time fields open a picker starting at the current time in 12-hour mode, but the chosen
     * time is written in 24-hour form, so 2:05 PM becomes "14:05".
     */
    public void onClick(View v) {
        if (v == time13)
        {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(startCalendar.HOUR_OF_DAY);
            minutes = startCalendar.get(startCalendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(ConsultanciesPage.this,new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time13.setText(String.format("%02d:%02d",hourOfDay,minute));
                }
            },hours,minutes,false);
            timePickerDialog.show();
        }
        if (v == time14) {
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(endCalendar.HOUR_OF_DAY);
            minutes = endCalendar.get(endCalendar.MINUTE);

            TimePickerDialog timePickerDialog2 = new TimePickerDialog(ConsultanciesPage.this,new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time14.setText(String.format("%02d:%02d",hourOfDay,minute));
                }
            },hours,minutes,false);
            timePickerDialog2.show();
        }
    }

    /**
     * Rebuilds the static category and services strings, marks each empty required field with an
     * error, stores description and holidays in AppData and loads the session email. It returns
     * false if any of the four text fields is empty; every field is checked, so all errors show at
     * once.
     */
    boolean validate()
    {
        // The string starts with a space, and each checked box adds its label and " | " except the
        // last box, which adds only its label. Checking boxes 1 and 3 gives " A | C | ", adding
        // box 6 gives " A | C | F", and checking none leaves " ".
        category=" ";
        if (categoryBox1.isChecked())
            category=category+categoryBox1.getText().toString()+" | ";
        if (categoryBox2.isChecked())
            category=category+categoryBox2.getText().toString()+" | ";
        if (categoryBox3.isChecked())
            category=category+categoryBox3.getText().toString()+" | ";
        if (categoryBox4.isChecked())
            category=category+categoryBox4.getText().toString()+" | ";
        if (categoryBox5.isChecked())
            category=category+categoryBox5.getText().toString()+" | ";
        if (categoryBox6.isChecked())
            category=category+categoryBox6.getText().toString();

        // Same format as category, with serviceBox10 playing the role of the last box.
        services=" ";
        if (serviceBox1.isChecked())
            services=services+serviceBox1.getText().toString()+" | ";
        if (serviceBox2.isChecked())
            services=services+serviceBox2.getText().toString()+" | ";
        if (serviceBox3.isChecked())
            services=services+serviceBox3.getText().toString()+" | ";
        if (serviceBox4.isChecked())
            services=services+serviceBox4.getText().toString()+" | ";
        if (serviceBox5.isChecked())
            services=services+serviceBox5.getText().toString()+" | ";
        if (serviceBox6.isChecked())
            services=services+serviceBox6.getText().toString()+" | ";
        if (serviceBox7.isChecked())
            services=services+serviceBox7.getText().toString()+" | ";
        if (serviceBox8.isChecked())
            services=services+serviceBox8.getText().toString()+" | ";
        if (serviceBox9.isChecked())
            services=services+serviceBox9.getText().toString()+" | ";
        if (serviceBox10.isChecked())
            services=services+serviceBox10.getText().toString();

            // valid starts true and only ever turns false, so one empty field is enough to fail.
            boolean valid = true;

            if (time13.getText().toString().isEmpty()) {
                time13.setError("Please select time");
                valid = false;
            } else {
                time13.setError(null);
            }

            if (time14.getText().toString().isEmpty()) {
                time14.setError("Please select time");
                valid = false;
            } else {
                time14.setError(null);
            }

            if (desc.getText().toString().isEmpty()) {
                desc.setError("Please Enter Small Description");
                valid = false;
            } else {
                desc.setError(null);
                // Stored for the request body; getParams() reads holidays back from AppData, but
                // reads the description from the EditText.
                AppData.setpostDescription(desc.getText().toString());
            }

        if (holidays.getText().toString().isEmpty()) {
            holidays.setError("Please enter holidays");
            valid = false;
        } else {
            holidays.setError(null);
            AppData.setpostHolidays(holidays.getText().toString());
        }

            // Read on every validate() call, so the email sent with the request always comes from
            // the session current at submit time.
            SessionManager sessionManager = new SessionManager(getApplicationContext());
            HashMap<String, String> user = sessionManager.getUserDetails();
            email = user.get("email");

            return valid;
    }

    /**
     * Dismisses and drops any showing progress dialog, so a pending request's handler later finds
     * null and skips its own dismissal.
     */
    @Override
    public void onPause()
    {  super.onPause();
        if(progressDialog!=null&&progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog=null;
    }
    /**
     * Posts a new listing to endpoint ("9","3"); it expects validate() and the image crop to have
     * run already, because getParams() reads email, bitmap, moreImages and the static category and
     * services strings.
     */
    public void consultancies()
    {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The response and error listeners run on the main thread after the request finishes, so
        // they can touch views and dialogs.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("9","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        // Success is any response containing "success"; any other response body is
                        // shown to the user as is.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(ConsultanciesPage.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView reader = (TextView) layout.findViewById(R.id.msg);
                            // The thank-you text includes the end date taken from AppData.
                            reader.setText(getText(R.string.thnknote31)+ " " +AppData.getpostenddate()+ " " +getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            // Okay closes this form and also MainForm.instance.
                                            finish();
                                            MainForm.instance.finish();
                                        }
                                    });

                            builder.show();

                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(ConsultanciesPage.this);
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
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        // A network failure or timeout ends here, with no retry because the retry
                        // policy allows zero retries.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(ConsultanciesPage.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            // Volley calls this when it builds the request body, so every field is read at send
            // time, not when consultancies() was called.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Converting Bitmap to String
                String image = getStringImage(bitmap);
                // These listing fields come from AppData, where earlier steps of the posting flow
                // are expected to have set them.
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String holidays = AppData.getpostHolidays();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String str = null;
                // With no extra images loaded, the main image is sent as the only extra image,
                // encoded afresh on each submit. The list is joined as "[x, y]". Base64 output has
                // no commas, so the list splits back on ", ". Null slots are left out.
                str = BasePostActivity.moreImages(moreImages, getStringImage(bitmap));

                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                // Adding parameters
                params.put("sha", AppData.getsha());
                // This is null unless validate() ran earlier in this instance.
                params.put("email", email);
                params.put("title", title.replace("'","'"));
                params.put("owner", owner.replace("'","'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'","'"));

                params.put("contactno", contno);
                params.put("holidays", holidays.replace("'","'"));


                // Taken through the static getters, so the value is whatever the most recent
                // validate() call built.
                params.put("category",getcategory());
                params.put("image", image);
                params.put("services",getservices());
                params.put("time1",time13.getText().toString());
                params.put("time2",time14.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
                // The same "0" check as Submit: in that case a fixed amount "1.0" and empty date
                // and payment fields are sent; otherwise all four come from AppData.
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

                // The trailing comma is part of the value sent.
                params.put("catnum", "9,");
                // Holds the joined extra-image list, or just the main image when no extra images
                // exist.
                params.put("moreimage", str);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }
        };
        // On API 19 and below the security provider is first updated through Google Play services;
        // if that fails, the dialog is dismissed and nothing is sent.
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
            HurlStack hurlStack = null;
            try {
                // A HurlStack built on TLSSocketFactory is used when it can be created; a
                // key-management or algorithm exception falls back to a default HurlStack.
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
            // The RequestQueue is created on the first call and reused; onDestroy() stops it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        // A 30,000 ms timeout with zero retries means a slow upload fails once and is never sent a
        // second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts an edit of an existing listing to endpoint ("9","5"); the body is the same as
     * consultancies() plus the listing "id", without "catnum" and "moreimage", and it also relies
     * on validate() having set email and the static strings.
     */
    public void consultanciesrenewedit()
    {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("9","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(ConsultanciesPage.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView reader = (TextView) layout.findViewById(R.id.msg);
                            reader.setText(getText(R.string.thnknote31)+ " " +AppData.getpostenddate()+ " " +getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            finish();
                                            MainForm.instance.finish();
                                        }
                                    });

                            builder.show();

                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(ConsultanciesPage.this);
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
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(ConsultanciesPage.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Converting Bitmap to String
                String image = getStringImage(bitmap);


                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String holidays = AppData.getpostHolidays();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();

                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                // Adding parameters
                params.put("sha", AppData.getsha());
                // Identifies the listing being edited; it comes from AppData.
                params.put("id",AppData.getpostid());
                params.put("email", email);
                params.put("title", title.replace("'","'"));
                params.put("owner", owner.replace("'","'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'","'"));

                params.put("contactno", contno);
                params.put("holidays", holidays.replace("'","'"));


                params.put("category",getcategory());
                params.put("image", image);
                params.put("services",getservices());
                params.put("time1",time13.getText().toString());
                params.put("time2",time14.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Posts a renewal to endpoint ("9","4") with only the key, the listing id, the payment fields
     * and flag "1"; it runs from onCreate before any view is looked up, which works because its
     * body reads no views.
     */
    public void consultanciesrenew()
    {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("9","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(ConsultanciesPage.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView reader = (TextView) layout.findViewById(R.id.msg);
                            reader.setText(getText(R.string.thnknote31)+ " " +AppData.getpostenddate()+ " " +getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            // Unlike the create and edit flows, only this activity
                                            // is closed; MainForm stays open.
                                            finish();
                                        }
                                    });

                            builder.show();

                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(ConsultanciesPage.this);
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
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(ConsultanciesPage.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                // Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());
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

                return params;
            }
        };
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts a deactivation to endpoint ("9","6") with only the key, the listing id and flag "2";
     * it is started from onCreate when the extra is "deactive".
     */
    public void consultanciesda()
    {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("9","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            // The deactivation dialog uses its own layout and sets no message
                            // text.
                            View layout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(ConsultanciesPage.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            finish();
                                        }
                                    });

                            builder.show();

                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(ConsultanciesPage.this);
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
                        if(progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(ConsultanciesPage.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                // Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());
                // This flag is "2" here, while the create, edit and renew bodies send "1".
                params.put("flag", "2");

                return params;
            }
        };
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer
        // instance's reference survives an older one being destroyed.
        if (postConsultancies == this) {
            postConsultancies = null;
        }
        super.onDestroy();
        // Stopping the queue means requests still pending do not deliver their responses to this
        // destroyed activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
