/*
 * Drives a form for posting a bakery listing: six product checkboxes, opening and closing times,
 * holidays, a description, one cropped main image and optional cropped extra images. On submit,
 * validate copies the entered values into AppData, and the activity then either sends them
 * straight to the server or opens PaymentActivity, depending on MainActivity.getcattype(). Four
 * upload methods post to ApiEndpoints.getMethod("17", ...) with Volley, and each reads its
 * parameters from AppData, bitmap and imageStrings at the moment Volley builds the body. They
 * share the progressDialog field, which their callbacks and onPause dismiss. Opening the screen
 * with a "renew" or "deactive" extra fires the matching request straight from onCreate.
 */
package com.obdetec.terminator.gsmart.adapter;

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
import com.android.volley.RetryPolicy;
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
 * Acts as the click listener for the two time fields itself; the image and submit buttons get
 * their own anonymous listeners in onCreate.
 */
public class PostBakeryActivity extends AppCompatActivity implements View.OnClickListener {

    private Button button, buttonChoose, buttonChoose2;
    /**
     * Main image as loaded from the crop result. uploadBakery and uploadBakeryrenewedit encode it
     * while their parameters are built, so it must be set before either request is sent.
     */
    private Bitmap bitmap;
    private EditText holidays, desc;
    /**
     * Text fields that show the chosen opening and closing times as HH:mm; validate reads their
     * text back.
     */
    private TextView time36, time37;
    private Calendar fromTimeCalendar;
    private Calendar toTimeCalendar;
    /**
     * Scratch values used only to preset a time picker to the current hour and minute.
     */
    private int hours, minutes;
    private String startTime, endTime, holidayText, descriptionText;
    private CheckBox biscuitsCheck, cakeCheck, snacksCheck, drinksCheck, breadCheck, dairyCheck;
    /**
     * Product list assembled by validate from the checked boxes and stored in AppData.
     */
    private String avail;
    /**
     * Account email read from SessionManager at the end of validate. uploadBakery and
     * uploadBakeryrenewedit send it, so validate has to run before those requests.
     */
    private String email;
    private ImageView imageView;
    private int PICK_IMAGE_REQUEST = 1;
    Intent CropIntent, GalIntent;
    /**
     * Routes the next crop result: false sends it to the main image, true stores it as an extra
     * image. showFileChooser clears it and the picker branch of onActivityResult sets it.
     */
    private boolean MoreImg = false;
    /**
     * Highest slot index in imageStrings for the current picker selection, that is the number of
     * picked files minus one.
     */
    private int imageCount;
    /**
     * Slot in imageStrings that the next extra-image crop result is written to.
     */
    private int imageIndex = 0;
    /**
     * Base64 JPEG text of the cropped extra images, with one slot per picked file; a slot stays
     * null until its crop result arrives.
     */
    private String[] imageStrings;
    Uri uri;
    /**
     * Live instance returned by getPostBakery; set in onCreate and cleared in onDestroy.
     */
    static PostBakeryActivity postBakery;
    /**
     * Dialog shared by the four upload methods and onPause. It is null before the first request
     * and after onPause or a success callback clears it.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postbakery);

        // Renewal and deactivation requests are sent as soon as the screen opens
        Bundle extras = getIntent().getExtras();
        // With no extras the activity opens as the blank form and sends nothing yet.
        if (extras != null) {
            String stat = extras.getString("renew");
            if (stat != null && stat.equals("renew")) {
                // The renewal request reads only the post id and payment fields from AppData, so
                // it can go out before any view is bound or any field is filled.
                uploadBakeryrenew();
            } else {
                if (stat != null && stat.equals("deactive")) {
                    // Deactivation sends only the post id with flag 2; any other "renew" value, or
                    // none, sends nothing here.
                    uploadBakeryda();
                }
            }
        }

        // Published here; getPostBakery hands out this instance until onDestroy clears it.
        postBakery = this;
        biscuitsCheck = findViewById(R.id.Biscuits);
        cakeCheck = findViewById(R.id.Cake);
        snacksCheck = findViewById(R.id.Snacks);
        drinksCheck = findViewById(R.id.Clddrnk);
        breadCheck = findViewById(R.id.Bread);
        dairyCheck = findViewById(R.id.Dairy);

        // Pans the window instead of resizing it when the keyboard opens, keeping the focused
        // field on screen.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        holidays = findViewById(R.id.bakeryholidays);
        desc = findViewById(R.id.bakeryDescription);

        time36 = findViewById(R.id.cmtime);
        time37 = findViewById(R.id.cetime);

        // Both time fields route to onClick(View), which tells them apart by comparing the view
        // reference.
        time36.setOnClickListener(this);
        time37.setOnClickListener(this);

        button = findViewById(R.id.bakerySubmit);
        buttonChoose = findViewById(R.id.bakeryImageupload);
        imageView = findViewById(R.id.bakeryimageView4);

        // The main image is picked through the cropper, which locks it to an 80:53 frame.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // Second chooser, for extra images; onActivityResult makes it visible once a main image
        // has loaded.
        buttonChoose2 = findViewById(R.id.bakeryImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value onActivityResult checks to recognise the picker
                // result; the last argument is the number of pictures Pix lets the user pick.
                Pix.start(PostBakeryActivity.this, 100, 5);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit order: network check, then field validation, then the image check, and
                // finally either a direct upload or the payment screen.
                if (ApiEndpoints.isNetworkStatusAvialable(PostBakeryActivity.this)) {
                    // validate runs before anything is sent because it stores the form values in
                    // AppData and sets email, and getParams reads both later.
                    if (validate()) {
                        // onActivityResult shows imageView right after it loads bitmap, so
                        // visibility serves as the test that a main image exists for
                        // getStringImage.
                        if ((imageView.getVisibility() == View.VISIBLE)) {
                            // Category type "0" posts at once without payment. Any other value,
                            // such as "2", records "Bakery" and "type2" for the payment screen and
                            // opens PaymentActivity instead of uploading here.
                            if (MainActivity.getcattype().equals("0")) {
                                uploadBakery();
                            } else {
                                MainActivity.setpaycat("Bakery");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostBakeryActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // Without a main image the user sees the chimg message and is sent
                            // straight to the cropper.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(getResources().getString(R.string.chimg));
                            Toast toast = new Toast(PostBakeryActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Offline: only the nonet message is shown, and nothing is validated or sent.
                    LayoutInflater inflater = getLayoutInflater();
                    final View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostBakeryActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Asks MainActivity's shared instance about category "17", the same category number the
        // upload endpoints use. The submit handler later reads MainActivity.getcattype() to choose
        // between uploading and paying.
        MainActivity.fa.getCatType("17");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled. An empty result array, which a cancelled request
        // produces, counts as a denial; on grant the same picker as the second image button opens.
        switch (requestCode) {
            case 9921:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Returns the running instance, or null once it has been destroyed and not replaced.
     */
    public static PostBakeryActivity getPostBakery() {
        return postBakery;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still points at this instance, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (postBakery == this) {
            postBakery = null;
        }
        super.onDestroy();
    }

    private void showFileChooser() {
        // Cleared first so the crop result replaces the main image instead of landing in
        // imageStrings.
        MoreImg = false;
        // With a null source URI the crop library first lets the user choose the image; the frame
        // is locked to 80:53 with guidelines shown.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(PostBakeryActivity.this);
    }

    /**
     * Encodes a bitmap as Base64 JPEG text for a request body. Bitmaps whose pixel buffer is over
     * 2,000,000 bytes are halved on both sides and saved at quality 40. Smaller ones are saved
     * unscaled at quality 80. A null bitmap fails at the size check.
     */
    public String getStringImage(Bitmap bmp) {
        Bitmap scaledBitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount is the in-memory size, not the file size. A 1600x1200 ARGB_8888 image is
        // 1600*1200*4 = 7,680,000 bytes and takes this branch, while 600x400 gives 960,000 bytes
        // and does not.
        if (bmp.getByteCount() > 2000000) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // Integer division, so a 1001-pixel side becomes 500; the result holds about a quarter
            // of the pixels.
            final int WIDTH = width / 2;
            final int HEIGHT = height / 2;
            scaledBitmap = Bitmap.createScaledBitmap(bmp, WIDTH, HEIGHT, true);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts a line break every 76 output characters, so the returned text
        // spans many lines.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two kinds of result. Crop results are routed by MoreImg. The multi-picker result
     * with request code 100 starts one crop per picked file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop matches neither result branch below, so the main image or the extra
            // slot keeps its previous value.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {

                        Uri contentURI = result.getUri();
                        // Loads the cropped file at full size through the content resolver; any
                        // shrinking happens later, in getStringImage.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);
                        imageView.setImageBitmap(bitmap);

                        imageView.setVisibility(View.VISIBLE);
                        // The extra-image button becomes available once a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure the previous main image, if any, stays in place.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Extra images are encoded as soon as they arrive, so only the text is
                        // kept, not the bitmaps.
                        imageStrings[imageIndex] = getStringImage(MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri()));

                        // Advances the slot but never past imageCount. With three picked files
                        // imageCount is 2: the results fill slots 0, 1 and 2, and the index stays
                        // at 2 after the third.
                        if(imageIndex < imageCount) {
                            imageIndex++;
                        }
                        // Reports the array length, which is the number of files picked, not how
                        // many have been cropped so far.
                        Toast.makeText(this, imageStrings.length+" Images are Selected",
                                Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // The crop library's error object is appended to the toast text.
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else {
            // Result from Pix, which the second button starts with request code 100, as does the
            // 9921 permission handler when permission is granted.
            if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                // Pix returns the picked files as path strings.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                // A new selection drops any extra images from the previous one and restarts
                // filling at slot 0.
                imageStrings = new String[returnValue.size()];
                imageIndex = 0;
                for (int i = 0; i < returnValue.size(); i++){
                    // Set on every pass to the same value, the last valid slot index.
                    imageCount = returnValue.size()-1;
                    String stringImg=returnValue.get(i);
                    try {
                        File file = new File(stringImg);
                        // Each file path is turned into a file URI for the crop library.
                        Uri u = Uri.fromFile(new File(file.toString()));
                        // Set before each crop starts so its result is stored in imageStrings
                        // rather than replacing the main image.
                        MoreImg = true;
                        // One crop screen is launched per file, all in the same pass, each with a
                        // fixed 40:53 frame; their results come back through the crop branch one
                        // at a time.
                        CropImage.activity(u)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(40,53)
                                .setFixAspectRatio(true)
                                .start(this);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                // Shown once, after all crop screens have been launched.
                Toast.makeText(this, returnValue.size()+" Images are Selected. Now Please Crop Each Image",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each tap builds a new picker preset to the current time, not to the value already shown
        // in the field.
        if (v == time36) {
            fromTimeCalendar = Calendar.getInstance();
            hours = fromTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = fromTimeCalendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // The dialog shows a 12-hour clock, but the text is stored as 24-hour HH:mm:
                    // 2:05 PM is written as "14:05".
                    time36.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (v == time37) {
            toTimeCalendar = Calendar.getInstance();
            hours = toTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = toTimeCalendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Same format as the opening time, written to the second field.
                    time37.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Checks the form, marks each bad field with an error, and returns false if any check failed.
     * Every check runs, so all errors appear together. Values that pass are stored in AppData for
     * the upload's getParams, and fields that fail leave the previous AppData value in place.
     */
    boolean validate() {
        boolean valid = true;
        // Starts with a single space and appends each checked label followed by " | ", except the
        // dairy label, which comes last with no separator. With only the cake and dairy boxes
        // checked, the result is a space, the cake label, " | " and the dairy label. With none
        // checked it stays " ", which is not treated as an error.
        avail = " ";
        if (biscuitsCheck.isChecked())
            avail = avail + biscuitsCheck.getText().toString() + " | ";
        if (cakeCheck.isChecked())
            avail = avail + cakeCheck.getText().toString() + " | ";
        if (snacksCheck.isChecked())
            avail = avail + snacksCheck.getText().toString() + " | ";
        if (drinksCheck.isChecked())
            avail = avail + drinksCheck.getText().toString() + " | ";
        if (breadCheck.isChecked())
            avail = avail + breadCheck.getText().toString() + " | ";
        if (dairyCheck.isChecked())
            avail = avail + dairyCheck.getText().toString();

        // Stored before any check, so the product list in AppData is updated even when validation
        // fails.
        AppData.setpostBakeryAvail(avail);
        startTime = time36.getText().toString();
        endTime = time37.getText().toString();

        holidayText = holidays.getText().toString();
        descriptionText = desc.getText().toString();

        // The times are only checked for presence; the closing time is never compared with the
        // opening time.
        if (startTime.isEmpty()) {
            time36.setError("Please select time");
            valid = false;
        } else {
            time36.setError(null);
            // Stored in AppData only when present; an empty field keeps whatever AppData held
            // before.
            AppData.setpostTime1(startTime);
        }

        if (endTime.isEmpty()) {
            time37.setError("Please select time");
            valid = false;
        } else {
            time37.setError(null);
            AppData.setpostTime2(endTime);
        }

        if (holidayText.isEmpty()) {
            holidays.setError("Please Enter details");
            valid = false;
        } else {
            holidays.setError(null);
            AppData.setpostBakeryHolidays(holidayText);
        }

        // Descriptions need at least 10 characters: 9 characters fail and 10 pass.
        if (descriptionText.isEmpty() || descriptionText.length() < 10) {
            desc.setError("Please full description");
            valid = false;
        } else {
            desc.setError(null);
            AppData.setpostDescription(descriptionText);
        }
        // The email is read whether or not validation passed. The Hashtable in getParams throws if
        // it is null, so the session must hold one.
        SessionManager user = new SessionManager(this.getApplicationContext());
        HashMap<String, String> user1 = user.getUserDetails();
        email = user1.get("email");
        return valid;
    }

    /**
     * Dismisses and drops the dialog when the activity pauses so no dialog stays attached to a
     * paused screen; every request callback checks for null before touching it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Posts a new listing to endpoint ("17", "3") with the main image, extra images, form values
     * and payment fields. A reply containing "success" brings up the confirmation; any other reply
     * text is shown to the user as is. A network error or the 30-second timeout shows the slownet
     * message.
     */
    public void uploadBakery() {
        // Created and shown before the queue is set up, so the early returns in the provider setup
        // below must dismiss it.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        {
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Uploading...");
            progressDialog.show();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("17", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        // Any reply containing "success" counts as success; anything else is
                        // treated as a message from the server.
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostBakeryActivity.this);

                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            // The confirmation text joins three string resources around the end
                            // date held in AppData, with single spaces between them.
                            String head = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);

                            ((TextView) dialoglayout.findViewById(R.id.msg)).setText(head);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Okay closes this screen and also finishes the activity held
                                    // in MainForm.fa2.
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            // The raw server reply becomes the toast text.
                            text.setText(s);
                            Toast toast = new Toast(PostBakeryActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(PostBakeryActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls this on its network thread when it builds the body, after
                // uploadBakery has returned, so it sees AppData and bitmap as they are at that
                // moment. bitmap must be non-null or encoding fails.
                String image = getStringImage(bitmap);
                String pstitle = AppData.getposttitle().replace("'", "'");
                String psowner = AppData.getpostowner().replace("'", "'");
                String psavail = AppData.getpostBakeryAvail().replace("'", "'");
                String psarea = AppData.getpostarea();
                String pst1 = AppData.getpostTime1();
                String pst2 = AppData.getpostTime2();
                String psholidays = AppData.getpostBakeryHolidays().replace("'", "'");
                String psdesc = AppData.getpostDescription().replace("'", "'");
                String psadd = AppData.getpostAddress().replace("'", "'");
                String cont = AppData.getpostContno();
                String imgs;
                // The extra images that loaded, as "[a, b, c]"; slots whose crop never came back
                // are left out. Without any, the main image is sent again as the only "moreimage"
                // entry, encoded afresh on each call.
                imgs = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));

                // Hashtable throws NullPointerException on a null value, so email and every
                // AppData getter below must return non-null text.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("image", image);
                params.put("title", pstitle);
                params.put("owner", psowner);
                params.put("area", psarea);
                params.put("location", AppData.getpostlocation());
                params.put("desc", psdesc);
                params.put("available", psavail);
                params.put("address", psadd);
                params.put("contactno", cont);
                params.put("timem1", pst1);
                params.put("timem2", pst2);
                params.put("holidays", psholidays);
                // Free category "0" sends a fixed amount of "1.0" with empty dates and payment id;
                // other categories send the payment fields stored in AppData.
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
                params.put("catnum", "17,");
                params.put("moreimage", imgs);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue;
        // On API 19 and lower the security provider is updated through Google Play services and a
        // HurlStack built on TLSSocketFactory is used; newer versions get Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // When Play services can be repaired, the user gets a system notification and the
                // upload is abandoned without sending anything.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            HttpStack httpStack = null;
            try {
                // If the TLS socket factory cannot be built, the default HurlStack is used and the
                // request still goes out.
                httpStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            }
            // A new queue is built for every upload rather than shared between requests.
            requestQueue = Volley.newRequestQueue(this, httpStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        // 30 seconds in milliseconds: 30 * 1000 = 30000.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // Zero retries means a single attempt, so the backoff multiplier never comes into play.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Edits an existing listing through endpoint ("17", "5"). It sends the same form fields and
     * main image as uploadBakery plus the post id from AppData, but no extra images or category
     * number. Its error callback dismisses the dialog without clearing the field.
     */
    public void uploadBakeryrenewedit() {
        {
            progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Uploading...");
            progressDialog.show();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("17", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View dialoglayout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostBakeryActivity.this);

                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            String head = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);

                            ((TextView) dialoglayout.findViewById(R.id.msg)).setText(head);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    // As after a new upload, both this screen and MainForm.fa2 are
                                    // finished.
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(PostBakeryActivity.this);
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
                        // The dialog is dismissed, but the field keeps the reference until the
                        // next request replaces it or onPause clears it.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(PostBakeryActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Needs bitmap and email already set, so a main image must be loaded and validate
                // must run before this request is sent.
                String image = getStringImage(bitmap);
                String pstitle = AppData.getposttitle().replace("'", "'");
                String psowner = AppData.getpostowner().replace("'", "'");
                String psavail = AppData.getpostBakeryAvail().replace("'", "'");
                String psarea = AppData.getpostarea();
                String pst1 = AppData.getpostTime1();
                String pst2 = AppData.getpostTime2();
                String psholidays = AppData.getpostBakeryHolidays().replace("'", "'");
                String psdesc = AppData.getpostDescription().replace("'", "'");
                String psadd = AppData.getpostAddress().replace("'", "'");
                String cont = AppData.getpostContno();

                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                // Post id from AppData identifies the listing being changed.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", image);
                params.put("title", pstitle);
                params.put("owner", psowner);
                params.put("area", psarea);
                params.put("location", AppData.getpostlocation());
                params.put("desc", psdesc);
                params.put("available", psavail);
                params.put("address", psadd);
                params.put("contactno", cont);
                params.put("timem1", pst1);
                params.put("timem2", pst2);
                params.put("holidays", psholidays);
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
        RequestQueue requestQueue;
        // Same provider update and TLS stack choice as in uploadBakery for API 19 and lower.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                progressDialog.dismiss();
                return;
            }
            HttpStack httpStack = null;
            try {
                httpStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(this, httpStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // One 30-second attempt with no retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Renews an existing listing through endpoint ("17", "4"). It sends the post id, flag "1", and
     * the amount, dates and payment id chosen by category type. It reads no form fields, which is
     * why onCreate can call it before the form is filled.
     */
    public void uploadBakeryrenew() {
        {

            {
                progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Uploading...");
                progressDialog.show();
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("17", "4"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            progressDialog = null;
                            if (s.contains("success")) {
                                LayoutInflater inflater = getLayoutInflater();
                                View dialoglayout = inflater.inflate(R.layout.alertboxpay,
                                        (ViewGroup) findViewById(R.id.alertpay));
                                dialoglayout.setBackgroundResource(android.R.color.transparent);
                                AlertDialog.Builder builder = new AlertDialog.Builder(PostBakeryActivity.this);

                                builder.setView(dialoglayout);
                                builder.setIcon(R.mipmap.ic_launcher);
                                // Same end-date confirmation text as the upload and edit paths.
                                String head = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);

                                ((TextView) dialoglayout.findViewById(R.id.msg)).setText(head);
                                builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Unlike the new-listing and edit paths, this one leaves
                                        // MainForm.fa2 open.
                                        finish();
                                    }
                                });
                                builder.show();

                            } else {
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                TextView text = layout.findViewById(R.id.text);
                                text.setText(s);
                                Toast toast = new Toast(PostBakeryActivity.this);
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
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(PostBakeryActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new Hashtable<String, String>();

                    params.put("sha", AppData.getsha());
                    params.put("id", AppData.getpostid());
                    // Same free-versus-paid split as the upload: category "0" sends "1.0" and
                    // blanks, and other categories send the stored payment values.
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
            RequestQueue requestQueue;
            // Same API 19 provider update and TLS fallback as the upload methods.
            if (Build.VERSION.SDK_INT <= 19) {
                try {
                    ProviderInstaller.installIfNeeded(this);
                } catch (GooglePlayServicesRepairableException e) {
                    GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                    progressDialog.dismiss();
                    return;
                } catch (GooglePlayServicesNotAvailableException e) {
                    // Indicates a non-recoverable error; the ProviderInstaller is not able
                    // to install an up-to-date Provider.
                    progressDialog.dismiss();
                    return;
                }
                HttpStack httpStack = null;
                try {
                    httpStack = new HurlStack(null, new TLSSocketFactory());
                } catch (KeyManagementException e1) {
                    e1.printStackTrace();
                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                    httpStack = new HurlStack();
                } catch (NoSuchAlgorithmException e1) {
                    e1.printStackTrace();
                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                    httpStack = new HurlStack();
                }
                requestQueue = Volley.newRequestQueue(this, httpStack);
            } else {
                requestQueue = Volley.newRequestQueue(this);
            }
            int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
            // One attempt with a 30-second timeout and no retries.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            VolleySingleton.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Deactivates a listing through endpoint ("17", "6"), sending the post id with flag "2". The
     * dialog reads "Processing..." instead of "Uploading...", and Okay on the success dialog
     * finishes this screen.
     */
    public void uploadBakeryda() {
        {

            {
                progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Processing...");
                progressDialog.show();
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("17", "6"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            progressDialog = null;
                            if (s.contains("success")) {
                                LayoutInflater inflater = getLayoutInflater();
                                // Uses the deactivation layout and sets no message text on it; the
                                // looked-up root id is the same as in the other success dialogs.
                                View dialoglayout = inflater.inflate(R.layout.alertboxda,
                                        (ViewGroup) findViewById(R.id.alertpay));
                                dialoglayout.setBackgroundResource(android.R.color.transparent);
                                AlertDialog.Builder builder = new AlertDialog.Builder(PostBakeryActivity.this);

                                builder.setView(dialoglayout);
                                builder.setIcon(R.mipmap.ic_launcher);
                                builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                builder.show();

                            } else {
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                TextView text = layout.findViewById(R.id.text);
                                text.setText(s);
                                Toast toast = new Toast(PostBakeryActivity.this);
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
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(PostBakeryActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new Hashtable<String, String>();

                    params.put("sha", AppData.getsha());
                    params.put("id", AppData.getpostid());
                    // Flag "2" here, against "1" in the other three requests.
                    params.put("flag", "2");
                    return params;
                }
            };
            RequestQueue requestQueue;
            // Same API 19 provider update and TLS fallback as the other requests.
            if (Build.VERSION.SDK_INT <= 19) {
                try {
                    ProviderInstaller.installIfNeeded(this);
                } catch (GooglePlayServicesRepairableException e) {
                    GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                    progressDialog.dismiss();
                    return;
                } catch (GooglePlayServicesNotAvailableException e) {
                    // Indicates a non-recoverable error; the ProviderInstaller is not able
                    // to install an up-to-date Provider.
                    progressDialog.dismiss();
                    return;
                }
                HttpStack httpStack = null;
                try {
                    httpStack = new HurlStack(null, new TLSSocketFactory());
                } catch (KeyManagementException e1) {
                    e1.printStackTrace();
                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                    httpStack = new HurlStack();
                } catch (NoSuchAlgorithmException e1) {
                    e1.printStackTrace();
                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                    httpStack = new HurlStack();
                }
                requestQueue = Volley.newRequestQueue(this, httpStack);
            } else {
                requestQueue = Volley.newRequestQueue(this);
            }
            int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
            // One attempt with a 30-second timeout, as in the other requests.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            VolleySingleton.stopWhenFinished(requestQueue);
            requestQueue.add(stringRequest);
        }
    }
}
