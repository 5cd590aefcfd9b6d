/*
 * Collects a listing form (four opening times, thirteen checkboxes, description, fee, holidays, a
 * cropped main photo and optional extra photos) and posts it with Volley. When started with a
 * "renew" or "deactive" extra, it instead sends gymrenew() or gymda() at once for the post id held
 * in AppData. Submit runs validate(), which also builds avail1 and reloads the session email. It
 * then either uploads through gym() or, unless MainActivity.getcattype() returns "0", opens
 * PaymentActivity. Cropped photos return through onActivityResult into bitmap or the static
 * encodedImages slots. All requests share one lazily created RequestQueue and one progressDialog,
 * and getParams reads views, static fields and AppData only when Volley builds each body.
 */
package com.obdetec.terminator.gsmart.gym;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
 * Serves as the click listener for the four time fields, while the other buttons get anonymous
 * listeners in onCreate. Most state is per instance, but avail1, email, encodedImages and postGym
 * are static and so outlive a single instance.
 */
public class PostGymActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created by the first request this instance sends and reused by the later ones, so the HTTP
     * stack is picked only once per instance; onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;
    /**
     * Main photo as loaded from the 80:53 crop. gym() and gymrenewedit() JPEG-encode it inside
     * getParams, so it must be set before either request's body is built.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    private CheckBox gym_c1, gym_c2, gym_c3, gym_c4, gym_c5, gym_c6, gym_c7, gym_c8, gym_c9, gym_c10, gym_c11, gym_c12, gym_c13;
    private Button Submit;
    private ImageView imageView;
    private EditText desc, fee, holidays;
    /**
     * Shared by all four request methods and by onPause. Every path that ends a request dismisses
     * it and sets it to null, and each handler checks for null first, so a dialog already dropped
     * by onPause is not touched again.
     */
    ProgressDialog progressDialog;
    /**
     * email is reloaded from the session by each validate() call and sent by gym() and
     * gymrenewedit(). avail1 is rebuilt from the checked boxes by validate() and sent as
     * "category". Both are static, so they hold the values from the latest validation of any
     * instance.
     */
    private static String email, avail1;
    /**
     * Each holds a picked time as zero-padded "HH:mm" text. validate() treats empty text as not
     * yet picked, and the upload requests send the text unchanged as time1 to time4.
     */
    private TextView time1, time2, time3, time4;
    /**
     * Set in onCreate so other classes can reach the current instance through getPostGym(), and
     * cleared when that instance is destroyed.
     */
    static PostGymActivity postGym;

    private Calendar calendar1;
    private Calendar calendar2;
    private Calendar calendar3;
    private Calendar calendar4;

    /**
     * Starting hour and minute for the next picker, overwritten with the current time each time a
     * time field is tapped.
     */
    private int hours, minutes;
    private Button buttonChoose, buttonChoose2;
    /**
     * Routes crop results in onActivityResult: false stores the crop as the main bitmap, true
     * encodes it into encodedImages. It is set true for each Pix file and goes back to false only
     * through showFileChooser().
     */
    private boolean MoreImg = false;
    /**
     * Holds one Base64 JPEG per extra image, sized to the Pix selection count. It is static, so it
     * survives re-creation of the same form; a freshly started form clears it. It stays null until
     * a Pix selection arrives; if it holds no loaded image at upload time, gym() sends the main
     * image alone in its place.
     */
    private static String[] encodedImages;
    /**
     * Next encodedImages slot to fill. It is reset to 0 on each Pix selection and advanced after
     * each stored crop, but never past mi_num.
     */
    private int imageIndex = 0;
    /**
     * Last valid index of encodedImages, equal to the selection size minus one. Once imageIndex
     * reaches it, any further extra crop overwrites that last slot.
     */
    private int mi_num;

    /**
     * Returns the string built by the most recent validate() call, or null if no validation has
     * run since the class was loaded.
     */
    public static String getAvail1() {
        return avail1;
    }

    public static void setAvail1(String avail1) {
        PostGymActivity.avail1 = avail1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postgym);
        // A fresh start with no saved state drops extra images left from an earlier form. A
        // re-created instance keeps them because the array is static.
        if (savedInstanceState == null) {
            encodedImages = null;
        }
        // A "renew" extra starts gymrenew() and a "deactive" extra starts gymda(), both before any
        // view is bound. Their getParams read only AppData and MainActivity, never a form field,
        // so nothing on the form is needed yet. Any other value, or no extras at all, just opens
        // the form.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String renew = bundle.getString("renew");
            if (renew != null && renew.equals("renew")) {
                gymrenew();
            } else if (renew != null && renew.equals("deactive")) {
                gymda();
            }
        }
        imageView = (ImageView) findViewById(R.id.imageView4);
        Submit = (Button) findViewById(R.id.Submit);
        time1 = (TextView) findViewById(R.id.mtime1);
        time2 = (TextView) findViewById(R.id.mtime2);
        time3 = (TextView) findViewById(R.id.etime1);
        time4 = (TextView) findViewById(R.id.etime2);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);
        time3.setOnClickListener(this);
        time4.setOnClickListener(this);
        gym_c1 = (CheckBox) findViewById(R.id.gym_c1);
        gym_c2 = (CheckBox) findViewById(R.id.gym_c2);
        gym_c3 = (CheckBox) findViewById(R.id.gym_c3);
        gym_c4 = (CheckBox) findViewById(R.id.gym_c4);
        gym_c5 = (CheckBox) findViewById(R.id.gym_c5);
        gym_c6 = (CheckBox) findViewById(R.id.gym_c6);
        gym_c7 = (CheckBox) findViewById(R.id.gym_c7);
        gym_c8 = (CheckBox) findViewById(R.id.gym_c8);
        gym_c9 = (CheckBox) findViewById(R.id.gym_c9);
        gym_c10 = (CheckBox) findViewById(R.id.gym_c10);
        gym_c11 = (CheckBox) findViewById(R.id.gym_c11);
        gym_c12 = (CheckBox) findViewById(R.id.gym_c12);
        gym_c13 = (CheckBox) findViewById(R.id.gym_c13);
        desc = (EditText) findViewById(R.id.Discription);
        holidays = (EditText) findViewById(R.id.gymHolidays);
        // Button for extra photos; onActivityResult sets it visible once a main image has loaded.
        buttonChoose2 = (Button) findViewById(R.id.gymImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Pix picker with request code 100. onActivityResult matches that code
                // and starts one crop per picked file.
                Pix.start(PostGymActivity.this, 100, 5);
            }
        });

        fee = (EditText) findViewById(R.id.gymFee);
        // Publishes this instance for getPostGym(); onDestroy clears it only while it still points
        // at this instance.
        postGym = this;
        // Pans the window instead of resizing it when the soft keyboard opens, so the layout keeps
        // its size.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: network, then validate(), then main image. validate() must
                // run before gym() because it sets avail1, email and the AppData description that
                // the upload sends; with no network it is not called at all.
                if (ApiEndpoints.isNetworkStatusAvialable(PostGymActivity.this)) {
                    if (validate()) {

                        // The image view is made visible only after a cropped main image loads, so
                        // its visibility stands for having a bitmap to upload.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // When cattype is "0" the post goes straight to gym(). Otherwise
                            // MainActivity stores "Gym" and "type" plus the cattype (for "2" that
                            // gives "type2"), and PaymentActivity opens instead; gym() is not
                            // called from this branch.
                            if (MainActivity.getcattype().equals("0")) {
                                gym();
                            } else {
                                MainActivity.setpaycat("Gym");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                final Intent intent = new Intent(PostGymActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // With no main image yet, the chimg message is shown and the cropper
                            // opens straight away, so the user can add the missing photo and press
                            // Submit again.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostGymActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Without a network only this message appears; validate() is skipped, so no
                    // field errors are marked.
                    final LayoutInflater inflater = getLayoutInflater();
                    final View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    final TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    final Toast toast = new Toast(PostGymActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        buttonChoose = (Button) findViewById(R.id.Imageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        // Runs last in onCreate, after every view and listener is bound, and passes the same "21"
        // that every request here hands to ApiEndpoints.getMethod. MainActivity.fa must be
        // non-null at this point, or the call throws.
        MainActivity.fa.getCatType("21");
    }

    /**
     * Returns the instance stored in onCreate. It is null before any instance is created and after
     * the stored instance is destroyed.
     */
    public static PostGymActivity getPostGym() {
        return postGym;
    }

    /**
     * Starts the cropper with no source URI, guidelines on and the aspect ratio locked to 80:53.
     * MoreImg is cleared first so the result goes to the main image, even if an earlier Pix
     * selection left it true.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53).setFixAspectRatio(true).start(this);
    }

    /**
     * Returns the bitmap as Base64 JPEG text, choosing size and quality from the bitmap's byte
     * count. Both the main photo and each extra crop pass through here, and the main photo is
     * encoded again on every call.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // With four bytes per pixel, a 1200x900 bitmap counts 4,320,000 bytes and takes the
        // reduced path, while 700x500 counts 1,400,000 and is kept at full size.
        int imageBytes = bmp.getByteCount();
        if (imageBytes > 2000000) {
            // Halves each side with integer division, so 1201x900 becomes 600x450, about a quarter
            // of the pixels, and is then compressed harder at quality 40.
            Bitmap bm1 = Bitmap.createScaledBitmap(bmp, (bmp.getWidth() / 2), (bmp.getHeight() / 2), true);
            bm1.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            // Bitmaps at or under 2,000,000 bytes keep their size and use quality 80.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageArr = baos.toByteArray();
        // Base64.DEFAULT wraps its output with line breaks, and the wrapped text is what goes into
        // the request.
        return Base64.encodeToString(imageArr, Base64.DEFAULT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the cropper arrive here whatever the request code and are checked before
        // the Pix branch. Every crop, main or extra, comes back through this branch.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // MoreImg decides where this crop belongs, and it stays at the value it had when
                // the crop started.
                if (!MoreImg) {
                    Uri resultUri = result.getUri();
                    try {
                        // Reads the cropped file back as a full bitmap. If reading fails, the
                        // previous image, visibility and bitmap stay as they were and only a toast
                        // is shown.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-photo button appears only once a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Extra photo: encoded right away and kept as Base64 text instead of a bitmap.
                    // If encodedImages is null, the store throws a NullPointerException that is
                    // caught below, and the crop is dropped.
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        String temp = getStringImage(croppedBitmap);
                        // The slot is written before the index moves. With three picked files,
                        // crops fill slots 0, 1 and 2, and imageIndex stays at 2 afterwards
                        // because mi_num is 2.
                        encodedImages[imageIndex] = temp;
                        if (imageIndex < mi_num) {
                            imageIndex++;
                        }
                        // Reports the array length, which is the number picked in Pix, not the
                        // number of crops stored so far.
                        Toast.makeText(this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The cropper's error reaches the user only as toast text; nothing else is reset.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                // A new selection replaces the whole array and restarts at slot 0, which discards
                // extra images from any earlier selection.
                encodedImages = new String[returnValue.size()];
                imageIndex = 0;
                for (int i = 0; i < returnValue.size(); i++) {

                    // Depends only on the selection size, so every pass of the loop writes the
                    // same value; for 4 files it is 3.
                    mi_num = (returnValue.size() - 1);
                    String ImgPath = returnValue.get(i);
                    try {
                        File file = new File(ImgPath);
                        MoreImg = true;
                        // Each file gets its own crop at 40:53, half the width of the 80:53 main
                        // crop. All crops are launched here in one pass, and their results come
                        // back later through the crop branch above.
                        CropImage.activity(Uri.fromFile(new File(file.toString())))
                                .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53).setFixAspectRatio(true).start(this);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                // Shown as soon as the crops are launched, before any crop has finished.
                Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles only the four time fields. Each branch opens a picker preset to the current time in
     * 12-hour mode (the false argument) and writes the chosen time back in 24-hour form.
     */
    @Override
    public void onClick(View v) {
        if (v == time1) {

            // Process to get Current Time
            calendar1 = Calendar.getInstance();
            hours = calendar1.get(Calendar.HOUR_OF_DAY);
            minutes = calendar1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Zero-pads both parts, so 9:05 PM in the dialog is written as "21:05"
                            // and 7:00 AM as "07:00".
                            time1.setText(String.format("%02d:%02d", hourOfDay,minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        // These are separate ifs rather than else-ifs; a view matches at most one field, so only
        // one dialog opens per tap.
        if (v == time2) {

            // Process to get Current Time
            calendar2 = Calendar.getInstance();
            hours = calendar2.get(Calendar.HOUR_OF_DAY);
            minutes = calendar2.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            time2.setText(String.format("%02d:%02d", hourOfDay,minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        // Same flow for the first evening field, writing into time3.
        if (v == time3) {

            // Process to get Current Time
            calendar3 = Calendar.getInstance();
            hours = calendar3.get(Calendar.HOUR_OF_DAY);
            minutes = calendar3.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            time3.setText(String.format("%02d:%02d", hourOfDay,minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        // Same flow for the second evening field, writing into time4.
        if (v == time4) {

            // Process to get Current Time
            calendar4 = Calendar.getInstance();
            hours = calendar4.get(Calendar.HOUR_OF_DAY);
            minutes = calendar4.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            time4.setText(String.format("%02d:%02d", hourOfDay,minute));

                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }

    }

    /**
     * Checks every field rather than stopping at the first error, so all errors show at once. It
     * also has side effects even when it returns false: it rebuilds avail1, copies a non-empty
     * description to AppData and reloads email. Only the four times and the description decide the
     * result, and leaving every checkbox unchecked still passes.
     */
    boolean validate() {
        // Starts from one space, so no checked box gives " ". If gym_c1 and gym_c3 are checked and
        // their labels are A and C, the result is " A | C | ".
        avail1 = " ";
        if (gym_c1.isChecked()) {
            avail1 += gym_c1.getText().toString() + " | ";
        }
        if (gym_c2.isChecked()) {
            avail1 += gym_c2.getText().toString() + " | ";
        }
        if (gym_c3.isChecked()) {
            avail1 += gym_c3.getText().toString() + " | ";
        }
        if (gym_c4.isChecked()) {
            avail1 += gym_c4.getText().toString() + " | ";
        }
        if (gym_c5.isChecked()) {
            avail1 += gym_c5.getText().toString() + " | ";
        }
        if (gym_c6.isChecked()) {
            avail1 += gym_c6.getText().toString() + " | ";
        }
        if (gym_c7.isChecked()) {
            avail1 += gym_c7.getText().toString() + " | ";
        }
        if (gym_c8.isChecked()) {
            avail1 += gym_c8.getText().toString() + " | ";
        }
        if (gym_c9.isChecked()) {
            avail1 += gym_c9.getText().toString() + " | ";
        }
        if (gym_c10.isChecked()) {
            avail1 += gym_c10.getText().toString() + " | ";
        }
        if (gym_c11.isChecked()) {
            avail1 += gym_c11.getText().toString() + " | ";
        }
        if (gym_c12.isChecked()) {
            avail1 += gym_c12.getText().toString() + " | ";
        }
        if (gym_c13.isChecked()) {
            // The last box adds no separator: gym_c1 plus gym_c13 with labels A and M gives " A |
            // M".
            avail1 += gym_c13.getText().toString();
        }
        setAvail1(avail1);


        boolean valid = true;

        // Empty text means this time was never picked, since only the picker writes into these
        // fields.
        if (time1.getText().toString().isEmpty()) {
            time1.setError("Please select time");
            valid = false;
        } else {
            time1.setError(null);
        }
        if (time2.getText().toString().isEmpty()) {
            time2.setError("Please select time");
            valid = false;
        } else {
            time2.setError(null);
        }
        if (time3.getText().toString().isEmpty()) {
            time3.setError("Please select time");
            valid = false;
        } else {
            time3.setError(null);
        }
        if (time4.getText().toString().isEmpty()) {
            time4.setError("Please select time");
            valid = false;
        } else {
            time4.setError(null);
        }
        if (desc.getText().toString().isEmpty()) {
            desc.setError(("Enter Description"));
            valid = false;
        } else {
            desc.setError(null);
            // AppData keeps its earlier description whenever this field is empty, because it is
            // only written on the valid branch.
            AppData.setpostDescription(desc.getText().toString());
        }
        // Holidays and fee only get an error mark; they do not block submission
        if (holidays.getText().toString().isEmpty()) {
            holidays.setError(("Enter Holidays"));
        } else {
            holidays.setError(null);
        }
        if (fee.getText().toString().isEmpty()) {
            fee.setError(("Enter Fees"));
        } else {
            fee.setError(null);
        }

        SessionManager session = new SessionManager(getApplicationContext());
        // get user data from session

        email = session.getUserDetails().get("email");
        return valid;
    }

    /**
     * Drops the progress dialog when the screen pauses. Its null state lets the request handlers
     * skip the dismiss if a response arrives later.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Uploads a new post to ApiEndpoints.getMethod("21", "3") with the form fields, main and extra
     * photos and payment fields. Submit calls it only after validate() passed and a main image is
     * visible. It returns at once, and the outcome arrives on the listeners below.
     */
    public void gym() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("21", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        // Success is judged by the word "success" appearing anywhere in the
                        // response body; any other body counts as a failure.
                        if (response.contains("success")) {
                            AlertDialog.Builder builder;
                            final LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            builder = new AlertDialog.Builder(PostGymActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            // The thank-you text includes the end date read from AppData at
                            // response time.
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Closes both this form and MainForm.fa2 so the user
                                            // does not return to either after a successful upload.
                                            finish();
                                            MainForm.fa2.finish();
                                        }
                                    });
                            builder.show();
                        } else {
                            final LayoutInflater inflater = getLayoutInflater();
                            final View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            final TextView text = (TextView) layout.findViewById(R.id.text);
                            // On failure the raw response body is shown as the toast text.
                            text.setText(response);
                            final Toast toast = new Toast(PostGymActivity.this);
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
                        // Network or server errors end the same way as failures, except the toast
                        // text is fixed rather than taken from the response.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        final LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostGymActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Runs when Volley builds the body, after gym() has returned, so it reads the
                // views, statics and AppData as they are at send time. Hashtable throws on a null
                // value, so every value put below must be non-null.
                String image = getStringImage(bitmap);
                String TitleEdit = AppData.getposttitle();
                String OwnerEdit = AppData.getpostowner();
                String areaEdit = AppData.getpostarea();
                String addressEdit = AppData.getpostAddress();
                String phoneNo = AppData.getpostContno();
                String moreImages;
                // The extra images that loaded are joined as "[a, b]", with ", " between them. With
                // none, the main image is encoded a second time, on each call. It is then sent both
                // as "image" and as the only "moreimage" entry.
                moreImages = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));

                //Creating parameters
                Map<String, String> params = new Hashtable<>();
                //Add the parameters string
                params.put("sha", AppData.getsha());
                // Sends the joined checkbox labels from the last validate(), for example " A | M".
                params.put("category", PostGymActivity.getAvail1());

                params.put("image", image);
                params.put("email", email);
                params.put("fee", fee.getText().toString());
                params.put("title", TitleEdit.replace("'","'"));
                params.put("owner", OwnerEdit.replace("'","'"));
                params.put("area", areaEdit);
                params.put("location", AppData.getpostlocation());
                params.put("address", addressEdit.replace("'","'"));
                params.put("contactno", phoneNo);
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("time3", time3.getText().toString());
                params.put("time4", time4.getText().toString());
                params.put("desc", desc.getText().toString().replace("'","'"));
                params.put("holidays", holidays.getText().toString().replace("'","'"));
                // When cattype is "0", fixed placeholders replace the payment details; otherwise
                // the amount, dates and payment id come from AppData.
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

                // Both values are fixed for this upload; gymrenew() also sends flag "1", and
                // gymda() sends "2".
                params.put("flag", "1");
                params.put("catnum","21,");
                params.put("moreimage", moreImages);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                //returning parameters
                return params;
            }
        };

        // On KitKat and older, the security provider is updated through Google Play services and a
        // custom socket factory is used before the first request is sent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Updates the platform security provider through Google Play services; either
                // failure below aborts the upload.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the current Google Play services Security provider installer.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // The request is never queued on this path, so the dialog is closed here to avoid
                // leaving it spinning.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the TLS factory cannot be built, a default HurlStack is used and the request
                // is still sent.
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
            // The stack matters only when the queue is first made; an existing queue keeps the
            // stack it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // Thirty-second timeout with zero retries, so Volley makes one attempt and does not resend
        // the post after a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as gym(), but against getMethod("21", "5"). It adds the post id from AppData and
     * omits catnum and moreimage, so only the main photo is sent. It needs the same preconditions:
     * a loaded bitmap and a prior validate() for email and avail1.
     */
    public void gymrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("21", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            AlertDialog.Builder builder;
                            final LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            builder = new AlertDialog.Builder(PostGymActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                            // Like gym(), success closes both this form and
                                            // MainForm.fa2.
                                            MainForm.fa2.finish();
                                        }
                                    });
                            builder.show();
                        } else {
                            final LayoutInflater inflater = getLayoutInflater();
                            final View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            final TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            final Toast toast = new Toast(PostGymActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        final LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostGymActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Encoded at body-building time; a null bitmap would throw here.
                String image = getStringImage(bitmap);
                String TitleEdit = AppData.getposttitle();
                String OwnerEdit = AppData.getpostowner();
                String areaEdit = AppData.getpostarea();
                String addressEdit = AppData.getpostAddress();
                String phoneNo = AppData.getpostContno();

                //Creating parameters
                Map<String, String> params = new Hashtable<>();
                //Add the parameters string
                params.put("sha", AppData.getsha());
                // The post id comes from AppData, not from this form.
                params.put("id", AppData.getpostid());
                params.put("category", PostGymActivity.getAvail1());
                params.put("image", image);
                params.put("email", email);
                params.put("fee", fee.getText().toString());
                params.put("title", TitleEdit.replace("'","'"));
                params.put("owner", OwnerEdit.replace("'","'"));
                params.put("area", areaEdit);
                params.put("location", AppData.getpostlocation());
                params.put("address", addressEdit.replace("'","'"));
                params.put("contactno", phoneNo);
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("time3", time3.getText().toString());
                params.put("time4", time4.getText().toString());
                params.put("desc", desc.getText().toString().replace("'","'"));
                params.put("holidays", holidays.getText().toString().replace("'","'"));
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
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                //returning parameters
                return params;
            }
        };

        // Same provider and stack setup as gym(); if an earlier request already created
        // requestQueue, that queue and its stack are reused.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the current Google Play services Security provider installer.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    /**
     * Started from onCreate for the "renew" extra, before the form is bound. It posts to
     * getMethod("21", "4") with only sha, id, payment fields and flag "1", so no photo or form
     * field is sent.
     */
    public void gymrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("21", "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            AlertDialog.Builder builder;
                            final LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            builder = new AlertDialog.Builder(PostGymActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Unlike gym(), success closes only this form, which
                                            // was opened for the renewal.
                                            finish();
                                        }
                                    });
                            builder.show();
                        } else {
                            final LayoutInflater inflater = getLayoutInflater();
                            final View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            final TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            final Toast toast = new Toast(PostGymActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        final LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostGymActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<>();
                //Add the parameters string
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Chooses payment fields the same way as the uploads: fixed placeholders when
                // cattype is "0", AppData values otherwise.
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
                //returning parameters
                return params;
            }
        };

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the current Google Play services Security provider installer.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    /**
     * Started from onCreate for the "deactive" extra. It posts only sha, the AppData post id and
     * flag "2" to getMethod("21", "6"), and its dialog reads "Processing..." rather than
     * "Uploading...".
     */
    public void gymda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("21", "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (response.contains("success")) {
                            AlertDialog.Builder builder;
                            final LayoutInflater inflater = getLayoutInflater();
                            // Uses the alertboxda layout and, unlike the other success dialogs,
                            // sets no message text on it.
                            View layout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            builder = new AlertDialog.Builder(PostGymActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            builder.show();
                        } else {
                            final LayoutInflater inflater = getLayoutInflater();
                            final View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            final TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            final Toast toast = new Toast(PostGymActivity.this);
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        final LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostGymActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<>();
                //Add the parameters string
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Flag "2" sets this request apart from the others here, all of which send "1".
                params.put("flag", "2");
                //returning parameters
                return params;
            }
        };

        // Same provider and stack setup as the other requests, so this one also aborts without
        // sending if the provider update fails.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the current Google Play services Security provider installer.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance registered
        // by its own onCreate is not wiped.
        if (postGym == this) {
            postGym = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue's dispatchers, so requests still waiting are not sent after the
            // screen is gone.
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
