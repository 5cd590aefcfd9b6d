/*
 * Collects a post form for category "42" (checkboxes, two times, a description and cropped images)
 * and sends it as a Volley POST; it can also send renew, edit or deactivate requests for an
 * existing post. On Submit, validate() builds the category and service strings, checks the fields
 * and loads the user's email. If the main image is shown, caterars() posts directly when the
 * category type is "0"; otherwise the flow moves on to PaymentActivity. A main image comes from
 * one CropImage crop, and extra images come from a Pix selection in which each file is cropped and
 * stored Base64 in btmp. State is shared through static fields (avail1, avail2, postCaterars),
 * AppData and MainActivity. Each request method makes a fresh progressDialog and reuses one lazily
 * created requestQueue.
 */
package com.obdetec.terminator.gsmart.fragments;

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
 * Also serves as the click listener for the two time fields. Submit and the image buttons use
 * their own anonymous listeners.
 */
public class PostCaterarsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created by whichever request method runs first, reused by every later request, and stopped
     * and set to null in onDestroy.
     */
    private RequestQueue requestQueue;
    private Calendar startCalendar;
    /**
     * time18 and time19 hold the text chosen in the time pickers and are sent as time1 and time2.
     * Validation needs both to be non-empty.
     */
    private TextView time18 , time19;
    /**
     * Seed values for whichever time picker opens next. Each click overwrites them with the
     * current hour and minute.
     */
    private int hours,minutes;
    /**
     * Holds the most recently created instance for getPostCaterars, until it is destroyed.
     */
    static PostCaterarsActivity postCaterars;
    public String email;
    private ImageView imageView;
    private CheckBox cate_c1,cate_c2,cate_c3,cate_c4,cate_c5,cate_c6,cate_c7,cate_c8,cate_c9,cate_c10,
            cate_c11,cate_c12,cate_c13,cate_c14,cate_s1,cate_s2,cate_s3,cate_s4;
    private EditText desc;
    /**
     * Static, so every instance shares it. validate() rebuilds it on each call, and getParams
     * reads it back through getavail1().
     */
    private static String avail1 ;
    /**
     * Static and shared like avail1. validate() rebuilds it and getParams sends it as "services".
     */
    private static String avail2 ;
    private Button Submit,buttonChoose,buttonChoose2,buttonMap;
    /**
     * Main image. It is set only after a crop succeeds while MoreImg is false, and getParams
     * Base64-encodes it for "image" and as the fallback for "moreimage".
     */
    private Bitmap bitmap;
    private int  PICK_IMAGE_REQUEST = 1;
    private Calendar endCalendar;
    /**
     * One Base64 string per image returned by Pix, filled slot by slot as each crop result
     * arrives. It stays null until a Pix result has been handled.
     */
    public String[] btmp;
    /**
     * Tells onActivityResult whether an incoming crop result is the main image (false) or one of
     * the extra Pix images (true).
     */
    private boolean MoreImg = false;
    /**
     * Last valid index of btmp, equal to the Pix result count minus one.
     */
    private int mi_num;
    /**
     * Slot in btmp that receives the next extra-image crop result. It is reset to 0 whenever a new
     * Pix selection arrives.
     */
    private int mi_no = 0;

    /**
     * Static accessors for the shared strings. A set writes the one value that all instances see.
     */
    public static String getavail1() {
        return avail1;
    }

    public static void setavail1(String availa) {
        avail1 = availa;
    }

    public static String getavail2() {
        return avail2;
    }

    public static void setavail2(String availa) {
        avail2 = availa;
    }

    /**
     * Holds at most one dialog at a time. Request methods create it, and response callbacks, early
     * exits and onPause dismiss it and set it to null, so later callbacks skip it through the null
     * check.
     */
    ProgressDialog progressDialog;

    @Override
    public  void  onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcaterars);


        // An intent extra "renew" chooses a request to send at once: "renew" sends caterarsrenew()
        // and "deactive" sends caterarsda(). Any other value, or no extras at all, just shows the
        // form.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            String value = extras.getString("renew");
            if(value != null){
                if(value.equals("renew")){
                    // This runs before the views are looked up. That order works because the renew
                    // and deactivate params read only AppData and MainActivity, not the form
                    // views.
                    caterarsrenew();
                }
                else if (value.equals("deactive")){
                    caterarsda();
                }

            }
        }
        imageView = (ImageView) findViewById(R.id.caterarsimageView4);
        Submit =(Button) findViewById(R.id.caterarsSubmit);


        time18 = (TextView) findViewById(R.id.cmtime28);
        time19 = (TextView) findViewById(R.id.cetime29);


        time18.setOnClickListener(this);
        time19.setOnClickListener(this);
        
        cate_c1 = (CheckBox) findViewById(R.id.cate_c1);
        cate_c2 = (CheckBox) findViewById(R.id.cate_c2);
        // The soft input mode set on this line pans the window instead of resizing it when the
        // keyboard opens.
        cate_c3 = (CheckBox) findViewById(R.id.cate_c3);getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        cate_c4 = (CheckBox) findViewById(R.id.cate_c4);
        cate_c5 = (CheckBox) findViewById(R.id.cate_c5);
        cate_c6 = (CheckBox) findViewById(R.id.cate_c6);
        cate_c7 = (CheckBox) findViewById(R.id.cate_c7);
        cate_c8 = (CheckBox) findViewById(R.id.cate_c8);
        cate_c9 = (CheckBox) findViewById(R.id.cate_c9);
        cate_c10 = (CheckBox) findViewById(R.id.cate_c10);
        cate_c11 = (CheckBox) findViewById(R.id.cate_c11);
        cate_c12 = (CheckBox) findViewById(R.id.cate_c12);
        cate_c13 = (CheckBox) findViewById(R.id.cate_c13);
        cate_c14 = (CheckBox) findViewById(R.id.cate_c14);

        cate_s1 = (CheckBox) findViewById(R.id.cate_s1);
        cate_s2 = (CheckBox) findViewById(R.id.cate_s2);
        cate_s3 = (CheckBox) findViewById(R.id.cate_s3);
        cate_s4 = (CheckBox) findViewById(R.id.cate_s4);
        desc = (EditText) findViewById(R.id.caterarsDiscription);




        // Replaces any earlier instance in the static field. onDestroy clears the field only if it
        // still points at this instance.
        postCaterars = this;

        buttonChoose2 = (Button)findViewById(R.id.caterarsImageupload2);
        // This button is hidden until a main image has been cropped, because onActivityResult
        // makes it visible at that point.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 is the value onActivityResult checks for Pix results, and the
                // permission callback restarts the same call.
                Pix.start(PostCaterarsActivity.this, 100, 5);
            }
        });

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                // Nothing is validated or sent without a network connection; a custom toast
                // explains why instead.
                boolean net = ApiEndpoints.isNetworkStatusAvialable(PostCaterarsActivity.this);
                if(net) {
                    // validate() must run first because it sets email, avail1, avail2 and the
                    // stored description that the request and payment flow rely on.
                    if (validate()){
                        // The image view becomes visible only after a main crop succeeds, so
                        // visibility here means bitmap has been loaded.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Type "0" posts straight away with amount "1.0". Any other type
                            // records the payment category, for example "type2" for type "2", and
                            // opens PaymentActivity instead of posting.
                            if (MainActivity.getcattype().equals("0")){
                                caterars();
                            } else{
                                MainActivity.setpaycat("Caterars");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent tutar = new Intent(PostCaterarsActivity.this, PaymentActivity.class);
                                startActivity(tutar);
                            }
                }
                else{

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.chimg);
                Toast toast = new Toast(PostCaterarsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                // With no main image yet, the toast explains what is needed and the cropper opens
                // right away.
                showFileChooser();
                }
            }
            }

                else {
                    // Shown when the network check fails; the form stays as it is.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostCaterarsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }

        });

        buttonChoose = (Button) findViewById(R.id.caterarsImageupload);
        imageView = (ImageView) findViewById(R.id.caterarsimageView4);
        // Always starts a fresh main-image crop, which replaces the current bitmap once it
        // succeeds.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });



        // Called with "42", the code that every ApiEndpoints.getMethod call and the catnum
        // parameter in this class also use.
        MainActivity.fa.getCatType("42");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Permission request made by the Pix image picker
            case 9921: {
                // Granted means the picker is started again with the same arguments, so the user
                // does not have to tap twice. A denial only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }



    /**
     * Returns null before the first onCreate and after the last instance is destroyed.
     */
    public static PostCaterarsActivity getPostCaterars() {
        return postCaterars;
    }



    private void showFileChooser() {
        // Clearing MoreImg makes the next crop result replace the main image rather than fill a
        // btmp slot.
        MoreImg = false;
        // Passing null lets the cropper pick the image source itself. The aspect ratio is locked
        // at 80:53 for the main image.
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80,53).setFixAspectRatio(true).start(this);
    }

    /**
     * Returns the bitmap as JPEG bytes encoded in Base64. Base64.DEFAULT breaks the text into
     * lines, so the string contains newlines.
     */
    public String getStringImage(Bitmap bmp){

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Large bitmaps are halved in width and height and saved at quality 40; others are saved
        // at 80. Example: 1000x800 at 4 bytes per pixel is 3,200,000 bytes, over the limit, so it
        // is saved as 500x400 at quality 40.
        if(bmp.getByteCount() > 2000000){
            Bitmap b = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            b.compress(Bitmap.CompressFormat.JPEG,40, outputStream);
        }
        else{
            bmp.compress(Bitmap.CompressFormat.JPEG,80, outputStream);
        }
        byte[] byteArray = outputStream.toByteArray();

        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encodedImage;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // Both the main crop and every extra-image crop return under this request code. MoreImg
        // tells them apart.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main image path. A load failure keeps the previous bitmap and visibility and
                // shows a toast.
                if(!MoreImg) {
                    try {
                        //Getting the cropped Bitmap
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Showing the second button here means extra images can only be picked
                        // after a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else{
                    try {
                        //Getting the cropped Bitmap
                        Bitmap nb = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        // Each crop result fills the next slot in arrival order. The index moves
                        // forward only while it is below mi_num, so a fourth result for three
                        // slots overwrites slot 2.
                        btmp[mi_no] = getStringImage(nb);
                        if(mi_no < mi_num) {
                            mi_no++;
                        }
                        // The count shown is the number of slots in btmp, not the number filled so
                        // far.
                        Toast.makeText(PostCaterarsActivity.this, btmp.length + " Images are Selected",Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A failed crop leaves the bitmap and btmp unchanged.
                Toast.makeText(PostCaterarsActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else {
            // Pix result: each returned path is sent to its own crop, and the crop results come
            // back through the branch above.
            if (resultCode == RESULT_OK && requestCode == 100) {

                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                // A new selection discards earlier extra images and restarts filling at slot 0.
                // Example: 3 paths give slots 0 to 2 and mi_num 2.
                btmp = new String[returnValue.size()] ;
                mi_no = 0;
                for(int i=0; i<returnValue.size();i++){

                    mi_num = returnValue.size() - 1;


                    String objectValue = returnValue.get(i);

                    try {
                        File f = new File(objectValue);
                        MoreImg = true;
                        // Every crop is launched in this loop, one after another, with a 40:53
                        // ratio. MoreImg is set so that all the results go into btmp.
                        CropImage.activity(Uri.fromFile(new File(f.toString()))).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53).setFixAspectRatio(true).start(this);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }
                Toast.makeText(PostCaterarsActivity.this, returnValue.size()+" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The picker opens at the current time in 12-hour mode, but the chosen value is written in
        // 24-hour form.
        if(v == time18){
            // Process to get Current Time
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        // Example: picking 2:05 PM gives hourOfDay 14 and minute 5, so the text
                        // becomes "14:05".
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Display Selected time in textbox
                            time18.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }

        // Same as the start-time picker, but it fills time19.
        if(v == time19){

            // Process to get Current Time
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog3 = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Display Selected time in textbox
                            time19.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog3.show();
        }




    }


    /**
     * Rebuilds avail1 and avail2 from the checkboxes and checks the times and the description.
     * Every check runs, so every invalid field shows its error at once. It also stores the
     * description in AppData and loads email from the session on every call, even when it returns
     * false.
     */
    boolean validate(){
        avail1 = "";
        // Checked labels are joined with " | ". Example: c1 "Veg" and c14 "Snacks" give "Veg |
        // Snacks". Only c1 checked gives "Veg | " with the separator at the end, because c14 is
        // the only label added without one.
        if(cate_c1.isChecked())avail1+= cate_c1.getText().toString()+" | ";if(cate_c2.isChecked())avail1+= cate_c2.getText().toString()+" | ";
        if(cate_c3.isChecked())avail1+= cate_c3.getText().toString()+" | ";if(cate_c4.isChecked())avail1+= cate_c4.getText().toString()+" | ";
        if(cate_c5.isChecked())avail1+= cate_c5.getText().toString()+" | ";if(cate_c6.isChecked())avail1+= cate_c6.getText().toString()+" | ";
        if(cate_c7.isChecked())avail1+= cate_c7.getText().toString()+" | ";if(cate_c8.isChecked())avail1+= cate_c8.getText().toString()+" | ";
        if(cate_c9.isChecked())avail1+= cate_c9.getText().toString()+" | ";if(cate_c10.isChecked())avail1+= cate_c10.getText().toString()+" | ";
        if(cate_c11.isChecked())avail1+= cate_c11.getText().toString()+" | ";if(cate_c12.isChecked())avail1+= cate_c12.getText().toString()+" | ";
        if(cate_c13.isChecked())avail1+= cate_c13.getText().toString()+" | ";if(cate_c14.isChecked())avail1+= cate_c14.getText().toString();

        boolean valid = true;
        // At least one c checkbox must be checked; otherwise avail1 stays empty and a toast asks
        // for a choice.
        if (avail1.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please choose any option", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        else{
            setavail1(avail1);
        }
        // avail2 starts as a single space, so it is never empty and needs no check. With no s box
        // checked it is sent as " ".
        avail2 = " ";
        if(cate_s1.isChecked())avail2+= cate_s1.getText().toString()+" | ";if(cate_s2.isChecked())avail2+= cate_s2.getText().toString()+" | ";
        if(cate_s3.isChecked())avail2+= cate_s3.getText().toString()+" | ";if(cate_s4.isChecked())avail2+= cate_s4.getText().toString();




        // Both times start empty and are filled only by the pickers, so an empty text means no
        // time has been chosen.
        String subject4 = time18.getText().toString();
        if (subject4.isEmpty()) {
            time18.setError("Please select time");
            valid = false;
        } else {
            time18.setError(null);
        }


        String subject5 = time19.getText().toString();
        if (subject5.isEmpty()) {
            time19.setError("Please select time");
            valid = false;
        } else {
            time19.setError(null);
        }

        // The description is stored in AppData only when it is non-empty.
        String subjecty = desc.getText().toString();
        if (subjecty.isEmpty()) {
            desc.setError("Please select time");
            valid = false;
        } else {
            desc.setError(null);
            AppData.setpostDescription(desc.getText().toString());
        }
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> create = session.getUserDetails();
        // email comes from the stored session and is sent with the post and edit requests.
        email = create.get("email");

        return valid;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        progressDialog = null;


    }

    /**
     * Sends a new post under ApiEndpoints method "3". It needs validate() to have passed and
     * bitmap to be loaded, since getParams reads both. On success a dialog closes this screen and
     * another activity; any other reply is shown as text.
     */
    public void caterars(){

        // Shown before the request is built, so every early return below has to dismiss it.
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");

        progressDialog.show();

         StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("42","3"), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;

               // Any reply that contains "success" anywhere counts as success. Every other reply
               // is shown verbatim in a toast.
               if(result.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostCaterarsActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);


                    TextView msg = (TextView) layout.findViewById(R.id.msg);
                    // The thank-you text includes the end date stored in AppData, which stays
                    // empty in type "0" flows unless set elsewhere.
                    msg.setText(getText(R.string.thnknote31) + " " +AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " "  + getText(R.string.thnknote33));

                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            // Closes this activity and also calls finish on MainForm.fa2.
                            MainForm.fa2.finish();
                        }
                    });
                    builder.show();

                }
                    else{

                   LayoutInflater inflater = getLayoutInflater();
                   View layout = inflater.inflate(R.layout.custom_toast,
                           (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                   TextView text = (TextView) layout.findViewById(R.id.text);
                   text.setText(result);
                   Toast toast = new Toast(PostCaterarsActivity.this);
                   toast.setDuration(Toast.LENGTH_LONG);
                   toast.setView(layout);
                   toast.show();
                   toast.show();
               }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors end the request with a generic toast; the form keeps
                // its content, so Submit can be tried again.
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostCaterarsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // bitmap must be non-null here; Submit only reaches caterars() after the main
                // image is visible.
                String image = getStringImage(bitmap);

                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String loc = AppData.getpostlocation();
                String address = AppData.getpostAddress();
                String contact = AppData.getpostContno();
                String moreimg;
                // The Base64 strings are joined as "[a, b]" with ", " between them. A slot never
                // filled by a crop result is left out. With no extra images loaded, the main image
                // is sent as the only entry of moreimage.
                moreimg = BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                // Preparing post params
                Map<String, String> params = new Hashtable<String, String>();

                // Hashtable rejects null keys and values, so every AppData getter and email must
                // return a non-null value or building the params throws.
                params.put("sha", AppData.getsha());
                params.put("email", email);
                title = title.replace("'", "'");
                params.put("title", title);
                owner = owner.replace("'", "'");
                params.put("owner", owner);
                params.put("area", area);
                params.put("location", loc);
                address = address.replace("'", "'");
                params.put("address", address);
                params.put("contactno", contact);
                params.put("category", getavail1());
                params.put("services", getavail2());
                params.put("image", image);
                params.put("time1", time18.getText().toString());
                params.put("time2", time19.getText().toString());
                String description = desc.getText().toString();
                description = description.replace("'", "'");
                params.put("desc", description);
                // Type "0" sends a fixed amount "1.0" with empty dates and pay id. Other types
                // send the payment values recorded in AppData.
                if (MainActivity.getcattype().equals("0")){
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
                // The category code is sent with a trailing comma, as "42,".
                params.put("catnum" , "42,");
                params.put("moreimage", moreimg);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }

        };

        // On API 19 and below the security provider is updated first. If that update fails, the
        // request is dropped before it is queued.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Shows the Play services error notification, closes the dialog and returns
                // without sending anything.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            }
            HurlStack stack = null;
            try {
                // The HurlStack uses TLSSocketFactory. If that factory cannot be created, the log
                // notes it and a default HurlStack is used instead.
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


            // The queue, with this stack, is built only if none exists yet; later calls reuse it
            // whatever stack it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // A 30-second timeout with zero retries means a timed-out POST is not sent again by
        // Volley, so the server receives at most one attempt.
        strReq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(strReq);


    }

    /**
     * Sends the edited form for the existing post AppData.getpostid() under method "5". It carries
     * the same fields as caterars() except catnum and moreimage, so it also needs validate() and a
     * loaded bitmap first.
     */
    public void caterarsrenewedit(){

        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");

        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("42","5"), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;

                if(result.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostCaterarsActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);


                    TextView msg = (TextView) layout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " +AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " "  + getText(R.string.thnknote33));

                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();
                        }
                    });
                    builder.show();

                }
                else{

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(result);
                    Toast toast = new Toast(PostCaterarsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostCaterarsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();

            }
        }) {

            // Like the new-post params, but with "id" added and no extra images. Values are read
            // when Volley builds the body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String image = getStringImage(bitmap);

                // Preparing post params
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String loc = AppData.getpostlocation();
                String address = AppData.getpostAddress();
                String contact = AppData.getpostContno();

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // Identifies which existing post the server updates.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                title = title.replace("'", "'");
                params.put("title", title);
                owner = owner.replace("'", "'");
                params.put("owner", owner);
                params.put("area", area);
                params.put("location", loc);
                address = address.replace("'", "'");
                params.put("address", address);
                params.put("contactno", contact);
                params.put("category", getavail1());
                params.put("services", getavail2());
                params.put("image", image);
                params.put("time1", time18.getText().toString());
                params.put("time2", time19.getText().toString());
                String description = desc.getText().toString();
                description = description.replace("'", "'");
                params.put("desc", description);
                if (MainActivity.getcattype().equals("0")){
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

        // Same provider and stack setup as in caterars(); a provider failure drops the request
        // after closing the dialog.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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


            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // Same single-attempt, 30-second policy as the new-post request.
        strReq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(strReq);


    }

    /**
     * Renews the existing post under method "4", sending only the post id and payment fields with
     * flag "1". onCreate can call it before any view is bound, since nothing here reads the form.
     */
    public void caterarsrenew(){

        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");

        progressDialog.show();

         StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("42","4"), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;

               if(result.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostCaterarsActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);


                    TextView msg = (TextView) layout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " +AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " "  + getText(R.string.thnknote33));

                    // Unlike the post and edit flows, this one closes only this activity.
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.show();

                }
                    else{

                   LayoutInflater inflater = getLayoutInflater();
                   View layout = inflater.inflate(R.layout.custom_toast,
                           (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                   TextView text = (TextView) layout.findViewById(R.id.text);
                   text.setText(result);
                   Toast toast = new Toast(PostCaterarsActivity.this);
                   toast.setDuration(Toast.LENGTH_LONG);
                   toast.setView(layout);
                   toast.show();
                   toast.show();
               }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostCaterarsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Preparing post params
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                if (MainActivity.getcattype().equals("0")){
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

        // Same provider and stack setup as in the other request methods.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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


            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        strReq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(strReq);


    }

    /**
     * Deactivates the existing post under method "6", sending just the id with flag "2". onCreate
     * calls it when the "renew" extra equals "deactive".
     */
    public void caterarsda(){

        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");

        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("42","6"), new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;

                if(result.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay,
                            (ViewGroup) findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder(PostCaterarsActivity.this);
                    builder.setView(layout);
                    builder.setIcon(R.mipmap.ic_launcher);
                    // The success dialog has no message text set here. Okay only closes this
                    // activity.
                    builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.show();

                }
                else{

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(result);
                    Toast toast = new Toast(PostCaterarsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostCaterarsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Preparing post params
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Flag "2" is sent only here; every other request sends "1".
                params.put("flag", "2");
                return params;
            }

        };

        // Same provider and stack setup; if the provider update fails, the request is never
        // queued.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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


            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);

        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        strReq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(strReq);


    }

    /**
     * Stops the shared queue so pending requests do not outlive the activity. The static reference
     * is cleared only if a newer instance has not replaced it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // If another instance has already taken the field, it is left as it is.
        if (postCaterars == this) {
            postCaterars = null;
        }
    }
}
