package com.obdetec.terminator.gsmart.studio;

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
 * Form for posting a Photo Studio listing (MainForm's "Photo Studio" entry): the services offered
 * (available), opening times, holidays, description, one main image and up to five more, sent with
 * MainForm's fields as the astrology, marriage hall and internet provider forms send theirs. It
 * also renews ("renew" extra) and deactivates ("deactive" extra) the ad that My Ads put in AppData,
 * and PaymentActivity calls studio() and studiorenewedit() after a paid post. Pan Parlour posts
 * the same fields and uses this form under its own category number, label and service list.
 */
public class PostStudio extends AppCompatActivity implements View.OnClickListener {

    static PostStudio postStudio;
    private static String[] moreImages;

    /** The category number, the label PaymentActivity knows it by, and the filter's service list. */
    protected String cat = "48", label = "Photo Studio";
    protected int types = R.array.studio;

    private ImageView imageView;
    private TextView time1, time2;
    private EditText desc, holiday;
    private LinearLayout services;
    private View buttonChoose2;
    private Bitmap bitmap;
    private boolean MoreImg = false;
    private int imageIndex = 0;
    private int maxImageIndex;
    private String available, email;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.studio_post);
        postStudio = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String data = extras.getString("renew");
            if ("renew".equals(data)) {
                studiorenew();
            } else if ("deactive".equals(data)) {
                studioda();
            }
        }

        imageView = (ImageView) findViewById(R.id.studio_image);
        time1 = (TextView) findViewById(R.id.studio_time1);
        time2 = (TextView) findViewById(R.id.studio_time2);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);
        desc = (EditText) findViewById(R.id.studio_desc);
        holiday = (EditText) findViewById(R.id.studio_holidays);
        services = (LinearLayout) findViewById(R.id.studio_types);
        // One box per service of the filter's list ("-Wedding" -> "Wedding"), without its header and "-Show All".
        String[] items = getResources().getStringArray(types);
        for (int i = 1; i < items.length - 1; i++) {
            CheckBox box = new CheckBox(this);
            box.setText(items[i].substring(1));
            services.addView(box);
        }

        findViewById(R.id.studio_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApiEndpoints.isNetworkStatusAvialable(PostStudio.this)) {
                    toast(getString(R.string.nonet));
                } else if (validate()) {
                    if (bitmap == null) {
                        toast(getString(R.string.chimg));
                        showFileChooser();
                    } else if (MainActivity.getcattype().equals("0")) {
                        studio();
                    } else {
                        MainActivity.setpaycat(label);
                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                        startActivity(new Intent(PostStudio.this, PaymentActivity.class));
                    }
                }
            }
        });
        findViewById(R.id.studio_imageupload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        buttonChoose2 = findViewById(R.id.studio_imageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostStudio.this, 100, 5);
            }
        });

        MainActivity.fa.getCatType(cat);
    }

    public static PostStudio getPostStudio() {
        return postStudio;
    }

    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(PostStudio.this);
    }

    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                Bitmap picked = MediaStore.Images.Media.getBitmap(getContentResolver(), CropImage.getActivityResult(data).getUri());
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

    /** Both times, the holidays and the description are required; the checked services join with " | ". */
    boolean validate() {
        boolean valid = true;
        for (TextView field : new TextView[]{time1, time2, holiday, desc}) {
            if (field.getText().toString().isEmpty()) {
                field.setError(field instanceof EditText ? "Please Enter details" : "Please select time");
                valid = false;
            } else {
                field.setError(null);
            }
        }
        available = "";
        for (int i = 0; i < services.getChildCount(); i++) {
            CheckBox box = (CheckBox) services.getChildAt(i);
            if (box.isChecked()) {
                available += (available.isEmpty() ? "" : " | ") + box.getText();
            }
        }
        email = new SessionManager(getApplicationContext()).getUserDetails().get("email");
        return valid;
    }

    /** The payment fields: free categories send "1.0" and empty dates, paid ones PaymentActivity's values. */
    private static void payment(Map<String, String> params) {
        boolean free = MainActivity.getcattype().equals("0");
        params.put("amount", free ? "1.0" : AppData.getpostamount());
        params.put("dateadded", free ? "" : AppData.getpostadddate());
        params.put("dateend", free ? "" : AppData.getpostenddate());
        params.put("payid", free ? "" : AppData.getpostpayid());
        params.put("flag", "1");
    }

    /** The fields of a new post (m3) and of an edit (m5): MainForm's, then this form's. */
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
        params.put("available", available);
        params.put("image", getStringImage(bitmap));
        params.put("time1", time1.getText().toString());
        params.put("time2", time2.getText().toString());
        params.put("description", desc.getText().toString());
        params.put("holidays", holiday.getText().toString());
        params.put("state_id", AppData.getpoststate());
        params.put("city_id", AppData.getpostcity());
        payment(params);
        return params;
    }

    /** Posts a new listing (m3); validate() runs first. */
    public void studio() {
        Map<String, String> params = form();
        if (moreImages == null) {
            moreImages = new String[]{params.get("image")};
        }
        params.put("moreimage", Arrays.toString(moreImages));
        params.put("catnum", cat + ",");
        send("3", params, R.layout.alertboxpay, true);
    }

    /** Edits and renews the ad My Ads chose (m5): the new post's fields plus its id. */
    public void studiorenewedit() {
        Map<String, String> params = form();
        params.put("id", AppData.getpostid());
        send("5", params, R.layout.alertboxpay, true);
    }

    /** Renews the ad My Ads chose (m4). */
    void studiorenew() {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("sha", AppData.getsha());
        params.put("id", AppData.getpostid());
        payment(params);
        send("4", params, R.layout.alertboxpay, false);
    }

    /** Deactivates the ad My Ads chose (m6). */
    void studioda() {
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
                        AlertDialog.Builder alert = new AlertDialog.Builder(PostStudio.this);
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
