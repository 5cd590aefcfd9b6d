/*
 * Android screen for posting an electronics listing. It collects the checked product categories
 * and services, two picked times, a description, holidays, one cropped main image and optional
 * cropped extra images, then sends them with values already held in AppData as a form POST through
 * Volley. Submit runs the network check, validate and the main-image check in that order, then
 * either posts at once or opens PaymentActivity. Started with the "renew" or "deactive" extra, it
 * instead fires a renew or deactivate request from onCreate. Image results flow through
 * onActivityResult, where MoreImg decides whether a crop becomes the main bitmap or fills the next
 * btmp slot. The four request methods share the progressDialog field, which their handlers and
 * onPause dismiss and clear.
 */
package com.obdetec.terminator.gsmart.listing;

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

/**
 * The class is itself the click listener only for the two time fields; submit and both image
 * buttons get their own anonymous listeners in onCreate.
 */
public class PostElectronicsActivity extends AppCompatActivity implements View.OnClickListener {
    private Button buttonChoose;
    private Button buttonChoose2;
    private Button elsubmit;
    private Button buttonMap;
    private ImageView imageView;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Each of the four request methods assigns a new dialog here, and the response handler, error
     * handler or onPause dismisses it and sets the field to null, which is why the handlers check
     * for null before dismissing.
     */
    ProgressDialog progressDialog;
    /**
     * Main image as loaded from the crop result. It is set only when MoreImg is false and loading
     * succeeds, at the same moment imageView becomes visible, and is encoded again by getParams in
     * electronics and electronicsrenewedit.
     */
    private Bitmap bitmap;

    /**
     * Static. It is filled from the session's "email" entry on each validate call and sent as the
     * "email" parameter, and it stays null until validate has run.
     */
    private static String email;
    /**
     * Holds the first picked time as "HH:mm"; validate requires it non-empty and getParams sends
     * its text as "time1".
     */
    private TextView time43;
    /**
     * Second picked time, checked the same way and sent as "time2".
     */
    private TextView time44;
    /**
     * The description is sent straight from its field, while holidays is sent through AppData
     * after validate copied it there.
     */
    private EditText desc,holidays;
    /**
     * Base64 strings of the cropped extra images. The array is static, so it survives re-creation
     * of the same form; a freshly started form clears it.
     */
    private static String[] btmp;
    /**
     * Index of the last extra-image slot, that is the pick count minus one; with three picked
     * images it is 2.
     */
    private int mi_num;
    /**
     * Routes the next crop result. False sends it to the main image and true stores it as an extra
     * image. showFileChooser clears it and the multi-image picker result sets it, so picking a new
     * main image after extras switches back.
     */
    private boolean MoreImg = false;
    /**
     * Next btmp slot to fill. It restarts at 0 for every picker result and stops advancing at
     * mi_num. With three images, crops land in slots 0, 1 and 2, and any further crop result
     * before a new pick overwrites slot 2.
     */
    private int mi_no = 0;

    /**
     * Read only to seed the first time picker with the current time; c3 does the same for the
     * second field.
     */
    private Calendar c1;
    private Calendar c3;

    /**
     * Initial hour and minute for whichever picker opens next, overwritten on each click.
     */
    private int hours,minutes;
    /**
     * Holds the most recently created instance for static access. It is set in onCreate and
     * cleared when that instance is destroyed.
     */
    static  PostElectronicsActivity postElectornics;

    /**
     * el1 to el22 supply the category labels joined into avail1 in this order, and s_ch1 and s_ch2
     * the service labels for avail2; each label is the checkbox's own text.
     */
    private CheckBox el1, el2, el3, el4,el5, el6, el7, el8, el9, el10, el11, el12, el13, el14, el15, el16,el17,el18,el19,el20,el21,el22,s_ch1,s_ch2,s_ch3;
    /**
     * Static, so the strings last built stay readable through the getters after validate returns;
     * getParams reads them back as "category" and "services".
     */
    private static String avail1, avail2;

    public static String getAvail1() {
        return avail1;
    }

    /**
     * validate calls this with the value it has just written to the same static field, so the call
     * leaves it unchanged.
     */
    public static void setAvail1(String avail1) {
        PostElectronicsActivity.avail1 = avail1;
    }

    public static String getAvail2() {
        return avail2;
    }

    public static void setAvail2(String avail2) {
        PostElectronicsActivity.avail2 = avail2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set first so the lookups below find their views. The renew and deactivate
        // requests fired next read no views, so they can start before those lookups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postelectornic);
        // A null state bundle means a fresh launch rather than a re-creation, so extra images left
        // by an earlier form are dropped before they could be sent again as "moreimage".
        if (savedInstanceState == null) {
            btmp = null;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only the exact strings "renew" and "deactive" act; any other value, a missing extra
            // or no extras at all leave the form ready for a new post. Both requests start here,
            // before the user fills anything in, and their success dialogs close the activity.
            String flag = bundle.getString("renew");
            if (flag!=null && flag.equals("renew")) {
                electronicsrenew();
            } else if (flag!=null && flag.equals("deactive")) {
                electronicsda();
            }
        }

        // Both time fields open a TimePickerDialog through this class's onClick.
        time43 = findViewById(R.id.cmtime58);
        time44 = findViewById(R.id.cetime59);

        time43.setOnClickListener(this);
        time44.setOnClickListener(this);


        el1=(CheckBox)findViewById(R.id.refrigerator);
        el2=(CheckBox)findViewById(R.id.tv);
        el3=(CheckBox)findViewById(R.id.washingM);
        el4=(CheckBox)findViewById(R.id.waterpurifire);
        el5=(CheckBox)findViewById(R.id.gharghanti);
        el6=(CheckBox)findViewById(R.id.mobile);
        el7=(CheckBox)findViewById(R.id.mobileAcc);
        el8=(CheckBox)findViewById(R.id.hometheatre);
        el9=(CheckBox)findViewById(R.id.dvd);
        el10=(CheckBox)findViewById(R.id.ipods);
        el11=(CheckBox)findViewById(R.id.landline);
        el12=(CheckBox)findViewById(R.id.camera);
        el13=(CheckBox)findViewById(R.id.camerasAcc);
        el14=(CheckBox)findViewById(R.id.tablets);
        el15=(CheckBox)findViewById(R.id.printscan);
        el16=(CheckBox)findViewById(R.id.computer);
        el17=(CheckBox)findViewById(R.id.laptop);
        el18=(CheckBox)findViewById(R.id.computerAcc);
        el19=(CheckBox)findViewById(R.id.gameAcc);
        el20=(CheckBox)findViewById(R.id.ac);
        el21=(CheckBox)findViewById(R.id.heater);
        el22=(CheckBox)findViewById(R.id.kitchenAcc);
        s_ch1=(CheckBox)findViewById(R.id.exchange);
        s_ch2=(CheckBox)findViewById(R.id.repair);

        desc = (EditText) findViewById(R.id.elediscription);
        holidays=(EditText) findViewById(R.id.eleholidays);
        elsubmit=(Button) findViewById(R.id.eleSubmit);

        // Publishes this instance for getPostElectornics.
        postElectornics=this;
        // ADJUST_PAN pans the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        this.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_PAN);

        elsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only the "no network" toast shows; validate does not run, so
                // no field errors appear.
                if(ApiEndpoints.isNetworkStatusAvialable (PostElectronicsActivity.this)) {
                    // validate also fills avail1, avail2, email and the AppData description and
                    // holidays that getParams later reads, so it must run before electronics().
                    if (validate()) {
                        // The view is made visible in this class only where a main crop loads into
                        // bitmap, so the check stands in for a chosen main image.
                        if(imageView.getVisibility()==View.VISIBLE) {
                            // Category type "0" posts right away. Any other type records
                            // "Electronics" and "type" plus the type, for example "type2" for "2",
                            // and opens PaymentActivity instead of posting.
                            if (MainActivity.getcattype().equals("0")) {
                                electronics();
                            } else {
                                MainActivity.setpaycat("Electronics");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());

                                Intent i = new Intent(PostElectronicsActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        }else{
                            // Without a main image the user sees the "choose image" toast and the
                            // cropper opens at once.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostElectronicsActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostElectronicsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        buttonChoose = (Button) findViewById(R.id.eleimageupload);
        imageView = (ImageView) findViewById(R.id.eleimageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        buttonChoose2 = (Button) findViewById(R.id.eleImageupload2);
        // Opens Pix with request code 100, so the result lands in the requestCode 100 branch of
        // onActivityResult; the button is made visible after a main image loads.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(PostElectronicsActivity.this,100,5);
            }
        });

        // Passes the same "12" that this class uses as the first argument to
        // ApiEndpoints.getMethod and in the "catnum" parameter.
        MainActivity.fa.getCatType("12");
    }
    public static PostElectronicsActivity getPostElectornics() {
        return postElectornics;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so destroying an older instance after a
        // newer one was created does not wipe the newer reference.
        if (postElectornics == this) {
            postElectornics = null;
        }
        super.onDestroy();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled, and only the first grant result is checked. When it
        // is granted, the Pix picker opens with the same arguments as the second upload button.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this,100,5);
                } else {
                    Toast.makeText(this,"Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    private void showFileChooser() {
        // Clearing MoreImg routes the coming crop result to the main image, even right after an
        // extra-image pick.
        MoreImg=false;
        // With no source URI the cropper first lets the user pick an image, then crops it to a
        // fixed 80:53 frame with guidelines shown.
        CropImage.activity (null)
                .setGuidelines (CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(PostElectronicsActivity.this);
    }
    /**
     * Encodes a bitmap as Base64 JPEG text. Bitmaps over 2,000,000 bytes are halved in each
     * dimension, which quarters the pixel count, and saved at quality 40; smaller ones keep their
     * size at quality 80. For example, 1000x800 at 4 bytes per pixel is 3,200,000 bytes and is
     * sent as 500x400 at quality 40, while 700x700 is 1,960,000 bytes and stays full size at
     * quality 80. Base64.DEFAULT also inserts line breaks into the output.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(bmp.getByteCount() >2000000){
            Bitmap compressedBitmap = Bitmap.createScaledBitmap(bmp,bmp.getWidth()/2,bmp.getHeight()/2,true);
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }else{
            bmp.compress (Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray ();
        String encodedImage = Base64.encodeToString (imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before the result code is checked, so both the success branch and the error
            // branch can use it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if(!MoreImg) {
                    try {
                        // Loads the full-size cropped file through the content resolver; only this
                        // path sets bitmap and reveals the image and the extra-images button.
                        Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                        bitmap = photo;
                        imageView.setImageBitmap(photo);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                        // Each extra crop is encoded right away, so btmp holds Base64 text, not
                        // bitmaps. A null btmp ends in the NullPointerException catch below, which
                        // drops the crop without a message.
                        btmp[mi_no] = getStringImage(photo);
                        if(mi_no<mi_num) {
                            mi_no++;
                        }
                        // The count is the array length, not the number of slots filled: with
                        // three picked images, every crop result reports "3 Images are Selected".
                        Toast.makeText(this,btmp.length+" Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch(NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new pick replaces all earlier extras: the array is sized to this pick and the fill
            // index restarts at 0.
            btmp = new String[returnValue.size()];
            mi_no = 0;
            for (int i=0;i<returnValue.size();i++) {
                // Set on every iteration to the same value, one less than the pick count.
                mi_num = returnValue.size()-1;
                String imgpath = returnValue.get(i);
                try {
                    File file = new File(imgpath);
                    MoreImg=true;
                    Uri imageUri = Uri.fromFile (new File(file.toString ()));
                    // One crop activity is started per picked path in a single loop, with a 40:53
                    // frame unlike the main image's 80:53. Each result comes back separately to
                    // the crop branch, and slots are filled in the order results arrive, not by
                    // path index.
                    CropImage.activity(imageUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(PostElectronicsActivity.this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown right after the crops are launched, before any of them returns.
            Toast.makeText(this,returnValue.size()+" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // onClick handles only the two time fields; any other view passed in does nothing.
        if (v == time43) {
            // Get Current Time
            c1 = Calendar.getInstance ();
            // The picker opens at the current time, not at the time already shown in the field.
            hours = c1.get (Calendar.HOUR_OF_DAY);
            minutes = c1.get (Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog (this,
                    new TimePickerDialog.OnTimeSetListener () {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            time43.setText (
                                    String.format ("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show ( );
        }
        // Same flow for the second field, using c3 instead of c1.
        if (v == time44) {
            // Get Current Time
            c3 = Calendar.getInstance ();
            hours = c3.get (Calendar.HOUR_OF_DAY);
            minutes = c3.get (Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog (this,
                    new TimePickerDialog.OnTimeSetListener () {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time44.setText (String.format ("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show ( );
        }
    }
    /**
     * Checks the four required text fields and returns false if any is empty. As side effects it
     * builds avail1 and avail2, stores description and holidays in AppData and reloads email.
     * Categories and services are not required.
     */
    boolean validate(){
        // avail1 starts with a space, and every checked label except el22's is followed by " | ".
        // With el2 labelled A and el22 labelled B, both checked gives " A | B", only el2 gives " A
        // | ", and none gives just " ".
        avail1 = " ";
        if(el1.isChecked()){avail1+=el1.getText().toString()+" | ";}
        if(el2.isChecked()){avail1+=el2.getText().toString()+" | ";}
        if(el3.isChecked()){avail1+=el3.getText().toString()+" | ";}
        if(el4.isChecked()){avail1+=el4.getText().toString()+" | ";}
        if(el5.isChecked()){avail1+=el5.getText().toString()+" | ";}
        if(el6.isChecked()){avail1+=el6.getText().toString()+" | ";}
        if(el7.isChecked()){avail1+=el7.getText().toString()+" | ";}
        if(el8.isChecked()){avail1+=el8.getText().toString()+" | ";}
        if(el9.isChecked()){avail1+=el9.getText().toString()+" | ";}
        if(el10.isChecked()){avail1+=el10.getText().toString()+" | ";}
        if(el11.isChecked()){avail1+=el11.getText().toString()+" | ";}
        if(el12.isChecked()){avail1+=el12.getText().toString()+" | ";}
        if(el13.isChecked()){avail1+=el13.getText().toString()+" | ";}
        if(el14.isChecked()){avail1+=el14.getText().toString()+" | ";}
        if(el15.isChecked()){avail1+=el15.getText().toString()+" | ";}
        if(el16.isChecked()){avail1+=el16.getText().toString()+" | ";}
        if(el17.isChecked()){avail1+=el17.getText().toString()+" | ";}
        if(el18.isChecked()){avail1+=el18.getText().toString()+" | ";}
        if(el19.isChecked()){avail1+=el19.getText().toString()+" | ";}
        if(el20.isChecked()){avail1+=el20.getText().toString()+" | ";}
        if(el21.isChecked()){avail1+=el21.getText().toString()+" | ";}
        if(el22.isChecked()){avail1+=el22.getText().toString();}
        setAvail1(avail1);

        // Same scheme for services: with labels A and B, both checked give " A | B", s_ch1 alone "
        // A | ", s_ch2 alone " B" and none " ".
        avail2 = " ";
        if(s_ch1.isChecked()){avail2+=s_ch1.getText().toString()+" | ";}
        if(s_ch2.isChecked()){avail2+=s_ch2.getText().toString();}
        setAvail2(avail2);

        // Every check runs without returning early, so all empty fields show their errors at once.
        boolean valid = true;

        // The time fields are TextViews, so setError marks them even though nothing is typed into
        // them.
        if(time43.getText().toString().isEmpty()){
            time43.setError("Please select time");
            valid = false;
        } else {
            time43.setError(null);
        }
        if(time44.getText().toString().isEmpty()){
            time44.setError("Please select time");
            valid = false;
        } else {
            time44.setError(null);
        }
        if (desc.getText().toString().isEmpty()){
            desc.setError("Enter description");
            valid = false;
        }else{
            desc.setError(null);
            // AppData gets the text only when it is non-empty; an empty field leaves whatever
            // AppData held before.
            AppData.setpostDescription(desc.getText().toString());
        }
        if (holidays.getText().toString().isEmpty()){
            holidays.setError("Enter holiday");
            valid = false;
        }else{
            holidays.setError(null);
            AppData.setpostHolidays(holidays.getText().toString());
        }

        SessionManager session;
        // The email is read from the session on each validation, so the value sent is the one
        // current at submit time; a missing "email" entry leaves it null.
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get( "email" );

        return valid;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from outliving the visible activity. The request is not
        // cancelled, and its handlers later find the field null and skip the dismissal.
        if(progressDialog != null&&progressDialog.isShowing ()){
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Posts a new electronics listing to endpoint "3" with the main image, the extra images and
     * all form fields. The dialog shown here is dismissed in the response and error handlers or in
     * onPause.
     */
    public void electronics() {
        progressDialog = new ProgressDialog(PostElectronicsActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Endpoint "3" under "12". Volley delivers the listeners below on the main thread once the
        // response or error arrives.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("12","3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The null check is needed because onPause may already have dismissed and cleared
                // the dialog.
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // Success is any body containing "success" anywhere; any other body is shown to
                // the user as it is.
                if (response.contains("success")) {
                    LayoutInflater linf = getLayoutInflater ();
                    View inflayout = linf.inflate (R.layout.alertboxpay,
                            (ViewGroup) findViewById (R.id.alertpay));
                    inflayout.setBackgroundResource (android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder (PostElectronicsActivity.this);
                    builder.setView (inflayout);
                    builder.setIcon (R.mipmap.ic_launcher);
                    TextView textView = inflayout.findViewById (R.id.msg);
                    // The message is built from three string resources around the end date held in
                    // AppData.
                    textView.setText (getText(R.string.thnknote31)+
                            " "+ AppData.getpostenddate()+" "+getText (R.string.thnknote32)+" "+getText (R.string.thnknote33));
                    builder.setNegativeButton ("Okay", new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss ();
                            // Closes this form and MainForm.fa2 together.
                            finish();
                            MainForm.fa2.finish();
                        }
                    });
                    builder.show ();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(PostElectronicsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                // The error text is fixed; no detail from the VolleyError is shown.
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostElectronicsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Image to base 64 string
                String image = getStringImage (bitmap);

                //Getting Data
                String title = AppData.getposttitle ();
                String owner = AppData.getpostowner ();
                String area = AppData.getpostarea();
                String location = AppData.getpostlocation ();
                // Holidays come from AppData, copied there by validate, while the description
                // below is read from its field directly.
                String holidays=AppData.getpostHolidays();
                String address = AppData.getpostAddress ();
                String contno = AppData.getpostContno ();

                // The extra images that loaded, joined as "[a, b, c]" with ", " between entries;
                // unfilled slots are left out. For example, two cropped images give
                // "[<b64 one>, <b64 two>]". Without any, the main image is encoded a second time
                // and sent as the only extra one.
                String b64b = BasePostActivity.moreImages (btmp, getStringImage (bitmap));
                // Hashtable throws NullPointerException for a null value, so every value put
                // below, such as email or any AppData getter, must be non-null.
                Map<String, String> params = new Hashtable<String, String> ();
                params.put ("sha", AppData.getsha());
                params.put ("email", email);
                params.put ("title", title.replace("'","\'"));
                params.put ("owner", owner.replace("'","\'"));
                params.put ("area", area);
                params.put ("location", location);
                params.put ("address", address.replace("'","\'"));
                params.put ("contactno", contno);
                // Category and service strings built by validate.
                params.put ("category", getAvail1());
                params.put ("services", getAvail2());
                params.put ("image", image);
                params.put ("time1", time43.getText ().toString ());
                params.put ("time2", time44.getText ().toString ());
                params.put ("desc", desc.getText ().toString ().replace("'","\'"));
                params.put ("holidays", holidays.replace("'","\'"));
                // Type "0" sends a fixed amount of "1.0" with empty dates and payment id; any
                // other type sends the amount, dates and payment id held in AppData.
                if (MainActivity.getcattype ().equals ("0")) {
                    params.put ("amount", "1.0");
                    params.put ("dateadded", "");
                    params.put ("dateend", "");
                    params.put ("payid", "");
                } else {
                    params.put ("amount", AppData.getpostamount ());
                    params.put ("dateadded", AppData.getpostadddate ());
                    params.put ("dateend", AppData.getpostenddate ());
                    params.put ("payid", AppData.getpostpayid ());
                }
                // "flag" is "1" for posting and renewing, and "2" for deactivating.
                params.put ("flag", "1");
                // Sent with a trailing comma, exactly as written.
                params.put("catnum", "12,");
                params.put ("moreimage", b64b);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue;

        // API 19 and below update the security provider and build a custom TLS socket factory
        // before creating the queue; newer devices use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                //Google Play will install latest OpenSSL
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // When either provider error occurs, the method dismisses the progress dialog and
                // returns without queuing the request.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack = null;
            try {
                // The null first argument means no URL rewriting. If the TLS factory cannot be
                // built, the plain default stack is used instead.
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

        }else{
            // A new RequestQueue is created on every call and stopped once its request finished.
            requestQueue = Volley.newRequestQueue(this);
        }
        // A 30,000 ms timeout with 0 retries: a slow server reaches the error listener after a
        // single attempt, and the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the full form like electronics() but to endpoint "5". It adds the listing "id" from
     * AppData and leaves out "catnum" and "moreimage"; success closes this activity and
     * MainForm.fa2.
     */
    public void electronicsrenewedit() {
        progressDialog = new ProgressDialog(PostElectronicsActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("12","5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Same guard as in electronics(): onPause may have cleared the dialog first.
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                progressDialog = null;

                // Same success test as electronics(): any body containing "success".
                if (response.contains("success")) {
                    LayoutInflater linf = getLayoutInflater ();
                    View inflayout = linf.inflate (R.layout.alertboxpay,
                            (ViewGroup) findViewById (R.id.alertpay));
                    inflayout.setBackgroundResource (android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder (PostElectronicsActivity.this);
                    builder.setView (inflayout);
                    builder.setIcon (R.mipmap.ic_launcher);
                    TextView textView = inflayout.findViewById (R.id.msg);
                    textView.setText (getText(R.string.thnknote31)+
                            " "+ AppData.getpostenddate()+" "+getText (R.string.thnknote32)+" "+getText (R.string.thnknote33));
                    builder.setNegativeButton ("Okay", new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss ();
                            finish();
                            // Like electronics(), success also closes MainForm.fa2.
                            MainForm.fa2.finish();
                        }
                    });
                    builder.show ();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(PostElectronicsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                // Cleared so a later onPause does not touch a dismissed dialog.
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostElectronicsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Image to base 64 string
                String image = getStringImage (bitmap);

                //Getting Data
                String title = AppData.getposttitle ();
                String owner = AppData.getpostowner ();
                String area = AppData.getpostarea();
                String location = AppData.getpostlocation ();
                String holidays=AppData.getpostHolidays();
                String address = AppData.getpostAddress ();
                String contno = AppData.getpostContno ();
                Map<String, String> params = new Hashtable<String, String> ();
                params.put ("sha", AppData.getsha());
                // The one parameter electronics() does not send; it comes from AppData.
                params.put("id", AppData.getpostid());
                params.put ("email", email);
                params.put ("title", title.replace("'","\'"));
                params.put ("owner", owner.replace("'","\'"));
                params.put ("area", area);
                params.put ("location", location);
                params.put ("address", address.replace("'","\'"));
                params.put ("contactno", contno);
                params.put ("category", getAvail1());
                params.put ("services", getAvail2());
                params.put ("image", image);
                params.put ("time1", time43.getText ().toString ());
                params.put ("time2", time44.getText ().toString ());
                params.put ("desc", desc.getText ().toString ().replace("'","\'"));
                params.put ("holidays", holidays.replace("'","\'"));
                // Same payment rule as electronics(): type "0" sends fixed values and other types
                // send the AppData ones.
                if (MainActivity.getcattype ().equals ("0")) {
                    params.put ("amount", "1.0");
                    params.put ("dateadded", "");
                    params.put ("dateend", "");
                    params.put ("payid", "");
                } else {
                    params.put ("amount", AppData.getpostamount ());
                    params.put ("dateadded", AppData.getpostadddate ());
                    params.put ("dateend", AppData.getpostenddate ());
                    params.put ("payid", AppData.getpostpayid ());
                }
                params.put ("flag", "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue;

        // Same provider and TLS setup as electronics(); a provider error returns without sending.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                //Google Play will install latest OpenSSL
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

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same single attempt with a 30-second timeout as the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }
    /**
     * Renews a listing at endpoint "4" with only its id, the payment fields and flag "1". No view
     * is read, which lets onCreate call it before the form is bound. On success only this activity
     * is closed.
     */
    public void electronicsrenew() {
        progressDialog = new ProgressDialog(PostElectronicsActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("12","4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                // Cleared so onPause and a later request see no stale dialog.
                progressDialog = null;

                if (response.contains("success")) {
                    LayoutInflater linf = getLayoutInflater ();
                    View inflayout = linf.inflate (R.layout.alertboxpay,
                            (ViewGroup) findViewById (R.id.alertpay));
                    inflayout.setBackgroundResource (android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder (PostElectronicsActivity.this);
                    builder.setView (inflayout);
                    builder.setIcon (R.mipmap.ic_launcher);
                    TextView textView = inflayout.findViewById (R.id.msg);
                    textView.setText (getText(R.string.thnknote31)+
                            " "+ AppData.getpostenddate()+" "+getText (R.string.thnknote32)+" "+getText (R.string.thnknote33));
                    builder.setNegativeButton ("Okay", new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss ();
                            finish();
                        }
                    });
                    builder.show ();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    // The raw server body is shown when it lacks "success".
                    text.setText(response);
                    Toast toast = new Toast(PostElectronicsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostElectronicsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String> ();
                params.put ("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Type "0" sends amount "1.0" with empty dates and payment id; other types send
                // the AppData values.
                if (MainActivity.getcattype ().equals ("0")) {
                    params.put ("amount", "1.0");
                    params.put ("dateadded", "");
                    params.put ("dateend", "");
                    params.put ("payid", "");
                } else {
                    params.put ("amount", AppData.getpostamount ());
                    params.put ("dateadded", AppData.getpostadddate ());
                    params.put ("dateend", AppData.getpostenddate ());
                    params.put ("payid", AppData.getpostpayid ());
                }
                params.put ("flag", "1");
                return params;
            }
        };
        RequestQueue requestQueue;

        // Same provider and TLS setup as the other requests, returning without sending if the
        // provider cannot be installed.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                //Google Play will install latest OpenSSL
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

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // One attempt with a 30-second timeout, then the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates a listing at endpoint "6", sending only sha, the AppData id and flag "2". Its
     * success dialog uses the alertboxda layout with no text set and closes only this activity.
     */
    public void electronicsda() {
        progressDialog = new ProgressDialog(PostElectronicsActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        // The only request whose dialog says "Processing..." rather than "Uploading...".
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("12","6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                progressDialog = null;

                // Same success test as the other requests.
                if (response.contains("success")) {
                    LayoutInflater linf = getLayoutInflater ();
                    View inflayout = linf.inflate (R.layout.alertboxda,
                            (ViewGroup) findViewById (R.id.alertpay));
                    inflayout.setBackgroundResource (android.R.color.transparent);
                    AlertDialog.Builder builder = new AlertDialog.Builder (PostElectronicsActivity.this);
                    builder.setView (inflayout);
                    builder.setIcon (R.mipmap.ic_launcher);
                    builder.setNegativeButton ("Okay", new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss ();
                            finish();
                        }
                    });
                    builder.show ();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    // The raw server body is shown when it lacks "success".
                    text.setText(response);
                    Toast toast = new Toast(PostElectronicsActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same null guard as the other handlers, since onPause may have run first.
                if(progressDialog != null&&progressDialog.isShowing ()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostElectronicsActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String> ();
                params.put ("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // "2" marks deactivation, against "1" in the post and renew requests.
                params.put ("flag", "2");
                return params;
            }
        };
        RequestQueue requestQueue;

        // Same provider and TLS setup as the other requests; a provider error returns without
        // sending.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                //Google Play will install latest OpenSSL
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

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }else{
            requestQueue = Volley.newRequestQueue(this);
        }
        // One attempt with a 30-second timeout, as in the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

}
