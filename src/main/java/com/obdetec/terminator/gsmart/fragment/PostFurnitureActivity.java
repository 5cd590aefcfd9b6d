/*
 * Collects a furniture shop listing (opening times, holidays, description, ticked categories, one
 * cropped main image and optional extra cropped images) and posts it with Volley. When started
 * with a "renew" or "deactive" extra, it instead sends a renewal or deactivation request at once
 * for the post id held in AppData. Submit runs validate(), which also stores the category string
 * and the session email, then either calls furniture() directly when MainActivity.getcattype() is
 * "0" or opens PaymentActivity. Image picking is a chain of activity results: the cropper fills
 * the main bitmap, and the Pix picker launches one crop per picked file, each filling the next
 * slot of base64Images. The four request methods share the progressDialog and requestQueue fields,
 * send a 30-second single-attempt POST, and count a reply as success when its body contains
 * "success".
 */
package com.obdetec.terminator.gsmart.fragment;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener only for the two time fields; every button gets its own anonymous
 * listener in onCreate.
 */
public class PostFurnitureActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the most recently created instance; onDestroy clears it only while it still refers to
     * the instance being destroyed, so a newer screen keeps its reference.
     */
    static PostFurnitureActivity postFurniture;
    private int PICK_IMAGE_REQUEST = 1;
    private String email;
    private Button btnfusubmit;
    private ImageView imageView;
    private EditText edtholiday, edtdescription;
    private Button buttonup, buttonChoose2;
    /**
     * Both calendars are rebuilt on every tap and serve only to seed their picker with the current
     * clock time.
     */
    private Calendar startTimeCalendar;
    private Calendar endTimeCalendar;
    private TextView txttime1, txttime2;
    /**
     * Scratch values shared by both time pickers and overwritten on each tap; nothing else reads
     * them.
     */
    private int hours;
    private int minutes;
    /**
     * onPause sets this to null, so every response and error callback checks it before dismissing;
     * each request method builds a new one before showing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Built in onCreate or by whichever request method runs first, and stopped and dropped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    private CheckBox bedroom, seating, leavingroom, desking, studyroom, modular,
            diningroom, storeg, kitchen,
            educational, mattters,
            wellness,
            homeassesories, healthcare,
            lab, greenproducts,
            marin, socialoffice;
    /**
     * Main image at its full cropped size; getStringImage re-encodes it each time a request body
     * is built.
     */
    private Bitmap bitmap;
    /**
     * One Base64 string per picked extra image, sized to the Pix result count; slots fill in the
     * order crops finish.
     */
    private String[] base64Images;
    /**
     * Tells onActivityResult whether a crop result belongs to the main image (false) or to the
     * extra images (true).
     */
    private boolean MoreImg = false;
    /**
     * mi_no is the next slot to fill and mi_num the last valid index; with 3 picked images mi_num
     * is 2.
     */
    private int mi_no = 0, mi_num;
    /**
     * Static, so the string set by validate() is shared by all instances and read back when a
     * request body is built.
     */
    private static String categories;

    public static String getCategories() {
        return categories;
    }

    public static void setCategories(String categories) {
        PostFurnitureActivity.categories = categories;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postfurniture);
        // The renew and deactivate requests start here, before any field is bound; setContentView
        // has already run, so their dialogs can still inflate layouts, and they read only AppData
        // values.
        Bundle bundle = getIntent().getExtras();
        String action;
        if (bundle != null) {
            action = bundle.getString("renew");
            // Any other value, or no "renew" extra at all, falls through to the plain new-post
            // form.
            if (action != null && action.equals("renew")) {
                furniturerenew();
            } else if (action != null && action.equals("deactive")) {
                furnitureda();
            }
        }

        // All eighteen category boxes are read by validate() to build the categories string.
        bedroom = findViewById(R.id.bedroom);
        seating = findViewById(R.id.seating);
        leavingroom = findViewById(R.id.leavingroom);
        desking = findViewById(R.id.desking);
        studyroom = findViewById(R.id.studyroom);
        modular = findViewById(R.id.modular);
        diningroom = findViewById(R.id.diningroom);
        storeg = findViewById(R.id.storeg);
        kitchen = findViewById(R.id.kitchen);
        educational = findViewById(R.id.educational);
        mattters = findViewById(R.id.matters);
        wellness = findViewById(R.id.wellness);
        homeassesories = findViewById(R.id.homeassesories);
        healthcare = findViewById(R.id.healthcare);
        lab = findViewById(R.id.lab);
        greenproducts = findViewById(R.id.greenproducts);
        marin = findViewById(R.id.marin);
        socialoffice = findViewById(R.id.socialoffice);

        // Builds a default queue only when a renew or deactivate call above has not already
        // created one.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        edtholiday = findViewById(R.id.fuholiday);
        edtdescription = findViewById(R.id.fuDiscription);
        btnfusubmit = findViewById(R.id.fuSubmit);
        buttonup =  findViewById(R.id.fuupload);
        txttime1 = findViewById(R.id.futime1);
        txttime2 = findViewById(R.id.futime2);
        txttime1.setOnClickListener(this);
        txttime2.setOnClickListener(this);
        // Makes this instance reachable through getPostFurniture().
        postFurniture = this;
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imageView = findViewById(R.id.imageView4);
        // The upload button always starts the cropper for the main image.
        buttonup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        // onActivityResult shows this button only after a main image loads; it opens Pix with
        // request code 100 and a limit of five images.
        buttonChoose2 = findViewById(R.id.fuImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Start Pix activity with request code
                Pix.start(PostFurnitureActivity.this, 100, 5);

            }
        });
        btnfusubmit = findViewById(R.id.fuSubmit);
        btnfusubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: network, then fields, then main image, then payment type; a
                // failing step ends the click with a toast or field errors.
                if(ApiEndpoints.isNetworkStatusAvialable(PostFurnitureActivity.this)){
                    if (validate()) {
                        // A visible imageView is the sign that a main bitmap exists, since
                        // onActivityResult shows it only after the bitmap loads.
                        if (imageView.getVisibility() != View.VISIBLE) {
                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostFurnitureActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();// display toast
                            // With no main image the cropper is opened straight away after the
                            // toast.
                            showFileChooser();
                        } else {
                            // Type "0" posts at once; any other type goes through PaymentActivity
                            // first, with the label "Furniture Shops" and a tag such as "type2"
                            // for type "2" stored in MainActivity.
                            if (MainActivity.getcattype().equals("0")) {
                                furniture();
                            } else {
                                MainActivity.setpaycat("Furniture Shops");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostFurnitureActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }else{
                    // No network: only a toast, and validate() is not run.
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    // set a message
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostFurnitureActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();// display toast
                }
            }
        });
        MainActivity.fa.getCatType("16");

    }

    /**
     * Can return null once the instance is destroyed, or before onCreate has run.
     */
    public static PostFurnitureActivity getPostFurniture() {
        return postFurniture;
    }

    @Override
    public void onClick(View view) {
        // Each tap seeds the dialog with the current time, not the last time chosen.
        if (view == txttime1) {
            startTimeCalendar = Calendar.getInstance();
            hours = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startTimeCalendar.get(Calendar.MINUTE);
            // The false argument asks for a 12-hour dialog, but the chosen time is written in
            // 24-hour form: 2:05 PM becomes "14:05".
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    txttime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        // A separate if rather than else-if; a view can match at most one of the two fields.
        if (view == txttime2) {
            endTimeCalendar = Calendar.getInstance();
            hours = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endTimeCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    txttime2.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Handles the prompt with code 9921; only the first result is checked, and a grant
            // relaunches Pix with the same arguments as the extra-image button.
            case 9921: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(PostFurnitureActivity.this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    private void showFileChooser() {
        // Resetting the flag routes the coming crop result to the main bitmap, even right after a
        // round of extra images.
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Returns JPEG bytes as Base64 with the DEFAULT flag, which wraps lines. Size is judged by
     * in-memory bytes: a 1000x800 bitmap at 4 bytes per pixel holds 3,200,000 bytes, over the
     * 2,000,000 limit, so it is sent as a 500x400 JPEG at quality 40; a 600x400 one holds 960,000
     * and goes out at full size with quality 80.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bytecount = bmp.getByteCount();
        if (bytecount > 2000000) {
            // Large images are halved in size and compressed harder
            Bitmap previewBitmap =
                    Bitmap.createScaledBitmap(bmp,
                            bmp.getWidth() / 2,
                            bmp.getHeight() / 2, true);
            previewBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results and Pix results both arrive here; only the request code tells them apart.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        Uri resultUri = result.getUri();
                        // getBitmap decodes the cropped file at its own resolution, which is what
                        // getStringImage later measures.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Extra images are offered only once a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a read failure the previous bitmap, if any, is kept and the image
                        // view is left as it was.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Additional image: stored as Base64 in the next free slot
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap extraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        String uploadImage = getStringImage(extraBitmap);
                        // Slot trace with 3 picked: crops land in slots 0, 1 and 2, and mi_no
                        // stops at 2, the last index, so a further crop result would write over
                        // slot 2.
                        base64Images[mi_no] = uploadImage;
                        if (mi_no < mi_num) {
                            mi_no = mi_no + 1;
                        }
                        // The count shown is the array length, the number picked, not the number
                        // of crops finished so far.
                        Toast.makeText(PostFurnitureActivity.this, base64Images.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Cropper errors show the exception text; a cancelled crop matches no branch and
                // leaves its slot empty.
                Exception error = result.getError();
                Toast.makeText(PostFurnitureActivity.this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else {
            // Pix returns file paths; request code 100 matches both Pix.start calls.
            if (resultCode == RESULT_OK && requestCode == 100) {
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                // A new pick replaces any earlier extra images and restarts the slot counter at 0.
                base64Images = new String[returnValue.size()];
                mi_no = 0;
                for (int i = 0; i < returnValue.size(); i++) {
                    // The same value on every pass: the count minus one.
                    mi_num = returnValue.size() - 1;
                    String filePath = returnValue.get(i);
                    try {
                        //convert to file
                        File file = new File(filePath);
                        MoreImg = true;
                        // Each path launches its own crop screen right away; the results come back
                        // one by one through the crop branch above, where MoreImg being true
                        // routes them to the extra slots.
                        CropImage.activity(Uri.fromFile(new File(file.toString())))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(40, 53)
                                .setFixAspectRatio(true)
                                .start(this);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                // Shown once after all crop screens have been launched, before any of them
                // returns.
                Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Marks every empty field instead of stopping at the first, so all errors show together. It
     * also has side effects the request methods rely on: it reads the session email into the email
     * field and stores the category string, both even when it returns false.
     */
    Boolean validate() {
        boolean valid = true;
        if (txttime1.getText().toString().isEmpty()) {

            txttime1.setError("Enter Time1");
            valid = false;
        } else {

            txttime1.setError(null);
        }
        if (txttime2.getText().toString().isEmpty()) {

            txttime2.setError("Enter Time2");
            valid = false;
        } else {

            txttime2.setError(null);
        }
        if (edtholiday.getText().toString().isEmpty()) {

            edtholiday.setError("Enter holiday");
            valid = false;
        } else {

            edtholiday.setError(null);
        }
        if (edtdescription.getText().toString().isEmpty()) {

            edtdescription.setError("Enter description");
            valid = false;
        } else {

            edtdescription.setError(null);
        }
        // The email is read from the session on every validation, so a later request body uses the
        // account current at submit time.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        email = user.get("email");
        // Example: with only the first two boxes ticked and labels "Beds" and "Sofas", the result
        // is " Beds | Sofas | "; with none ticked it stays a single space. The first box replaces
        // the start value instead of appending to it, which gives the same leading space.
        String catertye = " ";
        if (bedroom.isChecked()) {
            catertye = " " + bedroom.getText().toString() + " | ";
        }
        if (seating.isChecked()) {
            catertye = catertye + seating.getText().toString() + " | ";
        }
        if (leavingroom.isChecked()) {
            catertye = catertye + leavingroom.getText().toString() + " | ";
        }
        if (desking.isChecked()) {
            catertye = catertye + desking.getText().toString() + " | ";
        }
        if (studyroom.isChecked()) {
            catertye = catertye + studyroom.getText().toString() + " | ";
        }
        if (modular.isChecked()) {
            catertye = catertye + modular.getText().toString() + " | ";
        }
        if (diningroom.isChecked()) {
            catertye = catertye + diningroom.getText().toString() + " | ";
        }
        if (storeg.isChecked()) {
            catertye = catertye + storeg.getText().toString() + " | ";
        }
        if (kitchen.isChecked()) {
            catertye = catertye + kitchen.getText().toString() + " | ";
        }
        if (educational.isChecked()) {
            catertye = catertye + educational.getText().toString() + " | ";
        }
        if (mattters.isChecked()) {
            catertye = catertye + mattters.getText().toString() + " | ";
        }
        if (wellness.isChecked()) {
            catertye = catertye + wellness.getText().toString() + " | ";
        }
        if (homeassesories.isChecked()) {
            catertye = catertye + homeassesories.getText().toString() + " | ";
        }
        if (healthcare.isChecked()) {
            catertye = catertye + healthcare.getText().toString() + " | ";
        }
        if (lab.isChecked()) {
            catertye = catertye + lab.getText().toString() + " | ";
        }
        if (greenproducts.isChecked()) {
            catertye = catertye + greenproducts.getText().toString() + " | ";
        }
        if (marin.isChecked()) {
            catertye = catertye + marin.getText().toString() + " | ";
        }
        // The last box adds no trailing separator, so a selection ending here reads "... | Label"
        // while others end in " | ".
        if (socialoffice.isChecked()) {
            catertye = catertye + socialoffice.getText().toString();
        }
        // Stored in the static field, where getParams reads it back.
        PostFurnitureActivity.setCategories(catertye);
        return valid;
    }

    @Override
    public void onPause() {
        // Closing the dialog here keeps it from outliving the window; setting the field to null is
        // why each callback checks it before dismissing.
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    //Http Connection For Post
    public void furniture() {
        // Posts a new listing to the endpoint for ("16", "3"). It uses the bitmap, base64Images,
        // email and categories prepared earlier, so it must follow a successful validate() and a
        // loaded main image.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);

        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The URL comes from ApiEndpoints with the section code "16", shared by every request in
        // this class, and an action code that differs per method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("16", "3"),
                response -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Any body containing the text "success" counts as success; otherwise the
                    // whole raw body is shown to the user in the toast.
                    if (response.contains("success")) {

                        LayoutInflater inflater = getLayoutInflater();
                        View myLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                        myLayout.setBackgroundResource(android.R.color.transparent);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostFurnitureActivity.this);
                        dialogBuilder.setView(myLayout);
                        dialogBuilder.setIcon(R.mipmap.ic_launcher);
                        TextView title = myLayout.findViewById(R.id.msg);
                        // The thank-you text joins three string resources around the end date held
                        // in AppData.
                        title.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                        // Okay dismisses the dialog, finishes this activity and then calls finish
                        // on MainForm.fa2.
                        dialogBuilder.setNegativeButton("Okay", (dialog, whichButton) -> {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();
                        });

                        dialogBuilder.show();
                    } else {

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(response);
                        Toast toast = new Toast(PostFurnitureActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();// display toast
                        toast.show();
                    }
                },
                error -> {
                    // Network or server errors show the Volley error text; the form stays filled
                    // so the user can submit again.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // print error message
                    Toast.makeText(PostFurnitureActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

                }) {

            // Volley calls this when it builds the request body, so the text fields and images are
            // read at send time, not when the request is queued.
            @Override
            protected Map<String, String> getParams() {
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contact = AppData.getpostContno();
                String moreimage;
                // With no extra images loaded, the main image, encoded afresh on each call, becomes
                // the only entry, so moreimage always carries at least one image. Entries are
                // joined as "[a, b]" with ", " between them; slots no crop filled are left out.
                moreimage = BasePostActivity.moreImages(base64Images, getStringImage(bitmap));

                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'", "'"));
                params.put("contactno", contact);
                // The main image is encoded again here, separately from the copy placed in
                // moreimage.
                params.put("image", getStringImage(bitmap));
                params.put("time1", txttime1.getText().toString());
                params.put("time2", txttime2.getText().toString());
                params.put("categories", PostFurnitureActivity.getCategories());
                params.put("holidays", edtholiday.getText().toString().replace("'", "'"));
                params.put("description", edtdescription.getText().toString().replace("'", "'"));
                // Type "0" sends a fixed amount of "1.0" with empty dates and payment id; other
                // types send the values held in AppData.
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
                // catnum keeps its trailing comma.
                params.put("catnum", "16,");
                params.put("moreimage", moreimage);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                return params;
            }
        };
        // The field queue is created on the first call and reused until onDestroy.
        // Older devices need a TLS v1.2 capable stack
        if (Build.VERSION.SDK_INT <= 19) {
            // On API 19 and below the security provider is updated before anything is sent; if
            // Play services cannot provide it, the dialog is closed and the request is dropped
            // without a message.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // The repairable case shows the Play services notification before giving up.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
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
            // If the TLS socket factory cannot be built, a plain HurlStack is used instead and the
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
            // The custom stack takes effect only when no queue exists yet; when onCreate has
            // already built a default queue, that queue is kept.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // A 30-second timeout with zero retries, so each POST is attempted once and a slow upload
        // is not sent a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    public void furniturerenewedit() {
        // Updates the existing listing named by AppData.getpostid() at the endpoint for ("16",
        // "5"). It sends the same fields as furniture() except moreimage and catnum, so extra
        // images are not part of an edit.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);

        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("16", "5"),
                response -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Same success rule and dialog as furniture(), including finishing
                    // MainForm.fa2 on Okay.
                    if (response.contains("success")) {

                        LayoutInflater inflater = getLayoutInflater();
                        View myLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                        myLayout.setBackgroundResource(android.R.color.transparent);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostFurnitureActivity.this);
                        dialogBuilder.setView(myLayout);
                        dialogBuilder.setIcon(R.mipmap.ic_launcher);
                        TextView title = myLayout.findViewById(R.id.msg);
                        title.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                        dialogBuilder.setNegativeButton("Okay", (dialog, whichButton) -> {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();
                        });

                        dialogBuilder.show();
                    } else {
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(response);
                        Toast toast = new Toast(PostFurnitureActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();// display toast
                        toast.show();
                    }
                },
                error -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(PostFurnitureActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

                }) {

            @Override
            protected Map<String, String> getParams() {
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contact = AppData.getpostContno();

                Map<String, String> params = new HashMap<String, String>();
                params.put("sha", AppData.getsha());
                // The id field selects which stored listing the server updates.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'", "'"));
                params.put("contactno", contact);
                params.put("image", getStringImage(bitmap));
                params.put("time1", txttime1.getText().toString());
                params.put("time2", txttime2.getText().toString());
                params.put("categories", PostFurnitureActivity.getCategories());
                params.put("holidays", edtholiday.getText().toString().replace("'", "'"));
                params.put("description", edtdescription.getText().toString().replace("'", "'"));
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
        // Older devices need a TLS v1.2 capable stack
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    public void furniturerenew() {
        // Renews the listing named by AppData.getpostid() at the endpoint for ("16", "4"), sending
        // only the id and payment fields. onCreate runs it before any field is bound, which works
        // because neither the body nor the callbacks read the form fields.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);

        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("16", "4"),
                response -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.contains("success")) {

                        LayoutInflater inflater = getLayoutInflater();
                        View myLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                        myLayout.setBackgroundResource(android.R.color.transparent);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostFurnitureActivity.this);
                        dialogBuilder.setView(myLayout);
                        dialogBuilder.setIcon(R.mipmap.ic_launcher);
                        TextView title = myLayout.findViewById(R.id.msg);
                        title.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                        // Unlike furniture(), Okay finishes only this activity.
                        dialogBuilder.setNegativeButton("Okay", (dialog, whichButton) -> {
                            dialog.dismiss();
                            finish();
                        });

                        dialogBuilder.show();
                    } else {

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(response);
                        Toast toast = new Toast(PostFurnitureActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();// display toast
                        toast.show();
                    }
                },
                error -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // print error message
                    Toast.makeText(PostFurnitureActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

                }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Uses the same payment-type rule as the new-post body.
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
                // Flag "1" here, against "2" in furnitureda().
                params.put("flag", "1");
                return params;
            }
        };
        // Older devices need a TLS v1.2 capable stack
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    public void furnitureda() {
        // Sends the deactivation request for the stored post id to the endpoint for ("16", "6")
        // with flag "2"; it is started from onCreate when the extra is "deactive".
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);

        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("16", "6"),
                response -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Success shows the alertboxda layout with no message text set; Okay closes
                    // this activity.
                    if (response.contains("success")) {

                        LayoutInflater inflater = getLayoutInflater();
                        // Inflated with alertpay as the parent id, the same one the other success
                        // dialogs use.
                        View myLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                        myLayout.setBackgroundResource(android.R.color.transparent);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PostFurnitureActivity.this);
                        dialogBuilder.setView(myLayout);
                        dialogBuilder.setIcon(R.mipmap.ic_launcher);

                        dialogBuilder.setNegativeButton("Okay", (dialog, whichButton) -> {
                            dialog.dismiss();
                            finish();
                        });
                        dialogBuilder.show();
                    } else {

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));
                        // set a message
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(response);
                        Toast toast = new Toast(PostFurnitureActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();// display toast
                        toast.show();
                    }
                },
                error -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // print error message
                    Toast.makeText(PostFurnitureActivity.this, error.toString(), Toast.LENGTH_SHORT).show();

                }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // Only the key, the post id and the flag are sent; no form data is needed.
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                return params;
            }
        };
        // Older devices need a TLS v1.2 capable stack
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // add it to the RequestQueue
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference first so getPostFurniture() stops returning a destroyed
        // screen.
        if (postFurniture == this) {
            postFurniture = null;
        }
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting in it are not sent;
        // setting it to null lets a new instance build its own.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
