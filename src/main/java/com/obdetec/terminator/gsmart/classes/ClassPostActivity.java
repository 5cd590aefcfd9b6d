/*
 * Collects a class listing (subject, description, optional fees, four times, class type, working
 * days, a cropped main photo and optional extra photos) and sends it to the server, and can also
 * renew, edit or deactivate an existing listing. onCreate binds the form and, when the launching
 * intent asks for it, fires a renew or deactivate request at once. Submit checks the network, runs
 * validate(), requires a loaded main image and then either posts through classes() or opens the
 * payment screen. State is shared in two ways: the spinner listeners write into AppData and
 * validate() fills the fee and email fields, and the request bodies read both back at send time.
 * Image crops all return through onActivityResult, and the MoreImg flag decides whether a crop
 * becomes the main image or fills a slot in the extra-image array.
 */
package com.obdetec.terminator.gsmart.classes;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity is also the click listener for the four time views. onClick tells them apart by
 * comparing the clicked view with each field, so any other view given this listener does nothing.
 */
public class ClassPostActivity extends AppCompatActivity implements View.OnClickListener {
    private Button Submit,buttonChoose,buttonChoose2;
    private Spinner typeSpinner,working;
    private TextView time1, time2, time3, time4;
    /**
     * Scratch values for the picker's starting time. Each tap on a time view overwrites them with
     * the current hour before its dialog opens, so no choice carries over from one tap to the
     * next.
     */
    private int hours;
    private EditText sub, desc, monthFee, semesterFee, subjectFee, subjectFee2;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Filled only by validate() and read only inside the request bodies, so classes() and
     * classesrenewedit() depend on validate() having run first. A fee box left empty becomes "-",
     * and email comes from the session.
     */
    private String monthFeeText, semesterFeeText, subjectFeeText, subjectFeeText2, email;
    /**
     * Each of these holds only the moment its time view was tapped. The time the user picks is
     * kept in the TextView text, not here.
     */
    private Calendar timeCal1, timeCal2, timeCal3, timeCal4;
    private int minutes;
    /**
     * The cropped main image, set when a single-image crop loads. The post methods encode it at
     * send time, so it must already be set when they run.
     */
    private Bitmap bitmap;
    private ImageView imageView;
    /**
     * Static handle to the live screen. onCreate sets it, and onDestroy clears it only while it
     * still points at this instance.
     */
    static ClassPostActivity postClasses;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Tells onActivityResult where the next crop goes: false means the main image, true means the
     * extra-image array. showFileChooser() clears it, and a multi-image pick sets it.
     */
    private boolean MoreImg = false;
    /**
     * imageIndex is the next slot of imageStrings to fill. mi_num is the last valid slot, the pick
     * size minus one, and it caps imageIndex so the index never passes the end of the array.
     */
    private int imageIndex = 0,mi_num;
    /**
     * Base64 JPEG text of the extra images, one slot per picked file. It stays null until the
     * first multi-image pick, and each new pick replaces the whole array.
     */
    private String[] imageStrings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postclasses);
        // --------------Code For Intent in Extra ------------------------Start-----------
        Bundle extras = getIntent().getExtras();
        // The extras decide whether this launch also calls the server right away. "renew" starts
        // classesrenew() and "deactive" starts classesda(), both before the form's views are
        // bound, which works because their request bodies read only AppData. Any other value, or
        // no extras at all, just opens the empty form.
        if (extras != null) {
            String renewValue = extras.getString("renew");
            if ((renewValue != null) && (renewValue.equals("renew"))) {
                classesrenew();
            } else if ((renewValue != null) && (renewValue.equals("deactive"))) {
                classesda();
            }
        }
        // --------------Code For Intent in Extra ------------------------End-----------
        time1 = (TextView) findViewById(R.id.cmtime);
        time2 = (TextView) findViewById(R.id.cmtime1);
        time3 = (TextView) findViewById(R.id.cetime);
        time4 = (TextView) findViewById(R.id.cetime1);
        sub = (EditText) findViewById(R.id.claSubject1);
        desc = (EditText) findViewById(R.id.claDescription);
        monthFee = (EditText) findViewById(R.id.month);
        semesterFee = (EditText) findViewById(R.id.perSem);
        subjectFee = (EditText) findViewById(R.id.sub);
        subjectFee2 = (EditText) findViewById(R.id.sub2);
        Submit = (Button) findViewById(R.id.Submit);

        // Pan mode moves the window up so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // All four time views go through the activity's own onClick, which finds the clicked view
        // by identity.
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);
        time3.setOnClickListener(this);
        time4.setOnClickListener(this);

        //---------------------Image-Code----------------Start-----------
        postClasses = this;
        // This button always opens the single-image cropper for the main photo. The second button,
        // bound further down, opens the multi-image picker for the extra photos.
        buttonChoose = (Button) findViewById(R.id.Imageupload);
        imageView = (ImageView) findViewById(R.id.imageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        //---------------------Image-Code----------------End-----------

        // ----------------DropDownMenu------------------------Start-----------------------------------

        typeSpinner = (Spinner) findViewById(R.id.Type);
        working = (Spinner) findViewById(R.id.working);

        // The listeners copy each spinner choice into AppData. The request bodies later read those
        // values as "ctype" and "work".
        typeSpinner.setOnItemSelectedListener(new ItemSelectedListenerType());
        working.setOnItemSelectedListener(new ItemSelectedListenerWork());
        // These first adapters have no items. They are replaced below by adapters built from the
        // option lists, and only those later adapters are attached to the spinners.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.textview);
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.textview);
        dataAdapter.setDropDownViewResource(R.layout.textview);
        dataAdapter1.setDropDownViewResource(R.layout.textview);

        // Position 0 of both lists is a placeholder that validate() rejects. The item listeners
        // compare selections against these exact strings, so a label changed or added here needs
        // the matching branch changed or added in ItemSelectedListenerType.
        List<String> list = new ArrayList<String>();
        list.add("Select      ⇵");
        list.add("Class 1,2,3 | General | Central | State");
        list.add("Tuition Class 1 to 10");
        list.add("11/12 Science Class");
        list.add("11/12 Arts|Commerce Class");
        list.add("Engineering / JEE / GRE / NEET");
        list.add("Spoken English Class");
        list.add("TOEFL-IELTS-CAT-SAT");
        list.add("Dance/Garba Class");
        list.add("Home Science");
        list.add("Cooking Class");

        // Working-days choices. The listener stores them as the strings "1" to "7".
        List<String> list1 = new ArrayList<String>();
        list1.add("Select      ⇵");
        list1.add("1");
        list1.add("2");
        list1.add("3");
        list1.add("4");
        list1.add("5");
        list1.add("6");
        list1.add("7");

        dataAdapter = new ArrayAdapter<String>(this,
                R.layout.textview, list);

        dataAdapter1 = new ArrayAdapter<String>(this,
                R.layout.textview, list1);

        dataAdapter.setDropDownViewResource(R.layout.textview);
        dataAdapter1.setDropDownViewResource(R.layout.textview);

        // onActivityResult makes this button visible once a main image has loaded. Its picker
        // returns under request code 100, the same code the result handler checks.
        buttonChoose2 = (Button) findViewById(R.id.classesImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(ClassPostActivity.this, 100, 5);
            }
        });
        // With the adapters attached, both spinners start on position 0, the placeholder, so a
        // form submitted untouched fails validation.
        typeSpinner.setAdapter(dataAdapter);
        working.setAdapter(dataAdapter1);
        // ----------------DropDownMenu------------------------End-----------------------------------

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit runs its checks in order: network, validate(), a loaded main image, then
                // the category type. For example, with network, valid fields and an image, a type
                // of "0" posts at once through classes(), while a type of "2" stores the pay
                // category "Classes" and "type2" and opens PaymentActivity instead of posting
                // here.
                if(ApiEndpoints.isNetworkStatusAvialable (ClassPostActivity.this)) {
                    if (validate()) {
                        // The crop handler makes the image view visible only after the cropped
                        // bitmap loads, so visibility is the check that a main image exists.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            if (MainActivity.getcattype().equals("0")) {
                                classes();
                            } else {
                                MainActivity.setpaycat("Classes");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(ClassPostActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // With no main image, a toast explains why and the cropper opens
                            // straight away so the user can supply one. The form keeps what was
                            // typed.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(ClassPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Without a network nothing is validated or sent, and the form stays as filled
                    // in.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(ClassPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Passes the same category string used in every endpoint lookup on this screen. The Submit
        // branch later reads MainActivity.getcattype() to choose between posting directly and
        // paying first.
        MainActivity.instance.getCatType("35");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled. On a grant, the multi-image picker opens with the
        // same arguments as the button; otherwise a toast asks for approval. An empty grantResults
        // counts as a denial.
        switch (requestCode) {
            case 9921: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
            }
            return;
        }
    }
    @Override
    protected void onDestroy() {
        // Destroying an older instance leaves the handle alone when another instance has already
        // stored itself there.
        if (postClasses == this) {
            postClasses = null;
        }
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so a response still in flight no longer
        // reaches the listeners of this finished screen. Setting it to null matches the lazy
        // creation in the post methods.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Returns the static instance from the latest onCreate, or null once that screen is destroyed.
     */
    public static ClassPostActivity getPostClasses() {
        return postClasses;
    }

    //---------------------Image-Code----------------Start-----------
    private void showFileChooser() {
        // Clearing MoreImg first makes the next crop result load as the main image. The main photo
        // is cropped to a fixed 80:53 width-to-height ratio, and the extra photos use 40:53.
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53).setFixAspectRatio(true).start(this);
    }

    /**
     * Returns the image as Base64 text of its JPEG bytes. Base64.DEFAULT inserts a line break
     * every 76 characters, so long images come out as multi-line strings.
     */
    public String getStringImage(Bitmap bmp) {
        // Bitmaps over 2,000,000 bytes are halved in size and compressed harder
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount is row bytes times height. A 1000 x 800 ARGB_8888 bitmap counts 3,200,000
        // bytes, so it is scaled to 500 x 400 and written at quality 40. A 600 x 600 one counts
        // 1,440,000 bytes and keeps its size at quality 80. Odd sizes round down, for example 801
        // becomes 400.
        if (bmp.getByteCount() > 2000000) {
            Bitmap b = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            b.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results for the main image and for every extra image come back here under the
        // library's request code. MoreImg, set by whichever path started the crop, decides where
        // the result goes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    Uri resultUri = result.getUri();
                    try {
                        // The cropped file is decoded at full size. getStringImage shrinks it
                        // later only if it passes the 2,000,000-byte threshold.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-image button appears only here, so the extra-image pick is
                        // offered once a main image is loaded.
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        String ImageToString = getStringImage(bm);
                        // Example with three picked files: imageStrings has length 3 and mi_num is
                        // 2. The crops fill slots 0, 1 and 2 as imageIndex steps from 0 to 1 to 2,
                        // and the cap keeps it at 2, so any further crop overwrites slot 2 rather
                        // than running past the array.
                        imageStrings[imageIndex] = ImageToString;
                        if (imageIndex<mi_num)
                        {
                            imageIndex++;
                        }
                        // The count is the size of the pick, not the number of finished crops, so
                        // the toast reads the same after every crop.
                        Toast.makeText(this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A fresh array sized to this pick replaces any earlier extra images. Slots stay null
            // until their crop returns (the upload leaves them out).
            imageStrings = new String[returnValue.size()];
            imageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // The same value is written on every pass; it depends only on the size of the
                // pick.
                mi_num = returnValue.size()-1;
                String imgName = returnValue.get(i);
                try {
                    File imgFile = new File(imgName);
                    // Set before each launch so these crops go to the extra-image branch. Opening
                    // the main-image cropper afterwards through showFileChooser() resets it.
                    MoreImg = true;
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40,53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // The toast appears as soon as the crops are queued, before any of them has returned.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    //---------------------Image-Code----------------End-----------

    //--------------Code For TimePicker------------------------Start-----------
    @Override
    public void onClick(View v) {
        // Each time view opens a picker set to the current time in 12-hour style, but the chosen
        // time is written as zero-padded 24-hour text: 2:05 PM becomes "14:05". The post methods
        // send this text as time1 to time4, and a view never tapped sends whatever text the layout
        // gave it.
        if (v == time1) {
            // Process to get Current Time
            timeCal1 = Calendar.getInstance();
            hours = timeCal1.get(Calendar.HOUR_OF_DAY);
            minutes = timeCal1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            tpd.show();
        }
        // Same steps for the second view. The if-chain is not exclusive, but a view equals only
        // one field, so each tap opens a single dialog.
        if (v == time2) {
            // Process to get Current Time
            timeCal2 = Calendar.getInstance();
            hours = timeCal2.get(Calendar.HOUR_OF_DAY);
            minutes = timeCal2.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time2.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            tpd.show();
        }
        // Third time view, using the same steps with its own Calendar.
        if (v == time3) {
            // Process to get Current Time
            timeCal3 = Calendar.getInstance();
            hours = timeCal3.get(Calendar.HOUR_OF_DAY);
            minutes = timeCal3.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time3.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            tpd.show();
        }
        // Fourth time view, using the same steps with its own Calendar.
        if (v == time4) {
            // Process to get Current Time
            timeCal4 = Calendar.getInstance();
            hours = timeCal4.get(Calendar.HOUR_OF_DAY);
            minutes = timeCal4.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time4.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            tpd.show();
        }
    }
    //--------------Code For TimePicker------------------------End-----------

    // -------------------- validate Data & ERROR Messages -------------------------------- Start ------------
    public boolean validate() {
        // The result is built from two flags. valid collects the text and type checks, and check
        // copies it only once a working-days choice is made, so the method returns true only when
        // every check passes. Every failing field is marked in a single pass instead of stopping
        // at the first.
        boolean valid = true;
        boolean check = false;
        String dec = desc.getText().toString();
        String subj = sub.getText().toString();

        // Errors are cleared on fields that pass, so a corrected field loses its old marker.
        if (dec.isEmpty()) {
            desc.setError("Enter description");
            valid = false;
        } else {
            desc.setError(null);
        }
        if (subj.isEmpty()) {
            sub.setError("Enter subjects");
            valid = false;
        } else {
            // The subject may hold at most 370 characters: 370 passes and 371 is rejected.
            if (subj.length() > 370) {
                sub.setError("Enter max 370 char");
                valid = false;
            } else {
                sub.setError(null);
            }
        }

        // Optional fee fields default to "-"
        if (monthFee.getText().toString().isEmpty()) {
            monthFeeText = "-";
        } else {
            monthFeeText = monthFee.getText().toString();
        }
        if (semesterFee.getText().toString().isEmpty()) {
            semesterFeeText = "-";
        } else {
            semesterFeeText = semesterFee.getText().toString();
        }
        if (subjectFee.getText().toString().isEmpty()) {
            subjectFeeText = "-";
        } else {
            subjectFeeText = subjectFee.getText().toString();
        }
        if (subjectFee2.getText().toString().isEmpty()) {
            subjectFeeText2 = "-";
        } else {
            subjectFeeText2 = subjectFee2.getText().toString();
        }

        // The type check lowers valid, while the working-days check below blocks through check
        // instead. Either way, a placeholder choice makes the method return false.
        if (typeSpinner.getSelectedItemPosition() == 0) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Class Type");
            Toast toast = new Toast(ClassPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }
        if (working.getSelectedItemPosition() == 0) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Working Days");
            Toast toast = new Toast(ClassPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else {
            check = valid;
        }
        // The session email is read on every call, valid or not, and kept for the request bodies.
        // The Hashtable in those bodies rejects a null value, so a missing email fails there
        // rather than here.
        SessionManager session = new SessionManager(getApplicationContext());
        email = session.getUserDetails().get("email");
        return check;
    }

    // -------------------- validate Data & ERROR Messages -------------------------------- End ------------

    // -------------------------------Post Code For Other Values in Array for Post------------------Start
    public void classes() {
        // Shows a blocking spinner and then queues one POST. Whichever listener fires dismisses
        // the dialog, and the security-provider step dismisses it directly if it aborts.
        progressDialog = new ProgressDialog(ClassPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The endpoint comes from ApiEndpoints.getMethod with "35" and "3". The edit, renew and
        // deactivate calls below use the same first argument with a different second one.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("35", "3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                progressDialog.dismiss();
                // Success is a substring match, so any body containing "success" counts. Any other
                // body is shown to the user as raw text.
                if (s.contains("success")) {
                    // ---------------------------Custom Alert box----------Start
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder alert = new AlertDialog.Builder(ClassPostActivity.this);
                    alert.setView(alertLayout);
                    alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                    // The thank-you text includes the end date held in AppData at the moment the
                    // response arrives.
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Okay closes this screen and also finishes MainForm.fa2.
                            finish();
                            MainForm.fa2.finish();
                        }
                    });
                    alert.show();
                    // ---------------------------Custom Alert box----------End
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(s);
                    Toast toast = new Toast(ClassPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                // Network errors, timeouts included, show VolleyError's text. The form keeps its
                // contents, so the user can press Submit again.
                Toast.makeText(ClassPostActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String img = "";

                // Without extra images loaded, the main image alone, encoded afresh on each call,
                // is wrapped as a one-element array. "moreimage" is then always in
                // Arrays.toString form, e.g. "[abc, def]" for two images; crops not finished yet
                // are left out of the list.
                img = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));
                params.put("image", getStringImage(bitmap));
                params.put("work", AppData.getCompanyproducts().replace("'", "\'"));
                params.put("ctype", AppData.getCompanytype());
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("time3", time3.getText().toString());
                params.put("time4", time4.getText().toString());
                params.put("fee1", monthFeeText.replace("'", "\'"));
                params.put("fee2", semesterFeeText.replace("'", "\'"));
                params.put("fee3", subjectFeeText.replace("'", "\'"));
                params.put("fee4", subjectFeeText2.replace("'", "\'"));

                params.put("desc", desc.getText().toString().replace("'", "\'"));
                params.put("sub", sub.getText().toString().replace("'", "\'"));
                params.put("email", email);
                params.put("title", title.replace("'", "\'"));
                params.put("owner", owner.replace("'", "\'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'", "\'"));
                params.put("contactno", contno);
                // Type "0" posts with a fixed amount of "1.0" and empty date and payment-id
                // fields. Any other type sends the amount, dates and payment id currently held in
                // AppData.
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
                // New posts and renewals send flag "1"; deactivation sends "2".
                params.put("flag", "1");
                params.put("catnum", "35,");
                params.put("moreimage", img);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        // The network setup runs after the request is built, so an abort here only needs to
        // dismiss the dialog. On API 19 and below, a repairable Play services problem shows the
        // system notification, an unavailable one aborts silently, and in neither case is the
        // request queued.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Older devices need an updated security provider and a TLS v1.2 stack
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
            HurlStack customHurlStack = null;
            try {
                // If the TLS socket factory cannot be built, a default HurlStack is used and the
                // request still goes out.
                customHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            }
            // The queue is created once per screen and reused, so the stack chosen on the first
            // call serves every later request.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this, (HttpStack) customHurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this);
        }
        // A 30,000 ms timeout with zero retries: a slow POST is reported to the error listener
        // instead of being sent a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    // -------------------------------Post Code For Other Values in Array for Post------------------End
// -------------------------------Update Code For Edit Method-----------------------------------------Start
    public void classesrenewedit() {
        // Sends an edit of the post named by AppData.getpostid() to the endpoint with second
        // argument "5". Its body reads the fee texts and email set by validate() and encodes
        // bitmap, so both must be ready first. It sends no "moreimage" or "catnum". The network
        // setup, retry policy and response handling are the same as in classes().
        progressDialog = new ProgressDialog(ClassPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("35", "5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                progressDialog.dismiss();
                if (s.contains("success")) {
                    // ---------------------------Custom Alert box----------Start
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder alert = new AlertDialog.Builder(ClassPostActivity.this);
                    alert.setView(alertLayout);
                    alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();
                        }
                    });
                    alert.show();
                    // ---------------------------Custom Alert box----------End

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(s);
                    Toast toast = new Toast(ClassPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                Toast.makeText(ClassPostActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();

                // The id chooses which existing post the server updates.
                params.put("id", AppData.getpostid());
                params.put("image", getStringImage(bitmap));
                params.put("work", AppData.getCompanyproducts().replace("'", "\'"));
                params.put("ctype", AppData.getCompanytype());
                params.put("fee1", monthFeeText.replace("'", "\'"));
                params.put("fee2", semesterFeeText.replace("'", "\'"));
                params.put("fee3", subjectFeeText.replace("'", "\'"));
                params.put("fee4", subjectFeeText2.replace("'", "\'"));
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("time3", time3.getText().toString());
                params.put("time4", time4.getText().toString());
                params.put("desc", desc.getText().toString().replace("'", "\'"));
                params.put("sub", sub.getText().toString().replace("'", "\'"));
                params.put("email", email);
                params.put("title", title.replace("'", "\'"));
                params.put("owner", owner.replace("'", "\'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'", "\'"));
                params.put("contactno", contno);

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

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Older devices need an updated security provider and a TLS v1.2 stack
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
            HurlStack customHurlStack = null;
            try {
                customHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this, (HttpStack) customHurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }
    // -------------------------------Update Code For Edit Method-----------------------------------------End

    // -------------------------------Renew Code For Renew Method-----------------------------------------Start
    public void classesrenew() {
        // Renews the post named by AppData.getpostid() through the endpoint with second argument
        // "4". Its body uses only AppData and the category type, with no views, which is why
        // onCreate can call it before the form is bound.
        progressDialog = new ProgressDialog(ClassPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("35", "4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                progressDialog.dismiss();
                if (s.contains("success")) {
                    // ---------------------------Custom Alert box----------Start
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder alert = new AlertDialog.Builder(ClassPostActivity.this);
                    alert.setView(alertLayout);
                    alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // After a renewal only this screen finishes; unlike classes(),
                            // MainForm.fa2 is left open.
                            finish();
                        }
                    });
                    alert.show();
                    // ---------------------------Custom Alert box----------End

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(s);
                    Toast toast = new Toast(ClassPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                Toast.makeText(ClassPostActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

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
                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Older devices need an updated security provider and a TLS v1.2 stack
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
            HurlStack customHurlStack = null;
            try {
                customHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this, (HttpStack) customHurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
// -------------------------------Renew Code For Renew Method-------------------------------------------End

// -------------------------------Renew Code For DeActive Method-----------------------------------------Start
    public void classesda() {
        // Deactivates the post named by AppData.getpostid() by sending flag "2" to the endpoint
        // with second argument "6". The body holds only sha, id and flag.
        progressDialog = new ProgressDialog(ClassPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show( );

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("35", "6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                progressDialog.dismiss();
                if (s.contains("success")) {
                    // ---------------------------Custom Alert box----------Start - Deactive
                    LayoutInflater inflater = getLayoutInflater();
                    // The deactivation dialog uses its own layout and sets no message text, so it
                    // shows whatever that layout holds.
                    View alertLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder alert = new AlertDialog.Builder(ClassPostActivity.this);
                    alert.setView(alertLayout);
                    alert.setIcon(R.mipmap.ic_launcher);
                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    alert.show();
                    // ---------------------------Custom Alert box----------End - Deactive
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(s);
                    Toast toast = new Toast(ClassPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                Toast.makeText(ClassPostActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Older devices need an updated security provider and a TLS v1.2 stack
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
            HurlStack customHurlStack = null;
            try {
                customHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                customHurlStack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this, (HttpStack) customHurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ClassPostActivity.this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }
// -------------------------------Renew Code For DeActive Method-------------------------------------------End

    //--------------------------- Code For DropDown Menu ---------Start
    private class ItemSelectedListenerType implements AdapterView.OnItemSelectedListener {
        /**
         * Each branch stores the selected label itself in AppData.setCompanytype, matched by exact
         * string. The placeholder only recolours the spinner and keeps any type stored earlier,
         * and a label with no branch stores nothing.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                typeSpinner.setBackgroundColor(typeSpinner.getContext().getResources().getColor(R.color.cardview_dark_background));
            } else if (parent.getItemAtPosition(pos).toString().equals("Class 1,2,3 | General | Central | State")) {
                AppData.setCompanytype("Class 1,2,3 | General | Central | State");
            } else if (parent.getItemAtPosition(pos).toString().equals("Tuition Class 1 to 10")) {
                AppData.setCompanytype("Tuition Class 1 to 10");
            } else if (parent.getItemAtPosition(pos).toString().equals("11/12 Science Class")) {
                AppData.setCompanytype("11/12 Science Class");
            } else if (parent.getItemAtPosition(pos).toString().equals("11/12 Arts|Commerce Class")) {
                AppData.setCompanytype("11/12 Arts|Commerce Class");
            } else if (parent.getItemAtPosition(pos).toString().equals("Engineering / JEE / GRE / NEET")) {
                AppData.setCompanytype("Engineering / JEE / GRE / NEET");
            } else if (parent.getItemAtPosition(pos).toString().equals("Spoken English Class")) {
                AppData.setCompanytype("Spoken English Class");
            } else if (parent.getItemAtPosition(pos).toString().equals("TOEFL-IELTS-CAT-SAT")) {
                AppData.setCompanytype("TOEFL-IELTS-CAT-SAT");
            } else if (parent.getItemAtPosition(pos).toString().equals("Dance/Garba Class")) {
                AppData.setCompanytype("Dance/Garba Class");
            } else if (parent.getItemAtPosition(pos).toString().equals("Home Science")) {
                AppData.setCompanytype("Home Science");
            } else if (parent.getItemAtPosition(pos).toString().equals("Cooking Class")) {
                AppData.setCompanytype("Cooking Class");
            }
        }

        /**
         * With no selection change, AppData keeps the last stored type.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    private class ItemSelectedListenerWork implements AdapterView.OnItemSelectedListener {
        /**
         * Stores the working-days choice "1" to "7" in AppData.setCompanyproducts, which the
         * bodies send as "work". The placeholder only recolours the spinner and keeps the previous
         * value.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                working.setBackgroundColor(working.getContext().getResources().getColor(R.color.cardview_dark_background));
            } else if (parent.getItemAtPosition(pos).toString().equals("1")) {
                AppData.setCompanyproducts("1");
            } else if (parent.getItemAtPosition(pos).toString().equals("2")) {
                AppData.setCompanyproducts("2");
            } else if (parent.getItemAtPosition(pos).toString().equals("3")) {
                AppData.setCompanyproducts("3");
            } else if (parent.getItemAtPosition(pos).toString().equals("4")) {
                AppData.setCompanyproducts("4");
            } else if (parent.getItemAtPosition(pos).toString().equals("5")) {
                AppData.setCompanyproducts("5");
            } else if (parent.getItemAtPosition(pos).toString().equals("6")) {
                AppData.setCompanyproducts("6");
            } else if (parent.getItemAtPosition(pos).toString().equals("7")) {
                AppData.setCompanyproducts("7");
            }
        }

        /**
         * With no selection change, AppData keeps the last stored working-days value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    //--------------------------- Code For DropDown Menu ---------End
}
