/*
 * Collects an event listing in a form, checks it, and posts it to a server endpoint with a cropped
 * main image and optional extra images, using a Volley StringRequest. If the activity is started
 * with the extra "renew" set to "renew", onCreate first sends a renewal request; if it is
 * "deactive", onCreate first sends a deactivation request. The cropping library hands images back
 * through onActivityResult, which fills the main bitmap or the static imageStrings array, and
 * getParams encodes both only when the request body is built. Location, area, state, city, payment
 * values and the category type are read from static getters on AppData and MainActivity rather
 * than from this form. A static postEvent reference lets other screens reach the live instance,
 * and onDestroy clears it.
 */
package com.obdetec.terminator.gsmart.event;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
import com.obdetec.terminator.gsmart.common.MapsActivity;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Implements View.OnClickListener so that one onClick handles the two date fields and the two time
 * fields registered in onCreate, while the other buttons use their own anonymous listeners.
 */
public class EventPostActivity  extends AppCompatActivity implements View.OnClickListener {
    private EditText edt2;
    private TextView txtdate1, txtdate2, txttime1, txttime2, txt3;
    private EditText eventAddress, eventDescription, eventPartner, eventOrganizer, eventNumber, eventName;
    /**
     * Each of these is replaced with a fresh Calendar whenever its field is tapped, and is used
     * only to open its picker on the current date or time.
     */
    Calendar dateCalendar1, dateCalendar2, timeCalendar1, timeCalendar2;
    /**
     * Starting values for the date picker, taken from Calendar, so month is zero-based (0 to 11);
     * the displayed text adds one to the month the picker returns.
     */
    private int year;
    private int month;
    private int date;
    private EditText edt3;
    private Spinner area;
    /**
     * Starting values for the time pickers, taken from HOUR_OF_DAY (0 to 23) and MINUTE.
     */
    private int hours, minutes;
    private Button buttonChoose, buttonSubmit, buttontext, buttonMap, buttonChoose2, buttonback;
    private ImageView imageView;
    /**
     * Main cropped image, set only when a crop result arrives with MoreImg false, and encoded by
     * getParams in event() and reneweditevent(). The submit handler takes a visible imageView as
     * the sign that this bitmap is loaded, because the crop result sets both together.
     */
    private Bitmap bitmap;
    /**
     * Each request method replaces this with a new dialog, and the response and error handlers set
     * it to null after dismissing it, so every later use checks for null first.
     */
    private ProgressDialog progressDialog;
    /**
     * One queue per instance, created either by onCreate or by whichever request method runs first
     * and then kept, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Static and filled only by validate() from the session's user details. Until validate() runs
     * it holds whatever an earlier instance left, or null.
     */
    private static String email;
    /**
     * Each form starts from its own white background and black text until a picker is confirmed,
     * in the decimal ARGB form that the pickers store.
     */
    private String Colback = "-1", Coltext = "-16777216";
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the instance being
     * destroyed.
     */
    static EventPostActivity postEvent;
    /**
     * Form container whose background the background colour picker repaints.
     */
    private LinearLayout linearLayout;
    /**
     * Routes crop results in onActivityResult: false sends the crop to the main image, true sends
     * it to the next slot of imageStrings. showFileChooser resets it to false, and the Pix result
     * sets it to true before starting its crops.
     */
    private boolean MoreImg = false;
    /**
     * imageIndex is the imageStrings slot that the next extra-image crop fills, and mi_num is the
     * last valid index (size minus one) of the current Pix selection.
     */
    private int imageIndex = 0, mi_num = 0;
    /**
     * This is static, so selected images survive re-creation of the same form until a new Pix
     * selection replaces them. A freshly started form clears them.
     */
    private static String[] imageStrings;

    /**
     * These accessors read and write this form's colour fields.
     */
    public String getColtext() {
        return Coltext;
    }

    public void setColtext(String coltext) {
        Coltext = coltext;
    }

    public String getColback() {
        return Colback;
    }

    public void setColback(String colback) {
        Colback = colback;
    }

    /**
     * Starting colour of both pickers. It begins as color_primary and then holds the last colour
     * confirmed in either picker, so opening one picker after confirming the other starts from
     * that colour.
     */
    int mDefaultColor;

    /**
     * Any side request runs before the views are bound. eventrenew() and eventda() read only
     * static values, and because requestQueue is still null at that point, they create the queue
     * that the later null check then keeps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postevent);
        // A null savedInstanceState means a fresh start rather than re-creation, so images left in
        // the static array by an earlier form are dropped.
        if (savedInstanceState == null) {
            imageStrings = null;
        }
        // Without extras, or with any other "renew" value, only the form is shown. The null checks
        // come first so that a missing extra does not throw.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String renew = bundle.getString("renew");
            if (renew != null && renew.equals("renew")) {
                eventrenew();
            } else if (renew != null && renew.equals("deactive")) {
                eventda();
            }
        }
        // Picker seed colour before any choice; the stored Colback and Coltext strings are not
        // changed by this.
        mDefaultColor = ContextCompat.getColor(EventPostActivity.this, R.color.color_primary);
        linearLayout = (LinearLayout) findViewById(R.id.llevent);
        eventName = (EditText) findViewById(R.id.eventName);
        eventNumber = (EditText) findViewById(R.id.eventNumber);
        eventOrganizer = (EditText) findViewById(R.id.eventOrganizer);
        eventPartner = (EditText) findViewById(R.id.eventPartner);
        eventDescription = (EditText) findViewById(R.id.eventDescription);
        eventAddress = (EditText) findViewById(R.id.eventAddress);
        txtdate1 = (TextView) findViewById(R.id.eventdate1);
        txtdate2 = (TextView) findViewById(R.id.eventdate2);

        postEvent = this;
        area = (Spinner) findViewById(R.id.area1);
        imageView = (ImageView) findViewById(R.id.eventImageView4);
        // The two colour targets use separate pickers: one sets the background and Colback, the
        // other sets the text colour and Coltext.
        findViewById(R.id.eventColback).setOnClickListener(v -> openColorPicker());
        findViewById(R.id.eventColtext).setOnClickListener(v -> openColorPicker2());
        buttonMap = (Button) findViewById(R.id.Locationarea);
        // MapsActivity is started without asking for a result. This form reads the chosen location
        // back through AppData.getpostlocation() in validate() and getParams.
        buttonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EventPostActivity.this, MapsActivity.class);
                startActivity(i);
            }
        });

        txttime1 = (TextView) findViewById(R.id.time1);
        txttime2 = (TextView) findViewById(R.id.time2);
        buttonChoose = (Button) findViewById(R.id.eventImageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        // Extra-image button. The main-image crop result makes it visible, so extra images are
        // chosen after a main image.
        buttonChoose2 = (Button) findViewById(R.id.eventImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value onActivityResult matches to handle the Pix
                // selection result.
                Pix.start(EventPostActivity.this, 100, 5);
            }
        });

        // These four fields share the activity's onClick, which tells them apart by comparing the
        // view reference.
        txtdate1.setOnClickListener(this);
        txtdate2.setOnClickListener(this);
        txttime1.setOnClickListener(this);
        txttime2.setOnClickListener(this);
        // Keeps a queue that eventrenew() or eventda() may already have created earlier in this
        // onCreate, so one instance never ends up with two queues.
        requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);

        // The request methods replace this dialog with a styled one; this instance only makes sure
        // the field is not null before the first request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        buttonSubmit = (Button) findViewById(R.id.eventSubmit);

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit runs in this order: network check, then validate(), then the main-image
                // check, then the category type. Only when all the checks pass with type "0" is
                // event() called here; any other type records the payment category and opens
                // PaymentActivity instead. For example, type "2" sets the pay category type to
                // "type2".
                if (ApiEndpoints.isNetworkStatusAvialable(EventPostActivity.this)) {
                    if (validate()) {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            if (MainActivity.getcattype().equals("0")) {
                                event();
                            } else {
                                MainActivity.setpaycat("Events");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent i = new Intent(EventPostActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        } else {
                            // With no main image, the user is told so and the cropper is opened at
                            // once, so the next crop result becomes the main image.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(EventPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();

                        }
                    }
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(EventPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        ArrayAdapter area1 = new ArrayAdapter(this, R.layout.textview);
        area1.setDropDownViewResource(R.layout.textview);
        // Listener attached before the adapter; it ignores position 0, so any selection event
        // fired while the adapter is being set does not change the stored area.
        area.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // Area titles come from AppData; the listener and validate() both treat position 0 as
        // "nothing chosen", so the first entry acts as a placeholder.
        ArrayAdapter area = new ArrayAdapter(this, R.layout.textview, AppData.getgetareatitleadd());
        area.setDropDownViewResource(R.layout.textview);
        this.area.setAdapter(area);

        MainActivity.fa.getCatType("68");

    }

    /**
     * Background picker. OK stores the colour as a signed decimal string via String.valueOf; for
     * example, opaque red 0xFFFF0000 is stored as "-65536". Cancel changes nothing.
     */
    public void openColorPicker() {
        AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(EventPostActivity.this, mDefaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                mDefaultColor = color;
                setColback(String.valueOf(color));
                linearLayout.setBackgroundColor(mDefaultColor);
            }
        });
        ambilWarnaDialog.show();
    }

    /**
     * Text-colour picker. OK stores Coltext and recolours the six edit fields and the two date
     * fields; the time fields and the spinner keep their colour.
     */
    public void openColorPicker2() {
        AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(EventPostActivity.this, mDefaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                mDefaultColor = color;
                setColtext(String.valueOf(color));
                eventName.setTextColor(mDefaultColor);
                eventNumber.setTextColor(mDefaultColor);
                eventOrganizer.setTextColor(mDefaultColor);
                eventPartner.setTextColor(mDefaultColor);
                eventDescription.setTextColor(mDefaultColor);
                eventAddress.setTextColor(mDefaultColor);
                txtdate1.setTextColor(mDefaultColor);
                txtdate2.setTextColor(mDefaultColor);


            }
        });
        ambilWarnaDialog.show();
    }

    /**
     * Returns the last instance set in onCreate, or null if none has been created or it is
     * destroyed.
     */
    public static EventPostActivity getPostEvent() {
        return postEvent;
    }

    /**
     * MoreImg is cleared first, so the result of this crop replaces the main image rather than
     * filling an imageStrings slot. With no source URI the cropper asks the user to pick an image,
     * then fixes the crop at 80:53.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(EventPostActivity.this);
    }

    /**
     * Images over 2,000,000 bytes in memory are halved on each side and saved as JPEG at quality
     * 40; smaller ones are saved at quality 80 without scaling. For example, 1200x900 ARGB_8888 is
     * 4,320,000 bytes, so it becomes 600x450 at quality 40, while 800x600 is 1,920,000 bytes and
     * stays at quality 80. Halving uses integer division, so a width of 801 becomes 400.
     * Base64.DEFAULT wraps the output with line breaks.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            scaled.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two kinds of result: crops, which go to the main image or to an extra slot depending
     * on MoreImg, and a Pix selection, which starts one crop per chosen path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The main-image path keeps the full decoded bitmap for later encoding; a failed
                // load leaves the earlier bitmap and visibility unchanged and shows a toast.
                if (!MoreImg) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Revealed only here, so extra images can be chosen only after a main
                        // image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An extra image is encoded at once, and only its Base64 string is kept. With
                    // three images selected, mi_num is 2, so the crop results fill slots 0, 1 and
                    // 2 while imageIndex stops rising at 2.
                    try {
                        Bitmap b = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        String bs = getStringImage(b);
                        imageStrings[imageIndex] = bs;
                        if (imageIndex < mi_num) {
                            imageIndex++;
                        }

                        // The count shown is the array length from the Pix selection, not the
                        // number of slots filled so far.
                        Toast.makeText(EventPostActivity.this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Only the cropper's own error code gets a message; a cancelled crop falls through
                // silently and leaves every field unchanged.
                Toast.makeText(EventPostActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }

        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // A new selection replaces the whole array with one sized to the number of paths and
            // resets imageIndex, so slots from an earlier selection are discarded. For three paths
            // the array has length 3 and mi_num becomes 2.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imageStrings = new String[returnValue.size()];
            imageIndex = 0;
            for (int i = 0; i < returnValue.size(); i++) {
                // Assigned on every pass, but always to the same value: the last index of this
                // selection.
                mi_num = (returnValue.size() - 1);
                String imgPath = returnValue.get(i);
                try {
                    File f = new File(imgPath);
                    MoreImg = true;
                    // Each path starts its own crop at a fixed 40:53, which differs from the 80:53
                    // used for the main image. MoreImg is set before the start so that each result
                    // is stored as an extra image.
                    CropImage.activity(Uri.fromFile(new File(f.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(EventPostActivity.this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(EventPostActivity.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each branch opens a picker seeded with the current date or time, and writes the confirmed
     * value into the tapped field as text. validate() then checks only that the text is not empty.
     */
    @Override
    public void onClick(View view) {

        if (view == txtdate1) {
            dateCalendar1 = Calendar.getInstance();
            year = dateCalendar1.get(Calendar.YEAR);
            month = dateCalendar1.get(Calendar.MONTH);
            date = dateCalendar1.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(EventPostActivity.this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The month is shifted from zero-based, and no field is zero-padded: month
                    // index 2 and day 5 show as year/3/5.
                    txtdate1.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                }
            }, year, month, date);
            datePickerDialog.show();
        }

        if (view == txtdate2) {
            dateCalendar2 = Calendar.getInstance();
            year = dateCalendar2.get(Calendar.YEAR);
            month = dateCalendar2.get(Calendar.MONTH);
            date = dateCalendar2.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(EventPostActivity.this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    txtdate2.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                }
            }, year, month, date);
            datePickerDialog.show();
        }

        if (view == txttime1) {
            timeCalendar1 = Calendar.getInstance();
            hours = timeCalendar1.get(Calendar.HOUR_OF_DAY);
            minutes = timeCalendar1.get(Calendar.MINUTE);

            // The picker runs in 12-hour mode (the false argument), but the listener gets
            // hourOfDay from 0 to 23, so the text is 24-hour, zero-padded: hour 21, minute 7 shows
            // as "21:07".
            TimePickerDialog timePickerDialog = new TimePickerDialog(EventPostActivity.this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    txttime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }

        if (view == txttime2) {
            timeCalendar2 = Calendar.getInstance();
            hours = timeCalendar2.get(Calendar.HOUR_OF_DAY);
            minutes = timeCalendar2.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(EventPostActivity.this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    txttime2.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show together, and
     * returns false if any check failed. It also loads the static email as a side effect, whether
     * or not the form is valid.
     */
    Boolean validate() {
        boolean valid = true;
        // The location comes from AppData, not from a field on this form, so only a null value is
        // rejected here; an empty string passes.
        String loc = AppData.getpostlocation();
        if (loc == null) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Your Location.");
            Toast toast = new Toast(EventPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }
        // Checks on text fields reject only an empty string; a single space passes. A field that
        // passes has any earlier error cleared.
        if (txttime1.getText().toString().isEmpty()) {
            txttime1.setError("Enter Time");
            valid = false;
        } else txttime1.setError(null);
        if (txttime2.getText().toString().isEmpty()) {
            txttime2.setError("Enter Time");
            valid = false;
        } else txttime2.setError(null);
        if (eventName.getText().toString().isEmpty()) {
            eventName.setError("Please Enter Name");
            valid = false;
        } else eventName.setError(null);
        if (txtdate1.getText().toString().isEmpty()) {
            txtdate1.setError("Please choose Date");
            valid = false;
        } else txtdate1.setError(null);
        if (txtdate2.getText().toString().isEmpty()) {
            txtdate2.setError("Please choose Date");
            valid = false;
        } else txtdate2.setError(null);
        if (eventNumber.getText().toString().isEmpty()) {
            eventNumber.setError("Please Enter Number");
            valid = false;
        } else eventNumber.setError(null);

        if (eventOrganizer.getText().toString().isEmpty()) {
            eventOrganizer.setError("Enter Organizer Name");
            valid = false;
        } else eventOrganizer.setError(null);

        if (eventPartner.getText().toString().isEmpty()) {
            eventPartner.setError("Enter Partners Name");
            valid = false;
        } else eventPartner.setError(null);

        // A description shorter than 10 characters is rejected; for example, "Concert" has 7
        // characters and fails. The isEmpty test is already covered by the length test.
        if (eventDescription.getText().toString().isEmpty() || eventDescription.length() < 10) {
            eventDescription.setError("Please full Description");
            valid = false;
        } else eventDescription.setError(null);

        if (eventAddress.getText().toString().isEmpty()) {
            eventAddress.setError("Please Enter Address");
            valid = false;
        } else eventAddress.setError(null);

        // Position 0 is the placeholder entry, so an unchosen area fails validation with a toast
        // instead of a field error.
        if (area.getSelectedItemPosition() == 0) {
            valid = false;
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select All Appropriate Options.");
            Toast toast = new Toast(EventPostActivity.this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
        // Read from the session here, so event() (reached from submit only after validate()) sends
        // the email of the current user.
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        return valid;
    }

    /**
     * Shows a progress dialog and posts the full listing to ApiEndpoints.getMethod("68","3"). It
     * makes one attempt, with a 30-second timeout. A response that contains "success" shows a
     * dialog whose Okay button closes the form. Any other response body is shown as a toast, and a
     * network error shows the slow-network message.
     */
    public void event() {
        // Replaces any earlier dialog, so the handlers below dismiss the one shown by this call.
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("68","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed only if it is still showing, then set to null so
                        // that no later handler tries to dismiss it again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // A substring test, so any body that contains "success" anywhere counts as
                        // success.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(EventPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView tv = (TextView) layout.findViewById(R.id.msg);
                            // The message combines three string resources with the end date held
                            // in AppData, whatever the category type.
                            tv.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // The activity closes only when the user presses Okay, not
                                    // when the response arrives.
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // On failure the raw server response is shown as the toast text.
                            text.setText(response);
                            Toast toast = new Toast(EventPostActivity.this);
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
                        progressDialog = null;
                        // Any Volley error, including a timeout after 30 seconds, gives the same
                        // slow-network toast, and the form stays open for another try.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(EventPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // Volley calls this when it builds the form-encoded body, so the values sent are the
            // field contents at send time, not at the moment event() was called.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);

                String eventname = (eventName.getText().toString().replace("'", "'"));
                String organize = (eventOrganizer.getText().toString().replace("'", "'"));
                // The area id comes from AppData, set by the spinner listener, not from the
                // spinner's displayed title.
                String area = AppData.getpostarea();
                String time1 = txttime1.getText().toString();
                String time2 = txttime2.getText().toString();
                String date1 = txtdate1.getText().toString();
                String date2 = txtdate2.getText().toString();
                String partener = (eventPartner.getText().toString().replace("'", "'"));
                String description = (eventDescription.getText().toString().replace("'", "'"));
                String address = (eventAddress.getText().toString().replace("'", "'"));
                String contno = (eventNumber.getText().toString());
                String location = AppData.getpostlocation();
                String colback = getColback();
                String coltext = getColtext();
                String imagemore;
                // moreimage always uses Arrays.toString form, "[a, b, c]", with ", " between the
                // entries that loaded. With no Pix images loaded, the main image alone (as it is at
                // this submit) is wrapped as "[a]". Base64 text contains no comma or space, so the
                // entries can be split on ", ".
                imagemore = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));
                // Every value put into this Hashtable must be non-null, because Hashtable throws
                // NullPointerException on a null value. The AppData getters and email can be null
                // here.
                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("eventname", eventname);
                params.put("organizer", organize);
                params.put("area", area);
                params.put("email", email);
                params.put("partner", partener);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("date1", date1);
                params.put("date2", date2);
                params.put("colback", colback);
                params.put("coltext", coltext);
                params.put("description", description);
                params.put("address", address);
                params.put("contno", contno);
                params.put("location", location);
                // Type "0" sends a fixed amount of "1.0" and empty payment fields; any other type
                // sends the amount, the dates and the payment id held in AppData.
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
                // Sent as the literal "1", as in the edit and renew requests; the deactivation
                // request sends "2" instead.
                params.put("flag", "1");
                // The category number is sent with a trailing comma, exactly as written.
                params.put("catnum", "68,");
                params.put("moreimage", imagemore);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }
        };
        // Older devices need the security provider updated and a TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            // If the security provider cannot be installed, the dialog is dismissed and the method
            // returns before queuing, so no response or error handler runs. The repairable case
            // also posts a Play Services error notification.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                progressDialog.dismiss();
                return;
            }catch (GooglePlayServicesNotAvailableException e){
                progressDialog.dismiss();
                return;
            }
            // If the TLS factory cannot be built, this falls back to a default HurlStack. This
            // stack is used only if no queue exists yet; an existing queue keeps its own stack.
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
            // The requestQueue field created in onCreate is reused; onDestroy() stops it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(EventPostActivity.this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        // Gives 30,000 ms per attempt with zero retries, so only one attempt is made and the
        // backoff multiplier is never applied.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    /**
     * Has the same flow as event(), but posts an edit of an existing listing to
     * ApiEndpoints.getMethod("68","5"). It sends AppData's post id, uses some different key names,
     * always takes payment values from AppData, and sends no moreimage or catnum.
     */
    public void reneweditevent() {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        // A separate endpoint from the new-listing post, with the same callbacks, timeout and
        // queue handling.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("68","5"),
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
                            AlertDialog.Builder builder = new AlertDialog.Builder(EventPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView tv = (TextView) layout.findViewById(R.id.msg);
                            tv.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(EventPostActivity.this);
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
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(EventPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            // The keys differ from event(): "title" in place of "eventname", "available" for the
            // partner text, and "paymentid" in place of "payid", plus an "id" key. Any server
            // handler must expect these names.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);

                String title = (eventName.getText().toString().replace("'", "'"));
                String orga = (eventOrganizer.getText().toString().replace("'", "'"));
                String area = AppData.getpostarea();
                String time1 = txttime1.getText().toString();
                String time2 = txttime2.getText().toString();
                String date1 = txtdate1.getText().toString();
                String date2 = txtdate2.getText().toString();
                String ava = (eventPartner.getText().toString().replace("'", "'"));
                String des = (eventDescription.getText().toString().replace("'", "'"));
                String add = (eventAddress.getText().toString().replace("'", "'"));
                String contno = (eventNumber.getText().toString());
                String location = AppData.getpostlocation();
                String colback =getColback();
                String coltext =getColtext();

                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("title", title);
                params.put("organizer", orga);
                params.put("area", area);
                params.put("email", email);
                params.put("available", ava);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("date1", date1);
                params.put("date2", date2);
                params.put("colback", colback);
                params.put("coltext", coltext);
                params.put("description", des);
                params.put("address", add);
                params.put("contno", contno);
                params.put("location", location);
                // Unlike event() and eventrenew(), there is no category-type branch here; the
                // payment values always come from AppData.
                params.put("amount", AppData.getpostamount());
                params.put("dateadded", AppData.getpostadddate());
                params.put("dateend", AppData.getpostenddate());
                params.put("paymentid", AppData.getpostpayid());
                params.put("flag", "1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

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
            }catch (GooglePlayServicesNotAvailableException e){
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(EventPostActivity.this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    /**
     * Called from onCreate before any view is bound, so getParams reads only AppData and the
     * category type and no form field. It posts to ApiEndpoints.getMethod("68","4") and, on
     * success, shows the end-date dialog and closes the form.
     */
    public void eventrenew() {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("68","4"),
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
                            AlertDialog.Builder builder = new AlertDialog.Builder(EventPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            TextView tv = (TextView) layout.findViewById(R.id.msg);
                            tv.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(EventPostActivity.this);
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
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(EventPostActivity.this);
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
                // Uses the same category-type branch as event(), but the payment key here is
                // "paymentid", not "payid".
                if (MainActivity.getcattype().equals("0")) {
                    params.put("amount", "1.0");
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("paymentid", "");
                } else {
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("paymentid", AppData.getpostpayid());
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
            }catch (GooglePlayServicesNotAvailableException e){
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(EventPostActivity.this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    /**
     * Also called from onCreate before the views are bound. It posts only the sha, AppData's post
     * id and flag "2" to ApiEndpoints.getMethod("68","6"). On success it shows the alertboxda
     * layout with no message text set, and Okay closes the form.
     */
    public void eventda() {
        progressDialog = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("68","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder builder = new AlertDialog.Builder(EventPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(EventPostActivity.this);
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
                        progressDialog = null;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(EventPostActivity.this);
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
                // "2" is the only flag value sent by this method; the other three request methods
                // send "1".
                params.put("flag", "2");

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
            }catch (GooglePlayServicesNotAvailableException e){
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(EventPostActivity.this, (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);

    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Maps a spinner position to an area id by reading the same index from AppData.getareaidadd,
     * so the id list must line up with the title list; position 3, for example, stores
     * getareaidadd.get(3). Position 0 is skipped, which keeps any area id stored earlier.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (pos != 0) {
                AppData.setpostarea(AppData.getareaidadd.get(pos));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * The static reference is cleared only if it still points at this instance, so destroying an
     * older instance does not clear a newer one that has already replaced it. Stopping the queue
     * halts its dispatcher threads, so requests still waiting are not sent.
     */
    @Override
    protected void onDestroy() {
        if (postEvent == this) {
            postEvent = null;
        }
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
