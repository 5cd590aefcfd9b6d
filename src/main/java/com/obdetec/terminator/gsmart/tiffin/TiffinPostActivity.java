/*
 * Runs a form screen for creating a tiffin listing. When started with a "renew" extra, it also
 * sends a renew or deactivate request for an existing post. Spinner listeners and validate copy
 * the entries into static setters on AppData, and the getParams of each Volley request reads them
 * back when the body is built, so validate must succeed before uploadTiffin is sent. The main
 * image comes from the cropper and is kept as a Bitmap; extra images come from a Pix multi-pick,
 * and each is cropped and stored as Base64 in imageStrings. Submit checks the network, the form,
 * the image and a location from AppData, then either uploads directly or hands off to
 * PaymentActivity.
 */
package com.obdetec.terminator.gsmart.tiffin;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * State is split between the instance fields below and the static AppData store: views and image
 * data live here, while the form values that go into a request are written to AppData by validate
 * and the spinner listeners. Nothing is saved across configuration changes in the code shown, so a
 * recreated instance starts with no bitmap and no extra images.
 */
public class TiffinPostActivity extends AppCompatActivity {
    /**
     * buttonChoose2 opens the multi-image picker and is set visible only after a main image has
     * been cropped and loaded, so extra images can be picked only once a main image exists.
     */
    private Button buttonChoose, submit, buttonChoose2, buttonMap;
    /**
     * Created lazily by the first upload method to run and then reused by all four; onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;
    private ImageView imageView;
    private EditText address,halfprice,halfextra,fullprice,fullextra,contno,description,owner,title;
    private CheckBox deposit,non, veg,cashpay,postpaid,advpay,dalchhalf,dalchfull,kadkhihalf,kadkhifull,pulavhalf,pulavfull;
    Spinner deliverySpinner,areaSpinner,orderSpinner,rotiHalfSpinner,sabjiHalfSpinner,rotiFullSpinner,sabjiFullSpinner,saladHalfSpinner,sweetHalfSpinner,availableSpinner,saladFullSpinner,sweetFullSpinner;
    /**
     * The cropped main image. It is non-null only after a main crop has succeeded, and
     * getStringImage(bitmap) in the create and edit requests depends on that.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * email is filled from the session at the end of validate, and location from AppData when
     * submit is pressed. Both are read later inside getParams, so a request built before either
     * step puts a null into the Hashtable there.
     */
    private String email,location;
    static TiffinPostActivity postTiffin;
    /**
     * Routes crop results in onActivityResult: false means the next result is the main image, true
     * means it fills the next extra-image slot. showFileChooser clears it and each image from a
     * multi-pick sets it.
     */
    private boolean MoreImg =false;
    /**
     * Next slot in imageStrings for an extra-image crop result. It is reset to 0 on each new
     * multi-pick and stops advancing at imageMaxIndex.
     */
    private int imageIndex = 0;
    /**
     * One field is shared by all four upload methods, so a second upload started while one is in
     * flight replaces the reference, and the callbacks then dismiss whichever dialog the field
     * holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Base64 JPEG strings for the extra images, sized to the number picked; slots stay null until
     * their crop result arrives.
     */
    private String[] imageStrings;
    /**
     * Last valid index in imageStrings, for example 2 after picking three images; imageIndex is
     * not moved past it.
     */
    private int imageMaxIndex;

    /**
     * Builds the form, wires the buttons and spinners, and fills the spinners from fixed lists
     * plus the area list held in AppData. Any renew or deactivate request is sent before the form
     * views are looked up, which works only because those two upload methods read no form views,
     * just AppData and the progress dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_tiffin);

        // Opened for renewing or deactivating an existing post
       Bundle b = getIntent().getExtras();
        if (b != null) {
            // The extra is read as a string under the key "renew"; the value "renew" sends a renew
            // request and "deactive" a deactivate request. A missing bundle, a missing key or any
            // other value skips both, and the form is still built in every case.
            String deactive = b.getString("renew");
            if(deactive !=null && deactive.equals("renew")){
                uploadTiffinrenew();
            } else if(deactive !=null && deactive.equals("deactive")){
                uploadTiffinda();
            }
        }

        // Pans the window instead of resizing it when the keyboard opens, so the focused field in
        // this long form stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        title = findViewById(R.id.posttitle);
        address = findViewById(R.id.Address);
        halfprice = findViewById(R.id.TiffinpriceHalf);
        fullprice = findViewById(R.id.TiffinpriceFull);
        halfextra = findViewById(R.id.ExtraHalf);
        fullextra = findViewById(R.id.ExtraFull);
        contno = findViewById(R.id.Tiffcontno);
        description = findViewById(R.id.posttiffindesc);
        owner = findViewById(R.id.postowner);

        buttonMap = findViewById(R.id.posttiffinloca);
        // Only starts the map screen and expects no result here; submit later reads whatever
        // location AppData.gettiffinPostlocation holds and sends the user back to this map if it
        // is still null.
        buttonMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TiffinPostActivity.this, TiffinMapActivity.class);
                startActivity(intent);
            }
        });

        buttonChoose2 = findViewById(R.id.tifinImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Request code 100 is the value onActivityResult matches to treat the returned
                // list as extra images; the same call is repeated after the 9921 permission grant.
                Pix.start(TiffinPostActivity.this, 100, 5);

            }
        });
        buttonChoose = findViewById(R.id.tifinImageupload);
        submit=findViewById(R.id.tifinSubmit);
        imageView = findViewById(R.id.posttiffinimage);

        // Opens the cropper for the main image; showFileChooser also clears MoreImg, so the crop
        // result lands in bitmap rather than in imageStrings.
        buttonChoose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });


        cashpay=findViewById(R.id.Cashpaytif);
        postpaid=findViewById(R.id.Postpaytif);
        advpay=findViewById(R.id.Advancepaytif);
        deposit=findViewById(R.id.Deposittif);
        dalchhalf=findViewById(R.id.DalchavalHalf);
        dalchfull=findViewById(R.id.DalchavalFull);
        kadkhihalf=findViewById(R.id.KadikhichdiHalf);
        kadkhifull=findViewById(R.id.KadikhichdiFull);
        pulavhalf=findViewById(R.id.pulavetcHalf);
        pulavfull=findViewById(R.id.pulavetcFull);
        areaSpinner = findViewById(R.id.Area);
        deliverySpinner = findViewById(R.id.Delivery);
        orderSpinner = findViewById(R.id.Order);
        rotiHalfSpinner = findViewById(R.id.RotiHalf);
        sabjiHalfSpinner = findViewById(R.id.SabjiHalf);
        saladHalfSpinner = findViewById(R.id.SaladHalf);
        sweetHalfSpinner = findViewById(R.id.SweetHalf);
        availableSpinner = findViewById(R.id.Available);
        rotiFullSpinner = findViewById(R.id.RotiFull);
        sabjiFullSpinner = findViewById(R.id.SabjiFull);
        saladFullSpinner = findViewById(R.id.SaladFull);
        sweetFullSpinner = findViewById(R.id.SweetFull);
        // The static reference is the most recently created instance; getPostTiffin returns null
        // until some instance has run onCreate, and again once that instance is destroyed.
        postTiffin = this;

        // Listeners are attached before the adapters. When a Spinner with an adapter is laid out,
        // Android reports its initial position 0 to the listener, so the half and full dish
        // listeners write "-" into AppData before the user touches them.
        areaSpinner.setOnItemSelectedListener(new ItemSelectedListenerArea());
        deliverySpinner.setOnItemSelectedListener(new ItemSelectedListenerDelivery());
        orderSpinner.setOnItemSelectedListener(new ItemSelectedListenerOrder());
        rotiHalfSpinner.setOnItemSelectedListener(new ItemSelectedListenerRoti());
        sabjiHalfSpinner.setOnItemSelectedListener(new ItemSelectedListenerSabji());
        saladHalfSpinner.setOnItemSelectedListener(new ItemSelectedListenerSalad());
        sweetHalfSpinner.setOnItemSelectedListener(new ItemSelectedListenerSweet());
        availableSpinner.setOnItemSelectedListener(new ItemSelectedListenerAvailable());
        rotiFullSpinner.setOnItemSelectedListener(new ItemSelectedListenerRotiFull());
        sabjiFullSpinner.setOnItemSelectedListener(new ItemSelectedListenerSabjiFull());
        saladFullSpinner.setOnItemSelectedListener(new ItemSelectedListenerSaladFull());
        sweetFullSpinner.setOnItemSelectedListener(new ItemSelectedListenerSweetFull());

        // Each list begins with the same placeholder text at position 0. The listeners compare the
        // selected item by its exact text, including the placeholder and its spacing, so an entry
        // renamed here must be renamed there too, or selecting it writes nothing.
        List<String> deliverylist = new ArrayList<>();
        deliverylist.add("Select      ⇵");
        deliverylist.add("Home Delivery");
        deliverylist.add("Have to Pick Up");

        List<String> orderList = new ArrayList<>();
        orderList.add("Select      ⇵");
        orderList.add("2 or 3 Hours");
        orderList.add("Day");

        List<String> rotiHalfList = new ArrayList<>();
        rotiHalfList.add("Select      ⇵");
        rotiHalfList.add("5 or Less");
        rotiHalfList.add("6");
        rotiHalfList.add("7");
        rotiHalfList.add("8");
        rotiHalfList.add("9");
        rotiHalfList.add("10");
        rotiHalfList.add("11");
        rotiHalfList.add("12");
        rotiHalfList.add("13");
        rotiHalfList.add("14");
        rotiHalfList.add("15");
        rotiHalfList.add("16");
        rotiHalfList.add("17");
        rotiHalfList.add("18");
        rotiHalfList.add("19");
        rotiHalfList.add("20 or more");

        List<String> sabjiHalfList = new ArrayList<>();
        sabjiHalfList.add("Select      ⇵");
        sabjiHalfList.add("1");
        sabjiHalfList.add("2");
        sabjiHalfList.add("3 or more");

        List<String> saladHalfList = new ArrayList<>();
        saladHalfList.add("Select      ⇵");
        saladHalfList.add("Yes");
        saladHalfList.add("No");

        List<String> sweetHalfList = new ArrayList<>();
        sweetHalfList.add("Select      ⇵");
        sweetHalfList.add("Once in week");
        sweetHalfList.add("Occasional");
        sweetHalfList.add("Both");

        List<String> availableList = new ArrayList<>();
        availableList.add("Select      ⇵");
        availableList.add("Only Lunch");
        availableList.add("Only Dinner");
        availableList.add("Both Time");

        // The area list comes from AppData, and its position 0 is treated as "nothing chosen" both
        // by the area listener and by validate. The area listener looks up the id at the same
        // position in AppData.getareaidadd, so the two lists are expected to line up index for
        // index.
        ArrayAdapter baddapter = new ArrayAdapter<>(this, R.layout.textview, AppData.getgetareatitleadd());
        ArrayAdapter<String> dadapter = new ArrayAdapter<>(this, R.layout.textview, deliverylist);
        ArrayAdapter<String> oadapter = new ArrayAdapter<>(this, R.layout.textview, orderList);
        ArrayAdapter<String> rHadapter = new ArrayAdapter<>(this, R.layout.textview, rotiHalfList);
        ArrayAdapter<String> sHadapter = new ArrayAdapter<>(this, R.layout.textview, sabjiHalfList);
        ArrayAdapter<String> slHadapter = new ArrayAdapter<>(this, R.layout.textview, saladHalfList);
        ArrayAdapter<String> swHadapter = new ArrayAdapter<>(this, R.layout.textview, sweetHalfList);
        ArrayAdapter<String> aadapter = new ArrayAdapter<>(this, R.layout.textview, availableList);
        baddapter.setDropDownViewResource(R.layout.textview);
        dadapter.setDropDownViewResource(R.layout.textview);
        oadapter.setDropDownViewResource(R.layout.textview);
        rHadapter.setDropDownViewResource(R.layout.textview);
        sHadapter.setDropDownViewResource(R.layout.textview);
        slHadapter.setDropDownViewResource(R.layout.textview);
        swHadapter.setDropDownViewResource(R.layout.textview);
        aadapter.setDropDownViewResource(R.layout.textview);
        areaSpinner.setAdapter(baddapter);
        deliverySpinner.setAdapter(dadapter);
        orderSpinner.setAdapter(oadapter);
        rotiHalfSpinner.setAdapter(rHadapter);
        sabjiHalfSpinner.setAdapter(sHadapter);
        saladHalfSpinner.setAdapter(slHadapter);
        sweetHalfSpinner.setAdapter(swHadapter);
        availableSpinner.setAdapter(aadapter);
        // Each full-tiffin spinner reuses the adapter of its half-tiffin twin. Each Spinner keeps
        // its own selection, but a change to one shared list changes both dropdowns.
        rotiFullSpinner.setAdapter(rHadapter);
        sabjiFullSpinner.setAdapter(sHadapter);
        saladFullSpinner.setAdapter(slHadapter);
        sweetFullSpinner.setAdapter(swHadapter);

        // Set a click listener for button widget

        submit.setOnClickListener(new View.OnClickListener() {
            // The checks run in a fixed order, and the first failing one stops the submission:
            // network, then validate, then a loaded main image (the preview is visible), then a
            // location in AppData, and only then either the upload or the payment screen. validate
            // runs first because it also stores the values and the email that the request reads.
            public void onClick(View v) {
                if (ApiEndpoints.isNetworkStatusAvialable(TiffinPostActivity.this)) {

                    if(!validate()){

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text =  (TextView) layout.findViewById(R.id.text);
                        text.setText("Please fill all the required details");
                        Toast toast = new Toast(TiffinPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }else{
                        // The preview becomes visible only after a main crop has loaded into
                        // bitmap, so visibility stands in for "bitmap is set" here.
                        if(imageView.getVisibility()== View.VISIBLE){
                            location= AppData.gettiffinPostlocation();
                            if(location!=null){

                                // A category type of "0" uploads straight away. Any other value
                                // records the payment category and type, for example cattype "2"
                                // gives "type2", and opens PaymentActivity instead; no upload is
                                // sent from this branch.
                                if(MainActivity.getcattype().equals("0") ){
                                    uploadTiffin();
                                }else{
                                    MainActivity.setpaycat("Tiffin Services");
                                    MainActivity.setpaycattype("type"+
                                    MainActivity.getcattype());
                                    Intent intent = new Intent(TiffinPostActivity.this, PaymentActivity.class);
                                    startActivity(intent);
                                }
                            }else{
                                View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                TextView text =  (TextView) layout.findViewById(R.id.text);
                                text.setText("Please choose appropriate Location.");
                                Toast toast = new Toast(TiffinPostActivity.this);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                                // With no stored location, the user is told and sent straight to
                                // the map screen; submit has to be pressed again afterwards.
                                Intent intent = new Intent(TiffinPostActivity.this, TiffinMapActivity.class);
                                startActivity(intent);
                            }
                        }else{
                            View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text =  (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(TiffinPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // No main image yet, so after the message the cropper is opened
                            // directly, as if the image button had been tapped.
                            showFileChooser();
                        }
                    }

                }else{
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text =  (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(TiffinPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Only title, address, owner, contact number and area are prefilled from AppData; every
        // other field and spinner starts empty. The area index is looked up by title in the same
        // list the area adapter shows.
        if(MainActivity.postview==1){
            title.setText(AppData.getposttitle());
            address.setText(AppData.getpostAddress());
            owner.setText(AppData.getpostowner());
            contno.setText(AppData.getpostContno());
            int indexA = AppData.getgetareatitleadd().indexOf(AppData.getpostarea());
            areaSpinner.setSelection(indexA);
        }
        // Runs on every creation, after all views and listeners are set up, passing the same "4"
        // that every upload method here passes as the first argument to ApiEndpoints.getMethod.
        MainActivity.fa.getCatType("4");

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // Only request code 9921 is handled. A grant of the first permission reopens the Pix
            // picker with the same request code 100 the button uses; a denial or an empty result
            // array only shows a message.
            case 9921:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    public static TiffinPostActivity getPostTiffin()
    {
        return postTiffin;
    }

    /**
     * Starts a fresh main-image crop with a fixed 80:53 frame. No source URI is passed, so the
     * cropper obtains the image itself, and the result comes back through onActivityResult under
     * the cropper's request code.
     */
    private void showFileChooser() {

        MoreImg= false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80,53)
                .setFixAspectRatio(true)
                .start(this);

    }
    /**
     * Returns the bitmap as Base64 text of a JPEG. The 2,000,000 byte test uses the in-memory
     * size, not the file size: a 1000 by 800 bitmap at four bytes per pixel reports 3,200,000
     * bytes, so it is scaled to 500 by 400 and compressed at quality 40, while a 600 by 400 bitmap
     * (960,000 bytes) keeps its size at quality 80.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos=new  ByteArrayOutputStream();
        // Large bitmaps are halved and compressed harder
        if(bmp.getByteCount()>2000000){
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }else{
            bmp.compress(Bitmap.CompressFormat.JPEG,80, baos);
        }

        byte[] imageBytes = baos.toByteArray();
        // Base64 output is about four thirds of the JPEG size, so a 300,000 byte JPEG becomes
        // roughly 400,000 characters before line breaks, and that text is sent as a form field.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }
    /**
     * Two separate request codes arrive here: the cropper's own code for main and extra crops, and
     * 100 for the Pix pick list. Both checks are independent ifs, and because the codes differ, at
     * most one branch runs per result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropper's start(this) reports back with its own request code. Both the main-image
        // crop and the extra-image crops arrive here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // MoreImg decides where a finished crop goes, so a main crop started while extra
                // crops are still pending would have its result treated as an extra image until
                // showFileChooser clears the flag.
                if (!MoreImg) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Revealing the multi-pick button here is what ties extra images to having
                        // a main image first.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Each extra crop is compressed and encoded at once, so imageStrings holds
                        // text, not bitmaps. A NullPointerException, for example when imageStrings
                        // was never created, is only logged and the slot stays empty.
                        imageStrings[imageIndex] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        // Slots fill in the order crop results arrive. With three picks, the
                        // results land in slots 0, 1 and 2, and the index then stays at 2.
                        if (imageIndex < imageMaxIndex) {
                            imageIndex++;
                        }
                        // The count shown is the array length, which is the number picked, not the
                        // number of crops finished so far.
                        Toast.makeText(this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
        // Handles the list of file paths returned by the Pix picker. A new pick replaces
        // imageStrings and restarts at slot 0, so any extra images cropped earlier are dropped
        // from the next upload.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // imageStrings is re-created on every new pick, sized to the number of picked images,
            // so earlier extra images are dropped. Slots not yet filled by a crop stay null (the
            // upload leaves them out).
            imageStrings = new String[returnValue.size()];
            imageIndex = 0;

            // Each picked image is sent to the cropper; results fill imageStrings in order
            for (int i = 0; i <returnValue.size(); i++) {
                // The same value is assigned on every pass; it only needs to hold the last index
                // once the first crop result returns.
                imageMaxIndex = returnValue.size() - 1;
                String pth = returnValue.get(i);

                try {
                    File flFiel = new File(pth);

                    MoreImg = true;
                    try {
                        // Every picked file gets its own crop activity started in this loop, with
                        // a 40:53 frame that differs from the main image's 80:53. MoreImg is set
                        // before the first start, so each of these results fills imageStrings.
                        CropImage.activity(Uri.fromFile(new File(flFiel.toString())))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(40, 53)
                                .setFixAspectRatio(true)
                                .start(this);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            }
            // This is shown right after all the crop activities have been started, before any crop
            // result has returned.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Sends a new tiffin post. A dialog is shown, then a POST is built for endpoint ("4", "3")
     * whose body comes from getParams, and it is queued on the shared requestQueue. It expects
     * validate to have run and bitmap, email and location to be set, because all of them are read
     * when Volley builds the body.
     */
    public void uploadTiffin() {

        progressDialog = new ProgressDialog(TiffinPostActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("4",
                "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // onPause may already have dismissed and cleared the dialog, so it is
                        // checked before use and cleared afterwards.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Any response text containing "success" counts as success; anything else
                        // is shown to the user word for word in the toast.
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(TiffinPostActivity.this);
                            dlgAlert.setView(view);
                            dlgAlert.setIcon(R.mipmap.ic_launcher);

                            TextView mms = view.findViewById(R.id.msg);
                            // The confirmation text puts the post end date from AppData between
                            // three string resources, separated by spaces. Pressing Okay closes
                            // the dialog and finishes the activity.
                            mms.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            dlgAlert.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            dlgAlert.show();
                        } else {

                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(TiffinPostActivity.this);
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
                        // The error path dismisses the dialog but does not clear the field, unlike
                        // the success path; onPause or the next upload replaces it. No retry is
                        // made, since the policy below allows zero retries.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(TiffinPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // The main image is re-encoded from bitmap on each body build and sent both here
                // and, with no extra images, inside "moreimage".
                String image = getStringImage(bitmap);
                String title = AppData.gettiffinPosttitle();
                String owner = AppData.gettiffinPostowner();
                String order = AppData.gettiffinPostorder();
                String area = AppData.gettiffinPostarea();

                String type = AppData.getTiffinpostVegnon();
                String delivery = AppData.gettiffinPostDelivery();
                String available = AppData.gettiffinPostavailable();
                String cashpay = AppData.gettiffinPostCashpay();
                String postpay = AppData.gettiffinPostPostpay();
                String advpay = AppData.gettiffinPostAdvpay();
                String deposit = AppData.gettiffinPostDeposit();

                String desc = AppData.gettiffinPostDescription();
                String addr = AppData.gettiffinPostAddress();

                String priceh = AppData.gettiffinPostPrice();
                String pricef = AppData.gettiffinfullPostPrice();
                String sabjih = AppData.gettiffinpostsabji();
                String sabjif = AppData.gettiffinfullpostsabji();
                String rotih = AppData.gettiffinPostroti();
                String rotif = AppData.gettiffinfullPostroti();
                String saladh = AppData.gettiffinPostSalad();
                String saladf = AppData.gettiffinfullPostSalad();
                String sweeth = AppData.gettiffinPostsweet();
                String sweetf = AppData.gettiffinfullPostsweet();
                String dalch = AppData.gettiffinPostDalch();
                String dalchf = AppData.gettiffinfullPostDalch();
                String kadikhi = AppData.gettiffinPostKadikhi();
                String kadikhif = AppData.gettiffinfullPostKadikhi();
                String pulav = AppData.gettiffinPostPulav();
                String pulavf = AppData.gettiffinfullPostPulav();
                String extrah = AppData.gettiffinPostExtra();
                String extraf = AppData.gettiffinfullPostExtra();
                String contNo = AppData.gettiffinPostContno();

                // With no extra images loaded, the main image is encoded again (on each call) and
                // sent as a one-element "moreimage" list.
                String images;
                // The Base64 strings that loaded are joined as "[a, b, c]" with ", " between
                // entries. For example {"AAA",null,"BBB"} becomes "[AAA, BBB]". Base64.DEFAULT
                // wraps lines, so each entry also carries embedded newlines.
                images = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));
                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title.replace("'", "'"));
                params.put("area", area);
                params.put("owner", owner.replace("'", "'"));
                params.put("location", location);
                params.put("desc", desc.replace("'", "'"));
                params.put("vegnon", type);
                params.put("address", addr.replace("'", "'"));
                params.put("contactno", contNo);
                params.put("order", order);
                params.put("delivery", delivery);
                params.put("cashpay", cashpay);
                params.put("postpay", postpay);
                params.put("advpay", advpay);
                params.put("deposit", deposit);
                params.put("sabjih", sabjih);
                params.put("sabjif", sabjif);
                params.put("rotih", rotih);
                params.put("rotif", rotif);
                params.put("saladh", saladh);
                params.put("saladf", saladf);
                params.put("sweeth", sweeth);
                params.put("sweetf", sweetf);
                params.put("priceh", priceh);
                params.put("pricef", pricef);
                params.put("dalchh", dalch.replace("'", "'"));
                params.put("dalchf", dalchf.replace("'", "'"));
                params.put("kadikhih", kadikhi.replace("'", "'"));
                params.put("kadikhif", kadikhif.replace("'", "'"));
                params.put("pulavh", pulav.replace("'", "'"));
                params.put("pulavf", pulavf.replace("'", "'"));
                params.put("extrah", extrah.replace("'", "'"));
                params.put("extraf", extraf.replace("'", "'"));
                params.put("available", available);
                // The same "0" test as the submit button: for "0" the amount is the fixed text
                // "1.0" with empty dates and pay id; otherwise the amount, dates and pay id stored
                // in AppData are sent.
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                // flag "1" is sent by the create, edit and renew requests, and the deactivate
                // request sends "2"; "catnum" and "moreimage" are sent only by this create
                // request.
                params.put("flag", "1");
                params.put("catnum", "4,");
                params.put("moreimage", images);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;

            }
        };

        // Extra setup runs only when the queue does not exist yet and the device is on API 19 or
        // lower; later calls on those devices reuse the queue made here. If the Play services
        // provider cannot be installed, the dialog is closed and nothing is sent.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(TiffinPostActivity.this);
            } catch (GooglePlayServicesRepairableException exception) {
                GooglePlayServicesUtil.showErrorNotification(exception.getConnectionStatusCode(), TiffinPostActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException exception) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            //For API 19, we need to make use of the TLS v1.2 Resolver
            try {
                // If the TLSSocketFactory cannot be built, either exception falls back to a plain
                // HurlStack, so the queue is still created and the request still goes out.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this, (HttpStack) stack);
        } else if (requestQueue == null) {
            // The request queue is created on the first call and reused after.
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this);
        }

        // A 30-second timeout with zero retries means the request is attempted once; the backoff
        // multiplier has no effect without a retry. A timeout reaches onErrorResponse after about
        // 30 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }
    /**
     * Sends an edit of an existing post to endpoint ("4", "5"). The body matches the create
     * request plus an "id" from AppData, but has no "catnum" or "moreimage". It has the same
     * preconditions: bitmap, email, location and the AppData form values must all be set before
     * Volley builds the body.
     */
    public void uploadTiffinrenewedit() {

        progressDialog = new ProgressDialog(TiffinPostActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("4",
                "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(TiffinPostActivity.this);
                            dlgAlert.setView(view);
                            dlgAlert.setIcon(R.mipmap.ic_launcher);

                            TextView mms = view.findViewById(R.id.msg);
                            mms.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            dlgAlert.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            dlgAlert.show();
                        } else {

                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(TiffinPostActivity.this);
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

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(TiffinPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                String image = getStringImage(bitmap);
                String title = AppData.gettiffinPosttitle();
                String owner = AppData.gettiffinPostowner();
                String order = AppData.gettiffinPostorder();
                String area = AppData.gettiffinPostarea();

                String type = AppData.getTiffinpostVegnon();
                String delivery = AppData.gettiffinPostDelivery();
                String available = AppData.gettiffinPostavailable();
                String cashpay = AppData.gettiffinPostCashpay();
                String postpay = AppData.gettiffinPostPostpay();
                String advpay = AppData.gettiffinPostAdvpay();
                String deposit = AppData.gettiffinPostDeposit();

                String desc = AppData.gettiffinPostDescription();
                String addr = AppData.gettiffinPostAddress();

                String priceh = AppData.gettiffinPostPrice();
                String pricef = AppData.gettiffinfullPostPrice();
                String sabjih = AppData.gettiffinpostsabji();
                String sabjif = AppData.gettiffinfullpostsabji();
                String rotih = AppData.gettiffinPostroti();
                String rotif = AppData.gettiffinfullPostroti();
                String saladh = AppData.gettiffinPostSalad();
                String saladf = AppData.gettiffinfullPostSalad();
                String sweeth = AppData.gettiffinPostsweet();
                String sweetf = AppData.gettiffinfullPostsweet();
                String dalch = AppData.gettiffinPostDalch();
                String dalchf = AppData.gettiffinfullPostDalch();
                String kadikhi = AppData.gettiffinPostKadikhi();
                String kadikhif = AppData.gettiffinfullPostKadikhi();
                String pulav = AppData.gettiffinPostPulav();
                String pulavf = AppData.gettiffinfullPostPulav();
                String extrah = AppData.gettiffinPostExtra();
                String extraf = AppData.gettiffinfullPostExtra();
                String contNo = AppData.gettiffinPostContno();

                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                // The post id comes from AppData; this request and the renew and deactivate
                // requests are the ones that identify an existing post.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title.replace("'", "'"));
                params.put("area", area);
                params.put("owner", owner.replace("'", "'"));
                params.put("location", location);
                params.put("desc", desc.replace("'", "'"));
                params.put("vegnon", type);
                params.put("address", addr.replace("'", "'"));
                params.put("contactno", contNo);
                params.put("order", order);
                params.put("delivery", delivery);
                params.put("cashpay", cashpay);
                params.put("postpay", postpay);
                params.put("advpay", advpay);
                params.put("deposit", deposit);
                params.put("sabjih", sabjih);
                params.put("sabjif", sabjif);
                params.put("rotih", rotih);
                params.put("rotif", rotif);
                params.put("saladh", saladh);
                params.put("saladf", saladf);
                params.put("sweeth", sweeth);
                params.put("sweetf", sweetf);
                params.put("priceh", priceh);
                params.put("pricef", pricef);
                params.put("dalchh", dalch.replace("'", "'"));
                params.put("dalchf", dalchf.replace("'", "'"));
                params.put("kadikhih", kadikhi.replace("'", "'"));
                params.put("kadikhif", kadikhif.replace("'", "'"));
                params.put("pulavh", pulav.replace("'", "'"));
                params.put("pulavf", pulavf.replace("'", "'"));
                params.put("extrah", extrah.replace("'", "'"));
                params.put("extraf", extraf.replace("'", "'"));
                params.put("available", available);
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag", "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;

            }
        };

        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(TiffinPostActivity.this);
            } catch (GooglePlayServicesRepairableException exception) {
                GooglePlayServicesUtil.showErrorNotification(exception.getConnectionStatusCode(), TiffinPostActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException exception) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            //For API 19, we need to make use of the TLS v1.2 Resolver
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this, (HttpStack) stack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Sends a renew request to endpoint ("4", "4") carrying only sha, id, the payment fields and
     * flag "1". It reads no views, bitmap, email or location, which is why onCreate can call it
     * before the form is built. A successful reply shows the end-date dialog and Okay finishes the
     * activity.
     */
    public void uploadTiffinrenew() {

        progressDialog = new ProgressDialog(TiffinPostActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("4",
                "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(TiffinPostActivity.this);
                            dlgAlert.setView(view);
                            dlgAlert.setIcon(R.mipmap.ic_launcher);

                            TextView mms = view.findViewById(R.id.msg);
                            mms.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            dlgAlert.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            dlgAlert.show();
                        } else {

                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(TiffinPostActivity.this);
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

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(TiffinPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                if(MainActivity.getcattype().equals("0")){
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag", "1");

                return params;

            }
        };

        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(TiffinPostActivity.this);
            } catch (GooglePlayServicesRepairableException exception) {
                GooglePlayServicesUtil.showErrorNotification(exception.getConnectionStatusCode(), TiffinPostActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException exception) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            //For API 19, we need to make use of the TLS v1.2 Resolver
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this, (HttpStack) stack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }
    /**
     * Sends a deactivate request to endpoint ("4", "6") with only sha, the post id and flag "2".
     * Like the renew request it reads no form views, so onCreate can call it early. On success it
     * shows its own layout with no message set, and Okay finishes the activity.
     */
    public void uploadTiffinda() {

        progressDialog = new ProgressDialog(TiffinPostActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("4",
                "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (s.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(TiffinPostActivity.this);
                            dlgAlert.setView(view);
                            dlgAlert.setIcon(R.mipmap.ic_launcher);

                            dlgAlert.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            dlgAlert.show();
                        } else {

                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(s);
                            Toast toast = new Toast(TiffinPostActivity.this);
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

                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(TiffinPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");

                return params;

            }
        };

        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(TiffinPostActivity.this);
            } catch (GooglePlayServicesRepairableException exception) {
                GooglePlayServicesUtil.showErrorNotification(exception.getConnectionStatusCode(), TiffinPostActivity.this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException exception) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack;
            //For API 19, we need to make use of the TLS v1.2 Resolver
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this, (HttpStack) stack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(TiffinPostActivity.this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Closing the dialog here avoids a window still attached while the activity is in the
     * background; the callbacks check for null because of this.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
    /**
     * Checks every field and shows all errors at once rather than stopping at the first, so each
     * failing field gets its own marker or toast in a single pass. Passing fields and every
     * checkbox are written to AppData even when the result is false, and the email is read from
     * the session on every call.
     */
    boolean validate() {
        boolean valid = true;
        if (title.getText().toString().isEmpty()) {
            title.setError("Enter your title here");
            valid = false;
        } else {
            title.setError(null);
            AppData.settiffinPosttitle(title.getText().toString());
        }
        if (owner.getText().toString().isEmpty()) {
            owner.setError("Enter your name here");
            valid = false;
        } else {
            owner.setError(null);
            AppData.settiffinPostowner(owner.getText().toString());
        }


        // At least seven characters are required; the text is not checked for digits here.
        if (contno.getText().toString().isEmpty() || contno.getText().toString().length() < 7) {
            contno.setError("Enter your phone number");
            valid = false;
        } else {
            contno.setError(null);
            AppData.settiffinPostContno(contno.getText().toString());
        }
        // Fewer than 10 characters fails, so "12 Street" (9 characters) is rejected and "12
        // Streets" (10 characters) passes.
        if (address.getText().toString().isEmpty() || (address.getText().toString().length() < 10)) {
            address.setError("Enter full address");
            valid = false;
        } else {
            address.setError(null);
            AppData.settiffinPostAddress(address.getText().toString());
        }
        // These checkboxes are looked up again on each call. Both may be checked, and the stored
        // type is then the two labels joined by a comma with no space.
        veg =findViewById(R.id.radveg);
        non =findViewById(R.id.radnonveg);
        if (!veg.isChecked() && !non.isChecked()) {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text =  (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Type");
            Toast toast = new Toast(TiffinPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        } else if(veg.isChecked() && non.isChecked()) {
            AppData.settiffinPostVegnon(veg.getText().toString()+","+non.getText().toString()) ;
        }else if(veg.isChecked() && !non.isChecked()) {
            AppData.settiffinPostVegnon(veg.getText().toString()) ;
        } else{
            AppData.settiffinPostVegnon(non.getText().toString()) ;
        }

        // Fewer than 15 characters fails; exactly 15 passes.
        if (description.getText().toString().isEmpty() || (description.getText().toString().length() < 15)) {
            description.setError("Enter full description");
            valid = false;
        } else {
            description.setError(null);
            AppData.settiffinPostDescription(description.getText().toString());
        }
        // At least one price is required. Each filled price is stored with a rupee prefix and an
        // empty one as "-", so half "60" with full empty stores "₹.60" and "-".
        if (halfprice.getText().toString().isEmpty() && fullprice.getText().toString().isEmpty()) {
            halfprice.setError("You must have to fill price");
            fullprice.setError("You must have to fill price");
            valid = false;
        } else if(!halfprice.getText().toString().isEmpty() && !fullprice.getText().toString().isEmpty()) {
            halfprice.setError(null);
            fullprice.setError(null);
            AppData.settiffinPostPrice("₹."+halfprice.getText().toString());
            AppData.settiffinfullPostPrice("₹."+fullprice.getText().toString());
        }
        else{
            halfprice.setError(null);
            fullprice.setError(null);
            if(halfprice.getText().toString().isEmpty()){
                AppData.settiffinPostPrice("-");
                AppData.settiffinfullPostPrice("₹."+fullprice.getText().toString());
            }else if(fullprice.getText().toString().isEmpty()){
                AppData.settiffinfullPostPrice("-");
                AppData.settiffinPostPrice("₹."+halfprice.getText().toString());
            }

        }
        // An empty extra stores "-". A text of exactly 50 characters is accepted and 51 is
        // rejected; a rejected value leaves the earlier AppData value unchanged.
        if (halfextra.getText().toString().isEmpty()) {
            AppData.settiffinPostExtra("-");
        } else if (halfextra.getText().toString().length() > 50) {
            halfextra.setError("Enter less than 50 Char");
            valid = false;
        } else {

            AppData.settiffinPostExtra(halfextra.getText().toString());
        }
        if (fullextra.getText().toString().isEmpty()) {
            AppData.settiffinfullPostExtra("-");
        } else if (fullextra.getText().toString().length() > 50) {
            fullextra.setError("Enter less than 50 Char");
            valid = false;
        } else {

            AppData.settiffinfullPostExtra(fullextra.getText().toString());
        }



        // Payment checkboxes store "Yes" or "No", while the dish checkboxes below store "Yes" or
        // "-".
        if (cashpay.isChecked()){
            AppData.settiffinPostCashpay("Yes");
        }else{
            AppData.settiffinPostCashpay("No");
        }
        if (postpaid.isChecked() ){
            AppData.settiffinPostPostpay("Yes");
        }else{
            AppData.settiffinPostPostpay("No");
        }
        if ( advpay.isChecked() ){
            AppData.settiffinPostAdvpay("Yes");
        }else{
            AppData.settiffinPostAdvpay("No");
        }
        if (deposit.isChecked()){
            AppData.settiffinPostDeposit("Yes");
        }else{
            AppData.settiffinPostDeposit("No");
    }
        if (dalchhalf.isChecked()){
            AppData.settiffinPostDalch("Yes");
        }else{
            AppData.settiffinPostDalch("-");
        }
        if (dalchfull.isChecked()){
            AppData.settiffinfullPostDalch("Yes");
        }else{
            AppData.settiffinfullPostDalch("-");
        }
        if (kadkhihalf.isChecked()){
            AppData.settiffinPostKadikhi("Yes");
        }else{
            AppData.settiffinPostKadikhi("-");
        }
        if (kadkhifull.isChecked()){
            AppData.settiffinfullPostKadikhi("Yes");
        }else{
            AppData.settiffinfullPostKadikhi("-");
        }
        if (pulavhalf.isChecked()){
            AppData.settiffinPostPulav("Yes");
        }else{
            AppData.settiffinPostPulav("-");
        }
        if (pulavfull.isChecked()){
            AppData.settiffinfullPostPulav("Yes");
        }else{
            AppData.settiffinfullPostPulav("-");
        }

        // Each of these four spinners needs a choice beyond the placeholder at position 0, and one
        // toast covers all four.
        if(areaSpinner.getSelectedItemPosition()==0 || deliverySpinner.getSelectedItemPosition()==0
                || orderSpinner.getSelectedItemPosition()==0 || availableSpinner.getSelectedItemPosition()==0){
            valid = false;

            View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text =  (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Appropriate Options.");
            Toast toast = new Toast(TiffinPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();

        }
        // For each dish at least one of the half or full spinners needs a real choice. With roti
        // half at "7" and roti full left on the placeholder, roti passes; both left on the
        // placeholder fails.
        if ((rotiHalfSpinner.getSelectedItemPosition()==0 && rotiFullSpinner.getSelectedItemPosition()==0) || (sabjiHalfSpinner.getSelectedItemPosition()==0 && sabjiFullSpinner.getSelectedItemPosition()==0)
           || (saladHalfSpinner.getSelectedItemPosition()==0 && saladFullSpinner.getSelectedItemPosition()==0) || (sweetHalfSpinner.getSelectedItemPosition()==0 && sweetFullSpinner.getSelectedItemPosition()==0) ) {
            valid = false;

            View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text =  (TextView) layout.findViewById(R.id.text);
            text.setText("You must fill all Details for Half Tiffin or Full Tiffin");
            Toast toast = new Toast(TiffinPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            toast.show();
        }

        // The email is read after all checks, whatever the result; a session without an "email"
        // entry leaves it null for the request built later.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        return valid;
    }

    /**
     * Position 0 is skipped, so going back to the placeholder keeps the previously stored area id;
     * validate still rejects position 0 on its own check.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (pos != 0) {
                // The stored value is the area id at the same position, not the title the user
                // sees.
                AppData.settiffinPostarea(AppData.getareaidadd.get(pos));
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    /**
     * Matches the selected text against the sweet list; "Both" is stored as the longer "Once a
     * week & Occasional", and the placeholder stores "-". The half-tiffin sweet listener below
     * uses the same mapping for its own AppData value.
     */
    private class ItemSelectedListenerSweetFull implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinfullPostsweet("-");
            }else if (parent.getItemAtPosition(pos).toString().equals("Once in week")) {
                AppData.settiffinfullPostsweet("Once in week");
            }else if (parent.getItemAtPosition(pos).toString().equals("Occasional")) {
                AppData.settiffinfullPostsweet("Occasional");
            }else if (parent.getItemAtPosition(pos).toString().equals("Both")) {
                AppData.settiffinfullPostsweet("Once a week & Occasional");
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerSweet implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinPostsweet("-");
            }else if (parent.getItemAtPosition(pos).toString().equals("Once in week")) {
                AppData.settiffinPostsweet("Once in week");
            }else if (parent.getItemAtPosition(pos).toString().equals("Occasional")) {
                AppData.settiffinPostsweet("Occasional");
            }else if (parent.getItemAtPosition(pos).toString().equals("Both")) {
                AppData.settiffinPostsweet("Once a week & Occasional");
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    /**
     * Salad choices are stored as the same text, with "-" for the placeholder; only the AppData
     * setter differs between the full and half versions.
     */
    private class ItemSelectedListenerSaladFull implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinfullPostSalad("-");
            }else if (parent.getItemAtPosition(pos).toString().equals("Yes")) {
                AppData.settiffinfullPostSalad("Yes");
            }else if (parent.getItemAtPosition(pos).toString().equals("No")) {
                AppData.settiffinfullPostSalad("No");
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerSalad implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinPostSalad("-");
            }else if (parent.getItemAtPosition(pos).toString().equals("Yes")) {
                AppData.settiffinPostSalad("Yes");
            }else if (parent.getItemAtPosition(pos).toString().equals("No")) {
                AppData.settiffinPostSalad("No");
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerSabjiFull implements AdapterView.OnItemSelectedListener {

        /**
         * Counts are stored as their own text. Choosing "3 or more" also asks, through a toast,
         * for the exact number in the description; the half-tiffin sabji listener below behaves
         * the same way.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinfullpostsabji("-");
            }else if (parent.getItemAtPosition(pos).toString().equals("1")) {
                AppData.settiffinfullpostsabji("1");
            } else if (parent.getItemAtPosition(pos).toString().equals("2")) {
                AppData.settiffinfullpostsabji("2");
            }else if (parent.getItemAtPosition(pos).toString().equals("3 or more") ) {
                AppData.settiffinfullpostsabji("3 or more");

                View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text =  (TextView) layout.findViewById(R.id.text);
                text.setText("Please mention exact number in Description.");
                Toast toast = new Toast(TiffinPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerSabji implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinpostsabji("-");
            }else if (parent.getItemAtPosition(pos).toString().equals("1")) {
                AppData.settiffinpostsabji("1");
            } else if (parent.getItemAtPosition(pos).toString().equals("2")) {
                AppData.settiffinpostsabji("2");
            }else if (parent.getItemAtPosition(pos).toString().equals("3 or more") ) {
                AppData.settiffinpostsabji("3 or more");

                View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text =  (TextView) layout.findViewById(R.id.text);
                text.setText("Please mention exact number in Description.");
                Toast toast = new Toast(TiffinPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerRotiFull implements AdapterView.OnItemSelectedListener {

        /**
         * Each roti count from 6 to 19 is stored as its own text. The two open-ended choices, "5
         * or Less" and "20 or more", also ask for the exact number in the description. The
         * half-tiffin roti listener below follows the same rules for its own setter.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinfullPostroti("-");
            } else
            if (parent.getItemAtPosition(pos).toString().equals("5 or Less")) {
                AppData.settiffinfullPostroti("5 or Less");
                View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text =  (TextView) layout.findViewById(R.id.text);
                text.setText("Please mention exact number in Description.");
                Toast toast = new Toast(TiffinPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            } else if (parent.getItemAtPosition(pos).toString().equals("6")) {
                AppData.settiffinfullPostroti("6");
            } else if (parent.getItemAtPosition(pos).toString().equals("7")) {
                AppData.settiffinfullPostroti("7");
            } else if (parent.getItemAtPosition(pos).toString().equals("8")) {
                AppData.settiffinfullPostroti("8");
            } else if (parent.getItemAtPosition(pos).toString().equals("9")) {
                AppData.settiffinfullPostroti("9");
            } else if (parent.getItemAtPosition(pos).toString().equals("10")) {
                AppData.settiffinfullPostroti("10");
            } else if (parent.getItemAtPosition(pos).toString().equals("11")) {
                AppData.settiffinfullPostroti("11");
            } else if (parent.getItemAtPosition(pos).toString().equals("12")) {
                AppData.settiffinfullPostroti("12");
            } else if (parent.getItemAtPosition(pos).toString().equals("13")) {
                AppData.settiffinfullPostroti("13");
            } else if (parent.getItemAtPosition(pos).toString().equals("14")) {
                AppData.settiffinfullPostroti("14");
            } else if (parent.getItemAtPosition(pos).toString().equals("15")) {
                AppData.settiffinfullPostroti("15");
            } else if (parent.getItemAtPosition(pos).toString().equals("16")) {
                AppData.settiffinfullPostroti("16");
            } else if (parent.getItemAtPosition(pos).toString().equals("17")) {
                AppData.settiffinfullPostroti("17");
            } else if (parent.getItemAtPosition(pos).toString().equals("18")) {
                AppData.settiffinfullPostroti("18");
            } else if (parent.getItemAtPosition(pos).toString().equals("19")) {
                AppData.settiffinfullPostroti("19");
            } else if (parent.getItemAtPosition(pos).toString().equals("20 or more")) {
                AppData.settiffinfullPostroti("20 or more");
                View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text =  (TextView) layout.findViewById(R.id.text);
                text.setText("Please mention exact number in Description.");
                Toast toast = new Toast(TiffinPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerRoti implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                AppData.settiffinPostroti("-");
            } else
            if (parent.getItemAtPosition(pos).toString().equals("5 or Less")) {
                AppData.settiffinPostroti("5 or Less");
                View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text =  (TextView) layout.findViewById(R.id.text);
                text.setText("Please mention exact number in Description.");
                Toast toast = new Toast(TiffinPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            } else if (parent.getItemAtPosition(pos).toString().equals("6")) {
                AppData.settiffinPostroti("6");
            } else if (parent.getItemAtPosition(pos).toString().equals("7")) {
                AppData.settiffinPostroti("7");
            } else if (parent.getItemAtPosition(pos).toString().equals("8")) {
                AppData.settiffinPostroti("8");
            } else if (parent.getItemAtPosition(pos).toString().equals("9")) {
                AppData.settiffinPostroti("9");
            } else if (parent.getItemAtPosition(pos).toString().equals("10")) {
                AppData.settiffinPostroti("10");
            } else if (parent.getItemAtPosition(pos).toString().equals("11")) {
                AppData.settiffinPostroti("11");
            } else if (parent.getItemAtPosition(pos).toString().equals("12")) {
                AppData.settiffinPostroti("12");
            } else if (parent.getItemAtPosition(pos).toString().equals("13")) {
                AppData.settiffinPostroti("13");
            } else if (parent.getItemAtPosition(pos).toString().equals("14")) {
                AppData.settiffinPostroti("14");
            } else if (parent.getItemAtPosition(pos).toString().equals("15")) {
                AppData.settiffinPostroti("15");
            } else if (parent.getItemAtPosition(pos).toString().equals("16")) {
                AppData.settiffinPostroti("16");
            } else if (parent.getItemAtPosition(pos).toString().equals("17")) {
                AppData.settiffinPostroti("17");
            } else if (parent.getItemAtPosition(pos).toString().equals("18")) {
                AppData.settiffinPostroti("18");
            } else if (parent.getItemAtPosition(pos).toString().equals("19")) {
                AppData.settiffinPostroti("19");
            } else if (parent.getItemAtPosition(pos).toString().equals("20 or more")) {
                AppData.settiffinPostroti("20 or more");
                View layout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView text =  (TextView) layout.findViewById(R.id.text);
                text.setText("Please mention exact number in Description.");
                Toast toast = new Toast(TiffinPostActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerAvailable implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // The placeholder is ignored rather than stored, so AppData keeps any earlier choice;
            // "Both Time" is stored as "Lunch & Dinner".
            if (!parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("Only Lunch")) {
                    AppData.settiffinPostavailable("Only Lunch");
                } else if (parent.getItemAtPosition(pos).toString().equals("Only Dinner")) {
                    AppData.settiffinPostavailable("Only Dinner");
                } else if (parent.getItemAtPosition(pos).toString().equals("Both Time")) {
                    AppData.settiffinPostavailable("Lunch & Dinner");
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerOrder implements AdapterView.OnItemSelectedListener {

        /**
         * Selections are stored as their own text, and the placeholder leaves the earlier value in
         * place, so validate's position check is what catches an unchosen order time.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("2 or 3 Hours")) {
                    AppData.settiffinPostorder("2 or 3 Hours");
                } else if (parent.getItemAtPosition(pos).toString().equals("Day")) {
                    AppData.settiffinPostorder("Day");
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }
    private class ItemSelectedListenerDelivery implements AdapterView.OnItemSelectedListener {

        /**
         * Works like the order listener: the two delivery choices are stored as shown and the
         * placeholder changes nothing in AppData.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("Home Delivery")) {
                    AppData.settiffinPostDelivery("Home Delivery");
                } else if (parent.getItemAtPosition(pos).toString().equals("Have to Pick Up")) {
                    AppData.settiffinPostDelivery("Have to Pick Up");
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatcher threads; requests still pending are not delivered
        // to this activity's callbacks afterwards.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The static reference is cleared only if it still points at this instance, so a newer
        // instance that has already replaced it keeps its own registration.
        if (postTiffin == this) {
            postTiffin = null;
        }
        super.onDestroy();
    }
}
