package com.obdetec.terminator.gsmart.details;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnClickListener itself so that onClick can serve the two time fields, while the
 * buttons get their own anonymous listeners.
 */
public class PostMoneyActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * buttonChoose opens the single-image cropper for the main picture. buttonChoose2 opens the
     * multi-image picker, and it is only made visible after a main image has been cropped.
     */
    private Button buttonChoose, buttonChoose2;
    private Button buttonsubmit;

    /**
     * Free-text fields; validate() rejects them when empty, and getParams sends their text as
     * "holidays" and "description".
     */
    private EditText holiday, description;
    /**
     * Start and end times, filled only through the time picker as "HH:mm" text and sent as "time1"
     * and "time2".
     */
    private TextView time72, time73;

    /**
     * Its visibility is the submit handler's test for whether a main image exists: it becomes
     * VISIBLE only after a crop loads successfully.
     */
    private ImageView imageView;

    /**
     * Main image from the last successful non-extra crop; getParams encodes it twice, once as
     * "image" and once as the fallback for "moreimage".
     */
    private Bitmap bitmap;

    private int PICK_IMAGE_REQUEST = 1;

    private RequestQueue requestQueue;

    /**
     * The four service check boxes; validate() joins the labels of the checked ones into the
     * static money string.
     */
    private CheckBox m1,m2,m3,m4;

    private ProgressDialog progressDialog;

    /**
     * Base64 strings for the extra images, one slot per picked file. It is allocated when the
     * picker returns and filled as each crop result arrives; a slot stays null until its crop
     * completes.
     */
    private String[] btmp;
    /**
     * Routes crop results: false puts the result into bitmap as the main image, true writes it
     * into the next btmp slot. showFileChooser resets it to false, and the picker branch sets it
     * to true.
     */
    private boolean MoreImg = false;
    /**
     * mi_no is the btmp slot the next extra crop fills; mi_num is the last valid index (picked
     * count minus one), so mi_no stops there and never runs past the array.
     */
    private int mi_no=0, mi_num;

    /**
     * Read from the session in validate(), so it is only set once the submit button has been
     * pressed.
     */
    private String email;
    /**
     * Static so getParams, which runs later, reads what validate() built. It holds the checked
     * labels separated by " | ".
     */
    private static String money;

    /**
     * Set in onCreate and cleared in onDestroy only when it still points to the instance being
     * destroyed.
     */
    static PostMoneyActivity postMoney;
    public static String getMoney() {
        return money;
    }

    /**
     * Only validate() calls this in the shown code, once for each submit attempt.
     */
    public static void setMoney(String money) {
        PostMoneyActivity.money = money;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmoney);

        // With no extras, or a "renew" value other than the two handled, the activity just shows
        // the empty form.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            final String renew = extras.getString("renew");
            if(renew != null && renew.equals("renew"))
            {
                // These two requests run before any view is looked up below. That works because
                // their bodies read only AppData, and their responses come back after onCreate has
                // finished.
                moneyrenew();
            }
            else if(renew != null && renew.equals("deactive"))
            {
                moneyda();
            }
        }
        // Published before the rest of the setup, so getPostMoney() returns this instance as soon
        // as onCreate is under way.
        postMoney = this;
        m1=findViewById(R.id.forex);
        m2=findViewById(R.id.western);
        m3=findViewById(R.id.moneygram);
        m4=findViewById(R.id.forexcard);

        // moneyrenew or moneyda above may already have created the queue; reusing it keeps one
        // queue per activity, the one onDestroy stops.
        requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this);
        // After a renew or deactivate call the dialog already exists and is showing, so it is kept
        // rather than replaced.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        time72 = findViewById(R.id.moneyTime1);
        time73 = findViewById(R.id.moneyTime2);

        // Both time fields go to this class's onClick, which tells them apart by reference.
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);

        holiday = findViewById(R.id.moneyHoliday);
        description = findViewById(R.id.moneyDiscription);

        // Pan mode shifts the window so the focused field stays above the keyboard, without
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        buttonChoose = findViewById(R.id.moneyImageupload);
        imageView = findViewById(R.id.moneyImageView4);

        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crop result returns through onActivityResult with the cropper's own request
                // code.
                showFileChooser();
            }
        });

        buttonChoose2 = findViewById(R.id.moneyImageupload2);

        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult checks for picker results; the
                // third argument is the selection count passed to the picker.
                Pix.start(PostMoneyActivity.this, 100, 5);

            }
        });

        buttonsubmit = findViewById(R.id.moneySubmit);

        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network, nothing is validated and only the "nonet" toast is shown.
                if (ApiEndpoints.isNetworkStatusAvialable(PostMoneyActivity.this) == true) {
                    // validate() also loads email and rebuilds the money string, so it must run
                    // before money() builds its body.
                    if (validate()) {

                        // A visible image means a main crop has already loaded into bitmap, so
                        // getParams can encode it.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" posts directly with amount "1.0". Any other type
                            // first goes through payment, recording for example "type2" when
                            // getcattype() returns "2".
                            if(MainActivity.getcattype().equals("0")){
                                money();
                            }else{
                                MainActivity.setpaycat("Money Exchange");
                                MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                Intent pay=new Intent(PostMoneyActivity.this,PaymentActivity.class);
                                // This activity is not finished here, so it stays on the back
                                // stack under the payment screen and stays reachable through
                                // getPostMoney().
                                startActivity(pay);
                            }
                        } else {
                            // With no main image, the toast asks for one and the cropper opens
                            // right away, so the user can pick it before pressing submit again.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                            TextView textView = layout.findViewById(R.id.text);

                            textView.setText(R.string.chimg);
                            Toast toast = new Toast(PostMoneyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();

                            showFileChooser();
                        }
                    }
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                    TextView textView = layout.findViewById(R.id.text);

                    textView.setText(R.string.nonet);
                    Toast toast = new Toast(PostMoneyActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);//setting the view of custom toast layout
                    toast.show();
                }
            }
        });

        // Uses the same "56" code as the endpoint calls; the submit handler later reads the
        // category type through MainActivity.getcattype().
        MainActivity.fa.getCatType("56");

    }

    /**
     * Returns null before any instance has been created and after the current one is destroyed, so
     * callers must check.
     */
    public static PostMoneyActivity getPostMoney() {
        return postMoney;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 9921 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 9921: {
                // An empty grant array (a cancelled request) counts as a denial and shows the
                // toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same arguments as the button, so a granted permission reopens the picker
                    // directly.
                    Pix.start(this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    private void showFileChooser() {
        // Reset first so this crop's result becomes the main image even if extra crops were
        // launched earlier.
        MoreImg = false;
        // A null source lets the cropper ask the user for an image; the fixed 80:53 ratio makes
        // the main picture landscape.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    //converting image to base64 string
    public String getStringImage(Bitmap bmp) {
        // Every path re-encodes the bitmap as JPEG, so the result is always base64 of a JPEG,
        // whatever the source format was.
        String encodedImage = "";
        int w = 0, h = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // getByteCount is the bitmap's size in memory. For example, a 1200x800 ARGB_8888 bitmap is
        // 1200*800*4 = 3,840,000 bytes, over 2,000,000, so it is halved once to 600x400 and saved
        // at quality 40. A 600x400 bitmap is 960,000 bytes and is kept at full size, saved at
        // quality 80.
        if (bmp.getByteCount() > 2 * 1000000) {
            w = bmp.getWidth() / 2;
            h = bmp.getHeight() / 2;

            // Only one halving is applied, so a very large bitmap can still produce a large JPEG.
            Bitmap out = Bitmap.createScaledBitmap(bmp, w, h, true);
            out.compress(Bitmap.CompressFormat.JPEG, 40, baos);

            byte[] imageBytes = baos.toByteArray();
            // Base64.DEFAULT wraps the output with line breaks, so the server receives a
            // multi-line base64 string.
            encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] imageBytes = baos.toByteArray();
            encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri resultUri;

        // Both croppers (main and extra) report under this request code; MoreImg is what tells
        // their results apart.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                if(MoreImg == false) {
                    try {
                        resultUri = result.getUri();

                        // Loads the cropped file at full resolution; it is encoded only later,
                        // when the request body is built.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Extra images can only be picked once a main image exists, because this
                        // is where the second button appears.
                        buttonChoose2.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a load failure, bitmap and the image view keep their earlier state,
                        // so a previous main image remains in use.
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                }else{
                    try {
                        resultUri = result.getUri();
                        // Encodes at once, so only the base64 string is kept for each extra image.
                        btmp[mi_no] = getStringImage(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));

                        // With 3 picks, mi_num is 2: crops fill slots 0, 1 and 2, and mi_no stops
                        // at 2 after the second result.
                        if(mi_no<mi_num){
                            mi_no++;
                        }
                        Toast.makeText(this, btmp.length+" Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (NullPointerException n){
                        n.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cancelled crop (neither OK nor error) falls through silently and leaves the
                // earlier images as they were.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }

        }else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new pick replaces all earlier extra images, because the array is recreated and the
            // index is reset to 0.
            btmp = new String[returnValue.size()];
            mi_no = 0;

            for(int i=0;i<returnValue.size();i++){
                // Set to the same value on every pass: the last index of the picked list.
                mi_num = (returnValue.size()-1);
                String pth = returnValue.get(i);
                try {
                    File file=new File(pth);
                    // Set before each launch so every crop result from this batch is routed into
                    // btmp rather than replacing the main image.
                    MoreImg = true;
                    // Each picked file gets its own cropper launch, one after another with no wait
                    // in between. The 40:53 ratio makes extra images portrait, unlike the 80:53
                    // main image.
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(40, 53)
                        .setFixAspectRatio(true)
                        .start(this);
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }
            }

            // Shown right after the croppers are launched, before any crop has finished.
            Toast.makeText(this, returnValue.size()+" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Shared by both pickers: each click reseeds them from the current time, so both dialogs open
     * at "now" and not at the field's earlier value.
     */
    private int hours, minutes;
    private Calendar fromCalendar, toCalendar;

    /**
     * Each time view gets its own dialog; the same code path handles both, and only the target
     * field differs.
     */
    @Override
    public void onClick(View view) {
        if (view == time72) {
            fromCalendar = Calendar.getInstance();
            hours = fromCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = fromCalendar.get(Calendar.MINUTE);

            // The final false gives a 12-hour dialog, yet the text is written in 24-hour form:
            // picking 2:05 PM stores "14:05".
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int min) {
                    time72.setText(String.format("%02d:%02d", hour, min));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (view == time73) {
            toCalendar = Calendar.getInstance();
            hours = toCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = toCalendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int min) {
                    time73.setText(String.format("%02d:%02d", hour, min));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }


    /**
     * Checks every field without stopping early, so all four errors show at once. It also loads
     * email and rebuilds the money string, even when it returns false.
     */
    Boolean validate() {
        boolean valid = true;

        // Empty text means the time was never picked, because these fields are only set by the
        // picker.
        if (time72.getText().toString().isEmpty()) {
            time72.setError("Enter Time");
            valid = false;
        } else {
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty()) {
            time73.setError("Enter Time");
            valid = false;
        } else {
            time73.setError(null);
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
        SessionManager session = new SessionManager(getApplicationContext());

        // The session map is expected to hold "email". getParams later puts this value into a
        // Hashtable, which throws if it is null.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        // Starts with a single space. For example, with the first and third boxes checked and
        // labels A and C, the result is " A | C | ". With only the fourth checked it is " D", and
        // with none it stays " ".
        String get1=" ";

        if(m1.isChecked()){
            get1=get1+m1.getText().toString()+" | ";
        }
        if(m2.isChecked()){
            get1=get1+m2.getText().toString()+" | ";
        }
        if(m3.isChecked()){
            get1=get1+m3.getText().toString()+" | ";
        }
        if(m4.isChecked()){
            // The fourth label gets no trailing separator, unlike the first three.
            get1=get1+m4.getText().toString();
        }
        setMoney(get1);

        return valid;
    }

    public void money() {
        // A new dialog is created on every call, replacing the reference set in onCreate.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Action code "3" for the main post; the other methods use "5", "4" and "6" with the same
        // category code.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("56","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_string) {

                        // The dialog may already be gone, for example after an early return from
                        // the provider check, so both null and showing are tested before
                        // dismissing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Any body containing "success" counts as success; any other body is shown
                        // to the user as the error text.
                        if (response_string.contains("success")) {
                            LayoutInflater factory = getLayoutInflater();
                            View view = factory.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostMoneyActivity.this);
                            builder.setView(view);
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView msg = view.findViewById(R.id.msg);
                            // The message includes the end date from AppData, which the payment
                            // branch fills and the free branch does not use.
                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+
                                    getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                    // Also finishes the form activity held by MainForm.fa2, so
                                    // both screens close and the user returns past the form.
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();

                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                            TextView textView = layout.findViewById(R.id.text);

                            textView.setText(response_string);
                            Toast toast = new Toast(PostMoneyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures, timeouts and HTTP error codes all arrive here with the same
                // fixed message; the VolleyError itself is not shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                TextView textView = layout.findViewById(R.id.text);

                textView.setText("Failed to Submit!");
                Toast toast = new Toast(PostMoneyActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);//setting the view of custom toast layout
                toast.show();
            }
        })
        {
            // Volley calls this when it writes the request body on its network thread, so the
            // image encoding and field reads happen there and use the field values at send time.
            // Every value is put into a Hashtable, which throws on null, so each AppData getter,
            // email and money must return non-null.
            protected Map<String, String> getParams() throws AuthFailureError {
                // Needs bitmap to be set; the submit handler only reaches money() when the image
                // view is visible.
                String image = getStringImage(bitmap);

                String title=AppData.getposttitle();
                String owner=AppData.getpostowner();
                String avail = getMoney();
                String area = AppData.getpostarea();
                // The local time71 holds the first field. The local time72 shadows the field of
                // that name and holds the second field's text.
                String time71 = time72.getText().toString();
                String time72 = time73.getText().toString();
                String holi = holiday.getText().toString();
                String disc = description.getText().toString();
                String address=AppData.getpostAddress();
                String contno=AppData.getpostContno();
                String location=AppData.getpostlocation();
                String img2;

                // The extra images that loaded are joined as "[a, b, c]", with ", " between items.
                // With none, the main image is encoded a second time, on each submit, and sent as
                // the only item, "[a]". A slot that no crop ever filled is left out.
                img2 = BasePostActivity.moreImages(btmp, getStringImage(bitmap));

                // The category number is sent with a trailing comma.
                String cat="56,";
                String flag="1";
                String amount;

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("title", title.replace("'","'"));
                params.put("owner", owner.replace("'","'"));
                params.put("area", area);
                params.put("email", email);
                params.put("available", avail);
                params.put("image", image);
                params.put("time1", time71);
                params.put("time2", time72);
                params.put("description", disc.replace("'","'"));
                params.put("holidays", holi.replace("'","'"));
                params.put("address", address.replace("'","'"));
                params.put("contno", contno);
                params.put("location", location);

                // Free category: a fixed amount "1.0" and empty date and payment fields. Otherwise
                // the amount, dates and payment id that AppData holds are sent.
                if(MainActivity.getcattype().equals("0")){
                    amount="1.0";
                    params.put("amount", amount);
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }

                params.put("flag", flag);
                params.put("catnum", cat);
                // Only this request sends "moreimage" and "catnum"; the renew-edit request sends
                // the same listing fields without them.
                params.put("moreimage", img2);

                return params;
            }
        };

        // Add the request to the RequestQueue.

        if (Build.VERSION.SDK_INT <= 19) { // KitKat or below: use HTTP over TLS v1.2 explicitly
            // On API 19 and below, this updates the platform security provider through Play
            // services before any connection is made.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // Returning here queues nothing, so the progress dialog shown above is dismissed.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
                progressDialog.dismiss();
                return;
            }

            HurlStack hurlStack = null;
            try {
                // TLSSocketFactory is used as the stack's SSL factory, with no URL rewriter.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be created, a default stack is used, so the request is
                // still sent.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The activity's one queue is reused for every submission and stopped in onDestroy.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this, (HttpStack) hurlStack);

        } else //  use normally
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this);

        // 30 s per attempt with 0 retries: the post is sent once, and a slow image upload past 30
        // s ends in the error listener rather than being repeated.
        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Same listing fields as money() but posted with action "5" and the post id from AppData, to
     * edit an existing listing; it sends no extra images and no category.
     */
    public void moneyrenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Uses the same success and error handling as money(), including closing MainForm.fa2.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("56","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_string) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response_string.contains("success")) {
                            LayoutInflater factory = getLayoutInflater();
                            View view = factory.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostMoneyActivity.this);
                            builder.setView(view);
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView msg = view.findViewById(R.id.msg);

                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+
                                    getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();

                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                            TextView textView = layout.findViewById(R.id.text);

                            textView.setText(response_string);
                            Toast toast = new Toast(PostMoneyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                TextView textView = layout.findViewById(R.id.text);

                textView.setText("Failed to Submit!");
                Toast toast = new Toast(PostMoneyActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);//setting the view of custom toast layout
                toast.show();
            }
        })
        {
            protected Map<String, String> getParams() throws AuthFailureError {
                // bitmap must be set; nothing in this method checks for a main image before the
                // request is queued.
                String image = getStringImage(bitmap);

                String title=AppData.getposttitle();
                String owner=AppData.getpostowner();
                String avail = getMoney();
                String area = AppData.getpostarea();
                String time71 = time72.getText().toString();
                String time72 = time73.getText().toString();
                String holi = holiday.getText().toString();
                String disc = description.getText().toString();
                String address=AppData.getpostAddress();
                String contno=AppData.getpostContno();
                String location=AppData.getpostlocation();

                String flag="1";
                String amount;

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                // The post id identifies which listing is edited; it must be non-null for the
                // Hashtable.
                params.put("id", AppData.getpostid());
                params.put("title", title.replace("'","'"));
                params.put("owner", owner.replace("'","'"));
                params.put("area", area);
                params.put("email", email);
                params.put("available", avail);
                params.put("image", image);
                params.put("time1", time71);
                params.put("time2", time72);
                params.put("description", disc.replace("'","'"));
                params.put("holidays", holi.replace("'","'"));
                params.put("address", address.replace("'","'"));
                params.put("contno", contno);
                params.put("location", location);

                // Same free and paid split as money(): "0" sends amount "1.0" with empty dates.
                if(MainActivity.getcattype().equals("0")){
                    amount="1.0";
                    params.put("amount", amount);
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }

                params.put("flag", flag);

                return params;
            }
        };

        // Add the request to the RequestQueue.

        if (Build.VERSION.SDK_INT <= 19) { // KitKat or below: use HTTP over TLS v1.2 explicitly
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // progressDialog was just created above, so this dismiss has a dialog to act on.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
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
            // Reuses the activity's queue when it exists, as in money().
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this, (HttpStack) hurlStack);

        } else //  use normally
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this);

        // Same single 30 s attempt as the other requests.
        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Renews an existing listing with action "4". It is called from onCreate when the "renew"
     * extra is "renew", before any view is looked up, so its body uses only AppData and
     * MainActivity values.
     */
    public void moneyrenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // Queued straight from onCreate, before requestQueue is assigned there, so the queue is
        // created below in this method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("56","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_string) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response_string.contains("success")) {
                            LayoutInflater factory = getLayoutInflater();
                            View view = factory.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostMoneyActivity.this);
                            builder.setView(view);
                            builder.setIcon(R.mipmap.ic_launcher);

                            TextView msg = view.findViewById(R.id.msg);

                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+
                                    getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Closes only this activity; unlike money() and
                                    // moneyrenewedit(), it leaves MainForm.fa2 open.
                                    finish();
                                }
                            });
                            builder.show();

                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                            TextView textView = layout.findViewById(R.id.text);

                            textView.setText(response_string);
                            Toast toast = new Toast(PostMoneyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                TextView textView = layout.findViewById(R.id.text);

                textView.setText("Failed to Submit!");
                Toast toast = new Toast(PostMoneyActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);//setting the view of custom toast layout
                toast.show();
            }
        })
        {
            // Sends only the identity, payment fields and flag "1"; no listing text or images are
            // included.
            protected Map<String, String> getParams() throws AuthFailureError {

                String flag="1";
                String amount;

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());

                // The free or paid choice depends on the category type already set in MainActivity
                // when the activity opens.
                if(MainActivity.getcattype().equals("0")){
                    amount="1.0";
                    params.put("amount", amount);
                    params.put("dateadded", "");
                    params.put("dateend", "");
                    params.put("payid", "");
                }else{
                    params.put("amount", AppData.getpostamount());
                    params.put("dateadded", AppData.getpostadddate());
                    params.put("dateend", AppData.getpostenddate());
                    params.put("payid", AppData.getpostpayid());
                }

                params.put("flag", flag);

                return params;
            }
        };

        // Add the request to the RequestQueue.

        if (Build.VERSION.SDK_INT <= 19) { // KitKat or below: use HTTP over TLS v1.2 explicitly
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // progressDialog was set at the start of this method, so it is non-null even
                // though onCreate has not reached its own dialog setup.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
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
            // When called from onCreate, requestQueue is still null here, so on API 19 and below
            // this call creates the queue with the TLS stack.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this, (HttpStack) hurlStack);

        } else //  use normally
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this);

        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates a listing with action "6" and flag "2", sending only the sha and the post id. It
     * is called from onCreate when the "renew" extra is "deactive".
     */
    public void moneyda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        // Shows "Processing..." instead of "Uploading...", because no content is uploaded.
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("56","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_string) {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response_string.contains("success")) {
                            LayoutInflater factory = getLayoutInflater();
                            // Uses the alertboxda layout as it stands; no message text is filled
                            // in, unlike the payment confirmations.
                            View view = factory.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            view.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(PostMoneyActivity.this);
                            builder.setView(view);
                            builder.setIcon(R.mipmap.ic_launcher);

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Closing this activity ends the deactivate flow, since the
                                    // form behind it was never used.
                                    finish();
                                }
                            });
                            builder.show();

                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                            TextView textView = layout.findViewById(R.id.text);

                            textView.setText(response_string);
                            Toast toast = new Toast(PostMoneyActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();
                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)findViewById(R.id.custom_toast_layout_id));

                TextView textView = layout.findViewById(R.id.text);

                textView.setText("Failed to Submit!");
                Toast toast = new Toast(PostMoneyActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);//setting the view of custom toast layout
                toast.show();
            }
        })
        {
            protected Map<String, String> getParams() throws AuthFailureError {

                // Flag "2" is what separates this request from the others, which all send "1".
                String flag="2";

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                // Both values come from AppData, set by whichever screen started this activity;
                // Hashtable requires them to be non-null.
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", flag);

                return params;
            }
        };

        // Add the request to the RequestQueue.

        if (Build.VERSION.SDK_INT <= 19) { // KitKat or below: use HTTP over TLS v1.2 explicitly
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                // Leaves without queueing; the user gets the Play services notification and no
                // toast.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.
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
            // Same queue rule as in moneyrenew: the first call from onCreate creates the queue
            // here.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this, (HttpStack) hurlStack);

        } else //  use normally
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(PostMoneyActivity.this);

        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The response is handled on the main thread after onCreate has finished, so the dialog
        // and toast views already exist.
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference; clearing it only when
        // it is still this one keeps that newer reference intact.
        if (postMoney == this) {
            postMoney = null;
        }
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting are not sent and
        // their callbacks do not run on the destroyed activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
