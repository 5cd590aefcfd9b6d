/*
 * Collects a boutique listing form and posts it with Volley: opening and closing times from time
 * pickers, holiday and description text, three checkbox groups joined into pipe-separated strings,
 * one cropped main image, and optional extra images that are picked together and then cropped one
 * by one. The submit button checks the network, runs validate(), requires a loaded main image, and
 * then either posts at once through Boutique() when MainActivity.getcattype() is "0" or hands off
 * to PaymentActivity. Launch extras "renew" or "deactive" instead fire a renew or deactivate
 * request straight from onCreate, using only AppData values. Every send method builds its own
 * request queue (with a TLS-aware stack on API 19 and below), allows one 30-second attempt, and
 * reports through a dialog or a custom toast. The joined checkbox strings and the latest instance
 * are kept in static fields that other classes reach through the static accessors.
 */
package com.obdetec.terminator.gsmart.boutique;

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
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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

public class PostBoutiqueActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * buttonChoose opens the cropper for the main image; buttonChoose2 starts the multi-image
     * picker and is set visible only once a main image has loaded in onActivityResult.
     */
    private Button buttonChoose,buttonChoose2;
    /**
     * Tapping either view opens a time picker; time72 holds the opening time and time73 the
     * closing time as "HH:mm" text, which validate() requires to be non-empty and getParams sends
     * as time1 and time2.
     */
    private TextView time72, time73;
    private EditText holiday,description;
    private ImageView imageView;
    private Bitmap bitmap;
    /**
     * Static, so they are shared by every instance; validate() rebuilds all three on each call,
     * and the request parameters read them back through the getters, so they stay null until
     * validate() has run once.
     */
    private static String bouti,clothes,accessories;
    /**
     * Scratch values that seed each time picker with the current clock time; every tap overwrites
     * them.
     */
    private int hours;
    private int minutes;
    private Calendar openingCalendar;
    private Calendar closingCalendar;
    /**
     * Created in onCreate and stopped in onDestroy; the send methods never use it, because each
     * declares a local queue with the same name.
     */
    private RequestQueue requestQueue;
    /**
     * Replaced by a new dialog at the start of each send method, and set to null by the response
     * and error callbacks once it has been dismissed.
     */
    private ProgressDialog progressDialog;
    /**
     * One slot per image returned by the picker, each filled with a Base64 JPEG string as its crop
     * comes back; a slot whose crop never finishes stays null.
     */
    private String[] moreImages;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes crop results in onActivityResult: false means the crop is the main image, true means
     * it belongs in moreImages. showFileChooser sets it to false and the picker result sets it to
     * true.
     */
    private boolean MoreImg = false;
    /**
     * imageIndex is the next moreImages slot to fill and mi_num is the last valid index (picked
     * count minus one); imageIndex stops at mi_num, so any extra crop result overwrites the last
     * slot rather than running past the array.
     */
    private int imageIndex = 0,mi_num;
    /**
     * Latest created instance, set in onCreate and cleared in onDestroy only while it still points
     * at the instance being destroyed.
     */
    static PostBoutiqueActivity postBoutique;
    private Button buttonsubmit;
    /**
     * Filled from the session's "email" entry each time validate() runs, then sent as the "email"
     * parameter.
     */
    private String email;
    /**
     * c1–c3 feed the "available" string, ac1–ac16 the "cloths" string and acc1–acc9 the "acc"
     * string; each label is read from the checkbox text at validate time.
     */
    private CheckBox availableBox1,availableBox2,availableBox3,
            clothesBox1,clothesBox2,clothesBox3,clothesBox4,clothesBox5,clothesBox6,clothesBox7,clothesBox8,clothesBox9,
            clothesBox10,clothesBox11,clothesBox12,clothesBox13,clothesBox14,clothesBox15,clothesBox16,
            accessoryBox1,accessoryBox2,accessoryBox3,accessoryBox4,accessoryBox5,accessoryBox6,accessoryBox7,accessoryBox8,accessoryBox9;


    /**
     * Returns the availability string built by the last validate(), or null if validate() has not
     * run in this process.
     */
    public static String getBouti() {
        return bouti;
    }

    public static void setBouti(String in_bouti) {
        bouti = in_bouti;
    }

    /**
     * Returns the clothes string from the ac1–ac16 boxes, sent as the "cloths" parameter.
     */
    public static String getAc() {
        return clothes;
    }

    public static void setAc(String in_ac) {
        clothes = in_ac;
    }
    /**
     * Returns the accessories string from the acc1–acc9 boxes, sent as the "acc" parameter.
     */
    public static String getAcc() {
        return accessories;
    }

    public static void setAcc(String in_ac) {
        accessories = in_ac;
    }


    /**
     * May return null before any instance has run onCreate or after the registered instance is
     * destroyed, so callers must check.
     */
    public static PostBoutiqueActivity getPostBoutique() {
        return postBoutique;
    }

    @Override
    protected void onDestroy() {
        // Stops only the queue created in onCreate; the queues that the send methods build are
        // handed to VolleySingleton.stopWhenFinished instead.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The identity check keeps a newer instance registered when an older one is destroyed
        // after it, for example when an activity is recreated and the old onDestroy arrives late.
        if (postBoutique == this) {
            postBoutique = null;
        }
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postboutique);
        // The checkboxes are bound before the extras are read, although the renew and deactivate
        // requests below read none of them; they only need AppData values.
        availableBox1 = (CheckBox) findViewById(R.id.c1);
        availableBox2 = (CheckBox) findViewById(R.id.c2);
        availableBox3 = (CheckBox) findViewById(R.id.c3);
        clothesBox1 = (CheckBox) findViewById(R.id.ac1);
        clothesBox2 = (CheckBox) findViewById(R.id.ac2);
        clothesBox3 = (CheckBox) findViewById(R.id.ac3);
        clothesBox4 = (CheckBox) findViewById(R.id.ac4);
        clothesBox5 = (CheckBox) findViewById(R.id.ac5);
        clothesBox6 = (CheckBox) findViewById(R.id.ac6);
        clothesBox7 = (CheckBox) findViewById(R.id.ac7);
        clothesBox8 = (CheckBox) findViewById(R.id.ac8);
        clothesBox9 = (CheckBox) findViewById(R.id.ac9);
        clothesBox10 = (CheckBox) findViewById(R.id.ac10);
        clothesBox11 = (CheckBox) findViewById(R.id.ac11);
        clothesBox12 = (CheckBox) findViewById(R.id.ac12);
        clothesBox13 = (CheckBox) findViewById(R.id.ac13);
        clothesBox14 = (CheckBox) findViewById(R.id.ac14);
        clothesBox15 = (CheckBox) findViewById(R.id.ac15);
        clothesBox16 = (CheckBox) findViewById(R.id.ac16);
        accessoryBox1 = (CheckBox) findViewById(R.id.acc1);
        accessoryBox2 = (CheckBox) findViewById(R.id.acc2);
        accessoryBox3 = (CheckBox) findViewById(R.id.acc3);
        accessoryBox4 = (CheckBox) findViewById(R.id.acc4);
        accessoryBox5 = (CheckBox) findViewById(R.id.acc5);
        accessoryBox6 = (CheckBox) findViewById(R.id.acc6);
        accessoryBox7 = (CheckBox) findViewById(R.id.acc7);
        accessoryBox8 = (CheckBox) findViewById(R.id.acc8);
        accessoryBox9 = (CheckBox) findViewById(R.id.acc9);


        // An extra "renew" starts Boutiquerenew() and "deactive" starts Boutiqueda(); any other
        // value or a missing extra leaves the form waiting for input. Either request begins before
        // the remaining views are bound.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String renew = bundle.getString("renew");

            if (renew != null && renew.equals("renew")) {
                Boutiquerenew();
            } else if (renew != null && renew.equals("deactive")) {
                Boutiqueda();
            }
        }

        // Field queue that lives for the whole activity; the send methods build their own queues
        // and do not use this one.
        requestQueue = Volley.newRequestQueue(this);
        // The null check matters when Boutiquerenew() or Boutiqueda() ran just above: they already
        // assigned a showing dialog, and replacing it here would leave that dialog without a
        // reference for the callbacks to dismiss.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        time72 = (TextView) findViewById(R.id.boutiqueTime1);
        time73 =(TextView) findViewById(R.id.boutiqueTime2);
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);
        holiday = (EditText) findViewById(R.id.boutiqueHoliday);
        description = (EditText) findViewById(R.id.boutiqueDiscription);
        // Published before the buttons are wired, so other classes can reach this instance through
        // getPostBoutique() while the form is open.
        postBoutique = this;
        buttonChoose = (Button) findViewById(R.id.boutiqueImageupload);
        imageView = (ImageView) findViewById(R.id.boutiqueImageView4);
        // Each tap restarts the main image crop and resets MoreImg, so the next crop result
        // replaces the main image.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        buttonChoose2 = (Button) findViewById(R.id.boutiqueImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener()
                                         {
                                             @Override
                                             public void onClick (View view)
                                             {

                                                 // Request code 100 is the value onActivityResult
                                                 // checks to take the returned paths; 5 is passed as
                                                 // the picker's count argument.
                                                 Pix.start(PostBoutiqueActivity. this, 100, 5);

                                             }
                                         }

        );
        buttonsubmit = (Button) findViewById(R.id.boutiqueSubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {

            public void onClick (View view)
            {
                // When the network check fails, only the no-network toast shows; validate() is not
                // run and nothing is sent.
                if (ApiEndpoints.isNetworkStatusAvialable(PostBoutiqueActivity.this)== true) {
                    if (validate()) {
                        // The image view's visibility stands for "main image loaded"; it becomes
                        // VISIBLE only after a main crop decodes successfully in onActivityResult,
                        // which also sets bitmap.
                        if(imageView.getVisibility()==View.VISIBLE) {
                            // Category type "0" posts straight away; any other value stores
                            // "Boutique" and "type" plus the type, for example "2" becomes
                            // "type2", and opens PaymentActivity without posting here.
                            // getcattype() must not return null at this point.
                            if(MainActivity.getcattype().equals("0")){

                                Boutique();

                            }
                            else
                            {
                                MainActivity.setpaycat("Boutique");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent i = new Intent(PostBoutiqueActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        }
                        else
                        {
                            // No main image yet: shows the R.string.chimg message in the custom
                            // toast layout and opens the cropper so the user can pick one.
                            LayoutInflater inflater = getLayoutInflater();

                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            // Toast...
                            Toast toast = new Toast(PostBoutiqueActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }
                else {
                    // Same custom toast layout, this time with the R.string.nonet text; the form
                    // stays as it is.
                    LayoutInflater inflater = getLayoutInflater();

                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    // Toast...
                    Toast toast = new Toast(PostBoutiqueActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }

            }
        });

        // Runs on every creation, after the views are bound; MainActivity.fa must be non-null here
        // or onCreate throws. "6" is the same category number used in every ApiEndpoints.getMethod
        // call and in the catnum parameter.
        MainActivity.fa.getCatType("6");
    }
    @Override
    public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions,
                                             @NonNull int[] grantResults){
        // Only request code 9921 is handled: a granted first result restarts the picker with the
        // same arguments as buttonChoose2, and a denial shows a toast; other codes are ignored.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(PostBoutiqueActivity. this, 100, 5);
                } else {
                    Toast.makeText(PostBoutiqueActivity. this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    @Override
    public void onClick(View v)
    {
        // One listener serves both time views, told apart by reference; the two blocks differ only
        // in which view receives the text.
        if (v == time72)
        {
            // The picker opens at the current time in 12-hour mode (false for is24HourView), but
            // the text is formatted from hourOfDay in the 0–23 range, so choosing 2:05 PM writes
            // "14:05".
            openingCalendar = Calendar.getInstance();
            hours = openingCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = openingCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog;
            timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay,
                                      int minute) {
                    time72.setText(String.format("%02d:%02d",hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        // Closing time follows the same steps with its own Calendar; the shared hours and minutes
        // fields are overwritten again.
        if (v == time73)
        {
            closingCalendar = Calendar.getInstance();
            hours = closingCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = closingCalendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog;
            timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay,
                                      int minute) {
                    time73.setText(String.format("%02d:%02d",hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }

    }
    /**
     * Resets MoreImg first so the result is stored as the main image even if an extra-image
     * sequence ran before; the crop frame is locked to an 80:53 ratio.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON) //enable image guidelines
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);

    }

    /**
     * Bitmaps over 2,000,000 bytes are halved in width and height and saved at JPEG quality 40;
     * smaller ones keep their size at quality 80. For example a 1000×800 ARGB_8888 bitmap is
     * 3,200,000 bytes, so it is scaled to 500×400 before compression. The argument must be
     * non-null, and Base64.DEFAULT wraps the output into lines.
     */
    public String getStringImage(Bitmap b) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(b.getByteCount()>2000000){
            Bitmap s = Bitmap.createScaledBitmap(b, b.getWidth() / 2, b.getHeight() / 2, true);
            s.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }else
            b.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        byte[] imageBytes = baos.toByteArray();

        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        return encodedImage;
    }

    /**
     * Handles two sources: cropper results, split by MoreImg into the main image or an extra slot,
     * and picker results under request code 100, which launch one crop per returned path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main image: the cropped file is decoded into the bitmap field, which later feeds
                // the "image" parameter and, when no extra images exist, the "moreimage" value.
                if(!MoreImg){
                    Uri resultUri = result.getUri();
                    try {
                        //Getting the cropped Bitmap
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-image button appears only after a main image has loaded, so
                        // extra images are always added on top of one.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a decode failure the view keeps its earlier state, so the submit
                        // check still treats the image as missing if none loaded before.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    // Extra image: encoded at once and stored in the current slot, so moreImages
                    // holds text rather than bitmaps.
                    try {
                        Uri resultUri2 = result.getUri();
                        //Getting the cropped Bitmap
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri2);
                        moreImages[imageIndex] = getStringImage(bm);

                        // With three picked images mi_num is 2: the crops fill slots 0, 1 and 2,
                        // and imageIndex stays at 2 after the third, so any later result
                        // overwrites slot 2.
                        if (imageIndex < mi_num) {
                            imageIndex++;
                        }
                        // Reports the length of the array, which is the picked count, not how many
                        // crops have been stored so far.
                        Toast.makeText(this, moreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                // Cropper failures show the error's text in a toast; a cancelled crop reaches
                // neither branch and leaves its slot untouched.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        }

        // Assumes data is non-null when the picker reports RESULT_OK. The array is rebuilt and
        // imageIndex reset, so any earlier extra images are dropped.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            moreImages = new String[returnValue.size()];
            imageIndex = 0;
            for(int index=0;index<returnValue.size();index++) {
                // Recomputed on each pass but always equals the last index of the returned list.
                mi_num = returnValue.size() - 1;
                String mimg = returnValue.get(index);
                try {
                    File img = new File(mimg);
                    // Set before each crop launch so every result from this batch lands in the
                    // extra-image branch; all crops are started back to back and come back one at
                    // a time later.
                    MoreImg = true;

                    // Extra images use a fixed 40:53 crop frame, unlike the 80:53 frame of the
                    // main image.
                    CropImage.activity(Uri.fromFile(new File(img.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON) //enable image guidelines
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown right after the crops are launched, before any of them returns.
            Toast.makeText(this,(returnValue.size())+" Images are Selected. Now Please Crop Each Image",Toast.LENGTH_LONG).show();

        }

    }
    /**
     * Checks all four text fields without stopping at the first failure, so every empty field
     * shows its error at once. It also has side effects that the send methods depend on: it reads
     * email from the session and rebuilds the three static checkbox strings. Checkboxes are not
     * required; a group with nothing ticked becomes "".
     */
    Boolean validate() {
        boolean valid = true;

        String Time72 = time72.getText().toString();
        String Time73 = time73.getText().toString();
        String Holiday = holiday.getText().toString();
        String Description = description.getText().toString();

        if (Time72.isEmpty()) {
            time72.setError("Enter Time");
            valid = false;
        } else {
            time72.setError(null);
        }
        if (Time73.isEmpty()) {
            time73.setError("Enter Time");
            valid = false;
        } else {
            time73.setError(null);
        }
        if (Holiday.isEmpty()) {
            holiday.setError("Enter holiday");
            valid = false;
        } else {
            holiday.setError(null);
        }
        if (Description.isEmpty()) {
            description.setError("Enter description");
            valid = false;
        } else {
            description.setError(null);
        }

        // The session map must hold an "email" entry, since a null value later makes Hashtable.put
        // throw when the parameters are built.
        SessionManager session = new SessionManager(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();

        email = user.get("email");

        // Each ticked label is followed by " | " except the last box of the group, so ticking
        // boxes 1 and 3 gives "A | C", while boxes 1 and 2 give "A | B | " with a trailing
        // separator.
        String temp2 = "";
        if (availableBox1.isChecked()) {
            temp2 += availableBox1.getText().toString() + " | ";

        }

        if (availableBox2.isChecked()) {

            temp2 += availableBox2.getText().toString() + " | ";

        }

        if (availableBox3.isChecked()) {
            temp2 += availableBox3.getText().toString();

        }

        // Stored in the static field rather than returned, so getParams reads it later through
        // getBouti().
        setBouti(temp2);

        // Clothes labels from ac1–ac16 use the same joining rule; only clothesBox16 adds no
        // separator.
        String temp = "";

        if (clothesBox1.isChecked()) {

            temp += clothesBox1.getText().toString() + " | ";

        }

        if (clothesBox2.isChecked()) {

            temp += clothesBox2.getText().toString() + " | ";

        }

        if (clothesBox3.isChecked()) {

            temp += clothesBox3.getText().toString() + " | ";

        }

        if (clothesBox4.isChecked()) {

            temp += clothesBox4.getText().toString() + " | ";

        }

        if (clothesBox5.isChecked()) {

            temp += clothesBox5.getText().toString() + " | ";

        }

        if (clothesBox6.isChecked()) {

            temp += clothesBox6.getText().toString() + " | ";

        }

        if (clothesBox7.isChecked()) {

            temp += clothesBox7.getText().toString() + " | ";

        }
        if (clothesBox8.isChecked()) {

            temp += clothesBox8.getText().toString() + " | ";

        }
        if (clothesBox9.isChecked()) {

            temp += clothesBox9.getText().toString() + " | ";

        }

        if (clothesBox10.isChecked()) {

            temp += clothesBox10.getText().toString() + " | ";

        }

        if (clothesBox11.isChecked()) {

            temp += clothesBox11.getText().toString() + " | ";

        }

        if (clothesBox12.isChecked()) {

            temp += clothesBox12.getText().toString() + " | ";

        }

        if (clothesBox13.isChecked()) {

            temp += clothesBox13.getText().toString() + " | ";

        }
        if (clothesBox14.isChecked()) {

            temp += clothesBox14.getText().toString() + " | ";

        }
        if (clothesBox15.isChecked()) {

            temp += clothesBox15.getText().toString() + " | ";

        }
        if (clothesBox16.isChecked()) {

            temp += clothesBox16.getText().toString();

        }
        setAc(temp);
        // Accessory labels from acc1–acc9 use the same rule; only accessoryBox9 adds no separator.
        String temp1 = "";

        if (accessoryBox1.isChecked()) {

            temp1 += accessoryBox1.getText().toString() + " | ";

        }

        if (accessoryBox2.isChecked()) {

            temp1 += accessoryBox2.getText().toString() + " | ";

        }

        if (accessoryBox3.isChecked()) {

            temp1 += accessoryBox3.getText().toString() + " | ";

        }

        if (accessoryBox4.isChecked()) {

            temp1 += accessoryBox4.getText().toString() + " | ";

        }

        if (accessoryBox5.isChecked()) {

            temp1 += accessoryBox5.getText().toString() + " | ";

        }

        if (accessoryBox6.isChecked()) {

            temp1 += accessoryBox6.getText().toString() + " | ";

        }

        if (accessoryBox7.isChecked()) {

            temp1 += accessoryBox7.getText().toString() + " | ";

        }

        if (accessoryBox8.isChecked()) {

            temp1 += accessoryBox8.getText().toString() + " | ";

        }
        if (accessoryBox9.isChecked()) {

            temp1 += accessoryBox9.getText().toString();

        }
        setAcc(temp1);

        // Boxed as Boolean, but it is never null: true only when all four text fields are
        // non-empty.
        return valid;
    }

    /**
     * Posts a new listing to the endpoint for category "6", method "3", combining form fields with
     * the AppData values stored earlier. It must run after validate(), which fills email and the
     * checkbox strings, and after a main image has loaded, because getParams encodes bitmap.
     */
    public void Boutique () {
        // A new dialog replaces any earlier one in the field; the callbacks dismiss whichever
        // dialog the field holds when they run.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6", "3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Disimissing the progress dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // Success is any response body that contains "success" somewhere; any other body
                // is treated as a failure and its text is shown to the user.
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostBoutiqueActivity.this);
                    dialogBuilder.setView(layout);
                    dialogBuilder.setIcon(R.mipmap.ic_launcher);

                    TextView tx = (TextView) layout.findViewById(R.id.msg);
                    // The thank-you text joins three string resources with the end date from
                    // AppData, which can be empty when no paid post-end date was stored.
                    tx.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));


                    dialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Closes this activity and then MainForm.fa2, which must be non-null
                            // when the user taps Okay.
                            finish();
                            MainForm.fa2.finish();

                        }
                    });

                    dialogBuilder.show();

                } else {
                    // A reply without "success" is shown word for word in the custom toast.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView tx = (TextView) layout.findViewById(R.id.text);
                    tx.setText(response);
                    Toast toast = new Toast(PostBoutiqueActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();

                }
            }
        }, new Response.ErrorListener() {
            // Network errors and timeouts, including the single 30-second attempt running out, end
            // here with a fixed message plus R.string.errorvolley.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Disimissing the progress dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView tx = (TextView) layout.findViewById(R.id.text);
                tx.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostBoutiqueActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so the view text, the
                // static strings and the AppData values are read at send time, not when Boutique()
                // was called. The bitmap is encoded once here and a second time for moreImage
                // below.
                String Image = getStringImage(bitmap);

                String title = AppData.getposttitle().replace("'", "\'");
                String owner = AppData.getpostowner().replace("'", "\'");
                String available = getBouti();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holidays = holiday.getText().toString().replace("'", "\'");
                String desc = description.getText().toString().replace("'", "\'");
                String address = AppData.getpostAddress().replace("'", "\'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                String moreImage;
                // With no extra images loaded, the main image is sent again as the only entry,
                // encoded afresh on each send. The entries are wrapped in brackets and separated
                // with ", ", so two encoded images A and B become "[A, B]"; slots no crop filled
                // are left out.
                moreImage = BasePostActivity.moreImages(moreImages, getStringImage(bitmap));

                // Hashtable throws NullPointerException on a null value, so every AppData getter,
                // email and the checkbox strings must return non-null values or the request fails
                // while its body is being built.
                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("cloths", getAc());
                params.put("acc", getAcc());
                params.put("image", Image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", desc);
                params.put("holidays", holidays);
                params.put("address", address);
                params.put("contno", contno);
                params.put("location", location);
                // Type "0" is the free path: a fixed amount of "1.0" and empty dates and payment
                // id. Any other type sends the amount, dates and payment id held in AppData.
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
                // Appending the char ',' to "6" produces the string "6,".
                params.put("catnum", "6" + ',');
                params.put("moreimage", moreImage);

                return params;
            }
        };


        // A new queue is built for each send and stopped once its request has finished. This local
        // variable shadows the requestQueue field created in onCreate.
        RequestQueue requestQueue = null;
        // On API 19 and below, Play services is asked to update the security provider first; if
        // that throws, the dialog is dismissed and the method returns without sending anything.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // v19 codes
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                // The stack is built on TLSSocketFactory; if its construction throws either
                // exception, a default HurlStack is used instead, so the request is still sent.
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        // 30,000 ms timeout and zero retries, so each request gets exactly one attempt and never a
        // duplicate post.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(request);
    }

    /**
     * Sends an edit of an existing post to category "6", method "5". It builds the same form
     * fields as Boutique() plus "id" from AppData.getpostid(), but sends no catnum or moreimage.
     * Like Boutique(), it needs validate() and a loaded bitmap first.
     */
    public void Boutiquerenewedit () {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6","5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Disimissing the progress dialog
                if (progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog=null;
                // Same success rule as Boutique(): any body containing "success"; the dialog also
                // closes MainForm.fa2.
                if(response.contains("success")){
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostBoutiqueActivity.this);
                    dialogBuilder.setView(layout);
                    dialogBuilder.setIcon(R.mipmap.ic_launcher);

                    TextView tx = (TextView) layout.findViewById(R.id.msg);
                    tx.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));


                    dialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();

                        }
                    });

                    dialogBuilder.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView tx = (TextView) layout.findViewById(R.id.text);
                    tx.setText(response);
                    Toast toast = new Toast(PostBoutiqueActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Disimissing the progress dialog
                if (progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog=null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView tx = (TextView) layout.findViewById(R.id.text);
                tx.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostBoutiqueActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();


            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Encodes only the main bitmap; extra images in moreImages are not part of this
                // request.
                String Image = getStringImage(bitmap);

                String title = AppData.getposttitle().replace("'", "\'");
                String owner = AppData.getpostowner().replace("'", "\'");
                String available = getBouti().replace("'", "\'");
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holidays = holiday.getText().toString().replace("'", "\'");
                String desc = description.getText().toString().replace("'", "\'");
                String address = AppData.getpostAddress().replace("'", "\'");
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();

                Map<String, String> params = new Hashtable<>();

                params.put("sha",AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                // The post id tells the endpoint which existing listing to change;
                // AppData.getpostid() must be non-null for the same Hashtable reason.
                params.put("id", AppData.getpostid());
                params.put("title",title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("cloths", getAc());
                params.put("acc",getAcc());
                params.put("image",Image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description",desc);
                params.put("holidays",holidays);
                params.put("address", address);
                params.put("contno", contno);
                params.put("location",location);
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");

                }
                else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());

                }
                params.put("flag","1");
                return params;
            }
        };


        // Same queue setup as Boutique(): a local queue, a TLS-aware stack on API 19 and below,
        // and an early return with the dialog dismissed if the provider update fails.
        RequestQueue requestQueue = null;
        if(android.os.Build.VERSION.SDK_INT <= 19){
            // v19 codes
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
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
            requestQueue = Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }
        else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // One 30-second attempt, matching the other send methods.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(request);

    }

    /**
     * Renews an existing post through category "6", method "4", sending only the hash, post id,
     * payment fields and flag "1". It reads no form views, which is why onCreate can call it
     * before the form is bound.
     */
    public void Boutiquerenew () {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6","4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Disimissing the progress dialog
                if (progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog=null;
                // A body containing "success" opens the thank-you dialog; unlike Boutique(), Okay
                // closes only this activity and leaves MainForm.fa2 open.
                if(response.contains("success")){
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostBoutiqueActivity.this);
                    dialogBuilder.setView(layout);
                    dialogBuilder.setIcon(R.mipmap.ic_launcher);

                    TextView tx = (TextView) layout.findViewById(R.id.msg);
                    // Same message as the other success dialogs, with the end date read from
                    // AppData when the reply arrives.
                    tx.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));


                    dialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();

                        }
                    });

                    dialogBuilder.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView tx = (TextView) layout.findViewById(R.id.text);
                    tx.setText(response);
                    Toast toast = new Toast(PostBoutiqueActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Disimissing the progress dialog
                if (progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog=null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView tx = (TextView) layout.findViewById(R.id.text);
                tx.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostBoutiqueActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();


            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Only five keys besides the payment fields, so none of the form values or images
                // travel with a renewal.
                Map<String, String> params = new Hashtable<>();

                params.put("sha",AppData.getsha());
                params.put("id", AppData.getpostid());
                // The free or paid choice follows the same category type test as the other
                // requests, so getcattype() must return non-null here as well.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");

                }
                else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());

                }
                params.put("flag","1");
                return params;
            }
        };


        // Same queue setup and early return on provider failure as the other send methods.
        RequestQueue requestQueue = null;
        if(android.os.Build.VERSION.SDK_INT <= 19){
            // v19 codes
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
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
            requestQueue = Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }
        else{
            requestQueue = Volley.newRequestQueue(this);
        }
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(request);

    }

    /**
     * Deactivates a post through category "6", method "6", sending only the hash, the post id and
     * flag "2"; onCreate calls it for the "deactive" extra before the form is bound.
     */
    public void Boutiqueda () {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        // The dialog reads "Processing..." instead of "Uploading..." because no form data or
        // images are sent.
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6","6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Disimissing the progress dialog
                if (progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog=null;
                // A body containing "success" shows the alertboxda layout with no text set from
                // code; Okay closes only this activity.
                if(response.contains("success")){
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxda,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostBoutiqueActivity.this);
                    dialogBuilder.setView(layout);
                    dialogBuilder.setIcon(R.mipmap.ic_launcher);

                    dialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();

                        }
                    });

                    dialogBuilder.show();

                } else {
                    // Any other body is shown word for word in the custom toast, and the activity
                    // stays open.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView tx = (TextView) layout.findViewById(R.id.text);
                    tx.setText(response);
                    Toast toast = new Toast(PostBoutiqueActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Disimissing the progress dialog
                if (progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog=null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView tx = (TextView) layout.findViewById(R.id.text);
                tx.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostBoutiqueActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();


            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // With no payment fields and no form fields, this request depends only on
                // AppData.getsha() and AppData.getpostid() returning non-null values.
                Map<String, String> params = new Hashtable<>();

                params.put("sha",AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag","2");
                return params;
            }
        };


        // Same queue setup as the other send methods, including the early return with the dialog
        // dismissed when the provider update fails on API 19 and below.
        RequestQueue requestQueue = null;
        if(android.os.Build.VERSION.SDK_INT <= 19){
            // v19 codes
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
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
            requestQueue = Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }
        else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // One 30-second attempt with no retries, so a slow reply lands in the error listener
        // instead of producing a repeated deactivate request.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(request);

    }
}
