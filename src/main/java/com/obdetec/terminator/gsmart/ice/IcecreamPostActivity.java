/*
 * Runs a form for an ice-cream parlour listing: two times, a set of checkbox options, holidays, a
 * description, one main cropped image and optional extra images. It posts these, together with
 * values held in AppData, to a server endpoint through Volley. Images arrive in onActivityResult:
 * the cropper returns the main image, and a multi-pick hands each file to the cropper, whose
 * results are Base64-encoded into the static encodedImages array. Submit first checks the network
 * and runs validate, which also fills the static avail1 and email that getParams reads later.
 * Launch extras can instead send a renew or deactivate request at once. All four request methods
 * share the progressDialog field, the old-device TLS setup and a single-attempt retry policy.
 */
package com.obdetec.terminator.gsmart.ice;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity's own onClick serves only the two time fields; every button has its own anonymous
 * listener set in onCreate.
 */
public class IcecreamPostActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Its text is copied into AppData by validate only when non-empty, and getParams reads
     * holidays back from AppData, not from this field.
     */
    private EditText holidays;
    /**
     * These fields are static, so they outlive this activity. encodedImages keeps a previous pick
     * through re-creation of the same form until a new Pix pick replaces it; a freshly started
     * form clears it.
     */
    private static String[] encodedImages;
    /**
     * avail1 is rebuilt on every validate call and read back through getavail1 when request params
     * are built. email is read from the session in validate. Both are static, so they hold
     * whatever the most recent validate in any instance left there.
     */
    private static String email,avail1;
    /**
     * Last index of the current multi-pick (its size minus one), used as the upper bound for
     * imageIndex.
     */
    private int imageCount;
    /**
     * Holds the latest instance for getPostIcecream; it is set in onCreate, cleared in onDestroy.
     */
    static IcecreamPostActivity postIcecream;
    /**
     * Shared by all four request methods. onPause dismisses and nulls it, so the response
     * listeners must check for null before touching it.
     */
    ProgressDialog progressDialog;
    private int PICK_IMAGE_REQUEST = 1;
    private ImageView imageView;
    private Button Submit,buttonChoose2,buttonChoose,buttonMap;
    /**
     * The main cropped image, set only by a successful non-extra crop. Each time params are built,
     * getStringImage re-encodes it. Submit reaches icecream only while imageView is visible, which
     * happens only after this is set.
     */
    private Bitmap bitmap;
    private EditText desc;
    /**
     * Used only to read the current time as the starting value of each time picker.
     */
    private Calendar startCalendar,endCalendar;
    /**
     * Scratch values shared by both pickers and overwritten each time either picker opens.
     */
    private int hours,minutes;
    /**
     * Routes crop results: false sends the next crop to the main image, true sends it to the next
     * slot of encodedImages. showFileChooser clears it and a Pix pick sets it. It stays true after
     * the extra crops until showFileChooser runs again.
     */
    private boolean MoreImg = false;
    private TextView time72,time73;
    private CheckBox ice_c1,ice_c2,ice_c3,ice_c4,ice_c5,ice_c6;
    /**
     * Returns the option string from the most recent validate, which always starts with a space,
     * for example " A | C | " when only options labelled A and C are checked.
     */
    public static String getavail1() {return avail1;}
    /**
     * Next encodedImages slot to fill; reset to 0 by every new Pix pick.
     */
    private int imageIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posticecream);
        // A null savedInstanceState means a fresh launch rather than re-creation, so only then is
        // an image array left over from an earlier form discarded.
        if (savedInstanceState == null) {
            encodedImages = null;
        }
        Bundle extras=getIntent().getExtras();
        if (extras != null) {
            String action = extras.getString("renew");
            // The renew and deactivate requests are sent before any view below is bound. Their
            // getParams read only AppData, never the form fields, so they do not depend on the
            // bindings that follow. The form still loads under their progress dialog.
            if (action != null && action.equals("renew")){
                icecreamrenew();
            }
            else  if (action != null && action.equals("deactive")){
                icecreamda();
            }
        }
        imageView = findViewById(R.id.imageView4);
        Submit = findViewById(R.id.Submit);
        time72 = (TextView) findViewById(R.id.cmtime35);
        time73 = (TextView) findViewById(R.id.cetime36);
        time72.setOnClickListener(this);
        time73.setOnClickListener(this);
        ice_c1 = (CheckBox) findViewById(R.id.ice_c1);
        ice_c2 = (CheckBox) findViewById(R.id.ice_c2);
        ice_c3 = (CheckBox) findViewById(R.id.ice_c3);
        ice_c4 = (CheckBox) findViewById(R.id.ice_c4);
        ice_c5 = (CheckBox) findViewById(R.id.ice_c5);
        ice_c6 = (CheckBox) findViewById(R.id.ice_c6);
        holidays = (EditText)findViewById(R.id.holidays);
        desc = (EditText)findViewById(R.id.Discription);
        // Registered only after every view is bound.
        postIcecream = this;
        // ADJUST_PAN shifts the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        IcecreamPostActivity.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only the nonet toast is shown and neither validation nor upload
                // runs.
                boolean status = ApiEndpoints.isNetworkStatusAvialable(IcecreamPostActivity.this);
                if (status) {
                    // validate sets an error on each failing field itself, so this empty branch
                    // just stops the submit.
                    if (!validate()) {
                    }else {
                        // imageView only becomes visible after a main crop loads, so its
                        // visibility stands for "main image chosen".
                        if (imageView.getVisibility() == View.VISIBLE) {
                            String catsctype = MainActivity.getcattype();
                            // Category type "0" posts directly. Any other type records the payment
                            // category label and a prefixed type, for example "2" gives "type2",
                            // and opens PaymentActivity instead of uploading here.
                            if (catsctype.equals("0")) {
                                icecream();
                            } else {
                                MainActivity.setpaycat("Ice-Cream Parlour");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                Intent intent = new Intent(IcecreamPostActivity.this, PaymentActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // With no main image yet, the user is told to choose one and the
                            // cropper opens straight away.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.chimg);
                            Toast toast = new Toast(IcecreamPostActivity.this);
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
                    Toast toast = new Toast(IcecreamPostActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        buttonChoose = findViewById(R.id.Imageupload);
        buttonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cropper for the main image; going through showFileChooser resets
                // MoreImg so the result replaces bitmap.
                showFileChooser();
            }
        });
        buttonChoose2 = findViewById(R.id.Imageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value the Pix branch of onActivityResult matches. This
                // button is only made visible once a main image has loaded.
                Pix.start(IcecreamPostActivity.this, 100,5);
            }
        });
        MainActivity.fa.getCatType("24");
    }
    /**
     * Returns the most recently created instance, or null once that instance has been destroyed.
     */
    public static IcecreamPostActivity getPostIcecream() {
        return postIcecream;
    }
    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points here, so an older instance destroyed after
        // a newer one's onCreate leaves the newer reference in place.
        if (postIcecream == this) {
            postIcecream = null;
        }
        super.onDestroy();
    }
    private void showFileChooser() {
        MoreImg = false;
        // No source Uri is given, so the cropper's own image choosing runs first. The crop frame
        // is fixed at 80:53, for example 800 by 530 pixels.
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(IcecreamPostActivity.this);
    }

    /**
     * Returns the bitmap as a Base64 JPEG string. Large bitmaps are halved in each dimension and
     * compressed harder, so both the main image and each extra image stay smaller in the request
     * body.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getByteCount is the bitmap's in-memory size. A 1000×800 ARGB_8888 bitmap is 3,200,000
        // bytes, over the limit, so it becomes 500×400 at quality 40. A 600×600 one is 1,440,000
        // bytes and is kept at full size with quality 80. Odd sizes round down: a width of 1001
        // becomes 500.
        if (bmp.getByteCount()>2000000){
            int nh = bmp.getHeight();
            int nw = bmp.getWidth();
            Bitmap scaled = Bitmap.createScaledBitmap(bmp,nw/2, nh/2, true);
            scaled.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        }else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output, and the string is sent with them.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }
    @ Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every crop result returns under the cropper's own request code, whichever path started
        // it, so MoreImg alone decides where the image goes.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (!MoreImg) {
                    try {
                        // Loads the full cropped image from the Uri the cropper returned. On
                        // IOException the toast is shown and the form keeps its previous image and
                        // visibility.
                        Bitmap bitmapa = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        bitmap = bitmapa;
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        // The extra-images button becomes usable only now that a main image
                        // exists.
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                    }
                } else {
                try {
                        Bitmap bitmapb = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                        // Slots fill in the order crop results arrive, which need not match the
                        // pick order.
                        encodedImages[imageIndex] = getStringImage(bitmapb);
                        // With three picks imageCount is 2: the crops fill slots 0, 1 and 2, and
                        // after the third the index stays at 2 because 2 < 2 is false.
                        if (imageIndex < imageCount) {
                            imageIndex++;
                        }
                        Toast.makeText(this, encodedImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shows the cropper's own error text; bitmap and encodedImages are left unchanged.
                Exception error = result.getError();
                Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
            }
        }else if(resultCode == RESULT_OK && requestCode == 100) {
            // Images picked with Pix: each one is passed on to the cropper
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // A new pick replaces the whole array, so slots not yet cropped stay null until their
            // crop result arrives (the upload leaves them out).
            encodedImages=new String[returnValue.size()];
            imageIndex=0;
            for (int i=0;i<returnValue.size();i++){
                // Assigned on every pass but always to the same value; three paths give 2.
                imageCount = returnValue.size()-1;
                String imagefile = returnValue.get(i);
                try {
                    // Each path is wrapped as a file Uri and a cropper is started for it inside
                    // this loop, one per image. Their results then come back one at a time through
                    // the branch above.
                    File imgFile = new File(imagefile); {
                        MoreImg = true;
                        CropImage.activity(Uri.fromFile(new File(imgFile.toString())))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setAspectRatio(40, 53)
                                .setFixAspectRatio(true)
                                .start(IcecreamPostActivity.this);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Sent after all croppers have been started, so it prompts for crops that have not
            // finished yet.
            Toast.makeText(this,returnValue.size()+" Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onClick(View v) {
        // Views are compared by identity. Each field gets its own picker and writes only to its
        // own text.
        if (v == time72) {
            startCalendar = Calendar.getInstance();
            hours = startCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = startCalendar.get(Calendar.MINUTE);
            // The dialog shows a 12-hour clock because of the false argument, but the text is
            // written as 24-hour zero-padded time: 2:05 PM becomes "14:05".
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time72.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
        if (v == time73) {
            endCalendar = Calendar.getInstance();
            hours = endCalendar.get(Calendar.HOUR_OF_DAY);
            minutes = endCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    time73.setText(String.format("%02d:%02d", hourOfDay, minute));
                }
            }, hours, minutes, false);
            timePickerDialog.show();
        }
    }
    /**
     * Builds avail1 from the checkboxes, then checks the two times, the description and the
     * holidays. Non-empty description and holidays are copied into AppData. Returns false if any
     * of the four is empty.
     */
    boolean validate(){
        boolean valid = true;
        // Every checked box but the last adds its label and " | ". Checking the first and third,
        // labelled A and C, gives " A | C | ". The sixth adds no separator.
        avail1 =" ";
        if (ice_c1.isChecked()) {
            avail1 += ice_c1.getText().toString() + " | ";
        } if (ice_c2.isChecked()) {
            avail1 += ice_c2.getText().toString() + " | ";
        } if (ice_c3.isChecked()) {
            avail1 += ice_c3.getText().toString() + " | ";
        } if (ice_c4.isChecked()) {
            avail1 += ice_c4.getText().toString() + " | ";
        } if (ice_c5.isChecked()) {
            avail1 += ice_c5.getText().toString() + " | ";
        }
        if (ice_c6.isChecked()) {
            avail1 += ice_c6.getText().toString();
        }
        // Every check runs even after one fails, so all empty fields show their errors at once.
        if (time72.getText().toString().isEmpty()) {
            valid = false;
            time72.setError("Please select time");
        }
        else {
            time72.setError(null);
        }
        if (time73.getText().toString().isEmpty()) {
            valid = false;
            time73.setError("Please select time");
        }
        else {
            time73.setError(null);
        }
        if (desc.getText().toString().isEmpty()) {
            valid = false;
            desc.setError("Please select time");
        }
        else {
            desc.setError(null);
            // Copied only when non-empty. An empty field leaves the earlier AppData value, but the
            // false result keeps it from being posted.
            AppData.setpostDescription(desc.getText().toString());
            }
        if (holidays.getText().toString().isEmpty()) {
            valid = false;
            holidays.setError("Please enter holidays ");
        }
        else {
            holidays.setError(null);
            AppData.setpostHolidays(holidays.getText().toString());
        }
        // The session email is read on every call, whether or not validation passed.
        SessionManager sessionManager=new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();
        email = user.get("email");
        return valid;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Dismissing here keeps the dialog from outliving the window. Nulling the field makes a
        // response that arrives later skip the dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Posts the full listing. The progress dialog stays up until a listener runs or onPause clears
     * it. Params are gathered by getParams when Volley builds the body, not at this call.
     */
    public void icecream(){
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("24","3"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        // Success is judged by a substring match on the body. Any other body is
                        // shown to the user exactly as received.
                        if (response.contains("success"))
                        {
                            LayoutInflater factory = getLayoutInflater();
                            final View alertdialog = factory.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertdialog.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(IcecreamPostActivity.this);
                            dialog.setView(alertdialog);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            TextView msg=(TextView)alertdialog.findViewById(R.id.msg);
                            // Joins three text resources around the end date held in AppData.
                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });

                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IcecreamPostActivity.this);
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
                        // hide the progress dialog
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IcecreamPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Runs when Volley builds the body, so it sends the times, description and bitmap
                // as they are at that moment. The main image is encoded twice: once for "image"
                // and once as the fallback for "moreimage".
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String holidays = AppData.getpostHolidays();
                String address = AppData.getpostAddress();
                String contactno = AppData.getpostContno();
                String moreimage;
                // With no extra images loaded, the main image is sent as the only extra image,
                // encoded afresh on each post, so "moreimage" is never empty. Entries are joined
                // with ", " inside brackets: two images give "[img1, img2]", and an uncropped slot
                // is left out.
                moreimage = BasePostActivity.moreImages(encodedImages, getStringImage(bitmap));
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("email",email);
                params.put("title",title.replace("'","\'"));
                params.put("owner",owner.replace("'","\'"));
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address.replace("'","\'"));
                params.put("contactno",contactno);
                params.put("holidays",holidays.replace("'","\'"));
                params.put("category",getavail1());
                params.put("image",image);
                params.put("time1",time72.getText().toString());
                params.put("time2",time73.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","\'"));
                // Category type "0" sends a fixed amount of "1.0" with empty dates and payid. Any
                // other type sends the amount, dates and payid held in AppData.
                if (MainActivity.getcattype().equals("0")){
                     params.put("amount","1.0");
                     params.put("dateadded","");
                     params.put("dateend","");
                     params.put("payid","");
                } else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("catnum","24,");
                params.put("moreimage",moreimage);
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                return params;
            }
        };
        // Old devices: update the security provider and use a TLS v1.2 socket factory
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // On either Play Services failure the method returns before queueing. Neither
                // listener runs, so the progress dialog shown above is dismissed here.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this); progressDialog.dismiss(); return;
            } catch (GooglePlayServicesNotAvailableException e) { progressDialog.dismiss(); return; }
            // If the TLS socket factory cannot be built, the default HurlStack is used so the
            // request is still sent.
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
            // A new RequestQueue is created for each request rather than shared across calls.
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            // 30-second timeout, zero retries, backoff multiplier 1: the POST goes out once, and a
            // timeout goes straight to the error listener.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
        else {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
    }

    /**
     * Same flow and listeners as icecream, but posts to a different endpoint. It adds the AppData
     * "id" and leaves out "moreimage" and "catnum", so extra images are not sent.
     */
    public void icecreamrenewedit(){
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("24","5"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success"))
                        {
                            LayoutInflater factory = getLayoutInflater();
                            final View alertdialog = factory.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertdialog.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(IcecreamPostActivity.this);
                            dialog.setView(alertdialog);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            TextView msg=(TextView)alertdialog.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    MainForm.fa2.finish();
                                }
                            });

                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IcecreamPostActivity.this);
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
                        // hide the progress dialog
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IcecreamPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String image = getStringImage(bitmap);
                String title = AppData.getposttitle();
                String owner = AppData.getpostowner();
                String area = AppData.getpostarea();
                String holidays = AppData.getpostHolidays();
                String address = AppData.getpostAddress();
                String contactno = AppData.getpostContno();
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The AppData id tells the server which existing listing these fields apply to.
                params.put("id",AppData.getpostid());
                params.put("email",email);
                params.put("title",title.replace("'","\'"));
                params.put("owner",owner.replace("'","\'"));
                params.put("area",area);
                params.put("location",AppData.getpostlocation());
                params.put("address",address.replace("'","\'"));
                params.put("contactno",contactno);
                params.put("holidays",holidays.replace("'","\'"));
                params.put("category",getavail1());
                params.put("image",image);
                params.put("time1",time72.getText().toString());
                params.put("time2",time73.getText().toString());
                params.put("desc",desc.getText().toString().replace("'","\'"));
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                return params;
            }
        };
        // Old devices: update the security provider and use a TLS v1.2 socket factory
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                // Returns before queueing; neither listener will run, so the dialog is dismissed
                // here.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this); progressDialog.dismiss(); return;
            } catch (GooglePlayServicesNotAvailableException e) { progressDialog.dismiss(); return; }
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
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
        else {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
    }

    /**
     * Sends only sha, id, the payment fields and flag "1", all from AppData. This is why onCreate
     * can call it before any form view is bound.
     */
    public void icecreamrenew(){
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("24","4"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (response.contains("success"))
                        {
                            LayoutInflater factory = getLayoutInflater();
                            final View alertdialog = factory.inflate(R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                            alertdialog.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(IcecreamPostActivity.this);
                            dialog.setView(alertdialog);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            TextView msg=(TextView)alertdialog.findViewById(R.id.msg);
                            msg.setText(getText(R.string.thnknote31)+" "+AppData.getpostenddate()+" "+getText(R.string.thnknote32)+" "+getText(R.string.thnknote33));
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Unlike icecream, Okay finishes only this activity.
                                    finish();
                                }
                            });
                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IcecreamPostActivity.this);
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
                        // hide the progress dialog
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IcecreamPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());
                // Same category split as icecream: type "0" sends "1.0" with empty dates and
                // payid, any other type sends the AppData values.
                if (MainActivity.getcattype().equals("0")){
                    params.put("amount","1.0");
                    params.put("dateadded","");
                    params.put("dateend","");
                    params.put("payid","");
                } else {
                    params.put("amount",AppData.getpostamount());
                    params.put("dateadded",AppData.getpostadddate());
                    params.put("dateend",AppData.getpostenddate());
                    params.put("payid",AppData.getpostpayid());
                }
                params.put("flag","1");
                return params;
            }
        };
        // Old devices: update the security provider and use a TLS v1.2 socket factory
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this); progressDialog.dismiss(); return;
            } catch (GooglePlayServicesNotAvailableException e) { progressDialog.dismiss(); return; }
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
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
        else {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
    }

    /**
     * Sends sha, the AppData id and flag "2", with a "Processing..." dialog. Like icecreamrenew,
     * it reads no form view.
     */
    public void icecreamda(){
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("24","6"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;

                        if (response.contains("success"))
                        {

                            LayoutInflater factory = getLayoutInflater();
                            // Uses the alertboxda layout and sets no message text, so the dialog
                            // shows whatever that layout holds.
                            final View alertdialog = factory.inflate(R.layout.alertboxda, (ViewGroup) findViewById(R.id.alertpay));
                            alertdialog.setBackgroundResource(android.R.color.transparent);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(IcecreamPostActivity.this);
                            dialog.setView(alertdialog);
                            dialog.setIcon(R.mipmap.ic_launcher);
                            dialog.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Okay closes only this activity.
                                    finish();
                                }
                            });

                            dialog.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(response);

                            Toast toast = new Toast(IcecreamPostActivity.this);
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
                        // hide the progress dialog
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Failed to Submit! " + getString(R.string.errorvolley));

                        Toast toast = new Toast(IcecreamPostActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("id",AppData.getpostid());
                // The only request here with flag "2"; every other request sends "1".
                params.put("flag","2");
                return params;
            }
        };
        // Old devices: update the security provider and use a TLS v1.2 socket factory
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this); progressDialog.dismiss(); return;
            } catch (GooglePlayServicesNotAvailableException e) { progressDialog.dismiss(); return; }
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
            RequestQueue requestQueue = Volley.newRequestQueue(this, (HttpStack) hurlStack);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
        else {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
            addAndRelease(requestQueue, stringRequest);
        }
    }

    /**
     * Every request method in this class queues through here, so each queue is passed to
     * VolleySingleton.stopWhenFinished before its single request is added.
     */
    private void addAndRelease(final RequestQueue queue, StringRequest request) {
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);
    }
}
