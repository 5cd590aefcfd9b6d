/*
 * Second posting step for a home or room listing: it gathers type, floor, furnishing, tenant
 * limit, bills, price, contact, address, description and images, checks them, and posts them as
 * form fields over Volley. Values pass through PostFragment's static setters: the spinner
 * listeners, validate and the bill checkboxes write them, and each request's getParams reads them
 * back together with payment, id and place values from AppData. Submitting needs a network, valid
 * input, a loaded main image and a location; category type "0" uploads at once, and any other type
 * hands off to PaymentActivity. Started with a "renew" or "deactive" extra, onCreate also fires a
 * renewal or deactivation request straight away. The main image comes from the cropper, while
 * extra images come from Pix, are cropped one by one and are stored as base64 in btmp.
 */
package com.obdetec.terminator.gsmart.listing2;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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

import androidx.annotation.NonNull;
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
import com.obdetec.terminator.gsmart.common.MapsActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Activity for the listing form. The four upload methods share the progressDialog field and a
 * common shape: build a StringRequest, pick a queue for the Android version, set a single-try
 * retry policy, then add the request.
 */
public class PostHomeActivity extends AppCompatActivity {

    /**
     * Shared by all uploads. Each upload creates a new one, and the response, error and onPause
     * paths null it after dismissing, which is why each of them checks for null before calling
     * dismiss.
     */
    ProgressDialog progressDialog;
    /**
     * spinner is the home or room subcategory, spi the floor, spi1 the furnishing and spi2 the
     * tenant limit. Position 0 of each is a placeholder that validate rejects.
     */
    Spinner spi, spi1, spi2, spinner;
    /**
     * Adapter for the subcategory spinner; onCreate fills it from the home list or the room list
     * depending on PostFragment.getPosthomeorroom().
     */
    ArrayAdapter<String> dataAdapter;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Routes crop results in onActivityResult: false sends the next crop to the main bitmap, and
     * true sends it into btmp. showFileChooser clears it and a Pix batch sets it, and it stays set
     * until the next showFileChooser call.
     */
    private boolean MoreImg = false;
    /**
     * buttonChoose opens the cropper for the main image. buttonChoose2 opens the multi-image
     * picker and is made visible only after a main image has loaded.
     */
    private Button buttonChoose, buttonChoose2;
    private Button buttonSubmit, buttonMap;
    private ImageView imageView;
    /**
     * Main image, null until a crop loads. The submit handler refuses to upload while it is null,
     * and getStringImage encodes it inside getParams.
     */
    private Bitmap bitmap;
    /**
     * email is filled by validate from the session, and location by the submit handler from
     * PostFragment. getParams reads both when the request body is built, so both must be set
     * before any upload that sends them.
     */
    String email, location;
    EditText price, address, contactno, description;
    /**
     * Read only at upload time, where each checked state becomes "Yes" or "No" in PostFragment
     * before the request is built.
     */
    CheckBox lightbill, gasbill, waterbill;
    /**
     * mi_no is the next btmp slot a crop result fills. mi_num is the last valid index of the
     * current batch and serves as the upper bound for mi_no.
     */
    private int mi_no = 0, mi_num;
    /**
     * Base64 JPEG strings for the extra images. It is null until a batch is picked; until then
     * uploadHome sends the main image in its place.
     */
    String[] btmp;
    static PostHomeActivity postdetails;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set first so that the views looked up below exist.
        setContentView(R.layout.activity_postdetails);

        // Extras are optional: a normal start carries none, and any value other than "renew" or
        // "deactive" leaves the form to be filled in as usual.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String action = bundle.getString("renew");

            if (action != null && action.equals("renew")) {
                // These two requests read only AppData and MainActivity values, so they can start
                // before the views below are bound. The form is still set up afterwards, behind
                // the progress dialog.
                uploadHomerenew();
            } else if (action != null && action.equals("deactive")) {
                uploadHomeda();
            }
        }

        // Holds the most recently created instance, until it is destroyed. getPostdetails returns
        // whatever is stored here.
        postdetails = this;

        // Pans the window rather than resizing the layout when the keyboard opens, so the focused
        // field stays in view.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        buttonMap = (Button) findViewById(R.id.button6);
        // The submit handler reads the location from PostFragment.getPostlocation() and, while
        // that value is null, opens this same map screen itself.
        buttonMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent launchNewIntent = new Intent(
                        PostHomeActivity.this, MapsActivity.class);
                startActivity(launchNewIntent);
            }
        });

        buttonChoose = (Button) findViewById(R.id.button4);
        buttonChoose2 = (Button) findViewById(R.id.hrImageupload2);

        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult matches for a Pix batch.
                // onRequestPermissionsResult repeats this exact call when permission is granted.
                Pix.start(PostHomeActivity.this, 100, 5);
            }
        });

        imageView = (ImageView) findViewById(R.id.imageView4);

        buttonChoose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The image view is made visible before the chooser opens; together with a
                // non-null bitmap, this is what the submit handler checks for a main image.
                imageView.setVisibility(View.VISIBLE);
                showFileChooser();
            }
        });

        buttonSubmit = (Button) findViewById(R.id.btnposthomedetail);
        spinner = (Spinner) findViewById(R.id.postsubcat);
        spi = (Spinner) findViewById(R.id.postfloor);
        spi1 = (Spinner) findViewById(R.id.postfurniture);
        spi2 = (Spinner) findViewById(R.id.postlimit);

        // Each listener copies the chosen label into PostFragment, where the upload reads it back;
        // the placeholder label is ignored.
        spinner.setOnItemSelectedListener(new ItemSelectedListenerSubcat());
        spi.setOnItemSelectedListener(new ItemSelectedListenerFloor());
        spi1.setOnItemSelectedListener(new ItemSelectedListenerFurniture());
        spi2.setOnItemSelectedListener(new ItemSelectedListenerLimit());

        // Home subcategories. Index 0 is the placeholder that the listeners skip and validate
        // rejects, and its text must match exactly, spaces included, the string the listeners
        // compare against.
        List<String> pos = new ArrayList<String>();
        pos.add("Select      ⇵");
        pos.add("1BHK");
        pos.add("2BHK");
        pos.add("3BHK");
        pos.add("4BHK+");
        pos.add("Tenament");
        pos.add("Bungalow");
        pos.add("Farm House");

        // Room subcategories, used when the first step did not choose "Home". The subcategory
        // listener handles labels from both lists.
        List<String> pos2 = new ArrayList<String>();
        pos2.add("Select      ⇵");
        pos2.add("Separate");
        pos2.add("Sharing");
        pos2.add("PG");

        List<String> floor = new ArrayList<String>();
        floor.add("Select      ⇵");
        floor.add("Ground");
        floor.add("1st");
        floor.add("2nd");
        floor.add("3rd");
        floor.add("4th +");

        List<String> furniture = new ArrayList<String>();
        furniture.add("Select      ⇵");
        furniture.add("Fully Furnished");
        furniture.add("Semi Furnished");
        furniture.add("Not Furnished");

        List<String> limit = new ArrayList<String>();
        limit.add("Select      ⇵");
        limit.add("Family");
        limit.add("Small Family");
        limit.add("Only Girls");
        limit.add("Only Boys");
        limit.add("No Limit");

        // The same row layout serves for the closed spinner and, through setDropDownViewResource
        // below, for the dropdown rows as well.
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.textview, floor);
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, R.layout.textview, furniture);
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this, R.layout.textview, limit);

        // Any value other than exactly "Home" selects the room list. The value must be non-null
        // here, because equals is called on it.
        if (PostFragment.getPosthomeorroom().equals("Home")) {
            dataAdapter = new ArrayAdapter<String>(this, R.layout.textview, pos);
        } else {
            dataAdapter = new ArrayAdapter<String>(this, R.layout.textview, pos2);
        }

        dataAdapter.setDropDownViewResource(R.layout.textview);
        dataAdapter2.setDropDownViewResource(R.layout.textview);
        dataAdapter3.setDropDownViewResource(R.layout.textview);
        dataAdapter5.setDropDownViewResource(R.layout.textview);

        // Setting an adapter selects position 0, and the onItemSelected call that follows carries
        // the placeholder, which the listeners ignore.
        spi2.setAdapter(dataAdapter5);
        spi.setAdapter(dataAdapter2);
        spi1.setAdapter(dataAdapter3);
        spinner.setAdapter(dataAdapter);

        // Checks run in order: network, form validation, main image, then location. Only the first
        // failing check gives feedback, although validate itself can show several field errors at
        // once.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ApiEndpoints.isNetworkStatusAvialable(PostHomeActivity.this)) {
                    if (validate()) {
                        // 0 is View.VISIBLE. Both conditions must hold; otherwise the user is told
                        // to pick an image and the cropper reopens.
                        if (imageView.getVisibility() == 0 && bitmap != null) {
                            // Read at click time and kept in the field, since getParams reads
                            // location later, when the body is built.
                            location = PostFragment.getPostlocation();
                            if (location != null) {
                                // Only category type "0" posts directly from here. Other types
                                // record the payment category and hand off to PaymentActivity.
                                if (MainActivity.getcattype().equals("0")) {
                                    uploadHome();
                                } else {
                                    MainActivity.setpaycat("Homeroom");
                                    // Builds the payment type from the category type; for
                                    // instance, a category type of "2" gives "type2".
                                    MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                    Intent intent = new Intent(PostHomeActivity.this, PaymentActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // No location yet: the user is told, and the map screen opens with
                                // the form still underneath.
                                LayoutInflater layoutInflater = getLayoutInflater();
                                View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText("Please choose appropriate Location.");
                                Toast toast = new Toast(PostHomeActivity.this);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                                Intent launchNewIntent = new Intent(PostHomeActivity.this, MapsActivity.class);
                                startActivity(launchNewIntent);
                            }
                        } else {
                            // Uses the custom toast layout that serves most messages on this
                            // screen; here it asks for an image and then reopens the cropper.
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostHomeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Without a network, nothing is validated or sent.
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostHomeActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Bound after the click listener is set. This works because the listener reads these
        // fields only when clicked, by which time onCreate has finished.
        lightbill = (CheckBox) findViewById(R.id.chklightbill);
        gasbill = (CheckBox) findViewById(R.id.chkgasbill);
        waterbill = (CheckBox) findViewById(R.id.chkwaterbill);
        price = (EditText) findViewById(R.id.posthomeprice);
        contactno = (EditText) findViewById(R.id.posthomecontno);
        address = (EditText) findViewById(R.id.posthomeaddress);
        description = (EditText) findViewById(R.id.posthomedesc);

        // Called with category "1", the same category number that uploadHome sends as catnum.
        MainActivity.fa.getCatType("1");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 9921 is handled; any other code returns with nothing done.
        if (requestCode == 9921) {
            // An empty grantResults array counts as a denial, as does a refusal of the first
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, the picker opens with the same arguments as the second choose button.
                Pix.start(PostHomeActivity.this, 100, 5);
            } else {
                Toast.makeText(PostHomeActivity.this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

    /**
     * Returns the stored instance, or null once that instance has been destroyed and no newer one
     * has replaced it.
     */
    public static PostHomeActivity getPostdetails() {
        return postdetails;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points here, so destroying an older instance after a
        // newer one has started leaves the newer reference in place.
        if (postdetails == this) {
            postdetails = null;
        }
        super.onDestroy();
    }

    /**
     * Maps both home and room labels, since this spinner shows whichever list onCreate chose.
     */
    private class ItemSelectedListenerSubcat implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Placeholder selections, including the automatic one when the adapter is set, leave
            // any earlier PostFragment value as it was.
            if (!parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("1BHK")) {
                    PostFragment.setPosthomeroom("1BHK");
                } else if (parent.getItemAtPosition(pos).toString().equals("2BHK")) {
                    PostFragment.setPosthomeroom("2BHK");
                } else if (parent.getItemAtPosition(pos).toString().equals("3BHK")) {
                    PostFragment.setPosthomeroom("3BHK");
                } else if (parent.getItemAtPosition(pos).toString().equals("4BHK+")) {
                    // The broadest choices ("4BHK+" here and "4th +" for floors) also prompt the
                    // user to give details in the description.
                    PostFragment.setPosthomeroom("4BHK+");
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View layout = layoutInflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Please mention exact info in Description.");
                    Toast toast = new Toast(PostHomeActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else if (parent.getItemAtPosition(pos).toString().equals("Bungalow")) {
                    PostFragment.setPosthomeroom("Bungalow");
                } else if (parent.getItemAtPosition(pos).toString().equals("Farm House")) {
                    PostFragment.setPosthomeroom("Farm House");
                } else if (parent.getItemAtPosition(pos).toString().equals("Tenament")) {
                    PostFragment.setPosthomeroom("Tenament");
                } else if (parent.getItemAtPosition(pos).toString().equals("Separate")) {
                    PostFragment.setPosthomeroom("Separate");
                } else if (parent.getItemAtPosition(pos).toString().equals("Sharing")) {
                    PostFragment.setPosthomeroom("Sharing");
                } else if (parent.getItemAtPosition(pos).toString().equals("PG")) {
                    PostFragment.setPosthomeroom("PG");
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class ItemSelectedListenerFloor implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Each branch stores the label itself, so the spinner text and the uploaded floor
            // value are the same string.
            if (!parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("Ground")) {
                    PostFragment.setPostfloor("Ground");
                } else if (parent.getItemAtPosition(pos).toString().equals("1st")) {
                    PostFragment.setPostfloor("1st");
                } else if (parent.getItemAtPosition(pos).toString().equals("2nd")) {
                    PostFragment.setPostfloor("2nd");
                } else if (parent.getItemAtPosition(pos).toString().equals("3rd")) {
                    PostFragment.setPostfloor("3rd");
                } else if (parent.getItemAtPosition(pos).toString().equals("4th +")) {
                    PostFragment.setPostfloor("4th +");
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View layout = layoutInflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Please mention exact floor in Description.");
                    Toast toast = new Toast(PostHomeActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Same pattern for the furnishing spinner. An unlisted label stores nothing.
     */
    private class ItemSelectedListenerFurniture implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("Fully Furnished")) {
                    PostFragment.setPostfurniture("Fully Furnished");
                } else if (parent.getItemAtPosition(pos).toString().equals("Semi Furnished")) {
                    PostFragment.setPostfurniture("Semi Furnished");
                } else if (parent.getItemAtPosition(pos).toString().equals("Not Furnished")) {
                    PostFragment.setPostfurniture("Not Furnished");
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Same pattern for the tenant limit, which is uploaded as the "limit" field.
     */
    private class ItemSelectedListenerLimit implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Select      ⇵")) {
                if (parent.getItemAtPosition(pos).toString().equals("Family")) {
                    PostFragment.setPostlimit("Family");
                } else if (parent.getItemAtPosition(pos).toString().equals("Small Family")) {
                    PostFragment.setPostlimit("Small Family");
                } else if (parent.getItemAtPosition(pos).toString().equals("Only Girls")) {
                    PostFragment.setPostlimit("Only Girls");
                } else if (parent.getItemAtPosition(pos).toString().equals("Only Boys")) {
                    PostFragment.setPostlimit("Only Boys");
                } else if (parent.getItemAtPosition(pos).toString().equals("No Limit")) {
                    PostFragment.setPostlimit("No Limit");
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Creates a new listing. It writes the bill checkboxes into PostFragment, posts every field
     * plus the encoded images, and on success shows the end date and closes with RESULT_OK. Call
     * it only after validate and the submit handler have set email, location and the text fields,
     * and after bitmap has loaded.
     */
    public void uploadHome() {
        // Shown before the request is queued. If Play services setup fails below, the dialog is
        // dismissed and nothing is sent.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Stored in PostFragment first, because getParams reads the bill values back from there,
        // not from the checkboxes.
        if (lightbill.isChecked()) {
            PostFragment.setPosthlightbill("Yes");
        } else {
            PostFragment.setPosthlightbill("No");
        }

        if (waterbill.isChecked()) {
            PostFragment.setPosthwaterbill("Yes");
        } else {
            PostFragment.setPosthwaterbill("No");
        }

        if (gasbill.isChecked()) {
            PostFragment.setPosthgasbill("Yes");
        } else {
            PostFragment.setPosthgasbill("No");
        }

        // ApiEndpoints picks the endpoint from the pair ("1", "3"). The renewal-edit, renewal and
        // deactivation requests use "5", "4" and "6" with the same first value.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("1", "3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The null check is needed because onPause may already have dismissed and
                        // cleared the dialog while the request was in flight.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;

                        // Any body containing the substring "success" counts as accepted; the
                        // reply is not parsed further.
                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert2 = new AlertDialog.Builder(PostHomeActivity.this);
                            alert2.setView(layout);
                            alert2.setIcon(R.mipmap.ic_launcher);
                            TextView msg = (TextView) layout.findViewById(R.id.msg);
                            // The end date shown comes from AppData, not from the params sent; for
                            // category type "0" those params carry an empty dateend.
                            msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            alert2.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Closes the dialog before the activity finishes.
                                    dialog.dismiss();
                                    // RESULT_OK closes step 1 (PostFragment) as well, so the user
                                    // returns past both posting screens.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            alert2.show();
                        } else {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Failed to Submit Info!! Try Again.");
                            Toast toast = new Toast(PostHomeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // A reply without "success" closes the screen without setting a
                            // result, so the caller receives the default RESULT_CANCELED.
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A Volley error, including the 30-second timeout set below, keeps the
                        // form open so the user can submit again.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        // The message joins a fixed prefix with the app's Volley error text; the
                        // error object itself is not shown.
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostHomeActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Date currentDate = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa");
                String strstartMin = df.format(currentDate);
                GregorianCalendar gcal = new GregorianCalendar();
                try {
                    gcal.setTime(df.parse(strstartMin));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                gcal.add(Calendar.DATE, 30);
                df.format(new Date(gcal.getTimeInMillis()));

                String title, desc = "", address = "", price = "", uploader = "", homeorroom = "";
                String homeroom, homerentsale, furniture, floor, limit, area, lightbill = "", gasbill = "", waterbill = "", contnum = "";

                String image;
                // getStringImage needs a non-null bitmap, which the submit handler checks before
                // calling uploadHome.
                image = getStringImage(bitmap);
                String string_list;

                // title, area and homerentsale are read from PostFragment as they stand; this
                // activity writes only the other listing values.
                title = PostFragment.getPosttitle();

                homeorroom = PostFragment.getPosthomeorroom();
                area = PostFragment.getPostarea();
                homerentsale = PostFragment.getPosthomerentsale();
                homeroom = PostFragment.getPosthomeroom();
                floor = PostFragment.getPostfloor();
                furniture = PostFragment.getPostfurniture();
                limit = PostFragment.getPostlimit();
                desc = PostFragment.getPosthdescription();
                address = PostFragment.getPosthaddress();
                price = PostFragment.getPosthprice();
                lightbill = PostFragment.getPosthlightbill();
                gasbill = PostFragment.getPosthgasbill();
                waterbill = PostFragment.getPosthwaterbill();
                uploader = PostFragment.getPostuploader();
                contnum = PostFragment.getPosthcontno();

                // The extra images that loaded, joined as "[a, b, c]", with ", " between entries
                // and brackets around them. The receiving side has to split the value on that
                // format. When none were picked or loaded, the main image (encoded afresh on each
                // call) is the only entry, so moreimage always carries at least one entry.
                string_list = BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                // Hashtable throws NullPointerException on a null value, so every value put below
                // must be non-null when getParams runs.
                Map<String, String> params = new Hashtable<String, String>();

                // This AppData session value is sent with every request on this screen, including
                // renewal and deactivation.
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title.replace("'", "'"));
                params.put("homeorroom", homeorroom);
                params.put("area", area);
                params.put("homerentsale", homerentsale);
                params.put("homeroom", homeroom);
                params.put("floor", floor);
                params.put("furniture", furniture);
                params.put("limit", limit);
                params.put("location", location);
                params.put("desc", desc.replace("'", "'"));
                params.put("address", address.replace("'", "'"));
                params.put("price", price.replace("'", "'"));
                params.put("lightbill", lightbill);
                params.put("gasbill", gasbill);
                params.put("waterbill", waterbill);
                params.put("uploader", uploader.replace("'", "'"));
                params.put("contactno", contnum);

                // Category type "0" posts at a fixed amount of "1.0" with empty dates and payment
                // id. Other types send the amount, dates and payment id held in AppData.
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

                // flag is "1" here and in both renewal requests; deactivation sends "2".
                params.put("flag", "1");
                params.put("catnum", String.valueOf("1,")); //add last with comma(,)
                params.put("moreimage", string_list);
                // State and city ids come from AppData rather than from PostFragment.
                params.put("state_id",  AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }
        };

        RequestQueue requestQueue;
        // On Android 4.4 and older, Volley gets a stack built on TLSSocketFactory; newer versions
        // use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Asks Google Play services to update the security provider first. Either failure
                // stops the upload before the request is added.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // The dialog must be closed here: with no queued request, no listener will ever
                // close it.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack = null;
            try {
                // If the custom factory cannot be built, a plain HurlStack is used and the request
                // still goes out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            // The cast selects the HttpStack overload of newRequestQueue.
            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        // 30-second timeout, 0 retries: the POST is sent once, and a timeout reaches the error
        // listener instead of being repeated.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Each upload makes its own queue and passes it to VolleySingleton.stopWhenFinished before
        // adding its single request.
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Same fields and flow as uploadHome, but sent to endpoint "5" with the listing id from
     * AppData, and without moreimage or catnum. It reads email and location, so validate and the
     * location step must have run first.
     */
    public void uploadHomerenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        if (lightbill.isChecked()) {
            PostFragment.setPosthlightbill("Yes");
        } else {
            PostFragment.setPosthlightbill("No");
        }

        if (waterbill.isChecked()) {
            PostFragment.setPosthwaterbill("Yes");
        } else {
            PostFragment.setPosthwaterbill("No");
        }

        if (gasbill.isChecked()) {
            PostFragment.setPosthgasbill("Yes");
        } else {
            PostFragment.setPosthgasbill("No");
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("1", "5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert2 = new AlertDialog.Builder(PostHomeActivity.this);
                            alert2.setView(layout);
                            alert2.setIcon(R.mipmap.ic_launcher);
                            TextView msg = (TextView) layout.findViewById(R.id.msg);

                            msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            alert2.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            alert2.show();
                        } else {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Failed to Submit Info!! Try Again.");
                            Toast toast = new Toast(PostHomeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostHomeActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String title, desc = "", address = "", price = "",
                        uploader = "", homeorroom = "";
                String homeroom, homerentsale, furniture, floor, limit, area, lightbill = "",
                        gasbill = "", waterbill = "", contnum = "";

                String image;
                image = getStringImage(bitmap);

                title = PostFragment.getPosttitle();

                homeorroom = PostFragment.getPosthomeorroom();
                area = PostFragment.getPostarea();
                homerentsale = PostFragment.getPosthomerentsale();
                homeroom = PostFragment.getPosthomeroom();
                floor = PostFragment.getPostfloor();
                furniture = PostFragment.getPostfurniture();
                limit = PostFragment.getPostlimit();
                desc = PostFragment.getPosthdescription();
                address = PostFragment.getPosthaddress();
                price = PostFragment.getPosthprice();
                lightbill = PostFragment.getPosthlightbill();
                gasbill = PostFragment.getPosthgasbill();
                waterbill = PostFragment.getPosthwaterbill();
                uploader = PostFragment.getPostuploader();
                contnum = PostFragment.getPosthcontno();

                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                // Identifies the listing being changed; AppData must already hold its id.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("image", image);
                params.put("title", title.replace("'", "'"));
                params.put("homeorroom", homeorroom);
                params.put("area", area);
                params.put("homerentsale", homerentsale);
                params.put("homeroom", homeroom);
                params.put("floor", floor);
                params.put("furniture", furniture);
                params.put("limit", limit);
                params.put("location", location);
                params.put("desc", desc.replace("'", "'"));
                params.put("address", address.replace("'", "'"));
                params.put("price", price.replace("'", "'"));
                params.put("lightbill", lightbill);
                params.put("gasbill", gasbill);
                params.put("waterbill", waterbill);
                params.put("uploader", uploader.replace("'", "'"));
                params.put("contactno", contnum);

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
                params.put("state_id",  AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }
        };

        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Renews an existing listing by id. It sends only the session value, the id, the payment
     * fields and flag "1", with no form data, and on success it closes without setting a result.
     */
    public void uploadHomerenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("1", "4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert2 = new AlertDialog.Builder(PostHomeActivity.this);
                            alert2.setView(layout);
                            alert2.setIcon(R.mipmap.ic_launcher);
                            TextView msg = (TextView) layout.findViewById(R.id.msg);

                            msg.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            alert2.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Unlike uploadHome, no result is set here, so the caller
                                    // receives RESULT_CANCELED even after a successful renewal.
                                    finish();
                                }
                            });
                            alert2.show();
                        } else {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Failed to Submit Info!! Try Again.");
                            Toast toast = new Toast(PostHomeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostHomeActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Payment fields follow the same category type rule as uploadHome, read when the
                // body is built.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                // The renewal targets the listing id held in AppData; nothing from the form is
                // sent.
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

        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates the listing whose id AppData holds, sending only the session value, the id and
     * flag "2". On success it shows a confirmation layout and closes on Okay.
     */
    public void uploadHomeda() {
        progressDialog = new ProgressDialog(PostHomeActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("1", "6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            // No message text is set on this layout, unlike the success dialogs of
                            // the other three uploads.
                            View layout = layoutInflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert2 = new AlertDialog.Builder(PostHomeActivity.this);
                            alert2.setView(layout);
                            alert2.setIcon(R.mipmap.ic_launcher);
                            alert2.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alert2.show();
                        } else {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Failed to Submit Info!! Try Again.");
                            Toast toast = new Toast(PostHomeActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        LayoutInflater layoutInflater = getLayoutInflater();
                        View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostHomeActivity.this);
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
                // Besides the endpoint ("6"), this flag value is what separates this request from
                // a renewal.
                params.put("flag", "2");

                return params;
            }
        };

        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(this);
        }

        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onPause() {
        // The upload keeps running after the dialog is dismissed here, and its callbacks skip the
        // dismiss when the field is already null.
        super.onPause();

        // check for already open dialog
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Checks the text fields and spinners, copies valid values into PostFragment and sets email
     * from the session; it returns true only if every check passed. All checks run even after one
     * fails, so every error appears at once.
     */
    boolean validate() {
        boolean ret = true;

        // An empty price is not an error; the listing is stored with "Contact Advertiser" as its
        // price.
        if (price.getText().toString().isEmpty()) {
            PostFragment.setPosthprice("Contact Advertiser");
        } else {
            price.setError(null);
            PostFragment.setPosthprice(price.getText().toString());
        }

        // Needs at least 7 characters, so "12345" fails. Only the length is counted; the
        // characters are not checked for digits.
        if (contactno.getText().toString().isEmpty() || contactno.getText().toString().length() < 7) {
            contactno.setError("Enter your phone number");
            ret = false;
        } else {
            contactno.setError(null);
            PostFragment.setPosthcontno(contactno.getText().toString());
        }

        // Needs at least 10 characters. On failure, the previous PostFragment address stays, but
        // the false result stops the upload.
        if (address.getText().toString().isEmpty() || address.getText().toString().length() < 10) {
            address.setError("Enter full address");
            ret = false;
        } else {
            address.setError(null);
            PostFragment.setPosthaddress(address.getText().toString());
        }

        // Needs at least 15 characters, so "Nice flat near" (14) fails.
        if (description.getText().toString().isEmpty() || description.getText().toString().length() < 15) {
            description.setError("Enter full description");
            ret = false;
        } else {
            description.setError(null);
            PostFragment.setPosthdescription(description.getText().toString());
        }

        // Any spinner left on its placeholder fails the form with a single toast, since the
        // listeners store nothing for position 0.
        if (spinner.getSelectedItemPosition() == 0 || spi.getSelectedItemPosition() == 0 || spi1.getSelectedItemPosition() == 0 || spi2.getSelectedItemPosition() == 0) {
            ret = false;

            LayoutInflater layoutInflater = getLayoutInflater();
            View layout = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Appropriate Options.");
            Toast toast = new Toast(PostHomeActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
        // email is read from the stored session on every call, valid or not. getParams later puts
        // it into a Hashtable, so it must be non-null by upload time.
        SessionManager session;
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        email = user.get("email");

        return ret;
    }

    /**
     * Opens the cropper for the main image. MoreImg is cleared first so the result lands in bitmap
     * rather than btmp.
     */
    private void showFileChooser() {
        MoreImg = false;
        // Fixed 80:53 frame for the main image, twice the width ratio of the 40:53 frame used for
        // extra images.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);

    }

    /**
     * Returns the bitmap as a base64-encoded JPEG; bmp must be non-null. Large bitmaps are shrunk
     * and compressed harder to keep the upload smaller.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The threshold applies to in-memory size. A 1000x800 bitmap at 4 bytes per pixel is
        // 3,200,000 bytes, so it is scaled to 500x400 and saved at quality 40. A 600x400 bitmap is
        // 960,000 bytes and is saved at full size, quality 80.
        if (bmp.getByteCount() > 2000000) {
            bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        byte[] imageBytes = baos.toByteArray();
        // DEFAULT inserts line breaks into the output, so the server receives the text with those
        // breaks in it.
        String encodedImage = android.util.Base64.encodeToString(imageBytes, android.util.Base64.DEFAULT);

        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Two kinds of result arrive here: cropper results (main or extra image, chosen by
        // MoreImg) and Pix batches under request code 100.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // If loading fails, bitmap keeps its previous value, so an earlier main
                        // image stays in use.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());

                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-image button appears only once a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Uses a local bitmap, so the main image in the field is left alone.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        // Slots are filled in the order crop results arrive, using mi_no rather
                        // than each image's position in the picker list.
                        btmp[mi_no] = getStringImage(bitmap);
                        // Caps mi_no at the last index. With 3 images, mi_num is 2 and crops fill
                        // slots 0, 1 and 2; any later crop while MoreImg is still true overwrites
                        // slot 2.
                        if (mi_no < mi_num) {
                            mi_no++;
                        }
                        // This count is the array length, not the number of crops stored so far. A
                        // crop that is cancelled leaves its slot null (the upload leaves it out).
                        Toast.makeText(this, btmp.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // A failed load leaves the slot empty and mi_no unchanged, so the next
                        // crop fills that same slot.
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shown for a cropping error. A cancelled crop matches neither result code and is
                // ignored.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // File paths of the images picked in Pix.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // One base64 slot per picked image. A new batch replaces any earlier array.
            btmp = new String[returnValue.size()];
            // a new batch fills the fresh array from its first slot
            mi_no = 0;

            // Starts one crop screen per picked path in a single pass. Each finished crop then
            // comes back separately through the cropper branch above.
            for (int i = 0; i < returnValue.size(); i++) {
                // Set on every pass, always to the same value: one less than the batch size.
                mi_num = returnValue.size() - 1;
                String path = returnValue.get(i);
                try {
                    File file = new File(path);
                    // Set before each crop starts, so every result from this batch goes into btmp.
                    MoreImg = true;
                    // 40:53 frame for extra images, half the width ratio of the main image frame.
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Shown right after the crop screens are launched, before any of them has returned.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without setting a result, so the caller receives RESULT_CANCELED, just as when no
        // upload has succeeded.
        finish();
    }
}
