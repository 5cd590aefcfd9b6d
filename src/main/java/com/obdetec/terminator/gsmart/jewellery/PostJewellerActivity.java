/*
 * Collects a jeweller listing (text fields, opening and closing times, checked product types, an
 * area, a main photo and optional extra photos) and posts it to the server as form fields through
 * Volley. A Submit tap runs a fixed chain: network check, validate(), a check that a main image is
 * shown, a check that AppData holds a location, then either an immediate upload for category type
 * "0" or a hand-off to PaymentActivity. validate() is the step that copies field values into
 * AppData and builds the checkbox strings and email that the request parameters read later. When
 * the activity is launched with a "renew" or "deactive" extra, onCreate sends the matching request
 * at once; those requests read only AppData. Each upload method shows the shared progress dialog,
 * builds its own request queue, and on success shows a dialog whose button finishes the activity.
 */
package com.obdetec.terminator.gsmart.jewellery;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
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
import com.obdetec.terminator.gsmart.common.MapsActivity;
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
import java.util.Hashtable;
import java.util.Map;

public class PostJewellerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * validate fills an empty brand with "-" instead of rejecting it, and the full upload sends
     * whatever the brand field holds when the parameters are built.
     */
    private EditText brands,jtitle,jowner;
    private TimePicker timePicker1;
    /**
     * Labels that act as time inputs: onClick opens a picker for each one and writes the chosen
     * time back as text, which the full uploads send unchanged as mtime1, mtime2, etime1 and
     * etime2.
     */
    private TextView mtime1, mtime2, etime1, etime2;
    /**
     * Scratch values shared by all four pickers; each click overwrites them with the current time
     * just before its dialog opens, so they carry nothing from one click to the next.
     */
    private int hours1, minutes1;
    /**
     * Each Calendar is created on its label's click only to read the current hour and minute.
     */
    private Calendar c11, c21, c31, c41;

    /**
     * Checkbox groups whose checked labels validate joins into the strings below; the w-style
     * groups have seven boxes, the m-style groups four, and the o group five.
     */
    private CheckBox m1, m2, m3, m4;
    private CheckBox gm1, gm2, gm3, gm4;
    private CheckBox gom1, gom2, gom3, gom4;
    private CheckBox sm1, sm2, sm3, sm4;
    private CheckBox o1, o2, o3, o4, o5;
    private CheckBox w1, w2, w3, w4, w5, w6, w7;
    private CheckBox gw1, gw2, gw3, gw4, gw5, gw6, gw7;
    private CheckBox gow1, gow2, gow3, gow4, gow5, gow6, gow7;
    private CheckBox sw1, sw2, sw3, sw4, sw5, sw6, sw7;
    /**
     * Built by validate, one string per checkbox group, and sent by the full uploads; each stays
     * null until validate has run once.
     */
    private String diwomen, dimen, gewomen, gemen, golwomen, gomen, simen, siwomen, other;
    private EditText Address, Description, Contact;
    private Button Submit , buttonMap , buttonChoose ,  buttonChoose2 ;
    static PostJewellerActivity postJeweller;
    private String email;
    /**
     * Main image decoded from a single-image crop result; it is re-encoded by getStringImage each
     * time request parameters are built, so it must be set before either full upload runs.
     */
    private Bitmap bitmap;
    /**
     * Shared by all upload methods; onPause and every response handler set it to null, which is
     * why each handler checks for null before dismissing.
     */
    private ProgressDialog progressDialog;
    private ImageView imageView;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Copied from AppData.getpostlocation on Submit; only its null check decides between uploading
     * and sending the user to the map screen.
     */
    private String location;
    Spinner area;
    /**
     * Base64 JPEG strings of the extra images, sized to the number picked in the multi-image
     * picker and filled slot by slot as their crops return.
     */
    private String[] btmp;
    /**
     * Tells onActivityResult whether a crop result is the main image (false) or an extra image
     * (true); showFileChooser resets it to false and the picker branch sets it to true before
     * launching crops.
     */
    private boolean MoreImg = false;
    /**
     * mi_no is the btmp slot the next extra crop fills; mi_num is the last valid index, one less
     * than the number of images picked.
     */
    private int mi_no = 0, mi_num;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postjeweller);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The renew and deactivate requests are sent before any view is looked up, which works
            // because their parameters come only from AppData; the form below is still built and
            // shown behind the progress dialog.
            String s = bundle.getString("renew");
            if (s != null && s.equals("renew")) {
                uploadJewerenew();
            }else if (s != null && s.equals("deactive")) {
                uploadJeweda();
            }
        }
        Submit = (Button) findViewById(R.id.Submit);
        area = (Spinner) findViewById(R.id.area2);
        Address = (EditText) findViewById(R.id.Address);
        Description = (EditText) findViewById(R.id.Description);
        Contact = (EditText) findViewById(R.id.Contact);
        brands = (EditText) findViewById(R.id.brand);
        jtitle = (EditText) findViewById(R.id.posttitle);
        jowner = (EditText) findViewById(R.id.postowner);
        mtime1 = (TextView) findViewById(R.id.cmtime10);
        mtime2 = (TextView) findViewById(R.id.cmtime11);
        etime1 = (TextView) findViewById(R.id.cetime12);
        etime2 = (TextView) findViewById(R.id.cetime13);

        // Holds the most recently created instance, until it is destroyed. It is set only in
        // onCreate.
        postJeweller = this;
        // Pan mode keeps the window from resizing when the keyboard opens and shifts the content
        // so the focused field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // All four time labels route to this activity's own onClick, which tells them apart by
        // identity.
        mtime1.setOnClickListener(this);
        mtime2.setOnClickListener(this);
        etime1.setOnClickListener(this);
        etime2.setOnClickListener(this);

        w1 = (CheckBox) findViewById(R.id.w1);
        w2 = (CheckBox) findViewById(R.id.w2);
        w3 = (CheckBox) findViewById(R.id.w3);
        w4 = (CheckBox) findViewById(R.id.w4);
        w5 = (CheckBox) findViewById(R.id.w5);
        w6 = (CheckBox) findViewById(R.id.w6);
        w7 = (CheckBox) findViewById(R.id.w7);

        m1 = (CheckBox) findViewById(R.id.m1);
        m2 = (CheckBox) findViewById(R.id.m2);
        m3 = (CheckBox) findViewById(R.id.m3);
        m4 = (CheckBox) findViewById(R.id.m4);

        sw1 = (CheckBox) findViewById(R.id.sw1);
        sw2 = (CheckBox) findViewById(R.id.sw2);
        sw3 = (CheckBox) findViewById(R.id.sw3);
        sw4 = (CheckBox) findViewById(R.id.sw4);
        sw5 = (CheckBox) findViewById(R.id.sw5);
        sw6 = (CheckBox) findViewById(R.id.sw6);
        sw7 = (CheckBox) findViewById(R.id.sw7);

        sm1 = (CheckBox) findViewById(R.id.sm1);
        sm2 = (CheckBox) findViewById(R.id.sm2);
        sm3 = (CheckBox) findViewById(R.id.sm3);
        sm4 = (CheckBox) findViewById(R.id.sm4);

        gw1 = (CheckBox) findViewById(R.id.gw1);
        gw2 = (CheckBox) findViewById(R.id.gw2);
        gw3 = (CheckBox) findViewById(R.id.gw3);
        gw4 = (CheckBox) findViewById(R.id.gw4);
        gw5 = (CheckBox) findViewById(R.id.gw5);
        gw6 = (CheckBox) findViewById(R.id.gw6);
        gw7 = (CheckBox) findViewById(R.id.gw7);

        gm1 = (CheckBox) findViewById(R.id.gm1);
        gm2 = (CheckBox) findViewById(R.id.gm2);
        gm3 = (CheckBox) findViewById(R.id.gm3);
        gm4 = (CheckBox) findViewById(R.id.gm4);

        gow1 = (CheckBox) findViewById(R.id.gow1);
        gow2 = (CheckBox) findViewById(R.id.gow2);
        gow3 = (CheckBox) findViewById(R.id.gow3);
        gow4 = (CheckBox) findViewById(R.id.gow4);
        gow5 = (CheckBox) findViewById(R.id.gow5);
        gow6 = (CheckBox) findViewById(R.id.gow6);
        gow7 = (CheckBox) findViewById(R.id.gow7);

        gom1 = (CheckBox) findViewById(R.id.gom1);
        gom2 = (CheckBox) findViewById(R.id.gom2);
        gom3 = (CheckBox) findViewById(R.id.gom3);
        gom4 = (CheckBox) findViewById(R.id.gom4);

        o1 = (CheckBox) findViewById(R.id.o1);
        o2 = (CheckBox) findViewById(R.id.o2);
        o3 = (CheckBox) findViewById(R.id.o3);
        o4 = (CheckBox) findViewById(R.id.o4);
        o5 = (CheckBox) findViewById(R.id.o5);

        // Each failing check in this chain shows a toast and, where it can, opens the screen that
        // supplies the missing piece: the map for a location, the crop picker for an image.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the tap only shows a toast; nothing is validated and nothing is
                // sent.
                if(ApiEndpoints.isNetworkStatusAvialable(PostJewellerActivity.this)) {
                    // validate marks every bad field at once and also stores the good values in
                    // AppData, so it must run before any upload reads them.
                    if (validate()) {
                        // The image view becomes visible only after a main bitmap has been decoded
                        // in onActivityResult, so visibility serves as the sign that bitmap is
                        // set.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            location = AppData.getpostlocation();
                            if (location != null) {
                                // Category type "0" posts for free right away; any other type
                                // records the category label and a type key (for example cattype
                                // "2" gives "type2") and opens the payment screen, and no upload
                                // starts here.
                                if (MainActivity.getcattype().equals("0")) {
                                    uploadJewe();
                                } else {
                                    MainActivity.setpaycat("Jewellers");
                                    MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                    Intent intent = new Intent(PostJewellerActivity.this, PaymentActivity.class);
                                    startActivity(intent);
                                }
                            } else{
                                // No location stored yet: the toast explains why and the map
                                // screen opens so the user can pick one.
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText("Please choose appropriate Location.");

                                Toast toast = new Toast(PostJewellerActivity.this);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                                Intent intent = new Intent(PostJewellerActivity.this, MapsActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // No main image loaded yet: the toast asks for one and the
                            // single-image crop picker opens straight away.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            Toast toast = new Toast(PostJewellerActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                }else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    Toast toast = new Toast(PostJewellerActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Opens the map screen; the chosen location comes back through AppData, not through a
        // result on this activity.
        buttonMap = (Button)findViewById(R.id.Locationarea);

        buttonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PostJewellerActivity.this,MapsActivity.class);
                startActivity(intent);
            }
        });

        buttonChoose = (Button)findViewById(R.id.Imageupload);
        imageView = (ImageView) findViewById(R.id.imageView4);

        // Picks and crops the main image; the result arrives in onActivityResult with MoreImg
        // false.
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();

            }
        });

        // Opens the multi-image picker for extra photos; 100 is the request code that
        // onActivityResult matches.
        buttonChoose2 = (Button)findViewById(R.id.jewellerImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostJewellerActivity.this, 100,5);
            }
        });

        //Spinner Area start
        area = (Spinner) findViewById(R.id.area2);
        // Position 0 is treated as "no area chosen" both by this listener and by validate.
        area.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // The spinner titles come from AppData.getgetareatitleadd, and the listener maps a
        // position to an id through AppData.getareaidadd, so both lists must stay in the same
        // order.
        ArrayAdapter<String> AreaAdapter = new ArrayAdapter<String>(this,R.layout.textview, AppData.getgetareatitleadd());
        AreaAdapter.setDropDownViewResource(R.layout.textview);
        area.setAdapter(AreaAdapter);
        //Spinner end
        if(MainActivity.postview ==1){
            jtitle.setText(AppData.getposttitle());
            Address.setText(AppData.getpostAddress());
            jowner.setText(AppData.getpostowner());
            Contact.setText(AppData.getpostContno());

            int spinnerPosition = AppData.getgetareatitleadd().indexOf(AppData.getpostarea());
            area.setSelection(spinnerPosition);

        }

        // "27" is this screen's category number, the same one used in every endpoint and in the
        // catnum field; the type it yields is read later through MainActivity.getcattype.
        String catnumber = "27";
        MainActivity.instance.getCatType(catnumber);
    }//end onCreate

    /**
     * Returns the live instance, or null once that instance has been destroyed.
     */
    public static PostJewellerActivity getPostJeweller() {
        return postJeweller;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed keeps its registration.
        if (postJeweller == this) {
            postJeweller = null;
        }
        super.onDestroy();
    }

    /**
     * Resets MoreImg so the crop result is treated as the main image; the crop is locked to an
     * 80:53 ratio, while extra images use 40:53.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Encodes a bitmap as a Base64 JPEG string and picks the size by memory footprint. Above
     * 2,000,000 bytes the image is halved on each side, a quarter of the pixels, and saved at
     * quality 40; otherwise it is saved at full size at quality 80. At four bytes per pixel, a
     * 1200x900 bitmap (4,320,000 bytes) becomes 600x450 at quality 40, and an 800x600 bitmap
     * (1,920,000 bytes) stays 800x600 at quality 80.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            Bitmap b = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            b.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and the server receives the string in
        // that form.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    // Handles cropped images and the results of the multi-image picker
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both crop modes share the cropper's request code, so MoreImg is the only thing that
        // tells a main-image crop from an extra-image crop.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    //If user selects the single image
                    try {
                        // If decoding fails, the image view stays hidden, so Submit keeps asking
                        // for an image.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-photo button is shown only after a main image has loaded.
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else {
                    try {
                        // Each crop result in multi-image mode fills the next slot of btmp, in the
                        // order the crops come back. A cancelled crop returns neither RESULT_OK
                        // nor the error code, so its slot stays null (the upload leaves it out).
                        btmp[mi_no] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        // The index stops at the last slot. With three images picked (mi_num 2),
                        // the crops fill slots 0, 1 and 2, and mi_no then stays at 2.
                        if (mi_no < mi_num){ mi_no = mi_no+1;}
                        // The count shown is the number of images picked, not how many crops have
                        // finished so far.
                        Toast.makeText(this,btmp.length+" Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else if (resultCode==RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new array replaces any extras from an earlier pick, so only the latest selection
            // is uploaded.
            btmp = new String[returnValue.size()];
            // a new selection fills the array from its first slot
            mi_no = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Assigned on every pass, always to the same value, the last index of the picked
                // list.
                mi_num = returnValue.size()-1;
                String imagePath = returnValue.get(i);
                try {
                    File myFile = new File(imagePath);
                    MoreImg = true;
                    // All crop activities are started in this loop, one per picked path, before
                    // any result has come back.
                    CropImage.activity(Uri.fromFile(new File(myFile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // With an empty pick the array has length 0, no crop starts, and this toast reports 0
            // images.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public void onClick(View v) {

        // The four checks are separate ifs, but a view can equal only one label, so at most one
        // dialog opens per click.
        if (v == mtime1) {
            // Get Current Time
            c11 = Calendar.getInstance();
            hours1 = c11.get(Calendar.HOUR_OF_DAY);
            minutes1 = c11.get(Calendar.MINUTE);
// Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            mtime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours1, minutes1, false);
            timePickerDialog.show();
        }

        if (v == mtime2) {
            // Get Current Time
            c21 = Calendar.getInstance();
            hours1 = c21.get(Calendar.HOUR_OF_DAY);
            minutes1 = c21.get(Calendar.MINUTE);
// Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            mtime2.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours1, minutes1, false);
            timePickerDialog.show();
        }

        if (v == etime1) {
            // Get Current Time
            c31 = Calendar.getInstance();
            hours1 = c31.get(Calendar.HOUR_OF_DAY);
            minutes1 = c31.get(Calendar.MINUTE);
// Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            etime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours1, minutes1, false);
            timePickerDialog.show();
        }

        if (v == etime2) {
            // Get Current Time
            c41 = Calendar.getInstance();
            hours1 = c41.get(Calendar.HOUR_OF_DAY);
            minutes1 = c41.get(Calendar.MINUTE);
// Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            etime2.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours1, minutes1, false);
            timePickerDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Stores the area id for the chosen position; picking position 0 leaves the previously stored
     * id in AppData, but validate still rejects position 0.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
            // Position 0 is the placeholder entry, so it is never written to AppData.
            if(pos != 0) {
                AppData.setpostarea(AppData.getareaidadd.get(pos));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Checks every field without stopping early, so all errors show together, and has side effects
     * Submit depends on. It copies each good value into AppData, builds the checkbox strings and
     * reads the session email. A field that fails keeps whatever value AppData held before.
     */
    boolean validate() {
        boolean valid = true;

        // An empty brand does not make the form invalid; it is filled with "-" so a value is
        // always sent.
        if (brands.getText().toString().isEmpty()){
            brands.setText("-");
        } else {
            brands.setError(null);
        }

        if (jtitle.getText().toString().isEmpty()) {
            jtitle.setError("Enter Title");
            valid = false;
        } else {
            jtitle.setError(null);
            AppData.setposttitle(jtitle.getText().toString());
        }

        if (jowner.getText().toString().isEmpty()) {
            jowner.setError("Enter Your Name");
            valid = false;
        } else {
            jowner.setError(null);
            AppData.setpostowner(jowner.getText().toString());
        }

        if (Address.getText().toString().isEmpty()) {
            Address.setError("Enter Address");
            valid = false;
        } else {
            Address.setError(null);
            AppData.setpostAddress(Address.getText().toString());
        }

        if (Description.getText().toString().isEmpty()) {
            Description.setError("Enter Description");
            valid = false;
        } else {
            Description.setError(null);
            AppData.setpostDescription(Description.getText().toString());
        }

        // Contact must have at least 7 characters: "12345" fails, "1234567" passes. Nothing else
        // about its content is checked.
        if (Contact.getText().toString().isEmpty() || (Contact.length() < 7)) {
            Contact.setError("Enter Number");
            valid = false;
        } else {
            Contact.setError(null);
            AppData.setpostContno(Contact.getText().toString());
        }

        // Each group string starts with a space, and every checked label except the last box's is
        // followed by " | ". With only w1 and w3 checked as "Rings" and "Chains", the result is "
        // Rings | Chains | "; with only w7 checked as "Bangles", it is " Bangles".
        diwomen = " ";
        if (w1.isChecked()) diwomen += w1.getText().toString() + " | ";
        if (w2.isChecked()) diwomen += w2.getText().toString() + " | ";
        if (w3.isChecked()) diwomen += w3.getText().toString() + " | ";
        if (w4.isChecked()) diwomen += w4.getText().toString() + " | ";
        if (w5.isChecked()) diwomen += w5.getText().toString() + " | ";
        if (w6.isChecked()) diwomen += w6.getText().toString() + " | ";
        if (w7.isChecked()) diwomen += w7.getText().toString();

        dimen = " ";
        if (m1.isChecked()) dimen += m1.getText().toString() + " | ";
        if (m2.isChecked()) dimen += m2.getText().toString() + " | ";
        if (m3.isChecked()) dimen += m3.getText().toString() + " | ";
        if (m4.isChecked()) dimen += m4.getText().toString();

        gewomen = " ";
        if (gw1.isChecked()) gewomen += gw1.getText().toString() + " | ";
        if (gw2.isChecked()) gewomen += gw2.getText().toString() + " | ";
        if (gw3.isChecked()) gewomen += gw3.getText().toString() + " | ";
        if (gw4.isChecked()) gewomen += gw4.getText().toString() + " | ";
        if (gw5.isChecked()) gewomen += gw5.getText().toString() + " | ";
        if (gw6.isChecked()) gewomen += gw6.getText().toString() + " | ";
        if (gw7.isChecked()) gewomen += gw7.getText().toString();

        gemen = " ";
        if (gm1.isChecked()) gemen += gm1.getText().toString() + " | ";
        if (gm2.isChecked()) gemen += gm2.getText().toString() + " | ";
        if (gm3.isChecked()) gemen += gm3.getText().toString() + " | ";
        if (gm4.isChecked()) gemen += gm4.getText().toString();

        golwomen = " ";
        if (gow1.isChecked()) golwomen += gow1.getText().toString() + " | ";
        if (gow2.isChecked()) golwomen += gow2.getText().toString() + " | ";
        if (gow3.isChecked()) golwomen += gow3.getText().toString() + " | ";
        if (gow4.isChecked()) golwomen += gow4.getText().toString() + " | ";
        if (gow5.isChecked()) golwomen += gow5.getText().toString() + " | ";
        if (gow6.isChecked()) golwomen += gow6.getText().toString() + " | ";
        if (gow7.isChecked()) golwomen += gow7.getText().toString();

        gomen = " ";
        if (gom1.isChecked()) gomen += gom1.getText().toString() + " | ";
        if (gom2.isChecked()) gomen += gom2.getText().toString() + " | ";
        if (gom3.isChecked()) gomen += gom3.getText().toString() + " | ";
        if (gom4.isChecked()) gomen += gom4.getText().toString();

        other = " ";
        if (o1.isChecked()) other += o1.getText().toString() + " | ";
        if (o2.isChecked()) other += o2.getText().toString() + " | ";
        if (o3.isChecked()) other += o3.getText().toString() + " | ";
        if (o4.isChecked()) other += o4.getText().toString() + " | ";
        if (o5.isChecked()) other += o5.getText().toString();

        siwomen = " ";
        if (sw1.isChecked()) siwomen += sw1.getText().toString() + " | ";
        if (sw2.isChecked()) siwomen += sw2.getText().toString() + " | ";
        if (sw3.isChecked()) siwomen += sw3.getText().toString() + " | ";
        if (sw4.isChecked()) siwomen += sw4.getText().toString() + " | ";
        if (sw5.isChecked()) siwomen += sw5.getText().toString() + " | ";
        if (sw6.isChecked()) siwomen += sw6.getText().toString() + " | ";
        if (sw7.isChecked()) siwomen += sw7.getText().toString();

        simen = " ";
        if (sm1.isChecked()) simen += sm1.getText().toString() + " | ";
        if (sm2.isChecked()) simen += sm2.getText().toString() + " | ";
        if (sm3.isChecked()) simen += sm3.getText().toString() + " | ";
        if (sm4.isChecked()) simen += sm4.getText().toString();

        // Position 0 is the placeholder area, so an unchosen area fails validation with a toast
        // rather than a field error.
        if (area.getSelectedItemPosition() == 0) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Your Area");

            Toast toast = new Toast(PostJewellerActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }


        // Read afresh on each validation; the full upload methods put it into a Hashtable, which
        // rejects null, so validate must have run before them.
        email = new SessionManager(getApplicationContext()).getUserDetails().get("email");

        return valid;
    }

    /**
     * Sends the complete new listing to endpoint "3" of category "27". Callers must have run
     * validate first and loaded bitmap, because the parameters read the checkbox strings, the
     * email and the main image.
     */
    public void uploadJewe() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // On API 19 and below, the security provider is updated through Google Play services
        // first; if that fails the dialog is closed and no request is sent.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is
                // not able
                // to install an up-to-date Provider security patch.
                progressDialog.dismiss();
                return;
            }
        }

        final RequestQueue requestQueue;
        // On API 19 and below the queue uses a HurlStack with the app's TLSSocketFactory, and
        // falls back to a default stack if that factory cannot be built; newer versions use
        // Volley's default queue.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack( null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this, (HttpStack) hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this);
        }

        // Success is judged by the body containing "success" anywhere; any other body is shown to
        // the user as-is in a toast.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27", "3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // onPause may already have dismissed and cleared the dialog before the response
                // arrives.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // If Uploaded Successfully
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);
// this is set the view from XML inside AlertDialog
                    AlertDialog.Builder alert = new AlertDialog.Builder(PostJewellerActivity.this);
                    alert.setView(alertLayout);
                    alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                    // The thank-you text includes the end date held in AppData, which for a paid
                    // post comes from the payment flow.
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() +
                            " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Closing the dialog also finishes the activity, returning the user to
                            // the previous screen.
                            finish();
                        }
                    });
                    alert.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostJewellerActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", error.toString());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                Toast toast = new Toast(PostJewellerActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String mimage;
                // The extra images that loaded. With none picked or loaded, moreimage falls back
                // to the main image alone, encoded afresh on each call. That image is also sent
                // separately as "image".
                mimage = BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("email", email);
                String evt = AppData.getposttitle();
                String evitle = evt.replace("'", "'");
                params.put("title", evitle);
                String jowner = AppData.getpostowner();
                String ownername = jowner.replace("'", "'");
                params.put("owner", ownername);
                params.put("area", AppData.getpostarea());
                String add = AppData.getpostAddress();
                String address = add.replace("'", "'");
                params.put("address", address);
                params.put("contact", AppData.getpostContno());
                String desc = AppData.getpostDescription();
                String description = desc.replace("'", "'");
                params.put("desc", description);
                params.put("mtime1", mtime1.getText().toString());
                params.put("mtime2", mtime2.getText().toString());
                params.put("etime1", etime1.getText().toString());
                params.put("etime2", etime2.getText().toString());
                params.put("diwomen", diwomen);
                params.put("dimen", dimen);
                params.put("gewomen", gewomen);
                params.put("gemen", gemen);
                params.put("gowomen", golwomen);
                params.put("gomen", gomen);
                params.put("simen", simen);
                params.put("siwomen", siwomen);
                params.put("other", other);
                params.put("image", getStringImage(bitmap));
                params.put("location", AppData.getpostlocation());
                params.put("brand", brands.getText().toString());
                // A free post (type "0") sends a fixed amount of "1.0" and empty payment fields; a
                // paid post sends the amount, dates and payment id that AppData holds.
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
                // The category list is sent with a trailing comma, in the form "27,".
                params.put("catnum", "27,");
                params.put("moreimage", mimage);
                // State and city ids are taken from AppData as they are; this screen never sets
                // them.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }


    /**
     * Sends the full listing with its existing id to endpoint "5" of category "27". Its fields
     * match uploadJewe except that moreimage and catnum are not sent. Like uploadJewe, it needs
     * validate to have run and bitmap to be set.
     */
    public void uploadJewerenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Same provider update as in uploadJewe; on failure the dialog closes and no request goes
        // out.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is
                // not able
                // to install an up-to-date Provider security patch.
                progressDialog.dismiss();
                return;
            }
        }

        final RequestQueue requestQueue;
        // Same stack choice as in uploadJewe: TLS socket factory on API 19 and below, default
        // queue above.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack( null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this, (HttpStack) hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this);
        }

        // Success is again any body containing "success", and the message uses the same end date
        // from AppData.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27", "5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Guards against the dialog having been cleared by onPause.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // If Uploaded Successfully
                if (response.contains("success")) {

                        LayoutInflater inflater = getLayoutInflater();
                        View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                        alertLayout.setBackgroundResource(android.R.color.transparent);
// this is set the view from XML inside AlertDialog
                        AlertDialog.Builder alert = new AlertDialog.Builder(PostJewellerActivity.this);
                        alert.setView(alertLayout);
                        alert.setIcon(R.mipmap.ic_launcher);
                        TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                        msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() +
                                " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                        alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        alert.show();


                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostJewellerActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", error.toString());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                Toast toast = new Toast(PostJewellerActivity.this);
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
                params.put("email", email);
                String evt = AppData.getposttitle();
                String evitle = evt.replace("'", "'");
                params.put("title", evitle);
                String jowner = AppData.getpostowner();
                String ownername = jowner.replace("'", "'");
                params.put("owner", ownername);
                params.put("area", AppData.getpostarea());
                String add = AppData.getpostAddress();
                String address = add.replace("'", "'");
                params.put("address", address);
                params.put("contact", AppData.getpostContno());
                String desc = AppData.getpostDescription();
                String description = desc.replace("'", "'");
                params.put("desc", description);
                params.put("mtime1", mtime1.getText().toString());
                params.put("mtime2", mtime2.getText().toString());
                params.put("etime1", etime1.getText().toString());
                params.put("etime2", etime2.getText().toString());
                params.put("diwomen", diwomen);
                params.put("dimen", dimen);
                params.put("gewomen", gewomen);
                params.put("gemen", gemen);
                params.put("gowomen", golwomen);
                params.put("gomen", gomen);
                params.put("simen", simen);
                params.put("siwomen", siwomen);
                params.put("other", other);
                params.put("image", getStringImage(bitmap));
                params.put("location", AppData.getpostlocation());
                params.put("brand", brands.getText().toString());
                // The payment fields follow the same free-versus-paid rule as in uploadJewe.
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
                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Renews an existing listing through endpoint "4" of category "27", sending only its id, the
     * payment fields and flag "1". onCreate calls it for the "renew" extra before any view is
     * looked up, which works because nothing here reads a view.
     */
    public void uploadJewerenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Same provider update as the other uploads; if it fails, the renewal is not sent.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is
                // not able
                // to install an up-to-date Provider security patch.
                progressDialog.dismiss();
                return;
            }
        }

        final RequestQueue requestQueue;
        // Same TLS-aware queue setup as the other upload methods.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack( null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this, (HttpStack) hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this);
        }

        // A body containing "success" counts as a successful renewal and shows the dialog with the
        // stored end date.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27", "4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // onPause may already have cleared the dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // If Uploaded Successfully
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);
// this is set the view from XML inside AlertDialog
                    AlertDialog.Builder alert = new AlertDialog.Builder(PostJewellerActivity.this);
                    alert.setView(alertLayout);
                    alert.setIcon(R.mipmap.ic_launcher);
                    TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                    msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() +
                            " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    alert.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostJewellerActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", error.toString());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                Toast toast = new Toast(PostJewellerActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                //Adding parameters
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

        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }


    /**
     * Deactivates a listing through endpoint "6" of category "27", sending only sha, the listing
     * id and flag "2". onCreate calls it for the "deactive" extra.
     */
    public void uploadJeweda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        // Same provider update step as the upload methods.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is
                // not able
                // to install an up-to-date Provider security patch.
                progressDialog.dismiss();
                return;
            }
        }

        final RequestQueue requestQueue;
        // Same queue setup as the other requests.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack( null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this, (HttpStack) hurlStack);
        }else{
            requestQueue = Volley.newRequestQueue(PostJewellerActivity.this);
        }

        // On success it shows the alertboxda layout, which gets no message text from code, and
        // finishing follows the Okay button.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27", "6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Guards against onPause having already cleared the dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // If Uploaded Successfully
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    alertLayout.setBackgroundResource(android.R.color.transparent);
// this is set the view from XML inside AlertDialog
                    AlertDialog.Builder alert = new AlertDialog.Builder(PostJewellerActivity.this);
                    alert.setView(alertLayout);
                    alert.setIcon(R.mipmap.ic_launcher);

                    alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    alert.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(response);

                    Toast toast = new Toast(PostJewellerActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", error.toString());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                Toast toast = new Toast(PostJewellerActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        addAndRelease(requestQueue, stringRequest);
    }

    /**
     * Each upload method creates a new queue and passes it here, where it is handed to
     * VolleySingleton.stopWhenFinished before the single request is added.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
