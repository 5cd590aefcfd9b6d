/*
 * Collects an electrical-shop listing (a cropped main photo, optional extra photos, opening and
 * closing times, category checkboxes and a description), checks it, and sends it to the server as
 * a Volley form POST. The same screen can instead send a renew or deactivate request at once, when
 * its launch extras carry "renew" or "deactive" under the key "renew". A Submit click checks the
 * network, runs validate(), and then either posts directly through electricalshop() or hands over
 * to PaymentActivity, depending on MainActivity's category type. Photos come back through
 * onActivityResult: the crop library returns both the main and the extra crops, and the MoreImg
 * flag decides which one a result is. Static fields (category, email, moreImageData and the
 * current instance) carry state between validation, request building and recreation. All four
 * request methods share one lazily created request queue, which onDestroy stops.
 */
package com.obdetec.terminator.gsmart.electric;

import android.app.Activity;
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
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One activity handles four server calls, which differ only in endpoint action code and body
 * fields: new post ("3"), renew ("4"), edit ("5") and deactivate ("6"), each under code "13". Each
 * call shows the shared progress dialog, builds a StringRequest whose getParams reads the form and
 * AppData, prepares the HTTP stack on old Android versions, and enqueues the request.
 */
public class PostElectricalShopActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Main cropped photo. It is assigned only when a crop comes back with MoreImg false, in the
     * same step that makes imageView visible. Submit reaches electricalshop() only when imageView
     * is visible, so this field is set by the time getParams encodes it.
     */
    private Bitmap bitmap;
    private ImageView imageView;
    private Button Submit;
    private Button buttonChoose;
    private Button buttonChoose2;
    /**
     * User email, copied from the session on each validate() call and read inside the getParams of
     * the new-post and edit requests. validate() must therefore run before those requests are
     * sent, or the field keeps the previous value, or null if validate() has never run.
     */
    private static String email;
    /**
     * Start-time label. It holds "HH:mm" text written by the picker in onClick and is sent as
     * time1. validate() rejects it while the text is empty.
     */
    private TextView time72;
    /**
     * End-time label, filled the same way as time72 and sent as time2.
     */
    private TextView time73;
    private EditText desc;
    private Button buttonMap;
    /**
     * The two calendars serve only to read the current hour and minute that seed each time picker.
     * The chosen time is never stored in them.
     */
    private Calendar startTimeCalendar;
    private Calendar endTimeCalendar;
    /**
     * Scratch hour and minute passed to whichever TimePickerDialog is being opened. Each click
     * overwrites them.
     */
    private int hours;
    private int minutes;
    /**
     * Static category string written by validate and read through getcategory when the request body
     * is built.
     */
    private static String category;
    /**
     * Each checked box adds its label to category in validate(). equipmentCheckBox4 is looked up
     * twice in onCreate, and both lookups return the same view.
     */
    private CheckBox materialsCheckBox,equipmentCheckBox2,equipmentCheckBox3,equipmentCheckBox4;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Instance handed out by getPostElectricalshop. onCreate sets it. onDestroy clears it only
     * while it still points at the instance being destroyed, so a newer instance created before an
     * older one is destroyed stays published.
     */
    static PostElectricalShopActivity postElectricalshop;
    /**
     * Static, so the extra images survive recreation of the activity. A fresh launch of the form
     * clears them, so a later post does not send an earlier post's extra images.
     */
    private static String[] moreImageData;
    /**
     * Routes crop results in onActivityResult. showFileChooser sets it to false so the next crop
     * becomes the main image. The Pix batch handler sets it to true so the crops it starts are
     * stored as extra images.
     */
    private boolean MoreImg=false;
    /**
     * Slot in moreImageData that the next extra crop fills. It is reset to 0 whenever a new Pix
     * batch arrives.
     */
    private int imageIndex=0;
    /**
     * Last valid index of moreImageData (batch size minus one). imageIndex only advances while
     * below it, so it never steps past the end of the array. Example with 3 picked files: mi_num
     * is 2, the crops fill slots 0, 1 and 2, and imageIndex then stays at 2.
     */
    private int mi_num;
    /**
     * Returns the category string from the most recent validate() call. Because the field is
     * static, the value is shared by every instance of this activity in the process.
     */
    public static String getcategory(){
        return  category;
    }
    /**
     * Binds the form, and also handles the renew and deactivate launch modes. Those requests are
     * started before any view is looked up. That works because their getParams read only AppData
     * and MainActivity, never the form views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postelectricalshop);
        if (savedInstanceState == null) {
            moreImageData = null;
        }

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // A single extra key "renew" selects the mode by its value. A missing extra, a missing
            // key or any other value leaves the screen as a plain new-post form.
            String value = extras.getString("renew");
            if (value != null && value.equals("renew")) {
                electricalshoprenew();
            } else if (value != null && value.equals("deactive")) {
                electricalshopda();
            }

        }
        // imageView's visibility doubles as the flag that a main image is loaded. Submit tests it
        // rather than testing bitmap.
        imageView = (ImageView) findViewById(R.id.imageView4);
        Submit = (Button)findViewById(R.id.Submit);

        time72 = (TextView) findViewById(R.id.cmtime82);
        time73 = (TextView) findViewById(R.id.cetime83);
        // Both time labels route to this activity's own onClick, which tells them apart by
        // comparing view references.
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);
        materialsCheckBox = (CheckBox) findViewById(R.id.materials);
        equipmentCheckBox2 = (CheckBox) findViewById(R.id.ele2);
        equipmentCheckBox3 = (CheckBox) findViewById(R.id.ele3);
        equipmentCheckBox4 = (CheckBox) findViewById(R.id.ele4);
        equipmentCheckBox4 = (CheckBox) findViewById(R.id.ele4);
        desc = (EditText) findViewById(R.id.Discription);






        // ADJUST_PAN makes the window pan to keep the focused field visible, instead of resizing
        // the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        postElectricalshop = this;
        // Submit runs in this order: network check, then validate(), then a main-image check, then
        // post or payment. Each step stops the flow on failure with its own message.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only the nonet toast is shown. Validation does not run, so no
                // field errors appear.
                if (ApiEndpoints.isNetworkStatusAvialable(PostElectricalShopActivity.this)) {
                    if(validate()) {
                        // A missing main photo does not fail silently. The toast explains it, and
                        // the cropper opens right away so the user can supply one.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" posts straight away with a fixed amount of "1.0"
                            // and empty payment fields. Any other type stores the payment category
                            // and a type label, for example "type2" when getcattype() returns "2",
                            // then opens PaymentActivity. In that branch this click sends no
                            // request.
                            if (MainActivity.getcattype().equals("0")) {
                                electricalshop();
                            } else {
                                MainActivity.setpaycat("Electric Equipments");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent inten = new Intent(PostElectricalShopActivity.this, PaymentActivity.class);
                                startActivity(inten);
                            }
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            // The custom toast layout is inflated with the result of findViewById
                            // as its parent. The same pattern appears in every toast on this
                            // screen.
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostElectricalShopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Opens the main-image cropper directly after the prompt.
                            // showFileChooser also resets MoreImg, so the result is treated as the
                            // main photo.
                            showFileChooser();
                        }
                    }
                }else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostElectricalShopActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Chooses or replaces the main photo. Re-picking replaces bitmap but leaves any extra
        // images already cropped.
        buttonChoose = (Button) findViewById(R.id.Imageupload);
        imageView = (ImageView) findViewById(R.id.imageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        // Extra-photo button. In this file only a successful main crop makes it visible, at the
        // imageView assignment in onActivityResult.
        buttonChoose2 = (Button) findViewById(R.id.eleshopImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 100 is the request code that onActivityResult matches to recognise the picker's
                // result. The same call is repeated in onRequestPermissionsResult.
                Pix.start(PostElectricalShopActivity.this, 100, 5);
            }
        });

        // "13" is the same code this screen passes to every ApiEndpoints.getMethod call and sends
        // as catnum.
        MainActivity.fa.getCatType("13");
    }
    /**
     * Returns the live instance, or null once it has been destroyed and no newer instance has been
     * created.
     */
    public static PostElectricalShopActivity getPostElectricalshop() {
        return postElectricalshop;
    }

    /**
     * Only request code 9921 is handled. A grant reopens the Pix picker with the same arguments as
     * the extra-image button, and a denial or cancelled request shows a toast. Other codes fall
     * through the switch with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(PostElectricalShopActivity.this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Starts the cropper without a source Uri, with guidelines shown and the aspect ratio locked
     * at 80:53. Extra images use 40:53, so the two kinds of crop have different shapes.
     */
    private void showFileChooser() {
        MoreImg=false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * Encodes a bitmap as JPEG, then as Base64 text for a form field. Bitmaps above 2,000,000
     * bytes are halved in each dimension and compressed at quality 40, and smaller ones stay full
     * size at quality 80. Example: a 1000x800 ARGB_8888 bitmap holds 3,200,000 bytes, so it is
     * sent as 500x400 at 40. An 800x600 one holds 1,920,000 bytes and is sent as is at 80. bmp
     * must not be null, because its size is read first.
     */
    public String getStringImage(Bitmap bmp) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount measures the in-memory pixel buffer, not the file size. The threshold
        // therefore depends on dimensions and pixel format, and never on how well the image
        // compresses.
        if (bmp.getByteCount() > 2000000) {
            Bitmap bm = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight()/2, true);
            bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, so the encoded string contains
        // newlines.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Receives two kinds of result: crops from the crop library, and Pix picker batches under
     * request code 100. Crops are split further by MoreImg into the main photo and the extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every crop, main or extra, returns here under the library's own request code. The result
        // is read before resultCode is checked, so the error branch can report result.getError().
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Main photo path: decode the cropped Uri, show it, and reveal the extra-photo
                // button. If decoding fails, a toast is shown and imageView, bitmap and the button
                // keep their previous state.
                if(MoreImg==false) {
                    try {
                        Uri resultUri = result.getUri();
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Extra photo path: each crop is encoded to Base64 right away and only the
                    // string is kept, so no extra bitmaps stay in memory. The toast shows the
                    // array length, which is the number of files picked, not the number cropped so
                    // far.
                    try {
                        Uri resultUri = result.getUri();
                        Bitmap bitmap_moreimages = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        String MoreImages = getStringImage(bitmap_moreimages);
                        moreImageData[imageIndex] = MoreImages;
                        // Crops return one at a time, in the order the user finishes them. This
                        // index fills the slots in that order.
                        if(imageIndex<mi_num)
                            imageIndex++;
                        Toast.makeText(PostElectricalShopActivity.this, moreImageData.length+" Images are Selected",Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The crop library's error code. The toast includes the returned error text. Any
                // other non-OK result, such as a cancelled crop, is ignored, and that slot or the
                // main photo stays unchanged.
                Toast.makeText(PostElectricalShopActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            File f;
            // Slots for crops the user cancels stay null. The moreImages join in getParams relies
            // on skipping those.
            moreImageData=new String[returnValue.size()];
            imageIndex=0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Set on each pass of the loop, but it receives the same value every time: the
                // size minus one.
                mi_num=returnValue.size()-1;
                String imgSrc = returnValue.get(i);
                try {
                    f = new File(imgSrc);
                    // Set before each launch so that every crop started from this batch is stored
                    // as an extra, not as the main photo.
                    MoreImg=true;
                    // The picked path is wrapped as a file Uri for the cropper, with the
                    // extra-image ratio of 40:53 locked.
                    CropImage.activity(Uri.fromFile(new File(f.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(PostElectricalShopActivity.this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
            // Shown once for the whole batch, while the croppers are still pending.
            Toast.makeText(PostElectricalShopActivity.this, returnValue.size()+" Images are Selected. Now Please Crop Each Image",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a time picker seeded with the current time for whichever label was tapped. The dialog
     * runs in 12-hour mode (the false argument), but the label is always written in 24-hour form.
     * Example: choosing 2:05 PM gives "14:05".
     */
    @Override
    public void onClick(View v) {

        if (v == time72) {
            // Get Current Time
            startTimeCalendar = Calendar.getInstance();
            hours = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startTimeCalendar.get(Calendar.MINUTE);

            TimePickerDialog startTimePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // %02d pads to two digits, so 9:05 becomes "09:05". This keeps time1 a
                            // fixed-width "HH:mm" string.
                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));

                        }
                    }, hours, minutes, false);
            startTimePickerDialog.show();
        }
        // This is a separate if rather than an else-if. Since v can equal only one of the two
        // labels, at most one picker opens.
        if (v == time73) {
            // Get Current Time
            endTimeCalendar = Calendar.getInstance();
            hours = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endTimeCalendar.get(Calendar.MINUTE);

            TimePickerDialog endTimePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            endTimePickerDialog.show();
        }
    }
    /**
     * Builds the category string and checks the required fields. category is rebuilt on every call,
     * even when validation fails. It starts with one space, and each checked box adds its label
     * followed by " | ". With boxes A and B checked it is " A | B | ". With none checked it is "
     * ", never empty.
     */
    boolean validate() {
        // Reset on every call, so boxes unchecked since the last try drop out of the string.
        category = " ";

        if (materialsCheckBox.isChecked()) {
            category += materialsCheckBox.getText().toString()+" | ";
        }

        if (equipmentCheckBox2.isChecked()) {
            category += equipmentCheckBox2.getText().toString()+" | ";
        }
        if (equipmentCheckBox3.isChecked()) {
            category += equipmentCheckBox3.getText().toString()+" | ";
        }
        if (equipmentCheckBox4.isChecked()) {
            category += equipmentCheckBox4.getText().toString()+" | ";
        }


        // Every check sets valid independently instead of returning early. All three fields
        // therefore show their error marks after a single tap.
        boolean valid = true;
        if(desc.getText().toString().isEmpty()) {
            desc.setError("Please select time");
            valid = false;
        }else{
            desc.setError(null);
            // The description is copied to AppData only when it is non-empty. An empty field keeps
            // whatever AppData held before, but the failed check stops the submit anyway.
            AppData.setpostDescription(desc.getText().toString());
        }
        if(time72.getText().toString().isEmpty()) {
            time72.setError("Please select time");
            valid = false;
        }else{
            time72.setError(null);
        }
        if(time73.getText().toString().isEmpty()) {
            time73.setError("Please select time");
            valid = false;
        }else{
            time73.setError(null);
        }
        // The email is read from the session on every call and stored in the static field used by
        // getParams. If the session map has no "email" entry, the field becomes null.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        return valid;
    }

    /**
     * Shared by all four request methods. Every path that dismisses it also sets it to null, and
     * the response handlers check for null because onPause may already have dismissed and cleared
     * it.
     */
    ProgressDialog progressDialog;
    /**
     * Created on the first request and reused by later ones, so the HTTP stack is chosen only when
     * the queue is first built. onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Dismisses any open progress dialog when the screen leaves the foreground, so no dialog stays
     * attached to a paused window. A request still in flight keeps running, and its handlers then
     * find the field null.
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
     * Sends a new listing to action "3". The order is: show the dialog, build the request, prepare
     * the security provider and HTTP stack on Android 4.4 and earlier, then enqueue. It expects
     * validate() to have run (email, category, description) and bitmap to be set.
     */
    public void electricalshop() {
        progressDialog = new ProgressDialog(PostElectricalShopActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Endpoint action "3" marks a new post. The edit, renew and deactivate methods use "5",
        // "4" and "6".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("13", "3"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The dialog may already be gone if onPause ran while the request was in
                        // flight. Hence the null and isShowing checks before dismissing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Success is any body containing "success" as a substring. Any other body
                        // is shown raw in the toast, so the server's message is what the user
                        // sees.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alerbox = new AlertDialog.Builder(PostElectricalShopActivity.this);
                            alerbox.setView(layout);
                            alerbox.setIcon( R.mipmap.ic_launcher);
                            TextView text=(TextView)layout.findViewById(R.id.msg);
                            // The thank-you text wraps the post end date from AppData between
                            // three string resources. For category type "0" the end date is
                            // whatever AppData already holds, since this screen sends an empty
                            // dateend.
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() +" "+ getText(R.string.thnknote32) +" "+ getText(R.string.thnknote33));

                            // Okay closes this screen and also calls finish on MainForm.fa2.
                            alerbox.setNegativeButton("Okay",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                arg0.dismiss();
                                                PostElectricalShopActivity.this.finish();
                                                MainForm.fa2.finish();
                                            }

                                        });
                            alerbox.show();



                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostElectricalShopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostElectricalShopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            // Volley calls getParams when it builds the request body, not when electricalshop()
            // runs. The views, AppData and the static fields are therefore read at send time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);
                //Creating parameters
                String title=AppData.getposttitle();
                // Owner, area, address and contact number come from AppData, not from this form.
                // They must have been stored there before this screen posts.
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String address=AppData.getpostAddress();
                String contactno = AppData.getpostContno();
                String moreImages;
                // Without extra images loaded, the main image is sent as the only extra, encoded
                // afresh on each post. Entries are joined as "[first, second]", with ", " between
                // the Base64 strings, and slots no crop filled are left out. That is the format of
                // "moreimage".
                moreImages = BasePostActivity.moreImages(moreImageData, getStringImage(bitmap));
                // A Hashtable rejects null keys and null values with an exception. Each value put
                // below must therefore be non-null, including email and the AppData getters.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("email", email);
                params.put("title",title.replace("'","\'"));
                params.put("owner",owner.replace("'","\'"));
                params.put("area",area);
                params.put("location", AppData.getpostlocation());
                params.put("address",address.replace("'","\'"));
                params.put("contactno",contactno);
                // Sends the string validate() built, for example " A | B | ", with its leading
                // space and trailing separator.
                params.put("category", getcategory());
                params.put("image", image);
                // time1 and time2 carry the labels' "HH:mm" text as written by the pickers.
                params.put("time1", time72.getText().toString());   //starttime
                params.put("time2", time73.getText().toString());   //endtime
                params.put("desc",desc.getText().toString().replace("'","\'"));
                // Category type "0" sends a fixed amount of "1.0" and empty date and payment
                // fields. Any other type sends the amount, dates and payment id that AppData holds
                // from the payment step.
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
                // flag is "1" here and in the edit and renew requests, while the deactivate
                // request sends "2".
                params.put("flag", "1");
                // catnum carries the code "13" followed by a comma.
                params.put("catnum", "13,");
                params.put("moreimage", moreImages);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };

        // On API level 19 and below, ProviderInstaller asks Google Play services to update the
        // security provider before any HTTPS call. A repairable error posts Play services' error
        // notification. Either failure dismisses the dialog and abandons the request without
        // enqueuing it.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

        }

        // On the same old versions, the first queue is built on a HurlStack using
        // TLSSocketFactory. If that factory cannot be built, the failure is logged and a default
        // HurlStack is used instead. Newer versions use Volley's default stack.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
           
            HurlStack hurlStack;
            try {
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // Keeps an existing queue. The stack built just above is used only when no queue
            // exists yet.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        // The timeout starts at 30 seconds (30,000 ms) with zero retries, so Volley sends this
        // POST at most once. With no retries, the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }


    /**
     * Edits an existing listing through action "5". It sends the same form fields as a new post
     * plus the listing "id" from AppData, but no catnum or moreimage. getParams encodes bitmap, so
     * a main photo must be loaded before this runs.
     */
    public void electricalshoprenewedit(){


        progressDialog = new ProgressDialog(PostElectricalShopActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Action "5" is the edit endpoint. Apart from the body, the dialog, response handling and
        // stack setup match electricalshop().
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("13", "5"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alerbox = new AlertDialog.Builder(PostElectricalShopActivity.this);
                            alerbox.setView(layout);
                            alerbox.setIcon( R.mipmap.ic_launcher);
                            TextView text=(TextView)layout.findViewById(R.id.msg);
                            // Shows the same thank-you text as a new post, including the end date
                            // held in AppData.
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() +" "+ getText(R.string.thnknote32) +" "+ getText(R.string.thnknote33));
                            alerbox.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            PostElectricalShopActivity.this.finish();
                                            MainForm.fa2.finish();

                                        }

                                    });
                            alerbox.show();



                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostElectricalShopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostElectricalShopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Converting Bitmap to String
                String image = getStringImage(bitmap);

                //Creating parameters
                String title=AppData.getposttitle();
                String owner=AppData.getpostowner();
                String area=AppData.getpostarea();
                String address=AppData.getpostAddress();
                String contactno = AppData.getpostContno();

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The listing id comes from AppData, so it must have been set before this screen
                // edits a post.
                params.put("id", AppData.getpostid());
                params.put("email", email);
                params.put("title",title.replace("'","\'"));
                params.put("owner",owner.replace("'","\'"));
                params.put("area",area);
                params.put("location", AppData.getpostlocation());
                params.put("address",address.replace("'","\'"));
                params.put("contactno",contactno);
                params.put("category", getcategory());
                params.put("image", image);
                params.put("time1", time72.getText().toString());   //starttime
                params.put("time2", time73.getText().toString());   //endtime
                params.put("desc",desc.getText().toString().replace("'","\'"));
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
        //Adding the string request to the queue
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

        }

        // From here on the flow matches electricalshop(): stack choice on old versions, reuse of
        // the shared queue, a 30-second timeout and no retries.
        HurlStack hurlStack;
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Renews a listing through action "4". Its body holds only sha, the listing id, the payment
     * fields and flag "1", with no view reads, which lets onCreate call it before the form is
     * bound. On success, Okay closes only this screen.
     */
    public void electricalshoprenew(){


        progressDialog = new ProgressDialog(PostElectricalShopActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Action "4" is the renew endpoint.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("13", "4"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alerbox = new AlertDialog.Builder(PostElectricalShopActivity.this);
                            alerbox.setView(layout);
                            alerbox.setIcon( R.mipmap.ic_launcher);
                            TextView text=(TextView)layout.findViewById(R.id.msg);
                            // The renewal message uses the end date AppData holds at response
                            // time.
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() +" "+ getText(R.string.thnknote32) +" "+ getText(R.string.thnknote33));
                            alerbox.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            PostElectricalShopActivity.this.finish();

                                        }

                                    });
                            alerbox.show();



                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostElectricalShopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostElectricalShopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Payment fields follow the same category-type rule as a new post: "0" sends a
                // fixed "1.0" and empty fields, and other types send the values stored in AppData.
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
        //Adding the string request to the queue
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

        }

        HurlStack hurlStack;
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }


    /**
     * Deactivates a listing through action "6". The body holds only sha, the listing id and flag
     * "2". Like renew, it reads no views and is started from onCreate.
     */
    public void electricalshopda(){


        progressDialog = new ProgressDialog(PostElectricalShopActivity.this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        // Action "6" is the deactivate endpoint. The progress text reads "Processing..." rather
        // than "Uploading...".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("13", "6"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Unlike the other three methods, the success dialog sets no message text,
                        // so the layout shows whatever msg holds by default.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alerbox = new AlertDialog.Builder(PostElectricalShopActivity.this);
                            alerbox.setView(layout);
                            alerbox.setIcon( R.mipmap.ic_launcher);
                            alerbox.setNegativeButton("Okay",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                            PostElectricalShopActivity.this.finish();

                                        }

                                    });
                            alerbox.show();



                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostElectricalShopActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostElectricalShopActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // flag "2" is what sets this body apart from the renew body, which sends "1".
                params.put("flag", "2");

                return params;
            }
        };
        //Adding the string request to the queue
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }

        }

        HurlStack hurlStack;
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        // The same single-attempt policy as the other requests: a 30-second timeout and zero
        // retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Clears the published instance only if it is still this one, then stops the shared queue
     * after the superclass call. Stopping halts the queue's dispatcher threads, so requests still
     * queued are not sent.
     */
    @Override
    protected void onDestroy() {
        if (postElectricalshop == this) {
            postElectricalshop = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
