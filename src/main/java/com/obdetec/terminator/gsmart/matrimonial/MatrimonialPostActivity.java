/*
 * Collects the details of a matrimonial ad in a form, checks them, and posts them to the server
 * with Volley; the same screen can also renew, edit, or deactivate an existing post. onCreate
 * wires the views and, when the launching Intent carries a "renew" extra of "renew" or "deactive",
 * sends the renew or deactivate request at once. The submit button runs a network check, then
 * validate(), then an image check, and either posts directly when MainActivity's category type is
 * "0" or opens the payment screen. A main image and a set of extra images pass through the
 * cropper: the main one is kept as a Bitmap, the extras as Base64 strings in encodedImages. Each
 * request method builds its own queue and shares the progressDialog field, while most posted
 * values come from static AppData and MainActivity state filled in elsewhere.
 */
package com.obdetec.terminator.gsmart.matrimonial;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MapsActivity;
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
 * The activity is its own click listener only for the date field; every button gets its own
 * anonymous listener in onCreate.
 */
public class MatrimonialPostActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled only by the date picker in onClick, as year/month/day with a one-based month and no
     * zero padding. validate rejects it while empty, and getParams sends its text as "dob".
     */
    private TextView txtdate;
    /**
     * Area spinner whose position 0 counts as "nothing chosen": validate rejects it, and the item
     * listener skips it when storing the area id.
     */
    private Spinner area;
    /**
     * Free-text form fields. validate requires each one to be non-empty, and the post and edit
     * requests read them again when the request body is built.
     */
    private EditText name,height,cast,religion,qualification,contact,
            country,state,city,citizen,blood,address,description;
    /**
     * Two radio groups whose checked labels validate copies into the static gtype and cbound. The
     * two RadioButton fields just below hold the buttons found for those checked ids.
     */
    private RadioGroup radioGroup1,radioGroup2;
    private RadioButton radioButton1,radioButton4;

    /**
     * Set in onCreate so other classes can reach the live instance through getPostMatrimonial();
     * onDestroy clears it.
     */
    static MatrimonialPostActivity postMatrimonial;

    /**
     * Returns the instance published in onCreate. It is null before any onCreate and again once
     * onDestroy has run on the instance that was published last.
     */
    public static MatrimonialPostActivity getPostMatrimonial() {
        return postMatrimonial;
    }

    /**
     * Queue created in onCreate and stopped in onDestroy. The four request methods do not use it;
     * each builds and stops its own local queue.
     */
    private RequestQueue requestQueue;
    /**
     * One dialog shared by all request methods. Each method replaces it when it starts, and the
     * success handlers set it back to null after dismissing it.
     */
    private ProgressDialog progressDialog;

    private final int PICK_IMAGE_REQUEST = 1;
    /**
     * buttonChoose picks the main image, buttonChoose2 picks extra images, and buttonsubmit starts
     * the submit checks.
     */
    private Button buttonChoose,buttonChoose2, buttonsubmit;

    /**
     * Its visibility also serves as the "main image chosen" flag: onActivityResult makes it
     * visible after a crop loads, and submit refuses to post until it is visible.
     */
    private ImageView imageView;
    /**
     * The main cropped image. getStringImage encodes it every time the post or edit request builds
     * its parameters, so it must be set before either request is sent.
     */
    private Bitmap bitmap;
    /**
     * Scratch values filled with today's date in onClick and used only to open the date picker on
     * that day.
     */
    private Calendar calendar;
    private int year, month, date;
    /**
     * Set by validate from the stored user session, so validate has to run before a post or edit
     * request builds its parameters.
     */
    private String email;
    /**
     * Static so it outlives this instance. validate sets it from the checked label of radioGroup1,
     * and it is sent as "radiogroup1".
     */
    private static String gtype;

/**
 * Returns the last label stored by validate, or null if validate has not run yet.
 */
public static String getGtype() {
    return gtype;
}

    /**
     * Writes the shared static value that the post and edit requests send as "radiogroup1".
     */
    public static void setGtype(String gtype) {
        MatrimonialPostActivity.gtype = gtype;
    }

    /**
     * Static label of the checked button in radioGroup2, set by validate and sent as
     * "radiogroup2".
     */
    private static String cbound;

    /**
     * Returns the last radioGroup2 label stored by validate, or null before validate has run.
     */
    public static String getCbound() {
        return cbound;
    }

    /**
     * Writes the shared static value that the post and edit requests send as "radiogroup2".
     */
    public static void setCbound(String cbound) {
        MatrimonialPostActivity.cbound = cbound;
    }

    /**
     * Tells onActivityResult which kind of image a crop result is: false means the main image,
     * true means one of the extra images. showFileChooser clears it and the picker result sets it.
     */
    private boolean MoreImg = false;
    /**
     * One Base64 string per extra image. It is sized to the number of picked files and filled one
     * crop result at a time. It stays null until the picker first returns.
     */
    private String[] encodedImages;
    /**
     * Slot that the next extra-image crop result will fill. It advances after each fill until it
     * reaches maxImageIndex, then stays there.
     */
    private int imageIndex = 0;
    /**
     * Last valid slot of encodedImages, which is the number of picked files minus one. For
     * example, 3 files give 2.
     */
    private int maxImageIndex;


    /**
     * With a "renew" extra of "renew" or "deactive", the matching request is sent before any view
     * is looked up. Its response handlers run later, once the layout below has been set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmatrimonial);
        // The extras may be missing entirely, and any other value of "renew" just opens an empty
        // form for a new post.
        Bundle bundle = getIntent().getExtras();
        if( bundle != null ){
            String INSTANCE = bundle.getString("renew");
            if(INSTANCE != null && INSTANCE.equals("renew")){
                matrimonialrenew();
            } else if(INSTANCE != null && INSTANCE.equals("deactive")){
                matrimonialda();
            }
        }

        // Taps on the date field go to this activity's own onClick, which shows the date picker.
        txtdate=findViewById(R.id.matrimonialDate);
        txtdate.setOnClickListener(this);

        requestQueue = Volley.newRequestQueue(this);
        // The renew and deactivate calls above have already put a shown dialog into this field, so
        // the null check keeps that dialog instead of replacing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        name=findViewById(R.id.matrimonialName);
        height=findViewById(R.id.matrimonialHeight);
        cast=findViewById(R.id.matrimonialCast);
        religion=findViewById(R.id.matrimonialReligion);
        qualification=findViewById(R.id.matrimonialQualification);
        contact=findViewById(R.id.matrimonialContact);
        country=findViewById(R.id.matrimonialCountry);
        state=findViewById(R.id.matrimonialState);
        city=findViewById(R.id.matrimonialCity);
        citizen=findViewById(R.id.matrimonialCitizen);
        blood=findViewById(R.id.matrimonialBlood);
        address=findViewById(R.id.matrimonialAddress);
        description=findViewById(R.id.matrimonialDiscription);
        // Only read by validate, which takes the checked button of each group.
        radioGroup1 = findViewById(R.id.mRadiogroup1);
        radioGroup2 = findViewById(R.id.mRadiogroup2);



        // Opens the cropper for the main image. The result arrives in onActivityResult with
        // MoreImg set to false.
        buttonChoose =  findViewById(R.id.matrimonialImageupload);
        imageView =  findViewById(R.id.matrimonialImageView4);

        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // Made visible by onActivityResult once a main image has loaded, so extra images can only
        // be added after a main one.
        buttonChoose2 = findViewById(R.id.matrimonialImageupload2);

        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Pix picker with request code 100, which onActivityResult matches, and
                // 5 as the number of images that can be picked.
                Pix.start(MatrimonialPostActivity.this, 100, 5);
            }
        });

        // Opens the map screen. This method reads nothing back from it; validate later checks the
        // location kept in AppData.
        findViewById(R.id.matrimonialLocation).setOnClickListener(v -> startActivity(new Intent(this, MapsActivity.class)));
        buttonsubmit = findViewById(R.id.matrimonialSubmit);
        // Publishes this instance for getPostMatrimonial. onDestroy clears it only while it still
        // points at this instance.
        postMatrimonial= this;

        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in a fixed order: network first, then every form rule in
                // validate, then the main image, and only then the choice between posting and
                // paying.
                if (ApiEndpoints.isNetworkStatusAvialable(MatrimonialPostActivity.this)) {
                    if(validate()){
                        // Visible only after a main image has been cropped and loaded, so bitmap
                        // is set whenever this branch posts.
                        if(imageView.getVisibility()==View.VISIBLE){
                            // Category type "0" posts straight away with amount "1.0" and blank
                            // payment fields. Any other type opens the payment screen instead of
                            // posting from here.
                            if(MainActivity.getcattype().equals("0")) {
                                matrimonial();
                            } else {
                                // Stores the payment labels; for example, a category type of "2"
                                // becomes "type2".
                                MainActivity.setpaycat("Matrimonial Ad");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent payment = new Intent(MatrimonialPostActivity.this, PaymentActivity.class);
                                MatrimonialPostActivity.this.startActivity(payment);

                            }

                        }else {
                            // Asks for a main image with the custom toast layout, then opens the
                            // cropper directly so the user can pick one.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView)layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(MatrimonialPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // No network: only a message is shown, and neither validation nor any request
                    // runs.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView)layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(MatrimonialPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });





        // Fills the spinner with area titles from AppData. The item listener stores the id at the
        // same position, so the title list and the id list must line up index by index.
        area=findViewById(R.id.matrimonialArea);
        area.setOnItemSelectedListener(new ItemSelectedListenerArea());
        ArrayAdapter<CharSequence> spinneradapter = new ArrayAdapter<>(this, R.layout.textview);
        spinneradapter.setDropDownViewResource(R.layout.textview);
        // The adapter that is actually attached to the spinner, using the same row layout for the
        // closed view and the drop-down.
        ArrayAdapter adaptera = new ArrayAdapter<>(this, R.layout.textview, AppData.getgetareatitleadd());
        adaptera.setDropDownViewResource(R.layout.textview);
        area.setAdapter(adaptera);

        // Passes "50", the same category code used in every request URL here and in the "catnum"
        // parameter. submit later reads MainActivity.getcattype().
        MainActivity.instance.getCatType("50");



    }




    /**
     * Only request code 9921 is handled; results for any other code are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // request code of the image picker's permission request
            case 9921: {
                // An empty result array counts as denied. When granted, the picker opens again
                // with the same request code and pick limit as the extra-image button.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(MatrimonialPostActivity.this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }


    /**
     * Keeps AppData's post area in step with the spinner. Picking position 0 leaves the earlier id
     * in place, but validate still rejects position 0 on its own.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int postpos, long id) {
            if(postpos!=0){
                // The id comes from the same position in the id list; for example, position 3
                // stores the id at index 3.
                AppData.setpostarea(AppData.getareaidadd.get(postpos));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Clears MoreImg first so the coming crop result is treated as the main image. The crop frame
     * is locked to an 80:53 ratio.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53).setFixAspectRatio(true).start(this);
    }
    /**
     * Compresses a bitmap to JPEG and returns it as Base64 with the DEFAULT flag, which wraps
     * lines. Bitmaps over 2,000,000 bytes are halved in each dimension and saved at quality 40;
     * others are saved at full size at quality 80. For example, a 1200x900 ARGB_8888 bitmap uses
     * 4,320,000 bytes, so it goes out as 600x450 at quality 40. A 600x600 one uses 1,440,000 bytes
     * and goes out as is at quality 80.
     */
    public String getStringImage(Bitmap bmp) {
        String encodedImage;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(bmp.getByteCount()>2000000) {
            Bitmap newThumbnail = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            newThumbnail.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two kinds of result: crop results (main or extra, chosen by MoreImg) and the
     * picker's file list under request code 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cropped image either becomes the main image or joins the extra images
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // Read before the result code is checked, because the error branch below also needs it
            // to report the crop error.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main image path: the full cropped bitmap is loaded, shown, and the extra-image
                // button is revealed. The Base64 encoding is left until the request is built.
                if(!MoreImg) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else{
                    // Extra image path: the cropped file is encoded right away, and only the
                    // string is kept.
                    try {
                        String imageCode = null;

                        imageCode = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        // Slots fill in the order the crop results come back. Once imageIndex
                        // reaches maxImageIndex it stops advancing, so any further result
                        // overwrites the last slot. For example, with 3 picks, slots 0, 1 and 2
                        // fill, and a fourth result would replace slot 2.
                        encodedImages[imageIndex] = imageCode;
                        if (imageIndex < maxImageIndex) {
                            imageIndex++;
                        }
                        // The count shown is the array length, the number of files picked, not how
                        // many of them have been cropped so far.
                        Toast.makeText(MatrimonialPostActivity.this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cancelled crop matches neither branch and is silently ignored.
                Toast.makeText(MatrimonialPostActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            encodedImages = new String[returnValue.size()];
            imageIndex = 0;

            // One crop screen is launched per picked file inside this loop, and their results come
            // back one at a time through the MoreImg branch above. maxImageIndex gets the same
            // value on every pass.
            for (int i = 0; i < returnValue.size(); ++i) {
                maxImageIndex = returnValue.size() - 1;
                String currentItem =  returnValue.get(i);
                try {
                    File imgFile = new File(currentItem);
                    MoreImg = true;
                    // MoreImg is set before each launch so every returning crop counts as an extra
                    // image. Extra images use a fixed 40:53 frame instead of the main image's
                    // 80:53.
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString()))).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53).setFixAspectRatio(true).start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown right after the crop screens are queued, so it appears before any crop has
            // finished.
            Toast.makeText(MatrimonialPostActivity.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Reacts only to the date field; any other view routed here is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == txtdate) {

            // Get Current Date
            calendar = Calendar.getInstance();
            // The picker opens on today's date, with a zero-based month as Calendar and
            // DatePickerDialog both use.
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            date = calendar.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Adds one to the zero-based month and does not pad; for example, the
                            // ninth day of March is written as year, then "/3/9".
                            txtdate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);

                        }
                    }, year, month, date);
            datePickerDialog.show();

        }
    }

    /**
     * Checks every rule instead of stopping at the first failure, so all the errors show at once.
     * It also has side effects the requests rely on: it sets gtype, cbound and email, so it must
     * run before matrimonial() or matrimonialrenewedit() builds its parameters.
     */
    boolean validate() {
        boolean valid=true;
        // The label text of the checked button, not its id, is what ends up stored statically and
        // sent to the server.
        int selectedId1 = radioGroup1.getCheckedRadioButtonId();
        radioButton1 =  findViewById(selectedId1);
        setGtype(radioButton1.getText().toString());

        int selectedId4 = radioGroup2.getCheckedRadioButtonId();
        radioButton4 =  findViewById(selectedId4);
        setCbound(radioButton4.getText().toString());



        // The location is the one chosen on the map that the location button opens.
        if(AppData.getpostlocation()==null){
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView)layout.findViewById(R.id.text);
            text.setText("Please Select Your Location.");
            Toast toast = new Toast(MatrimonialPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid=false;
        }

        // Position 0 is the placeholder entry, so an area has to be actively chosen.
        if(area.getSelectedItemPosition()==0) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView)layout.findViewById(R.id.text);
            text.setText("Please Select All Appropriate Options.");
            Toast toast = new Toast(MatrimonialPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid=false;
        }
        // Each empty field gets an inline error, and each filled one has any earlier error
        // cleared. This way a second submit shows only the problems that remain.
        if (txtdate.getText().toString().isEmpty()) {
            txtdate.setError("Enter Date");
            valid = false;
        } else {
            txtdate.setError(null);
        }
        if (name.getText().toString().isEmpty()) {
            name.setError("Enter Name");
            valid = false;
        } else {
            name.setError(null);
        }
        if (height.getText().toString().isEmpty()) {
            height.setError("Enter Height");
            valid = false;
        } else {
            height.setError(null);
        }
        if (cast.getText().toString().isEmpty()) {
            cast.setError("Enter Cast");
            valid = false;
        } else {
            cast.setError(null);
        }
        if (religion.getText().toString().isEmpty()) {
            religion.setError("Enter Religion");
            valid = false;
        } else {
            religion.setError(null);
        }
        if (qualification.getText().toString().isEmpty()) {
            qualification.setError("Enter Qualification");
            valid = false;
        } else {
            qualification.setError(null);
        }
        if (contact.getText().toString().isEmpty()) {
            contact.setError("Enter CO");
            valid = false;
        } else {
            contact.setError(null);
        }
        if (country.getText().toString().isEmpty()) {
            country.setError("Enter Country");
            valid = false;
        } else {
            country.setError(null);
        }
        if (state.getText().toString().isEmpty()) {
            state.setError("Enter State");
            valid = false;
        } else {
            state.setError(null);
        }
        if (city.getText().toString().isEmpty()) {
            city.setError("Enter City");
            valid = false;
        } else {
            city.setError(null);
        }
        if (citizen.getText().toString().isEmpty()) {
            citizen.setError("Enter Citizen");
            valid = false;
        } else {
            citizen.setError(null);
        }
        if (blood.getText().toString().isEmpty()) {
            blood.setError("Enter Blood");
            valid = false;
        } else {
            blood.setError(null);
        }
        if (address.getText().toString().isEmpty()) {
            address.setError("Enter Address");
            valid = false;
        } else {
            address.setError(null);
        }
        if (description.getText().toString().isEmpty()) {
            description.setError("Enter description");
            valid = false;
        } else {
            description.setError(null);
        }

        // Reads the stored user's email every time validate runs; getParams sends it as "email".
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        return valid;
    }


    /**
     * Posts a new ad with action "3" of category "50". It sends every form field, the main image,
     * the extra images and the payment values; on success it shows a thank-you dialog that closes
     * the screen.
     */
    public void matrimonial() {
        // creating progress dialog
        progressDialog = new ProgressDialog(MatrimonialPostActivity.this,R.style.AppTheme_Dark_Dialog);
        // The dialog spins until the response or error handler dismisses it. If the request never
        // starts, the early returns below dismiss it instead.
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The URL comes from ApiEndpoints.getMethod with the category "50" and an action code.
        // This class uses "3" to post, "4" to renew, "5" to edit and "6" to deactivate.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("50","3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The same dialog handling and success test are repeated in all four request
                // methods.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Cleared only on the success path. The error handler dismisses the dialog but
                // keeps the reference.
                progressDialog = null;
                // Any response body containing "success" anywhere counts as a success. Any other
                // body is shown to the user as is.
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup)findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(MatrimonialPostActivity.this);
                    dialog.setView(layout);
                    dialog.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) layout.findViewById(R.id.msg);
                    // Joins three string resources around the end date kept in AppData, separated
                    // by single spaces.
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Pressing Okay closes the whole screen, not just the dialog.
                            finish();
                        }

                    });
                    dialog.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView)layout.findViewById(R.id.text);
                    // The raw server reply becomes the toast text.
                    text.setText(response);
                    Toast toast = new Toast(MatrimonialPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {



            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley error, including the 30-second timeout set below, ends here. The
                // request is not retried.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView)layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(MatrimonialPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so every field is read
                // at send time, not when matrimonial() was called.
                String image = getStringImage(bitmap);
                final String name = MatrimonialPostActivity.this.name.getText().toString().replace("'", "'");
                final String area = AppData.getpostarea();
                final String dob = txtdate.getText().toString();
                final String height = MatrimonialPostActivity.this.height.getText().toString().replace("'", "'");
                final String cast = MatrimonialPostActivity.this.cast.getText().toString().replace("'", "'");
                final String religion = MatrimonialPostActivity.this.religion.getText().toString().replace("'", "'");
                final String qualification = MatrimonialPostActivity.this.qualification.getText().toString().replace("'","'");
                // The contact number and citizen fields are sent exactly as typed.
                final String contact = MatrimonialPostActivity.this.contact.getText().toString();
                final String country = MatrimonialPostActivity.this.country.getText().toString().replace("'","'");
                final String state = MatrimonialPostActivity.this.state.getText().toString().replace("'", "'");
                final String city = MatrimonialPostActivity.this.city.getText().toString().replace("'", "'");
                final String citizen = MatrimonialPostActivity.this.citizen.getText().toString();
                final String blood = MatrimonialPostActivity.this.blood.getText().toString().replace("'", "'");
                final String description = MatrimonialPostActivity.this.description.getText().toString().replace("'", "'");
                final String address = MatrimonialPostActivity.this.address.getText().toString().replace("'", "'");
                // The location picked on the map screen and kept in AppData.
                final String Location = AppData.getpostlocation();

                String imagesEncodedList;
                // With no extra images loaded, the main image is sent a second time as the only
                // entry. The list is "[a, b]" with ", " between entries and a slot never filled
                // left out, so two images arrive as "[<base64 1>, <base64 2>]".
                imagesEncodedList = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));
                //Creating parameters

                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // The map is a Hashtable, which throws NullPointerException on a null value, so
                // every value put here, including email, gtype, cbound and the AppData values,
                // must be non-null.
                params.put("name", name);
                params.put("dob", dob);
                params.put("area", area);
                params.put("email", email);
                params.put("height", height);
                params.put("cast", cast);
                params.put("religion", religion);
                params.put("qualification", qualification);
                params.put("country", country);
                params.put("state", state);
                params.put("city", city);
                params.put("citizen", citizen);
                params.put("blood", blood);
                params.put("image", image);
                params.put("description", description);
                params.put("address", address);
                params.put("contno", contact);
                params.put("location", Location);
                // Both labels were stored statically by validate on the last submit.
                params.put("radiogroup1", gtype);
                params.put("radiogroup2", cbound);
                // Category type "0" sends a fixed amount of "1.0" with empty date and payment id
                // fields. Other types send the amount, dates and payment id that AppData holds.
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
                // "1" is sent by post, edit and renew; deactivate sends "2".
                params.put("flag", "1");
                // The category number goes out with a trailing comma, as "50,".
                params.put("catnum", "50"+",");
                // The joined extra-image list described in the comment above.
                params.put("moreimage", imagesEncodedList);
                // State and city ids come from AppData, separate from the typed state and city
                // text.
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                //returning parameters
                return params;
            }

        };

        // A new queue is built for every request and stopped once the request has finished; this
        // local hides the field of the same name.
        RequestQueue requestQueue;

        // On API level 19 and below, the security provider is updated through Google Play
        // services, and the request runs on a HurlStack built with TLSSocketFactory. Newer
        // versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), this);
                // No request will be sent, so the dialog is dismissed here; otherwise it would
                // spin with nothing to end it.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                // The null first argument means no URL rewriter. If the socket factory cannot be
                // built, the code logs it and falls back to a plain HurlStack.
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
            // The cast selects the newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        // 30 seconds becomes a 30000 ms socket timeout. With 0 retries and a backoff multiplier of
        // 1.0, the request gets exactly one attempt.
        long timeout = 30L;
        int socketTime = (int) TimeUnit.SECONDS.toMillis(timeout);
        RetryPolicy policy = new DefaultRetryPolicy(socketTime, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        // The per-call queue is handed over to be stopped once this one request has finished.
        addAndStopWhenFinished(requestQueue, stringRequest);
    }
    /**
     * Sends the whole form again with action "5" and the post id from AppData. Unlike
     * matrimonial(), it sends neither "moreimage" nor "catnum".
     */
    public void matrimonialrenewedit() {
        // creating progress dialog
        progressDialog = new ProgressDialog(MatrimonialPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // Action "5"; the response and error handling match matrimonial() exactly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("50","5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup)findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(MatrimonialPostActivity.this);
                    dialog.setView(layout);
                    dialog.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) layout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }

                    });
                    dialog.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView)layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(MatrimonialPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {



            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView)layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(MatrimonialPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Only the main image is sent here; extra images picked on this screen are not
                // part of this request.
                String image = getStringImage(bitmap);
                final String name = MatrimonialPostActivity.this.name.getText().toString().replace("'", "'");
                final String area = AppData.getpostarea();
                final String dob = txtdate.getText().toString();
                final String height = MatrimonialPostActivity.this.height.getText().toString().replace("'", "'");
                final String cast = MatrimonialPostActivity.this.cast.getText().toString().replace("'", "'");
                final String religion = MatrimonialPostActivity.this.religion.getText().toString().replace("'", "'");
                final String qualification = MatrimonialPostActivity.this.qualification.getText().toString().replace("'","'");
                final String contact = MatrimonialPostActivity.this.contact.getText().toString();
                final String country = MatrimonialPostActivity.this.country.getText().toString().replace("'","'");
                final String state = MatrimonialPostActivity.this.state.getText().toString().replace("'", "'");
                final String city = MatrimonialPostActivity.this.city.getText().toString().replace("'", "'");
                final String citizen = MatrimonialPostActivity.this.citizen.getText().toString();
                final String blood = MatrimonialPostActivity.this.blood.getText().toString().replace("'", "'");
                final String description = MatrimonialPostActivity.this.description.getText().toString().replace("'", "'");
                final String address = MatrimonialPostActivity.this.address.getText().toString().replace("'", "'");
                final String Location = AppData.getpostlocation();


                //Creating parameters

                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // The post id from AppData tells the server which existing post to update. It must
                // be set before this request is sent.
                params.put("id", AppData.getpostid());
                params.put("name", name);
                params.put("dob", dob);
                params.put("area", area);
                params.put("email", email);
                params.put("height", height);
                params.put("cast", cast);
                params.put("religion", religion);
                params.put("qualification", qualification);
                params.put("country", country);
                params.put("state", state);
                params.put("city", city);
                params.put("citizen", citizen);
                params.put("blood", blood);
                params.put("image", image);
                params.put("description", description);
                params.put("address", address);
                params.put("contno", contact);
                params.put("location", Location);
                params.put("radiogroup1", gtype);
                params.put("radiogroup2", cbound);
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

        // A local queue for this one request, stopped once the request has finished.
        RequestQueue requestQueue;

        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), this);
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
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        // The same single 30-second attempt as the other requests.
        long timeout = 30L;
        int socketTime = (int) TimeUnit.SECONDS.toMillis(timeout);
        RetryPolicy policy = new DefaultRetryPolicy(socketTime, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        addAndStopWhenFinished(requestQueue, stringRequest);
    }
    /**
     * Renews an existing post with action "4", sending only the id, the payment values and flag
     * "1". onCreate calls it when the screen is opened with "renew" set to "renew".
     */
    public void matrimonialrenew() {
        // creating progress dialog
        progressDialog = new ProgressDialog(MatrimonialPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The success dialog shows the AppData end date, so that value must already be set when
        // the response arrives.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("50","4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.alertboxpay, (ViewGroup)findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(MatrimonialPostActivity.this);
                    dialog.setView(layout);
                    dialog.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) layout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                    dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }

                    });
                    dialog.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView)layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(MatrimonialPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {



            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView)layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(MatrimonialPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // The same payment rule as in the post request: category type "0" sends fixed
                // values instead of AppData's payment data.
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

        RequestQueue requestQueue;

        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), this);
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
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        long timeout = 30L;
        int socketTime = (int) TimeUnit.SECONDS.toMillis(timeout);
        RetryPolicy policy = new DefaultRetryPolicy(socketTime, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Deactivates a post with action "6", sending only the id and flag "2". onCreate calls it when
     * the screen is opened with "renew" set to "deactive".
     */
    public void matrimonialda() {
        // creating progress dialog
        progressDialog = new ProgressDialog(MatrimonialPostActivity.this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("50","6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    // Uses a different dialog layout with no message text set, but the same parent
                    // id as the payment dialog.
                    View layout = inflater.inflate(R.layout.alertboxda, (ViewGroup)findViewById(R.id.alertpay));
                    layout.setBackgroundResource(android.R.color.transparent);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(MatrimonialPostActivity.this);
                    dialog.setView(layout);
                    dialog.setIcon(R.mipmap.ic_launcher);
                    dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }

                    });
                    dialog.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView)layout.findViewById(R.id.text);
                    text.setText(response);
                    Toast toast = new Toast(MatrimonialPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {



            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView)layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                Toast toast = new Toast(MatrimonialPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // "2" sets this request apart from the post, edit and renew requests, which all
                // send "1".
                params.put("flag", "2");
                //returning parameters
                return params;
            }

        };

        RequestQueue requestQueue;

        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), this);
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
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        long timeout = 30L;
        int socketTime = (int) TimeUnit.SECONDS.toMillis(timeout);
        RetryPolicy policy = new DefaultRetryPolicy(socketTime, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        addAndStopWhenFinished(requestQueue, stringRequest);
    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        // The stop hook is attached before the request is queued, so it is in place before the
        // request can run.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    /**
     * Stops only the queue made in onCreate; the per-request queues are stopped through
     * addAndStopWhenFinished.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // Clears the static reference only if it still points here, so a newer instance published
        // in the meantime keeps its own.
        if (postMatrimonial == this) {
            postMatrimonial = null;
        }
        super.onDestroy();
    }
}
