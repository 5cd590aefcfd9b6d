/*
 * Runs a form that posts a new entry under the code "22" to the server. When launched with a
 * "renew" or "deactive" extra, it instead sends a renewal or deactivation request for an existing
 * post straight away. The user ticks categories, sets two times through time pickers, types a
 * description and holidays, and crops a main image plus optional extra images; onActivityResult
 * turns each crop into the main bitmap or a Base64 string in the static imageStrings array. On
 * submit, validate() builds the static category string and email, then either hardware() posts at
 * once or PaymentActivity is started for a non-"0" category type. The four request methods share
 * the progressDialog field and one lazily built Volley queue, and each getParams runs when its
 * request is sent, so validate() and a loaded main image must come before hardware().
 */
package com.obdetec.terminator.gsmart.hardware;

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
import com.android.volley.RetryPolicy;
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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener itself only for the two time labels; every button gets its own
 * anonymous listener instead.
 */
public class PostHardwareActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Built by whichever request method runs first and reused by the later ones; onDestroy stops
     * it and drops the reference.
     */
    private RequestQueue requestQueue;
    private EditText desc,holidays;
    /**
     * validate() joins the labels of the checked boxes hd1 to hd16, in that order, into the
     * category string.
     */
    private CheckBox hd1,hd2,hd3,hd4,hd5,hd6,hd7,hd8,hd9,hd10,hd11,hd12,hd13,hd14,hd15,hd16,hd17,hd18;
    /**
     * Hold the opening and closing times as "HH:mm" text; validate() only checks that they are
     * non-empty, and getParams sends the text exactly as shown.
     */
    private TextView time91,time92;
    private Calendar time1Calendar,time2Calendar;
    /**
     * Only seed the pickers with the current time; the values the user picks arrive as callback
     * parameters that shadow these fields.
     */
    private int hours, minutes;
    /**
     * Static; validate() refills it from the session on every run and getParams reads it when
     * Volley sends the request, so validate() must have run before hardware() or
     * hardwarerenewedit() goes out.
     */
    private static String email;
    /**
     * Static category string sent as "category"; validate() rebuilds it on each run, and its
     * format is described there.
     */
    private static String hardware1;
    /**
     * Latest created instance, set in onCreate and cleared in onDestroy only while it still points
     * to that same instance.
     */
    static PostHardwareActivity postHardware;

    /**
     * Returns the category string last built by validate() or stored through setHardware1; it
     * starts as null until one of them runs.
     */
    public static  String getHardware1()
    {
        return hardware1;
    }

    /**
     * Replaces the shared category string; the next validate() call overwrites it again with the
     * checkbox text.
     */
    public static void setHardware1(String category) {

            hardware1 = category;
    }

    private Button buttonChoose,btnsubmit,buttonChoose2,buttonMap;
    private ImageView imageView;
    /**
     * Main cropped image; onActivityResult sets it together with making imageView visible, and the
     * submit listener's visibility check relies on that pairing before hardware() encodes it.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes crop results: false sends the next result to the main image, true to the next slot of
     * imageStrings. showFileChooser clears it and the Pix branch of onActivityResult sets it.
     */
    private boolean MoreImg=false;
    /**
     * Next imageStrings slot to fill; reset to 0 on each Pix pick and advanced after each stored
     * crop, but never past lastMoreImageIndex.
     */
    private int moreImageIndex=0;
    /**
     * Static, so picked extra images survive re-creation of the same form; a freshly started form
     * clears them. hardware() sends the entries of a non-null array that loaded.
     */
    private static String[] imageStrings;
    /**
     * Size of the last Pix pick minus one, the highest slot moreImageIndex may reach; with 4
     * picked files it is 3.
     */
    private int lastMoreImageIndex;
    /**
     * Shared by all four request methods. Each method creates a new dialog, while onPause and
     * every callback dismiss it and set the field to null, so any code touching it must check for
     * null first.
     */
    private ProgressDialog progressDialog;

    /**
     * Binds the form, wires its listeners, and may start a renewal or deactivation request before
     * anything is shown to the user.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posthardware);
        // Only a fresh start clears the extra images; on re-creation savedInstanceState is
        // non-null, so the static array keeps its picks.
        if (savedInstanceState == null) {
            imageStrings = null;
        }

        // A "renew" extra sends the renewal request and "deactive" the deactivation request at
        // once, before the form's views are bound. Neither builds its parameters from those views,
        // only from AppData and MainActivity. Any other value, or no extras at all, leaves the
        // form empty for a new post.
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            String value = extras.getString("renew");
            if(value!=null && value.equals("renew")) {
                hardwarerenew();
            }else if(value!=null && value.equals("deactive")){
                hardwareda();
            }
        }

        // These views are read later by validate() and by the getParams of hardware() and
        // hardwarerenewedit().
        holidays = (EditText)findViewById(R.id.hardwareHolidays);
        desc = (EditText)findViewById(R.id.hardwareDiscription);
        hd1 = (CheckBox) findViewById(R.id.hard1);
        hd2 = (CheckBox) findViewById(R.id.hard2);
        hd3 = (CheckBox) findViewById(R.id.hard3);
        hd4 = (CheckBox) findViewById(R.id.hard4);
        hd5 = (CheckBox) findViewById(R.id.hard5);
        hd6 = (CheckBox) findViewById(R.id.hard6);
        hd7 = (CheckBox) findViewById(R.id.hard7);
        hd8 = (CheckBox) findViewById(R.id.hard8);
        hd9 = (CheckBox) findViewById(R.id.hard9);
        hd10 = (CheckBox) findViewById(R.id.hard10);
        hd11 = (CheckBox) findViewById(R.id.hard11);
        hd12 = (CheckBox) findViewById(R.id.hard12);
        hd13 = (CheckBox) findViewById(R.id.hard13);
        hd14 = (CheckBox) findViewById(R.id.hard14);
        hd15 = (CheckBox) findViewById(R.id.hard15);
        hd16 = (CheckBox) findViewById(R.id.hard16);

        time91 = (TextView)findViewById(R.id.hardwareTime1);
        time92 = (TextView)findViewById(R.id.hardwareTime2);
        // Both labels route to this class's onClick, which tells them apart by comparing the view
        // reference.
        time91.setOnClickListener(this);
        time92.setOnClickListener(this);

        // Published for getPostHardware() once the views and listeners above exist.
        postHardware=this;

        // Pans the window instead of resizing it when the keyboard opens, so the long form keeps
        // its layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        buttonChoose = (Button) findViewById(R.id.hardwareImageupload);
        imageView = (ImageView) findViewById(R.id.hardwareImageView4);
        // Starts a crop of the main image; showFileChooser resets MoreImg so the result replaces
        // the main bitmap.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        buttonChoose2 = (Button)findViewById(R.id.hardwareImageupload2);
        // onActivityResult makes this button visible once a main image loads, so extra images are
        // offered only after the main one.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Pix multi-image picker with request code 100, the code
                // onActivityResult handles for extra images.
                Pix.start(PostHardwareActivity.this,100,5);
            }
        });

        btnsubmit = (Button) findViewById(R.id.hardSubmit);
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Checks run in order: network, then fields, then the main image; only when all
                // three pass is the post sent or the payment screen opened.
                if(ApiEndpoints.isNetworkStatusAvialable (PostHardwareActivity.this))
                {
                    // validate() marks each failing field itself and also refreshes the category
                    // string and email, so an invalid form simply stops here.
                    if(!validate())
                    {

                    } else if(imageView.getVisibility()==View.VISIBLE) {
                        // A category type of "0" posts directly, with the fixed amount set in
                        // getParams. Any other type goes through PaymentActivity first, after the
                        // pay category and a type tag are stored on MainActivity; type "2", for
                        // example, gives the tag "type2". This activity stays open underneath.
                        if(MainActivity.getcattype().equals("0"))
                        {
                            hardware();
                        }else {
                            MainActivity.setpaycat("Hardware Stores");
                            MainActivity.setpaycattype("type" + MainActivity.getcattype());
                            Intent postadd = new Intent(PostHardwareActivity.this, PaymentActivity.class);
                            startActivity(postadd);
                        }
                    }
                    else {
                        // With no main image the user is told to choose one, and the crop flow
                        // opens straight away.
                        LayoutInflater inflater = getLayoutInflater ();
                        View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = (TextView) layout.findViewById (R.id.text);
                        text.setText (getResources().getString(R.string.chimg));
                        Toast toast = new Toast (PostHardwareActivity.this);
                        toast.setDuration (Toast.LENGTH_LONG);
                        toast.setView (layout);
                        toast.show ();
                        showFileChooser();
                    }
                }else {
                    // Get custom_toast.xml layout
                    LayoutInflater inflater = getLayoutInflater ();
                    // Without a network only this message is shown; nothing is validated and no
                    // request is queued.
                    View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                    // set a message
                    TextView text = (TextView) layout.findViewById (R.id.text);
                    text.setText (R.string.nonet);
                    Toast toast = new Toast (PostHardwareActivity.this);
                    toast.setDuration (Toast.LENGTH_LONG);
                    toast.setView (layout);
                    toast.show ();
                }
            }
        });
        // Passes the same "22" code that every endpoint call in this activity uses.
        MainActivity.fa.getCatType("22");
    }

    /**
     * Returns the instance recorded in onCreate, or null before any is created or after the
     * recorded one is destroyed.
     */
    public static PostHardwareActivity getPostHardware() {
        return postHardware;
    }


    /**
     * Each time label opens a TimePickerDialog that starts at the current time in 12-hour mode.
     * The callback still receives the hour as 0 to 23, so choosing 2:05 PM writes "14:05".
     * Clicking any other view does nothing here.
     */
    @Override
    public void onClick (View v)
    {
        if(v==time91){
            //open time picker dialog
            time1Calendar = Calendar.getInstance();
            hours = time1Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time1Calendar.get(Calendar.MINUTE);
            TimePickerDialog tpd = new TimePickerDialog(PostHardwareActivity.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hours, int minutes)
                {
                    // Zero-padding keeps the text at five characters; hour 9 and minute 5 give
                    // "09:05".
                    time91.setText(String.format("%02d:%02d", hours, minutes));
                }
            }, hours, minutes, false);
            tpd.show();
        }
        if(v==time92){
            //open time picker dialog
            time2Calendar = Calendar.getInstance();
            hours = time2Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time2Calendar.get(Calendar.MINUTE);
            TimePickerDialog tpd = new TimePickerDialog(PostHardwareActivity.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hours, int minutes)
                {
                    time92.setText(String.format("%02d:%02d", hours, minutes));
                }
            }, hours, minutes, false);
            tpd.show();
        }
    }

    /**
     * When request code 9921 returns with its first permission granted, the picker opens exactly
     * as the extra-images button opens it. A denial or an empty result array only shows a toast,
     * and other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Pix.start(this, 100,5);
                else
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }


    /**
     * Clearing MoreImg first makes the next crop result replace the main image. With no source
     * URI, the crop library first asks the user to pick an image. The 80:53 ratio is locked, so
     * every main image has that shape; extra images use 40:53 instead.
     */
    private void showFileChooser() {
                MoreImg = false;
                CropImage.activity(null)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(80, 53)
                        .setFixAspectRatio(true)
                        .start(PostHardwareActivity.this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG text and needs a non-null bitmap. If the bitmap holds more
     * than 2,000,000 bytes in memory, it is halved in each dimension and compressed at quality 40;
     * otherwise it is compressed at quality 80. A 1000x800 ARGB_8888 bitmap holds 3,200,000 bytes,
     * so it is scaled to 500x400 and saved at 40; a 600x400 one holds 960,000 bytes and is saved
     * at full size at 80.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000)
        {
            // Integer division rounds odd sizes down, so 1001x701 becomes 500x350. Only one
            // halving is done, so a very large bitmap can still be large afterwards.
            bmp= Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }
        else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();

        // Base64.DEFAULT wraps its output into lines, so the server receives text that contains
        // line breaks.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles three kinds of result. Crop results go to the main image or an extra slot, as
     * MoreImg decides. Crop errors are shown in a toast. Pix picks with request code 100 start a
     * crop for every picked file. Pix results with any other result code are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                // Main-image path: the loaded bitmap is kept for upload and shown, and the
                // extra-images button is revealed; the visible imageView is what later lets submit
                // proceed.
                if(!MoreImg) {
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        this.bitmap=bitmap;
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else {
                    try {
                        Uri resultUri = result.getUri();
                        // Each crop is encoded at once and stored in the current slot. Slots are
                        // filled in the order results arrive, not by which picked file each result
                        // came from.
                        imageStrings [moreImageIndex]=getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
                        // The index stops at the last slot. With 3 picks, the crops fill slots 0,
                        // 1 and 2, and any further result overwrites slot 2.
                        if(moreImageIndex<lastMoreImageIndex){
                            moreImageIndex++;
                        }
                        // The count shown is the array length, which is the number of files
                        // picked, not the number cropped so far.
                        Toast.makeText(PostHardwareActivity.this,imageStrings.length+" Images are Selected",Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Only a crop error lands here; a cancelled crop matches neither branch, so
                // nothing changes and its extra-image slot stays empty.
                Toast.makeText(PostHardwareActivity.this,"Cropping failed: " + result.getError(),Toast.LENGTH_LONG).show();
            }
        }else if (resultCode == RESULT_OK && requestCode == 100){
            // Each Pix pick replaces any earlier extra images with a new array sized to the pick,
            // and the index goes back to 0.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imageStrings =new String[returnValue.size()];
            moreImageIndex=0;
            for(int i=0;i<returnValue.size();i++){
                // Recomputed on every pass with the same value, the pick size minus one.
                lastMoreImageIndex=returnValue.size()-1;
                String imagePath = returnValue.get(i);
                try {
                    File one = new File(imagePath);
                    // Set before each crop starts, so every result of this batch goes to
                    // imageStrings rather than to the main image.
                    MoreImg = true;
                    // Extra images are locked to 40:53, a different shape from the 80:53 main
                    // image.
                    CropImage.activity(Uri.fromFile( new File( one.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
            // Shown once every crop for the batch has been started, before any of them returns.
            Toast.makeText(PostHardwareActivity.this,returnValue.size()+" Images are Selected. Now Please Crop Each Image",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the category string, checks the required fields and refreshes the email. It returns
     * false if either time or the description is empty. An empty holidays field gets an error mark
     * but does not make the result false. Each run has side effects even when it fails: the
     * category string, the stored description when present, and the static email all change.
     */
    boolean validate()
    {
        boolean valid = true;
        // Starts from a single space, and each checked box adds its label plus " | ", except hd16,
        // which adds no separator. With only A and B checked the result is " A | B | "; with A and
        // hd16's label C it is " A | C". With nothing checked it stays " ".
        hardware1=" ";

        if (hd1.isChecked()) {
            hardware1=hardware1+hd1.getText().toString()+" | ";
        }
        if (hd2.isChecked()) {
            hardware1=hardware1+hd2.getText().toString()+" | ";
        }

        if (hd3.isChecked()) {
            hardware1=hardware1+hd3.getText().toString()+" | ";
        }
        if (hd4.isChecked()) {
            hardware1=hardware1+hd4.getText().toString()+" | ";
        }
        if (hd5.isChecked()) {
            hardware1=hardware1+hd5.getText().toString()+" | ";
        }
        if (hd6.isChecked()) {
            hardware1=hardware1+hd6.getText().toString()+" | ";
        }
        if (hd7.isChecked()) {
            hardware1=hardware1+hd7.getText().toString()+" | ";
        }
        if (hd8.isChecked()) {
            hardware1=hardware1+hd8.getText().toString()+" | ";
        }
        if (hd9.isChecked()) {
            hardware1=hardware1+hd9.getText().toString()+" | ";
        }
        if (hd10.isChecked()) {
            hardware1=hardware1+hd10.getText().toString()+" | ";
        }
        if (hd11.isChecked()) {
            hardware1=hardware1+hd11.getText().toString()+" | ";
        }
        if (hd12.isChecked()) {
            hardware1=hardware1+hd12.getText().toString()+" | ";
        }
        if (hd13.isChecked()) {
            hardware1=hardware1+hd13.getText().toString()+" | ";
        }
        if (hd14.isChecked()) {
            hardware1=hardware1+hd14.getText().toString()+" | ";
        }
        if (hd15.isChecked()) {
            hardware1=hardware1+hd15.getText().toString()+" | ";
        }
        if (hd16.isChecked()) {
            hardware1=hardware1+hd16.getText().toString();
        }
        setHardware1(hardware1);

        // Any non-empty text passes, so a time label must start empty for this check to catch a
        // time that was never picked.
        if (time91.getText().toString().isEmpty())
        {
            time91.setError("Please select time");
            valid = false;
        } else
        {
            time91.setError(null);
        }
        if (time92.getText().toString().isEmpty())
        {
            time92.setError("Please select time");
            valid = false;
        } else
        {
            time92.setError(null);
        }
        if (desc .getText().toString().isEmpty())
        {
            desc.setError("Enter Description");
            valid = false;
        } else
        {
            desc.setError(null);
            // Only a non-empty description is stored in AppData; an empty one leaves the
            // previously stored value in place.
            AppData.setpostDescription(desc.getText().toString());

        }

        if (holidays .getText().toString().isEmpty())
        {
            holidays.setError("Enter Holidays");
        } else
        {
            holidays.setError(null);
        }



        // The email is read from the session's user details on every run, so it follows the
        // logged-in user. A map without "email" yields null, and Hashtable later throws on that
        // null in getParams.
        SessionManager session = new SessionManager (this.getApplicationContext ());


        email = session.getUserDetails ().get ("email");
        return valid;
    }
    /**
     * Dismisses any open progress dialog so it does not outlive the window. The request keeps
     * running, and its callbacks find the field null and skip their own dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog!= null && progressDialog.isShowing())
            progressDialog.dismiss ();
        progressDialog = null;
    }

    /**
     * Posts a new entry to the endpoint for codes "22" and "3". It shows a progress dialog, builds
     * a POST whose body getParams fills when Volley sends it, and queues it with a 30-second
     * timeout and no retry. Callers must run validate() first, which sets the category and email,
     * and must have a loaded main image, because getParams encodes bitmap.
     */
    public void hardware() {
        //Displaying Progress bar while uploading
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("22","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //cancel the progress dialog once Response is receievd
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss ();
                        progressDialog = null;

                        // Success is a substring test on the raw body, so any body containing
                        // "success" counts; any other body is shown to the user word for word.
                        if(response.contains("success"))
                        {
                            LayoutInflater inflater = getLayoutInflater ();
                            View layout = inflater.inflate (R.layout.alertboxpay,(ViewGroup) findViewById (R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostHardwareActivity.this);
                            builder.setView (layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById (R.id.msg);
                            // The message places AppData's end date between the thnknote31 and
                            // thnknote32 strings and then adds thnknote33, each part separated by
                            // a single space.
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // Okay closes this activity and also calls finish() on
                                    // MainForm.fa2.
                                    PostHardwareActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }else{
                                //Displaying Toast
                                LayoutInflater inflater = getLayoutInflater ();
                                View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                                // set a message
                                TextView text = (TextView) layout.findViewById (R.id.text);
                                text.setText (response);
                                Toast toast = new Toast (PostHardwareActivity.this);
                                toast.setDuration (Toast.LENGTH_LONG);
                                toast.setView (layout);
                                toast.show ();
                                toast.show ();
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
                        //Displaying Toast
                        // Get custom_toast.xml layout
                        LayoutInflater inflater = getLayoutInflater ();
                        View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = (TextView) layout.findViewById (R.id.text);
                        text.setText ("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast (PostHardwareActivity.this);
                        toast.setDuration (Toast.LENGTH_LONG);
                        toast.setView (layout);
                        toast.show ();
                    }
                }) {

            // Volley calls this when it builds the request body, so the views and AppData are read
            // at send time, not when hardware() ran. Hashtable throws NullPointerException on a
            // null value, so every getter and view text here must be non-null, or building the
            // body throws.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                String image = getStringImage(bitmap);
                String title=AppData.getposttitle();
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String only_lat_long=AppData.getpostlocation();
                String address=AppData.getpostAddress();
                String contactno=AppData.getpostContno();


                // "moreimage" is never empty. If no extra images were cropped, the main image is
                // encoded again (on each submit) as a one-element list. The elements are joined as
                // "[X, Y]", with a comma and space between them, and the server receives that
                // exact text.
                String imagestr;
                imagestr = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));

                // Hashtable keeps no insertion order, so the server receives these fields in no
                // fixed order.
                Map<String, String> params = new Hashtable<String, String>();

                params.put ("sha",AppData.getsha());
                // Sends the category string from the last validate() run, with its leading space
                // and separators left as they are.
                params.put("category",getHardware1());
                params.put("image",image);
                params.put("email",email);
                params.put("title",title.replace("'","'"));
                params.put("owner",owner.replace("'","'"));
                params.put("area",area);
                params.put("location",only_lat_long);
                params.put("address", address.replace("'","'"));
                params.put("contactno",contactno);
                // Times go out as the label text, such as "09:05", in 24-hour form whatever the
                // picker showed.
                params.put("time1",time91.getText().toString());
                params.put("time2",time92.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
                params.put("holidays",holidays.getText().toString().replace("'","'"));

                // Free posts of type "0" send amount "1.0" and blank dates and payment id; any
                // other type sends the amount, dates and payment id stored in AppData.
                if(MainActivity.getcattype().equals("0"))
                {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else {
                    params.put("amount",AppData.getpostamount());
                    params.put ("dateadded",AppData.getpostadddate());
                    params.put ("dateend",AppData.getpostenddate());
                    params.put ("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                // The trailing comma is part of the value that is sent.
                params.put("catnum","22,");
                params.put("moreimage",imagestr);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        // Enable TLS 1.2 on Android 4.4 and older
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // On API 19 and lower, the security provider is updated first. If that fails, the
            // dialog is closed and nothing is sent; a notification is shown only when the problem
            // is repairable.
            try
            {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException
                    e)
            {
// Google Play services is out of date or disabled; notify the user
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException
                    e)
            {
// Indicates a non-recoverable error;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            }
            // Builds the stack with TLSSocketFactory; if that throws, a default HurlStack is used
            // and the request still goes out.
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
            // The first call creates the request queue; requests from later calls share it
            // until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds, no retries
        // The backoff multiplier only scales timeouts between retries, so with zero retries it has
        // no effect.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the whole form again for the existing post whose id is in AppData, using the endpoint
     * for codes "22" and "5". Its parameters match hardware()'s, except that "id" is added and
     * "catnum" and "moreimage" are left out. Response, error and transport handling are the same,
     * so the same preconditions on validate() and bitmap apply.
     */
    public void hardwarerenewedit() {
        //Displaying Progress bar while uploading
        progressDialog= new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("22","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //cancel the progress dialog once Response is receievd
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss ();
                        progressDialog = null;

                        // Uses the same substring test and success dialog as hardware(), including
                        // finishing MainForm.fa2 on Okay.
                        if(response.contains("success"))
                        {
                            LayoutInflater inflater = getLayoutInflater ();
                            View layout = inflater.inflate (R.layout.alertboxpay,(ViewGroup) findViewById (R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostHardwareActivity.this);
                            builder.setView (layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById (R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PostHardwareActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        }else{
                            //Displaying Toast
                            LayoutInflater inflater = getLayoutInflater ();
                            View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById (R.id.text);
                            text.setText (response);
                            Toast toast = new Toast (PostHardwareActivity.this);
                            toast.setDuration (Toast.LENGTH_LONG);
                            toast.setView (layout);
                            toast.show ();
                            toast.show ();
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
                        //Displaying Toast
                        // Get custom_toast.xml layout
                        LayoutInflater inflater = getLayoutInflater ();
                        View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = (TextView) layout.findViewById (R.id.text);
                        text.setText ("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast (PostHardwareActivity.this);
                        toast.setDuration (Toast.LENGTH_LONG);
                        toast.setView (layout);
                        toast.show ();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                String image = getStringImage(bitmap);
                String title=AppData.getposttitle();
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String only_lat_long=AppData.getpostlocation();
                String address=AppData.getpostAddress();
                String contactno=AppData.getpostContno();

                Map<String, String> params = new Hashtable<String, String>();

                params.put ("sha",AppData.getsha());
                // The post id comes from AppData, so it must be set before this request is sent.
                params.put("id",AppData.getpostid());
                params.put("category",getHardware1());
                params.put("image",image);
                params.put("email",email);
                params.put("title",title.replace("'","'"));
                params.put("owner",owner.replace("'","'"));
                params.put("area",area);
                params.put("location",only_lat_long);
                params.put("address", address.replace("'","'"));
                params.put("contactno",contactno);
                params.put("time1",time91.getText().toString());
                params.put("time2",time92.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
                params.put("holidays",holidays.getText().toString().replace("'","'"));

                if(MainActivity.getcattype().equals("0"))
                {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else {
                    params.put("amount",AppData.getpostamount());
                    params.put ("dateadded",AppData.getpostadddate());
                    params.put ("dateend",AppData.getpostenddate());
                    params.put ("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        // Enable TLS 1.2 on Android 4.4 and older
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try
            {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException
                    e)
            {
// Google Play services is out of date or disabled; notify the user
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException
                    e)
            {
// Indicates a non-recoverable error;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            // Reuses the queue if hardware() or another request method has already created it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds, no retries
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Renews an existing post through the endpoint for codes "22" and "4". It sends only the sha
     * value, the post id, the payment fields and flag "1". It reads no views or images, which is
     * why onCreate can call it before the form is bound.
     */
    public void hardwarerenew() {
        //Displaying Progress bar while uploading
        progressDialog= new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("22","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //cancel the progress dialog once Response is receievd
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss ();
                        progressDialog = null;

                        // On success, Okay finishes only this activity; MainForm.fa2 is left open,
                        // unlike in hardware() and hardwarerenewedit().
                        if(response.contains("success"))
                        {
                            LayoutInflater inflater = getLayoutInflater ();
                            View layout = inflater.inflate (R.layout.alertboxpay,(ViewGroup) findViewById (R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostHardwareActivity.this);
                            builder.setView (layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById (R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PostHardwareActivity.this.finish();

                                }
                            });
                            builder.show();
                        }else{
                            //Displaying Toast
                            LayoutInflater inflater = getLayoutInflater ();
                            View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById (R.id.text);
                            text.setText (response);
                            Toast toast = new Toast (PostHardwareActivity.this);
                            toast.setDuration (Toast.LENGTH_LONG);
                            toast.setView (layout);
                            toast.show ();
                            toast.show ();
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
                        //Displaying Toast
                        // Get custom_toast.xml layout
                        LayoutInflater inflater = getLayoutInflater ();
                        View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = (TextView) layout.findViewById (R.id.text);
                        text.setText ("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast (PostHardwareActivity.this);
                        toast.setDuration (Toast.LENGTH_LONG);
                        toast.setView (layout);
                        toast.show ();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put ("sha",AppData.getsha());
                params.put("id",AppData.getpostid());

                // Same free-versus-paid split as hardware(): type "0" sends amount "1.0" with
                // blank dates and payment id.
                if(MainActivity.getcattype().equals("0"))
                {
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else {
                    params.put("amount",AppData.getpostamount());
                    params.put ("dateadded",AppData.getpostadddate());
                    params.put ("dateend",AppData.getpostenddate());
                    params.put ("payid",AppData.getpostpayid());
                }
                params.put("flag","1");

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        // Enable TLS 1.2 on Android 4.4 and older
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try
            {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException
                    e)
            {
// Google Play services is out of date or disabled; notify the user
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException
                    e)
            {
// Indicates a non-recoverable error;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds, no retries
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the sha value, the post id and flag "2" to the endpoint for codes "22" and "6",
     * showing "Processing..." while it waits. Like hardwarerenew(), it reads no views, so onCreate
     * can call it early.
     */
    public void hardwareda() {
        //Displaying Progress bar while processing
        progressDialog= new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("22","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //cancel the progress dialog once Response is receievd
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss ();
                        progressDialog = null;

                        // Success uses the alertboxda layout and sets no message text on it; Okay
                        // finishes this activity.
                        if(response.contains("success"))
                        {
                            LayoutInflater inflater = getLayoutInflater ();
                            View layout = inflater.inflate (R.layout.alertboxda,(ViewGroup) findViewById (R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostHardwareActivity.this);
                            builder.setView (layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PostHardwareActivity.this.finish();
                                }
                            });
                            builder.show();
                        }else{
                            //Displaying Toast
                            LayoutInflater inflater = getLayoutInflater ();
                            View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById (R.id.text);
                            text.setText (response);
                            Toast toast = new Toast (PostHardwareActivity.this);
                            toast.setDuration (Toast.LENGTH_LONG);
                            toast.setView (layout);
                            toast.show ();
                            toast.show ();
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
                        //Displaying Toast
                        // Get custom_toast.xml layout
                        LayoutInflater inflater = getLayoutInflater ();
                        View layout = inflater.inflate (R.layout.custom_toast,(ViewGroup) findViewById (R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = (TextView) layout.findViewById (R.id.text);
                        text.setText ("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast (PostHardwareActivity.this);
                        toast.setDuration (Toast.LENGTH_LONG);
                        toast.setView (layout);
                        toast.show ();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put ("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                // Flag "2" differs from the "1" sent by the other three request methods.
                params.put("flag","2");

                //returning parameters
                return params;
            }
        };

        //Creating a Request Queue
        // Enable TLS 1.2 on Android 4.4 and older
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try
            {
                // Same provider update as in hardware(); a failure ends the deactivation without
                // sending any request.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException
                    e)
            {
// Google Play services is out of date or disabled; notify the user
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException
                    e)
            {
// Indicates a non-recoverable error;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds, no retries
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Clears the static reference only if it still points to this instance, so a newer instance
     * created earlier keeps its entry. Stopping the queue ends its dispatcher threads, so they do
     * not keep running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (postHardware == this) {
            postHardware = null;
        }
        super.onDestroy();
        // The queue exists only if a request method ran; a form closed without any request skips
        // this step.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
