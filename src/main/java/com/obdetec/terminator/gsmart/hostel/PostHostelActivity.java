/*
 * Collects a hostel listing through a form, a cropped main photo and optional extra photos, then
 * posts it to a server endpoint with Volley. The same activity also sends renew and deactivate
 * requests for an existing post when it is started with a "renew" extra. Form values do not go
 * straight into requests: validate and the five spinner listeners copy them into static AppData
 * setters, and each request's getParams reads them back from AppData when the body is built.
 * Images travel through fields instead: onActivityResult stores the main Bitmap in bitmap and
 * Base64 strings of the extras in btmp. A submit must pass validate before uploadHostel runs,
 * because validate also fills email and most AppData values the request reads; paid categories go
 * to PaymentActivity instead of uploading here.
 */
package com.obdetec.terminator.gsmart.hostel;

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
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Form state outlives single callbacks here (crop screens, the multi-picker, the map screen and
 * the network reply all come back later), so values are kept in fields and in AppData rather than
 * in locals.
 */
public class PostHostelActivity extends AppCompatActivity  {
    /**
     * Bound in onCreate: spin to R.id.Area, spi0 to R.id.Facilities, spi to R.id.stay, spi2 to
     * R.id.Breakfast, and spinn to R.id.Limit. Each has a listener class below that writes its
     * choice into AppData, and validate rejects the form while any of them is still at position 0.
     */
    private Spinner spin;
    private Spinner spi0;
    private Spinner spi;
    private Spinner spi2;
    private Spinner spinn;
    /**
     * buttonChoose opens the cropper for the main photo; buttonChoose2 opens the multi-image
     * picker and is made visible only after a main photo has loaded.
     */
    private Button buttonChoose;
    private Button buttonChoose2;
    private Button submit;
    private Button buttonMap;
    /**
     * Shows the cropped main photo. submit treats VISIBLE as proof that a main photo exists,
     * because onActivityResult sets it visible right after assigning bitmap.
     */
    private ImageView imageView;

    /**
     * Text inputs that validate reads, checks and copies into AppData; a field that fails its
     * check leaves the earlier AppData value in place.
     */
    private EditText title;
    private EditText owner;
    private EditText address;
    private EditText contno;
    private EditText extra;
    /**
     * month, sem and year hold one fee set and monthac, semac and yearac a second one; validate
     * stores each as the U+20B9 sign and a dot before the typed text, or "-" when empty.
     */
    private EditText month;
    private EditText sem;
    private EditText year;
    private EditText monthac;
    private EditText semac;
    private EditText yearac;
    private EditText description;
    /**
     * Six amenity boxes that validate turns into "Yes" or "No" strings in AppData, whatever else
     * in the form fails.
     */
    private CheckBox bedsheet;
    private CheckBox sheet;
    private CheckBox pillow;
    private CheckBox bed;
    private CheckBox table;
    private CheckBox wardrobe;
    /**
     * The main photo as loaded from the crop result; getParams encodes it at send time, so it must
     * be set before uploadHostel or uploadHostelrenewedit builds its body.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes crop results in onActivityResult: false sends the next crop into bitmap, true sends
     * it into btmp. showFileChooser resets it to false, and the picker branch sets it to true,
     * where it stays until the chooser is opened again.
     */
    private boolean MoreImg = false;
    /**
     * Index of the next btmp slot a crop result will fill; it climbs by one per extra crop and
     * stops rising at mi_num.
     */
    private int mi_no = 0;
    /**
     * Read from the session's "email" entry at the end of validate; null until validate has run,
     * and sent as the "email" parameter.
     */
    private String email;
    /**
     * Base64 JPEG strings of the extra photos, one slot per path the picker returned; it is null
     * until the first picker result and is replaced on every new pick.
     */
    private String[] btmp;
    /**
     * Taken from AppData.getpostlocation during submit and sent as "location" by the full upload
     * requests.
     */
    private String location;
    /**
     * Highest valid index into btmp, that is the picked count minus one; with three photos it is
     * 2.
     */
    private int mi_num;
    /**
     * Shared by the four upload methods, their callbacks and onPause; it is set to null once
     * dismissed so a late reply does not try to dismiss a dialog from a paused screen.
     */
    ProgressDialog progressDialog;
    /**
     * Static handle to a live instance, read through getPostHostel and cleared in onDestroy.
     */
    static PostHostelActivity postHostel;

    /**
     * Sets up the form; when launched for renew or deactivate it fires that request straight away,
     * which works before the views are bound because those two requests read only AppData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posthostel);
        // With extra "renew" set to "renew" the renew request is sent, with "deactive" the
        // deactivate request; no extras, no such key or any other value leaves just the form.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("renew");
            if (value != null && value.equals("renew")) {
                uploadHostelrenew();
            } else if (value != null && value.equals("deactive")){
                uploadHostelda();
            }
        }

        // Pans the window so a focused field stays visible above the keyboard instead of resizing
        // the long form.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The map screen is opened without a request code; submit later reads the chosen place
        // through AppData.getpostlocation rather than from an activity result.
        buttonMap = (Button) findViewById(R.id.Locationarea);
        buttonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PostHostelActivity.this, MapsActivity.class);
                startActivity(intent);
            }
        });
        // The static reference returned by getPostHostel points at the most recently created
        // instance of this activity until it is destroyed.
        postHostel = this;
        buttonChoose = (Button) findViewById(R.id.hostelImageupload);
        imageView = (ImageView) findViewById(R.id.hostelimageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // The extra-photo picker is started with request code 100, the value onActivityResult
        // checks; the permission callback repeats the same call after a grant.
        buttonChoose2 = (Button) findViewById(R.id.hostelImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostHostelActivity.this, 100, 5);
            }
        });

        // Submit runs its checks in order: network, validate, main photo present, location chosen,
        // then category. The first failing check shows its message and stops, and the last step
        // either uploads here or hands off to payment.
        submit = (Button) findViewById(R.id.hostelSubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, nothing is validated or sent; only the no-network toast appears.
                if(ApiEndpoints.isNetworkStatusAvialable(PostHostelActivity.this)) {
                    // validate has side effects even when it returns false: it marks field errors,
                    // writes the valid fields into AppData and loads email.
                    if (validate()) {
                        // No main photo yet: the toast asks for one and the cropper opens again.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // A null location means no place was chosen, so the user is sent back
                            // to the map screen below.
                            location = AppData.getpostlocation();
                            if (location != null) {
                                // Category "0" uploads directly with a fixed amount; any other
                                // value records "Hostel" and "type" plus the category (for "3",
                                // "type3") in MainActivity before opening the payment screen.
                                if (MainActivity.getcattype().equals("0")) {
                                    uploadHostel();
                                } else {
                                    MainActivity.setpaycat("Hostel");
                                    MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                    Intent intent = new Intent(PostHostelActivity.this, PaymentActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // Messages use a custom toast view inflated from
                                // R.layout.custom_toast, so the text is set on that view rather
                                // than through Toast.makeText.
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                                // set a message
                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText("Please choose appropriate Location.");

                                Toast toast = new Toast(PostHostelActivity.this);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();

                                // Reopens the map right after the toast so the user can pick a
                                // location and press submit again.
                                Intent intent = new Intent(PostHostelActivity.this, MapsActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            Toast toast = new Toast(PostHostelActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // The cropper opens behind the toast so the missing photo can be added
                            // at once.
                            showFileChooser();
                        }
                    }
                }else {
                    // Reached only when ApiEndpoints reports no network; the form is left
                    // untouched.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    Toast toast = new Toast(PostHostelActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        spin = (Spinner) findViewById(R.id.Area);
        spinn = (Spinner) findViewById(R.id.Limit);
        spi0 = (Spinner) findViewById(R.id.Facilities);
        spi = (Spinner) findViewById(R.id.stay);
        spi2 = (Spinner) findViewById(R.id.Breakfast);
        title = (EditText) findViewById(R.id.Title);
        owner = (EditText) findViewById(R.id.Owner);
        address = (EditText) findViewById(R.id.Address);
        contno = (EditText) findViewById(R.id.Contact);
        extra = (EditText) findViewById(R.id.Extra);
        description = (EditText) findViewById(R.id.Description);
        month = (EditText) findViewById(R.id.feemon);
        sem = (EditText) findViewById(R.id.feesem);
        year = (EditText) findViewById(R.id.feeyear);
        monthac = (EditText) findViewById(R.id.feemonac);
        semac = (EditText) findViewById(R.id.feesemac);
        yearac = (EditText) findViewById(R.id.feeyearac);
        bedsheet = (CheckBox) findViewById(R.id.bedsheet);
        sheet = (CheckBox) findViewById(R.id.sheet);
        pillow = (CheckBox) findViewById(R.id.pillow);
        bed = (CheckBox) findViewById(R.id.bed);
        table = (CheckBox) findViewById(R.id.table);
        wardrobe = (CheckBox) findViewById(R.id.wardrobe);

        // Listeners go on before the adapters; the first reported selection is position 0, the
        // placeholder, which every listener ignores, so nothing is written to AppData until the
        // user picks a real entry.
        spin.setOnItemSelectedListener(new ItemSelectedListenerArea());
        spinn.setOnItemSelectedListener(new ItemSelectedListenerLimit());
        spi0.setOnItemSelectedListener(new ItemSelectedListenerFacilities());
        spi.setOnItemSelectedListener(new ItemSelectedListenerStay());
        spi2.setOnItemSelectedListener(new ItemSelectedListenerBreakfast());
        // The item texts here are compared literally by the listener classes below, so an entry
        // renamed here without matching the listener is never stored.
        List<String> list = new ArrayList<String>();
        list.add("Select      \u21F5");
        list.add("Girls");
        list.add("Boys");
        list.add("Working Woman");
        list.add("Working Man");
        list.add("Girls & Boys");

        // The first real entry has no space after the comma; ItemSelectedListenerFacilities stores
        // it with one.
        List<String> list1 = new ArrayList<String>();
        list1.add("Select      \u21F5");
        list1.add("Only For Stay,Food excluded");
        list1.add("Stay and Food Facility");

        // "Both Available" is stored in AppData as "Sharing & Separate Room Available".
        List<String> list2 = new ArrayList<String>();
        list2.add("Select      \u21F5");
        list2.add("Separate Room");
        list2.add("Sharing Room");
        list2.add("Both Available");

        // "None" is stored in AppData as "-", the same marker validate uses for empty optional
        // fields.
        List<String> list3 = new ArrayList<String>();
        list3.add("Select      \u21F5");
        list3.add("One Time");
        list3.add("Both Time");
        list3.add("None");
        // The area list comes from AppData; ItemSelectedListenerArea turns a position here into an
        // id from AppData.getareaidadd at that same index, so both lists must keep the same order.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.textview, AppData.getgetareatitleadd());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.textview, list);
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.textview, list1);
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.textview, list2);
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, R.layout.textview, list3);
        // Every spinner uses R.layout.textview for both the closed view and the drop-down rows.
        dataAdapter.setDropDownViewResource(R.layout.textview);
        dataAdapter1.setDropDownViewResource(R.layout.textview);
        dataAdapter2.setDropDownViewResource(R.layout.textview);
        dataAdapter3.setDropDownViewResource(R.layout.textview);
        adapter.setDropDownViewResource(R.layout.textview);
        spinn.setAdapter(dataAdapter);
        spi0.setAdapter(dataAdapter1);
        spi.setAdapter(dataAdapter2);
        spi2.setAdapter(dataAdapter3);
        spin.setAdapter(adapter);
        // When MainActivity.postview is 1 the text fields are prefilled from AppData, and the area
        // is selected at the index of the stored area inside the title list.
        if (MainActivity.postview == 1) {
            title.setText(AppData.getposttitle());
            address.setText(AppData.getpostAddress());
            owner.setText(AppData.getpostowner());
            contno.setText(AppData.getpostContno());
            int pos1 = AppData.getgetareatitleadd().indexOf(AppData.getpostarea());
            spin.setSelection(pos1);
        }
        // Called with "2", the same first argument every ApiEndpoints.getMethod call here uses;
        // submit and each getParams later branch on MainActivity.getcattype().
        MainActivity.instance.getCatType("2");
    }

    /**
     * Only request code 9921 is handled; any other code falls through the switch and nothing
     * happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                // An empty grantResults array, as when the request is cancelled, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Pix.start(this, 100, 5);
                } else {
                    // permission denied
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
    /**
     * Returns null after the instance it held is destroyed, so callers must check for null.
     */
    public static PostHostelActivity getPostHostel() {
        return postHostel;
    }

    @Override
    protected void onDestroy() {
        // The comparison keeps an older instance that is destroyed after a newer one was created
        // from clearing the newer reference.
        if (postHostel == this) {
            postHostel = null;
        }
        super.onDestroy();
    }

    /**
     * Resets MoreImg first so the coming crop result is stored as the main photo. With a null
     * source the crop library asks the user for an image itself, and the crop frame is fixed at
     * 80:53.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Encodes a Bitmap as a Base64 JPEG string for a form parameter. A bitmap over 2,000,000 bytes
     * in memory is halved in each dimension and saved at quality 40; a smaller one keeps its size
     * at quality 80. Example: 1000x800 at 4 bytes per pixel is 3,200,000 bytes, so it becomes
     * 500x400 at quality 40; 600x500 is 1,200,000 bytes and stays as it is.
     */
    public String getStringImage(Bitmap bmp) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            // Integer division rounds down, so an odd width of 1001 becomes 500.
            Bitmap bmp1 = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp1.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG,80 , baos);
        }

        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, which are sent as part of the
        // parameter value.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two kinds of result: crop results, routed by MoreImg to the main photo or to the
     * next btmp slot, and the picker result (code 100), which starts one crop screen per picked
     * path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main-photo crop: the loaded Bitmap is kept for sending and shown, and the
                // extra-photo button appears only from this point.
                if (!MoreImg) {
                    try {
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                        bitmap = bmp;
                        imageView.setImageBitmap(bmp);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Extra-photo crop: the Bitmap is encoded at once and only its string is
                        // kept. With three picks, mi_num is 2, so the crops fill slots 0, 1 and 2
                        // and mi_no stays at 2 after the third.
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                        btmp[mi_no] = getStringImage(bmp);
                        if (mi_no < mi_num) {
                            mi_no = mi_no + 1;
                        }
                        // The count shown is the size of btmp, the number picked, not how many
                        // crops have finished; after the first of three crops it already reads 3.
                        Toast.makeText(this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                // The cropper's own error code reports its failure through result.getError.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            // One slot per picked path; slots whose crop is cancelled or fails stay null.
            btmp = new String[returnValue.size()];
            // a new selection fills the array from the start
            mi_no = 0;
            // All crop screens are launched in one pass, and their results return later through
            // the crop branch above, each while MoreImg is true.
            for (int i = 0; i < returnValue.size(); i++) {
                mi_num = returnValue.size() - 1;
                String step = returnValue.get(i);
                try {
                    File file = new File(step);
                    MoreImg = true;
                    // Extra photos are cropped at a fixed 40:53, unlike the 80:53 of the main
                    // photo.
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Shown once after the loop, before any crop result has returned.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show together, and
     * returns false if any check failed. Each valid field is copied into AppData for getParams to
     * read later; an invalid one keeps the earlier AppData value.
     */
    boolean validate() {
        boolean valid = true;
        if (title.getText().toString().isEmpty()) {
            title.setError("Enter your title here");
            valid = false;
        } else {
            title.setError(null);
            AppData.setposttitle(title.getText().toString());
        }
        if (owner.getText().toString().isEmpty()) {
            owner.setError("Enter your name here");
            valid = false;
        } else if (owner.getText().toString().length() <= 20) {
            owner.setError(null);
            AppData.setpostowner(owner.getText().toString());
        } else {
            owner.setError("Enter less than 20 Char");
            valid = false;
        }
        // Extra is optional; empty is stored as "-".
        if (extra.getText().toString().isEmpty()) {
            AppData.sethostelpostextra("-");
        } else {
            extra.setError(null);
            AppData.sethostelpostextra(extra.getText().toString());
        }
        // A contact number needs at least 7 characters; "123456" fails and "1234567" passes, with
        // no check on which characters they are.
        if (contno.getText().toString().isEmpty() || contno.getText().toString().length() < 7) {
            contno.setError("Enter your phone number");
            valid = false;
        } else {
            contno.setError(null);
            AppData.setpostContno(contno.getText().toString());
        }
        // Address and description each need at least 10 characters.
        if (address.getText().toString().isEmpty() || address.getText().toString().length() < 10) {
            address.setError("Enter full address");
            valid = false;
        } else {
            address.setError(null);
            AppData.setpostAddress(address.getText().toString());
        }
        if (description.getText().toString().isEmpty() || description.getText().toString().length() < 10) {
            description.setError("Enter full description");
            valid = false;
        } else {
            description.setError(null);
            AppData.setpostDescription(description.getText().toString());
        }
        // At least one of month, sem or year must be filled; a filled fee is stored with the sign
        // and dot, so "3000" becomes the U+20B9 sign, ".", "3000", and an empty one becomes "-".
        if(month.getText().toString().isEmpty() && sem.getText().toString().isEmpty() && year.getText().toString().isEmpty()) {
            month.setError("You must have to fill anyone fee");
            sem.setError("You must have to fill anyone fee");
            year.setError("You must have to fill anyone fee");
            valid = false;
        }else {
            if (!month.getText().toString().isEmpty()) {
                month.setError(null);
                sem.setError(null);
                year.setError(null);
                AppData.sethostelpostmonth("\u20B9." + month.getText().toString());
            } else {
                AppData.sethostelpostmonth("-");
            }
            if (!sem.getText().toString().isEmpty()) {
                month.setError(null);
                sem.setError(null);
                year.setError(null);
                AppData.sethostelpostsem("\u20B9." + sem.getText().toString());
            } else {
                AppData.sethostelpostsem("-");
            }
            if (!year.getText().toString().isEmpty()) {
                month.setError(null);
                sem.setError(null);
                year.setError(null);
                AppData.sethostelpostyear("\u20B9." + year.getText().toString());
            } else {
                AppData.sethostelpostyear("-");
            }
        }

        // This test fails only when all six fee fields are empty, a case the block above has
        // already flagged; on any other input it stores the three second-set fees the same way, or
        // "-" for each empty one.
        if(monthac.getText().toString().isEmpty() && semac.getText().toString().isEmpty() && yearac.getText().toString().isEmpty() && month.getText().toString().isEmpty() && sem.getText().toString().isEmpty() && year.getText().toString().isEmpty()) {
            month.setError("You must have to fill anyone fee");
            sem.setError("You must have to fill anyone fee");
            year.setError("You must have to fill anyone fee");
            valid = false;
        }else {
            if (!monthac.getText().toString().isEmpty()) {
                monthac.setError(null);
                semac.setError(null);
                yearac.setError(null);
                AppData.sethostelpostmonthac("\u20B9." + monthac.getText().toString());
            } else {
                AppData.sethostelpostmonthac("-");
            }
            if (!semac.getText().toString().isEmpty()) {
                monthac.setError(null);
                semac.setError(null);
                yearac.setError(null);
                AppData.sethostelpostsemac("\u20B9." + semac.getText().toString());
            } else {
                AppData.sethostelpostsemac("-");
            }
            if (!yearac.getText().toString().isEmpty()) {
                monthac.setError(null);
                semac.setError(null);
                yearac.setError(null);
                AppData.sethostelpostyearac("\u20B9." + yearac.getText().toString());
            } else {
                AppData.sethostelpostyearac("-");
            }
        }
        // Checkbox states are stored whatever the rest of the form does.
        if (bedsheet.isChecked()) {
            AppData.sethostelpostbedsheet("Yes");
        } else {
            AppData.sethostelpostbedsheet("No");
        }
        if (sheet.isChecked()) {
            AppData.sethostelpostsheet("Yes");
        } else {
            AppData.sethostelpostsheet("No");
        }
        if (pillow.isChecked()) {
            AppData.sethostelpostpilow("Yes");
        } else {
            AppData.sethostelpostpilow("No");
        }
        if (bed.isChecked()) {
            AppData.sethostelpostbed("Yes");
        } else {
            AppData.sethostelpostbed("No");
        }
        if (table.isChecked()) {
            AppData.sethostelposttable("Yes");
        } else {
            AppData.sethostelposttable("No");
        }
        if (wardrobe.isChecked()) {
            AppData.sethostelpostwardrobe("Yes");
        } else {
            AppData.sethostelpostwardrobe("No");
        }
        // Any spinner still at position 0, its placeholder, fails the form with one toast; the
        // chosen values themselves were stored earlier by the listener classes, not here.
        if (spin.getSelectedItemPosition()==0 || spi0.getSelectedItemPosition()==0 || spi.getSelectedItemPosition()==0 || spi2.getSelectedItemPosition()==0|| spinn.getSelectedItemPosition()==0) {
            valid = false;
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

            // set a message
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select All Appropriate Options.");

            Toast toast = new Toast(PostHostelActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
        // Reads email whether or not the form passed, so email is set after any validate call.
        SessionManager session = new SessionManager(getApplicationContext());
        Map<String, String> user = session.getUserDetails();
        email = user.get("email");
        return valid;
    }

    /**
     * Closes an open progress dialog when the screen leaves the foreground and drops the
     * reference; reply handlers check for null, so a late reply skips the dismiss.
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
     * Sends the full listing. Volley calls getParams when it writes the body on its own thread, so
     * AppData, bitmap and btmp are read then, not when this method runs. A reply containing
     * "success" opens a dialog showing AppData.getpostenddate() and closing the screen on Okay;
     * any other reply text is shown raw in a toast, and a network error shows a fixed message.
     */
    public void uploadHostel() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("2","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        // Success is a substring test, so any reply text containing "success"
                        // counts.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertpay = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostHostelActivity.this);
                            alert.setView(alertpay);
                            alert.setIcon(R.mipmap.ic_launcher);
                            final TextView output = (TextView) alertpay.findViewById(R.id.msg);
                            output.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " "+ getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alert.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(PostHostelActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostHostelActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // bitmap is non-null here when called from submit, which only reaches uploadHostel
                // once imageView is VISIBLE, and that happens right after bitmap is assigned.
                String images = getStringImage(bitmap);
                String title1 = AppData.getposttitle();
                String owner1 = AppData.getpostowner();
                String extra1 = AppData.gethostelpostextra();
                String limit1 = AppData.gethostelpostlimit();
                String area1 = AppData.getpostarea();
                String facilities1 = AppData.gethostelpostfacilities();
                String bed1 = AppData.gethostelpostbed();
                String table1 = AppData.gethostelposttable();
                String wardrobe1 = AppData.gethostelpostwardrobe();
                String stayfacility1 = AppData.gethostelpoststayfacility();
                String breakfast1 = AppData.gethostelpostbreakfast();
                String description1 = AppData.getpostDescription();
                String address1 = AppData.getpostAddress();
                String month1 = AppData.gethostelpostmonth();
                String sem1 = AppData.gethostelpostsem();
                String year1 = AppData.gethostelpostyear();
                String monthac1 = AppData.gethostelpostmonthac();
                String semac1 = AppData.gethostelpostsemac();
                String yearac1 = AppData.gethostelpostyearac();
                String bedsheet1 = AppData.gethostelpostbedsheet();
                String sheet1 = AppData.gethostelpostsheet();
                String pillow1 = AppData.gethostelpostpilow();
                String contno1 = AppData.getpostContno();
                String imges;
                // With no extra images loaded, the main image is encoded a second time and sent as
                // the only moreimage entry. The slots are joined as "[a, b]" with ", " between
                // them, and a slot that no crop filled is left out.
                imges = BasePostActivity.moreImages(btmp, getStringImage(bitmap));
                // Hashtable throws NullPointerException on a null value, so every value put below
                // must be non-null when the body is built: email comes from validate, location
                // from submit, and limit, facilities, stayfacility and breakfast only after each
                // spinner has had a real pick.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("image", images);
                params.put("title", title1.replace("'","'"));
                params.put("uploader", owner1.replace("'","'"));
                params.put("area", area1);
                params.put("extra", extra1.replace("'","'"));
                params.put("location", location);
                params.put("desc", description1.replace("'","'"));
                params.put("limit", limit1);
                params.put("address", address1.replace("'","'"));
                params.put("contactno", contno1);
                params.put("facilities", facilities1);
                params.put("stayfacility", stayfacility1);
                params.put("bed", bed1);
                params.put("table", table1);
                params.put("wardrobe", wardrobe1);
                params.put("breakfast", breakfast1);
                params.put("month", month1);
                params.put("sem", sem1);
                params.put("year", year1);
                params.put("monthac", monthac1);
                params.put("semac", semac1);
                params.put("yearac", yearac1);
                params.put("bedsheet", bedsheet1);
                params.put("sheet", sheet1);
                params.put("pillow", pillow1);
                // Category "0" sends a fixed amount "1.0" with empty dates and payment id; any
                // other category sends the amount, dates and payment id held in AppData.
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
                // Uploads, edits and renewals send flag "1"; the deactivate request sends "2".
                params.put("flag", "1");
                params.put("catnum", "2,");
                params.put("moreimage", imges);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue requestQueue;
        // On API level 19 and below, Play services is asked to update the security provider first;
        // if that fails the dialog is closed and nothing is sent, and a repairable failure also
        // posts the Play services error notification.
        if (Build.VERSION.SDK_INT <=19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
            try {
                // The stack is built on TLSSocketFactory; if that cannot be created the default
                // HurlStack is used, and the request is still sent.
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
            // Newer devices use Volley's default stack. Each call creates a new queue, which
            // addAndRelease receives.
            requestQueue = Volley.newRequestQueue(this);
        }
        // Timeout is 30,000 ms with zero retries and backoff 1.0, so one attempt is made and a
        // slow server reaches the error listener after 30 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(((int) TimeUnit.SECONDS.toMillis(30)), 0, 1.0f));
        addAndRelease(requestQueue, stringRequest);
    }
    /**
     * Sends the full listing for an existing post to endpoint ("2","5"), adding "id" from
     * AppData.getpostid and leaving out moreimage and catnum. It reads email, location and bitmap,
     * which are set by validate, submit and a main-photo crop, so those must have run in this
     * instance first.
     */
    public void uploadHostelrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("2","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Same success test and reply handling as uploadHostel.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertpay = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostHostelActivity.this);
                            alert.setView(alertpay);
                            alert.setIcon(R.mipmap.ic_launcher);
                            final TextView output = (TextView) alertpay.findViewById(R.id.msg);
                            output.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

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

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(PostHostelActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostHostelActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String images = getStringImage(bitmap);
                String title1 = AppData.getposttitle();
                String owner1 = AppData.getpostowner();
                String extra1 = AppData.gethostelpostextra();
                String limit1 = AppData.gethostelpostlimit();
                String area1 = AppData.getpostarea();
                String facilities1 = AppData.gethostelpostfacilities();
                String bed1 = AppData.gethostelpostbed();
                String table1 = AppData.gethostelposttable();
                String wardrobe1 = AppData.gethostelpostwardrobe();
                String stayfacility1 = AppData.gethostelpoststayfacility();
                String breakfast1 = AppData.gethostelpostbreakfast();
                String month1 = AppData.gethostelpostmonth();
                String description1 = AppData.getpostDescription();
                String address1 = AppData.getpostAddress();
                String sem1 = AppData.gethostelpostsem();
                String monthac1 = AppData.gethostelpostmonthac();
                String semac1 = AppData.gethostelpostsemac();
                String yearac1 = AppData.gethostelpostyearac();
                String year1 = AppData.gethostelpostyear();
                String bedsheet1 = AppData.gethostelpostbedsheet();
                String sheet1 = AppData.gethostelpostsheet();
                String pillow1 = AppData.gethostelpostpilow();
                String contno1 = AppData.getpostContno();
                // Same Hashtable rule as in uploadHostel: each value read here must be non-null
                // when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", images);
                params.put("title", title1.replace("'", "'"));
                params.put("uploader", owner1.replace("'", "'"));
                params.put("area", area1);
                params.put("extra", extra1.replace("'", "'"));
                params.put("location", location);
                params.put("desc", description1.replace("'", "'"));
                params.put("limit", limit1);
                params.put("address", address1.replace("'", "'"));
                params.put("contactno", contno1);
                params.put("facilities", facilities1);
                params.put("stayfacility", stayfacility1);
                params.put("bed", bed1);
                params.put("table", table1);
                params.put("wardrobe", wardrobe1);
                params.put("breakfast", breakfast1);
                params.put("month", month1);
                params.put("sem", sem1);
                params.put("year", year1);
                params.put("monthac", monthac1);
                params.put("semac", semac1);
                params.put("yearac", yearac1);
                params.put("bedsheet", bedsheet1);
                params.put("sheet", sheet1);
                params.put("pillow", pillow1);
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
        // Same provider update and stack choice as in uploadHostel.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(((int) TimeUnit.SECONDS.toMillis(30)), 0, 1.0f));
        addAndRelease(requestQueue, stringRequest);
    }
    /**
     * Renews an existing post through endpoint ("2","4") using only AppData values, which is why
     * onCreate can call it before the form is bound or filled.
     */
    public void uploadHostelrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("2","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        // Success shows the same end-date dialog as a new upload; Okay closes the
                        // screen.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertpay = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostHostelActivity.this);
                            alert.setView(alertpay);
                            alert.setIcon(R.mipmap.ic_launcher);
                            final TextView output = (TextView) alertpay.findViewById(R.id.msg);
                            output.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " "+ getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alert.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(PostHostelActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostHostelActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends just sha, the post id, the payment fields and flag "1"; no form field or
                // image is read.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // The same category branch as a new upload: "0" sends "1.0" with empty dates,
                // other categories send the stored payment details.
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
        // Same provider update and stack choice as in uploadHostel.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(((int) TimeUnit.SECONDS.toMillis(30)), 0, 1.0f));
        addAndRelease(requestQueue, stringRequest);
    }
    /**
     * Deactivates an existing post through endpoint ("2","6") with sha, the post id and flag "2";
     * like renew it reads only AppData, so onCreate can call it before the form exists.
     */
    public void uploadHostelda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("2","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog=null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            // Success uses R.layout.alertboxda with no message filled in, unlike
                            // the three upload replies, which write the end date into their
                            // dialog.
                            View alertpay = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            alertpay.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostHostelActivity.this);
                            alert.setView(alertpay);
                            alert.setIcon(R.mipmap.ic_launcher);
                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alert.show();
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(PostHostelActivity.this);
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
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(PostHostelActivity.this);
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
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue requestQueue;
        // Same provider update and stack choice as in uploadHostel.
        if (Build.VERSION.SDK_INT <=19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack hurlStack;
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
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(((int) TimeUnit.SECONDS.toMillis(30)), 0, 1.0f));
        addAndRelease(requestQueue, stringRequest);
    }
    /**
     * Stores the area id at the selected position of AppData.getareaidadd, skipping position 0, so
     * the value sent is an id rather than the shown title.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) {
                AppData.setpostarea(AppData.getareaidadd.get(position));
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * Stores the chosen limit text as shown; the placeholder and any text not listed leave the
     * earlier AppData value unchanged.
     */
    private class ItemSelectedListenerLimit implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!parent.getItemAtPosition(position).toString().equals("Select      \u21F5")) {
                if (parent.getItemAtPosition(position).toString().equals("Girls")) {
                    AppData.sethostelpostlimit("Girls");
                } else if (parent.getItemAtPosition(position).toString().equals("Boys")) {
                    AppData.sethostelpostlimit("Boys");
                } else if (parent.getItemAtPosition(position).toString().equals("Working Woman")) {
                    AppData.sethostelpostlimit("Working Woman");
                } else if (parent.getItemAtPosition(position).toString().equals("Working Man")) {
                    AppData.sethostelpostlimit("Working Man");
                } else if (parent.getItemAtPosition(position).toString().equals("Girls & Boys")) {
                    AppData.sethostelpostlimit("Girls & Boys");
                }
            }
        }
        /**
         * No selection keeps whatever value AppData already holds; the same holds for the other
         * listeners.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * Stores the facilities choice, adding a space after the comma in the stay-only option.
     */
    private class ItemSelectedListenerFacilities implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!parent.getItemAtPosition(position).toString().equals("Select      \u21F5")) {
                if (parent.getItemAtPosition(position).toString().equals("Only For Stay,Food excluded")) {
                    AppData.sethostelpostfacilities("Only For Stay, Food excluded");
                } else if (parent.getItemAtPosition(position).toString().equals("Stay and Food Facility")) {
                    AppData.sethostelpostfacilities("Stay and Food Facility");
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * Stores the room type; "Both Available" is sent as "Sharing & Separate Room Available".
     */
    private class ItemSelectedListenerStay implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!parent.getItemAtPosition(position).toString().equals("Select      \u21F5")) {
                if (parent.getItemAtPosition(position).toString().equals("Separate Room")) {
                    AppData.sethostelpoststayfacility("Separate Room");
                } else if (parent.getItemAtPosition(position).toString().equals("Sharing Room")) {
                    AppData.sethostelpoststayfacility("Sharing Room");
                } else if (parent.getItemAtPosition(position).toString().equals("Both Available")) {
                    AppData.sethostelpoststayfacility("Sharing & Separate Room Available");
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    /**
     * Stores the meal choice; "None" is sent as "-".
     */
    private class ItemSelectedListenerBreakfast implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (!parent.getItemAtPosition(position).toString().equals("Select      \u21F5")) {
                if (parent.getItemAtPosition(position).toString().equals("One Time")) {
                    AppData.sethostelpostbreakfast("One Time");
                } else if (parent.getItemAtPosition(position).toString().equals("Both Time")) {
                    AppData.sethostelpostbreakfast("Both Time");
                } else if (parent.getItemAtPosition(position).toString().equals("None")) {
                    AppData.sethostelpostbreakfast("-");
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Every request method here ends in this call with a queue built just before.
     * Volley.newRequestQueue starts the queue, so a request can run as soon as it is added;
     * registering the queue with VolleySingleton.stopWhenFinished before the add means the
     * registration is in place before the request can finish.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
