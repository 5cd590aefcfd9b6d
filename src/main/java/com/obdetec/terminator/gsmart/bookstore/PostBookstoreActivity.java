/*
 * Runs the form for posting a bookstore or library listing. It collects two times, a book-type
 * radio choice, category and service check boxes, a holiday note, a description, one main cropped
 * photo and optional extra cropped photos, then POSTs them with Volley as form fields. Submission
 * goes through validate(), which fills the static categories, booktype and service strings and the
 * email field that the requests' getParams() later read, so validate() has to run before
 * bookstore() or bookstorerenewedit(). When the launching intent carries a "renew" extra, onCreate
 * sends the renew or deactivate request at once. Each of the four request methods builds its own
 * queue and dismisses its progress dialog before showing a dialog or a toast.
 */
package com.obdetec.terminator.gsmart.bookstore;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks on the two time fields itself through onClick, while the image and submit buttons
 * get their own anonymous listeners set in onCreate.
 */
public class PostBookstoreActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edtholiday, edtdescription;
    private RadioGroup radioGroup1;
    /**
     * Category boxes. validate() appends the text of each checked box into categories in the fixed
     * order of its if-chain, which is not the order they are declared in here.
     */
    private CheckBox Nursery, chstd, chcommerce, charts, chkscience, bachelorEngineering, bachelorScience, bachelorArts, Bcom, masterEngineering, Mcom, masterArts, masterScience, centrelgov, bachelorEducation;
    private CheckBox class1, class2, class3;
    private CheckBox Equipment_engineering, Meditation, Medical, Studymetrial, blankbooks, ComicBook;
    private CheckBox ptc;
    private CheckBox mcaCourse, mbaCourse;
    /**
     * Service boxes. validate() joins the checked ones in the order rent, sell, change, return.
     */
    private CheckBox rent, change, sell, chReturn;
    /**
     * Static, so they outlive the activity and are shared by every instance. The latest validate()
     * call of any instance decides what the next request sends for these three fields.
     */
    private static String categories, booktype, service;
    private RadioButton radioButton1;
    private Button btnimage, btnsubmit, buttonChoose2;
    private TextView txttime1, txttime2;
    /**
     * Used only to seed the time pickers with the current hour and minute; the chosen times live
     * as text in txttime1 and txttime2.
     */
    private Calendar startTimeCalendar, endTimeCalendar;
    /**
     * Scratch values overwritten each time either picker is opened.
     */
    private int hours;
    private int minutes;
    /**
     * book1 to book4 are copies of the four text fields taken by validate() for its empty checks
     * only, because the requests read the views again. email is assigned only in validate(), from
     * the session.
     */
    private String book1, book2, book3, book4, email;
    /**
     * Main image decoded from the cropper's result. It stays null until the first main crop loads,
     * and each request re-encodes it on every send.
     */
    private Bitmap bitmap;
    private static final String KEY_Categories = "categories";
    private static final String KEY_Radiogroup1 = "radiogroup1";
    private static final String KEY_Service = "service";
    private static final String KEY_Time1 = "time1";
    private static final String KEY_Time2 = "time2";
    private static final String KEY_Holiday = "holiday";
    private static final String KEY_Description = "description";
    private ImageView imageView;
    private int PICK_IMAGE_REQUEST = 1;
    private RequestQueue requestQueue;
    /**
     * Replaced by each request method and set to null by its response handlers. onCreate creates
     * one only when none exists, so a dialog already opened by a renew or deactivate call at the
     * start of onCreate is kept.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent instance from onCreate, until it is destroyed, so other classes can
     * reach it through getPostBookstore().
     */
    static PostBookstoreActivity postBookstore;

    // Base64 JPEGs of the extra images picked with Pix, filled one per crop result
    private String[] encodedImages;

    public static String getBooktype() {
        return booktype;
    }

    /**
     * Set by validate() from the label of the checked radio button and sent as the "radiogroup1"
     * field.
     */
    public static void setBooktype(String b) {
        booktype = b;
    }

    // true while the crop results belong to the extra images rather than the main one
    private boolean MoreImg = false;
    /**
     * Highest valid index into encodedImages (picked count minus one). It keeps imageIndex from
     * moving past the end of the array.
     */
    private int imageCount;
    /**
     * Next slot of encodedImages to fill. It resets to 0 on each new multi-image pick.
     */
    private int imageIndex = 0;

    public static String getCategories() {
        return categories;
    }

    /**
     * Filled by validate() with the joined labels of the checked category boxes; see the trace
     * there.
     */
    public static void setCategories(String c) {
        categories = c;

    }

    public static String getService() {
        return service;
    }

    /**
     * Filled by validate() with the joined labels of the checked service boxes.
     */
    public static void setService(String s) {
        service = s;
    }


    /**
     * Sets the layout first, so the response handlers of any request started below can inflate
     * toasts and dialogs against it. It then binds views and wires listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postbookstores);
        // The "renew" extra chooses an immediate request before any view is bound. The value
        // "renew" sends the renew call, "deactive" sends the deactivate call, and any other value
        // or a missing extra just leaves the posting form. Both of those requests build their
        // parameters from AppData alone, so they do not need the form views.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            String ntf = intent.getString("renew");

            if (ntf != null) {
                if (ntf.equals("renew")) {
                    bookstorerenew();
                } else if (ntf.equals("deactive")) {
                    bookstoreda();
                }
            }
        }
        // Published for getPostBookstore(). It is assigned after the renew check, so while those
        // calls are being started getPostBookstore() still returns any earlier instance or null.
        postBookstore = this;
        edtholiday = findViewById(R.id.bookholiday);
        edtdescription = findViewById(R.id.Discription);
        radioGroup1 = findViewById(R.id.bookRadiogroup);
        chstd = findViewById(R.id.Std);
        chcommerce = findViewById(R.id.Commers);
        charts = findViewById(R.id.arts);
        chkscience = findViewById(R.id.Science);
        bachelorEngineering = findViewById(R.id.B_E);
        bachelorScience = findViewById(R.id.B_SC);
        bachelorArts = findViewById(R.id.B_A);
        Bcom = findViewById(R.id.B_COM);
        masterEngineering = findViewById(R.id.M_E);
        Mcom = findViewById(R.id.M_COM);
        masterArts = findViewById(R.id.M_A);
        masterScience = findViewById(R.id.M_SC);
        class1 = findViewById(R.id.Class_1);
        class2 = findViewById(R.id.Class_2);
        class3 = findViewById(R.id.Class_3);
        centrelgov = findViewById(R.id.Goverment);
        bachelorEducation = findViewById(R.id.B_ed);
        // The window pans instead of resizing when the keyboard opens, which keeps the focused
        // field in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ptc = findViewById(R.id.PTC);
        Nursery = findViewById(R.id.Narassury);
        Equipment_engineering = findViewById(R.id.Equipment);
        Meditation = findViewById(R.id.Meditation);
        Medical = findViewById(R.id.Medical);
        Studymetrial = findViewById(R.id.Study);
        blankbooks = findViewById(R.id.Blank);
        ComicBook = findViewById(R.id.Comic);
        mcaCourse = findViewById(R.id.MCA);
        mbaCourse = findViewById(R.id.MBA);
        rent = findViewById(R.id.onrent);
        change = findViewById(R.id.exchange);
        sell = findViewById(R.id.onsale);
        chReturn = findViewById(R.id.return1);
        btnimage = findViewById(R.id.bookImageupload);
        // Opens the cropper for the main image; every main crop result replaces bitmap.
        btnimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        // Starts the multi-image picker with request code 100, which onActivityResult matches.
        // This button only becomes visible after a main image has loaded.
        buttonChoose2 = findViewById(R.id.bookImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pix.start(PostBookstoreActivity.this, 100, 5);
            }
        });

        btnsubmit = findViewById(R.id.bookSubmit);
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission order: network check, then validate(), then the main-image check,
                // then either a direct upload or payment. validate() stores categories, service,
                // booktype and email even when it returns false.
                if (ApiEndpoints.isNetworkStatusAvialable(PostBookstoreActivity.this)) {
                    if (validate()) {
                        // The image view is made visible only after a main crop has loaded into
                        // bitmap, so a visible view means bitmap is set. bookstore() needs that,
                        // because it encodes bitmap.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            // A category type of "0" uploads at once. Any other value records the
                            // payment category and a type string built from it (for example "2"
                            // gives "type2") and opens PaymentActivity, while this screen stays
                            // open underneath.
                            if (MainActivity.getcattype().equals("0")) {
                                bookstore();

                            } else {
                                MainActivity.setpaycat("Library/Book Store");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(PostBookstoreActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // With no main image yet, a warning toast is shown and the cropper
                            // opens straight away so the user can pick one.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView txttoast = layout.findViewById(R.id.text);
                            txttoast.setText(R.string.chimg);
                            Toast toast = new Toast(PostBookstoreActivity.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            showFileChooser();
                        }
                    }
                } else {
                    // Offline: only a toast is shown and nothing is validated or sent.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txttoast = layout.findViewById(R.id.text);
                    txttoast.setText(R.string.nonet);
                    Toast toast = new Toast(PostBookstoreActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
        imageView = findViewById(R.id.bookimageView);
        requestQueue = Volley.newRequestQueue(this);
        // Skips creation when a renew or deactivate call above has already made and shown a
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        btnimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        txttime1 = findViewById(R.id.booktime1);
        txttime2 = findViewById(R.id.booktime2);
        // Both time fields route to this activity's onClick, which tells them apart by view
        // identity.
        txttime1.setOnClickListener(this);
        txttime2.setOnClickListener(this);
        MainActivity.fa.getCatType("5");
    }

    /**
     * A result for request code 9921 reopens the picker with the same request code 100 when the
     * first permission was granted. An empty grantResults array, as from a cancelled request,
     * counts as a denial and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int request_code, String[] permissions, int[] grantResults) {
        switch (request_code) {
            case 9921: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Pix.start(PostBookstoreActivity.this, 100, 5);
                } else {
                    Toast.makeText(this, "Approve permissions to open ImagePicker", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    /**
     * Returns the latest created instance, or null before any onCreate and after that instance has
     * been destroyed.
     */
    public static PostBookstoreActivity getPostBookstore() {
        return postBookstore;
    }

    /**
     * Stops the queue made in onCreate. The static reference is cleared only if it still points at
     * this instance, so destroying an older instance does not wipe a newer one that replaced it.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (postBookstore == this) {
            postBookstore = null;
        }
        super.onDestroy();
    }

    /**
     * Each time field opens a picker preset to the current time in 12-hour mode. The listener
     * still receives a 0 to 23 hour, so the text is zero-padded 24-hour time: 2:05 PM becomes
     * "14:05" and 9:00 AM becomes "09:00".
     */
    @Override
    public void onClick(View view) {
        if (view == txttime1) {
            startTimeCalendar = Calendar.getInstance();
            hours = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startTimeCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    txttime1.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (view == txttime2) {
            endTimeCalendar = Calendar.getInstance();
            hours = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endTimeCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    txttime2.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }

    /**
     * Resets MoreImg first, so the next crop result is treated as the main image even if extra
     * crops were started earlier. It passes no source URI, so the cropper asks for the picture
     * itself. The fixed 80:53 ratio gives, for example, 530 pixels of height for an 800-pixel-wide
     * crop.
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
     * Returns the image as Base64 text of a JPEG. Base64.DEFAULT inserts line breaks into the
     * output. Each call compresses again, so bookstore() encodes the main bitmap twice per send.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Large bitmaps are halved and compressed harder to keep the upload small
        if (bmp.getByteCount() > 2000000) {
            // Trace: a 1000x800 bitmap at 4 bytes per pixel is 3,200,000 bytes, which is over the
            // limit, so it is scaled to 500x400 and saved at quality 40. A 600x400 bitmap is
            // 960,000 bytes and is saved at full size with quality 80. Integer division truncates
            // odd sizes, so a width of 1001 becomes 500.
            Bitmap out = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
            out.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Handles two sources: cropper results, for both the main and the extra images, and the
     * multi-image picker's result under request code 100.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // MoreImg was set by whichever of showFileChooser() or the picker branch ran last,
                // and it decides where every pending crop result goes.
                if (!MoreImg) {
                    try {
                        // On failure to load, the previous bitmap and the view visibility stay as
                        // they were, and only the toast tells the user.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // Reveals the extra-image button, so extra images can be picked only once
                        // a main image exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        Bitmap photo_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        // Trace with three picked images: the array has 3 slots and imageCount is
                        // 2. Results fill slots 0, 1 and 2, and imageIndex stops at 2, so any
                        // further result would overwrite slot 2.
                        encodedImages[imageIndex] = getStringImage(photo_bitmap);
                        if (imageIndex < imageCount) {
                            imageIndex++;
                        }
                        // Reports the array length, which is the number of images picked, not how
                        // many slots have been filled so far.
                        Toast.makeText(this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        // A load or encode failure is only printed, and that slot keeps whatever
                        // it held.
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A cancelled crop matches neither branch and is ignored without a message.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            // Runs only on RESULT_OK, and reads the chosen file paths from the picker's result
            // intent.
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // The array is sized to the number of picked files before any crop returns. Each crop
            // result then fills one slot in arrival order, so slots whose crop was cancelled or
            // failed stay null (the upload leaves them out).
            encodedImages = new String[returnValue.size()];
            imageIndex = 0;
            // Starts one crop activity per path inside this loop, without waiting for earlier
            // crops to finish. The 40:53 portrait ratio differs from the main image's 80:53.
            for (int i = 0; i < returnValue.size(); i++) {
                imageCount = (returnValue.size() - 1);
                String photo_path = returnValue.get(i);
                try {
                    File file = new File(photo_path);
                    // Set before each start so that all of these crop results land in
                    // encodedImages rather than replacing the main bitmap.
                    MoreImg = true;
                    CropImage.activity(Uri.fromFile(new File(file.toString())))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(40, 53)
                            .setFixAspectRatio(true)
                            .start(this);
                } catch (NullPointerException e) {

                    e.printStackTrace();
                }
            }

            // Shown once, after all crops have been started, telling the user how many crop
            // screens to go through.
            Toast.makeText(PostBookstoreActivity.this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads every input and stores the derived strings whatever the outcome. It returns false if
     * any of the four text fields is empty, and sets all four error marks in one pass so every
     * missing field shows at once. Check boxes are optional: with none checked, categories and
     * service are both a single space.
     */
    Boolean validate() {
        int selectedId = radioGroup1.getCheckedRadioButtonId();
        // A button in radioGroup1 has to be checked here, since its label is read straight away.
        radioButton1 = findViewById(selectedId);
        setBooktype(radioButton1.getText().toString());
        book1 = txttime1.getText().toString();
        book2 = txttime2.getText().toString();
        book3 = edtdescription.getText().toString();
        book4 = edtholiday.getText().toString();

        Boolean b = true;
        if (book1.isEmpty()) {
            txttime1.setError("Enter Time");
            b = false;
        } else {
            txttime1.setError(null);
        }
        if (book2.isEmpty()) {
            txttime2.setError("Enter Time");
            b = false;
        } else {
            txttime2.setError(null);
        }
        if (book3.isEmpty()) {
            edtdescription.setError("Enter description");
            b = false;
        } else {
            edtdescription.setError(null);
        }
        if (book4.isEmpty()) {
            edtholiday.setError("Enter holiday");
            b = false;
        } else {
            edtholiday.setError(null);
        }
        // Takes the signed-in user's "email" entry from the session map; that value is sent later
        // by bookstore() and bookstorerenewedit().
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        String mEmail = user.get("email");
        email = mEmail;

        // Trace, taking the box labels to be A, B and C: with the std, arts and MBA boxes checked
        // the result is " A | B | C". Every label except the MBA one is followed by " | ", so with
        // only the std box checked the result is " A | ".
        String b1 = " ";
        // This first check assigns rather than appends, but since b1 still holds its starting
        // space the result is the same as appending.
        if (chstd.isChecked()) {
            b1 = " " + chstd.getText().toString() + " | ";
        }
        if (chcommerce.isChecked()) {
            b1 += chcommerce.getText().toString() + " | ";
        }
        if (charts.isChecked()) {
            b1 += charts.getText().toString() + " | ";

        }
        if (chkscience.isChecked()) {
            b1 += chkscience.getText().toString() + " | ";

        }
        if (bachelorEngineering.isChecked()) {
            b1 += bachelorEngineering.getText().toString() + " | ";

        }
        if (bachelorScience.isChecked()) {
            b1 += bachelorScience.getText().toString() + " | ";

        }
        if (bachelorArts.isChecked()) {
            b1 += bachelorArts.getText().toString() + " | ";

        }
        if (Bcom.isChecked()) {
            b1 += Bcom.getText().toString() + " | ";
        }
        if (masterEngineering.isChecked()) {
            b1 += masterEngineering.getText().toString() + " | ";
        }
        if (Mcom.isChecked()) {
            b1 += Mcom.getText().toString() + " | ";
        }
        if (masterArts.isChecked()) {
            b1 += masterArts.getText().toString() + " | ";
        }
        if (masterScience.isChecked()) {
            b1 += masterScience.getText().toString() + " | ";
        }
        if (class1.isChecked()) {
            b1 += class1.getText().toString() + " | ";
        }
        if (class2.isChecked()) {
            b1 += class2.getText().toString() + " | ";
        }
        if (class3.isChecked()) {
            b1 += class3.getText().toString() + " | ";
        }
        if (centrelgov.isChecked()) {
            b1 += centrelgov.getText().toString() + " | ";
        }
        if (bachelorEducation.isChecked()) {
            b1 += bachelorEducation.getText().toString() + " | ";
        }
        if (ptc.isChecked()) {
            b1 += ptc.getText().toString() + " | ";
        }
        if (Nursery.isChecked()) {
            b1 += Nursery.getText().toString() + " | ";
        }
        if (Equipment_engineering.isChecked()) {
            b1 += Equipment_engineering.getText().toString() + " | ";
        }
        if (Meditation.isChecked()) {
            b1 += Meditation.getText().toString() + " | ";
        }
        if (Medical.isChecked()) {
            b1 += Medical.getText().toString() + " | ";
        }
        if (Studymetrial.isChecked()) {
            b1 += Studymetrial.getText().toString() + " | ";
        }
        if (blankbooks.isChecked()) {
            b1 += blankbooks.getText().toString() + " | ";
        }
        if (ComicBook.isChecked()) {
            b1 += ComicBook.getText().toString() + " | ";
        }
        if (mcaCourse.isChecked()) {
            b1 += mcaCourse.getText().toString() + " | ";
        }
        if (mbaCourse.isChecked()) {
            b1 += mbaCourse.getText().toString();
        }
        setCategories(b1);

        // Built the same way as categories. With rent labelled R and return labelled T both
        // checked, the result is " R | T"; with only sell checked it is " S | " for a label S.
        String v = " ";
        if (rent.isChecked()) {
            v = " " + rent.getText().toString() + " | ";
        }
        if (sell.isChecked()) {
            v += sell.getText().toString() + " | ";
        }
        if (change.isChecked()) {
            v += change.getText().toString() + " | ";
        }
        if (chReturn.isChecked()) {
            v += chReturn.getText().toString();
        }
        setService(v);
        return b;
    }


    /**
     * Creates a new listing at ApiEndpoints.getMethod("5", "3"). It needs bitmap set and
     * validate() already run, because getParams() encodes bitmap and sends email and the three
     * static strings.
     */
    public void bookstore() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("5", "3"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Guarded because the dialog may already be gone. It is then nulled so later
                // checks see that no dialog is active.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // Any body containing "success" counts as success. Any other body is shown word
                // for word in a toast, and the form stays open for another try.
                if (response.contains("success")) {
                    LayoutInflater inflater;
                    AlertDialog.Builder alertDialogBuilder;
                    inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    dialogView.setBackgroundResource(android.R.color.transparent);
                    alertDialogBuilder = new AlertDialog.Builder(PostBookstoreActivity.this);
                    alertDialogBuilder.setView(dialogView);
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    String text = "";
                    TextView tvalert = dialogView.findViewById(R.id.msg);
                    // The confirmation text joins three string resources with the listing end date
                    // from AppData, taken whichever category type was used.
                    text = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                    tvalert.setText(text);
                    // Pressing Okay closes this screen and also finishes MainForm.fa2.
                    alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            MainForm.fa2.finish();
                        }
                    });
                    alertDialogBuilder.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txttoast = layout.findViewById(R.id.text);
                    txttoast.setText(response);
                    Toast toast = new Toast(PostBookstoreActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView txttoast = layout.findViewById(R.id.text);
                txttoast.setText(R.string.slownet);
                Toast toast = new Toast(PostBookstoreActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            // Volley calls this when it builds the request body, so the texts are read from the
            // views at send time rather than from validate()'s copies.
            @Override
            protected Map<String, String> getParams() {
                String s_holiday = edtholiday.getText().toString();
                s_holiday = s_holiday.replace("'", "'");
                String s_discription = edtdescription.getText().toString();
                s_discription = s_discription.replace("'", "'");
                String s_time1 = txttime1.getText().toString();
                String s_time2 = txttime2.getText().toString();

                String s_title = AppData.getposttitle();
                s_title = s_title.replace("'", "'");
                String s_owner = AppData.getpostowner();
                s_owner = s_owner.replace("'", "'");
                String s_area = AppData.getpostarea();
                String s_lat_long = AppData.getpostlocation();
                String s_address = AppData.getpostAddress();
                s_address = s_address.replace("'", "'");
                String s_Contactno = AppData.getpostContno();

                String all_image = "";

                // The extra images that loaded; without any, the main image is sent as the only
                // entry (encoded afresh, so a later submit sends the main image cropped then).
                all_image = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));


                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                // Relies on bitmap being non-null, which the submit path's image-view check
                // ensures before calling bookstore().
                params.put("image", getStringImage(bitmap));
                params.put(KEY_Time1, s_time1);
                params.put(KEY_Time2, s_time2);
                // These three static values come from the latest validate() call.
                params.put(KEY_Radiogroup1, getBooktype());
                params.put(KEY_Categories, getCategories());
                params.put(KEY_Service, getService());
                params.put(KEY_Holiday, s_holiday);
                params.put(KEY_Description, s_discription);
                params.put("email", email);
                params.put("title", s_title);
                params.put("owner", s_owner);
                params.put("area", s_area);
                params.put("location", s_lat_long);
                params.put("address", s_address);
                params.put("contactno", s_Contactno);

                // Category type "0" sends a fixed amount of "1.0" with empty dates and payment id.
                // Any other type sends the amount, dates and payment id held in AppData.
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
                // "flag", "catnum" and the other literal values are sent exactly as written.
                params.put("flag", "1");
                params.put("catnum", "5,");
                params.put("moreimage", all_image);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                return params;
            }
        };
        RequestQueue queue;
        // Old devices need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // If the provider update fails, the dialog is dismissed and the method returns
                // without sending anything; a repairable failure also posts a Play services
                // notification.
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e2) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack = null;
            try {
                // If the TLS factory cannot be built, this falls back to a default HurlStack and
                // still sends the request.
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
            // A fresh queue is created for each request rather than reusing requestQueue; it is
            // stopped once its request has finished.
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        // A 30,000 ms timeout with 0 retries means one attempt only, so a timed-out POST is never
        // resent automatically; the backoff multiplier has no effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Registered before the request is added, so the queue is set to stop after this single
        // request.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(stringRequest);
    }

    /**
     * Sends the full form again together with the listing id from AppData to
     * ApiEndpoints.getMethod("5", "5"). Unlike bookstore(), it sends no "moreimage" or "catnum"
     * field. Like bookstore(), it needs bitmap set and validate() already run.
     */
    public void bookstorerenewedit() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("5", "5"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // Success is judged by the substring "success", as in bookstore(), and leads to
                // the same end-date message.
                if (response.contains("success")) {
                    LayoutInflater inflater;
                    AlertDialog.Builder alertDialogBuilder;
                    inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    dialogView.setBackgroundResource(android.R.color.transparent);
                    alertDialogBuilder = new AlertDialog.Builder(PostBookstoreActivity.this);
                    alertDialogBuilder.setView(dialogView);
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    String text = "";
                    TextView tvalert = dialogView.findViewById(R.id.msg);
                    text = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                    tvalert.setText(text);
                    alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            // Okay closes this screen and MainForm.fa2, as after a new post.
                            MainForm.fa2.finish();
                        }
                    });
                    alertDialogBuilder.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txttoast = layout.findViewById(R.id.text);
                    txttoast.setText(response);
                    Toast toast = new Toast(PostBookstoreActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView txttoast = layout.findViewById(R.id.text);
                txttoast.setText(R.string.slownet);
                Toast toast = new Toast(PostBookstoreActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            // Reads the views at send time. email and the static strings must already hold
            // validate()'s values, or null and stale values are sent.
            @Override
            protected Map<String, String> getParams() {
                String s_holiday = edtholiday.getText().toString();
                s_holiday = s_holiday.replace("'", "'");
                String s_discription = edtdescription.getText().toString();
                s_discription = s_discription.replace("'", "'");
                String s_time1 = txttime1.getText().toString();
                String s_time2 = txttime2.getText().toString();
                String s_title = AppData.getposttitle();
                s_title = s_title.replace("'", "'");
                String s_owner = AppData.getpostowner();
                s_owner = s_owner.replace("'", "'");
                String s_area = AppData.getpostarea();
                String s_address = AppData.getpostAddress();
                s_address = s_address.replace("'", "'");
                String s_Contactno = AppData.getpostContno();

                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                // The listing id comes from AppData and tells the server which post to update.
                params.put("id", AppData.getpostid());
                params.put("image", getStringImage(bitmap));
                params.put(KEY_Time1, s_time1);
                params.put(KEY_Time2, s_time2);
                params.put(KEY_Radiogroup1, getBooktype());
                params.put(KEY_Categories, getCategories());
                params.put(KEY_Service, getService());
                params.put(KEY_Holiday, s_holiday);
                params.put(KEY_Description, s_discription);
                params.put("email", email);
                params.put("title", s_title);
                params.put("owner", s_owner);
                params.put("area", s_area);
                params.put("location", AppData.getpostlocation());
                params.put("address", s_address);
                params.put("contactno", s_Contactno);

                // Same payment split as in bookstore(): type "0" sends "1.0" with empty dates and
                // payment id.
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
        RequestQueue queue;
        // Old devices need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e2) {
                progressDialog.dismiss();
                return;
            }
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
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        // One 30-second attempt with no retry, as in bookstore().
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(queue);
        queue.add(stringRequest);
    }

    /**
     * Renews a listing at ApiEndpoints.getMethod("5", "4") using only the id and payment fields
     * from AppData. That is why onCreate can call it before any form view is bound.
     */
    public void bookstorerenew() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("5", "4"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (response.contains("success")) {
                    LayoutInflater inflater;
                    AlertDialog.Builder alertDialogBuilder;
                    inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                    dialogView.setBackgroundResource(android.R.color.transparent);
                    alertDialogBuilder = new AlertDialog.Builder(PostBookstoreActivity.this);
                    alertDialogBuilder.setView(dialogView);
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    String text = "";
                    TextView tvalert = dialogView.findViewById(R.id.msg);
                    text = getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33);
                    tvalert.setText(text);
                    // Only this activity is finished here; MainForm.fa2 is left open, unlike after
                    // a new post or an edit.
                    alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();

                        }
                    });
                    alertDialogBuilder.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txttoast = layout.findViewById(R.id.text);
                    txttoast.setText(response);
                    Toast toast = new Toast(PostBookstoreActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView txttoast = layout.findViewById(R.id.text);
                txttoast.setText(R.string.slownet);
                Toast toast = new Toast(PostBookstoreActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Only sha, id, the payment fields and flag "1" are sent, so the form contents
                // play no part in a renewal.
                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());

                // Type "0" sends the fixed "1.0" amount with empty dates and payment id; other
                // types send the AppData values.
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
        RequestQueue queue;
        // Old devices need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e2) {
                progressDialog.dismiss();
                return;
            }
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
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.stopWhenFinished(queue);
        queue.add(stringRequest);
    }

    /**
     * Deactivates a listing at ApiEndpoints.getMethod("5", "6") with the "Processing..." message.
     * onCreate calls it before the form is bound.
     */
    public void bookstoreda() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("5", "6"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                // A body containing "success" shows the deactivation dialog, whose layout
                // alertboxda brings its own text. Any other body is shown in a toast.
                if (response.contains("success")) {
                    LayoutInflater inflater;
                    AlertDialog.Builder alertDialogBuilder;
                    inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                    dialogView.setBackgroundResource(android.R.color.transparent);
                    alertDialogBuilder = new AlertDialog.Builder(PostBookstoreActivity.this);
                    alertDialogBuilder.setView(dialogView);
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                    alertDialogBuilder.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Okay closes only this activity.
                            dialog.dismiss();
                            finish();

                        }
                    });
                    alertDialogBuilder.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView txttoast = layout.findViewById(R.id.text);
                    txttoast.setText(response);
                    Toast toast = new Toast(PostBookstoreActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                TextView txttoast = layout.findViewById(R.id.text);
                txttoast.setText(R.string.slownet);
                Toast toast = new Toast(PostBookstoreActivity.this);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sends only sha, the listing id and flag "2".
                Map<String, String> params = new HashMap<>();
                params.put("sha", AppData.getsha());
                params.put("id", AppData.getpostid());
                params.put("flag", "2");
                return params;
            }
        };
        RequestQueue queue;
        // Old devices need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, this);
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e2) {
                progressDialog.dismiss();
                return;
            }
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
            queue = Volley.newRequestQueue(this, (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(this);
        }
        // A single 30-second attempt, as in the other three requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Registered before the add, so this per-request queue is set to stop once its request
        // finishes.
        VolleySingleton.stopWhenFinished(queue);
        queue.add(stringRequest);
    }

}
