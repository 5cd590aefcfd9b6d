package com.obdetec.terminator.gsmart.laptop;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity itself listens only for the two time fields; the three buttons use anonymous
 * listeners set in onCreate.
 */
public class PostLaptopActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set in onCreate and returned by getPostLaptop. It points to the most recently created
     * instance, until it is destroyed.
     */
    static PostLaptopActivity postLaptop;

    /**
     * Hold the moment a picker was opened, and are used only to seed its starting hour and minute.
     */
    private Calendar calendarStart, calendarEnd;
    /**
     * Scratch values shared by both time pickers; each opening overwrites them.
     */
    private int hours, minutes;
    private Button buttonsubmit,buttonChoose,buttonChoose2;
    /**
     * Labels of the checked boxes, not their ids, are what validate joins into the ltype, services
     * and brand strings.
     */
    private CheckBox selling, installtion, datarecovery, servicecenter, shop, aceesories, laptopservice;
    private CheckBox acer, apple, asus, dell, hp, lenovo, micromax, sony, toshiba, iball, hcl,rdp;
    private EditText holiday,description;
    /**
     * Static, so every instance shares them; validate writes them and the request bodies read them
     * back through the getters.
     */
    private static String ltype, services, brand;
    private TextView time1, time2;
    /**
     * One dialog shared by all four request methods: each call replaces it, and onPause dismisses
     * it and sets it to null.
     */
    private ProgressDialog progressDialog;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Becomes VISIBLE only after a main crop loads, and the submit handler uses that visibility as
     * its test that a main image exists.
     */
    private ImageView imageView;
    /**
     * The cropped main image, kept as a Bitmap and re-encoded by getStringImage each time a
     * request body is built.
     */
    private Bitmap bitmap;
    /**
     * Routes crop results: false sends the next result to the main image, true sends it to an
     * extra-image slot. The Pix result loop sets it to true and showFileChooser sets it back to
     * false.
     */
    private boolean MoreImg = false;
    /**
     * Base64 JPEGs of the extra images, sized to the number of files the picker returned; a slot
     * stays null until its crop comes back.
     */
    private String[] bitmapStrings;
    /**
     * imageIndex is the next slot to fill, and mi_num is the last valid index (count minus one);
     * for 3 picked files mi_num is 2.
     */
    private int imageIndex=0,mi_num;
    /**
     * Only validate assigns this, from the session, so a request body built before validate has
     * run carries no email.
     */
    private String email;

    /**
     * Static accessors for the summary strings; validate assigns the fields directly and then
     * again through the setters, so both paths hold the same value.
     */
    public static String getLtype() {
        return ltype;
    }

    public static void setLtype(String ltype) {
        PostLaptopActivity.ltype = ltype;
    }

    public static String getServices() {
        return services;
    }

    public static void setServices(String services) {
        PostLaptopActivity.services = services;
    }

    public static String getBrand() {
        return brand;
    }

    public static void setBrand(String brand) {
        PostLaptopActivity.brand = brand;
    }

    /**
     * Binds the form and its listeners; a renew or deactivate request, if asked for, is started
     * before any of this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postlaptop);
        //RENEW PLAN
        Bundle extras = getIntent().getExtras();
        // Only the exact values "renew" and "deactive" trigger a request; any other value, or no
        // extras at all, leaves just the normal form. Both requests read only AppData values, so
        // they do not need the views bound below.
        if (extras != null) {
            String re = extras.getString("renew");
            if(re != null && re.equals("renew")) {
                laptoprenew();
            }else if(re != null && re.equals("deactive")) {
                laptopda();
            }
        }
        // Assigned after the renew/deactivate dispatch, so while those calls start, getPostLaptop
        // still returns the earlier instance or null.
        postLaptop = this;
        shop = findViewById(R.id.shop);
        holiday = findViewById(R.id.lapholiday);
        description= findViewById(R.id.lapdescription);
        servicecenter = findViewById(R.id.servicecenter);
        laptopservice = findViewById(R.id.laptopservice);
        aceesories = findViewById(R.id.aceesories);
        selling = findViewById(R.id.selling);
        datarecovery = findViewById(R.id.datarecovery);
        installtion = findViewById(R.id.installtion);
        apple = findViewById(R.id.apple);
        sony = findViewById(R.id.sony);
        lenovo = findViewById(R.id.lenovo);
        asus = findViewById(R.id.asus);
        dell = findViewById(R.id.dell);
        acer = findViewById(R.id.acer);
        toshiba = findViewById(R.id.toshiba);
        hp = findViewById(R.id.hp);
        micromax = findViewById(R.id.micromax);
        iball = findViewById(R.id.iball);
        hcl = findViewById(R.id.hcl);
        rdp = findViewById(R.id.rdp);
        // Both fields route to this class's onClick, which tells them apart by comparing the view
        // with each field.
        time1 = (TextView) findViewById(R.id.laptime1);
        time2 = (TextView) findViewById(R.id.laptime2);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);

        // The first button crops a main image; its result fills bitmap and imageView in
        // onActivityResult.
        buttonChoose = (Button) findViewById(R.id.lapimageupload);
        imageView = (ImageView) findViewById(R.id.lapimageView);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        // Opens the Pix picker with request code 100, which onActivityResult matches;
        // onActivityResult makes this button visible once a main image has loaded.
        buttonChoose2 = (Button) findViewById(R.id.lapImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Pix.start(PostLaptopActivity.this,100,5);
            }
        });


        // Pans the window rather than resizing it when the keyboard opens, so the long form keeps
        // its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        buttonsubmit = (Button) findViewById(R.id.lapsubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The steps run in order: network check, then validate, then the main-image check.
                // Without a network nothing is validated, so field errors stay as they were.
                if(ApiEndpoints.isNetworkStatusAvialable(PostLaptopActivity.this)){
                    if (validate()) {
                        // Validation passing is not enough: a main image must be showing, or the
                        // user is prompted and the cropper reopens.
                        if(imageView.getVisibility() == View.VISIBLE){
                            // A category type of "0" posts at once with the fixed amount "1.0" set
                            // in getParams. Any other value records the pay category and a type
                            // tag, for example "type2" for a type of "2", and opens
                            // PaymentActivity instead of posting.
                            if(MainActivity.getcattype().equals("0")){
                                laptop();
                            }else{
                                MainActivity.setpaycat("Laptop Stores");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent pay = new Intent(PostLaptopActivity.this, PaymentActivity.class);
                                startActivity(pay);
                            }
                        }else {
                            // The custom toast layout is inflated on each call, and the cropper is
                            // opened right after it so the user can supply the missing image.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostLaptopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }else{
                    // Only a toast is shown here; no request is queued and the form state is left
                    // unchanged.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostLaptopActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        MainActivity.fa.getCatType("28"); // category id

    }

    /**
     * For request code 9921 a granted first result relaunches the picker with the same arguments
     * as the second upload button, and a denial shows a toast. All other codes are ignored.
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
            default:
                break;
        }
    }

    /**
     * Each picker opens at the current time in 12-hour mode, but the chosen time is written in
     * 24-hour, zero-padded form: 9:05 PM becomes "21:05". Each listener writes only its own field.
     */
    @Override
    public void onClick(View v) {
        if (v == time1) {
            calendarStart = Calendar.getInstance();
            hours = calendarStart.get(Calendar.HOUR_OF_DAY);
            minutes = calendarStart.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (v == time2) {
            calendarEnd = Calendar.getInstance();
            hours = calendarEnd.get(Calendar.HOUR_OF_DAY);
            minutes = calendarEnd.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time2.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Returns null after the stored instance is destroyed, or before any instance has run
     * onCreate.
     */
    public static PostLaptopActivity getPostLaptop() {
        return postLaptop;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one's reference.
        if (postLaptop == this) {
            postLaptop = null;
        }
        super.onDestroy();
    }

    /**
     * Resetting MoreImg first makes the next crop result replace the main image. No source Uri is
     * passed, and the crop frame is locked to 80:53.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Images over 2,000,000 bytes in memory are halved in each dimension and saved at JPEG quality
     * 40; smaller ones keep their size at quality 80. At 4 bytes per pixel, 1200x900 is 4,320,000
     * bytes, so it is sent as 600x450 at quality 40, while 600x600 is 1,440,000 bytes and is sent
     * as-is at quality 80.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            Bitmap bmp2 = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp2.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }
        // Base64.DEFAULT breaks the output into lines, so the string holds newlines as well as the
        // encoded data.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Handles two kinds of result: a crop result, routed by MoreImg to the main image or an extra
     * slot, and a Pix result with request code 100, which starts one crop per picked file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before resultCode is checked because both the success and the error branch use
            // it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main-image path: replaces bitmap, shows it and reveals the second button. Extra
                // images already stored are left as they are.
                if(!MoreImg) {
                    Uri resultUri = result.getUri();
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else {
                    // Extra-image path: each crop fills the current slot. With 3 files, results
                    // fill slots 0, 1 and 2; after the third, imageIndex stays at 2 because 2 < 2
                    // is false.
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        // The image is encoded right away, so only the Base64 string is kept and
                        // the bitmap is dropped.
                        bitmapStrings[imageIndex] = getStringImage(bitmap);
                        // The cap at mi_num keeps the index inside the array however many crop
                        // results arrive.
                        if(imageIndex < mi_num) {
                            imageIndex++;
                        }
                        // Reports the array length, which is the total picked, not the number of
                        // crops done so far.
                        Toast.makeText(this, bitmapStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnFileUris = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            int rows = returnFileUris.size();
            // A new array replaces the old one, so each pick discards any extra images from a
            // previous pick.
            bitmapStrings = new String[rows];
            // The field is reset here; the loop below declares a local of the same name, so the
            // field stays at 0 while the crops are launched.
            this.imageIndex = 0;
            for (int imageIndex = 0; imageIndex < returnFileUris.size(); imageIndex++) {
                // Set on every pass, always to the same value, the count minus one.
                mi_num = returnFileUris.size()-1;
                String file = returnFileUris.get(imageIndex);
                try {
                    final File ffile = new File(file);
                    // Set before each launch so that all of these crop results take the
                    // extra-image path.
                    MoreImg = true;
                    // Extra images are cropped to a fixed 40:53 frame, unlike the 80:53 main
                    // image.
                    CropImage.activity(Uri.fromFile((new File(ffile.toString()))))
                            .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown once, after all the crop activities have been started.
            Toast.makeText(this, returnFileUris.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Checks all four text fields in one pass, setting or clearing each error so every problem
     * shows at once. The summary strings and email are built even when the result is false, and
     * the Boolean returned is the combined validity.
     */
    Boolean validate() {
        boolean valid = true;
        if (time1.getText().toString().isEmpty()) {
            time1.setError("Enter Time1");
            valid = false;
        } else {
            time1.setError(null);
        }
        if (time2.getText().toString().isEmpty()) {
            time2.setError("Enter Time2");
            valid = false;
        } else {
            time2.setError(null);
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

        // The email comes from the stored session details, not from the form.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        // The first box assigns and the second appends. With labels A and B, both checked gives "
        // A | B", only B gives " B", and neither gives " ".
        ltype = " ";
        if (shop.isChecked()) {
            ltype = " " + shop.getText().toString() + " | ";
        }
        if (servicecenter.isChecked()) {
            ltype += servicecenter.getText().toString();
        }
        setLtype(ltype);

        // Selling assigns and the rest append, each with " | " except the last one. With only the
        // second and third checked and labels X and Y, the result is " X | Y | ".
        services = " ";
        if (selling.isChecked()) {
            services = " " + selling.getText().toString() + " | ";
        }
        if (aceesories.isChecked()) {
            services += aceesories.getText().toString() + " | ";
        }
        if (datarecovery.isChecked()) {
            services += datarecovery.getText().toString() + " | ";
        }
        if (installtion.isChecked()) {
            services += installtion.getText().toString() + " | ";
        }
        if (laptopservice.isChecked()) {
            services += laptopservice.getText().toString();
        }
        setServices(services);

        // Same pattern over twelve boxes: apple assigns, the following ten append with " | ", and
        // rdp appends with no separator.
        brand = " ";
        if (apple.isChecked()) {
            brand = " " + apple.getText().toString() + " | ";
        }
        if (sony.isChecked()) {
            brand += sony.getText().toString() + " | ";
        }
        if (lenovo.isChecked()) {
            brand += lenovo.getText().toString() + " | ";
        }
        if (asus.isChecked()) {
            brand += asus.getText().toString() + " | ";
        }
        if (dell.isChecked()) {
            brand += dell.getText().toString() + " | ";
        }
        if (acer.isChecked()) {
            brand += acer.getText().toString() + " | ";
        }
        if (toshiba.isChecked()) {
            brand += toshiba.getText().toString() + " | ";
        }
        if (hp.isChecked()) {
            brand += hp.getText().toString() + " | ";
        }
        if (micromax.isChecked()) {
            brand += micromax.getText().toString() + " | ";
        }
        if (iball.isChecked()) {
            brand += iball.getText().toString() + " | ";
        }
        if (hcl.isChecked()) {
            brand += hcl.getText().toString() + " | ";
        }
        if (rdp.isChecked()) {
            brand += rdp.getText().toString();
        }
        setBrand(brand);

        return valid;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog window from outliving the activity. It is nulled so
        // it is not reused; the response handlers check for null because of this.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Posts a new listing: shows the dialog, builds a POST to the endpoint for category "28" with
     * code "3", sets up the queue and adds the request. The form values are read only when Volley
     * builds the body.
     */
    public void laptop() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // The sibling methods use codes "5", "4" and "6" for category "28".
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("28","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null) progressDialog.dismiss();
                        // Success is a substring test on the body; any other body is shown to the
                        // user as the toast text.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostLaptopActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView tv = alertLayout.findViewById(R.id.msg);
                            // The message puts three string resources around AppData's end date,
                            // whichever payment branch getParams took.
                            tv.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Besides closing this screen, Okay also finishes the activity
                                    // held in MainForm.fa2.
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            AlertDialog dialog = alert.create();
                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostLaptopActivity.this);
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
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(PostLaptopActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Volley calls this when it builds the request body, so the views, the static strings
            // and AppData are read at send time, not when laptop() ran.
            @Override
            protected Map<String, String> getParams() {
                String posttitle = AppData.getposttitle();
                String postowner = AppData.getpostowner();
                String postarea = AppData.getpostarea();
                String postaddress = AppData.getpostAddress();
                String postcontno = AppData.getpostContno();
                String moreimgarray;
                // With no additional images loaded, the main image is sent as the only element, so
                // moreimage always holds at least one entry. The list is joined as "[a, b, c]"
                // with comma-space separators, and a slot no crop filled is left out. The main
                // image is encoded afresh on each submit.
                moreimgarray = BasePostActivity.moreImages(bitmapStrings, getStringImage(bitmap));
                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("title", posttitle.replace("'","'"));
                params.put("owner", postowner.replace("'","'"));
                params.put("area", postarea);
                params.put("location", AppData.getpostlocation());
                params.put("address",postaddress.replace("'","'") );
                params.put("contactno", postcontno);
                // Encoded separately from the copy inside moreimage, so the main image is encoded
                // twice per request.
                params.put("image", getStringImage(bitmap));
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("ltype", getLtype());
                params.put("services", getServices());
                params.put("brand", getBrand());
                params.put("holidays", holiday.getText().toString().replace("'","'"));
                params.put("description", description.getText().toString().replace("'","'"));
                // Same category test as the submit button: "0" sends amount "1.0" with empty dates
                // and pay id, and any other value sends the values AppData holds from the payment
                // step.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                // "1" here and in both renew requests, "2" in the deactivate request.
                params.put("flag", "1");
                // Sent as the literal "28," with a trailing comma.
                params.put("catnum","28,");
                params.put("moreimage",moreimgarray);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue ;
        // On API 19 and below, the platform security provider is updated and a TLS socket factory
        // is installed before the queue is made.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            }catch (GooglePlayServicesRepairableException e) {
                // If the update fails, the dialog is closed and the method returns without
                // queueing the request.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return; } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the TLS factory cannot be built, a plain HurlStack is used and the request
                // still goes out.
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
            // The cast picks the newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            // API level 20 and above
            requestQueue = Volley.newRequestQueue(PostLaptopActivity.this);
        }
        // 30,000 ms timeout, 0 retries, backoff 1.0: one attempt only, so an upload slower than 30
        // seconds ends in the error listener.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        // Each call builds its own queue and passes it to VolleySingleton.stopWhenFinished before
        // the request is added.
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    //RENEW
    @SuppressLint("NewApi")
    public void laptoprenewedit() {
        // Re-posts the whole form for an existing listing: same flow as laptop(), but to code "5"
        // and with the listing id added. It sends no moreimage or catnum fields.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("28","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Null check needed because onPause may already have cleared the dialog.
                        if (progressDialog != null) progressDialog.dismiss();
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostLaptopActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView tv = alertLayout.findViewById(R.id.msg);
                            tv.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    // As in laptop(), Okay closes this screen and the activity in
                                    // MainForm.fa2.
                                    MainForm.fa2.finish();
                                }
                            });
                            AlertDialog dialog = alert.create();
                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostLaptopActivity.this);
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
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(PostLaptopActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                String posttitle = AppData.getposttitle();
                String postowner = AppData.getpostowner();
                String postarea = AppData.getpostarea();
                String postaddress = AppData.getpostAddress();
                String postcontno = AppData.getpostContno();
                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                // Listing id from AppData, so AppData must hold the listing being edited before
                // this runs.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("title", posttitle.replace("'","'"));
                params.put("owner", postowner.replace("'","'"));
                params.put("area", postarea);
                params.put("location", AppData.getpostlocation());
                params.put("address",postaddress.replace("'","'") );
                params.put("contactno", postcontno);
                // Needs bitmap to have been set by a main crop, because getStringImage reads its
                // byte count.
                params.put("image", getStringImage(bitmap));
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("ltype", getLtype());
                params.put("services", getServices());
                params.put("brand", getBrand());
                params.put("holidays", holiday.getText().toString().replace("'","'"));
                params.put("description", description.getText().toString().replace("'","'"));
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue ;
        // Same provider update and TLS stack choice as laptop().
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            }catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return; } catch (GooglePlayServicesNotAvailableException e) {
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
            // API level 20 and above
            requestQueue = Volley.newRequestQueue(PostLaptopActivity.this);
        }
        // One 30-second attempt, as in laptop().
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    //RENEW PLAN
    public void laptoprenew() {
        // Renews the plan of an existing listing at code "4". The body carries only sha, id,
        // payment fields and flag, with no views or session data, which is why onCreate can call
        // it before binding the form.
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("28","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null) progressDialog.dismiss();
                        // Same success test and message as laptop().
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostLaptopActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            TextView tv = alertLayout.findViewById(R.id.msg);
                            tv.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Unlike the submit and edit paths, Okay here closes only this
                                    // activity.
                                    finish();
                                }
                            });
                            AlertDialog dialog = alert.create();
                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostLaptopActivity.this);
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
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(PostLaptopActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // The category type picks the fixed amount or AppData's payment values, as in the
                // other bodies.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                return params;
            }
        };
        RequestQueue requestQueue ;
        // Same provider update and TLS setup as the other requests.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            }catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return; } catch (GooglePlayServicesNotAvailableException e) {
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
            // API level 20 and above
            requestQueue = Volley.newRequestQueue(PostLaptopActivity.this);
        }
        // One 30-second attempt, with the queue handed to stopWhenFinished before the request is
        // added.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    //DE-ACTIVE PLAN
    public void laptopda() {
        // Deactivates a listing at code "6". Its dialog says "Processing..." and its body carries
        // only sha, id and flag "2".
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("28","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog may be null here if onPause ran while the request was in
                        // flight.
                        if (progressDialog != null) progressDialog.dismiss();
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            // Uses the alertboxda layout and sets no message text, unlike the
                            // payment-based success dialogs.
                            View alertLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostLaptopActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @SuppressLint("NewApi")
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Okay closes only this activity.
                                    finish();
                                }
                            });
                            AlertDialog dialog = alert.create();
                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostLaptopActivity.this);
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
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(PostLaptopActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // "2" sets this request apart from the "1" sent by the post and renew requests.
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue requestQueue ;
        // Same provider update and TLS stack choice as laptop().
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            }catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return; } catch (GooglePlayServicesNotAvailableException e) {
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
            // API level 20 and above
            requestQueue = Volley.newRequestQueue(PostLaptopActivity.this);
        }
        // One attempt with a 30-second timeout; a failure goes to the error listener above.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(retryPolicy);
        VolleySingleton.stopWhenFinished(requestQueue);
        // Added last, after the retry policy is set and the queue has been passed to
        // stopWhenFinished.
        requestQueue.add(stringRequest);
    }


}
