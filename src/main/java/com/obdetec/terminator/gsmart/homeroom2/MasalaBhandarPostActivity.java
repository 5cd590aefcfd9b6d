/*
 * Collects one listing form (28 checkboxes, two times, holidays, a description, one cropped main
 * image and optional cropped extra images) and posts it with Volley to endpoints from
 * ApiEndpoints.getMethod under category code "63". If the activity is launched with the extra
 * "renew" or "deactive", a renew or deactivate request starts at once, apart from the form. On
 * submit, validate copies the form into AppData and reads the session email. With category type
 * "0" the upload starts here; otherwise the user goes to PaymentActivity. The request bodies are
 * built from AppData, the bitmap and btmp fields and the email that validate read, so validate
 * must run before uploadmasalabhandar or masalabhandarrenewedit sends.
 */
package com.obdetec.terminator.gsmart.homeroom2;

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
 * The activity handles taps on its two time labels through onClick, and its buttons use anonymous
 * listeners. State passes between the picker and crop callbacks and the request builders through
 * fields, not parameters, so the order in which those callbacks run decides what gets sent.
 */
public class MasalaBhandarPostActivity extends AppCompatActivity implements  View.OnClickListener{
    private Button button,buttonChoose,buttonChoose2;
    /**
     * ch1 to ch28 are bound in onCreate, and validate joins their text in that order into avail.
     */
    private CheckBox ch1,ch2,ch3,ch4,ch5,ch6,ch7,ch8,ch9,ch10,ch11,ch12,ch13,ch14,ch15,ch16,ch17,ch18,ch19,ch20,
            ch21,ch22,ch23,ch24,ch25,ch26,ch27,ch28,ch29;
    /**
     * holidays and desc are read twice: validate checks them, and the getParams builders read
     * their text again when the request body is built.
     */
    private EditText holidays,desc;
    private TextView time36,time37;
    /**
     * After each validate call, cl8 and cl10 hold the two time labels, cl12 the holidays text and
     * cl13 the description. avail holds the joined checkbox text and email the session user's
     * email, which getParams sends.
     */
    private String cl8,cl10,cl12,cl13,avail,email;
    /**
     * Main image from the last successful main crop. getParams encodes it for "image" and again
     * inside the moreimage list, so it must be loaded before an upload body is built.
     */
    private Bitmap bitmap;
    private Calendar c1,c3;
    ProgressDialog progressDialog;
    private ImageView imageView;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Decides where the next crop result goes: false stores it as the main bitmap, true encodes it
     * into btmp. showFileChooser clears it, and the multi-pick branch of onActivityResult sets it.
     */
    private boolean MoreImg = false;
    /**
     * hours and minutes only seed the time pickers. mi_no is the btmp slot that the next extra
     * crop fills, reset to 0 for each new multi-pick.
     */
    private int hours, minutes, mi_no = 0;
    /**
     * Base64 strings of the cropped extra images, sized to the number of paths the picker
     * returned. Slots whose crop has not come back yet stay null (the upload leaves them out).
     */
    private String[] btmp;
    /**
     * Last valid btmp index, the picked count minus one. mi_no is never advanced past it.
     */
    private int mi_num;

    static MasalaBhandarPostActivity postMasalabhandar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmasalabhandar);



        // The renew and deactivate requests start here, before any view is bound. Their getParams
        // read only AppData, so they do not need the form. A missing extra, or any other "renew"
        // value, leaves the screen as a form for a new post.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String result = bundle.getString("renew");
            if (result != null && result.equals("renew")) {
                masalabhandarrenew();
            }else if (result != null && result.equals("deactive")) {
                masalabhandarda();
            }
        }


        // Each checkbox id is tied to its chN field here. validate joins the boxes by field
        // number, so changing this mapping changes the order of the avail string.
        ch1 = (CheckBox) findViewById(R.id.Garammasala);
        ch2= (CheckBox) findViewById(R.id.Hing);
        ch3 = (CheckBox) findViewById(R.id.Aachar);
        ch4 = (CheckBox) findViewById(R.id.aadosi);
        ch5 = (CheckBox) findViewById(R.id.Mokaava);
        ch6 = (CheckBox) findViewById(R.id.Mittu);
        ch7 = (CheckBox) findViewById(R.id.Chashmasalo);
        ch8 = (CheckBox) findViewById(R.id.Kokamnaphul);
        ch9 = (CheckBox) findViewById(R.id.Kokam);
        ch10 = (CheckBox) findViewById(R.id.Aambli);
        ch11 = (CheckBox) findViewById(R.id.Sabudhal);
        ch12 = (CheckBox) findViewById(R.id.Desiresam);
        ch13  = (CheckBox) findViewById(R.id.Resampatto);
        ch14 = (CheckBox) findViewById(R.id.Haldharvisnagari);
        ch15 = (CheckBox) findViewById(R.id.Haldharrajapuri);
        ch16 = (CheckBox) findViewById(R.id.Haldharsangli);
        ch17 = (CheckBox) findViewById(R.id.Haldharselam);
        ch18 = (CheckBox) findViewById(R.id.Dhanapawadar);
        ch19 = (CheckBox) findViewById(R.id.Dhanajiru);
        ch20  = (CheckBox) findViewById(R.id.Dhanajirumasalavadu);
        ch21  = (CheckBox) findViewById(R.id.Jiru);
        ch22 = (CheckBox) findViewById(R.id.Aajmo);
        ch23 = (CheckBox) findViewById(R.id.Methi);
        ch24 = (CheckBox) findViewById(R.id.Rai);
        ch25 = (CheckBox) findViewById(R.id.Variyali);
        ch26 = (CheckBox) findViewById(R.id.Golar);
        ch27 = (CheckBox) findViewById(R.id.Kasmeri);
        ch28 = (CheckBox) findViewById(R.id.Bedkikasmeri);


        holidays = (EditText) findViewById(R.id.masalaHolidays);
        // Published here so getPostMasalabhandar returns this instance once the views it depends
        // on are being bound.
        postMasalabhandar = this;
        desc = (EditText) findViewById(R.id.masalaDescription);

        // Both time labels send their taps to this class's onClick, which tells them apart by
        // reference.
        time36 = (TextView) findViewById(R.id.masalaTime1);
        time37 = (TextView) findViewById(R.id.masalaTime2);
        time36.setOnClickListener(this);
        time37.setOnClickListener(this);
        button = (Button) findViewById(R.id.masalaSubmit);
        // buttonChoose always opens the single-image cropper for the main image, replacing any
        // earlier main bitmap.
        buttonChoose =  (Button) findViewById(R.id.masalaImageupload);
        imageView =  (ImageView) findViewById(R.id.masalaImageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();

            }
        });
        // buttonChoose2 becomes visible only after a main image has been cropped (see
        // onActivityResult). It opens the multi-picker with request code 100, the code that the
        // picker branch of onActivityResult checks.
        buttonChoose2 = (Button) findViewById(R.id.masalaImageupload2);

        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(MasalaBhandarPostActivity.this, 100, 5);
            }
        });




        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked first. Without a connection nothing is validated and
                // only the no-network toast appears.
                boolean net=ApiEndpoints.isNetworkStatusAvialable(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);

                if(net) {

                    if (validate()) {
                        // imageView becomes VISIBLE only after a main crop loads, so it is the
                        // test for a chosen main image. Without one, the user sees the
                        // choose-image toast and the chooser opens instead of anything being sent.
                        if (imageView.getVisibility() != View.VISIBLE) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(getResources().getString(R.string.chimg));
                            Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();

                        } else {

                            // Category type "0" uploads straight away and takes the fixed-amount
                            // branch in getParams. Any other type records the payment category
                            // name and "type" plus the type, for example "type2" for type "2",
                            // then opens PaymentActivity; this handler does not upload in that
                            // case.
                            if (MainActivity.getcattype().equals("0")){
                                uploadmasalabhandar();
                            }else {
                                MainActivity.setpaycat("Masala Bhandar");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent i = new Intent(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }

                        }
                    }
                }else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(MasalaBhandarPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Calls MainActivity.fa with the category code "63", the same code used for the endpoints
        // and catnum. The submit handler reads MainActivity.getcattype() later, when the button is
        // tapped.
        MainActivity.fa.getCatType("63");
    }
    /**
     * Gives other classes the live instance. It holds whatever onCreate stored last, until that
     * instance is destroyed.
     */
    public static MasalaBhandarPostActivity getPostMasalabhandar(){
        return postMasalabhandar;
    }
    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points at this instance, so destroying
        // an older instance cannot wipe out a newer one stored by a later onCreate.
        if (postMasalabhandar == this) {
            postMasalabhandar = null;
        }
        super.onDestroy();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 9921 is handled. Any other code falls through and does nothing.
        switch (requestCode) {
            case 9921: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Pix.start(this, 100, 5);
                } else {
                    // permission denied
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
    private void showFileChooser() {
        // Clearing MoreImg makes the next crop result replace the main bitmap instead of filling
        // btmp.
        MoreImg = false;
        // With a null source, the cropper lets the user pick the image first. The fixed 80:53
        // frame gives every main image the same shape, while extra images use 40:53.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Turns a bitmap into Base64 JPEG text for a form field. Bitmaps over 2,000,000 bytes in
     * memory are halved on each side and saved at quality 40; others keep their size and are saved
     * at quality 80. Example: a 1000x800 bitmap at 4 bytes per pixel holds 3,200,000 bytes, so it
     * becomes 500x400 at quality 40. A 700x700 one holds 1,960,000 bytes and stays full size at
     * 80. A null bitmap throws at getByteCount.
     */
    public String getStringImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bitmap.getByteCount() > 2000000) {
            Bitmap smlBitmap=  Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/2 ,bitmap.getHeight()/2, true);
            smlBitmap.compress(Bitmap.CompressFormat.JPEG,40, baos);
        }else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps its output, so the field text contains newlines every 76
        // characters.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Crop results for both main and extra images come back under the cropper's own request
        // code, and MoreImg says which kind this one is.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                if (!MoreImg) {
                    try {
                        // Loads the cropped file through the content resolver. Showing imageView
                        // is what later lets submit go ahead, and buttonChoose2 appears only now,
                        // so extra images cannot be picked before a main image exists.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);

                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Extra crops are encoded right away, so btmp holds Base64 text and the
                        // bitmaps are not kept. Slots fill in the order the crops return: with
                        // three picked paths, mi_num is 2 and results land in slots 0, 1 and 2.
                        // mi_no stops at 2, so any later result overwrites slot 2.
                        Bitmap extraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        btmp[mi_no] = getStringImage(extraBitmap);
                        if (mi_no < mi_num) {
                            mi_no++;
                        }
                        // The number shown is the array length, meaning how many images were
                        // picked, not how many crops have returned so far.
                        Toast.makeText(this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Failed crops get an error toast. A cancelled crop changes nothing, so the slot
                // it would have filled stays null and moreImages leaves it out.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // Multi-pick result from request 100. A fresh array sized to the path list replaces
            // btmp, so extras from any earlier pick are dropped.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            btmp = new String[returnValue.size()];
            // a new selection fills the array from its start
            mi_no = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // mi_num gets the same value on every pass, so setting it inside the loop has the
                // same effect as setting it once before.
                mi_num = returnValue.size() - 1;
                String path = returnValue.get(i);
                try {
                    File file = new File(path);
                    // Each path opens its own crop screen in this single pass. MoreImg is set
                    // first so that every one of these results is stored as an extra image.
                    // Uri.fromFile wraps the plain path that the picker returned.
                    MoreImg = true;
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                }
            }
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }

    }
    @Override
    public void onClick(View view) {

        // Each branch opens a picker prefilled with the current time, overwriting hours and
        // minutes on every tap.
        if (view == time36) {

            // Process to get Current Time
            final Calendar c = Calendar.getInstance();
            // The final false argument makes the dialog show a 12-hour clock, but onTimeSet gets
            // hours from 0 to 23, so the label is written in 24-hour form: choosing 3:05 PM gives
            // "15:05".
            hours = c.get(Calendar.HOUR_OF_DAY);
            minutes = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this, new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {
                                    //Display Selected time in textbox
                                    time36.setText(String.format("%02d:%02d", hourOfDay, minute));
                                }
                            }, hours, minutes, false);
            timePickerDialog.show();
        }
        // The second label gets an identical picker. The two handlers differ only in which label
        // they write.
        if (view == time37) {

            // Process to get Current Time
            final Calendar c = Calendar.getInstance();
            hours = c.get(Calendar.HOUR_OF_DAY);
            minutes = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this, new TimePickerDialog.OnTimeSetListener() {

                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {
                                    //Display Selected time in textbox
                                    time37.setText(String.format("%02d:%02d", hourOfDay, minute));
                                }
                            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Builds avail from the checked boxes and checks the text fields, storing each valid value in
     * AppData for the request builders. An invalid field gets an error mark and makes the result
     * false, but the other fields are still checked and saved, and the invalid field's older
     * AppData value stays in place. The session email is read on every call, whether the form is
     * valid or not.
     */
    boolean validate() {
        boolean valid=true;
        // avail starts as one space. Each checked box from ch1 to ch27 adds its text plus " | ",
        // and ch28 adds only its text. With ch1 and ch28 checked, and texts A and B, it becomes "
        // A | B"; with only ch2 (text B) it is " B | "; with none it stays " ". The selection
        // never makes the form invalid.
        avail=" ";
        if (ch1.isChecked()) {
            avail=avail+ch1.getText().toString()+" | ";
        }
        if (ch2.isChecked()) {
            avail=avail+ch2.getText().toString()+" | ";
        }
        if (ch3.isChecked()) {
            avail=avail+ch3.getText().toString()+" | ";
        }
        if (ch4.isChecked()) {
            avail=avail+ch4.getText().toString()+" | ";
        }
        if (ch5.isChecked()) {
            avail=avail+ch5.getText().toString()+" | ";
        }
        if (ch6.isChecked()) {
            avail=avail+ch6.getText().toString()+" | ";
        }
        if (ch7.isChecked()) {
            avail=avail+ch7.getText().toString()+" | ";
        }
        if (ch8.isChecked()) {
            avail=avail+ch8.getText().toString()+" | ";
        }
        if (ch9.isChecked()) {
            avail=avail+ch9.getText().toString()+" | ";
        }
        if (ch10.isChecked()) {
            avail=avail+ch10.getText().toString()+" | ";
        }if (ch11.isChecked()) {
            avail=avail+ch11.getText().toString()+" | ";
        }if (ch12.isChecked()) {
            avail=avail+ch12.getText().toString()+" | ";
        }if (ch13.isChecked()) {
            avail=avail+ch13.getText().toString()+" | ";
        }if (ch14.isChecked()) {
            avail=avail+ch14.getText().toString()+" | ";
        }if (ch15.isChecked()) {
            avail=avail+ch15.getText().toString()+" | ";
        }if (ch16.isChecked()) {
            avail=avail+ch16.getText().toString()+" | ";
        }if (ch17.isChecked()) {
            avail=avail+ch17.getText().toString()+" | ";
        }if (ch18.isChecked()) {
            avail=avail+ch18.getText().toString()+" | ";
        }if (ch19.isChecked()) {
            avail=avail+ch19.getText().toString()+" | ";
        }if (ch20.isChecked()) {
            avail=avail+ch20.getText().toString()+" | ";
        }if (ch21.isChecked()) {
            avail=avail+ch21.getText().toString()+" | ";
        }if (ch22.isChecked()) {
            avail=avail+ch22.getText().toString()+" | ";
        }if (ch23.isChecked()) {
            avail=avail+ch23.getText().toString()+" | ";
        }if (ch24.isChecked()) {
            avail=avail+ch24.getText().toString()+" | ";
        }if (ch25.isChecked()) {
            avail=avail+ch25.getText().toString()+" | ";
        }if (ch26.isChecked()) {
            avail=avail+ch26.getText().toString()+" | ";
        }if (ch27.isChecked()) {
            avail=avail+ch27.getText().toString()+" | ";
        }if (ch28.isChecked()) {
            avail=avail+ch28.getText().toString();
        }



        // Saved before the field checks, so AppData gets the new avail even when validation fails.
        AppData.setpostMasalabhandarAvail(avail);
        cl8 = time36.getText().toString();
        cl10 = time37.getText().toString();
        cl12 = holidays.getText().toString();
        cl13 = desc.getText().toString();
        // A time label stays empty until a time is picked, so an empty label means no choice was
        // made.
        if(cl8.isEmpty()){
            time36.setError("Please select time");
            valid = false;
        }else {
            time36.setError(null);
            AppData.setpostTime1(cl8);
        }
        if(cl10.isEmpty()){
            time37.setError("Please select time");
            valid = false;
        }else {
            time37.setError(null);
            AppData.setpostTime2(cl10);
        }
        if(cl12.isEmpty() ){
            holidays.setError("Please Enter Holiday");
            valid = false;
        }else {
            holidays.setError(null);
            AppData.setpostMasalabhandarHolidays(cl12);
        }
        // Descriptions shorter than 10 characters, empty ones included, fail.
        if(cl13.isEmpty() || cl13.length() < 10 ){
            desc.setError("Please enter Description");
            valid = false;
        }else {
            desc.setError(null);
            AppData.setpostDescription(cl13);
        }
        // The email comes from the stored login details. getParams puts it into a Hashtable, which
        // throws on a null value.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        email = user.get("email");
        return valid;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Dismissing and nulling the dialog here keeps it from outliving the window. The response
        // callbacks check for null before dismissing, so a reply that arrives after a pause skips
        // the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Posts a new listing to ApiEndpoints.getMethod("63","3") with the main image, the extras and
     * the AppData fields. A body containing "success" opens the thank-you dialog with AppData's
     * end date. Any other body is shown as-is in a toast, and a network failure shows the shared
     * failure text.
     */
    public void uploadmasalabhandar(){
        progressDialog = new ProgressDialog(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        String  URL = ApiEndpoints.getMethod("63","3");
        // Request a string response from the provided URL.
        StringRequest postRequest = new StringRequest(
                Request.Method.POST,URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers responses on the main thread, so these callbacks can
                        // touch the dialog and views directly.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Success is a substring test, so any body that contains the word anywhere
                        // counts.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(MasalaBhandarPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Okay finishes this activity and also calls finish on
                                    // MainForm.fa2, so the user does not land back on that screen
                                    // after a successful post.
                                    finish();
                                    MainForm.fa2.finish();

                                }
                            });
                            builder.show();
                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the success path, this checks only for null and keeps the
                        // reference. After onPause the field is already null, so the dismiss is
                        // skipped.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }

                }
        ) {
            // Volley calls getParams when it builds the request body, so the images and field
            // values are read at send time, not when the request object is created. Hashtable
            // throws NullPointerException on any null value, so every AppData getter used here,
            // email, and the state and city ids must return non-null text.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // bitmap is non-null here only because submit requires a visible imageView. It is
                // encoded again for moreImages below, so the main image is compressed twice per
                // request.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'","'");
                String owner = AppData.getpostowner().replace("'","'");
                String avail = AppData.getpostMasalabhandarAvail().replace("'","'");
                String area = AppData.getpostarea();
                // The times come from AppData as validate saved them, while holidays and
                // description are read from the views again.
                String time1 = AppData.getpostTime1();
                String time2 = AppData.getpostTime2();
                String holidays1 = holidays.getText().toString().replace("'","'");
                String description = desc.getText().toString().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String contno = AppData.getpostContno();

                String res;

                // With no extra image loaded, "moreimage" still carries the main image as a
                // one-element list.
                res = BasePostActivity.moreImages(btmp, getStringImage(bitmap));


                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                // sha comes from AppData and goes into every request this activity sends.
                params.put("sha", AppData.getsha());

                //Adding parameters
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area",area);
                params.put("location", AppData.getpostlocation());
                params.put("description", description);
                params.put("available", avail);
                params.put("address", address);
                params.put("contno", contno);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("holidays", holidays1);

                // Category type "0" sends a fixed amount of "1.0" with empty dates and payment id.
                // Any other type sends the amount, dates and payment id stored in AppData.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                // flag is "1" here and in both renew requests, and "2" in the deactivate request.
                params.put("flag","1");
                // catnum carries the category code followed by a comma.
                params.put("catnum", "63,");
                // res is "[a, b]". Slots whose crop never returned are left out, e.g. "[a]".
                params.put("moreimage", res);
                // The state and city ids come from AppData and, like every value here, must be
                // non-null.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                //returning parameters
                return params;
            }
        };
        // Each call builds its own request queue instead of reusing one, and addAndRelease passes
        // it to VolleySingleton.stopWhenFinished.
        RequestQueue queue;
        // Devices at API 19 or lower get extra TLS setup: the Play Services security provider is
        // installed first, and the HTTP stack uses TLSSocketFactory. If the provider cannot be
        // installed, the dialog is dismissed and the method returns before anything is queued, so
        // nothing is sent. Newer devices use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error.
                progressDialog.dismiss();
                return;
            }

            // Build a HttpStackStack configured for TLS v1.2
            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be built, a plain HurlStack is used instead, so the
                // request still goes out with the platform's default socket settings.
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
            queue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            queue = Volley.newRequestQueue(this);
        }
        // A 30-second timeout with zero retries means a slow POST fails once instead of being sent
        // again, so a retry never delivers the same post twice. The backoff multiplier has no
        // effect when there are no retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, postRequest);
    }
    /**
     * Resends the full listing for an existing post to endpoint code "5", identified by AppData's
     * post id. The body matches uploadmasalabhandar's except that it adds "id", omits "catnum" and
     * "moreimage", and takes avail straight from AppData.
     */
    public void masalabhandarrenewedit(){
        progressDialog = new ProgressDialog(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        String URL = ApiEndpoints.getMethod("63","5");
        // Request a string response from the provided URL.
        StringRequest postRequest = new StringRequest(
                Request.Method.POST,URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(MasalaBhandarPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    // As after a new post, both this activity and MainForm.fa2 are
                                    // finished.
                                    MainForm.fa2.finish();

                                }
                            });
                            builder.show();
                        }
                        else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }

                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // bitmap must be loaded here as well, because this builder encodes it without
                // checking.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle().replace("'","'");
                String owner = AppData.getpostowner().replace("'","'");
                String avail = AppData.getpostMasalabhandarAvail();
                String area = AppData.getpostarea();
                String time1 = AppData.getpostTime1();
                String time2 = AppData.getpostTime2();
                String holidays1 = holidays.getText().toString().replace("'","'");
                String description = desc.getText().toString().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String contno = AppData.getpostContno();


                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // id ties the request to the existing post, and AppData.getpostid() must be
                // non-null for the Hashtable.
                params.put("id", AppData.getpostid());

                //Adding parameters
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area",area);
                params.put("location", AppData.getpostlocation());
                params.put("description", description);
                params.put("available", avail);
                params.put("address", address);
                params.put("contno", contno);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("holidays", holidays1);

                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                //returning parameters
                return params;
            }
        };
        RequestQueue queue;

        // Same TLS setup and early exits as in uploadmasalabhandar: a failed provider install
        // dismisses the dialog and sends nothing.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error.
                progressDialog.dismiss();
                return;
            }

            // Build a HttpStackStack configured for TLS v1.2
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
            queue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            queue = Volley.newRequestQueue(this);
        }
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, postRequest);
    }
    /**
     * Renews an existing post at endpoint code "4", sending only sha, the post id, the payment
     * fields and flag "1". It reads no views, which is why onCreate can call it before binding
     * them. On success, Okay finishes only this activity, not MainForm.fa2.
     */
    public void masalabhandarrenew(){
        progressDialog = new ProgressDialog(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        String URL = ApiEndpoints.getMethod("63","4");
        // Request a string response from the provided URL.
        StringRequest postRequest = new StringRequest(
                Request.Method.POST,URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(MasalaBhandarPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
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
                            Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        // This error toast appends Volley's own message instead of the shared
                        // error string used by the upload paths.
                        text.setText("Failed to Submit!" + error.getMessage());
                        Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }

                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());

                // Same payment split as the uploads: type "0" sends the fixed "1.0" and empty
                // values, and other types send the stored payment details.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag","1");

                //returning parameters
                return params;
            }
        };
        RequestQueue queue;

        // Same TLS handling as the other requests. On API 19 or lower, a failed provider install
        // ends the renew before it is queued.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error.
                progressDialog.dismiss();
                return;
            }

            // Build a HttpStackStack configured for TLS v1.2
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
            queue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            queue = Volley.newRequestQueue(this);
        }
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, postRequest);
    }
    /**
     * Deactivates a post at endpoint code "6", sending only sha, the post id and flag "2". Like
     * renew, it reads no views, and onCreate starts it for the "deactive" extra. On success it
     * shows the alertboxda layout with no message text set, and Okay finishes this activity.
     */
    public void masalabhandarda(){
        progressDialog = new ProgressDialog(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        String  URL = ApiEndpoints.getMethod("63","6");
        // Request a string response from the provided URL.
        StringRequest postRequest = new StringRequest(
                Request.Method.POST,URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            final AlertDialog.Builder builder = new AlertDialog.Builder(MasalaBhandarPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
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
                            Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit!" + error.getMessage());
                        Toast toast = new Toast(com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }

                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // flag "2" is the only flag value used by this request; the other three requests
                // send "1".
                params.put("flag","2");

                //returning parameters
                return params;
            }
        };
        RequestQueue queue;

        // Same TLS handling as the other requests: on API 19 or lower, the provider install must
        // succeed before anything is queued.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error.
                progressDialog.dismiss();
                return;
            }

            // Build a HttpStackStack configured for TLS v1.2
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
            queue = Volley.newRequestQueue(this, (HttpStack) hurlStack);

        }
        else {
            queue = Volley.newRequestQueue(this);
        }
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addAndRelease(queue, postRequest);
    }



    /**
     * Registers the queue with VolleySingleton.stopWhenFinished before adding the request, so that
     * hook is in place before the request can finish on the already-running queue.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
