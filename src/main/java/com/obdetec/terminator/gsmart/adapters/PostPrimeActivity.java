/*
 * Collects a commercial property listing and posts it to a server endpoint through Volley, and
 * also sends renew, edit and deactivate requests for an existing post. validate checks the form
 * and stores the chosen facilities, advertiser type and session email in fields that the request
 * builders read later. Each send method shows a progress dialog and builds a StringRequest whose
 * getParams reads the form and AppData when the request is sent. It then hands the request to
 * addToQueue, which keeps one queue for the activity's life. In onActivityResult, MoreImg decides
 * whether a crop result becomes the main bitmap or fills the next Base64 slot of btmp.
 */
package com.obdetec.terminator.gsmart.adapters;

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
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obdetec.terminator.gsmart.common.MapsActivity;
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
 * The activity is its own click listener only for taps on the publish-date text; every other
 * button gets an anonymous listener in onCreate.
 */
public class PostPrimeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * By their view ids these hold built-up area, price, contact, address, description and broker
     * name. validate requires the first five to be non-empty; edt6 is read only when Broker is the
     * chosen advertiser type.
     */
    private EditText edt1, edt2,edt3,edt4,edt5,edt6;
    private RadioButton radioButton1, radioButton2, radioButton3;
    private RadioGroup radioGroup1;
    private CheckBox comm1, comm2, comm3, comm4, comm5, comm6;
    private CheckBox shopR, shopS, flatR, flatS, officeR, officeS, plotS, complex;
    private TextView txtname, txtdate1;
    private Button buttonChoose, buttonChoose2,buttonsubmit,btnlocation;
    private Spinner area,spinner;
    /**
     * email is filled by validate from the session, so a send method run without a prior validate
     * call reads null here. btmp holds the Base64 extra images and stays null until a multi-pick
     * result arrives.
     */
    private String email,btmp[];
    /**
     * ll5 is the broker-name row: tapping Broker shows it, and tapping Individual or Owner hides
     * it.
     */
    private LinearLayout ll5;
    public String country;
    private RequestQueue requestQueue;
    private ProgressDialog progressDialog;
    private ImageView imageView;
    /**
     * mi_num is the last index of the current multi-pick (size minus one). It caps how far mi_no
     * may advance so writes stay inside btmp.
     */
    private int mi_num;
    /**
     * MoreImg tells onActivityResult where a crop result goes. false means the main image and
     * imageView; true means the next btmp slot. showFileChooser clears it and the multi-pick
     * handler sets it.
     */
    private boolean MoreImg=false;
    private int year;
    private int month;
    private int date;
    private Calendar c1;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * postPrime holds the live instance for static access through getPostPrime. onDestroy clears
     * it only when it still points at the instance being destroyed.
     */
    static PostPrimeActivity postPrime;
    /**
     * bitmap is the main image at full decoded size. The submit button calls commercial only while
     * imageView is visible, and imageView becomes visible in the same branch that assigns this
     * bitmap.
     */
    private Bitmap bitmap;
    /**
     * These statics are shared across instances and outlive a single activity, so a value set by
     * one form is still readable after the activity is recreated.
     */
    private static String comarea;
    private static String adby1;
    private static String facility;
    private static String property;
    /**
     * mi_no is the btmp index the next extra crop result is written to. It resets to 0 for each
     * new multi-pick.
     */
    private int mi_no=0;
    /**
     * property is sent as ptype by commercialrenewedit. In this class it is written only through
     * setProperty.
     */
    public static String getProperty() {return property;}
    public static void setProperty(String property) { PostPrimeActivity.property = property;}

    /**
     * facility is rebuilt by validate from the six amenity checkboxes on each call and read by
     * both form-sending request builders.
     */
    public static String getFacility() {return facility;}
    public static void setFacility(String facility) { PostPrimeActivity.facility = facility;}


    /**
     * adby1 is the advertiser type sent as "type". It holds either the typed broker name or the
     * label of the Individual or Owner button.
     */
    public static String getAdby1() {
        return adby1;
    }

    public static void setAdby1(String adby) {
        adby1 = adby;
    }



    /**
     * Sets up the form, its spinners, radio buttons and image pickers. When the launching intent
     * asks for a renew or deactivate request, that request is sent at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_commercial);


        // The "renew" extra chooses between commercialrenew and commercialda. These run before any
        // view is looked up, which works because their getParams read only AppData and
        // MainActivity, not the form.
        Bundle b= getIntent().getExtras();
        if(b!=null)
        {
            String j= b.getString("renew");
            if(j!=null && j.equals("renew"))
            {
                commercialrenew();
            }
            else if(j!=null && j.equals("deactive"))
            {
                commercialda();
            }
        }

        // Published before the views are bound, so a caller using getPostPrime during onCreate
        // sees an instance whose fields may still be null.
        postPrime=this;

        edt1 = (EditText) findViewById(R.id.commercialBuiltup);
        edt2 = (EditText) findViewById(R.id.commercialPrice);
        edt3 = (EditText) findViewById(R.id.commercialContact);
        edt4 = (EditText) findViewById(R.id.commercialAddress);
        edt5 = (EditText) findViewById(R.id.commercialDescription);
        edt6 = (EditText) findViewById(R.id.commercialBrokername);



        txtdate1 = (TextView) findViewById(R.id.commercialPublishdate);
        txtdate1.setOnClickListener(this);


//        --------------------------------------ITEM-------------------------------------------

        spinner = (Spinner) findViewById(R.id.spPrime);
        // This listener's callbacks are empty, so the chosen item is read straight from the
        // spinner at submit time.
        spinner.setOnItemSelectedListener(new ItemSelectedListenerProperty());
        // Create an ArrayAdapter using a default spinner layout
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Row 0 is a header, and validate rejects position 0. The visible text of the chosen row
        // is sent as both title and ptype by commercial, so renaming a row changes what the server
        // receives.
        List<String> categories = new ArrayList<String>();
        categories.add("  ITEM             ⇵");
        categories.add("Shop on Rent");
        categories.add("Shop for Sell");
        categories.add("Flat on Rent");
        categories.add("Flat for sell");
        categories.add("Office on Rent");
        categories.add("Office for Sell");
        categories.add("Plot on Sell");
        categories.add("Complex");

        ArrayAdapter<String> do_Adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        do_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(do_Adapter);

//        ----------------------------------------ITEM-------------------------------------------


//        --------------------------------------Radiobutton-------------------------------------------------

        radioGroup1 = (RadioGroup) findViewById(R.id.commercialRadiogroup1);
        radioButton1 = (RadioButton) findViewById(R.id.Broker);
        radioButton2 = (RadioButton) findViewById(R.id.Individual);
        radioButton3 = (RadioButton) findViewById(R.id.Owner);
        txtname = (TextView) findViewById(R.id.txtBname);

        // This listener is replaced by the one set on radioButton1 further down, because a view
        // keeps only its last OnClickListener.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll5.setVisibility(View.VISIBLE);
            }

        });


        // Individual and Owner hide the broker-name row. Their advertiser type comes from the
        // checked-change listener below.
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll5.setVisibility(View.GONE);
            }
        });
        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll5.setVisibility(View.GONE);
            }
        });

        // This is the listener that stays on radioButton1. It also copies the broker name as typed
        // at the moment of the tap, and validate copies it again before submit.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll5.setVisibility(View.VISIBLE);
                setAdby1(edt6.getText().toString());
            }
        });

//-----------------------------------------------Broker Name--------------------------------------

        ll5 = (LinearLayout) findViewById(R.id.llcom);

        buttonChoose = (Button) findViewById(R.id.commercialImageupload);
        buttonChoose2 = (Button) findViewById(R.id.commercialImageupload2);
        // Opens the multi-image picker with request code 100, handled in onActivityResult, and a
        // limit of 5 images. The button is made visible only after a main image has loaded.
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Pix.start(PostPrimeActivity.this, 100, 5);

            }
        });
        imageView = (ImageView) findViewById(R.id.commercialImageView4);
        comm1 = (CheckBox) findViewById(R.id.FireSafety);
        comm2 = (CheckBox) findViewById(R.id.CCTVCameras);
        comm3 = (CheckBox) findViewById(R.id.Wifi);
        comm4 = (CheckBox) findViewById(R.id.Lift);
        comm5 = (CheckBox) findViewById(R.id.MaintenanceStaff);
        comm6 = (CheckBox) findViewById(R.id.WasteDisposal);


        // Opens the single-image cropper for the main image.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    showFileChooser();


            }
        });

        btnlocation = (Button)findViewById(R.id.Locationcommercial);
        // Opens the map screen. validate later requires AppData.getpostlocation to be non-null,
        // and commercial sends that value as "location".
        btnlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PostPrimeActivity.this, MapsActivity.class);
                startActivity(intent);
            }
        });
        buttonsubmit = (Button) findViewById(R.id.commercialSubmit);
        // Flow on submit: network check, then validate (which also stores facility, adby1 and
        // email), then an image check, then either a direct send or the payment screen.
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ApiEndpoints.isNetworkStatusAvialable(PostPrimeActivity.this)) {
                    if (validate()) {

                        // imageView visibility stands in for whether a main bitmap has loaded,
                        // because only a successful crop in onActivityResult makes it visible.
                        if (imageView.getVisibility() == View.VISIBLE) {

                            // A category type of "0" posts at once with the free payment fields.
                            // Any other value goes to the payment screen first.
                            if (MainActivity.getcattype().equals("0")) {
                                commercial();
                            } else {
                                // Stores the payment category label and a "type" prefixed category
                                // string in MainActivity before opening PaymentActivity. For a
                                // category type of "2", for example, the type string is "type2".
                                MainActivity.setpaycat("Prime Properties");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostPrimeActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // No main image yet: a custom toast asks for one and the cropper opens
                            // at once. Validation has already passed at this point.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView tv = (TextView) layout.findViewById(R.id.text);
                            tv.setText(PostPrimeActivity.this.getResources().getString(R.string.chimg));
                            Toast toast = new Toast(PostPrimeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }
                else
                {
                    // Shown when the network check fails. Nothing is validated or sent.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView tv = (TextView) layout.findViewById(R.id.text);
                    tv.setText(R.string.nonet);
                    Toast toast = new Toast(PostPrimeActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });


        //--------------------------------------------Area----------------------------------------------
        area = (Spinner) findViewById(R.id.commercialArea);

        // Stores the area id for the chosen row in AppData. commercial and commercialrenewedit
        // read it back from there rather than from the spinner.
        area.setOnItemSelectedListener(new ItemSelectedListenerArea());

// Create an ArrayAdapter using a custom text view layout
        ArrayAdapter<String> area_adapter = new ArrayAdapter<String>(this, R.layout.textview);
// Specify the layout to use when the list of choices appears
        area_adapter.setDropDownViewResource(R.layout.textview);


        // The titles shown here must line up index for index with AppData.getareaidadd, because
        // the area listener maps a position straight to an id.
        ArrayAdapter<String> do_adapter = new ArrayAdapter<String>(this, R.layout.textview, AppData.getgetareatitleadd());
        do_adapter.setDropDownViewResource(R.layout.textview);
        area.setAdapter(do_adapter);

//--------------------------------------------Area----------------------------------------------


        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For Broker, adby1 takes the broker name as typed at the moment Broker is checked
                // or tapped, and validation reads it again before a submit. The other two choices
                // store their button label.
                switch (checkedId) {
                    case R.id.Broker:
                        setAdby1(edt6.getText().toString());
                        break;
                    case R.id.Individual:
                        setAdby1(radioButton2.getText().toString());
                        break;
                    case R.id.Owner:
                        setAdby1(radioButton3.getText().toString());
                        break;

                    // Reached for any id other than the three buttons, for example -1 when the
                    // group's check is cleared.
                    default:
                        Toast.makeText(getBaseContext(), "Please choose any Radiobtton", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The submit button and each request builder compare MainActivity.getcattype() with "0",
        // so that value decides between the free path and the payment path.
        MainActivity.instance.getCatType("67");

    }

    /**
     * Opens a date picker when the publish-date text is tapped, and writes the chosen date back
     * into that text.
     */
    @Override
    public void onClick(View v) {
        if (v == txtdate1) {
            // The picker starts on today's date, read from a fresh Calendar on each tap.
            c1 = Calendar.getInstance();
            year = c1.get(Calendar.YEAR);
            month = c1.get(Calendar.MONTH);
            date = c1.get(Calendar.DATE);
            DatePickerDialog dpd = new DatePickerDialog(PostPrimeActivity.this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based, hence the +1. Month index 0 and day 7 give
                    // "<year>/1/7", with no zero padding. validate checks only that this text is
                    // non-empty.
                    txtdate1.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                }
            }, year, month, date);

            dpd.show();

        }

    }



//---------------------------Permission-------------------------------------------

    /**
     * Starts the image picker once the permission request 9921 is granted.
     *
     * @param requestCode  Code which is used to check permission
     * @param permissions  String[] with permissions
     * @param grantResults int[] with permissions result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When request 9921 is granted, the multi-image picker opens the same way buttonChoose2
        // does, with request code 100 and a limit of 5.
        switch (requestCode) {

            case 9921: {
                // An empty grantResults array counts as a denial and shows the approval toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Pix.start(PostPrimeActivity.this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }



//---------------------------Permission-------------------------------------------

//---------------------------------------------Image Picker-------------------------------------------------

    private void showFileChooser() {
        // Clearing MoreImg routes the next crop result to the main image rather than to btmp.
        MoreImg=false;
        // With no source Uri the cropper lets the user pick an image, and the fixed 80:53 ratio
        // makes every main image share one shape. Extra images use 40:53 instead.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)

                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);

    }

    /**
     * Encodes a bitmap as JPEG and then Base64 for sending as a form field. Large bitmaps are
     * halved in each dimension and compressed harder to keep the upload small.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount is the decoded pixel memory. A 1000x1000 ARGB_8888 bitmap takes 4,000,000
        // bytes, over the limit, so it is scaled to 500x500 at quality 40. A 600x800 one takes
        // 1,920,000 bytes and is kept at quality 80.
        if (bmp.getByteCount() > 2000000) {
            Bitmap newbitmap = Bitmap.createScaledBitmap(bmp, (bmp.getWidth() / 2), (bmp.getHeight() / 2), true);
            newbitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, so the server receives wrapped
        // text.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropper's result arrives under its own request code; 100 is the code passed to
        // Pix.start.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // getActivityResult extracts the cropper's result, holding either a Uri or an error,
            // from the returned intent.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {


                // Main image path: the cropped file is decoded, shown, and the extra-images button
                // is revealed. A decode failure leaves bitmap and imageView as they were and shows
                // a toast.
                if(!MoreImg) {
                    try {
                        Uri resultUri = result.getUri();
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-images button only appears once there is a main image.
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the image", Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    // Extra image path: each cropped result is encoded at once and stored as
                    // Base64 in the next slot of btmp.
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bt= MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        btmp[mi_no]=getStringImage(bt);
                        // mi_no moves only while it is below mi_num. With three picked images
                        // (mi_num 2), results fill slots 0, 1 and 2; after the third, 2 < 2 fails
                        // and mi_no stays 2, so no write goes past the end.
                        if(mi_no<mi_num) {
                            mi_no++;
                        }
                        // The count shown is the array length, which is the number of images
                        // picked, not how many crops have finished.
                        Toast.makeText(PostPrimeActivity.this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (NullPointerException er)
                    {
                        er.printStackTrace();
                    }

                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Cropping errors are reported with the exception's text. A cancelled crop matches
                // neither branch and does nothing.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {

            // Result of the multi-image picker: a list of file paths, each sent through the
            // cropper in turn.
            ArrayList<String> imagePath = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A fresh array sized to this pick replaces any earlier extras, so extras from a
            // previous pick are dropped.
            btmp=new String[imagePath.size()];
            // a new selection starts filling the array from its first slot
            mi_no=0;
            for (int i = 0; i < imagePath.size(); i++) {
                // Set inside the loop but the value is the same on every pass: the last valid
                // index of btmp.
                mi_num=imagePath.size()-1;
                String path = imagePath.get(i);
                try {
                    File imgFile = new File(path);
                    // Set before the crops start so that each returning crop result lands in btmp,
                    // not in the main image.
                    MoreImg=true;
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown right after the crop screens are launched, before any crop has come back.
            Toast.makeText(PostPrimeActivity.this, imagePath.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();

        }

    }
    //---------------------------------------------Image Picker-------------------------------------------------

    public static PostPrimeActivity getPostPrime() {
        // Lets other classes reach the live form instance. It returns null once that instance is
        // destroyed.
        return postPrime;
    }

    //----------------------------------------------Validation---------------------------------------------------------
    Boolean validate() {
        // Every check runs even after one fails, so all field errors and toasts show at once.
        // Besides checking, it saves the facility string, the broker name and the session email
        // into fields that commercial reads.
        boolean valid = true;
// The location must have been set in AppData before submit; a null value blocks the send.
if (AppData.getpostlocation()== null){

    LayoutInflater inflater = getLayoutInflater();
    View layout = inflater.inflate(R.layout.custom_toast,
            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
    TextView tv = (TextView) layout.findViewById(R.id.text);
    tv.setText("Please Select Your Location.");
    Toast toast = new Toast(PostPrimeActivity.this);
    toast.setDuration(Toast.LENGTH_LONG);
    toast.setView(layout);
    toast.show();
    valid = false;
}
        // Position 0 of the item and area spinners is a header row, not a real choice, and one of
        // the three radio buttons must be checked.
        if (spinner.getSelectedItemPosition() == 0 || area.getSelectedItemPosition() == 0
                || radioGroup1.getCheckedRadioButtonId() == -1) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView tv = (TextView) layout.findViewById(R.id.text);
            tv.setText("Please Select All Appropriate Options.");
            Toast toast = new Toast(PostPrimeActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }

        // Each text field is checked only for emptiness, and a field that now has text has its
        // earlier error cleared.
        if (edt1.getText().toString().isEmpty()) {
            edt1.setError("Enter Sq.ft.");
            valid = false;
        } else {
            edt1.setError(null);


        }
        if (edt2.getText().toString().isEmpty()) {

            edt2.setError("Enter Price");
            valid = false;
        } else {
            edt2.setError(null);
        }

        if (edt3.getText().toString().isEmpty()) {
            edt3.setError("Enter Contact");
            valid = false;
        } else {
            edt3.setError(null);
        }

        if (edt4.getText().toString().isEmpty()) {
            edt4.setError("Enter Address");
            valid = false;
        } else {
            edt4.setError(null);
        }
        if (edt5.getText().toString().isEmpty()) {
            edt5.setError("Enter Description");
            valid = false;
        } else {
            edt5.setError(null);
        }

        // txtdate1 is filled only by the date picker, so an empty value means no date was chosen.
        if (txtdate1.getText().toString().isEmpty()) {
            txtdate1.setError("Enter Publish Date");
            valid = false;
        } else {
            txtdate1.setError(null);

        }


        // Labels of the checked amenities are joined with " | ". For example, with only the second
        // and sixth boxes checked the result is "<label2> | <label6>". With only the second, it is
        // "<label2> | ", with a trailing separator, because the sixth is the only one added
        // without one.
        String facility = "";
        if (comm1.isChecked()) {
            facility += comm1.getText().toString() + " | ";
        }
        if (comm2.isChecked()) {
            facility += comm2.getText().toString() + " | ";
        }
        if (comm3.isChecked()) {
            facility += comm3.getText().toString() + " | ";
        }
        if (comm4.isChecked()) {
            facility += comm4.getText().toString() + " | ";
        }
        if (comm5.isChecked()) {
            facility += comm5.getText().toString() + " | ";
        }
        if (comm6.isChecked()) {
            facility += comm6.getText().toString();
        }
        // Stored statically so getParams in the send methods can read it later without the
        // checkboxes.
        setFacility(facility);
        // Re-reads the broker name so any text typed after tapping Broker is what gets sent.
        if (radioButton1.isChecked()) {
            setAdby1(edt6.getText().toString());
        }

        // The session email is looked up here and sent as "email" by both form-sending requests.
        SessionManager session = new SessionManager(getApplicationContext());
        email = session.getUserDetails().get("email");

        // The side effects above happen even when the result is false.
        return valid;
    }
    //----------------------------------------------Validation---------------------------------------------------------
    //-------------------------------------------------Submit-------------------------------------





    public void  commercial()
    {
        // Sends a new listing: shows a progress dialog, posts the form through the URL for method
        // "3", and on success shows a dialog whose Okay button closes the activity.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The URL comes from ApiEndpoints by category and method number; each send method here
        // uses a different method number with the same category.
        String url1=ApiEndpoints.getMethod("67","3");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed and dropped in both callbacks and in the early
                        // returns below, so no path leaves it showing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Success is a substring match on the response body; any other body is
                        // shown to the user as is.
                        if (response.contains("success")) {

                            LayoutInflater inflater1 = getLayoutInflater();
                            View dialoglayout = inflater1.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));

                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPrimeActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView txtmsg = (TextView) dialoglayout.findViewById(R.id.msg);
                            // The thank-you text puts AppData.getpostenddate between two string
                            // resources, followed by a third.
                            txtmsg.setText(PostPrimeActivity.this.getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + PostPrimeActivity.this.getText(R.string.thnknote32) + " " + PostPrimeActivity.this.getText(R.string.thnknote33));


                            // Closing the dialog also finishes the activity, returning to the
                            // previous screen.
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                    PostPrimeActivity.this.finish();

                                }
                            });
                            builder.show();

                        } else {
                            // The server's own response text becomes the toast message.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView tv = (TextView) layout.findViewById(R.id.text);
                            tv.setText(response);
                            Toast toast = new Toast(PostPrimeActivity.this);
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
                        // Network failures or timeouts land here. Because the retry count is 0,
                        // one failed attempt is enough.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView tv = (TextView) layout.findViewById(R.id.text);
                        tv.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPrimeActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams runs when the request is sent, so the form and AppData values are read
                // then, not when commercial was called.
                String image = getStringImage(bitmap);
                // The unit is appended and the price gets a currency prefix: "1200" and "50000"
                // are sent as "1200sq.ft." and "₹.50000".
                String builtup = edt1.getText().toString().replace("'","'")+"sq.ft.";
                String price = "₹."+edt2.getText().toString();
                String contact = edt3.getText().toString();
                String address = edt4.getText().toString().replace("'","'");
                String description = edt5.getText().toString().replace("'","'");
                String fcilities = getFacility();
                String area = AppData.getpostarea();
                String type=getAdby1();
                String date1 = txtdate1.getText().toString();

                String location= AppData.getpostlocation();
                String moreimage="";

                // The entries that loaded, joined with ", " inside brackets, so two images give
                // "[<b64>, <b64>]". Base64 output has no commas, so the parts stay separable on
                // ", ". With no extra images loaded, the main image (as it is at this submit) is
                // sent as the only entry.
                moreimage=BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                // Hashtable throws NullPointerException on a null value, so every value put below,
                // including email and the AppData fields, must be non-null when the request is
                // sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("builtup", builtup);
                params.put("price", price);
                params.put("contno", contact);
                params.put("area", area);
                params.put("email", email);
                // The same visible spinner text is sent both as title and as ptype.
                params.put("title", spinner.getSelectedItem().toString());
                params.put("ptype", spinner.getSelectedItem().toString());
                params.put("ftype", fcilities);
                params.put("image", image);
                params.put("type",type);
                params.put("date1", date1);
                params.put("description", description);
                params.put("address", address);
                // The free category sends a fixed amount of "1.0" with empty dates and payment id.
                // Otherwise the values saved in AppData are sent.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }
                params.put("flag", "1");
                // catnum is sent with a trailing comma.
                params.put("catnum", "67,");
                params.put("moreimage", moreimage);
                params.put("location",location);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        // This local shadows the requestQueue field; addToQueue keeps the first queue made here
        // and stops any later one, and onDestroy stops the kept one.
        RequestQueue requestQueue;
// checks the appropriate api from device
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // On API 19 and below, the Play Services security provider is updated first. If that
            // fails, the progress dialog is closed and the method returns without queuing the
            // request.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
// Indicates that Google Play Services is out of date, disabled, etc.
// Prompt the user to install/update/enable Google Play Services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // Returning here means no request is sent and the user sees only the Play Services
                // notification.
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

// If this is reached, the provider is up-to-date and TLS 1.2 can be used.
        }

        // hurl is used only on the API 19 and below path; newer devices get Volley's default
        // stack.
        HurlStack hurl;

        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                // If the TLSSocketFactory cannot be built, the plain HurlStack is used instead, so
                // the request is still sent.
                hurl = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            }

            // Volley.newRequestQueue starts the queue it returns, which is why addToQueue stops
            // any queue it does not keep.
            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this, (HttpStack) hurl);

        }
        else{
            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this);
        }



        // A 30,000 ms timeout, 0 retries and a backoff multiplier of 1 mean a single attempt that
        // fails after 30 seconds without a reply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30), 0, 1));

        // The new queue built above is kept only on the first send; after that the request joins
        // the kept queue.
        addToQueue(requestQueue, stringRequest);
    }

    //-------------------------------------------------Submit-------------------------------------

    //------------------------------------------------Submit------------------------------

    public void  commercialrenewedit()
    {
        // Sends an edit of an existing listing through the URL for method "5". It carries the post
        // id from AppData and the form fields, and closes the activity after a success dialog.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // Method "5" differs from commercial's "3" in both the URL and the fields sent.
        String url1=ApiEndpoints.getMethod("67","5");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {


                            LayoutInflater inflater1 = getLayoutInflater();
                            View dialoglayout = inflater1.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));

                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPrimeActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView txtmsg = (TextView) dialoglayout.findViewById(R.id.msg);
                            txtmsg.setText(PostPrimeActivity.this.getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + PostPrimeActivity.this.getText(R.string.thnknote32) + " " + PostPrimeActivity.this.getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                    PostPrimeActivity.this.finish();

                                }
                            });
                            builder.show();
                        } else
                        {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView tv = (TextView) layout.findViewById(R.id.text);
                            tv.setText(response);
                            Toast toast = new Toast(PostPrimeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;


                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView tv = (TextView) layout.findViewById(R.id.text);
                        tv.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPrimeActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Unlike commercial, built-up area and price go out without the unit or currency
                // prefix. Title, catnum and moreimage are not sent, and ptype comes from
                // getProperty.
                String image = getStringImage(bitmap);
                String builtup = edt1.getText().toString().replace("'","'");
                String price = edt2.getText().toString();
                String contact = edt3.getText().toString();
                String address = edt4.getText().toString().replace("'","'");
                String description = edt5.getText().toString().replace("'","'");
                // property is read from the static field, which in this class is set only through
                // setProperty.
                String property=getProperty();
                String fcilities = getFacility();
                String area = AppData.getpostarea();
                String type=getAdby1();
                String date1 = txtdate1.getText().toString();
                String location= AppData.getpostlocation();

                // As in commercial, a null value would make Hashtable throw, so getProperty, email
                // and the AppData values must be set first.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                params.put("builtup", builtup);
                params.put("price", price);
                params.put("contno", contact);
                params.put("area", area);
                params.put("email", email);
                params.put("ptype", property);
                params.put("ftype", fcilities);
                params.put("image", image);
                params.put("type",type);
                params.put("date1", date1);
                params.put("description", description);
                params.put("address", address);
                params.put("location",location);
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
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
// checks the appropriate api from device
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
// Indicates that Google Play Services is out of date, disabled, etc.
// Prompt the user to install/update/enable Google Play Services.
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

// If this is reached, the provider is up-to-date and TLS 1.2 can be used.
        }

        HurlStack hurl;

        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                hurl = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this, (HttpStack) hurl);

        }
        else{
            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this);
        }


        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30), 0, 1));

        addToQueue(requestQueue, stringRequest);

    }
    //------------------------------------------------Submit------------------------------

//------------------------------------------------Submit------------------------------

    public void  commercialrenew()
    {
        // Renews an existing post through method "4". It sends only the post id, the payment
        // fields and flag "1", so it needs no form input and can run from onCreate before the
        // views are bound.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        String url1=ApiEndpoints.getMethod("67","4");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {


                            LayoutInflater inflater1 = getLayoutInflater();
                            View dialoglayout = inflater1.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));

                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPrimeActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView txtmsg = (TextView) dialoglayout.findViewById(R.id.msg);
                            txtmsg.setText(PostPrimeActivity.this.getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + PostPrimeActivity.this.getText(R.string.thnknote32) + " " + PostPrimeActivity.this.getText(R.string.thnknote33));


                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                    PostPrimeActivity.this.finish();

                                }
                            });
                            builder.show();
                        } else  {


                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView tv = (TextView) layout.findViewById(R.id.text);
                            tv.setText(response);
                            Toast toast = new Toast(PostPrimeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {


                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView tv = (TextView) layout.findViewById(R.id.text);
                        // The progress dialog is dismissed before the failure toast, and the
                        // message appends Volley's error text.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        tv.setText("Failed to Submit!"+volleyError.getMessage());
                        Toast toast = new Toast(PostPrimeActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams()  {

                // Payment fields follow the same rule as the other requests: fixed free values for
                // category type "0", otherwise the values in AppData.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());


                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else {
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
// checks the appropriate api from device
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
// Indicates that Google Play Services is out of date, disabled, etc.
// Prompt the user to install/update/enable Google Play Services.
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

// If this is reached, the provider is up-to-date and TLS 1.2 can be used.
        }

        HurlStack hurl;

        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                hurl = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this, (HttpStack) hurl);

        }
        else{
            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this);
        }


        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30), 0, 1));

        addToQueue(requestQueue, stringRequest);
    }
    //------------------------------------------------Submit------------------------------
//------------------------------------------------Submit------------------------------

    public void  commercialda()
    {
        // Deactivates an existing post through method "6", sending only the post id and flag "2".
        // Like commercialrenew, it reads no form view and is safe to call from onCreate before the
        // views are bound.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        String url1=ApiEndpoints.getMethod("67","6");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {



                            LayoutInflater inflater1 = getLayoutInflater();
                            // The deactivation dialog uses its own layout and sets no message
                            // text, unlike the thank-you dialogs.
                            View dialoglayout = inflater1.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            dialoglayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PostPrimeActivity.this);
                            builder.setView(dialoglayout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    dialogInterface.dismiss();
                                    PostPrimeActivity.this.finish();

                                }
                            });
                            builder.show();

                        } else {


                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView tv = (TextView) layout.findViewById(R.id.text);
                            tv.setText(response);
                            Toast toast = new Toast(PostPrimeActivity.this);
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


                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView tv = (TextView) layout.findViewById(R.id.text);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        tv.setText("Failed to Submit!" + volleyError.getMessage());
                        Toast toast = new Toast(PostPrimeActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("id",AppData.getpostid());
                // Flag "2" is what sets this request apart from the others, which send "1".
                params.put("flag", "2");
                return params;
            }
        };

        RequestQueue requestQueue;
// checks the appropriate api from device
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
// Indicates that Google Play Services is out of date, disabled, etc.
// Prompt the user to install/update/enable Google Play Services.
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

// If this is reached, the provider is up-to-date and TLS 1.2 can be used.
        }

        HurlStack hurl;

        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                hurl = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurl = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this, (HttpStack) hurl);

        } else {
            requestQueue = Volley.newRequestQueue(PostPrimeActivity.this);
        }


        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));

        addToQueue(requestQueue, stringRequest);
    }
    //------------------------------------------------Submit------------------------------

    private void addToQueue(RequestQueue queue, StringRequest request) {
        // Keeps the first queue this activity gets. For example, the first send stores queue A; a
        // second send builds queue B, which is not A, so B is stopped and the request goes into A.
        // Each request ends up on the one queue that onDestroy stops.
        if (requestQueue == null) {
            requestQueue = queue;
        } else if (queue != requestQueue) {
            queue.stop();
        }
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance that
        // replaced it keeps its reference.
        if (postPrime == this) {
            postPrime = null;
        }
        super.onDestroy();
        // Stopping the kept queue halts its dispatchers so no further callbacks are started after
        // the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * All three callbacks are empty, so the item spinner keeps no state of its own; commercial
     * reads the selected text directly.
     */
    private class ItemSelectedListenerProperty implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header row and leaves the stored area unchanged. Any other
            // position is looked up by the same index in AppData.getareaidadd, so choosing row 3
            // stores the fourth id in that list.
            if(position!=0) {
                AppData.setpostarea(AppData.getareaidadd.get(position));
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
