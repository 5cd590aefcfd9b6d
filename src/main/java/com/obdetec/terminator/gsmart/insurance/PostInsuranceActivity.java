/*
 * Collects an insurance-agent listing (ticked checkbox labels, two times of day, description,
 * holidays, a cropped main photo and optional cropped extras) and posts it with Volley, or, given
 * the intent extra "renew", sends a renew or deactivate request on opening. Submit checks the
 * network and runs validate(), which rebuilds the static avail1, avail2 and email and stores text
 * in AppData. It then either calls insurance(), when a main photo is shown and
 * MainActivity.getcattype() is "0", or opens PaymentActivity. onActivityResult uses MoreImg to
 * route each crop into the main bitmap or a Base64 slot of imageStrings.
 */
package com.obdetec.terminator.gsmart.insurance;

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
import android.widget.AdapterView;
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

public class PostInsuranceActivity extends AppCompatActivity implements


        AdapterView.OnItemSelectedListener , View.OnClickListener {
    /**
     * Holds the instance that last ran onCreate, handed out by getPostInsurance(); onDestroy
     * clears it only when it still points to the dying instance, so destroying an older instance
     * after a newer one has started leaves the newer reference in place.
     */
    static PostInsuranceActivity postInsurance;


    private EditText desc;
    private EditText holidays;
    private TextView time66;
    private TextView time67;
    /**
     * Static so getavail1() can hand it out without an instance; validate() rebuilds it from the
     * ticked insu_c1..insu_c8 labels on each call, and the listing requests send it as "category".
     * It stays null until validate() has run once in the process.
     */
    private static String avail1;

    /**
     * Built the same way from insu_s1..insu_s6 and sent as "services" by insurance() and
     * insurancerenewedit().
     */
    private static String avail2;
    /**
     * Scratch values: onClick overwrites both with the current time just before opening either
     * picker, so the picker starts at the present hour and minute rather than at a value chosen
     * earlier.
     */
    private int hours;
    private int minutes;

    /**
     * A fresh Calendar is taken each time a picker opens; only its hour and minute are read at
     * that moment, and nothing reads these fields afterwards.
     */
    private Calendar calendarTime66;
    private Calendar calendarTime67;

    /**
     * Submit never requires any of these boxes to be ticked; validate() only concatenates the
     * labels of the ticked ones.
     */
    private CheckBox insu_c1;
    private CheckBox insu_c2;
    private CheckBox insu_c3;
    private CheckBox insu_c4;
    private CheckBox insu_c5;
    private CheckBox insu_c6;
    private CheckBox insu_c7;
    private CheckBox insu_c8;
    private CheckBox insu_s1;
    private CheckBox insu_s2;
    private CheckBox insu_s3;
    private CheckBox insu_s4;
    private CheckBox insu_s5;
    private CheckBox insu_s6;

    /**
     * Its visibility doubles as the "main photo chosen" flag: it becomes VISIBLE once a main-photo
     * crop loads in onActivityResult, and Submit goes on to insurance() or payment only while it
     * is VISIBLE, otherwise it reopens the cropper.
     */
    private ImageView imageView;
    private Button Submit;

    /**
     * Shared by all four request methods and onPause; the response callbacks test it for null
     * because onPause dismisses it and sets it to null when the screen pauses while a request is
     * still running.
     */
    ProgressDialog progressDialog;
    /**
     * Static; validate() reads it from SessionManager's user details under the key "email".
     * insurance() and insurancerenewedit() put it in a Hashtable, so it has to be non-null by the
     * time their body is built.
     */
    private static String email;
    /**
     * Last index of the list returned by Pix (size minus one); onActivityResult stops advancing
     * imageIndex once it reaches this value.
     */
    private int mi_num;

    private int PICK_IMAGE_REQUEST = 1;
    /**
     * False while the cropper runs for the main photo, true while it runs for pictures from Pix;
     * onActivityResult reads it to decide where a crop result goes, and showFileChooser() resets
     * it so the next result is treated as the main photo.
     */
    private boolean MoreImg = false;
    /**
     * Next slot of imageStrings to fill. Example: picking 3 pictures sets mi_num to 2; crops fill
     * slots 0, 1 and 2, and after the third the index stays at 2 because 2 < 2 is false, so a
     * further crop would overwrite slot 2.
     */
    private int imageIndex = 0;
    /**
     * Base64 JPEGs of the extra images. It is static, so it survives re-creation of the same form
     * until a new picker result replaces it; a freshly started form clears it. When it is still
     * null at upload time, insurance() sends the main image in its place.
     */
    private static String [] imageStrings;


    /**
     * buttonChoose2 is made visible in onActivityResult once a main photo has loaded, and opens
     * the Pix multi-picker for the extra photos.
     */
    private Button buttonChoose;
    private Button buttonChoose2;

    /**
     * The decoded main crop at full size; it is not encoded until a request body is built, where
     * getStringImage shrinks and compresses it.
     */
    private Bitmap bitmap;

    /**
     * Returns the labels gathered by the last validate() call; being static, the value outlives
     * this instance.
     */
    public static String getavail1(){
        return avail1;
    }
    public static String getavail2(){
        return avail2;
    }

    /**
     * Binds the form and wires Submit and both photo buttons; with extra "renew" set to "renew" or
     * "deactive" it first fires insurancerenew() or insuranceda(), whose bodies come only from
     * AppData and MainActivity, so they do not need the views bound further down.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postinsurance);
        if (savedInstanceState == null) {
            imageStrings = null;
        }

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The key and the value are the same string "renew" for the renew case; any other
            // value, or no extras at all, just shows the empty form.
            String action = b.getString("renew");
            if (action != null && action.equals("renew")) {
                insurancerenew();
            }
            else  if (action != null && action.equals("deactive")) {
                insuranceda();
            }
        }

        imageView = findViewById(R.id.imageView4);
        Submit = (Button) findViewById(R.id.Submit);
        time67 = (TextView) findViewById(R.id.cetime90);
        time66 = (TextView) findViewById(R.id.cmtime89);

        time67.setOnClickListener(this);
        time66.setOnClickListener(this);

        insu_c1 = (CheckBox) findViewById(R.id.insu_c1);
        insu_c2 = (CheckBox) findViewById(R.id.insu_c2);
        insu_c3 = (CheckBox) findViewById(R.id.insu_c3);
        insu_c4 = (CheckBox) findViewById(R.id.insu_c4);
        insu_c5 = (CheckBox) findViewById(R.id.insu_c5);
        insu_c6 = (CheckBox) findViewById(R.id.insu_c6);
        insu_c7 = (CheckBox) findViewById(R.id.insu_c7);
        insu_c8 = (CheckBox) findViewById(R.id.insu_c8);

        insu_s1 = (CheckBox) findViewById(R.id.insu_s1);
        insu_s2 = (CheckBox) findViewById(R.id.insu_s2);
        insu_s3 = (CheckBox) findViewById(R.id.insu_s3);
        insu_s4 = (CheckBox) findViewById(R.id.insu_s4);
        insu_s5 = (CheckBox) findViewById(R.id.insu_s5);
        insu_s6 = (CheckBox) findViewById(R.id.insu_s6);

        desc = findViewById(R.id.Discription);
        holidays = findViewById(R.id.holidays);

        postInsurance = this;
        // Pans the window instead of resizing it when the keyboard opens, so the focused field is
        // moved into view without relaying out the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, nothing is validated and only the "no network" toast appears.
                if (ApiEndpoints.isNetworkStatusAvialable(PostInsuranceActivity.this)){
                    // validate() runs before the photo check, so avail1, avail2, email and the
                    // AppData text are refreshed even when Submit then stops to ask for a photo.
                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE){
                            // A category type of "0" posts straight away with amount "1.0" and
                            // empty payment fields; any other type records the pay category
                            // "Insurance Agents" and a type string, e.g. type "2" gives "type2",
                            // and hands over to PaymentActivity instead of posting here.
                            if(MainActivity.getcattype().equals("0")) {
                                insurance();
                            }
                            else {
                                MainActivity.setpaycat("Insurance Agents");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent i = new Intent(PostInsuranceActivity.this,PaymentActivity.class);
                                startActivity(i);
                            }
                        }
                        else {
                            // Without a main photo the user is told to choose one and the cropper
                            // opens immediately, so the next Submit can proceed.
                            LayoutInflater inflater = PostInsuranceActivity.this.getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostInsuranceActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }
                else {
                    LayoutInflater inflater = PostInsuranceActivity.this.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostInsuranceActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Starts the cropper for the main photo; choosing again replaces the bitmap and leaves
        // imageStrings untouched.
        buttonChoose = findViewById(R.id.Imageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        buttonChoose2 = findViewById(R.id.insuranceImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 is the value onActivityResult checks for Pix results; 5 is the
                // count argument given to the picker, matching the call in
                // onRequestPermissionsResult.
                Pix.start(PostInsuranceActivity.this,100,5);
            }
        });
        // Passes "25", the same code that every request here gives ApiEndpoints.getMethod as its
        // first argument; Submit later branches on MainActivity.getcattype().
        MainActivity.fa.getCatType("25");

    }

    /**
     * Only request code 9921 is handled: on a grant the Pix picker reopens with the same code 100
     * and count 5, on a denial or an empty result array a toast asks for permission; any other
     * code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                // Android returns empty arrays when a permission request is interrupted, hence the
                // length check before reading the first result.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this,100,5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Returns null after the last instance was destroyed, or before any instance has run onCreate.
     */
    public static PostInsuranceActivity getPostInsurance() {
        return postInsurance;
    }

    @Override
    protected void onDestroy() {
        if (postInsurance == this) {
            postInsurance = null;
        }
        super.onDestroy();
    }

    /**
     * Clears MoreImg first so the result is routed to the main photo. With a null source URI the
     * cropper lets the user pick an image, and the fixed 80:53 ratio keeps every main photo the
     * same shape, unlike the 40:53 used for extras.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(PostInsuranceActivity.this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG text. Bitmaps over 2,000,000 bytes are halved in each
     * dimension and saved at quality 40, others at quality 80. Example: 1200x900 at 4 bytes per
     * pixel is 4,320,000 bytes, so it becomes 600x450 at quality 40; 800x600 is 1,920,000 bytes
     * and stays full size at quality 80. bmp must not be null.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(bmp.getByteCount()>2000000)
        {   bmp=Bitmap.createScaledBitmap(bmp,bmp.getWidth()/2,bmp.getHeight()/2,true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }
        else
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and those breaks are part of the
        // string sent to the server.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two sources: crop results, split by MoreImg into the main photo or an extra, and Pix
     * results under request code 100, which launch one crop per picked file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is parsed before resultCode is checked but is read only in the OK and
            // error branches; a cancelled crop falls through both and changes nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg){
                    try {
                        // Loads the cropped file at full resolution; only after this succeeds do
                        // the preview and the extra-photo button become visible, which is what
                        // lets Submit reach its posting branch.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    try {
                        // Extras are encoded straight away and only the string is kept. A null
                        // imageStrings, meaning no Pix result has allocated it, raises the
                        // NullPointerException caught below, and that crop is dropped.
                        imageStrings[imageIndex] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        // Advances only while below mi_num, so filling stops at the last slot of
                        // the array allocated for the current Pix selection.
                        if (imageIndex < mi_num) {
                            imageIndex = imageIndex + 1;
                        }
                        // The number shown is the array length, that is how many pictures were
                        // picked, not how many crops have finished so far.
                        Toast.makeText(this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error reports the library's exception text and keeps whatever photo was
                // loaded before.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else{
            // Pix results are handled only with RESULT_OK; a cancelled picker leaves imageStrings
            // and imageIndex as they were.
            if (resultCode == RESULT_OK && requestCode == 100) {
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                // A new selection discards every earlier extra: the array is sized to the picked
                // count and filling restarts at slot 0.
                imageStrings = new String[returnValue.size()];
                imageIndex = 0;
                for (int i=0;i<returnValue.size();i++) {
                    // Assigned on each pass but always to the same value, the last valid index of
                    // the new array.
                    mi_num = returnValue.size()-1;
                    String path = returnValue.get(i);
                    try{
                        File file = new File(path);
                        // Set before starting each crop so every result from these crops is stored
                        // as an extra rather than as the main photo.
                        MoreImg = true;
                        // One crop activity is started per picked path at a fixed 40:53 ratio;
                        // each result returns through the crop branch above and fills the next
                        // slot in the order the results arrive.
                        CropImage.activity(Uri.fromFile(new File(file.toString())))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(40,53)
                                .setFixAspectRatio(true)
                                .start(PostInsuranceActivity.this);
                    }
                    catch (NullPointerException e){
                        e.printStackTrace();
                    }

                }
                Toast.makeText(PostInsuranceActivity.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Shows the selected item's text in a long toast; nothing else is stored.
        String item = parent.getItemAtPosition(pos).toString();
        Toast.makeText(parent.getContext(), "Selected: " + item, Toast.LENGTH_LONG).show();
    }

    /**
     * Required by AdapterView.OnItemSelectedListener; an empty selection needs no action here.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //Time
    @Override
    public void onClick(View v) {
        // Both time fields open a picker preset to the current time in 12-hour display (the final
        // false), but the chosen time is written in 24-hour form, e.g. 9:05 PM becomes "21:05",
        // because hourOfDay runs from 0 to 23.
        if (v==time67){
            calendarTime67 = Calendar.getInstance();
            hours= calendarTime67.get(Calendar.HOUR_OF_DAY);
            minutes = calendarTime67.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog67= new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time67.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }
                    ,hours,minutes,false);
            timePickerDialog67.show();
        }

        // A separate if rather than else-if; a view can match only one of the two fields, so at
        // most one picker opens per click.
        if (v==time66){
            calendarTime66 = Calendar.getInstance();
            hours= calendarTime66.get(Calendar.HOUR_OF_DAY);
            minutes = calendarTime66.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog66= new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time66.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }
                    ,hours,minutes,false);
            timePickerDialog66.show();
        }
    }

    /**
     * Returns false when either time, the description or the holidays are empty, marking each
     * empty field with an error; ticked boxes are never required. The avail strings and email are
     * rebuilt whatever the outcome, while AppData receives only a description or holidays that are
     * non-empty.
     */
    boolean validate() {
        boolean valid = true;

        // Starts with a single space and adds "label | " per ticked box. Example: ticking insu_c1
        // "A" and insu_c3 "B" gives " A | B | "; with only insu_c8 "H" ticked it is " H", since
        // the last box adds no separator. No box ticked leaves " ".
        avail1 = " ";
        if (insu_c1.isChecked()) {
            avail1 += insu_c1.getText().toString() + " | ";
        }
        if (insu_c2.isChecked()) {
            avail1 += insu_c2.getText().toString() + " | ";
        }
        if (insu_c3.isChecked()) {
            avail1 += insu_c3.getText().toString() + " | ";
        }
        if (insu_c4.isChecked()) {
            avail1 += insu_c4.getText().toString() + " | ";
        }
        if (insu_c5.isChecked()) {
            avail1 += insu_c5.getText().toString() + " | ";
        }
        if (insu_c6.isChecked()) {
            avail1 += insu_c6.getText().toString() + " | ";
        }
        if (insu_c7.isChecked()) {
            avail1 += insu_c7.getText().toString() + " | ";
        }
        if (insu_c8.isChecked()) {
            avail1 += insu_c8.getText().toString();
        }

        // Same scheme for the services; insu_s6, the last box, adds no separator.
        avail2 = " ";
        if (insu_s1.isChecked()) {
            avail2 += insu_s1.getText().toString() + " | ";
        }
        if (insu_s2.isChecked()) {
            avail2 += insu_s2.getText().toString() + " | ";
        }
        if (insu_s3.isChecked()) {
            avail2 += insu_s3.getText().toString() + " | ";
        }
        if (insu_s4.isChecked()) {
            avail2 += insu_s4.getText().toString() + " | ";
        }
        if (insu_s5.isChecked()) {
            avail2 += insu_s5.getText().toString() + " | ";
        }
        if (insu_s6.isChecked()) {
            avail2 += insu_s6.getText().toString();
        }

        // The time fields stay empty until a picker writes to them, so this check is how
        // validate() requires both times to be chosen.
        if (time66.getText().toString().isEmpty()){
            time66.setError("Please select time");
            valid=false;
        }
        else{
            // Clearing the error on each pass removes marks left by an earlier failed Submit.
            time66.setError(null);
        }

        if (time67.getText().toString().isEmpty()){
            time67.setError("Please select time");
            valid=false;
        }
        else{
            time67.setError(null);
        }
        if (desc.getText().toString().isEmpty()) {
            desc.setError("Please entern description");
            valid = false;
        } else {
            desc.setError(null);
            AppData.setpostDescription(desc.getText().toString());
        }

        if (holidays.getText().toString().isEmpty()) {
            holidays.setError("Please enter holidays");
            valid = false;
        } else {
            holidays.setError(null);
            AppData.setpostHolidays(holidays.getText().toString());
        }

        // Re-read on every validation, so the current session value is the one sent with each
        // Submit.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        return valid;
    }

    /**
     * Dismissing here keeps the dialog from outliving a paused screen; setting it to null makes a
     * later response skip the dismissal.
     */
    @Override
    public void onPause(){
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        this.progressDialog = null;
    }

    /**
     * Posts a new listing to getMethod("25", "3"). A body containing "success" opens a dialog
     * quoting AppData's end date whose Okay button closes this screen and calls finish() on
     * MainForm.fa2; any other body is shown as toast text, and a Volley error shows a generic
     * failure toast.
     */
    public void insurance() {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("25", "3"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        // A plain substring test: any response text containing "success" counts as
                        // success, and any other text is shown to the user as it came.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostInsuranceActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView msg = layout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    PostInsuranceActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostInsuranceActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG );
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only checks for null; this path does not null the field, so onPause can
                        // still find and dismiss the dialog later.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostInsuranceActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            // Volley calls this when it builds the request body, on its network thread, so the
            // photo encoding and the reads of AppData and the form happen then rather than at
            // click time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // bitmap is non-null here because Submit calls insurance() only while the preview
                // is VISIBLE, and the preview is shown only after bitmap has been assigned.
                String image = getStringImage(bitmap);
                String Title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String Area = AppData.getpostarea();
                String Holidays= AppData.getpostHolidays();
                String Address = AppData.getpostAddress();
                String ContactNo = AppData.getpostContno();

                String moreImg;
                // The extra images that loaded; with none, the main image is sent again as the
                // only extra (encoded afresh on each submit). The list is sent as "[a, b]".
                moreImg = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable refuses null keys and values with a NullPointerException, so every
                // AppData getter, email and both avail strings must be non-null by now.
                params.put("sha",AppData.getsha());
                params.put("email",email);
                params.put("title",Title.replace("'","'"));
                params.put("owner",owner.replace("'","'"));
                params.put("area", Area);
                params.put("location",AppData.getpostlocation());
                params.put("address",Address.replace("'","'"));
                params.put("contactno",ContactNo);
                params.put("holidays",Holidays.replace("'","'"));
                params.put("category",getavail1());
                params.put("services",getavail2());
                params.put("image",image);
                params.put("time1",time66.getText().toString());
                params.put("time2",time67.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
                // Category type "0" sends a fixed amount of "1.0" with empty date and payment id
                // fields; other types send the values stored in AppData.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                // "flag" is "1" here and in both renew requests, and "2" in insuranceda().
                params.put("flag","1");
                // Sent with a trailing comma; only this request sends "catnum" and "moreimage".
                params.put("catnum","25,");
                params.put("moreimage",moreImg);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                return params;
            }
        };

        // 30,000 ms per attempt with 0 retries, so each request is tried once and the backoff
        // multiplier has no effect.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        //Creating a Request Queue
        RequestQueue requestQueue;
        // On API 19 and below the Play services security provider is updated first and the request
        // goes through a HurlStack built on TLSSocketFactory, falling back to a default HurlStack
        // if that factory cannot be created; newer versions use Volley's default queue. A new
        // queue is built for each request.
        if(Build.VERSION.SDK_INT <=19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // Gives up without sending: the dialog is dismissed and the method returns,
                // leaving the form as it was.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack=null;

            try {
                hurlStack=new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Same body and response handling as insurance() but sent to getMethod("25", "5") with the
     * post's "id" added; it sends no "moreimage" or "catnum".
     */
    public void insurancerenewedit() {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("25", "5"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostInsuranceActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView msg = layout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    PostInsuranceActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostInsuranceActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG );
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostInsuranceActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String image = getStringImage(bitmap);
                String Title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String Area = AppData.getpostarea();
                String Holidays= AppData.getpostHolidays();
                String Address = AppData.getpostAddress();
                String ContactNo = AppData.getpostContno();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                params.put("email",email);
                params.put("title",Title.replace("'","'"));
                params.put("owner",owner.replace("'","'"));
                params.put("area", Area);
                params.put("location",AppData.getpostlocation());
                params.put("address",Address.replace("'","'"));
                params.put("contactno",ContactNo);
                params.put("holidays",Holidays.replace("'","'"));
                params.put("category",getavail1());
                params.put("services",getavail2());
                params.put("image",image);
                params.put("time1",time66.getText().toString());
                params.put("time2",time67.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","'"));
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                return params;
            }
        };

        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        //Creating a Request Queue
        RequestQueue requestQueue;
        if(Build.VERSION.SDK_INT <=19) {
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
                // to install an up-to-date Provider security provider.
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack=null;

            try {
                hurlStack=new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Fired from onCreate when the extra asks for a renewal; posts to getMethod("25", "4") with
     * only sha, id, the payment fields and flag "1", so it needs no form input. Its Okay button
     * closes only this screen.
     */
    public void insurancerenew() {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("25", "4"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostInsuranceActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView msg = layout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    PostInsuranceActivity.this.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostInsuranceActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG );
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostInsuranceActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                // No email or form fields are sent; the post is identified by AppData's id alone.
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());

                if (MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");
                return params;
            }
        };

        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        //Creating a Request Queue
        RequestQueue requestQueue;
        if(Build.VERSION.SDK_INT <=19) {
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
                // to install an up-to-date Provider security provider.
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack=null;

            try {
                hurlStack=new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Deactivates the post through getMethod("25", "6") with sha, id and flag "2". Success shows
     * the alertboxda layout with no message text and closes this screen on Okay; the dialog reads
     * "Processing..." rather than "Uploading...".
     */
    public void insuranceda() {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");

        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("25", "6"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostInsuranceActivity.this);
                            alert.setView(layout);
                            alert.setIcon(R.mipmap.ic_launcher);


                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    PostInsuranceActivity.this.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostInsuranceActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG );
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostInsuranceActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                params.put("flag","2");
                return params;
            }
        };

        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        //Creating a Request Queue
        RequestQueue requestQueue;
        if(Build.VERSION.SDK_INT <=19) {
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
                // to install an up-to-date Provider security provider.
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack=null;

            try {
                hurlStack=new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack=new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(policy);
        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Each request method builds a new RequestQueue and passes it here; the queue goes to
     * VolleySingleton.stopWhenFinished before the request is added, so it is registered before any
     * response can arrive.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
