/*
 * Drives the Android form that posts, renews, edits or deactivates a lawyer listing on a server
 * through Volley. The form collects availability checkboxes, start and end times, holidays, a
 * description and images, and merges them with values earlier screens stored in AppData. Submit
 * checks the network, runs validate(), and requires a cropped main image. It then posts directly
 * with lawyer() when MainActivity.getcattype() is "0", and otherwise hands off to PaymentActivity.
 * A launch extra under the key "renew" runs lawyerrenew() or lawyerda() straight from onCreate.
 * Static fields (avail1, avail2, email, moreImages, postLawyers) carry state across instances and
 * to other classes.
 */
package com.obdetec.terminator.gsmart.listing5;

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

import androidx.annotation.NonNull;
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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PostLawyersActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Submit starts validation and posting, buttonChoose crops the main image, and buttonChoose2
     * picks extra images through Pix.
     */
    private Button Submit,buttonChoose,buttonChoose2;
    /**
     * Shows the cropped main image. Its VISIBLE state doubles as the sign that bitmap holds a
     * usable image, and the Submit handler checks that before any request can encode bitmap.
     */
    private ImageView imageView;

    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Both are created fresh each time a time field is tapped, only to seed the picker dialog with
     * the current time; nothing else reads them.
     */
    private Calendar startCalendar,endCalendar;
    /**
     * hours and minutes are scratch seed values for whichever picker opens. mi_num is the index of
     * the last extra image from the latest Pix pick (count minus one) and caps imageIndex.
     */
    private int hours,minutes,mi_num;
    /**
     * time91 holds the start time and time92 the end time, each written as "HH:mm" by the picker
     * callbacks. Empty text means no time has been chosen, which validate() rejects.
     */
    private TextView time91,time92;
    /**
     * The main cropped image. It stays null until a crop with MoreImg false loads successfully,
     * and lawyer() and lawyerrenewedit() Base64-encode it when their request bodies are built.
     */
    private Bitmap bitmap;
    /**
     * Shared by all four network methods. onPause, and each success handler, set it to null, so
     * every use after creation must check for null.
     */
    ProgressDialog progressDialog;
    /**
     * law_c1 to law_c18 build avail1, sent as "category"; law_s1 and law_s2 build avail2, sent as
     * "services".
     */
    private CheckBox law_c1,law_c2,law_c3,law_c4,law_c5,law_c6,law_c7,law_c8,law_c9,law_c10,law_c11,law_c12,law_c13,law_c14,law_c15,law_c16,law_c17,law_c18,law_s1,law_s2;
    private EditText holidays,desc;
    /**
     * Written by validate() and read by the request bodies. Because they are static, they keep the
     * values of the last validation even across new instances of this screen.
     */
    private static String avail1 ,avail2,holidaysText,email;
    /**
     * Routes the next crop result. false stores it as the main bitmap, true encodes it into the
     * next moreImages slot. showFileChooser() clears it and a Pix result sets it.
     */
    private boolean MoreImg = false;

    /**
     * Static, so picked extra images survive re-creation of the same form until a new pick
     * replaces them. A freshly started form clears them.
     */
    private static String[] moreImages;

    /**
     * Static handle to the most recent instance. onCreate sets it, getPostLawyers() returns it and
     * onDestroy clears it.
     */
    static PostLawyersActivity postLawyers;
    /**
     * Returns the category string from the last validate() call, or null if validate() has not run
     * yet in this process.
     */
    public static String getavail1(){
        return avail1;
    }
    /**
     * Returns the services string from the last validate() call, or null before any validation.
     */
    public static String getavail2(){ return avail2; }

    /**
     * Binds the views and click handlers. Before that, it may run lawyerrenew() or lawyerda() at
     * once when the launching intent asks for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postlawyers);
        // A null bundle means a fresh start rather than a re-creation, so extra images left over
        // from an earlier form are dropped. A re-created form keeps them.
        if (savedInstanceState == null) {
            moreImages = null;
        }

        // The "renew" extra selects the action. "renew" sends lawyerrenew() and "deactive" sends
        // lawyerda(). Any other value, or none, just shows the form. Both requests build their
        // bodies only from AppData and MainActivity, so running them before the views are bound is
        // fine.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            String n = extras.getString("renew");

            if (n != null && n.equals("renew")) {
                lawyerrenew();
            } else if (n != null && n.equals("deactive")) {
                lawyerda();
            }
        }
        imageView = (ImageView) findViewById(R.id.imageView4);
        Submit = (Button) findViewById(R.id.Submit);
        time91 = (TextView) findViewById(R.id.cmtime98);
        time92 = (TextView) findViewById(R.id.cetime99);
        time91.setOnClickListener(this);
        time92.setOnClickListener(this);

        law_c1 = (CheckBox) findViewById(R.id.law_c1);
        law_c2 = (CheckBox) findViewById(R.id.law_c2);
        law_c3 = (CheckBox) findViewById(R.id.law_c3);
        law_c4 = (CheckBox) findViewById(R.id.law_c4);
        law_c5 = (CheckBox) findViewById(R.id.law_c5);
        law_c6 = (CheckBox) findViewById(R.id.law_c6);
        law_c7 = (CheckBox) findViewById(R.id.law_c7);
        law_c8 = (CheckBox) findViewById(R.id.law_c8);
        law_c9 = (CheckBox) findViewById(R.id.law_c9);
        law_c10 = (CheckBox) findViewById(R.id.law_c10);
        law_c11 = (CheckBox) findViewById(R.id.law_c11);
        law_c12 = (CheckBox) findViewById(R.id.law_c12);
        law_c13 = (CheckBox) findViewById(R.id.law_c13);
        law_c14 = (CheckBox) findViewById(R.id.law_c14);
        law_c15 = (CheckBox) findViewById(R.id.law_c15);
        law_c16 = (CheckBox) findViewById(R.id.law_c16);
        law_c17 = (CheckBox) findViewById(R.id.law_c17);
        law_c18 = (CheckBox) findViewById(R.id.law_c18);
        law_s1 = (CheckBox) findViewById(R.id.law_s1);
        law_s2 = (CheckBox) findViewById(R.id.law_s2);
        desc =  (EditText) findViewById(R.id.Discription);
        holidays = (EditText) findViewById(R.id.holidays);
        // Publishes this instance through getPostLawyers().
        postLawyers = PostLawyersActivity.this;
        // Pan mode shifts the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Submit checks three things in order: a network connection, a valid form, and a visible
        // main image. Only when all three pass does it post or move on to payment.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, nothing is validated and only the custom "no network" toast is shown.
                if(ApiEndpoints.isNetworkStatusAvialable(PostLawyersActivity.this)){
                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" posts at once with the fixed free-listing values
                            // in getParams. Any other type records the payment category "Lawyers"
                            // and "type" plus the type, for example "type2", then opens
                            // PaymentActivity. No request is sent from this handler on that
                            // branch.
                            if (MainActivity.getcattype().equals("0")) {
                                lawyer();
                            } else {
                                MainActivity.setpaycat("Lawyers");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent i = new Intent(PostLawyersActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        }else{

                            // No main image yet: a custom toast asks for one, and then the crop
                            // chooser opens.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txt = (TextView) layout.findViewById(R.id.text);
                            txt.setText(R.string.chimg);
                            Toast toast = new Toast(PostLawyersActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();


                            showFileChooser();

                        }
                    }

                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView) layout.findViewById(R.id.text);
                    txt.setText(R.string.nonet);
                    Toast toast = new Toast(PostLawyersActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Opens the crop flow for the main image.
        buttonChoose = (Button) findViewById(R.id.Imageupload);
        // Looks up the same view id a second time and gets the view already held.
        imageView = (ImageView) findViewById(R.id.imageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showFileChooser();
            }
        });
        // Pix returns its result under request code 100, which onActivityResult matches. 5 is
        // passed as the selection count.
        buttonChoose2 = (Button) findViewById(R.id.lawyersImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(PostLawyersActivity.this, 100, 5);
            }
        });

        // "29" is the same category id used in every ApiEndpoints.getMethod call and in the
        // "catnum" value of lawyer().
        MainActivity.fa.getCatType("29");
    }
    /**
     * Returns null before any onCreate, or after the stored instance is destroyed.
     */
    public static PostLawyersActivity getPostLawyers() {
        return postLawyers;
    }
    @Override
    protected void onDestroy() {
        // The field is cleared only when it still points at this instance. Otherwise an older
        // instance destroyed after a newer onCreate would wipe the newer handle.
        if (postLawyers == this) {
            postLawyers = null;
        }
        super.onDestroy();
    }
    /**
     * Only request code 9921 is handled. On a grant it starts Pix with the same request code and
     * count as buttonChoose2.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 9921:
                // An empty grantResults array, as Android delivers when the request is cancelled,
                // falls into the denial toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted for the image picker
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /**
     * Resets MoreImg so the result becomes the main image. It starts the cropper with no source
     * Uri and a fixed 80:53 frame, so the main image is wider than the 40:53 extra images.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Next slot of moreImages to fill. Each Pix result resets it to 0.
     */
    private int imageIndex = 0;
    /**
     * Encodes a bitmap as Base64 JPEG text. Bitmaps over 2,000,000 bytes of pixel memory are
     * halved in each dimension and compressed at quality 40, and smaller ones at quality 80. For
     * example, a 1000x800 ARGB_8888 bitmap has 3,200,000 bytes and goes out as 500x400 at 40,
     * while 800x600 (1,920,000 bytes) keeps its size at 80. bmp must not be null.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int byteCount = bmp.getByteCount();
        if (byteCount > 2000000) {
            // createScaledBitmap is static, so the scaled copy is built from the argument and the
            // original bmp is left as it is.
            bmp.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true).
                    compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }
        byte[] imageBytes = byteArrayOutputStream.toByteArray();

        // Base64.DEFAULT wraps its output with line breaks, and those line breaks are part of the
        // value sent to the server.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two kinds of result. Cropper results fill either the main image or an extra-image
     * slot, depending on MoreImg. Pix results (request 100) start one crop per picked file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main-image crop: loads the cropped Uri into bitmap and shows it. Showing the
                // image is what lets Submit proceed and reveals the extra-image button.
                if(!MoreImg) {
                    try {
                        //Getting the Bitmap from Gallery
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());

                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        // If loading fails, bitmap and the image view keep whatever they held
                        // before, so an earlier image stays usable.
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    // Extra-image crop: it is encoded at once and only the text is kept. A null
                    // moreImages, possible when no Pix result started this crop, is caught below
                    // and the image is dropped.
                    try {
                        String currentImage = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        moreImages[imageIndex] = currentImage;
                        // The index stops at mi_num. With 3 picks (mi_num 2), three crops fill
                        // slots 0, 1 and 2, and any further crop overwrites slot 2.
                        if(imageIndex < mi_num){
                            imageIndex++;
                        }
                        // The count shown is the array length, meaning the number picked, not the
                        // number cropped so far.
                        Toast.makeText(this, moreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error the main bitmap and the extra-image slots are left unchanged.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }

        } else if (resultCode == RESULT_OK && requestCode == 100){
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            moreImages = new String[returnValue.size()];
            imageIndex = 0;
            for(int i = 0; i < returnValue.size(); i++){
                // Set on every pass to the same value, the index of the last picked file.
                mi_num = returnValue.size() - 1;
                String image = returnValue.get(i);
                try{
                    File imagefile = new File(image);
                    // Must be true before any of these crops return, so their results go to
                    // moreImages and not to the main bitmap.
                    MoreImg = true;
                    CropImage.activity(Uri.fromFile(new File(imagefile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch(NullPointerException e){
                    e.printStackTrace();
                }

            }
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each time field opens a picker seeded with the current time. The picker uses 12-hour display
     * (false), but the callback writes 24-hour text, so 9:05 pm becomes "21:05".
     */
    @Override
    public void onClick(View v) {
        if (v == time91) {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Two-digit hour and minute padding gives "07:30" rather than "7:30", and that
                    // text is sent as "time1".
                    time91.setText(String.format("%02d:%02d", hourOfDay, minute));

                }
            }, hours, minutes, false).show();
        }
        if (v == time92) {

            endCalendar = Calendar.getInstance();

            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                    // Formatted the same way as the start time and sent as "time2".
                    time92.setText(String.format("%02d:%02d", hourOfDay, minutes));
                }
            }, hours, minutes, false).show();
        }
    }

    /**
     * Rebuilds avail1, avail2, holidaysText and email even when it returns false. It marks each
     * empty required field with an error, and it stores the holidays and description in AppData
     * only when they are non-empty.
     */
    boolean validate() {
        boolean valid = true;

        // Starts from a single space. Every checked box except law_c18 adds its label plus " | ".
        // With labels "A" and "B" checked on c1 and c3, the result is " A | B | ". With only c18
        // checked it is " X" for label "X", and with nothing checked it stays " ".
        avail1 = " ";
        if (law_c1.isChecked())
            avail1 = avail1 + law_c1.getText().toString()+" | ";
        if (law_c2.isChecked())
            avail1 = avail1 + law_c2.getText().toString() +" | ";
        if (law_c3.isChecked())
            avail1 = avail1 + law_c3.getText().toString()+" | ";
        if (law_c4.isChecked())
            avail1 = avail1 + law_c4.getText().toString()+" | ";
        if (law_c5.isChecked())
            avail1 = avail1 + law_c5.getText().toString()+" | ";
        if (law_c6.isChecked())
            avail1 = avail1 + law_c6.getText().toString()+" | ";
        if (law_c7.isChecked())
            avail1 = avail1 + law_c7.getText().toString()+" | ";
        if (law_c8.isChecked())
            avail1 = avail1 + law_c8.getText().toString()+" | ";
        if (law_c9.isChecked())
            avail1 = avail1 + law_c9.getText().toString()+" | ";
        if (law_c10.isChecked())
            avail1 = avail1 + law_c10.getText().toString()+" | ";
        if (law_c11.isChecked())
            avail1 = avail1 + law_c11.getText().toString()+" | ";
        if (law_c12.isChecked())
            avail1 = avail1 + law_c12.getText().toString()+" | ";
        if (law_c13.isChecked())
            avail1 = avail1 + law_c13.getText().toString()+" | ";
        if (law_c14.isChecked())
            avail1 = avail1 + law_c14.getText().toString()+" | ";
        if (law_c15.isChecked())
            avail1 = avail1 + law_c15.getText().toString()+" | ";
        if (law_c16.isChecked())
            avail1 = avail1 + law_c16.getText().toString()+" | ";
        if (law_c17.isChecked())
            avail1 = avail1 + law_c17.getText().toString()+" | ";
        if (law_c18.isChecked())
            avail1 = avail1 + law_c18.getText().toString();

        // Built the same way: s1 "A" plus s2 "B" gives " A | B", only s1 gives " A | ", and
        // neither gives " ".
        avail2 = " ";
        if (law_s1.isChecked())
            avail2 = avail2 + law_s1.getText().toString()+" | ";
        if(law_s2.isChecked())
            avail2 = avail2 + law_s2.getText().toString();
        //start time
        if (time91.getText().toString().isEmpty()) {
            // Only emptiness is checked; any picked time counts as valid.
            time91.setError("Please select time");
            valid = false;
        } else {
            time91.setError(null);
        }

        //end time
        if (time92.getText().toString().isEmpty()) {
            time92.setError("Please select time");
            valid = false;
        } else {
            time92.setError(null);
        }
        // lawyer() and lawyerrenewedit() send the holidays read back through
        // AppData.getpostHolidays(), so this AppData write, made only when the text is non-empty,
        // is the value they post.
        holidaysText = holidays.getText().toString();
        if (holidaysText.isEmpty()) {
            holidays.setError("Please Enter details");
            valid = false;
        } else {
            holidays.setError(null);
            AppData.setpostHolidays(holidaysText);
        }
        if (desc.getText().toString().isEmpty()) {
            desc.setError("Please Enter details");
            valid = false;
        } else {
            desc.setError(null);
            // The request bodies read the description from the view again rather than from
            // AppData.
            AppData.setpostDescription(desc.getText().toString());
        }
        // email is only assigned here, so the requests that send "email" depend on validate()
        // having run first in this process.
        SessionManager session = new SessionManager(getApplicationContext());
        Map<String, String> user = session.getUserDetails();
        email = user.get("email");

        return valid;

    }
    /**
     * Dismissing the dialog on pause keeps it from outliving the window. Nulling it makes the
     * response handlers skip their own dismiss.
     */
    @Override
    public void onPause(){
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
    /**
     * Posts a new listing to endpoint ("29","3"). The server reply counts as success when it
     * contains "success" anywhere. Success shows a thank-you dialog, and its Okay closes this
     * screen and MainForm.fa2. Any other reply text is shown as a toast, and a Volley error shows
     * a generic failure toast.
     */
    public void lawyer() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("29","3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog may already be null if onPause ran while the request was in flight.
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if(response.contains("success")) {
                    AlertDialog.Builder builder;
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    dialogLayout.setBackgroundResource(android.R.color.transparent);
                    builder = new AlertDialog.Builder(PostLawyersActivity.this);
                    builder.setView(dialogLayout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) dialogLayout.findViewById(R.id.msg);
                    // The message combines three string resources with the listing end date from
                    // AppData.
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    // Also closes the earlier form screen through MainForm's
                                    // static handle, so the user goes back past both.
                                    MainForm.fa2.finish();
                                }
                            }
                    );
                    builder.show();
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView) layout.findViewById(R.id.text);
                    // The raw server reply is shown to the user as the failure text.
                    txt.setText(response);
                    Toast toast = new Toast(PostLawyersActivity.this);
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
                        // The dialog is dismissed but not nulled; the next network call replaces
                        // it.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView txt = (TextView) layout.findViewById(R.id.text);
                        txt.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostLawyersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            // Volley calls this when it builds the request body, so the fields, times and
            // description are read at send time, not when lawyer() runs.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Needs a non-null bitmap, which Submit ensures by calling lawyer() only when the
                // main image is visible.
                String image = getStringImage(bitmap);
                String name = AppData.getposttitle().replace("'","'");
                String brand = AppData.getpostowner().replace("'","'");
                String sales = AppData.getpostarea();
                String pricecot = AppData.getpostHolidays().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String model= AppData.getpostContno();
                String moreImage;
                // The Base64 strings that loaded, as "[a, b, c]"; with none, the main image alone.
                moreImage = BasePostActivity.moreImages(moreImages, getStringImage(bitmap));
                //add params <key,value>
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable throws NullPointerException for a null value. Every value put here
                // must therefore be non-null, including email, the AppData getters and avail1 and
                // avail2.
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("title", name);
                params.put("owner", brand);
                params.put("area", sales);
                params.put("location", AppData.getpostlocation());
                params.put("address",address);
                params.put("contactno", model);
                params.put("holidays", pricecot);
                // category and services are the strings validate() last built, read through the
                // static getters.
                params.put("category", getavail1());
                params.put("services", getavail2());
                params.put("image", image);
                params.put("time1", time91.getText().toString());
                params.put("time2", time92.getText().toString());
                params.put("desc", desc.getText().toString().replace("'","'"));
                // Category type "0" sends the free-listing values: amount "1.0" and empty dates
                // and payment id. Other types send the amount, dates and payment id stored in
                // AppData.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                // flag "1" is sent by the post, edit and renew requests, while deactivation sends
                // "2".
                params.put("flag", "1");
                params.put("catnum", "29,");
                params.put("moreimage", moreImage);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }

        };
        // A new request queue is created for each submission and stopped once its request has
        // finished.
        RequestQueue requestQueue;
        // Set the socket factory, but only if on KitKat
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostLawyersActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc. Prompt the user to install/update/enable
                // Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostLawyersActivity.this);

                // showErrorNotification lets the user repair Play services; this submission is
                // dropped and must be retried.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack = null;
            try {
                // If building TLSSocketFactory throws, a default HurlStack is used instead, and
                // the request still goes out on the older stack.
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
            // The cast picks the Volley.newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(PostLawyersActivity.this, (HttpStack) hurlStack);
        }
        else{
            // API levels above 19 use Volley's default stack.
            requestQueue = Volley.newRequestQueue(this);
        }
        // A 30,000 ms timeout with 0 retries sends the POST exactly once. The 1.0 backoff
        // multiplier only applies to retries, so it has no effect here.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);

    }

    /**
     * Updates an existing listing at endpoint ("29","5"). It sends the same form fields as
     * lawyer() plus the listing "id" from AppData, but no "catnum" or "moreimage". Its success
     * path, like lawyer(), closes both this screen and MainForm.fa2.
     */
    public void lawyerrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("29","5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if(response.contains("success")) {
                    AlertDialog.Builder builder;
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    dialogLayout.setBackgroundResource(android.R.color.transparent);
                    builder = new AlertDialog.Builder(PostLawyersActivity.this);
                    builder.setView(dialogLayout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) dialogLayout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    // MainForm.fa2 is the static handle used by lawyer() as well,
                                    // so both paths close the same earlier screen.
                                    MainForm.fa2.finish();
                                }
                            }
                    );
                    builder.show();
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView) layout.findViewById(R.id.text);
                    txt.setText(response);
                    Toast toast = new Toast(PostLawyersActivity.this);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView txt = (TextView) layout.findViewById(R.id.text);
                        txt.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostLawyersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Needs a non-null bitmap, like lawyer(), so a main image must be loaded before
                // this request is built.
                String image = getStringImage(bitmap);
                String name = AppData.getposttitle().replace("'","'");
                String brand = AppData.getpostowner().replace("'","'");
                String sales = AppData.getpostarea();
                String pricecot = AppData.getpostHolidays().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String model= AppData.getpostContno();
                //add params <key,value>
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The listing id identifies which record to update, while the remaining fields
                // carry the new values.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("title", name);
                params.put("owner", brand);
                params.put("area", sales);
                params.put("location", AppData.getpostlocation());
                params.put("address",address);
                params.put("contactno", model);
                params.put("holidays", pricecot);
                params.put("category", getavail1());
                params.put("services", getavail2());
                params.put("image", image);
                params.put("time1", time91.getText().toString());
                params.put("time2", time92.getText().toString());
                params.put("desc", desc.getText().toString().replace("'","'"));
                // Same free-versus-paid choice as in lawyer(), driven by
                // MainActivity.getcattype().
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else{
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
        RequestQueue requestQueue;
        // Set the socket factory, but only if on KitKat
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostLawyersActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc. Prompt the user to install/update/enable
                // Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostLawyersActivity.this);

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
            requestQueue = Volley.newRequestQueue(PostLawyersActivity.this, (HttpStack) hurlStack);
        }
        else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same single-attempt 30-second policy as the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);

    }

    /**
     * Renews a listing at endpoint ("29","4") with only the sha, listing id, payment fields and
     * flag "1", all taken from AppData and MainActivity. onCreate runs it on a "renew" extra.
     * Success closes only this screen, not MainForm.fa2.
     */
    public void lawyerrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("29","4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // Success is again the substring "success" in the reply. The dialog shows the new
                // end date from AppData.
                if(response.contains("success")) {
                    AlertDialog.Builder builder;
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    dialogLayout.setBackgroundResource(android.R.color.transparent);
                    builder = new AlertDialog.Builder(PostLawyersActivity.this);
                    builder.setView(dialogLayout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) dialogLayout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Only this activity finishes here, unlike the post and edit
                                    // paths.
                                    finish();
                                }
                            }
                    );
                    builder.show();
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView) layout.findViewById(R.id.text);
                    txt.setText(response);
                    Toast toast = new Toast(PostLawyersActivity.this);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView txt = (TextView) layout.findViewById(R.id.text);
                        txt.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostLawyersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //add params <key,value>
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // A free category sends amount "1.0" and empty dates. A paid one sends the AppData
                // payment details, which must be set before this runs because the body is built at
                // send time.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");

                return params;
            }

        };
        RequestQueue requestQueue;
        // Set the socket factory, but only if on KitKat
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostLawyersActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc. Prompt the user to install/update/enable
                // Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostLawyersActivity.this);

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
            requestQueue = Volley.newRequestQueue(PostLawyersActivity.this, (HttpStack) hurlStack);
        }
        else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // One attempt with a 30-second timeout, so a slow server yields the failure toast instead
        // of a second renewal POST.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);

    }

    /**
     * Deactivates a listing at endpoint ("29","6"). It sends only the sha, the listing id and flag
     * "2". onCreate runs it on a "deactive" extra, and it shows "Processing..." while waiting.
     */
    public void lawyerda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("29","6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // On success it shows the alertboxda layout, without setting a message text, then
                // closes this screen when Okay is pressed.
                if(response.contains("success")) {
                    AlertDialog.Builder builder;
                    LayoutInflater inflater = getLayoutInflater();
                    // It inflates into the same alertpay root as the other success dialogs, but
                    // with the deactivation layout.
                    final View dialogLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    dialogLayout.setBackgroundResource(android.R.color.transparent);
                    builder = new AlertDialog.Builder(PostLawyersActivity.this);
                    builder.setView(dialogLayout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                    );
                    builder.show();
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView) layout.findViewById(R.id.text);
                    // Any reply without "success" is shown verbatim, as in the other requests.
                    txt.setText(response);
                    Toast toast = new Toast(PostLawyersActivity.this);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView txt = (TextView) layout.findViewById(R.id.text);
                        txt.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostLawyersActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //add params <key,value>
                Map<String, String> params = new Hashtable<String, String>();
                // No payment or form fields are sent, so deactivation works even when the form
                // views were never filled.
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");

                return params;
            }

        };
        RequestQueue requestQueue;
        // Set the socket factory, but only if on KitKat
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(PostLawyersActivity.this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc. Prompt the user to install/update/enable
                // Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), PostLawyersActivity.this);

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
            requestQueue = Volley.newRequestQueue(PostLawyersActivity.this, (HttpStack) hurlStack);
        }
        else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same single-attempt policy as the other requests, with a 30-second timeout and no retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));
        // Like the other three methods, it uses a fresh queue that VolleySingleton is told to stop
        // once the request finishes.
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);

    }
}
