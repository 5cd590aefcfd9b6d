/*
 * Collects a vehicle showroom listing and posts it to a server with Volley: opening and closing
 * times, holidays, a description, a set of checked make boxes, one cropped main photo and optional
 * extra photos, along with listing details read from AppData. The submit button first runs
 * validate, which also stores the session email and the joined make text. It then either posts at
 * once through showroom when MainActivity's category type is "0", or opens PaymentActivity. Launch
 * extras can instead start a renew or deactivate request straight from onCreate. The four request
 * methods share the requestQueue and progressDialog fields, build form fields in getParams, and
 * count any reply containing "success" as success.
 */
package com.obdetec.terminator.gsmart.showroom;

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
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener only for the two time fields; each button gets its own anonymous
 * listener in onCreate.
 */
public class ShowroomPostActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opening and closing time fields. onClick fills them with HH:mm text, and validate rejects
     * the form while either is empty.
     */
    private TextView time11, time12;
    /**
     * One checkbox per make. validate reads them in its own fixed order, which differs from the
     * declaration order here, and that order sets the order of names in the dealers text.
     */
    private CheckBox brandHyundai, brandMahindra, brandTata;
    private CheckBox brandRenault, brandSuzuki, brandFord, brandHonda, brandChevrolet, brandNissan, brandJaguar, brandAudi, brandVolvo, brandLandRover, brandBmw;
    private ImageView imageView;
    /**
     * Each request method replaces this with a new styled dialog, and a success reply sets it to
     * null, so the response and error handlers check for null before dismissing.
     */
    private ProgressDialog progressDialog;
    private Button buttonChoose, buttonChoose2;
    /**
     * The cropped main photo. It is set only after a crop succeeds in onActivityResult, and every
     * request that sends an image encodes it in getParams, so it must be non-null by then.
     */
    private Bitmap bitmap;
    private int PICK_IMAGE_REQUEST = 1;
    private RequestQueue requestQueue;
    private String email;
    private EditText edtholiday, edtdescription;
    private Calendar startTimeCalendar;
    private Calendar endTimeCalendar;
    private Button buttonsubmit;
    private int hours;
    private int minutes;
    /**
     * Base64 JPEG strings for the extra photos. A new Pix selection re-creates the array with one
     * slot per picked file, and crop results fill it slot by slot.
     */
    private String imageStrings[];
    /**
     * Static, so the value survives while payment runs in another activity. Each validate call
     * overwrites it, and getParams reads it back when a request body is built.
     */
    private static String dealers;
    /**
     * Routes the next crop result: false means it becomes the main photo, true means it fills the
     * next imageStrings slot. showFileChooser clears it, and a Pix result sets it.
     */
    private boolean MoreImg = false;
    /**
     * imageIndex is the next imageStrings slot to fill. mi_num is the last valid index, i.e. the
     * number of picked files minus one.
     */
    private int imageIndex = 0, mi_num;
    /**
     * Holds the most recently created instance, until it is destroyed, for code that reaches this
     * screen through getPostMotorShowroom().
     */
    static ShowroomPostActivity postMotorShowroom;

    public static String getDealers() {
        return dealers;
    }

    public static void setDealers(String dealers) {
        ShowroomPostActivity.dealers = dealers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postmotorshowroom);

        // With no extras, or a "renew" value other than "renew" or "deactive", the screen opens as
        // a fresh listing form.
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            final String renew = b.getString("renew");
            if (renew != null && renew.equals("renew")) {
                showroomrenew();
            } else if (renew != null && renew.equals("deactive")) {
                showroomda();
            }
        }

        // Set only after a renew or deactivate request has already been queued, so any reply that
        // arrives still finds this instance in the static field.
        postMotorShowroom = this;

        //initializing views and objects   
        brandHyundai = (CheckBox) findViewById(R.id.hyundai);
        brandSuzuki = (CheckBox) findViewById(R.id.suzuki);
        brandMahindra = (CheckBox) findViewById(R.id.mahindra);
        brandTata = (CheckBox) findViewById(R.id.tata);

        brandRenault = (CheckBox) findViewById(R.id.renault);
        brandFord = (CheckBox) findViewById(R.id.ford);
        brandHonda = (CheckBox) findViewById(R.id.honda);
        brandChevrolet = (CheckBox) findViewById(R.id.chevrolet);
        brandNissan = (CheckBox) findViewById(R.id.nissan);

        brandJaguar = (CheckBox) findViewById(R.id.jaguar);
        brandAudi = (CheckBox) findViewById(R.id.audi);
        brandVolvo = (CheckBox) findViewById(R.id.volvo);
        brandLandRover = (CheckBox) findViewById(R.id.landrover);
        brandBmw = (CheckBox) findViewById(R.id.bmw);
        imageView = (ImageView) findViewById(R.id.showroomimageView);

        edtholiday = (EditText) findViewById(R.id.showroomholiday);
        edtdescription = (EditText) findViewById(R.id.showroomdiscription);

        // The submit and renew methods reuse this queue (a renew started above may have made it).
        if (requestQueue == null) {
            // A renew or deactivate call above has already created the queue through its own null
            // check, so this creates one only on the plain form path.
            requestQueue = Volley.newRequestQueue(this);
        }
        // Keeps a dialog the renew or deactivate call may have created and shown, rather than
        // replacing it with a new unstyled one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        buttonChoose = (Button) findViewById(R.id.showroomimageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });

        // Extra-photo button. onActivityResult makes it visible once a main photo has been
        // cropped, so extras are offered only after the main image.
        buttonChoose2 = (Button) findViewById(R.id.showroomImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the code onActivityResult checks for the Pix result. The 5
                // is the selection count passed to the picker.
                Pix.start(ShowroomPostActivity.this, 100, 5);
            }
        });

        // Pan mode shifts the window up instead of resizing it when the keyboard opens over the
        // lower fields.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );

        buttonsubmit = (Button) findViewById(R.id.showroomsubmit);
        buttonsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: network first, then validate (which also fills
                // email and dealers as a side effect), then the photo. A failed check shows its
                // own message and nothing is sent.
                if (ApiEndpoints.isNetworkStatusAvialable(ShowroomPostActivity.this)) {
                    if (validate()) {
                        // A visible imageView stands in for "main photo loaded". onActivityResult
                        // makes it visible only after bitmap has been set.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // Category type "0" posts at once with the amount fixed in getParams.
                            // Any other type records the payment category and type, then leaves
                            // the post to the payment screen.
                            if (MainActivity.getcattype().equals("0")) {
                                showroom();
                            } else {
                                MainActivity.setpaycat("Vehicle Show Rooms");
                                // With a category type of, say, "2", the stored pay category type
                                // becomes "type2".
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent i = new Intent(ShowroomPostActivity.this, PaymentActivity.class);
                                startActivity(i);
                            }
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);

                            // Toast...
                            Toast toast = new Toast(ShowroomPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Opens the cropper right after the notice, so the user can supply the
                            // missing main photo without another tap.
                            showFileChooser();
                        }
                    }
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet);

                    // Toast...
                    Toast toast = new Toast(ShowroomPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        time11 = (TextView) findViewById(R.id.motortime1);
        time12 = (TextView) findViewById(R.id.motortime2);

        time11.setOnClickListener(this);
        time12.setOnClickListener(this);

        // Passes "36", the same category code that every endpoint lookup in this class uses.
        MainActivity.fa.getCatType("36");
    }

    public static ShowroomPostActivity getPostMotorShowroom() {
        return postMotorShowroom;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 9921: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(ShowroomPostActivity.this, 100, 5);
                } else {
                    Toast.makeText(ShowroomPostActivity.this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Clearing MoreImg first makes the next crop result replace the main photo rather than fill an
     * extra slot. The cropper starts with no source image and locks its frame to an 80:53 ratio.
     */
    private void showFileChooser() {
        {
            MoreImg = false;
            CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53)
                    .setFixAspectRatio(true).start(this);
        }
    }

    /**
     * Returns the bitmap as Base64 text of a JPEG. Bitmaps over 2,000,000 bytes are halved in each
     * dimension and saved at quality 40; smaller ones keep their size at quality 80. For example,
     * a 1000x800 image at four bytes per pixel is 3,200,000 bytes, so it becomes 500x400 (800,000
     * bytes) at quality 40. Base64.DEFAULT inserts line breaks into the output.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            int nh = bmp.getHeight() / 2;
            int nw = bmp.getWidth() / 2;
            // Scaling returns a new bitmap, so only the local variable is replaced. The caller's
            // bitmap keeps its size.
            bmp = Bitmap.createScaledBitmap(bmp, nw, nh, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handle result of CropImageActivity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // The cropped file is reloaded at full size. getStringImage shrinks it
                        // only later, at send time.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Revealing the extra-photo button here makes extra selection possible
                        // only after a main photo exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        // Each crop result writes to imageIndex, then advances it until it reaches
                        // mi_num. With three picked files (mi_num 2), results fill slots 0, 1 and
                        // 2, and any further result overwrites slot 2.
                        imageStrings[imageIndex] = getStringImage(
                                MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri()));
                        if (imageIndex < mi_num) {
                            imageIndex++;
                        }
                        // Reports the number of slots, not how many crops have finished. For three
                        // picked files it shows "3 Images are Selected" after every crop.
                        Toast.makeText(this, imageStrings.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imageStrings = new String[returnValue.size()];
            imageIndex = 0;
            for (int at = 0; at < returnValue.size(); at++) {
                // Set on every pass to the same value, the last index of the selection.
                mi_num = (returnValue.size() - 1);
                String pathh = returnValue.get(at);
                try {
                    File xy = new File(pathh);
                    MoreImg = true;
                    // One crop activity is started per file, all at once, and each is locked to a
                    // 40:53 frame. Their results arrive later, one at a time, through the crop
                    // branch above.
                    CropImage.activity(Uri.fromFile(new File(xy.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(40, 53)
                            .setFixAspectRatio(true).start(this);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // This toast appears as soon as the crops are launched, before the user has cropped
            // any of them.
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == time11) {
            // Process to get Current Time
            startTimeCalendar = Calendar.getInstance();
            // hours and minutes are shared by both pickers; they only seed the dialog and are read
            // nowhere else.
            hours = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startTimeCalendar.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // For example, picking 9:05 PM yields hourOfDay 21 and minute 5, so
                            // the field shows "21:05". The false above only sets the dialog to
                            // 12-hour display and does not change this text.
                            time11.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (v == time12) {
            // Process to get Current Time
            endTimeCalendar = Calendar.getInstance();
            hours = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endTimeCalendar.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            time12.setText(String.format("%02d:%02d", hourOfDay, minute));
                        }
                    }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all empty fields show their
     * errors at once. The makes do not affect the result, so an empty make list still passes. It
     * also reads the session email and rebuilds the static dealers text, which the request methods
     * then send, so it must run before a request is queued.
     */
    Boolean validate() {
        Boolean valid = true;
        if (time11.getText().toString().isEmpty()) {
            time11.setError("Enter Time");
            valid = false;
        } else {
            time11.setError(null);
        }
        if (time12.getText().toString().isEmpty()) {
            time12.setError("Enter Time");
            valid = false;
        } else {
            time12.setError(null);
        }
        if (edtholiday.getText().toString().isEmpty()) {
            edtholiday.setError("Enter holiday");
            valid = false;
        } else {
            edtholiday.setError(null);
        }
        if (edtdescription.getText().toString().isEmpty()) {
            edtdescription.setError("Enter description");
            valid = false;
        } else {
            edtdescription.setError(null);
        }
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // Stored in the email field for showroom and showroomrenewedit, which send it in their
        // params.
        email = sessionManager.getUserDetails().get("email");
        // Starts as a single space, so with no boxes checked the dealers text is " ".
        String dealers = " ";
        // The first make in the order assigns instead of appending, producing " name | ". Every
        // later make except the last appends "name | ". For example, if only the second and sixth
        // boxes in this order are checked, with texts A and B, the result is " A | B | ".
        if (brandHyundai.isChecked())
            dealers = " " + brandHyundai.getText().toString() + " | ";
        if (brandSuzuki.isChecked())
            dealers = dealers + brandSuzuki.getText().toString() + " | ";
        if (brandMahindra.isChecked())
            dealers = dealers + brandMahindra.getText().toString() + " | ";
        if (brandTata.isChecked())
            dealers = dealers + brandTata.getText().toString() + " | ";
        if (brandRenault.isChecked())
            dealers = dealers + brandRenault.getText().toString() + " | ";
        if (brandFord.isChecked())
            dealers = dealers + brandFord.getText().toString() + " | ";
        if (brandHonda.isChecked())
            dealers = dealers + brandHonda.getText().toString() + " | ";
        if (brandChevrolet.isChecked())
            dealers = dealers + brandChevrolet.getText().toString() + " | ";
        if (brandNissan.isChecked())
            dealers = dealers + brandNissan.getText().toString() + " | ";
        if (brandJaguar.isChecked())
            dealers = dealers + brandJaguar.getText().toString() + " | ";
        if (brandAudi.isChecked())
            dealers = dealers + brandAudi.getText().toString() + " | ";
        if (brandVolvo.isChecked())
            dealers = dealers + brandVolvo.getText().toString() + " | ";
        if (brandLandRover.isChecked())
            dealers = dealers + brandLandRover.getText().toString() + " | ";
        // The last make in the order appends no separator. Checking only the first and last boxes,
        // with texts A and Z, gives " A | Z".
        if (brandBmw.isChecked())
            dealers = dealers + brandBmw.getText().toString();

        setDealers(dealers);
        return valid;
    }

    /**
     * Posts a new listing. It shows a progress dialog, builds a POST whose form fields are
     * collected only when Volley builds the body, makes sure a queue exists, and queues the
     * request. The reply handlers run later, so this method returns before any result is known.
     */
    public void showroom() {
        progressDialog = new ProgressDialog(ShowroomPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        // ApiEndpoints.getMethod maps category "36" and action "3" to the URL. The other methods
        // differ here only in the action code: "5" edits, "4" renews, and "6" deactivates.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, (ApiEndpoints.getMethod("36", "3")),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        // A plain substring test, so any reply text that contains "success" counts
                        // as success. Any other text is shown to the user as it came back.
                        if (ServerResponse.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(ShowroomPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            final TextView text = (TextView) layout.findViewById(R.id.msg);
                            // The thank-you text embeds the end date held in AppData between two
                            // string resources.
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    // Closes MainForm.fa2 along with this screen, so Okay leaves
                                    // both steps of the posting flow.
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(ServerResponse);

                            // Toast...
                            Toast toast = new Toast(ShowroomPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            // Toast...
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only dismisses the dialog and does not set the field to null. The toast
                        // does not include the VolleyError details.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(ShowroomPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so these values reflect
                // the fields at send time, not when the button was pressed.
                String imageName = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String dealers = getDealers();
                String area = AppData.getpostarea();
                String time1 = time11.getText().toString();
                String time2 = time12.getText().toString();
                String holiday = edtholiday.getText().toString();
                String info = edtdescription.getText().toString();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();
                // Filled below from imageStrings, with the encoded main photo as the fallback.
                String Morepic;
                // The entries that loaded, joined as "[x, y, z]" with ", " between them. Base64
                // text has no commas, so the separators cannot clash with image content. With no
                // extra images loaded, the main image is sent again as the only entry in moreimage.
                Morepic = BasePostActivity.moreImages(imageStrings, getStringImage(bitmap));

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // The form map is a Hashtable, which throws NullPointerException on a null value.
                // So email, every AppData value and the encoded images must all be non-null when
                // the body is built.
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("email", email);
                params.put("dealers", dealers);
                params.put("image", imageName);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", info.replace("'", "'"));
                params.put("holidays", holiday.replace("'", "'"));
                params.put("address", address.replace("'", "'"));
                params.put("contno", contno);
                params.put("location", location);
                // Category type "0" sends a fixed amount of "1.0" with empty dates and payment id.
                // Any other type sends the amount, dates and payment id stored in AppData.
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
                params.put("flag","1");
                // The category number is sent with a trailing comma, as "36,".
                params.put("catnum","36,");
                params.put("moreimage", Morepic);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                //returning parameters
                return params;
            }
        };
        // The security-provider update runs only when no queue exists yet and the device is on API
        // 19 or lower. If it fails, the dialog is dismissed and the method returns without
        // queueing anything, so no request is sent.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
        }

        // Same condition as above. On API 19 or lower, the new queue gets a HurlStack over
        // TLSSocketFactory. If that factory cannot be built, a default HurlStack is used instead,
        // after a log line.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack stack = null;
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            // The queue is created only if none exists yet.
            requestQueue = Volley.newRequestQueue(this);
        }
        // Sets a 30-second timeout and zero retries, so a timed-out upload is not sent a second
        // time. It just fails through the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Sends an edit of an existing listing, identified by the post id in AppData. It sends the
     * same listing fields as showroom except moreimage and catnum. It relies on validate having
     * set email and dealers first, and on bitmap being non-null.
     */
    public void showroomrenewedit() {
        progressDialog = new ProgressDialog(ShowroomPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, (ApiEndpoints.getMethod("36", "5")),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (ServerResponse.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(ShowroomPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            final TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(ServerResponse);

                            // Toast...
                            Toast toast = new Toast(ShowroomPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            // Toast...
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(ShowroomPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String imageName = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String dealers = getDealers();
                String area = AppData.getpostarea();
                String time1 = time11.getText().toString();
                String time2 = time12.getText().toString();
                String holiday = edtholiday.getText().toString();
                String info = edtdescription.getText().toString();
                String address = AppData.getpostAddress();
                String contno = AppData.getpostContno();
                String location = AppData.getpostlocation();

                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // The post id makes the server update an existing listing instead of creating a
                // new one.
                params.put("id", AppData.getpostid());
                params.put("title", title.replace("'", "'"));
                params.put("owner", owner.replace("'", "'"));
                params.put("area", area);
                params.put("email", email);
                params.put("dealers", dealers);
                params.put("image", imageName);
                params.put("time1", time1);
                params.put("time2", time2);
                params.put("description", info.replace("'", "'"));
                params.put("holidays", holiday.replace("'", "'"));
                params.put("address", address.replace("'", "'"));
                params.put("contno", contno);
                params.put("location", location);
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
                params.put("flag","1");
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                //returning parameters
                return params;
            }
        };
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
        }

        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack stack = null;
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Renews an existing listing using only the AppData post id and payment fields, with no view
     * state. That is why onCreate can call it before any views are bound.
     */
    public void showroomrenew() {
        progressDialog = new ProgressDialog(ShowroomPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, (ApiEndpoints.getMethod("36", "4")),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (ServerResponse.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.alertboxpay,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(ShowroomPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);
                            final TextView text = (TextView) layout.findViewById(R.id.msg);
                            text.setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Unlike showroom and showroomrenewedit, Okay here closes only
                                    // this screen.
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(ServerResponse);

                            // Toast...
                            Toast toast = new Toast(ShowroomPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            // Toast...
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(ShowroomPostActivity.this);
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
                // Payment fields follow the same category-type rule as in showroom: type "0" sends
                // "1.0" with empty dates and payment id.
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
                params.put("flag","1");

                //returning parameters
                return params;
            }
        };
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
        }

        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack stack = null;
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Deactivates a listing. It posts only the sha, the post id and flag "2", and on success shows
     * the alertboxda layout with no message text set.
     */
    public void showroomda() {
        progressDialog = new ProgressDialog(ShowroomPostActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, (ApiEndpoints.getMethod("36", "6")),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (ServerResponse.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            // Inflates a different layout from the other success dialogs but
                            // passes the same alertpay root.
                            View layout = inflater.inflate(R.layout.alertboxda,
                                    (ViewGroup) findViewById(R.id.alertpay));
                            layout.setBackgroundResource(android.R.color.transparent);

                            AlertDialog.Builder builder = new AlertDialog.Builder(ShowroomPostActivity.this);
                            builder.setView(layout);
                            builder.setIcon(R.mipmap.ic_launcher);

                            builder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            builder.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(ServerResponse);

                            // Toast...
                            Toast toast = new Toast(ShowroomPostActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            // Toast...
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
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        // Toast...
                        Toast toast = new Toast(ShowroomPostActivity.this);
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
                // Flag "2" marks this request apart from the "1" that every other request method
                // sends.
                params.put("flag", "2");

                //returning parameters
                return params;
            }
        };
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
        }

        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            HurlStack stack = null;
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
            requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one that has already replaced it.
        if (postMotorShowroom == this) {
            postMotorShowroom = null;
        }
        super.onDestroy();
    }
}
