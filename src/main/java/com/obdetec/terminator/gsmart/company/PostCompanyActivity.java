/*
 * Collects a company listing (products, company type, website, email, opening and closing times,
 * holidays, description, one cropped main image and optional extra cropped images) and posts it
 * with listing data kept in AppData to a server endpoint through Volley. Submit runs the network
 * check, validate() and the main-image check, then calls company() directly, or hands off to
 * PaymentActivity when MainActivity.getcattype() is not "0". Launching with the extra "renew" set
 * to "renew" or "deactive" sends a renew or deactivate request from onCreate instead. validate()
 * must run before company() or companyrenewedit(), because it fills book3, book4, email and the
 * AppData values that their getParams methods read. The static postCompany field exposes the
 * latest live instance.
 */
package com.obdetec.terminator.gsmart.company;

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
import android.util.Patterns;
import android.view.Gravity;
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
 * Implements OnClickListener only for the two time fields. The image buttons and Submit use their
 * own anonymous listeners, so onClick below never sees them.
 */
public class PostCompanyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the instance from the most recent onCreate. onDestroy clears it only while it still
     * points at that same instance, and getPostCompany reads it.
     */
    static PostCompanyActivity postCompany;
    private Button buttonChoose, buttonChoose2;
    private Spinner spinner1;
    private EditText products, ceemail, website;
    /**
     * Main image, loaded from a crop result while MoreImg is false. company() and
     * companyrenewedit() encode it inside getParams, so it must be non-null by the time a request
     * body is built.
     */
    private Bitmap bitmap;
    private TextView txttime1, txttime2;
    private EditText edtdescription;
    private EditText edtholiday;
    private Button Submit;
    /**
     * Replaced by a fresh dialog in each request method. The request callbacks and the early
     * returns dismiss whichever dialog was assigned last.
     */
    private ProgressDialog progressDialog;
    /**
     * Built by the first request and reused afterwards, so the HTTP stack chosen on that first
     * call stays for this instance. It is stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Description and holiday texts copied by validate(). The request bodies read these copies
     * rather than the live EditText contents.
     */
    private String book3, book4;
    /**
     * Record the moment each time picker was opened. Only their hour and minute are read, to seed
     * the picker.
     */
    private Calendar  startCalendar,endCalendar;
    /**
     * Scratch starting values for whichever picker opens next, overwritten each time either picker
     * opens.
     */
    private int hours, minutes;
    private  ImageView imageView;
    /**
     * Session email captured by validate() and sent as the email field.
     */
    private String email;

    /**
     * Index of the last slot in imageStrings for the current Pix batch, that is batch size minus
     * one.
     */
    private int mi_num;
    /**
     * Holds one Base64 JPEG per extra image, sized to the latest Pix batch. A slot stays null
     * until its crop returns, and company() passes the array to BasePostActivity.moreImages.
     */
    private String[] imageStrings;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Tells onActivityResult whether a crop result is the main image (false) or an extra image
     * (true). showFileChooser clears it and the Pix branch sets it.
     */
    private boolean MoreImg=false;
    /**
     * Next slot in imageStrings to fill. It is reset to 0 for each new Pix batch.
     */
    private int mi_no=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcompany);

        edtholiday = (EditText) findViewById(R.id.bookholiday);
        edtdescription = (EditText) findViewById(R.id.Discription);
        progressDialog = new ProgressDialog(this);
        Submit = (Button) findViewById(R.id.Submit);
        txttime1 = (TextView) findViewById(R.id.ctime1);
        txttime2 = (TextView) findViewById(R.id.ctime2);
        products = (EditText) findViewById(R.id.products);
        spinner1 = (Spinner) findViewById(R.id.companytype);
        website = (EditText) findViewById(R.id.website);
        // ADJUST_PAN shifts the window up when the keyboard opens instead of resizing it, so the
        // lower fields stay reachable without a relayout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ceemail = (EditText) findViewById(R.id.email);
        // The listener is attached before the adapter. Once the adapter is set and the spinner is
        // laid out, the initial selection still fires onItemSelected.
        spinner1.setOnItemSelectedListener(new ItemSelectedListenerType());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.companypostlist, R.layout.textview);
        // The "renew" extra can start a request straight away, before the spinner and buttons are
        // wired. Any other value, or no extras at all, leaves this screen as a plain new-listing
        // form.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String text= extras.getString("renew");
            if (text!=null && text.equals("renew")) {
                // The renew request reads only the post id and payment values from AppData, so
                // none of the form fields need to be filled first.
                companyrenew();
            }
          else  if (text!=null && text.equals("deactive")) {
                // Sends the deactivate request, flag "2", for the post id held in AppData.
                companyda();
            }
        }

        // Dropdown rows and the closed spinner share the same row layout.
        adapter.setDropDownViewResource(R.layout.textview);
        spinner1.setAdapter(adapter);
        spinner1.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17. Older devices rely on the gravity set just
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            spinner1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        txttime1.setOnClickListener(this);
        txttime2.setOnClickListener(this);
        // The main-image button opens the cropper in single-image mode by way of showFileChooser.
        buttonChoose = findViewById(R.id.cImageupload);
        imageView=findViewById(R.id.companyimage);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        // The extra-images button becomes visible only after a main image has loaded in
        // onActivityResult.
        buttonChoose2 = findViewById(R.id.cImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 100 is the one onActivityResult matches for the Pix result. The
                // third argument is the picker's selection limit.
                Pix.start(PostCompanyActivity.this,100,5);

            }
        });
        // From here until onDestroy, getPostCompany returns this instance.
        postCompany=this;
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: network first, then validate(), then the main
                // image. With no network, only the no-network toast appears and no field errors
                // are set.
                if (ApiEndpoints.isNetworkStatusAvialable(PostCompanyActivity.this)) {
                    if (validate() ) {
                        // The main image counts as chosen only while imageView is shown. This code
                        // makes it visible only right after bitmap is loaded, which keeps
                        // getParams from encoding a missing bitmap.
                        if(imageView.getVisibility()==View.VISIBLE) {
                            // Category type "0" posts at once. Any other value routes through
                            // PaymentActivity, and this click itself sends nothing.
                            if (MainActivity.getcattype().equals("0")) {
                                company();
                            } else {
                                MainActivity.setpaycat("Companies");
                                // The payment type is "type" followed by the category type. For
                                // example, a category type of "2" gives "type2".
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent intent = new Intent(PostCompanyActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        }
                        else{
                            // With no main image yet, a toast asks for one and the cropper opens
                            // straight away.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txt = (TextView) layout.findViewById(R.id.text);
                            txt.setText(R.string.chimg);
                            Toast toast = new Toast(PostCompanyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }

                    }
                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView) layout.findViewById(R.id.text);
                    txt.setText(R.string.nonet);
                    Toast toast = new Toast(PostCompanyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }


            }
        });
            // Runs on every creation with the same "41" that company() passes to
            // ApiEndpoints.getMethod and sends as catnum. Submit reads MainActivity.getcattype()
            // only later, when it is clicked.
            MainActivity.fa.getCatType("41");
    }

    /**
     * Returns the instance from the last onCreate, or null before any has run or once it is
     * destroyed.
     */
    public static PostCompanyActivity getPostCompany(){
        return postCompany;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled. On a grant, the Pix picker reopens with the same
        // arguments as the extra-images button, and other codes are ignored.
        switch (requestCode) {
            case 9921:
                // An empty grantResults, as from a cancelled request, is treated the same as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(PostCompanyActivity.this,100,5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void showFileChooser() {
        // Clearing the flag makes the next crop result load as the main image rather than fill an
        // extra-image slot.
        MoreImg=false;
        // The main image is cropped to a fixed 80:53 shape with guidelines shown, while extra
        // images use 40:53 in onActivityResult.
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80,53).setFixAspectRatio(true)
                .start(PostCompanyActivity.this);
    }
    public String getStringImage(Bitmap bmp) {
        final int COMPRESSION_QUALITY = 80;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // The size test uses the decoded bitmap's memory size, not the file size. ARGB_8888 uses 4
        // bytes per pixel, so 2,000,000 bytes is about 500,000 pixels.
        if (bmp.getByteCount()>2000000) {
            // Halving each side cuts the pixel count to a quarter, and quality drops to 40. For
            // example, a 1200x900 ARGB_8888 bitmap holds 4,320,000 bytes and is sent as 600x450 at
            // quality 40, while a 600x800 one holds 1,920,000 bytes and is sent full size at
            // quality 80.
            Bitmap.createScaledBitmap(bmp, bmp.getWidth()/2, bmp.getHeight()/2, true).compress(Bitmap.CompressFormat.JPEG, 40, byteArrayBitmapStream);
        }
        else{
            bmp.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY, byteArrayBitmapStream);
        }
        byte[] b = byteArrayBitmapStream.toByteArray();
        // DEFAULT flags wrap the Base64 output with line breaks, so the returned string spans
        // several lines.
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is not an else-if chain. The Pix check at the end is tested after this block
        // whatever happened here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before resultCode is checked, so the error branch below can
            // report its error.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                if(!MoreImg) {
                    try {
                        // Decodes the cropped file at full resolution. getStringImage decides
                        // later whether to downscale it when the form is sent.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-images button is revealed only once a main image is in place.
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure, bitmap and imageView keep their earlier state, so a
                        // previously loaded image still counts.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    try {
                        // Extra images are encoded as each crop returns, not when the form is
                        // sent, so getParams only joins strings that are already stored.
                        String imgString = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        // Slots fill in the order crop results arrive. For a batch of three,
                        // mi_num is 2, results go to slots 0, 1 and 2, and mi_no stays at 2
                        // because it advances only while below mi_num.
                        imageStrings[mi_no] = imgString;
                        if(mi_no<mi_num) {
                            mi_no++;
                        }
                        // The number shown is the array length, the batch size, whatever number of
                        // crops have come back so far.
                        Toast toast = Toast.makeText(this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT);
                        toast.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        // Pix returns the chosen file paths under Pix.IMAGE_RESULTS. Each path goes through its
        // own crop before anything is stored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new array for each batch discards the strings from any earlier batch.
            imageStrings = new  String[returnValue.size()];
            // each new batch fills the array from its start
            mi_no = 0;
            for(int i = 0; i < returnValue.size(); i++){
                // Set on every pass to the same value, size minus one. For example, five paths
                // give 4.
                mi_num=returnValue.size()-1;
                String imagePath = returnValue.get(i);
                try{

                    File imgFile=new  File(imagePath);
                    // Set before each crop starts, so every crop result that comes back is treated
                    // as an extra image until showFileChooser clears the flag.
                    MoreImg=true;
                    // One crop activity is started per path in this loop, and each result returns
                    // separately through this method.
                    CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40,53).setFixAspectRatio(true)
                            .start(this);
                }catch( NullPointerException e){e.printStackTrace();}
            }

            Toast toast = Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG);
            toast.show();
        }

    }

    @Override
    public void onClick(View v) {
        if (v == txttime1) {

            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            // The picker opens at the current time in 12-hour mode, since the last argument is
            // false. The chosen time is written as zero-padded 24-hour text, so 9:05 PM becomes
            // "21:05", and company() sends that text as time1.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    txttime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        // A separate if rather than an else: v can match at most one of the two fields.
        if (v == txttime2) {

            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // This text is sent unchanged as time2. No check compares it with time1.
                    txttime2.setText(String.format("%02d:%02d", hourOfDay, minute));

                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Turns the spinner's chosen label into a company type for AppData. Labels start with "-" and
     * the stored value drops it, so "-Steel" becomes "Steel". The comparisons are exact, so any
     * label changed in R.array.companypostlist must be changed here too.
     */
    private class ItemSelectedListenerType implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // The placeholder darkens the spinner but leaves AppData unchanged, so a type chosen
            // earlier stays stored. validate() rejects position 0 separately.
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.cardview_dark_background));
            } else if (parent.getItemAtPosition(pos).toString().equals("-Agriculture And Allied Industries")) {
                AppData.setCompanytype("Agriculture And Allied Industries");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }  else if (parent.getItemAtPosition(pos).toString().equals("-Automobiles")) {
                AppData.setCompanytype("Automobiles");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Auto Components")) {
                AppData.setCompanytype("Auto Components");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Aviation")) {
                AppData.setCompanytype("Aviation");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Banking")) {
                AppData.setCompanytype("Banking");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Cement")) {
                AppData.setCompanytype("Cement");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Consumer Durables")) {
                AppData.setCompanytype("Consumer Durables");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Education And Training")) {
                AppData.setCompanytype("Education And Training");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Engineering And Capital Goods")) {
                AppData.setCompanytype("Engineering And Capital Goods");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Financial Services")) {
                AppData.setCompanytype("Financial Services");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Furniture")) {
                AppData.setCompanytype("Furniture");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Gems And Jewellery")) {
                AppData.setCompanytype("Gems And Jewellery");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Healthcare")) {
                AppData.setCompanytype("Healthcare");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }  else if (parent.getItemAtPosition(pos).toString().equals("-Infrastructure")) {
                AppData.setCompanytype("Infrastructure");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Insurance")) {
                AppData.setCompanytype("Insurance");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }
            else if (parent.getItemAtPosition(pos).toString().equals("-IT / ITes")) {
                AppData.setCompanytype("IT / ITes");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Manufacturing")) {
                AppData.setCompanytype("Manufacturing");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Media And Entertainment")) {
                AppData.setCompanytype("Media And Entertainment");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Oil And Gas")) {
                AppData.setCompanytype("Oil And Gas");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Pharmaceuticals")) {
                AppData.setCompanytype("Pharmaceuticals");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Ports")) {
                AppData.setCompanytype("Ports");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }
            else if (parent.getItemAtPosition(pos).toString().equals("-Real Estate")) {
                AppData.setCompanytype("Real Estate");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Retail")) {
                AppData.setCompanytype("Retail");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Science And Technology")) {
                AppData.setCompanytype("Science And Technology");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            } else if (parent.getItemAtPosition(pos).toString().equals("-Services")) {
                AppData.setCompanytype("Services");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Steel")) {
                AppData.setCompanytype("Steel");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Telecommunications")) {
                AppData.setCompanytype("Telecommunications");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Textiles")) {
                AppData.setCompanytype("Textiles");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }else if (parent.getItemAtPosition(pos).toString().equals("-Tourism And Hospitality")) {
                AppData.setCompanytype("Tourism And Hospitality");
                spinner1.setBackgroundColor(spinner1.getContext().getResources().
                        getColor(R.color.gray));

            }
        }

        /**
         * Nothing is reset here, so AppData keeps the last stored type.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Runs every check without stopping at the first failure, so all errors appear at once, and
     * stores each valid value in AppData as it goes. It returns false if any check fails, and
     * values already stored stay stored either way.
     */
    public boolean validate() {
        boolean valid = true;
        // These copies are the exact strings the request bodies send as desc and holidays.
        book3 = edtdescription.getText().toString();
        book4 = edtholiday.getText().toString();
        if (book3.isEmpty()) {
            edtdescription.setError("Enter description");
            valid = false;
        } else {
            edtdescription.setError(null);
        }

        if (book4.isEmpty()) {
            edtholiday.setError("Enter holiday");
            valid = false;
        } else {
            edtholiday.setError(null);
        }
        // Products must be non-empty and at most 70 characters, counted as characters, and only
        // then is the text stored. For example, 71 characters shows the length error and stores
        // nothing.
        if (products.getText().toString().isEmpty()) {
            products.setError("Enter Company Product");
            valid = false;
        } else if (products.getText().toString().length() <= 70) {
            products.setError(null);
            AppData.setCompanyproducts(products.getText().toString());
        } else {
            products.setError("Enter less than 70 keyword");
            valid = false;
        }
        // Position 0 is rejected whatever label it holds. A toast is used because a Spinner has no
        // setError.
        if (spinner1.getSelectedItemPosition() == 0) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView txt = (TextView) layout.findViewById(R.id.text);
            txt.setText("Please Select Company Type");
            Toast toast = new Toast(PostCompanyActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }
        // Website and email are optional. Empty text stores "-" in AppData, while non-empty text
        // must match the matching android.util.Patterns expression before it is stored.
        if (website.getText().toString().isEmpty()) {
            AppData.setCompanwebsite("-");
        } else if (!Patterns.WEB_URL.matcher(website.getText().toString()).matches()) {
            website.setError("Please enter website with http://www.***");
            valid = false;
        } else {
            website.setError(null);
            AppData.setCompanwebsite(website.getText().toString());
        }
        if (ceemail.getText().toString().isEmpty()) {
            AppData.setCompanyemail("-");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(ceemail.getText().toString()).matches()) {
            ceemail.setError("Please enter valid email address");
            valid = false;
        } else {
            ceemail.setError(null);
            AppData.setCompanyemail(ceemail.getText().toString());
        }
        // The session email is read every time this runs, pass or fail. It is sent as the email
        // field by company() and companyrenewedit().
        SessionManager session = new SessionManager(getApplicationContext());
        email = session.getUserDetails().get("email");
        return valid;
    }

    /**
     * Sends a new company listing. Success means the response body contains "success" anywhere.
     * Otherwise the raw body becomes the toast text, and the progress dialog is dismissed on every
     * exit path.
     */
    public void company() {
        progressDialog = new ProgressDialog(PostCompanyActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // The endpoint comes from ApiEndpoints.getMethod with "41" and "3". The sibling request
        // methods use "5", "4" and "6".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("41","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        progressDialog.dismiss();
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder bl = new AlertDialog.Builder(PostCompanyActivity.this);
                            bl.setView(view);
                            bl.setIcon(R.mipmap.ic_launcher);
                            final TextView t1 = (TextView) view.findViewById(R.id.msg);
                            // The thank-you text puts AppData.getpostenddate() between the first
                            // two strings. On the "0" path the request sends dateend empty, but
                            // the text still shows whatever AppData holds.
                            t1.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " +
                                    getText(R.string.thnknote33));

                            bl.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostCompanyActivity.this.finish();
                                    // Also finishes the activity held in MainForm.fa2, so Okay
                                    // closes both screens.
                                    MainForm.fa2.finish();
                                }
                            });
                            bl.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txt = (TextView) layout.findViewById(R.id.text);
                            // Any body without "success", including an empty one, is shown word
                            // for word.
                            txt.setText(s);
                            Toast toast = new Toast(PostCompanyActivity.this);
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
                        progressDialog.dismiss();
                        // Timeouts and HTTP errors show VolleyError.toString(). With no retries
                        // configured, this happens after the first failed attempt.
                        Toast.makeText(PostCompanyActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contact = AppData.getpostContno();
                String moreImages;

                params.put("sha", AppData.getsha());
                // With no extra images loaded, moreimage holds just the main image, encoded once
                // more here on each call. The loaded strings are joined as "[a, b, c]", comma and
                // space separated, and that one string is the field value.
                moreImages= BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));
                // Encoded again here, apart from the moreImages fallback above, so the main image
                // is compressed twice for each body that is built.
                params.put("image", getStringImage(bitmap));
                params.put("product", AppData.getCompanyproducts().replace("'", "'"));
                params.put("ctype", AppData.getCompanytype());
                params.put("website", AppData.getCompanwebsite().replace("'", "'"));
                params.put("ceemail", AppData.getCompanyemail().replace("'", "'"));
                params.put("time1", txttime1.getText().toString());
                params.put("time2", txttime2.getText().toString());
                params.put("holidays", book4.replace("'", "'"));
                params.put("desc", book3.replace("'", "'"));
                params.put("email", email);
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'", "'"));
                params.put("contactno", contact);
                // Category type "0" sends a fixed amount of "1.0" with empty dates and payment id.
                // Any other type forwards the payment values held in AppData.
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
                // The category list is sent with a trailing comma.
                params.put("catnum", "41,");
                params.put("moreimage", moreImages);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());

                return params;
            }
        };
        // On API 19 and below, the security provider is first updated through Google Play
        // services, and the queue is then built on a HurlStack using TLSSocketFactory. Newer
        // versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // installIfNeeded runs synchronously on this thread. Either failure dismisses the
                // dialog and abandons the request before it is queued.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            HurlStack stack;
            try {
                // If TLSSocketFactory cannot be built, a plain HurlStack is used instead and only
                // a debug log line records the switch.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Because the queue is reused, the stack chosen on the first request in this instance
            // stays. The cast fixes which newRequestQueue overload is used.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this, (HttpStack) stack);
        } else {

            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this);
        }
        // A 30,000 ms timeout with 0 retries allows one attempt only, so a slow server produces
        // the error toast rather than a second upload.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the same listing fields as company() to getMethod("41","5"), adding the post id from
     * AppData. It sends no catnum or moreimage field, so extra images are left out. Okay on
     * success also finishes MainForm.fa2.
     */
    public void companyrenewedit() {
        progressDialog = new ProgressDialog(PostCompanyActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("41","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        progressDialog.dismiss();
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder bl = new AlertDialog.Builder(PostCompanyActivity.this);
                            bl.setView(view);
                            bl.setIcon(R.mipmap.ic_launcher);
                            final TextView t1 = (TextView) view.findViewById(R.id.msg);
                            t1.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " +
                                    getText(R.string.thnknote33));

                            bl.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostCompanyActivity.this.finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            bl.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txt = (TextView) layout.findViewById(R.id.text);
                            txt.setText(s);
                            Toast toast = new Toast(PostCompanyActivity.this);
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
                        progressDialog.dismiss();
                        Toast.makeText(PostCompanyActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String address = AppData.getpostAddress();
                String contact = AppData.getpostContno();

                params.put("sha", AppData.getsha());
                // The post id comes only from AppData and must be non-null, because Hashtable
                // rejects null values.
                params.put("id",AppData.getpostid());
                // Needs a loaded main bitmap just as company() does, since the image is re-encoded
                // whenever this body is built.
                params.put("image", getStringImage(bitmap));
                params.put("product", AppData.getCompanyproducts().replace("'", "'"));
                params.put("ctype", AppData.getCompanytype());
                params.put("website", AppData.getCompanwebsite().replace("'", "'"));
                params.put("ceemail", AppData.getCompanyemail().replace("'", "'"));
                params.put("time1", txttime1.getText().toString());
                params.put("time2", txttime2.getText().toString());
                params.put("holidays", book4.replace("'", "'"));
                params.put("desc", book3.replace("'", "'"));
                params.put("email", email);
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("location", AppData.getpostlocation());
                params.put("address", address.replace("'", "'"));
                params.put("contactno", contact);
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
                return params;
            }
        };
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

            HurlStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this, (HttpStack) stack);
        } else {

            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    /**
     * Renews an existing post through endpoint "4" with a body of sha, id, the payment fields and
     * flag "1". It runs from onCreate when the "renew" extra is "renew", so it reads only AppData
     * and never the form. Okay finishes only this activity.
     */
    public void companyrenew() {
        progressDialog = new ProgressDialog(PostCompanyActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("41","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        progressDialog.dismiss();
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder bl = new AlertDialog.Builder(PostCompanyActivity.this);
                            bl.setView(view);
                            bl.setIcon(R.mipmap.ic_launcher);
                            final TextView t1 = (TextView) view.findViewById(R.id.msg);
                            t1.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " +
                                    getText(R.string.thnknote33));

                            bl.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostCompanyActivity.this.finish();
                                }
                            });
                            bl.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txt = (TextView) layout.findViewById(R.id.text);
                            txt.setText(s);
                            Toast toast = new Toast(PostCompanyActivity.this);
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
                        progressDialog.dismiss();
                        Toast.makeText(PostCompanyActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());
                // Uses the same free and paid split as company(): "0" sends amount "1.0" and empty
                // payment values.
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

            HurlStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this, (HttpStack) stack);
        } else {

            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Deactivates the post held in AppData through endpoint "6", sending sha, id and flag "2". The
     * success dialog uses the alertboxda layout with no text set, and Okay finishes only this
     * activity.
     */
    public void companyda() {
        progressDialog = new ProgressDialog(PostCompanyActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("41","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        progressDialog.dismiss();
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder bl = new AlertDialog.Builder(PostCompanyActivity.this);
                            bl.setView(view);
                            bl.setIcon(R.mipmap.ic_launcher);

                            bl.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PostCompanyActivity.this.finish();
                                }
                            });
                            bl.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txt = (TextView) layout.findViewById(R.id.text);
                            txt.setText(s);
                            Toast toast = new Toast(PostCompanyActivity.this);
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
                        progressDialog.dismiss();
                        Toast.makeText(PostCompanyActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());

                params.put("flag", "2");
                return params;
            }
        };
        // Takes the same provider and TLS stack path as the other request methods, so a Play
        // services failure on old devices cancels the deactivation silently after the dialog
        // closes.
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

            HurlStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this, (HttpStack) stack);
        } else {

            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostCompanyActivity.this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance's destroy from clearing a newer instance that
        // has already registered itself.
        if (postCompany == this) {
            postCompany = null;
        }
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting are not sent after
        // the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
