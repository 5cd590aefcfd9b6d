/*
 * Collects a florist listing on one form and posts it, or renews or deactivates an existing
 * listing, through Volley POST requests. onCreate looks up the views and wires the buttons; if the
 * launching intent carries the "renew" extra as "renew" or "deactive", the matching request is
 * sent at once. Submit runs validate(), which fills the static category, service and email values,
 * then either calls flower() when MainActivity.getcattype() is "0" or hands off to
 * PaymentActivity. The main image and the extra images come back through onActivityResult from the
 * cropper and Pix. getParams reads them, with AppData values, when Volley builds each request
 * body. The four request methods share one pattern: a progress dialog, a reply counted as success
 * when it contains "success", extra TLS setup on API 19 and below, a 30 second timeout and no
 * retries.
 */
package com.obdetec.terminator.gsmart.florist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import javax.net.ssl.SSLSocketFactory;

/**
 * Several fields are static and so are shared by every instance and outlive one screen: avail1,
 * avail2, email, moreImages and postFlorist.
 */
public class PostFloristActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shows the cropped main image. In this code it is made visible only after a main crop has
     * loaded, and Submit uses that visibility as its test that a main image exists.
     */
    private ImageView imageView;
    private EditText holiday;
    private CheckBox flow_c1,flow_c2,flow_c3,flow_c4,flow_c5,flow_c6,flow_c7;
    private CheckBox flow_s1,flow_s2;
    private EditText desc;
    private Button Submit;
    /**
     * buttonChoose picks the main image through the cropper; buttonChoose2 picks extra images
     * through Pix and is made visible once a main image has loaded.
     */
    private Button buttonChoose,buttonChoose2;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Base64 JPEGs of the extra images, one slot per image picked in Pix. It is static, so the
     * contents survive recreation of this screen; a fresh launch of the form clears them, so a
     * later listing does not send the extras picked for an earlier one.
     */
    private static String[] moreImages;
    /**
     * Tells onActivityResult whether a crop result is the main image (false) or an extra (true).
     * showFileChooser clears it, and the Pix branch sets it before starting each extra crop.
     */
    private boolean MoreImg = false;
    /**
     * Next slot of moreImages to fill. It is reset to 0 for each Pix result and advanced after
     * each extra crop, but never past maxImageIndex.
     */
    private int imageIndex = 0;
    /**
     * Last valid slot of moreImages, that is the number of picked images minus one; with three
     * images picked it is 2.
     */
    private int maxImageIndex;
    /**
     * Main image as loaded from the crop, kept unencoded; getParams encodes it for the image
     * parameter and, when no extras are loaded, for moreimage as well.
     */
    private Bitmap bitmap;
    /**
     * Joined labels of the checked category and service boxes. validate() rebuilds them on each
     * Submit, and getParams reads them through the getters.
     */
    private static String avail1,avail2;
    /**
     * Signed-in user's email, read from SessionManager in validate(). flower() and
     * flowerrenewedit() send it, so it holds a value only once validate() has run.
     */
    private static String email;
    /**
     * Latest created instance, exposed through getPostFlorist(); onDestroy clears it only while it
     * still points at the instance being destroyed.
     */
    static PostFloristActivity postFlorist;
    /**
     * Set by each request method and nulled by onPause and by the callbacks, which is why every
     * callback checks it for null before dismissing.
     */
    ProgressDialog progressDialog;
    /**
     * Created lazily by the first request and then reused, so the HTTP stack chosen for that first
     * request stays in use for all later ones. onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Opening and closing time labels, filled as HH:mm by the pickers in onClick; validate()
     * requires both to be non-empty.
     */
    private TextView time80, time81;
    /**
     * Used only to read the current time that seeds each picker.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * Current hour (0 to 23) and minute, used as the picker's starting time; both pickers share
     * them and each click overwrites them.
     */
    private int hours;
    private int minutes;

    public static String getAvail1() {
        return avail1;
    }

    public static void setAvail1(String avail1) {
        PostFloristActivity.avail1 = avail1;
    }

    public static String getAvail2() {
        return avail2;
    }

    public static void setAvail2(String avail2) {
        PostFloristActivity.avail2 = avail2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postflorist);
        if (savedInstanceState == null) {
            moreImages = null;
        }

        // The "renew" extra selects an action that needs no form input: "renew" sends
        // flowerrenew() and "deactive" sends flowerda(). Any other value, or no extra, leaves the
        // form ready for a new listing. Both requests read only AppData, so they can be sent
        // before the views below are looked up.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            String data= extras.getString("renew");
            if (data != null && data.equals("renew")){
                flowerrenew();
            }else if(data != null && data.equals("deactive")){
                flowerda();
            }
        }

        imageView = (ImageView) findViewById(R.id.imageView4);

        Submit = (Button)findViewById(R.id.flowersubmit);
        time80 = (TextView)findViewById(R.id.cmtime83);
        time81 = (TextView)findViewById(R.id.cetime84);

        time80.setOnClickListener(this);
        time81.setOnClickListener(this);

        flow_c1 = (CheckBox) findViewById(R.id.flow_c1);
        flow_c2 = (CheckBox) findViewById(R.id.flow_c2);
        flow_c3 = (CheckBox) findViewById(R.id.flow_c3);
        flow_c4 = (CheckBox) findViewById(R.id.flow_c4);
        flow_c5 = (CheckBox) findViewById(R.id.flow_c5);
        flow_c6 = (CheckBox) findViewById(R.id.flow_c6);
        flow_c7 = (CheckBox) findViewById(R.id.flow_c7);
        flow_s1= (CheckBox)findViewById(R.id.flow_s1);
        flow_s2= (CheckBox)findViewById(R.id.flow_s2);
        desc= (EditText) findViewById(R.id.Discription);
        holiday = (EditText)findViewById(R.id.flowerholidays);
        postFlorist=this;
        // SOFT_INPUT_ADJUST_PAN pans the window so the focused field stays visible above the
        // keyboard, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Checks run in order: network, then validate(), then the main image. Because validate()
        // runs before the image check, its side effects (avail1, avail2, email and the stored
        // description) are already set whichever path follows.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiEndpoints.isNetworkStatusAvialable(PostFloristActivity.this)){

                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // cattype "0" posts straight away with a fixed amount of "1.0" and
                            // empty payment fields. Any other value stores the payment category
                            // and opens PaymentActivity without posting here; for example, cattype
                            // "2" gives paycattype "type2".
                            if (MainActivity.getcattype().equals("0")) {
                                flower();
                            } else {
                                MainActivity.setpaycat("Florists");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostFloristActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        }else{
                            // No main image yet, so a custom toast asks for one and the cropper
                            // opens at once.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostFloristActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Without a network connection nothing is validated or sent; only the
                    // no-network toast is shown.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostFloristActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Each new main crop replaces bitmap and the image shown, so this button can also change
        // an already chosen image.
        buttonChoose = (Button)findViewById(R.id.Imageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        buttonChoose2 = (Button) findViewById(R.id.floristImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is matched in onActivityResult, where each returned path is
                // sent to the cropper as an extra image.
                Pix.start(PostFloristActivity.this, 100,5);
            }
        });

        // Called with the same "15" that the endpoint lookups and the catnum parameter use below.
        MainActivity.fa.getCatType("15");

    }

    /**
     * Returns the latest instance, or null before any instance was created or once that instance
     * has been destroyed.
     */
    public static PostFloristActivity getPostFlorist() {
        return  postFlorist;
    }

    /**
     * Starts the cropper for the main image. With a null source URI the cropper lets the user pick
     * an image first. The fixed 80:53 ratio gives a landscape crop, for example 800 by 530 pixels.
     */
    private void showFileChooser() {
        // Clearing MoreImg sends the crop result to the main-image branch of onActivityResult.
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(PostFloristActivity.this);
    }

    /**
     * Encodes a bitmap as a Base64 JPEG string for a request parameter. It requires a non-null
     * bitmap, and it is called again for each parameter that needs the image, so each call
     * compresses anew.
     */
    public String getStringImage(Bitmap bmp){

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // A bitmap over 2,000,000 bytes in memory is halved in each dimension and compressed at
        // quality 40; a smaller one keeps its size and gets quality 80. For example, a 1000 by 800
        // bitmap at 4 bytes per pixel is 3,200,000 bytes, so it is sent as 500 by 400 at quality
        // 40.
        if(bmp.getByteCount()>2000000){
            Bitmap bmpimageResized = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/2, bmp.getHeight()/2, true);
            bmpimageResized.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        }
        else{
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }



        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output, and the parameters send the string
        // unchanged.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }


    /**
     * Handles two sources. A crop result goes to the main image or to the next extra slot,
     * depending on MoreImg. A Pix result with request code 100 sizes moreImages and starts one
     * crop per picked path. Each crop that is started returns its own result later, so the extras
     * fill one call at a time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg){
                    try {
                        // The main image is kept as a bitmap here and is encoded only when a
                        // request body is built.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else {
                    try {
                        // Unlike the main image, each extra is encoded at once. With three images
                        // picked, maxImageIndex is 2: the crops fill slots 0, 1 and 2, and after
                        // the third the index stays at 2 because 2 < 2 is false.
                        moreImages[imageIndex] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        if (imageIndex<maxImageIndex){
                            imageIndex++;
                        }

                        // The count shown is moreImages.length, the number picked in Pix, not the
                        // number cropped so far.
                        Toast.makeText(this,moreImages.length +" Images are Selected",Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        // This check is separate from the crop branch above; 100 is the request code passed to
        // Pix.start.
        if (resultCode == Activity.RESULT_OK && requestCode ==100){
            ArrayList<String> returnedVal = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new Pix result replaces any earlier extras: the array is sized to the new
            // selection and the index restarts at 0, so four picks give slots 0 to 3.
            moreImages = new String[returnedVal.size()];
            imageIndex = 0;
            for (int i=0;i<returnedVal.size();i++){
                maxImageIndex = returnedVal.size()-1;
                String imageVal = returnedVal.get(i);
                try {
                    File file = new File(imageVal);
                    // MoreImg is set before each crop starts, so every returning crop result is
                    // stored as an extra and not as the main image.
                    MoreImg = true;
                    // Extras use a fixed 40:53 portrait ratio, unlike the 80:53 of the main image;
                    // one crop activity is started for each picked file.
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(this);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
            Toast.makeText(this, returnedVal.size() +" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles taps on the two time labels; each tap opens a picker seeded with the current time.
     */
    @Override
    public void onClick(View v) {
        if (v == time80) {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            // The picker runs in 12-hour mode (the last argument is false), but the label is
            // written in 24-hour form: picking 2:05 PM gives hourOfDay 14 and the text "14:05".
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                    time80.setText(String.format("%02d:%02d", (hourOfDay ), minute ));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (v == time81) {
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                    time81.setText(String.format("%02d:%02d", (hourOfDay ), minute ));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Rebuilds avail1 and avail2 from the check boxes, marks empty fields with errors, stores the
     * description in AppData and reads the user's email. It returns false when either time or the
     * description is empty.
     */
    boolean validate() {

        // Labels are joined with " | ", and every box adds a trailing separator except flow_c7.
        // Checking flow_c1 and flow_c3 with labels A and C gives "A | C | ", while any selection
        // that includes flow_c7 ends with its label and no separator. With no box checked the
        // result is empty.
        avail1 = "";
        if (flow_c1.isChecked()) {
            avail1 += flow_c1.getText().toString() + " | ";
        }
        if (flow_c2.isChecked()) {
            avail1 += flow_c2.getText().toString()+" | ";
        }
        if (flow_c3.isChecked()) {
            avail1 += flow_c3.getText().toString()+" | ";
        }
        if (flow_c4.isChecked()) {
            avail1 += flow_c4.getText().toString()+" | ";
        }
        if (flow_c5.isChecked()) {
            avail1 += flow_c5.getText().toString()+" | ";
        }
        if (flow_c6.isChecked()) {
            avail1 += flow_c6.getText().toString()+" | ";
        }
        if (flow_c7.isChecked()) {
            avail1 += flow_c7.getText().toString();
        }

        setAvail1(avail1);

        // avail2 starts with a single space, not an empty string, so checking both services with
        // labels X and Y gives " X | Y", and checking none gives " ".
        avail2 = " ";
        if(flow_s1.isChecked()){
            avail2 += flow_s1.getText().toString()+" | ";
        }
        if(flow_s2.isChecked()){
            avail2 += flow_s2.getText().toString();
        }
        setAvail2(avail2);

        // Both times and the description are required; the holiday field only shows an error
        boolean valid = true;

        if (time80.getText().toString().isEmpty()) {
            time80.setError("Please select time");
            valid = false;
        } else {
            time80.setError(null);
        }

        if (time81.getText().toString().isEmpty()) {
            time81.setError("Please select time");
            valid = false;
        } else {
            time81.setError(null);
        }

        if (desc.getText().toString().isEmpty()) {
            desc.setError("Enter Description");
            valid = false;
        } else {
            desc.setError(null);
            // The description is saved to AppData only when it is non-empty.
            AppData.setpostDescription(desc.getText().toString());
        }
        if (holiday.getText().toString().isEmpty()) {
            holiday.setError("Enter holiday");
        } else {
            holiday.setError(null);
        }
        // The email is read on every call, whatever the validation result; if the map has no
        // "email" entry, email becomes null.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        return valid;
    }
    /**
     * Dismisses any progress dialog still showing, so it is not left attached to a window that is
     * going away. The field is then nulled so that later callbacks skip their own dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
    /**
     * Posts a new listing to ApiEndpoints.getMethod("15","3") with the form fields, the main
     * image, the extras and the payment fields. It expects validate() to have run and bitmap to be
     * set. A reply containing "success" opens a thank-you dialog with AppData's end date; any
     * other reply text is shown as a toast, and a network error as a failure toast.
     */
    public void flower() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("15","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The null check is needed because onPause may already have dismissed and
                        // nulled the dialog.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success is a substring test, so any reply text that contains "success"
                        // counts as success.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View cLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            cLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostFloristActivity.this);
                            alert.setView(cLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView textView = (TextView) cLayout.findViewById(R.id.msg);
                            String message = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                            textView.setText(message);
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Okay closes this screen and also finishes the activity held
                                    // in MainForm.fa2.
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFloristActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostFloristActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            // Volley calls this when it builds the request body, on its network thread and not
            // inside flower(), so the image is encoded and the view texts are read at send time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String moreImagesData;

                // With no extras loaded, the main image is sent as the only extra, encoded afresh
                // on each request. The extras give "[a, b, c]", with entries separated by a comma
                // and a space; slots no crop filled are left out.
                moreImagesData = BasePostActivity.moreImages(moreImages, getStringImage(bitmap));


                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha",AppData.getsha());
                params.put("email", email);
                params.put("title",title.replace("'","\'"));
                params.put("owner",owner.replace("'","\'"));
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address.replace("'","\'"));
                params.put("contactno",contno);
                params.put("category",getAvail1().replace("'","\'"));
                params.put("services",getAvail2());
                params.put("image",image);
                params.put("time1",time80.getText().toString());
                params.put("time2",time81.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","\'"));
                params.put("holidays",holiday.getText().toString().replace("'","\'"));
                // This matches the Submit path, where cattype "0" posts without going through
                // PaymentActivity, so the payment fields are sent empty with amount "1.0"; any
                // other type takes them from AppData.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("catnum","15,");
                params.put("moreimage",moreImagesData);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };

        // On API 19 and below, Google Play services first updates the security provider. If that
        // fails, the dialog is closed and the method returns before the request is queued, so
        // nothing is sent.
        if (android.os.Build.VERSION.SDK_INT <=19){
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
            // A HurlStack built on TLSSocketFactory is tried first; if that factory cannot be
            // created, a default HurlStack is used instead and the failure is only logged.
            HurlStack hurlStack;
            try {
                SSLSocketFactory sslSocketFactory = new TLSSocketFactory();
                hurlStack = new HurlStack(null, sslSocketFactory);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }catch (NoSuchAlgorithmException e ){
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The stack matters only when the queue is first created; an existing queue keeps the
            // stack it was made with.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        // The timeout is 30,000 ms with zero retries, so a slow upload is not sent a second time;
        // with no retries the backoff multiplier never applies.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }



    /**
     * Sends the edited form for the listing AppData.getpostid() to getMethod("15","5"). It carries
     * the same fields as flower() plus id, but no moreimage or catnum. Reply handling matches
     * flower(), including finishing MainForm.fa2 on Okay.
     */
    public void flowerrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("15","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View cLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            cLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostFloristActivity.this);
                            alert.setView(cLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView textView = (TextView) cLayout.findViewById(R.id.msg);
                            String message = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                            textView.setText(message);
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFloristActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostFloristActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // As in flower(), this runs when Volley builds the body, so bitmap must be set by
                // then, and every value must be non-null because the map is a Hashtable.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                params.put("email", email);
                params.put("title",title.replace("'","\'"));
                params.put("owner",owner.replace("'","\'"));
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address.replace("'","\'"));
                params.put("contactno",contno);
                params.put("category",getAvail1().replace("'","\'"));
                params.put("services",getAvail2());
                params.put("image",image);
                params.put("time1",time80.getText().toString());
                params.put("time2",time81.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","\'"));
                params.put("holidays",holiday.getText().toString().replace("'","\'"));
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <=19){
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
                SSLSocketFactory sslSocketFactory = new TLSSocketFactory();
                hurlStack = new HurlStack(null, sslSocketFactory);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }catch (NoSuchAlgorithmException e ){
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Asks getMethod("15","4") to renew the listing AppData.getpostid(), sending only the key, id,
     * payment fields and flag "1". Because it reads no views, onCreate can call it before the
     * views are looked up.
     */
    public void flowerrenew() {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("15","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View cLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            cLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostFloristActivity.this);
                            alert.setView(cLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView textView = (TextView) cLayout.findViewById(R.id.msg);
                            String message = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                            textView.setText(message);
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Unlike flower(), Okay here finishes only this activity.
                                    finish();
                                }
                            });
                            alert.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFloristActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostFloristActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());

                // The same payment rule as in flower(): cattype "0" sends amount "1.0" with empty
                // dates and payid.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");

                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <=19){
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
                SSLSocketFactory sslSocketFactory = new TLSSocketFactory();
                hurlStack = new HurlStack(null, sslSocketFactory);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }catch (NoSuchAlgorithmException e ){
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates the listing AppData.getpostid() through getMethod("15","6"), sending flag "2"
     * where the other requests send "1". Like flowerrenew(), it reads no views.
     */
    public void flowerda() {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("15","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            // No message text is set on this layout, unlike the other success
                            // dialogs.
                            View cLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            cLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostFloristActivity.this);
                            alert.setView(cLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alert.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostFloristActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostFloristActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                params.put("flag","2");

                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <=19){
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
                SSLSocketFactory sslSocketFactory = new TLSSocketFactory();
                hurlStack = new HurlStack(null, sslSocketFactory);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }catch (NoSuchAlgorithmException e ){
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * The static reference is cleared only while it still points here, since a newer instance may
     * already have replaced it. Stopping the queue ends its dispatcher threads, so requests still
     * waiting in it are no longer processed.
     */
    @Override
    protected void onDestroy() {
        if (postFlorist == this) {
            postFlorist = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
