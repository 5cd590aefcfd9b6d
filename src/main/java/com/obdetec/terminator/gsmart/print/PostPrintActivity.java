/*
 * Collects a listing form for category "51" (two times, a holiday field, a description, eight
 * checkboxes, one cropped main image and optional cropped extra images) and posts it with Volley.
 * On submit, validate checks the fields and stores the checked labels in the static pr; then
 * category type "0" posts at once through print, while any other type opens PaymentActivity. Crop
 * results reach onActivityResult and land either in the bitmap field or, for the multi-picker
 * path, in the btmp array of Base64 strings, and each request's getParams reads them when the body
 * is built. When the "renew" extra is "renew" or "deactive", onCreate also sends printrenew or
 * printda straight away. Each of the four request methods builds its own queue, with a TLS socket
 * factory after a security-provider update on API 19 and below, and sends one attempt with a 30
 * second timeout.
 */
package com.obdetec.terminator.gsmart.print;

import android.app.Activity;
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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener only for the two time fields; the three buttons get their own
 * anonymous listeners in onCreate.
 */
public class PostPrintActivity extends AppCompatActivity implements View.OnClickListener {
    private int PICK_IMAGE_REQUEST = 1;

    private Button buttonChoose;
    private Button buttonChoose2;
    private Button buttonsubmit;

    private ImageView imageView;
    /**
     * Text views that open a time picker when tapped. validate requires both to be non-empty, and
     * print and printrenewedit send their text as time1 and time2.
     */
    private TextView time72,time73;

    private EditText holiday,description;

    /**
     * Set by validate from the session's user details and sent as the email parameter; it stays
     * null until validate has run at least once.
     */
    private String  email;

    /**
     * The cropped main image. Only onActivityResult sets it, when MoreImg is false, and it is
     * encoded again each time a request's getParams runs.
     */
    private Bitmap bitmap;

    /**
     * validate joins the labels of the checked boxes into pr, in the order pr1 to pr8.
     */
    private CheckBox pr1,pr2,pr3,pr4,pr5,pr6,pr7,pr8;
    /**
     * Static, so one value is shared by every instance and outlives this activity. validate writes
     * it, and the getParams of print and printrenewedit read it back as the available parameter.
     */
    private static String pr;

    /**
     * Set in onCreate and returned by getPostPrint; it holds the most recently created instance,
     * until it is destroyed.
     */
    static PostPrintActivity postPrint;

    /**
     * Created in onCreate and stopped in onDestroy. The four request methods each build a separate
     * local queue rather than using this one.
     */
    private RequestQueue requestQueue;
    /**
     * Each request method replaces this with a new dialog, and their success listeners set it to
     * null, so it can be null after a request finishes; the null checks in the listeners depend on
     * that.
     */
    private ProgressDialog progressDialog;

    /**
     * Decides where the next crop result goes: false stores it as the main bitmap, true stores it
     * in btmp. The multi-picker branch sets it, and only showFileChooser clears it.
     */
    private boolean MoreImg = false;

    /**
     * One Base64 string per extra image, sized to the number the multi-picker returned. Slots that
     * no crop has filled yet stay null.
     */
    private String[] btmp;
    /**
     * mi_no is the next slot in btmp to fill and mi_num is the last valid index. For three picks,
     * btmp has length 3 and mi_num is 2.
     */
    private int mi_no = 0, mi_num;

    private Calendar c1,c3;

    /**
     * Shared by both time fields and used only to open the picker at the current time; the chosen
     * value goes straight into the text view.
     */
    private int hours, minutes;

    public static String getPr() { return pr; }

    public static void setPr(String pr) { PostPrintActivity.pr = pr; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postprint);

        // The extra picks an action that runs at once: "renew" sends printrenew and "deactive"
        // sends printda, while any other value or no extras just shows the form. These run before
        // the views below are looked up, which works because neither request reads a view.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String method = extras.getString("renew");
            if(method!= null && (method.equals("renew"))) {
                printrenew();
            } else if(method!= null && (method.equals("deactive"))) {
                printda();
            }
        }

        pr1 = (CheckBox) findViewById(R.id.flex);
        pr2 = (CheckBox) findViewById(R.id.visitingcard);
        pr3 = (CheckBox) findViewById(R.id.weddingcard);
        pr4 = (CheckBox) findViewById(R.id.invitationcard);
        pr5 = (CheckBox) findViewById(R.id.led);
        pr6 = (CheckBox) findViewById(R.id.latterpad);
        pr7 = (CheckBox) findViewById(R.id.menuboard);
        pr8 = (CheckBox) findViewById(R.id.vprinting);

        this.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        requestQueue = Volley.newRequestQueue(this);
        // Skipped when printrenew or printda above has already created a dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        time72 = (TextView) findViewById(R.id.printTime1);
        time73 = (TextView) findViewById(R.id.printTime2);
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        holiday = (EditText) findViewById(R.id.printHoliday);
        description = (EditText) findViewById(R.id.printDiscription);

        postPrint = this;

        buttonChoose = (Button) findViewById(R.id.printImageupload);
        imageView = (ImageView) findViewById(R.id.printImageView4);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                showFileChooser();
                                            }
                                        });

        // onActivityResult makes this button visible only after a main image loads. It opens the
        // multi-picker with request code 100, the code onActivityResult checks for, and a count of
        // 5.
        buttonChoose2 = (Button) findViewById(R.id.printImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(PostPrintActivity.this, 100, 5);
            }
        });

        buttonsubmit = (Button) findViewById(R.id.printSubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of the submit checks: no network shows a toast. A failed validate leaves
                // its field errors in place. With no visible main image, a toast is shown and the
                // cropper reopens. Otherwise category type "0" posts through print, and any other
                // type stores the payment category and opens PaymentActivity without posting here.
                if (ApiEndpoints.isNetworkStatusAvialable(PostPrintActivity.this)) {
                    if(validate()) {
                        // The check uses the image view's visibility, which onActivityResult sets
                        // only after the main bitmap loads. That keeps bitmap non-null when
                        // print's getParams encodes it.
                        if(imageView.getVisibility() == View.VISIBLE) {
                            if((MainActivity.getcattype().equals("0"))) {
                                print(); //print
                            } else {
                                MainActivity.setpaycat("Flex Printing Services");
                                // The type is prefixed, so a category type of "2" is stored as
                                // "type2".
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent intent = new Intent(PostPrintActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(PostPrintActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(Viewlayout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(PostPrintActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);
                    toast.show();
                }
            }
        });

        // Runs last in onCreate through the static MainActivity.fa, which must be non-null when
        // this activity starts.
        MainActivity.fa.getCatType("51");
    }

    @Override
    public void onClick(View v) {
        // The picker shows a 12-hour clock (last argument false), but onTimeSet receives hourOfDay
        // from 0 to 23, so the text is stored in 24-hour form: 2:07 PM becomes "14:07".
        if(v == time72) {
            // Get Current Time
            c1 = Calendar.getInstance();
            hours = c1.get(Calendar.HOUR_OF_DAY);
            minutes = c1.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // %02d pads each part to two digits, so hour 9 and minute 5 give
                            // "09:05".
                            time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }

        // Same steps for the second field. The two fields are set independently, and nothing
        // compares one time with the other.
        if(v == time73) {
            // Get Current Time
            c3 = Calendar.getInstance();
            hours = c3.get(Calendar.HOUR_OF_DAY);
            minutes = c3.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 9921 is handled. On a grant, the multi-picker opens with the same code
        // 100 and count 5 as buttonChoose2; any other code is ignored.
        switch (requestCode) {
            case 9921: {
                //If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission was granted, open the image picker
                    Pix.start(PostPrintActivity.this, 100, 5);

                } else {
                    //permission denied
                    Toast.makeText(PostPrintActivity.this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();

                }
                return;
            }
        }
    }

    public static PostPrintActivity getPostPrint() {
        return postPrint;
    }

    /**
     * Clearing MoreImg first makes the next crop replace the main bitmap, even after an earlier
     * multi-pick. With a null URI the cropper lets the user choose the source, and the 80:53 ratio
     * is fixed.
     */
    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53) // set aspect ratio here like Width and Height.
                .setFixAspectRatio(true)
                .start(this);
    }

    /**
     * getByteCount is width × height × bytes per pixel. At 4 bytes per pixel, a 1000×600 bitmap is
     * 2,400,000 bytes, over the limit, so it is sent as a 500×300 JPEG at quality 40. A 700×600
     * bitmap (1,680,000 bytes) stays full size at quality 80.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // output in JPEG format; large bitmaps are halved in size and compressed harder
        if(bmp.getByteCount() > 2000000) {
            // Halving each side cuts the pixel count to a quarter. The scaled copy is used only
            // for compression, and bmp itself is left as it was.
            Bitmap.createScaledBitmap(bmp, bmp.getWidth()/2, bmp.getHeight()/2, true).compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        // then we define an array of bytes to which the image will be stored
        byte[] imageBytes = baos.toByteArray();
        // and get thy string
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        // Base64.DEFAULT wraps its output with line breaks, and callers send the string as it is.
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //check result code and request code
        //if user selects an image
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked, so the error branch can also
            // use it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // MoreImg tells the two crop sources apart: a main image started by
                // showFileChooser, or one of the extra images queued by the multi-picker branch
                // below.
                if (MoreImg != true) {
                    try {
                        //get image chosen and show in imageView imageview
                        //getting chosen image
                        Uri uri = result.getUri();
                        //setting image to ImageView
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        // Showing the image also reveals buttonChoose2, so extra images can only
                        // be added once a main image exists. The visible view is also what lets
                        // the submit handler go ahead.
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        //Handling the exception
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    //more img
                    try {
                        Uri uri = result.getUri();
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        // Each extra crop is encoded at once into the current slot. mi_no stops at
                        // mi_num, so for three picks the crops fill slots 0, 1 and 2, and any
                        // later crop overwrites slot 2. A null btmp is caught below as a
                        // NullPointerException.
                        btmp[mi_no] = getStringImage(bmp);
                        if(mi_no < mi_num) {
                            mi_no++;
                        }
                        // The count shown is the array size, which is the number picked, not the
                        // number of crops finished so far.
                        Toast.makeText(PostPrintActivity.this, (btmp.length + " Images are Selected"), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        //Handling the exception
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        //Handling the exception
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error shows the exception text. A cancelled crop matches neither branch
                // and leaves bitmap and btmp as they were.
                Exception error = result.getError();
                Toast.makeText(PostPrintActivity.this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Get a list of picked images
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new pick replaces the earlier extra images: btmp gets a new array sized to this
            // pick, and filling restarts at slot 0.
            btmp = new String[returnValue.size()];
            mi_no = 0;

            // All crop screens start in one pass, one per picked path, with a 40:53 ratio instead
            // of the main image's 80:53. Their results come back one by one through the crop
            // branch above.
            for (int i = 0; i < returnValue.size(); i++) {
                // The last index, for example 4 for five picks. It takes the same value on every
                // pass.
                mi_num = returnValue.size() - 1;
                String imgPath = returnValue.get(i);
                try {
                    File imagefile = new File(imgPath);
                    // Set before each crop starts, so every returning result goes into btmp rather
                    // than replacing the main image.
                    MoreImg = true;
                    //open crop window
                    CropImage.activity(Uri.fromFile(new File(imagefile.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53) // set aspect ratio here like Width and Height.
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {
                    //Handling the exception
                    e.printStackTrace();
                }
            }
            Toast.makeText(PostPrintActivity.this, (returnValue.size() + " Images are Selected. Now Please Crop Each Image"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every check runs even after one fails, so all empty fields are marked at once, and a filled
     * field has its earlier error cleared. The checkboxes do not affect the result.
     */
    Boolean validate() {
        Boolean valid = true;

        if(time72.getText().toString().isEmpty()) {
            time72.setError("Enter Time");
            valid = false;
        } else { time72.setError(null); }

        if(time73.getText().toString().isEmpty()) {
            time73.setError("Enter Time");
            valid = false;
        } else { time73.setError(null); }

        if(holiday.getText().toString().isEmpty()) {
            holiday.setError("Enter holiday");
            valid = false;
        } else { holiday.setError(null); }

        if(description.getText().toString().isEmpty()) {
            description.setError("Enter description");
            valid = false;
        } else { description.setError(null); }

        SessionManager session;
        session = new SessionManager(getApplicationContext());
        final Map<String, String> user = session.getUserDetails();
        // validate is where email gets loaded, so the email parameter in print and printrenewedit
        // is only non-null after validate has run.
        email = user.get("email");
        // pr is rebuilt on every call, even when the form is invalid. It starts with a space, each
        // of the first seven checked labels is followed by " | ", and the eighth gets no
        // separator. With pr2 and pr5 checked it reads " <pr2> | <pr5> | ", and with none checked
        // it is a single space.
        String pra= " ";
        if (pr1.isChecked()){pra= pra+pr1.getText().toString()+" | ";}
        if (pr2.isChecked()){pra= pra+pr2.getText().toString()+" | ";}
        if (pr3.isChecked()){pra= pra+pr3.getText().toString()+" | ";}
        if (pr4.isChecked()){pra= pra+pr4.getText().toString()+" | ";}
        if (pr5.isChecked()){pra= pra+pr5.getText().toString()+" | ";}
        if (pr6.isChecked()){pra= pra+pr6.getText().toString()+" | ";}
        if (pr7.isChecked()){pra= pra+pr7.getText().toString()+" | ";}
        if (pr8.isChecked()){pra= pra+pr8.getText().toString();}
        setPr(pra);
        return valid;
    }

    /**
     * Creates a new listing at endpoint ("51","3"). It is the only request here that sends catnum
     * and moreimage.
     */
    public void print() {
        // A fresh dialog for each call. The success listener dismisses it and sets it to null,
        // while the error listener only dismisses it.
        progressDialog = new ProgressDialog(PostPrintActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("51","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // Any body containing "success" counts as success. Any other body becomes
                        // the text of the toast.
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostPrintActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);

                            TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Okay closes this activity and the one held in MainForm.fa2,
                                    // so that field must be non-null by then.
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostPrintActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(Viewlayout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPrintActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(Viewlayout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the body after the request is queued, so
                // the views, pr and bitmap are read at send time, not when print was called.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String pr1 = getPr();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holidays1 = holiday.getText().toString();
                String description1 = description.getText().toString();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                String moreimage = null;
                // With no extra images loaded the main image is sent twice: once as image and once
                // as the only moreimage entry. The list is "[a, b]" for two entries and leaves out
                // any slot never filled by a crop.
                moreimage = BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable throws NullPointerException on a null value, so every AppData getter,
                // email, pr and moreimage must give a non-null string, or building the body fails.
                params.put("sha", AppData.getsha());
                params.put("title", title.replace("'", "\'"));
                params.put("owner", owner.replace("'", "\'"));
                params.put("area", area);
                params.put("email", email);
                params.put("available", pr1);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description1.replace("'", "\'"));
                params.put("holidays", holidays1.replace("'", "\'"));
                params.put("address", address.replace("'", "\'"));
                params.put("contno", contno);
                params.put("location", location);
                // Category type "0" sends a fixed amount of "1.0" with empty date and payment
                // fields; any other type sends the values held in AppData.
                if((MainActivity.getcattype().equals("0"))) {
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
                params.put("catnum", "51,");
                params.put("moreimage", moreimage);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }
        };
        // A new queue for each call, separate from the field of the same name.
        RequestQueue requestQueue;

        // On API 19 and below, the Play services security provider is updated first. If that
        // throws, the dialog is dismissed and the method returns before anything is queued, so no
        // result toast appears. The repairable case also posts a notification.
        if(Build.VERSION.SDK_INT<= Build.VERSION_CODES.KITKAT)
        {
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

            // The TLSSocketFactory stack is tried first. If it cannot be built, the code falls
            // back to a default HurlStack, and the log line is the only sign of the fallback.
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
            requestQueue =  Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        // A 30,000 ms timeout with zero retries, so the POST goes out once. Nothing is retried, so
        // the backoff multiplier has no effect.
        postRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        addAndStopWhenFinished(requestQueue, postRequest);
    }

    /**
     * Edits the existing listing given by AppData.getpostid() at endpoint ("51","5"). It sends
     * print's form fields plus id, without catnum or moreimage, and its text values go out without
     * the quote replacement that print applies.
     */
    public void printrenewedit() {
        progressDialog = new ProgressDialog(PostPrintActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("51","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostPrintActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);

                            TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                    // As in print, Okay closes both this activity and
                                    // MainForm.fa2.
                                    MainForm.fa2.finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostPrintActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(Viewlayout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPrintActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(Viewlayout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The same send-time read as in print. bitmap must already be set, because
                // getStringImage calls getByteCount on it.
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String pr1 = getPr();
                String area = AppData.getpostarea();
                String time1 = time72.getText().toString();
                String time2 = time73.getText().toString();
                String holidays1 = holiday.getText().toString();
                String description1 = description.getText().toString();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("title", title);
                params.put("owner", owner);
                params.put("area", area);
                params.put("email", email);
                params.put("available", pr1);
                params.put("image", image);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", description1);
                params.put("holidays", holidays1);
                params.put("address", address);
                params.put("contno", contno);
                params.put("location", location);
                if((MainActivity.getcattype().equals("0"))) {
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

        // Same provider update and TLS stack choice as in print, with the same early return when
        // the update fails.
        if(Build.VERSION.SDK_INT<= Build.VERSION_CODES.KITKAT)
        {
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
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue =  Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Sent once with a 30 second timeout, as in print.
        postRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        addAndStopWhenFinished(requestQueue, postRequest);
    }

    /**
     * Renews the listing given by AppData.getpostid() at endpoint ("51","4"). It sends only sha,
     * id, the payment fields and flag "1", and onCreate calls it for the "renew" extra before any
     * view is bound.
     */
    public void printrenew() {
        progressDialog = new ProgressDialog(PostPrintActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("51","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostPrintActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);

                            TextView msg = (TextView) alertLayout.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Okay closes only this activity; unlike print and
                                    // printrenewedit, it leaves MainForm.fa2 open.
                                    finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostPrintActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(Viewlayout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPrintActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(Viewlayout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Same category-type rule as print: type "0" sends amount "1.0" with empty date
                // and payment fields.
                if((MainActivity.getcattype().equals("0"))) {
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

        // When started for renewal this runs inside onCreate, so a failed provider update returns
        // there with the dialog dismissed and the empty form left on screen.
        if(Build.VERSION.SDK_INT<= Build.VERSION_CODES.KITKAT)
        {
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
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue =  Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        postRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        addAndStopWhenFinished(requestQueue, postRequest);
    }

    /**
     * Sends sha, the post id and flag "2" to endpoint ("51","6"); onCreate calls it for the
     * "deactive" extra. Its success alert uses the alertboxda layout, sets no message text, and
     * Okay closes only this activity.
     */
    public void printda() {
        progressDialog = new ProgressDialog(PostPrintActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("51","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if(response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            alertLayout.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder alert = new AlertDialog.Builder(PostPrintActivity.this);
                            alert.setView(alertLayout);
                            alert.setIcon(R.mipmap.ic_launcher);

                            alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            alert.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                            text.setText(response);
                            Toast toast = new Toast(PostPrintActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(Viewlayout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) Viewlayout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));
                        Toast toast = new Toast(PostPrintActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(Viewlayout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                // Flag "2" here, while the other three requests send "1".
                params.put("flag", "2");

                return params;
            }
        };
        RequestQueue requestQueue;

        if(Build.VERSION.SDK_INT<= Build.VERSION_CODES.KITKAT)
        {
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
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue =  Volley.newRequestQueue(this,(HttpStack) hurlStack);
        }
        else
        {
            requestQueue = Volley.newRequestQueue(this);
        }
        postRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        addAndStopWhenFinished(requestQueue, postRequest);
    }

    /**
     * Adds the request to the given queue and stops that queue's threads once the request has
     * finished.
     */
    private void addAndStopWhenFinished(final RequestQueue queue, StringRequest request) {
        // The stop hook is attached before the request is queued, so it is already in place even
        // if the request finishes at once.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stops only the queue created in onCreate. The queues built for each request are handed
        // to addAndStopWhenFinished instead.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // Cleared only while it still points here, so destroying an older instance does not erase
        // a newer one that onCreate has since stored.
        if (postPrint == this) {
            postPrint = null;
        }
        super.onDestroy();
    }
}
