/*
 * Collects an optics listing (two times, a holiday note, a description, four availability
 * checkboxes, one cropped main photo and optional extra photos) and sends it to the server as a
 * Volley form POST. When it is launched with a "renew" extra, it can instead renew or deactivate
 * an existing post. The photo pickers feed state through onActivityResult: bitmap holds the main
 * image and encodedImages holds Base64 extras. validate fills email and the static optic string.
 * Both are read later, inside each request's getParams, together with post details taken from
 * AppData's static getters. The submit path runs in this order: network check, validate, image
 * check, then either optic() or the payment screen.
 */
package com.obdetec.terminator.gsmart.optic;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * Also serves as the click listener for the two time fields; the buttons get their own anonymous
 * listeners in onCreate.
 */
public class PostOpticActivity extends AppCompatActivity implements OnClickListener {

    /**
     * Set in onCreate, so getPostOptic returns the most recently created instance, or null before
     * any has been created or after it is destroyed.
     */
    static PostOpticActivity postOptic;
    /**
     * Each network method replaces this with a new dialog. Success listeners dismiss it and set it
     * to null, while error listeners only dismiss it, so code reading it afterwards must allow for
     * null.
     */
    private ProgressDialog progressDialog;
    /**
     * Both start empty and are filled only through the time pickers, as "HH:mm" text; validate
     * rejects an empty one and getParams sends them as time1 and time2.
     */
    private TextView time72, time73;
    /**
     * Used only to read the current time as the initial value of a picker; the chosen time is
     * never stored here.
     */
    private Calendar timeCalendar1, timeCalendar2;
    private CheckBox sunglassCheckBox, opticCheckBox, lensCheckBox, frameCheckBox;
    /**
     * Stays null until validate has run, because validate reads it from the session; getParams
     * puts it into a Hashtable, which throws on a null value.
     */
    private String email;
    /**
     * Static so that getParams can read it through getOptic; validate rebuilds it from the
     * checkboxes on every submit attempt.
     */
    private static String optic;
    /**
     * Scratch values shared by both pickers, overwritten with the current time on each click
     * before the dialog opens.
     */
    private int hours, minutes;
    /**
     * Created in onCreate and stopped in onDestroy; the network methods send through queues of
     * their own instead.
     */
    private RequestQueue requestQueue;
    private EditText holiday, description;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Tells onActivityResult where a finished crop belongs: false stores it as the main bitmap,
     * true encodes it into the next encodedImages slot.
     */
    private boolean MoreImg = false;
    private Button buttonChoose, buttonsubmit, buttonChoose2;
    private ImageView imageView;
    /**
     * Main image, set when a crop succeeds while MoreImg is false; the image view becomes visible
     * at the same moment, and submit tests that visibility before optic() reads this.
     */
    private Bitmap bitmap;
    /**
     * Sized to the number of photos returned by the Pix picker; slots stay null until their crop
     * comes back, and a new pick replaces the whole array.
     */
    private String[] encodedImages;
    /**
     * Highest valid index into encodedImages, that is, the picked count minus one; for example, 3
     * photos give 2.
     */
    private int mi_num;
    /**
     * Next slot to fill in encodedImages; reset to 0 on each new pick and never advanced past
     * mi_num.
     */
    private int imageIndex = 0;

    public static String getOptic() {
        return optic;
    }

    /**
     * Called from validate with the joined checkbox labels, which getParams then sends as
     * "available".
     */
    public static void setOptic(String optic) {
        PostOpticActivity.optic = optic;
    }

    /**
     * Handles the launch extras before binding the form. A renew or deactivate request therefore
     * starts at once, and its success dialog finishes the activity, while the form below is still
     * set up normally.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postoptic);

        sunglassCheckBox = (CheckBox) findViewById(R.id.sunglass);
        opticCheckBox = (CheckBox) findViewById(R.id.optic);
        lensCheckBox = (CheckBox) findViewById(R.id.lens);
        frameCheckBox = (CheckBox) findViewById(R.id.frame);

        // The extra "renew" selects the mode. Value "renew" calls opticrenew, value "deactive"
        // calls opticda, and any other value or no extras leave the plain form.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String chk = extras.getString("renew");
            if (chk != null && chk.equals("renew")) {
                opticrenew();
            } else if (chk != null && chk.equals("deactive")) {
                opticda(); //deactive ad
            }
        }

        // Pans the window instead of resizing it when the keyboard opens, so the focused field
        // stays visible without relaying out the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        requestQueue = Volley.newRequestQueue(this);
        // After opticrenew or opticda, the field already holds their dialog, so no second dialog
        // is created here.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        time72 = (TextView) findViewById(R.id.opticTime1);
        time73 = (TextView) findViewById(R.id.opticTime2);
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        holiday = (EditText) findViewById(R.id.opticHoliday);
        description = (EditText) findViewById(R.id.opticDiscription);

        //keep the current instance for static access
        postOptic = this;

        //image
        buttonChoose = (Button) findViewById(R.id.opticImageupload);
        imageView = (ImageView) findViewById(R.id.opticImageView4);

        // The first button starts the crop flow for the single main image; see showFileChooser.
        buttonChoose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showFileChooser();
            }
        });

        buttonChoose2 = (Button) findViewById(R.id.opticImageupload2);
        // The second button, shown only after a main image is loaded, opens the Pix multi-picker
        // with request code 100, which onActivityResult matches.
        buttonChoose2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Pix.start(PostOpticActivity.this, 100, 5);
            }
        });

        //submit data
        buttonsubmit = (Button) findViewById(R.id.opticSubmit);
        // Each check must pass before the next one runs: network, then validate (which also sets
        // email and optic), then a loaded main image. After that, category type "0" posts
        // directly, and any other type records the payment category and opens PaymentActivity
        // instead of posting.
        buttonsubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiEndpoints.isNetworkStatusAvialable(PostOpticActivity.this)) {
                    if (validate()) {
                        // A visible image view is the sign that bitmap holds a decoded main image,
                        // because onActivityResult sets both together.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            if (MainActivity.getcattype().equals("0")) {
                                optic();
                            } else {
                                MainActivity.setpaycat("Optics");
                                // The type is stored with a "type" prefix; for example, a category
                                // type of "2" is stored as "type2".
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent paymentscreen = new Intent(PostOpticActivity.this, PaymentActivity.class);
                                startActivity(paymentscreen);
                            }
                        } else {
                            // No main image yet: explains this in the custom toast and reopens the
                            // crop chooser, so the user can add one and press submit again.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostOpticActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Without a network connection, nothing is validated or sent; only the
                    // no-network toast is shown.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostOpticActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        MainActivity.fa.getCatType("55");
    }

    //static access to the current instance
    public static PostOpticActivity getPostOptic() {
        return postOptic;
    }

    /**
     * Only request code 9921 is handled, and only the first grant result is checked. Granting
     * relaunches the Pix picker with the same arguments as the second button; refusing shows a
     * toast. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    //time
    @Override
    public void onClick(View v) {
        // Both fields follow the same steps: open a picker at the current time and write the
        // choice back as zero-padded 24-hour text. The final false argument shows the dialog in
        // 12-hour style, but the stored text is still 24-hour; for example, 9:05 pm becomes
        // "21:05".
        if (v == time72) {
            // Process to get Current Time
            timeCalendar1 = Calendar.getInstance();
            hours = timeCalendar1.get(Calendar.HOUR_OF_DAY);
            minutes = timeCalendar1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                    time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }

        //time
        if (v == time73) {
            // Process to get Current Time
            timeCalendar2 = Calendar.getInstance();
            hours = timeCalendar2.get(Calendar.HOUR_OF_DAY);
            minutes = timeCalendar2.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                    time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Resetting MoreImg first makes the coming crop result replace the main image, even after an
     * extra-image pick has set it to true. A null source lets the crop screen ask where to take
     * the image from, and the fixed 80:53 ratio crops all main images to the same shape.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    //converting image to base64string
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            Bitmap b = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            b.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    //handling the image chooser activity result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // A load failure leaves the previous bitmap and image view unchanged and
                        // only shows a toast.
                        Uri resultUri = result.getUri();
                        //getting bitmap object from uri
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        //displaying selected image to imageview
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-image button appears only once a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Extras are encoded straight away, so no bitmap is kept for them.
                        Uri resultUri = result.getUri();
                        //getting bitmap object from uri
                        Bitmap extraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        encodedImages[imageIndex] = getStringImage(extraBitmap);
                        // Stops at mi_num, so with 3 picks the results fill slots 0, 1 and 2, and
                        // any further result overwrites slot 2.
                        if (imageIndex < mi_num) {
                            imageIndex++;
                        }
                        // Reports the array length, meaning the number picked, not how many slots
                        // have been filled so far.
                        Toast.makeText(this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Only the error case shows a message; a cancelled crop returns neither code and
                // is silently ignored.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == 100) {
            // Arrives only when the result is OK with request code 100. The array is allocated
            // empty and the index reset before any crop of this batch returns.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            encodedImages = new String[returnValue.size()];
            imageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Recomputed on each pass, but always to the same value: the last index of this
                // batch.
                mi_num = returnValue.size() - 1;
                String imgurl = returnValue.get(i);
                try {
                    File imagefile = new File(imgurl);
                    // Set before each crop launch so that every returning crop of this batch is
                    // routed to the extras branch.
                    MoreImg = true;
                    // Extras use a 40:53 ratio, which differs from the 80:53 of the main image.
                    CropImage.activity(Uri.fromFile(new File(imagefile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown after all crop screens have been started, to tell the user to crop each one in
            // turn.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    //validate input
    Boolean validate() {
        boolean valid = true;
        if (time72.getText().toString().isEmpty()) {
            time72.setError("Enter Time");
            valid = false;
        } else {
            time72.setError(null);
        }

        if (time73.getText().toString().isEmpty()) {
            time73.setError("Enter Time");
            valid = false;
        } else {
            time73.setError(null);
        }

        if (holiday.getText().toString().isEmpty()) {
            holiday.setError("Enter holiday");
            valid = false;
        } else {
            holiday.setError(null);
        }

        if (description.getText().toString().isEmpty()) {
            description.setError("Enter description");
            valid = false;
        } else {
            description.setError(null);
        }

        //email
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        //checkbox
        String data = " ";
        if (sunglassCheckBox.isChecked()) {
            data = " " + (sunglassCheckBox.getText().toString()) + " | ";
        }
        if (opticCheckBox.isChecked()) {
            data += (opticCheckBox.getText().toString()) + " | ";
        }
        if (lensCheckBox.isChecked()) {
            data += (lensCheckBox.getText().toString()) + " | ";
        }
        if (frameCheckBox.isChecked()) {
            data += (frameCheckBox.getText().toString());
        }
        setOptic(data);
        return valid;
    }

    /**
     * Posts a new listing to the endpoint for "55" and "3". A response containing "success"
     * anywhere opens a dialog that quotes the AppData end date; its Okay button closes this
     * activity and calls finish on MainForm.fa2. Any other response text is shown as a toast, and
     * a Volley error shows the failure toast.
     */
    public void optic() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The body is built later by getParams, so it reflects the form and the static state at
        // send time, not at the moment this method is called.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Cleared after dismissal; the error listener below only dismisses and
                        // keeps the reference.
                        progressDialog = null;
                        if (response.contains("success")) {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostOpticActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            //for ad plan
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            // The message combines three string resources around
                            // AppData.getpostenddate.
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostOpticActivity.this);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostOpticActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            // Reads the views, the static optic string, email, bitmap, encodedImages and AppData.
            // All values go into a Hashtable, which throws NullPointerException on a null value,
            // so each of them must be non-null when the body is built.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //converting image to string
                String image = getStringImage(bitmap);
                //getting data from activity
                String name = AppData.getposttitle();
                String postby = AppData.getpostowner();
                String opticss = PostOpticActivity.getOptic();
                String location = AppData.getpostarea();
                String time81 = time72.getText().toString();
                String time82 = time73.getText().toString();
                String holiday81 = holiday.getText().toString();
                String description81 = description.getText().toString();
                String address81 = AppData.getpostAddress();
                String contactNo = AppData.getpostContno();
                String googlemap = AppData.getpostlocation();
                String moreimages;
                //param put on server
                moreimages = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("title", name.replace("'", "'"));
                params.put("owner", postby.replace("'", "'"));
                params.put("area", location);
                params.put("email", email);
                params.put("available", opticss);
                params.put("image", image);
                params.put("time1", time81);
                params.put("time2", time82);
                params.put("description", description81.replace("'", "'"));
                params.put("holidays", holiday81.replace("'", "'"));
                params.put("address", address81.replace("'", "'"));
                params.put("contno", contactNo);
                params.put("location", googlemap);

                // The same category test as on submit: type "0" sends a fixed "1.0" amount and
                // empty date and payment fields, and any other type sends the payment values held
                // in AppData.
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
                // Carries the same "55" used in the endpoint, with a trailing comma.
                params.put("catnum", "55,");
                params.put("moreimage", moreimages);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        // 30-second socket timeout, 0 retries and a backoff multiplier of 1, so each submit is
        // sent once and fails after 30 seconds without a response.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        //adding the string request to request queue
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // If the provider cannot be updated, the progress dialog shown above is dismissed
                // and the method returns without queuing the request.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
            // If the custom factory cannot be built, it logs and falls back to a plain HurlStack,
            // so the request is still sent.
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
            // A new queue is built for each call rather than reusing the field created in
            // onCreate, and stopped once its request has finished.
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            addAndStopWhenFinished(requestQueue, stringRequest);
        } else {
            // Another short-lived queue, stopped by addAndStopWhenFinished like the one above.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            addAndStopWhenFinished(requestQueue, stringRequest);
        }
    }

    //renew account
    public void opticrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostOpticActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            //for ad plan
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();

                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostOpticActivity.this);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostOpticActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //converting image to string
                String image = getStringImage(bitmap);
                //getting data from activity
                String name = AppData.getposttitle();
                String postby = AppData.getpostowner();
                String opticss = PostOpticActivity.getOptic();
                String location = AppData.getpostarea();
                String time81 = time72.getText().toString();
                String time82 = time73.getText().toString();
                String holiday81 = holiday.getText().toString();
                String description81 = description.getText().toString();
                String address81 = AppData.getpostAddress();
                String contactNo = AppData.getpostContno();
                String googlemap = AppData.getpostlocation();

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The post id comes from AppData, so AppData must already describe the post being
                // edited.
                params.put("id", AppData.getpostid());
                params.put("title", name.replace("'", "'"));
                params.put("owner", postby.replace("'", "'"));
                params.put("area", location);
                params.put("email", email);
                params.put("available", opticss);
                params.put("image", image);
                params.put("time1", time81);
                params.put("time2", time82);
                params.put("description", description81.replace("'", "'"));
                params.put("holidays", holiday81.replace("'", "'"));
                params.put("address", address81.replace("'", "'"));
                params.put("contno", contactNo);
                params.put("location", googlemap);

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
                return params;
            }
        };
        // Same single-attempt, 30-second policy as optic().
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        //adding the string request to request queue
        if (Build.VERSION.SDK_INT <= 19) {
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
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            addAndStopWhenFinished(requestQueue, stringRequest);
        } else {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            addAndStopWhenFinished(requestQueue, stringRequest);
        }
    }

    //renew account
    public void opticrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55", "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Cleared after dismissal, while the onCreate check for a null dialog has
                        // already run, so no dialog is recreated.
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostOpticActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            //for ad plan
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            // Unlike optic(), Okay here closes only this activity.
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            builder.show();

                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostOpticActivity.this);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostOpticActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Type "0" sends the fixed "1.0" amount and empty fields, as in the other
                // requests; any other type sends the AppData payment values.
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
                return params;
            }
        };
        // Same single-attempt, 30-second policy as the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        //adding the string request to request queue
        if (Build.VERSION.SDK_INT <= 19) {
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
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            addAndStopWhenFinished(requestQueue, stringRequest);
        } else {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            addAndStopWhenFinished(requestQueue, stringRequest);
        }
    }

    //deactivate ad
    public void opticda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55", "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            // Inflated with the alertpay root, the same parent id used for the
                            // payment layout.
                            View layout = inflater.inflate(R.layout.alertboxda,(ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostOpticActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostOpticActivity.this);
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostOpticActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // "2" here, where all three other requests send "1".
                params.put("flag", "2");
                return params;
            }
        };
        // Same single-attempt, 30-second policy as the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        //adding the string request to request queue
        if (Build.VERSION.SDK_INT <= 19) {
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
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            addAndStopWhenFinished(requestQueue, stringRequest);
        } else {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            addAndStopWhenFinished(requestQueue, stringRequest);
        }
    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        // The stop hook is registered on the queue before the request is added.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    /**
     * Stops only the queue created in onCreate; the per-request queues are left to stop themselves
     * once their request finishes.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // Cleared only if it still points to this instance, so a newer instance's reference is not
        // lost when an older one is destroyed.
        if (postOptic == this) {
            postOptic = null;
        }
        super.onDestroy();
    }
}
