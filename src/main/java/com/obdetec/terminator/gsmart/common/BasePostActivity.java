package com.obdetec.terminator.gsmart.common;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fxn.pix.Pix;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Map;

/**
 * The body of the post forms written for the categories whose form was missing (footwear, traders,
 * mobileshop, caofficers, clinics, gas, studio, supermarket and their subclasses). A subclass sets
 * the category number (cat), the name PaymentActivity knows it by (label) and its layout, finds its
 * fields, checks them (validate) and puts its own keys (form). This class picks the main image
 * (crop 80:53) and up to five more (Pix, each cropped 40:53), opens the time pickers, posts at once
 * in a free category or goes through PaymentActivity in a paid one, and sends 3 (new post), 4
 * (renew), 5 (edit and renew) and 6 (deactivate) of the category. Opened with the extra "renew" =
 * "renew" or "deactive" it renews or deactivates the ad AppData.getpostid() at once.
 */
public abstract class BasePostActivity extends AppCompatActivity implements View.OnClickListener {

    protected String cat, label;
    private RequestQueue requestQueue;
    protected int layout;
    /** Whether Okay after a new post or an edit also closes MainForm. */
    protected boolean closeForm = true;

    private ImageView imageView;
    private View buttonChoose2;
    private Bitmap bitmap;
    private boolean MoreImg = false;
    private String[] moreImages;
    private int lastImageIndex;
    private int imageIndex = 0;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String renew = extras.getString("renew");
            if ("renew".equals(renew)) {
                send("4");
            } else if ("deactive".equals(renew)) {
                send("6");
            }
        }
        MainActivity.fa.getCatType(cat);
    }

    /** Checks the form, showing every error at once. */
    protected abstract boolean validate();

    /** Puts the category's own keys of a new post and an edit. */
    protected abstract void form(Map<String, String> params);

    /** Wires the main image's view and button, the more-images button and the submit button. */
    protected void buttons(int image, int upload, int upload2, int submit) {
        imageView = (ImageView) findViewById(image);
        findViewById(upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        buttonChoose2 = findViewById(upload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(BasePostActivity.this, 100, 5);
            }
        });
        findViewById(submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApiEndpoints.isNetworkStatusAvialable(BasePostActivity.this)) {
                    toast(getString(R.string.nonet));
                } else if (validate()) {
                    if (bitmap == null) {
                        toast(getString(R.string.chimg));
                        showFileChooser();
                    } else {
                        submit();
                    }
                }
            }
        });
    }

    /** A free category posts at once; a paid one goes through PaymentActivity, which calls the form back. */
    protected void submit() {
        if (MainActivity.getcattype().equals("0")) {
            send("3");
        } else {
            MainActivity.setpaycat(label);
            MainActivity.setpaycattype("type" + MainActivity.getcattype());
            startActivity(new Intent(this, PaymentActivity.class));
        }
    }

    /** A time field: tapping it opens the time picker. */
    protected TextView time(int id) {
        TextView field = (TextView) findViewById(id);
        field.setOnClickListener(this);
        return field;
    }

    /** Opens a time picker for the tapped time field and writes the choice as "HH:mm". */
    @Override
    public void onClick(final View view) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hours, int minutes) {
                ((TextView) view).setText(String.format("%02d:%02d", hours, minutes));
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
    }

    /** Marks each field shorter than min with the error (clears it otherwise); true when none is. */
    protected static boolean check(String error, int min, TextView... fields) {
        boolean valid = true;
        for (TextView field : fields) {
            field.setError(field.getText().toString().length() < min ? error : null);
            valid &= field.getError() == null;
        }
        return valid;
    }

    /** The texts of the checked boxes among a group's children, each followed by " | ". */
    protected static String checked(ViewGroup group) {
        String s = "";
        for (int i = 0; i < group.getChildCount(); i++) {
            View box = group.getChildAt(i);
            if (box instanceof CheckBox && ((CheckBox) box).isChecked()) {
                s += ((CheckBox) box).getText() + " | ";
            }
        }
        return s;
    }

    /** The texts of the checked boxes among a group's children, joined with " | ". */
    protected static String joined(ViewGroup group) {
        String s = checked(group);
        return s.isEmpty() ? s : s.substring(0, s.length() - 3);
    }

    /** One box per entry of a filter's list ("-Name" -> "Name"), without its header and "-Show All". */
    protected void boxes(ViewGroup group, int array) {
        String[] entries = getResources().getStringArray(array);
        for (int i = 1; i < entries.length - 1; i++) {
            CheckBox box = new CheckBox(this);
            box.setText(entries[i].substring(1));
            group.addView(box);
        }
    }

    /** MainForm's fields from AppData, under the category's names for the title, owner and contact number. */
    protected static void mainForm(Map<String, String> params, String title, String owner, String contact) {
        params.put(title, AppData.getposttitle());
        params.put(owner, AppData.getpostowner());
        params.put("area", AppData.getpostarea());
        params.put("location", AppData.getpostlocation());
        params.put("address", AppData.getpostAddress());
        params.put(contact, AppData.getpostContno());
    }

    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true).compress(Bitmap.CompressFormat.JPEG, 40, baos);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    Bitmap cropped = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                    if (!MoreImg) {
                        bitmap = cropped;
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                        buttonChoose2.setVisibility(View.VISIBLE);
                    } else {
                        moreImages[imageIndex] = getStringImage(cropped);
                        if (imageIndex < lastImageIndex) {
                            imageIndex += 1;
                        }
                        Toast.makeText(this, moreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!MoreImg) Toast.makeText(this, "Could not load the cropped image", Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            moreImages = new String[returnValue.size()];
            imageIndex = 0;
            lastImageIndex = returnValue.size() - 1;
            MoreImg = true;
            for (String path : returnValue) {
                CropImage.activity(Uri.fromFile(new File(path)))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(40, 53)
                        .setFixAspectRatio(true)
                        .start(this);
            }
            Toast.makeText(this, returnValue.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The extra images that a new post sends, as Arrays.toString joins them ("[A, B]"): those that
     * loaded (a crop that failed or was cancelled leaves its slot null), or the main image alone
     * when none was picked or none loaded.
     */
    public static String moreImages(String[] extra, String main) {
        ArrayList<String> loaded = new ArrayList<>();
        if (extra != null) {
            for (String image : extra) {
                if (image != null) {
                    loaded.add(image);
                }
            }
        }
        return loaded.isEmpty() ? Arrays.toString(new String[]{main}) : loaded.toString();
    }

    /** Whether a request sends a free category's payment fields ("1.0", blank dates and id). */
    protected boolean free(String method) {
        return MainActivity.getcattype().equals("0");
    }

    /**
     * Sends method 3 (new), 4 (renew), 5 (edit and renew) or 6 (deactivate) of the category. Renew
     * and deactivate send only the id and the payment fields or flag; new and edit send the form,
     * a new post its extra images (the main one when none were picked) too. "success" shows the
     * thank-you dialog (deactivation: its own), whose Okay closes this screen and, after a new post
     * or an edit, MainForm too; any other answer is toasted.
     */
    protected void send(final String method) {
        final Map<String, String> params = new Hashtable<String, String>();
        params.put("sha", AppData.getsha());
        if (!method.equals("3")) {
            params.put("id", AppData.getpostid());
        }
        if (method.equals("6")) {
            params.put("flag", "2");
        } else {
            boolean free = free(method);
            params.put("amount", free ? "1.0" : AppData.getpostamount());
            params.put("dateadded", free ? "" : AppData.getpostadddate());
            params.put("dateend", free ? "" : AppData.getpostenddate());
            params.put("payid", free ? "" : AppData.getpostpayid());
            params.put("flag", "1");
        }
        if (method.equals("3") || method.equals("5")) {
            params.put("email", new SessionManager(getApplicationContext()).getUserDetails().get("email"));
            params.put("image", getStringImage(bitmap));
            form(params);
            params.put("state_id", AppData.getpoststate());
            params.put("city_id", AppData.getpostcity());
        }
        if (method.equals("3")) {
            params.put("moreimage", moreImages(moreImages, params.get("image")));
            params.put("catnum", cat + ",");
        }
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(method.equals("6") ? "Processing..." : "Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod(cat, method),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgress();
                        if (!response.contains("success")) {
                            toast(response);
                            return;
                        }
                        View view = getLayoutInflater().inflate(method.equals("6") ? R.layout.alertboxda : R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                        view.setBackgroundResource(android.R.color.transparent);
                        if (!method.equals("6")) {
                            ((TextView) view.findViewById(R.id.msg)).setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                        }
                        new AlertDialog.Builder(BasePostActivity.this).setView(view).setIcon(R.mipmap.ic_launcher)
                                .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                        if ((method.equals("3") || method.equals("5")) && closeForm && MainForm.fa2 != null) {
                                            MainForm.fa2.finish();
                                        }
                                    }
                                }).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        toast(getString(R.string.slownet));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgress();
    }

    protected void toast(CharSequence message) {
        View view = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
        ((TextView) view.findViewById(R.id.text)).setText(message);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
