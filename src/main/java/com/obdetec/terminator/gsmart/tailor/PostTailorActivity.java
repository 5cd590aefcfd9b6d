/*
 * An Android screen that collects a tailoring listing's offered services, working hours, holidays,
 * description and images, then posts the listing to the server. The same screen also sends renew,
 * edit-and-renew and deactivate requests for an existing listing. On submit, validate() writes the
 * checked service labels, times, holidays and description into AppData, and uploadtailor() reads
 * them back together with other AppData listing fields in its getParams(). Cropped images arrive
 * through onActivityResult: the MoreImg flag routes each crop either to the main bitmap or into
 * the btmp array of Base64 extras filled after a Pix selection. All four requests share one lazily
 * built RequestQueue and the progressDialog field.
 */
package com.obdetec.terminator.gsmart.tailor;

import android.app.Activity;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener only for the two time fields, which route their taps to
 * onClick(View). Every button uses its own anonymous listener instead.
 */
public class PostTailorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each checkbox is bound to one service option in onCreate. validate() joins the labels of the
     * checked ones in this numeric order, so the order here sets the order of the stored text.
     */
    private CheckBox ch1,ch2,ch3,ch4,ch5,ch6,ch7,ch8,ch9,ch10,ch11,ch12,ch13,ch14,ch15,ch16,ch17,ch18,ch19,ch20,ch21,ch22;
    /**
     * Built on the first request of any kind, then reused by later requests from this instance. It
     * is stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Rebuilt on every validate() call. It starts as a single space and holds the checked labels
     * separated by " | ".
     */
    private String avail;
    /**
     * Raw text of the opening time, closing time, holidays and description, in that order, as read
     * by validate().
     */
    private String cl8,cl10,cl12,cl13;
    /**
     * Filled from the session's "email" entry inside validate(). uploadtailor and tailorrenewedit
     * both send it, so it holds a value only after validate() has run.
     */
    private String email;
    private EditText holidays,desc;
    private TextView time36,time37;
    /**
     * Scratch values that seed each time picker with the current time. They are not the chosen
     * times.
     */
    private int hours,minutes;
    private Calendar time1Calendar,time2Calendar;
    private ImageView imageView;
    private Button buttonChoose,button,buttonChoose2;
    private String avail2;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * The cropped main image. It is Base64 encoded only when a request body is built, not when the
     * crop arrives.
     */
    private Bitmap bitmap;
    /**
     * Shared by all four requests. onPause and each success handler set it to null, so every later
     * access checks for null before dismissing.
     */
    ProgressDialog progressDialog;
    /**
     * Decides where the next crop result goes: false sends it to the main image, true stores it in
     * btmp. showFileChooser clears it, and the Pix branch sets it before starting each extra crop.
     */
    private boolean MoreImg=false;
    /**
     * Index of the btmp slot the next extra crop fills. It is reset to 0 whenever a new Pix
     * selection arrives.
     */
    private int mi_no=0;
    /**
     * Base64 JPEG strings for the extra images, sized to the number of files picked in Pix. A slot
     * stays null until its crop returns.
     */
    private String btmp[];
    /**
     * Last valid index of btmp, that is, the picked count minus one. For example, three picked
     * images give the value 2.
     */
    private int mi_num;
    /**
     * Static handle to the most recently created instance, read through getPostTailor.
     */
    static PostTailorActivity postTailor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posttailor);

        // A launching intent may ask for an immediate renew or deactivate request. Those requests
        // take their parameters only from AppData and MainActivity, never from the form views
        // bound below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String rn = extras.getString("renew");
            if (rn!=null && rn.equals("renew")){
                tailorrenew();
            }else if (rn!=null && rn.equals("deactive")){
                tailorda();
            }
        }

        // Binds the service checkboxes. The label text validate() stores is whatever text each
        // checkbox shows.
        ch1=(CheckBox) findViewById(R.id.Chaniyacholi);
        ch2=(CheckBox) findViewById(R.id.Patiyala);
        ch3=(CheckBox) findViewById(R.id.Indowestern);
        ch4=(CheckBox) findViewById(R.id.Salwarkameez);
        ch5=(CheckBox) findViewById(R.id.Westernoutfit);
        ch6=(CheckBox) findViewById(R.id.Blouse);
        ch7=(CheckBox) findViewById(R.id.Bridalwear);
        ch8=(CheckBox) findViewById(R.id.Formalwear);
        ch9=(CheckBox) findViewById(R.id.Homevisit);
        ch10=(CheckBox) findViewById(R.id.Weddinggown);
        ch11=(CheckBox) findViewById(R.id.Shirts);
        ch12=(CheckBox) findViewById(R.id.Pents);
        ch13=(CheckBox) findViewById(R.id.Suit);
        ch14=(CheckBox) findViewById(R.id.Kurta);
        ch15=(CheckBox)findViewById(R.id.Shirts1);
        ch16=(CheckBox) findViewById(R.id.Pent);
        ch17=(CheckBox) findViewById(R.id.Indowesternoutfit);
        ch18=(CheckBox)findViewById(R.id.Jeans);
        ch19 = (CheckBox) findViewById(R.id.Blazer);
        ch20=(CheckBox)findViewById(R.id.Uniform);
        ch21=(CheckBox)findViewById(R.id.Sherwani);
        ch22=(CheckBox)findViewById(R.id.Jodhpurisuit);
        holidays = (EditText) findViewById(R.id.tailorHolidays);
        desc = (EditText) findViewById(R.id.tailorDescription);
        time36 = (TextView) findViewById(R.id.tailorTime1);
        time37 = (TextView) findViewById(R.id.tailorTime2);
        // Both time fields share this activity's onClick, which tells them apart by identity.
        time36.setOnClickListener(this);
        time37.setOnClickListener(this);
        button = (Button) findViewById(R.id.tailorSubmit);
        buttonChoose = (Button) findViewById(R.id.tailorImageupload);
        // The static reference is what getPostTailor returns. It stays set until another instance
        // of this activity replaces it or this one is destroyed.
        postTailor=this;
        imageView = (ImageView) findViewById(R.id.tailorImageView4);
        // The first image button always opens the single-image cropper for the main image.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        // This button stays hidden until a main image has loaded (see onActivityResult), so extras
        // can only be added after the main image.
        buttonChoose2 = (Button) findViewById(R.id.tailorImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 is what onActivityResult checks for the list of picked paths.
                Pix.start(PostTailorActivity.this, 100, 5);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network nothing is validated or sent, and only the toast below is shown.
                if (ApiEndpoints.isNetworkStatusAvialable(PostTailorActivity.this)) {
                    // validate() both checks the fields and copies the valid ones into AppData, so
                    // it must run before either branch below reads AppData.
                    if (!validate()){
                        // invalid fields are already flagged by validate()
                    } else if (imageView.getVisibility()==View.VISIBLE){
                        // Category type "0" posts straight away. Any other value records the
                        // category "Tailors" and the type key for the payment screen, for example
                        // "3" becomes "type3", and opens PaymentActivity, so this screen sends
                        // nothing on that path.
                        if (MainActivity.getcattype().equals("0")) {
                            uploadtailor();
                        }else{
                            MainActivity.setpaycat("Tailors");
                            MainActivity.setpaycattype("type" + MainActivity.getcattype());
                            Intent intent = new Intent(PostTailorActivity.this, PaymentActivity.class);
                            startActivity(intent);
                        }
                    }else{
                        View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                        textView.setText(R.string.chimg);
                        Toast toast = new Toast(PostTailorActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastLayout);
                        toast.show();
                        // Right after the missing-image toast, the main-image cropper opens so the
                        // user can pick one at once.
                        showFileChooser();
                    }
                }else{
                    //If device is not connected with internet
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                    textView.setText(R.string.nonet);
                    Toast toast = new Toast(PostTailorActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
            }
        });

        MainActivity.fa.getCatType("64");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 9921 is handled. Any other code falls through and does nothing.
        switch (requestCode) {
            case 9921: {
                // A cancelled permission request yields an empty result array, which the length
                // check sends to the refusal toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant, the multi-image picker opens with the same request code and
                    // arguments as the second image button.
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    //Opens the image picker and cropper for the main image
    private void showFileChooser() {
        // Clearing the flag before the cropper starts makes its result land in the main image
        // rather than in btmp.
        MoreImg=false;
        // The main image is cropped to a fixed 80:53 width-to-height ratio. Extra images use a
        // fixed 40:53 ratio instead.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG. A bitmap whose pixel data exceeds 2,000,000 bytes is scaled
     * to half its width and height, a quarter of the bytes, and compressed at quality 40.
     * Otherwise it is compressed at full size with quality 80. For example, a 1200x900 ARGB_8888
     * bitmap (4,320,000 bytes) is sent as 600x450 at quality 40, while an 800x600 one (1,920,000
     * bytes) stays full size at 80. Base64.DEFAULT wraps the output with line breaks.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount()>2000000){
            Bitmap b1 = Bitmap.createScaledBitmap(bmp, bmp.getWidth()/2, bmp.getHeight()/2, true);
            b1.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }else{
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Main and extra crops both return under the cropper's own request code, so MoreImg is the
        // only thing that tells them apart.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        //Getting the cropped Bitmap
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        //Setting the Bitmap to ImageView
                        imageView.setImageBitmap(bitmap);
                        // Showing the image view is what lets the submit button proceed. Showing
                        // the second button is what unlocks adding extra images.
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If loading fails, the view stays as it was, so a previous main image, if
                        // any, remains the one that is sent.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else{
                    try {
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        // Stores the crop in the current slot. mi_no advances only while it is
                        // below mi_num, so the last slot is overwritten if extra crops keep
                        // arriving. With three picked images, crops fill slots 0, 1 and 2, and a
                        // fourth crop would replace slot 2.
                        btmp[mi_no] = getStringImage(bm);
                        if (mi_no<mi_num)
                            mi_no += 1;
                        // The count shown is the array length, the number picked, not the number
                        // of crops done so far.
                        Toast.makeText(this, btmp.length+" Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The cropper reports its failure through the result object, and the exception
                // text is shown as is.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            int i=0;
            // A fresh array replaces any earlier extra images. Slots that never receive a crop
            // stay null (the upload leaves them out).
            btmp = new String[returnValue.size()];
            mi_no = 0;
            while(i<returnValue.size()){
                // Assigned on every pass but always to the same value: the last index of the
                // picked list.
                mi_num=returnValue.size()-1;
                String txt = returnValue.get(i);
                try{
                    //Opening the cropper for each picked image
                    File sf = new File(txt);
                    MoreImg=true;
                    // Each picked file starts its own crop activity. Every result comes back later
                    // through the crop branch above with MoreImg true, and results fill btmp in
                    // the order they arrive.
                    CropImage.activity(Uri.fromFile(new File(sf.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                i++;
            }
            // This toast appears as soon as the crops are launched, before any of them has
            // returned.
            Toast.makeText(this, returnValue.size()+" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // A new Calendar is read on every tap, so the picker always opens at the current time, not
        // at the time chosen earlier.
        if (v == time36) {
            // Process to get Current Time
            time1Calendar = Calendar.getInstance();
            hours = time1Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time1Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int mhours,
                                              int mminute) {
                            time36.setText(String.format("%02d:%02d", mhours, mminute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        // Same flow as the opening time, writing to the closing-time field instead.
        if (v == time37) {
            // Process to get Current Time
            time2Calendar = Calendar.getInstance();
            hours = time2Calendar.get(Calendar.HOUR_OF_DAY);
            minutes = time2Calendar.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int mhours,
                                              int mminute) {
                            time37.setText(String.format("%02d:%02d", mhours, mminute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Returns the last created instance, or null once that instance has been destroyed.
     */
    public static PostTailorActivity getPostTailor() {
        return postTailor;
    }

    /**
     * Checks every field instead of stopping at the first error, so all empty fields are flagged
     * in one pass. Each field that passes is copied into AppData. The service list is always
     * copied, and no rule requires any service to be checked.
     */
    boolean validate() {
        boolean valid = true;
        // The list starts with a space, and every checked label except the last checkbox's is
        // followed by " | ". For example, checking the first and third gives " <first> | <third> |
        // ", checking only the last gives " <last>", and checking none leaves " ".
        avail=" ";
        if (ch1.isChecked())
            avail=avail+ch1.getText().toString()+" | ";
        if (ch2.isChecked())
            avail=avail+ch2.getText().toString()+" | ";
        if (ch3.isChecked())
            avail=avail+ch3.getText().toString()+" | ";
        if (ch4.isChecked())
            avail=avail+ch4.getText().toString()+" | ";
        if (ch5.isChecked())
            avail=avail+ch5.getText().toString()+" | ";
        if (ch6.isChecked())
            avail=avail+ch6.getText().toString()+" | ";
        if (ch7.isChecked())
            avail=avail+ch7.getText().toString()+" | ";
        if (ch8.isChecked())
            avail=avail+ch8.getText().toString()+" | ";
        if (ch9.isChecked())
            avail=avail+ch9.getText().toString()+" | ";
        if (ch10.isChecked())
            avail=avail+ch10.getText().toString()+" | ";
        if (ch11.isChecked())
            avail=avail+ch11.getText().toString()+" | ";
        if (ch12.isChecked())
            avail=avail+ch12.getText().toString()+" | ";
        if (ch13.isChecked())
            avail=avail+ch13.getText().toString()+" | ";
        if (ch14.isChecked())
            avail=avail+ch14.getText().toString()+" | ";
        if (ch15.isChecked())
            avail=avail+ch15.getText().toString()+" | ";
        if (ch16.isChecked())
            avail=avail+ch16.getText().toString()+" | ";
        if (ch17.isChecked())
            avail=avail+ch17.getText().toString()+" | ";
        if (ch18.isChecked())
            avail=avail+ch18.getText().toString()+" | ";
        if (ch19.isChecked())
            avail=avail+ch19.getText().toString()+" | ";
        if (ch20.isChecked())
            avail=avail+ch20.getText().toString()+" | ";
        if (ch21.isChecked())
            avail=avail+ch21.getText().toString()+" | ";
        if (ch22.isChecked())
            avail=avail+ch22.getText().toString();
        // The service list is stored before any check, so AppData holds it even when validation
        // fails.
        AppData.setPostTailorAvail(avail);

        cl8 = time36.getText().toString();
        cl10 = time37.getText().toString();
        cl12 = holidays.getText().toString();
        cl13 = desc.getText().toString();

        // The time fields stay empty until a time is picked, because they can only be filled
        // through the picker.
        if (cl8.isEmpty()) {
            valid = false;
            time36.setError("Please select time");
        } else {
            time36.setError(null);
            AppData.setpostTime1(cl8);
        }
        if (cl10.isEmpty()) {
            valid = false;
            time37.setError("Please select time");
        } else {
            time37.setError(null);
            AppData.setpostTime2(cl10);
        }
        if (cl12.isEmpty()) {
            valid = false;
            holidays.setError("Please Enter details");
        } else {
            holidays.setError(null);
            AppData.setpostTailorHolidays(cl12);
        }
        // The description needs at least 10 characters. A 9-character text is rejected with the
        // same message as an empty one.
        if (cl13.isEmpty() || cl13.length()<10) {
            valid = false;
            desc.setError("Please Enter Description");
        } else {
            desc.setError(null);
            AppData.setpostDescription(cl13);
        }
        // The session is read fresh on each call, so the email always follows the currently
        // logged-in user.
        SessionManager session = new SessionManager(this.getApplicationContext());
        HashMap<String, String> user=session.getUserDetails();
        email=user.get("email");
        return valid;
    }

    /**
     * Dismisses any visible progress dialog when the screen leaves the foreground. Setting the
     * field to null makes the response handlers skip their own dismiss.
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
     * Posts a complete new listing. Call validate() first: getParams reads the AppData values it
     * writes, the email it sets and the main bitmap.
     */
    public void uploadtailor() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The endpoint comes from ApiEndpoints.getMethod, using the same first argument as the
        // other three requests here and a different second argument for each.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success means the body contains "success" anywhere. Any other body is
                        // shown word for word in a toast, and the screen stays open.
                        if (response.contains("success")) {
                            View layout = getLayoutInflater().inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTailorActivity.this);

                            builder.setView(layout);

                            builder.setIcon(R.mipmap.ic_launcher);
                            final TextView txt = (TextView) layout.findViewById(R.id.msg);
                            // The thank-you text joins three string resources with the listing end
                            // date stored in AppData.
                            txt.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Tapping Okay finishes this activity and then calls finish()
                                    // on MainForm.fa2.
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTailorActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or timeout dismisses the dialog and shows a generic message.
                // The screen stays open so the user can submit again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostTailorActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Runs when Volley builds the request body after the request has been queued, so
                // the image is encoded at send time, not at tap time.
                String image = getStringImage(bitmap);

                String title = AppData.getposttitle().replace("'","'");
                String owner = AppData.getpostowner().replace("'","'");
                String available = AppData.getpostTailorAvail().replace("'","'");
                String area = AppData.getpostarea();
                String location = AppData.getpostlocation();
                String time1 = AppData.getpostTime1();
                String time2 = AppData.getpostTime2();
                String holiday = AppData.getpostTailorHolidays().replace("'","'");
                String description = desc.getText().toString().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String contno = AppData.getpostContno();

                String moreimg;

                // With no extra images loaded, moreimage carries the main image alone. The list is
                // "[a, b]" with ", " between entries and leaves out an empty slot.
                moreimg = BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("location", location);
                params.put("description", description);
                params.put("available", available);
                params.put("address", address);
                params.put("contno", contno);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("holidays", holiday);
                // For category type "0", the amount is the fixed "1.0" and the dates and payment
                // id are empty. Otherwise all four come from the payment values held in AppData.
                if (MainActivity.getcattype().equals("0")){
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
                // The category number is sent with a trailing comma.
                params.put("catnum", "64,");
                params.put("moreimage",moreimg);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };

        // On API 19 and below the security provider is updated before sending. If that fails the
        // method returns without queuing the request, after dismissing the progress dialog shown
        // above.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19){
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
            HurlStack hurlStack=null;
            try {
                // Uses the project's TLSSocketFactory through HurlStack. If that factory cannot be
                // built, the default HurlStack is used and the request is still sent.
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
            // Once built, the queue is reused, so this setup runs only for the first request of
            // this instance.
            requestQueue = Volley.newRequestQueue(this, hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Allows one attempt with a 30,000 ms timeout and no retries. A timeout goes straight to
        // the error listener instead of being sent again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Edits and renews an existing listing by its AppData id. It sends the same listing fields as
     * uploadtailor but without catnum or moreimage. It also reads bitmap and email, so the main
     * image and a validate() call must come first.
     */
    public void tailorrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // Targets the edit-and-renew endpoint, with a second argument different from the ones used
        // by upload, renew and deactivate.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            View layout = getLayoutInflater().inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTailorActivity.this);

                            builder.setView(layout);

                            builder.setIcon(R.mipmap.ic_launcher);
                            final TextView txt = (TextView) layout.findViewById(R.id.msg);
                            txt.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTailorActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostTailorActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);

                String title = AppData.getposttitle().replace("'","'");
                String owner = AppData.getpostowner().replace("'","'");
                // The service list goes out exactly as validate() stored it, including the leading
                // space and the " | " separators.
                String available = AppData.getpostTailorAvail();
                String area = AppData.getpostarea();
                String location = AppData.getpostlocation();
                String time1 = AppData.getpostTime1();
                String time2 = AppData.getpostTime2();
                String holiday = AppData.getpostTailorHolidays().replace("'","'");
                String description = desc.getText().toString().replace("'","'");
                String address = AppData.getpostAddress().replace("'","'");
                String contno = AppData.getpostContno();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The listing id comes from AppData, so it must be set before this screen sends an
                // edit.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("location", location);
                params.put("description", description);
                params.put("available", available);
                params.put("address", address);
                params.put("contno", contno);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("holidays", holiday);

                // The payment fields follow the same category-type rule as in uploadtailor.
                if (MainActivity.getcattype().equals("0")){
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
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };

        // Same one-time queue setup as in uploadtailor. When the provider update fails, the dialog
        // is dismissed and nothing is sent.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19){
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
            requestQueue = Volley.newRequestQueue(this, hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Renews an existing listing by id without sending any listing details, only the id, the
     * payment fields and flag "1". It can run from onCreate before the form is filled.
     */
    public void tailorrenew(){
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            View layout = getLayoutInflater().inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTailorActivity.this);

                            builder.setView(layout);

                            builder.setIcon(R.mipmap.ic_launcher);
                            final TextView txt = (TextView) layout.findViewById(R.id.msg);
                            txt.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Unlike upload and edit, Okay finishes only this activity.
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTailorActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostTailorActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                // Sends the same "sha" value from AppData as every other request on this screen.
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                if (MainActivity.getcattype().equals("0")){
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

        // Same one-time queue setup as the other requests, sharing the same requestQueue field.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19){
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
            requestQueue = Volley.newRequestQueue(this, hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates an existing listing by id, using flag "2" where the other requests send "1". On
     * success it shows the alertboxda layout with no extra text.
     */
    public void tailorda(){
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            // Inflates the deactivation layout, which has no message view to fill,
                            // unlike the renew and upload dialogs.
                            View layout = getLayoutInflater().inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostTailorActivity.this);

                            builder.setView(layout);

                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                            textView.setText(response);
                            Toast toast = new Toast(PostTailorActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView textView = (TextView)toastLayout.findViewById(R.id.text);
                textView.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(PostTailorActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // This request sends only these three fields.
                params.put("flag", "2");
                return params;
            }
        };

        // Same one-time queue setup as the other three requests.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19){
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
            requestQueue = Volley.newRequestQueue(this, hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so a response that has not arrived yet reaches
        // none of the listeners above.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Clears the static handle only if it still points to this instance, so a newer instance
        // that replaced it keeps its reference.
        if (postTailor == this) {
            postTailor = null;
        }
        super.onDestroy();
    }
}
