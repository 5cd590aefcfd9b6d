package com.obdetec.terminator.gsmart.supermarket;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fxn.pix.Pix;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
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
import java.util.concurrent.TimeUnit;

/**
 * Second screen of a Supermarket post, after MainForm (title, owner, address, contact, area and
 * location in AppData): opening times, holidays, description, the categories sold (the entries of
 * the Supermarket filter, sent as "category") and one main image with up to five more. A free
 * category posts at once (44/3); a paid one goes through PaymentActivity, which calls supermarket()
 * or supermarketrenewedit(). My Ads opens it with "renew" = "renew" (44/4) or "deactive" (44/6)
 * for the ad it put in AppData. The fields are those of the sibling post forms
 * (sports/PostSportsActivity); Sweet-Marts posts the same way (PostSweetMartActivity).
 */
public class PostSupermarketActivity extends AppCompatActivity implements View.OnClickListener {

    static PostSupermarketActivity postSupermarket;
    private static String[] moreImages;

    /** The category number, its name for PaymentActivity, the field of the choices and their array. */
    protected String cat = "44", label = "Supermarket", field = "category";
    protected int choices = R.array.supermarket;

    private ImageView imageView;
    private TextView time1, time2;
    private EditText desc, holiday;
    private LinearLayout cates;
    private View buttonChoose2;
    private Bitmap bitmap;
    private boolean MoreImg = false;
    private int imageIndex = 0;
    private int maxImageIndex;
    private String cate, email;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supermarket_post);
        postSupermarket = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String data = extras.getString("renew");
            if ("renew".equals(data)) {
                renew();
            } else if ("deactive".equals(data)) {
                deactivate();
            }
        }

        imageView = (ImageView) findViewById(R.id.supermarket_image);
        time1 = (TextView) findViewById(R.id.supermarket_time1);
        time2 = (TextView) findViewById(R.id.supermarket_time2);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);
        desc = (EditText) findViewById(R.id.supermarket_desc);
        holiday = (EditText) findViewById(R.id.supermarket_holidays);
        // One box per filter entry ("-Name"), without the header and "-Show All".
        cates = (LinearLayout) findViewById(R.id.supermarket_cates);
        String[] entries = getResources().getStringArray(choices);
        for (int i = 1; i < entries.length - 1; i++) {
            CheckBox box = new CheckBox(this);
            box.setText(entries[i].substring(1));
            cates.addView(box);
        }

        findViewById(R.id.supermarket_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApiEndpoints.isNetworkStatusAvialable(PostSupermarketActivity.this)) {
                    toast(getString(R.string.nonet));
                } else if (validate()) {
                    // A visible main image view means a main image was cropped.
                    if (imageView.getVisibility() != View.VISIBLE) {
                        toast(getString(R.string.chimg));
                        showFileChooser();
                    } else if (MainActivity.getcattype().equals("0")) {
                        post();
                    } else {
                        MainActivity.setpaycat(label);
                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                        startActivity(new Intent(PostSupermarketActivity.this, PaymentActivity.class));
                    }
                }
            }
        });
        findViewById(R.id.supermarket_imageupload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        buttonChoose2 = findViewById(R.id.supermarket_imageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostSupermarketActivity.this, 100, 5);
            }
        });

        MainActivity.fa.getCatType(cat);
    }

    public static PostSupermarketActivity getPostSupermarket() {
        return postSupermarket;
    }

    /** Posts a new listing (44/3); validate() runs first. */
    public void supermarket() {
        post();
    }

    /** Edits and renews the ad My Ads chose (44/5). */
    public void supermarketrenewedit() {
        renewedit();
    }

    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(this);
    }

    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bmp.getByteCount() > 2000000) {
            Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true)
                    .compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        } else {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                Bitmap picked = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                if (!MoreImg) {
                    bitmap = picked;
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                    buttonChoose2.setVisibility(View.VISIBLE);
                } else {
                    moreImages[imageIndex] = getStringImage(picked);
                    if (imageIndex < maxImageIndex) {
                        imageIndex++;
                    }
                    Toast.makeText(this, moreImages.length + " Images are Selected", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<String> returnedVal = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            moreImages = new String[returnedVal.size()];
            imageIndex = 0;
            maxImageIndex = returnedVal.size() - 1;
            MoreImg = true;
            for (String path : returnedVal) {
                CropImage.activity(Uri.fromFile(new File(path)))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(40, 53)
                        .setFixAspectRatio(true)
                        .start(this);
            }
            Toast.makeText(this, returnedVal.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }

    /** The time pickers save 24-hour "HH:mm". */
    @Override
    public void onClick(final View v) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                ((TextView) v).setText(String.format("%02d:%02d", hourOfDay, minute));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    /** Both times and a description of at least ten characters are required; it also reads the session email. */
    boolean validate() {
        cate = "";
        for (int i = 0; i < cates.getChildCount(); i++) {
            CheckBox box = (CheckBox) cates.getChildAt(i);
            if (box.isChecked()) {
                cate += (cate.isEmpty() ? "" : " | ") + box.getText();
            }
        }
        boolean valid = true;
        for (TextView f : new TextView[]{time1, time2}) {
            f.setError(f.getText().toString().isEmpty() ? "Please select time" : null);
            valid &= f.getError() == null;
        }
        desc.setError(desc.getText().toString().length() < 10 ? "Enter at least 10 characters" : null);
        valid &= desc.getError() == null;
        if (valid) {
            AppData.setpostDescription(desc.getText().toString());
        }
        email = new SessionManager(getApplicationContext()).getUserDetails().get("email");
        return valid;
    }

    /** The payment fields: free categories send "1.0" and empty dates, paid ones PaymentActivity's values. */
    private static void payment(Map<String, String> params, boolean free) {
        params.put("amount", free ? "1.0" : AppData.getpostamount());
        params.put("dateadded", free ? "" : AppData.getpostadddate());
        params.put("dateend", free ? "" : AppData.getpostenddate());
        params.put("payid", free ? "" : AppData.getpostpayid());
        params.put("flag", "1");
    }

    /** The fields of a new post and of an edit: MainForm's, then this form's. */
    private Map<String, String> form() {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("sha", AppData.getsha());
        params.put("email", email);
        params.put("title", AppData.getposttitle());
        params.put("owner", AppData.getpostowner());
        params.put("area", AppData.getpostarea());
        params.put("location", AppData.getpostlocation());
        params.put("address", AppData.getpostAddress());
        params.put("contno", AppData.getpostContno());
        params.put(field, cate);
        params.put("image", getStringImage(bitmap));
        params.put("time1", time1.getText().toString());
        params.put("time2", time2.getText().toString());
        params.put("description", desc.getText().toString());
        params.put("holidays", holiday.getText().toString());
        params.put("state_id", AppData.getpoststate());
        params.put("city_id", AppData.getpostcity());
        payment(params, MainActivity.getcattype().equals("0"));
        return params;
    }

    /** A new post (3) with the extra images (the main one when none were picked). */
    protected void post() {
        Map<String, String> params = form();
        if (moreImages == null) {
            moreImages = new String[]{params.get("image")};
        }
        params.put("moreimage", Arrays.toString(moreImages));
        params.put("catnum", cat + ",");
        send("3", params, R.layout.alertboxpay, true);
    }

    /** An edit of the ad My Ads chose (5): a new post's fields plus its id. */
    protected void renewedit() {
        Map<String, String> params = form();
        params.put("id", AppData.getpostid());
        send("5", params, R.layout.alertboxpay, true);
    }

    /** Renews the ad My Ads chose (4) with what PaymentActivity stored. */
    private void renew() {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("sha", AppData.getsha());
        params.put("id", AppData.getpostid());
        payment(params, false);
        send("4", params, R.layout.alertboxpay, false);
    }

    /** Deactivates the ad My Ads chose (6). */
    private void deactivate() {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("sha", AppData.getsha());
        params.put("id", AppData.getpostid());
        params.put("flag", "2");
        send("6", params, R.layout.alertboxda, false);
    }

    /**
     * Sends one request of this form. On success a dialog (the thank-you note with the end date,
     * or alertboxda's) closes this screen, and MainForm too after a post or an edit; any other
     * answer is shown as it is.
     */
    private void send(String method, final Map<String, String> params, final int dialogLayout, final boolean closeForm) {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod(cat, method),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (!response.contains("success")) {
                            toast(response);
                            return;
                        }
                        View cLayout = getLayoutInflater().inflate(dialogLayout, (ViewGroup) findViewById(R.id.alertpay));
                        cLayout.setBackgroundResource(android.R.color.transparent);
                        if (dialogLayout == R.layout.alertboxpay) {
                            ((TextView) cLayout.findViewById(R.id.msg)).setText(getText(R.string.thnknote31) + " "
                                    + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                        }
                        AlertDialog.Builder alert = new AlertDialog.Builder(PostSupermarketActivity.this);
                        alert.setView(cLayout);
                        alert.setIcon(R.mipmap.ic_launcher);
                        alert.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                                if (closeForm && MainForm.fa2 != null) {
                                    MainForm.fa2.finish();
                                }
                            }
                        });
                        alert.show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        toast(getString(R.string.slownet));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void toast(String message) {
        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
        ((TextView) layout.findViewById(R.id.text)).setText(message);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
