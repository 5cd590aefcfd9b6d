/*
 * Collects a hall listing's opening and closing times, holidays, description, event-type
 * checkboxes, one cropped main image and optional extra cropped images. It posts them through
 * Volley, together with listing values held in AppData, to server endpoints. Started with a
 * "renew" or "deactive" extra, it sends the matching renew or deactivate request straight from
 * onCreate. Otherwise the submit button runs validate(), then either posts at once with marriage()
 * or hands off to PaymentActivity, depending on MainActivity.getcattype(). The main image comes
 * from the cropper directly; extras are picked in bulk with Pix, each cropped in turn, and every
 * result arrives in onActivityResult, routed by the MoreImg flag. validate() stores email and the
 * static mar string that the create and edit requests read later, so it must run before them.
 */
package com.obdetec.terminator.gsmart.marriagehall;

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

/**
 * Handles clicks itself only for the two time fields; the image, extras and submit buttons get
 * their own anonymous listeners in onCreate.
 */
public class MarriageHallPage extends AppCompatActivity implements View.OnClickListener
{
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes each crop result in onActivityResult: false loads it as the main image and preview,
     * true encodes it into the next btmp slot. showFileChooser clears it, and the Pix result
     * handler sets it before launching the extra crops. Choosing a new main image after extras
     * therefore switches routing back.
     */
    private boolean MoreImg = false;

    // view for image view
    private ImageView imageView;

    // Bitmap of the selected main image
    private Bitmap bitmap;
    private EditText holiday, description;
    /**
     * mi_no is the btmp index that the next extra crop result fills, and mi_num is the last valid
     * index. Both are reset when Pix returns a new selection.
     */
    private int mi_no = 0,mi_num;
    /**
     * Base64 JPEG strings of the extra images, one slot per file returned by Pix. When no extras
     * were picked, marriage() sends the main image in their place.
     */
    private String[] btmp;

    /**
     * Assigned in onCreate and handed out by getPostMarriageHall(). It holds the most recently
     * created instance, until it is destroyed.
     */
    static MarriageHallPage postMarriageHall;
    private Button buttonsubmit,buttonChoose,buttonChoose2;
    /**
     * Shared by every request method. Each one replaces it with a new dialog, and the success
     * handlers set it to null after dismissing it.
     */
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Static, so it outlives the activity and is shared with any other instance. validate()
     * rewrites it on every call, and the create and edit request bodies read it through getMar().
     */
    private static String mar;
    /**
     * Filled from the session in validate(), not in onCreate. marriage() and marriagerenewedit()
     * read it when building their bodies, so validate() must have run first.
     */
    private String email;
    private TextView time72,time73;
    private Calendar c1,c3;
    /**
     * Shared scratch values for both time pickers; each click overwrites them with the current
     * time before opening its dialog.
     */
    private int hours,minutes;
    /**
     * The six event-type boxes whose label text validate() joins into mar.
     */
    private CheckBox ma1,ma2,ma3,ma4,ma5,ma6;

    public static String getMar() {
        return mar;
    }

    public static void setMar(String mar) {
        MarriageHallPage.mar = mar;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmarriagehall);
        // The extras decide whether the screen only acts as a form or also fires a one-shot
        // request. With no extras, or any other "renew" value, only the form is set up.
        Bundle getBundle = this.getIntent().getExtras();
        if (getBundle != null)
        {
            String data = getBundle.getString("renew");
            // Both one-shot requests start before the views below are bound. Their callbacks only
            // inflate fresh layouts and read AppData, so they do not depend on those fields, and
            // the form is still built underneath.
            if (data != null && data.equals("renew"))
            {
                marriagerenew();
            }
            else if (data != null && data.equals("deactive"))
            {
                marriageda();
            }
        }

        ma1 = (CheckBox) findViewById(R.id.marriage);
        ma2 = (CheckBox) findViewById(R.id.birthday);
        ma3 = (CheckBox) findViewById(R.id.anniversary);
        ma4 = (CheckBox) findViewById(R.id.engagementceremony);
        ma5 = (CheckBox) findViewById(R.id.socialevents);
        ma6 = (CheckBox) findViewById(R.id.businessmeets);

        // Published for getPostMarriageHall(); onDestroy clears it only while it still points to
        // this instance.
        postMarriageHall = this;
        // Stopped in onDestroy. The request methods create and use local queues of their own
        // instead of this one.
        requestQueue = Volley.newRequestQueue(this);
        // When a renew or deactivate request started above, this keeps that request's showing
        // dialog instead of replacing it; otherwise a plain dialog is created.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        time72 = (TextView) findViewById(R.id.marTime1);
        time73 = (TextView) findViewById(R.id.marTime2);
        // Both fields go to this class's onClick, which opens a time picker and writes the chosen
        // time back into the tapped field.
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        holiday = (EditText) findViewById(R.id.marriageHolidays);
        description = (EditText) findViewById(R.id.marriageDiscription);
        buttonChoose = (Button) findViewById(R.id.marriageImageupload);
        imageView = (ImageView) findViewById(R.id.marriageImageView4);

        buttonChoose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the cropper for the main image with routing set to the main-image branch.
                showFileChooser();
            }
        });
        // Made visible in onActivityResult once a main image has loaded, so extras are added after
        // the main image exists.
        buttonChoose2 = (Button) findViewById(R.id.marriageImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Request code 100 is what onActivityResult checks to recognise the Pix selection.
                // The same call is repeated when the permission request is granted.
                Pix.start(MarriageHallPage.this, 100, 5);
            }
        });

        buttonsubmit = (Button) findViewById(R.id.marriageSubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // When offline, tapping submit only shows the no-network toast; nothing is
                // validated or sent.
                if (ApiEndpoints.isNetworkStatusAvialable(MarriageHallPage.this) == true)
                {
                    // validate() runs before the image check and also stores email and mar. The
                    // create request reads both when Volley builds its body.
                    if (validate() == true)
                    {
                        // A visible preview is taken to mean a main image exists. getParams
                        // encodes bitmap unconditionally, so the preview must not be visible while
                        // bitmap is null.
                        if (imageView.getVisibility() == View.VISIBLE)
                        {
                            // Category type "0" posts straight away. Any other value records the
                            // payment category and type ("type" plus the value, e.g. "type2" for
                            // "2") and opens PaymentActivity instead of posting here.
                            if (MainActivity.getcattype().equals("0"))
                            {
                                marriage();
                            }
                            else
                            {
                                MainActivity.setpaycat("Marriagehall and Partyplot");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(MarriageHallPage.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        }
                        else
                        {
                            LayoutInflater inflater = getLayoutInflater();
                            View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            // Set the Text to show in TextView
                            TextView text = (TextView) customToastroot.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast customtoast = new Toast(MarriageHallPage.this);
                            customtoast.setDuration(Toast.LENGTH_LONG);
                            customtoast.setView(customToastroot);
                            customtoast.show();
                            // With no main image, the toast is followed by opening the cropper, so
                            // the user can pick one at once.
                            showFileChooser();
                        }
                    }
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    // Set the Text to show in TextView
                    TextView text = (TextView) customToastroot.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast customtoast = new Toast(MarriageHallPage.this);
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                }
            }
        });
        MainActivity.fa.getCatType("46");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only one request code is handled; results for any other code are ignored.
        switch (requestCode) {
            // Note: If request is cancelled, the result arrays are empty.
            case 9921: {
                // If user press allow button, the array will not be empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant, the picker opens with the same arguments as the extras button, so
                    // its result reaches the request-code-100 branch of onActivityResult.
                    Pix.start(this, 100, 5);
                } else {
                    // If user press deny button.
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    private void showFileChooser()
    {
        // Reset so the upcoming crop result is treated as the main image, even if extras were
        // cropped earlier.
        MoreImg = false;
        // With no source URI, the cropper first lets the user choose an image. The crop is locked
        // to an 80:53 frame, unlike the 40:53 frame used for extras.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(MarriageHallPage.this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG text for a form field. Bitmaps above 2,000,000 bytes are
     * halved in each dimension and saved at quality 40; smaller ones keep their size and are saved
     * at quality 80. Example: a 1200x900 ARGB_8888 bitmap holds 1200*900*4 = 4,320,000 bytes, so
     * it is scaled to 600x450 (a quarter of the pixels) before compressing.
     */
    public String getStringImage(Bitmap bmp)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount measures the uncompressed pixel buffer, not the JPEG size, so the threshold
        // depends on pixel count and pixel format.
        if (bmp.getByteCount() > 2000000)
        {
            Bitmap large = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp
                    .getHeight() / 2, true);
            large.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        }
        else
        {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps its output, so the returned text contains line breaks every 76
        // characters.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results come from two sources: the cropper (main or extra image, told apart by MoreImg)
        // and the Pix multi-selection with request code 100. A cancelled crop matches neither
        // inner branch below, so nothing changes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            // Read before the result code is checked, so the error branch can report
            // result.getError().
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK)
            {
                if (!MoreImg)
                {
                    try {
                        // Loads the cropped file at full resolution from its URI. If loading
                        // fails, the previous bitmap and preview stay as they were.
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Reveals the extras button once a main image has loaded.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    try {
                        Bitmap new_bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),result.getUri());
                        // Each extra is encoded right away and only the string is kept. Slots for
                        // crops the user cancels stay null.
                        btmp[mi_no] = getStringImage(new_bitmap);
                        // Caps the index at the last slot. Example with three files (mi_num 2):
                        // the first crop fills slot 0 and moves to 1, the second fills 1 and moves
                        // to 2, and the third fills 2 and stays at 2 because 2 < 2 is false.
                        if(mi_no < mi_num)
                            mi_no=mi_no+1;
                        // Reports the number of slots from the Pix selection, not how many crops
                        // have completed so far.
                        Toast.makeText(this,btmp.length+" Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }catch (NullPointerException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                // result.getError() carries the cropper's exception; no image is stored.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        else  if (resultCode == RESULT_OK && requestCode == 100)
        {
            // Pix returns file paths. Each one is cropped separately before its image is kept.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new selection drops every earlier extra and restarts filling from slot 0.
            btmp = new String[returnValue.size()];
            mi_no = 0;
            // One crop activity is launched per path within this single loop. The crops are
            // stacked, and their results come back one at a time through onActivityResult with
            // MoreImg set.
            for(int i=0; i < returnValue.size(); i++)
            {
                // Recomputed on each pass but always the same value, the list size minus one.
                mi_num = returnValue.size()-1;
                String filePath = returnValue.get(i);
                try {
                    File imgFile = new File(filePath);
                    MoreImg = true;
                    // Extras are cropped to a 40:53 frame, half the width ratio of the main
                    // image's 80:53.
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);

                }catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
            // Shown after all crops have been launched, before any of them is finished.
            Toast.makeText(this,returnValue.size()+" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Returns the instance set in onCreate, or null once that instance is destroyed and no newer
     * one has replaced it.
     */
    public static MarriageHallPage getPostMarriageHall()
    {
        return postMarriageHall;
    }


    /**
     * Opens a time picker preset to the current time for whichever time field was tapped, and
     * writes the chosen time into that field.
     */
    @Override
    public void onClick(View v)
    {
        if (v == time72)
        {
            // Process to get Current Time
            c1 = Calendar.getInstance();
            // HOUR_OF_DAY gives 0 to 23, which the picker takes as its start hour even though it
            // shows a 12-hour clock.
            hours = c1.get(Calendar.HOUR_OF_DAY);
            minutes = c1.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // The text is stored in 24-hour form whatever the dialog showed: 2:05
                            // PM becomes "14:05" and 12:30 AM becomes "00:30".
                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();

        }
        // Same flow for the second time field, using its own Calendar.
        if (v == time73)
        {
            // Process to get Current Time
            c3 = Calendar.getInstance();
            hours = c3.get(Calendar.HOUR_OF_DAY);
            minutes = c3.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();

        }

    }

    /**
     * Checks all four fields without stopping at the first empty one, so every empty field shows
     * its error at once, and a filled field has its old error cleared. It also has side effects
     * the requests depend on: it stores the session email and rebuilds mar from the checkboxes,
     * whether or not the form is valid. The result is never null.
     */
    Boolean validate()
    {
        Boolean valid = true;

        if (time72.getText().toString().isEmpty())
        {
            time72.setError("Enter Time");
            valid = false;

        }
        else
        {
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty())
        {
            time73.setError("Enter Time");
            valid = false;

        }
        else
        {
            time73.setError(null);
        }
        if (holiday.getText().toString().isEmpty())
        {
            holiday.setError("Enter holiday");
            valid = false;

        }
        else
        {
            holiday.setError(null);
        }

        if (description.getText().toString().isEmpty())
        {
            description.setError("Enter description");
            valid = false;

        }
        else
        {
            description.setError(null);

        }
        // Read here rather than at send time, so the email sent is the one in the session when
        // submit was tapped.
        SessionManager session = new SessionManager(getApplicationContext());
        // user details
        Map<String, String> user = session.getUserDetails();
        email = user.get("email");
        // Starts with a single space and appends each checked box's label followed by " | ".
        // Example: boxes labelled "A" and "B" checked give " A | B | ", and none checked leaves "
        // ". No event type is required for the form to be valid.
        String ma = " ";
        if (ma1.isChecked())
        {
            ma = ma+ma1.getText().toString()+" "+"|" +" ";
        }
        if (ma2.isChecked())
        {
            ma = ma+ma2.getText().toString()+" "+"|" +" ";
        }
        if (ma3.isChecked())
        {
            ma = ma+ma3.getText().toString()+" "+"|" +" ";
        }
        if (ma4.isChecked())
        {
            ma = ma+ma4.getText().toString()+" "+"|" +" ";
        }
        if (ma5.isChecked())
        {
            ma = ma+ma5.getText().toString()+" "+"|" +" ";
        }
        if (ma6.isChecked())
        {
            ma = ma+ma6.getText().toString()+" "+"|" +" ";
        }
        // Overwrites the static value on every call.
        setMar(ma);
        return valid;
    }

    /**
     * Creates a new listing. It shows a progress dialog and posts to the create endpoint. On a
     * response containing "success" it shows a confirmation whose Okay button finishes this screen
     * and MainForm.fa2; any other response text is shown as a toast, and network errors show a
     * generic failure toast. It needs validate() to have run first and a non-null bitmap.
     */
    public void marriage()
    {

        // Replaces whatever dialog onCreate made with a themed, indeterminate one. The response
        // listener sets the field to null afterwards.
        progressDialog = new ProgressDialog(MarriageHallPage.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("46", "3"), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String s)
            {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // Substring match, so any body that contains "success" anywhere counts as success.
                if (s.contains("success"))
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    customToastroot.setBackgroundResource(android.R.color.transparent);
                    // Set the Text to show in TextView
                                AlertDialog.Builder student = new AlertDialog.Builder(MarriageHallPage.this);
                                student.setView(customToastroot);
                                student.setIcon(R.mipmap.ic_launcher);
                                TextView text = (TextView) customToastroot.findViewById(R.id.msg);
                                // The message embeds the listing end date from AppData between
                                // three string resources.
                                text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                                student.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                        // Finishes both this screen and MainForm.fa2; the renew
                                        // and deactivate confirmations finish only this screen.
                                        MarriageHallPage.this.finish();
                                        MainForm.fa2.finish();
                                    }
                                });
                                student.show();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    // Set the Text to show in TextView
                    TextView text = (TextView) customToastroot.findViewById(R.id.text);
                    // Shows the raw server response as the message.
                    text.setText(s);
                    Toast customtoast = new Toast(MarriageHallPage.this);
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                    customtoast.show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                // Unlike the success path, this does not set the field to null; a later request
                // method simply replaces it.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                // Set the Text to show in TextView
                TextView text = (TextView) customToastroot.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast customtoast = new Toast(MarriageHallPage.this);
                customtoast.setDuration(Toast.LENGTH_LONG);
                customtoast.setView(customToastroot);
                customtoast.show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Runs when Volley builds the request body, so field values and images are read at
                // send time, not when marriage() was called.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String available = getMar();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday_text = holiday.getText().toString();
                String description_text = description.getText().toString();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                String moreImage="";
                // The extra images that loaded, joined as "[A, B]", with ", " between entries and
                // brackets around them. With none, the main image is sent a second time as a
                // one-element list (encoded afresh on each submit), so "moreimage" is never empty.
                moreImage=BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable rejects null values with a NullPointerException. Every AppData getter,
                // email and mar must therefore be non-null for the body to be built.
                params.put("sha", AppData.getsha());
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description_text.replace("'", "'"));
                params.put("holidays", holiday_text.replace("'", "'"));
                params.put("address", address.replace("'", "'"));
                params.put("contno", contno);
                params.put("location", location);
                // Matches the submit branch: type "0" reached marriage() without going through
                // PaymentActivity, so placeholder payment fields are sent. Other types send the
                // amount, dates and payment id held in AppData.
                if(MainActivity.getcattype().equals("0"))
                {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else
                {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                // Create, edit and renew send "1" here; the deactivate request sends "2".
                params.put("flag", "1");
                // Sent only by the create request, with a trailing comma.
                params.put("catnum", "46,");
                params.put("moreimage",moreImage);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };
        // Each call builds its own queue, stopped once its request has finished. This local one
        // shadows the field created in onCreate.
        RequestQueue requestQueue;
        // Android 4.4 and older get a Play Services security provider update and a HurlStack built
        // on TLSSocketFactory. Newer versions use Volley's default stack.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT)
        {
            try
            {
                // A blocking call on the current thread, which can throw the two Play Services
                // exceptions handled below.
                ProviderInstaller.installIfNeeded(this);

            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Prompt the user to install/update/enable Google Play services.

                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);

                // Dismisses the dialog and returns before queueing, so nothing is sent and no
                // response handler runs.
                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Google Play services is not available.
                progressDialog.dismiss();
                return;
            }
            // If the TLS socket factory cannot be created, a default HurlStack is used so the
            // request still goes out.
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
            // The cast picks the HttpStack overload of newRequestQueue.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Sets a 30 second timeout and 0 retries, so each request is attempted once. An upload
        // slower than that lands in the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Updates the existing listing identified by AppData.getpostid(). It sends the same fields as
     * marriage() plus "id", but no "catnum" or "moreimage", to a different endpoint; success and
     * failure handling match marriage(). Like marriage(), it reads email and mar, so validate()
     * must have run first.
     */
    public void marriagerenewedit()
    {

        progressDialog = new ProgressDialog(MarriageHallPage.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("46", "5"), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String s)
            {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (s.contains("success"))
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    customToastroot.setBackgroundResource(android.R.color.transparent);
                    // Set the Text to show in TextView
                    AlertDialog.Builder student = new AlertDialog.Builder(MarriageHallPage.this);
                    student.setView(customToastroot);
                    student.setIcon(R.mipmap.ic_launcher);
                    TextView text = (TextView) customToastroot.findViewById(R.id.msg);
                    text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    student.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            MarriageHallPage.this.finish();
                            MainForm.fa2.finish();

                        }
                    });
                    student.show();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    // Set the Text to show in TextView
                    TextView text = (TextView) customToastroot.findViewById(R.id.text);
                    text.setText(s);
                    Toast customtoast = new Toast(MarriageHallPage.this);
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                    customtoast.show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                // Set the Text to show in TextView
                TextView text = (TextView) customToastroot.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast customtoast = new Toast(MarriageHallPage.this);
                customtoast.setDuration(Toast.LENGTH_LONG);
                customtoast.setView(customToastroot);
                customtoast.show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Encodes the main image, so bitmap must be set. No extras are sent by this
                // request.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String available = getMar();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holiday_text = holiday.getText().toString();
                String description_text = description.getText().toString();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // Identifies the listing to update; like every value here, it must be non-null for
                // Hashtable.put.
                params.put("id",AppData.getpostid());
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("email", email);
                params.put("available", available);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description_text.replace("'", "'"));
                params.put("holidays", holiday_text.replace("'", "'"));
                params.put("address", address.replace("'", "'"));
                params.put("contno", contno);
                params.put("location", location);
                if(MainActivity.getcattype().equals("0"))
                {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else
                {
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
        // Same queue setup as marriage(): a fresh local queue per call, stopped after its request
        // finishes.
        RequestQueue requestQueue;
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT)
        {
            try
            {
                ProviderInstaller.installIfNeeded(this);

            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Prompt the user to install/update/enable Google Play services.

                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Google Play services is not available.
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
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Renews the listing identified by AppData.getpostid(), sending only the sha value, the id,
     * the payment fields and the flag. It needs no form input, which is why onCreate can call it
     * before the views are bound.
     */
    public void marriagerenew()
    {

        progressDialog = new ProgressDialog(MarriageHallPage.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("46", "4"), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String s)
            {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (s.contains("success"))
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    customToastroot.setBackgroundResource(android.R.color.transparent);
                    // Set the Text to show in TextView
                    AlertDialog.Builder student = new AlertDialog.Builder(MarriageHallPage.this);
                    student.setView(customToastroot);
                    student.setIcon(R.mipmap.ic_launcher);
                    TextView text = (TextView) customToastroot.findViewById(R.id.msg);
                    text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                    student.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // Only this screen is finished here, unlike the create and edit
                            // confirmations.
                            MarriageHallPage.this.finish();

                        }
                    });
                    student.show();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    // Set the Text to show in TextView
                    TextView text = (TextView) customToastroot.findViewById(R.id.text);
                    text.setText(s);
                    Toast customtoast = new Toast(MarriageHallPage.this);
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                    customtoast.show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                // Set the Text to show in TextView
                TextView text = (TextView) customToastroot.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast customtoast = new Toast(MarriageHallPage.this);
                customtoast.setDuration(Toast.LENGTH_LONG);
                customtoast.setView(customToastroot);
                customtoast.show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());
                // Same payment choice as in marriage(): placeholders for type "0", AppData values
                // otherwise.
                if(MainActivity.getcattype().equals("0"))
                {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }
                else
                {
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
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT)
        {
            try
            {
                ProviderInstaller.installIfNeeded(this);

            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Prompt the user to install/update/enable Google Play services.

                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Google Play services is not available.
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
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Deactivates the listing identified by AppData.getpostid(), sending the sha value, the id and
     * flag "2". Like marriagerenew(), it needs no form input and can run from onCreate.
     */
    public void marriageda()
    {

        progressDialog = new ProgressDialog(MarriageHallPage.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("46", "6"), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String s)
            {
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (s.contains("success"))
                {
                    LayoutInflater inflater = getLayoutInflater();
                    // No message text is set from code, unlike the other confirmations, so the
                    // dialog's wording comes from the alertboxda layout itself.
                    View customToastroot = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    customToastroot.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder student = new AlertDialog.Builder(MarriageHallPage.this);
                    student.setView(customToastroot);
                    student.setIcon(R.mipmap.ic_launcher);
                    student.setNegativeButton("Okay", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // Finishes only this screen.
                            MarriageHallPage.this.finish();
                        }
                    });
                    student.show();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    // Set the Text to show in TextView
                    TextView text = (TextView) customToastroot.findViewById(R.id.text);
                    text.setText(s);
                    Toast customtoast = new Toast(MarriageHallPage.this);
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                    customtoast.show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                // Set the Text to show in TextView
                TextView text = (TextView) customToastroot.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast customtoast = new Toast(MarriageHallPage.this);
                customtoast.setDuration(Toast.LENGTH_LONG);
                customtoast.setView(customToastroot);
                customtoast.show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());
                // "2" sets this request apart from the "1" sent by create, edit and renew.
                params.put("flag", "2");
                return params;
            }
        };
        // Same per-call queue and TLS setup as the other request methods.
        RequestQueue requestQueue;
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT)
        {
            try
            {
                ProviderInstaller.installIfNeeded(this);

            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Prompt the user to install/update/enable Google Play services.

                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);

                progressDialog.dismiss();
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Google Play services is not available.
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
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Same single-attempt, 30 second policy as the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        // Volley.newRequestQueue returns an already started queue, so adding the request is enough
        // to send it.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue made in onCreate. The local queues of the request methods are handled by
        // addAndStopWhenFinished instead.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // Clears the static only while it still refers to this instance, so destroying an older
        // instance does not wipe a newer one that replaced it.
        if (postMarriageHall == this) {
            postMarriageHall = null;
        }
        super.onDestroy();
    }
}
