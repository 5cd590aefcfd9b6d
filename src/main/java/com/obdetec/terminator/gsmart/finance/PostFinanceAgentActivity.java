/*
 * Collects a form for a finance agent entry (opening and closing times, two groups of checkboxes,
 * a description, holidays, one cropped main photo and optional extra photos) and posts it to the
 * server with Volley. When the activity is opened with a renew extra, onCreate instead sends a
 * renew or deactivate request straight away. Submit runs validate(), which copies the checkbox
 * choices into the static avail1 and avail2 and stores text into AppData. Depending on
 * MainActivity.getcattype(), Submit then either uploads at once or hands off to PaymentActivity.
 * Every photo passes through the cropper, and the MoreImg flag decides whether onActivityResult
 * keeps a crop as the main bitmap or as the next Base64 entry in moreImages. The four upload
 * methods each build their own StringRequest, share one lazily created RequestQueue and the
 * progressDialog field, and read AppData, the shared fields and the views only when Volley sends
 * the request.
 */
package com.obdetec.terminator.gsmart.finance;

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
 * Implements View.OnClickListener only for the two time fields; the buttons get their own
 * anonymous listeners. A static reference to the live instance is kept in postFinanceagent, so
 * other classes can reach it through getPostFinanceagent().
 */
public class PostFinanceAgentActivity extends AppCompatActivity implements View.OnClickListener {

    private Button Submit;
    private EditText desc;
    private CheckBox fin_c1;
    private CheckBox fin_c2;
    private CheckBox fin_c3;
    private CheckBox fin_c4;
    private CheckBox fin_c5;
    private CheckBox fin_c6;

    private CheckBox fin_s1;
    private CheckBox fin_s2;

    private EditText holidays;
    private String email;
    /**
     * Base64 JPEG strings for the extra photos, one slot per image picked through Pix. The array
     * is recreated on each Pix result and read by uploadfinance through
     * BasePostActivity.moreImages.
     */
    private String[] moreImages;
    /**
     * Both calendars only seed the pickers with the current time; the chosen time lives in the
     * text of time68 and time69.
     */
    private Calendar cal68,cal69;
    private TextView time68, time69;
    /**
     * Shared by both pickers and overwritten each time one opens, so they hold only the seed of
     * the most recent dialog.
     */
    private int hours, minutes;


    /**
     * Highest valid index into moreImages, set to size - 1 when Pix returns; moreImageIndex never
     * moves past it.
     */
    private int moreImageLast;
    /**
     * Static, so the last built values outlive this activity and any class can see them through
     * the getters. validate() rebuilds both before each submit, and getParams reads them through
     * getavail1 and getavail2.
     */
    private static String avail1 ;
    private static String avail2 ;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance. A
     * newer instance created before an older one is destroyed therefore keeps its reference.
     */
    static PostFinanceAgentActivity postFinanceagent;

    /**
     * Read by the getParams of uploadfinance and uploadfinancerenewedit as the category value.
     */
    public static String getavail1() {
        return avail1;
    }

    /**
     * Public, so other classes can overwrite the value; validate() replaces it again on the next
     * submit.
     */
    public static void setavail1(String avail1) {
        PostFinanceAgentActivity.avail1 = avail1;
    }

    public static String getavail2() {
        return avail2;
    }

    public static void setavail2(String avail2) {
        PostFinanceAgentActivity.avail2 = avail2;
    }

    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Full-size main photo loaded from the cropper's result. getParams encodes it, so it must be
     * set before any upload that sends an image.
     */
    private Bitmap bitmap;
    private ImageView imageView;
    private Button buttonChoose;

    private Button buttonChoose2;
    private Button buttonMap;

    /**
     * Routes the next crop result: false sends it to the main image view, true stores it in
     * moreImages. showFileChooser clears it and the Pix branch of onActivityResult sets it.
     */
    private boolean MoreImg = false;
    /**
     * Next slot in moreImages to fill; reset to 0 whenever a new Pix result arrives.
     */
    private int moreImageIndex = 0;

    /**
     * Shared by every upload method. onPause and each callback dismiss and null it, so the
     * callbacks test for null before touching it.
     */
    ProgressDialog progressDialog;
    /**
     * One queue per activity instance, created by whichever upload runs first.
     */
    private RequestQueue requestQueue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postfinanceagent);

        // The same extra key, renew, drives two actions: the value renew starts the renew request
        // and the value deactive starts the deactivate request. Both start before the views below
        // are bound, because their getParams read only AppData and MainActivity values and their
        // callbacks use no form fields. Any other value, or no extras at all, leaves the form
        // ready for a new entry.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("renew");

            if (value == null || !value.equals("renew")) {
            } else {
                uploadfinancerenew();
            }

            if (value == null || !value.equals("deactive")) {
            } else {
                uploadfinanceda();
            }
        }

        imageView = (ImageView) findViewById(R.id.imageView4);
        Submit = (Button) findViewById(R.id.Submit);

        // The time fields are TextViews that open a TimePickerDialog through onClick(View) below.
        // validate() treats empty text as no time chosen.
        time68 = (TextView)findViewById(R.id.cmtime74);
        time69 = (TextView)findViewById(R.id.cetime75);
        time68.setOnClickListener(this);
        time69.setOnClickListener(this);

        fin_c1 = (CheckBox) findViewById(R.id.fin_c1);
        fin_c2 = (CheckBox) findViewById(R.id.fin_c2);
        fin_c3 = (CheckBox) findViewById(R.id.fin_c3);
        fin_c4 = (CheckBox) findViewById(R.id.fin_c4);
        fin_c5 = (CheckBox) findViewById(R.id.fin_c5);
        fin_c6 = (CheckBox) findViewById(R.id.fin_c6);

        fin_s1 = (CheckBox) findViewById(R.id.fin_s1);
        fin_s2 = (CheckBox) findViewById(R.id.fin_s2);

        desc = (EditText) findViewById(R.id.Discription);
        holidays = (EditText) findViewById(R.id.holidays);

        // Published here, before the listeners are set, so getPostFinanceagent() returns this
        // instance from this point on.
        postFinanceagent = PostFinanceAgentActivity.this;

        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens over the
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: network, then validate(), then the main photo.
                // validate() runs only when a network is available, so avail1, avail2 and email
                // are refreshed only on that path.
                if(ApiEndpoints.isNetworkStatusAvialable(PostFinanceAgentActivity.this)){
                    if(validate()) {
                        // imageView is made visible in onActivityResult once a main crop loads
                        // into bitmap, so its visibility stands in for a main photo being present.
                        if (imageView.getVisibility() == View.VISIBLE) {

                            // Category type 0 uploads at once, with amount 1.0 and empty payment
                            // fields (see getParams). Any other type records the pay category and
                            // its type string and opens PaymentActivity instead of uploading here;
                            // for example, cattype 2 gives type2.
                            if (MainActivity.getcattype().equals("0")) {
                                uploadfinance();
                            } else {
                                MainActivity.setpaycat("Finance Agents");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent payIntent = new Intent(PostFinanceAgentActivity.this, PaymentActivity.class);
                                PostFinanceAgentActivity.this.startActivity(payIntent);
                            }
                        } else {
                            // Without a main photo, the message is shown and the cropper opens
                            // directly, so the user can add the photo without another tap.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            // Toast...
                            Toast toast = new Toast(PostFinanceAgentActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }
                else{
                    // With no network, only the message is shown; nothing is validated or sent.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    // Toast...
                    Toast toast = new Toast(PostFinanceAgentActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
        buttonChoose = (Button) findViewById(R.id.Imageupload);
        imageView = (ImageView) findViewById(R.id.imageView4);

        // The main chooser always goes through showFileChooser, which resets MoreImg, so its crop
        // replaces the main bitmap.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });


        buttonChoose2 = (Button) findViewById(R.id.financeImageupload2);
        // Extra photos are picked through Pix. The 100 passed here is the request code that
        // onActivityResult checks for the picked paths, and this button is shown once a main photo
        // has loaded.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(PostFinanceAgentActivity.this, 100, 5);
            }
        });

        // Called with the same 14 that is passed to ApiEndpoints.getMethod below; Submit later
        // branches on MainActivity.getcattype().
        MainActivity.fa.getCatType("14");
    }

    /**
     * Only request code 9921 is handled. A grant reopens the Pix picker with the same arguments as
     * the extra-photo button. A denial, or an empty grantResults array from a cancelled request,
     * shows a toast and nothing is picked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9921: {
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
     * Starts the cropper with no source image, so the library lets the user choose one; the result
     * returns through onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE. The 80:53 ratio is
     * fixed, so a crop 530 px tall is 800 px wide.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);

    }

    /**
     * Returns the JPEG bytes of bmp as Base64 text with Base64.DEFAULT line breaks; bmp must be
     * non-null. getByteCount is width times height times bytes per pixel. A 1000 x 600 ARGB_8888
     * bitmap counts 2,400,000 bytes, passes the 2,000,000 limit and is sent as 500 x 300 at
     * quality 40. An 800 x 600 one counts 1,920,000 bytes and goes at full size and quality 80.
     */
    public String getStringImage(Bitmap bmp) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Large bitmaps are halved and compressed harder
        if (bmp.getByteCount() > 2000000) {
            // Integer division halves each side, so an odd width such as 1001 becomes 500, and the
            // pixel count drops to about a quarter.
            Bitmap resized = Bitmap.createScaledBitmap(bmp, (bmp.getWidth()/2), (bmp.getHeight()/2), true);
            resized.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        byte[] imageBytes = baos.toByteArray();

        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Two kinds of result arrive here. Cropper results carry either the main photo or an extra
     * photo. The Pix result, with request code 100, starts one crop per picked path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            // On a cancelled crop the result is fetched, but neither branch below uses it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if(resultCode == RESULT_OK)
            {
                // MoreImg is a single flag for all pending crops, so it must still be true when
                // the extra crops return. Opening the main chooser in between clears it and sends
                // the next result to the main image.
                if (MoreImg == false) {
                    try {

                        // Loads the full cropped file; getStringImage scales it down later only if
                        // it is large.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());


                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-photo button is shown once a main photo exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {

                    try {

                        // Extra crops are encoded straight away, so only Base64 strings are kept,
                        // not bitmaps.
                        String encodedImage = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));

                        moreImages[moreImageIndex] = encodedImage;

                        // The index stops at moreImageLast. With three picked images,
                        // moreImageLast is 2: results fill slots 0, 1 and 2 and the index stays at
                        // 2, so any further result overwrites slot 2.
                        if (moreImageIndex < moreImageLast) {
                            moreImageIndex += 1;
                        }

                        // moreImages.length is the number of images picked, not the number cropped
                        // so far; with three picked, the toast says 3 after each crop.
                        Toast.makeText(this, moreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error, result.getError() supplies the text shown.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if ((resultCode == RESULT_OK) && (requestCode == 100)) {
            // Images picked with Pix are each sent to the cropper
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            // The array is sized to the number of picked images and filled slot by slot as crop
            // results come back. A slot whose crop never returns stays null (the upload leaves it
            // out).
            moreImages = new String[returnValue.size()];
            moreImageIndex = 0;

            for (int x = 0; x < returnValue.size(); x++) {

                // Set on every pass to the same value, size - 1.
                moreImageLast = returnValue.size() - 1;

                String imagePath = returnValue.get(x);

                try {

                    File actualFile = new File(imagePath);

                    // Set before each crop starts, so every returning result goes into moreImages.
                    MoreImg = true;

                    // Each path is wrapped as a file Uri and gets its own cropper launch, and the
                    // results come back as separate onActivityResult calls. The 40:53 ratio gives
                    // half the width of the main photo's 80:53 at the same height.
                    CropImage.activity(Uri.fromFile(new File(actualFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown right after all the crops are launched, before any of them returns.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }



    public static PostFinanceAgentActivity getPostFinanceagent() {
        return postFinanceagent;
    }

    @Override
    public void onClick(View v) {

        // hours and minutes seed the dialog with the current time. The false argument shows a
        // 12-hour picker, but onTimeSet receives hourOfDay from 0 to 23, so 2:05 PM is stored as
        // 14:05.
        if (v == time68) {
            cal68 = Calendar.getInstance();
            hours = cal68.get(Calendar.HOUR_OF_DAY);
            minutes = cal68.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // %02d pads to two digits, so 9:05 becomes 09:05; this text is sent as
                            // time1.
                            time68.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        // Same as above for the second time, which is sent as time2.
        if (v == time69) {
            cal69 = Calendar.getInstance();
            hours = cal69.get(Calendar.HOUR_OF_DAY);
            minutes = cal69.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time69.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }

    }


    /**
     * Returns true only when both times, the description and the holidays are non-empty. Every
     * check runs even after one fails, so each empty field shows its own error at once. Some work
     * happens whatever the result: avail1, avail2 and email are rebuilt, and the description and
     * holidays are copied into AppData whenever they are present.
     */
    boolean validate(){
        boolean valid = true;

        // Starts from a single space and appends each checked box's text with a trailing
        // separator; the sixth box adds none. With boxes 1 and 3 checked and labelled A and C,
        // this gives " A | C | "; with 1 and 6 labelled A and F it gives " A | F"; with none it
        // gives just a space. No box is required.
        avail1 = " ";
        if(fin_c1.isChecked()){ avail1 = avail1+ fin_c1.getText().toString() + " | ";}
        if(fin_c2.isChecked()){ avail1 = avail1+ fin_c2.getText().toString() + " | ";}
        if(fin_c3.isChecked()){ avail1 = avail1+ fin_c3.getText().toString() + " | ";}
        if(fin_c4.isChecked()){ avail1 = avail1+ fin_c4.getText().toString() + " | ";}
        if(fin_c5.isChecked()){ avail1 = avail1+ fin_c5.getText().toString() + " | ";}
        if(fin_c6.isChecked()){ avail1 = avail1+ fin_c6.getText().toString();}

        // Same pattern for the two service boxes: with both checked and labelled X and Y this
        // gives " X | Y", and with only the first it gives " X | ".
        avail2 = " ";
        if(fin_s1.isChecked()){ avail2 = avail2+ fin_s1.getText().toString() + " | ";}
        if(fin_s2.isChecked()){ avail2 = avail2+ fin_s2.getText().toString();}

        // setError on a TextView shows the error marker; empty text means no time was picked.
        if(time68.getText().toString().isEmpty()) {
            time68.setError("Please select time");
            valid = false;
        }else{
            time68.setError(null);
        }
        if(time69.getText().toString().isEmpty()) {
            time69.setError("Please select time");
            valid = false;
        }else{
            time69.setError(null);
        }

        if(desc.getText().toString().isEmpty())
        {
            desc.setError("Please Write Short Description ");
            valid = false;
        }
        else
        {
            desc.setError(null);
            // Stored only when non-empty, so a cleared field leaves the earlier value in AppData.
            // getParams reads the description straight from the view, not from AppData.
            AppData.setpostDescription(desc.getText().toString());

        }
        if(holidays.getText().toString().isEmpty())
        {
            holidays.setError("Please senter holiday or write none");
            valid = false;
        }
        else
        {
            holidays.setError(null);
            // getParams sends the holidays from AppData, so this copy is what the server receives.
            AppData.setpostHolidays(holidays.getText().toString());

        }



        // email is taken from the saved session on every validate and sent by getParams. Hashtable
        // rejects a null value, so a session without an email would make getParams throw.
        SessionManager session = new SessionManager(getApplicationContext());
        email = session.getUserDetails().get("email");

        return valid;
    }

    /**
     * Dismissing here keeps the dialog from outliving the visible activity. Nulling it makes a
     * callback that arrives after a pause skip its own dismiss.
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
     * Posts a new entry with the main image and the extra images to ApiEndpoints.getMethod("14",
     * "3"). The progress dialog is shown first. It is closed by whichever callback runs, by
     * onPause, or by the early returns of the provider check.
     */
    public void uploadfinance() {

        progressDialog = new ProgressDialog(PostFinanceAgentActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Volley delivers both listeners on the main thread after the response; getParams runs
        // earlier, when Volley builds the body.
        StringRequest uploadRequest3 = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("14", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        progressDialog = null;

                        // Any response containing success anywhere counts as success; any other
                        // body is shown to the user as it is in the toast.
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            // create an alert builder
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostFinanceAgentActivity.this);
                            builder.setView(layout);

                            //  Set the title icon
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            // The message joins three string resources around the end date held in
                            // AppData.
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();
                                    // Okay closes this screen and the MainForm activity held in
                                    // MainForm.fa2, which must be non-null here.
                                    PostFinanceAgentActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            // create the alert box and show it
                            builder.show();
                        }

                        else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            // Toast...
                            Toast toast = new Toast(PostFinanceAgentActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();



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

                        // Any Volley failure, including the 30 second timeout, ends here with a
                        // fixed message; nothing is retried.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(PostFinanceAgentActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // Volley calls this while encoding the POST body, after the request is queued, so the
            // form values are read at send time. Hashtable rejects null values with a
            // NullPointerException, so every AppData getter, email, bitmap and avail string used
            // here must be non-null.
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                String image = getStringImage(bitmap);

                String name = AppData.getposttitle();
                String owner = AppData.getpostowner();

                String area = AppData.getpostarea();
                String hols = AppData.getpostHolidays();
                String add = AppData.getpostAddress();

                String contno =  AppData.getpostContno();


                String morePhotos;
                // Extra images travel as one string in Arrays.toString form: entries separated
                // by a comma and space inside square brackets. For example, two images give
                // "[<first>, <second>]". Each entry is Base64.DEFAULT output and so carries
                // line breaks of its own. With no extra images loaded, the main image is sent
                // again as the single entry, encoded afresh, so moreimage is never an empty list.
                morePhotos = BasePostActivity.moreImages(moreImages, getStringImage(bitmap));

                //Creating Parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());

                params.put("email", email);
                params.put("title", name.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", add.replace("'", "'"));
                params.put("contactno", contno);


                //Adding parameters
                params.put("holidays", hols.replace("'", "'"));

                // category and services carry the strings validate() built from the checkboxes.
                params.put("category",getavail1());
                params.put("services",getavail2());
                params.put("image",image);

                // The times are read from the views as the pickers formatted them, for example
                // 09:05.
                params.put("time1",time68.getText().toString());
                params.put("time2",time69.getText().toString());

                params.put("desc", desc.getText().toString().replace("'", "'"));

              // Type 0 sends a fixed amount of 1.0 with empty date and payment fields. Any other
              // type sends the amount, dates and payment id held in AppData.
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
                params.put("catnum", "14,");
                params.put("moreimage", morePhotos);

                // State and city ids also come from AppData; a null one throws, as noted above.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());



                //Returning parameters
                return params;
            }
        };
        // Old Android versions need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            // installIfNeeded updates the security provider from Google Play services. If that
            // fails, the dialog is closed and the method returns without queuing the request, so
            // nothing is sent. A repairable failure also posts the Play services error
            // notification.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException gpsre) {
                GooglePlayServicesUtil.showErrorNotification(gpsre.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException gpsnae) {
                progressDialog.dismiss();
                return;
            }
            HurlStack newStack;
            // If TLSSocketFactory cannot be built, a plain HurlStack takes its place and the
            // request still goes out with the default socket factory.
            try {
                newStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException kme) {
                kme.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException nsae) {
                nsae.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // The RequestQueue is created on the first call and reused; onDestroy() stops it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) newStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        // 30,000 ms timeout, 0 retries and a backoff multiplier of 1.0 mean the POST is attempted
        // exactly once. Volley's default policy would allow one retry after a 2.5 second timeout.
        uploadRequest3.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30L), 0, 1.0f));

        // Adding the request to the queue starts it. This method returns at once, and the outcome
        // comes through the listeners.
        requestQueue.add(uploadRequest3);
    }

    /**
     * Posts an edit of an existing entry to ApiEndpoints.getMethod("14", "5"). The body matches
     * uploadfinance except that it adds id from AppData.getpostid() and sends neither catnum nor
     * moreimage. The main image is still required, since getParams encodes bitmap, and success
     * closes this screen and MainForm.fa2 as in uploadfinance.
     */
    public void uploadfinancerenewedit() {

        progressDialog = new ProgressDialog(PostFinanceAgentActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest uploadRequest3 = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("14", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        progressDialog = null;

                        // Same success test as uploadfinance: a substring match on success.
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            // create an alert builder
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostFinanceAgentActivity.this);
                            builder.setView(layout);

                            //  Set the title icon
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();
                                    // As in uploadfinance, MainForm.fa2 must be non-null.
                                    PostFinanceAgentActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            // create the alert box and show it
                            builder.show();
                        }

                        else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            // Toast...
                            Toast toast = new Toast(PostFinanceAgentActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();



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

                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(PostFinanceAgentActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // Read at send time, like the getParams of uploadfinance. bitmap, email, the times and
            // the description must already be set, so this flow needs the form filled and
            // validated in this instance.
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                String image = getStringImage(bitmap);

                String name = AppData.getposttitle();
                String owner = AppData.getpostowner();

                String area = AppData.getpostarea();
                String hols = AppData.getpostHolidays();
                String add = AppData.getpostAddress();

                String contno =  AppData.getpostContno();

                //Creating Parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // id selects the existing entry; AppData.getpostid() must be non-null.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("title", name.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", add.replace("'", "'"));
                params.put("contactno", contno);


                //Adding parameters
                params.put("holidays", hols.replace("'", "'"));

                params.put("category",getavail1());
                params.put("services",getavail2());
                params.put("image",image);

                params.put("time1",time68.getText().toString());
                params.put("time2",time69.getText().toString());

                params.put("desc", desc.getText().toString().replace("'", "'"));

                // Same payment split as uploadfinance.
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

                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());



                //Returning parameters
                return params;
            }
        };
        // Old Android versions need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            // Same provider and stack setup as uploadfinance. When a queue already exists it is
            // reused, and the stack built here is discarded.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException gpsre) {
                GooglePlayServicesUtil.showErrorNotification(gpsre.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException gpsnae) {
                progressDialog.dismiss();
                return;
            }
            HurlStack newStack;
            try {
                newStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException kme) {
                kme.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException nsae) {
                nsae.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) newStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        // Single attempt with a 30 second timeout, as in uploadfinance.
        uploadRequest3.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30L), 0, 1.0f));

        requestQueue.add(uploadRequest3);
    }


    /**
     * Posts a renewal to ApiEndpoints.getMethod("14", "4") with only sha, id, the payment fields
     * and flag 1, so it needs no form input and no image. onCreate calls it when the renew extra
     * equals renew, before the views are bound.
     */
    public void uploadfinancerenew() {

        progressDialog = new ProgressDialog(PostFinanceAgentActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest uploadRequest3 = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("14", "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        progressDialog = null;

                        // On success, Okay finishes only this activity. The new and edit uploads
                        // also finish MainForm.fa2.
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            // create an alert builder
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostFinanceAgentActivity.this);
                            builder.setView(layout);

                            //  Set the title icon
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();
                                    PostFinanceAgentActivity.this.finish();
                                }
                            });
                            // create the alert box and show it
                            builder.show();
                        }

                        else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            // Toast...
                            Toast toast = new Toast(PostFinanceAgentActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();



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

                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(PostFinanceAgentActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // Reads only AppData and MainActivity.getcattype(); with type 0 the amount is 1.0 and
            // the dates and payid are empty strings.
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating Parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());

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

                //Returning parameters
                return params;
            }
        };
        // Old Android versions need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            // A failed provider install dismisses the dialog shown at the top of this method and
            // returns before anything is queued.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException gpsre) {
                GooglePlayServicesUtil.showErrorNotification(gpsre.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException gpsnae) {
                progressDialog.dismiss();
                return;
            }
            HurlStack newStack;
            try {
                newStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException kme) {
                kme.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException nsae) {
                nsae.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) newStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        // Same single-attempt policy as the other requests.
        uploadRequest3.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30L), 0, 1.0f));

        requestQueue.add(uploadRequest3);
    }

    /**
     * Posts flag 2 with sha and id to ApiEndpoints.getMethod("14", "6"); onCreate calls it when
     * the renew extra equals deactive. It shows Processing... and, on success, the alertboxda
     * layout with no message text set. Okay then finishes this activity only.
     */
    public void uploadfinanceda() {

        progressDialog = new ProgressDialog(PostFinanceAgentActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest uploadRequest3 = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("14", "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        progressDialog = null;

                        // Same substring test for success as the other requests.
                        if (response.contains("success")) {



                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            // create an alert builder
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostFinanceAgentActivity.this);
                            builder.setView(layout);

                            //  Set the title icon
                            builder.setIcon(R.mipmap.ic_launcher);



                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();
                                    PostFinanceAgentActivity.this.finish();
                                }
                            });
                            // create the alert box and show it
                            builder.show();
                        }

                        else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // A body without success is shown to the user word for word.
                            text.setText(response);

                            // Toast...
                            Toast toast = new Toast(PostFinanceAgentActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            toast.show();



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

                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(PostFinanceAgentActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // The smallest body of the four requests: no payment fields and no form values.
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating Parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());

                // flag is 2 here, while the other three requests send 1.
                params.put("flag", "2");

                //Returning parameters
                return params;
            }
        };
        // Old Android versions need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException gpsre) {
                GooglePlayServicesUtil.showErrorNotification(gpsre.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException gpsnae) {
                progressDialog.dismiss();
                return;
            }
            HurlStack newStack;
            try {
                newStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException kme) {
                kme.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException nsae) {
                nsae.printStackTrace();
                newStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) newStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }

        uploadRequest3.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30L), 0, 1.0f));

        // Queued on the shared queue; if another upload ran first in this instance, its queue is
        // reused.
        requestQueue.add(uploadRequest3);
    }

    /**
     * Clears the static reference only if it still points here. It then stops the request queue's
     * dispatchers, so queued requests are no longer processed.
     */
    @Override
    protected void onDestroy() {
        if (postFinanceagent == this) {
            postFinanceagent = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
