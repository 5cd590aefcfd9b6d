package com.obdetec.terminator.gsmart.footwear;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Form for posting a footwear shop (category 58) after MainForm: the kinds of footwear sold,
 * opening and closing times, holidays, description, one main image and up to five more. The
 * "renew" extra ("renew" or "deactive") sends that request as soon as the screen opens.
 * PaymentActivity calls footwear() or footwearrenewedit() on the open form after a payment.
 */
public class PostFootwearActivity extends AppCompatActivity implements View.OnClickListener {
    static PostFootwearActivity postFootwear;
    private ViewGroup items;
    private TextView time1, time2;
    private EditText holiday, description;
    private ImageView imageView;
    private Button buttonChoose2;
    private Bitmap bitmap;
    private String email, available;
    private ProgressDialog progressDialog;
    private boolean MoreImg = false;
    private String[] moreImages;
    private int lastImageIndex;
    private int imageIndex = 0;

    public static PostFootwearActivity getPostFootwear() {
        return postFootwear;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postfootwear);
        postFootwear = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String renew = bundle.getString("renew");
            if (renew != null && renew.equals("renew")) {
                send("4");
            } else if (renew != null && renew.equals("deactive")) {
                send("6");
            }
        }
        items = findViewById(R.id.footwearitems);
        time1 = findViewById(R.id.footwearTime1);
        time2 = findViewById(R.id.footwearTime2);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);
        holiday = findViewById(R.id.footwearHolidays);
        description = findViewById(R.id.footwearDescription);
        imageView = findViewById(R.id.footwearImageView);
        findViewById(R.id.footwearImageupload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        buttonChoose2 = findViewById(R.id.footwearImageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostFootwearActivity.this, 100, 5);
            }
        });
        findViewById(R.id.footwearSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApiEndpoints.isNetworkStatusAvialable(PostFootwearActivity.this)) {
                    toast(getText(R.string.nonet));
                } else if (validate()) {
                    if (imageView.getVisibility() != View.VISIBLE) {
                        toast(getText(R.string.chimg));
                        showFileChooser();
                    } else if (MainActivity.getcattype().equals("0")) {
                        footwear();
                    } else {
                        MainActivity.setpaycat("Footwear");
                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                        startActivity(new Intent(PostFootwearActivity.this, PaymentActivity.class));
                    }
                }
            }
        });
        MainActivity.fa.getCatType("58");
    }

    /**
     * Opens a time picker for the tapped time field and writes the choice as "HH:mm".
     */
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

    private void showFileChooser() {
        MoreImg = false;
        CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(80, 53)
                .setFixAspectRatio(true)
                .start(PostFootwearActivity.this);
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
     * Reads the form (the checked kinds as "A | B | ") and checks the required fields: both
     * times, holidays and a description of at least 10 characters, showing every error at once.
     */
    boolean validate() {
        email = new SessionManager(getApplicationContext()).getUserDetails().get("email");
        available = "";
        for (int i = 0; i < items.getChildCount(); i++) {
            CheckBox box = (CheckBox) items.getChildAt(i);
            if (box.isChecked()) {
                available += box.getText().toString() + " | ";
            }
        }
        boolean valid = true;
        for (TextView t : new TextView[]{time1, time2}) {
            t.setError(t.getText().toString().isEmpty() ? "Please select time" : null);
            valid &= t.getError() == null;
        }
        holiday.setError(holiday.getText().toString().isEmpty() ? "Please Enter Holiday" : null);
        description.setError(description.getText().toString().length() < 10 ? "Please Enter Description" : null);
        return valid && holiday.getError() == null && description.getError() == null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Posts a new listing. */
    public void footwear() {
        send("3");
    }

    /** Edits and renews the listing AppData.getpostid() after a payment. */
    public void footwearrenewedit() {
        send("5");
    }

    /**
     * Sends method 3 (new), 4 (renew), 5 (edit and renew) or 6 (deactivate) of category 58. Renew
     * and deactivate send only the id and the payment fields or flag; new and edit send the form.
     */
    private void send(final String method) {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(method.equals("6") ? "Processing..." : "Uploading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("58", method),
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
                        View view = getLayoutInflater().inflate(method.equals("6") ? R.layout.alertboxda : R.layout.alertboxpay, (ViewGroup) findViewById(R.id.alertpay));
                        view.setBackgroundResource(android.R.color.transparent);
                        if (!method.equals("6")) {
                            ((TextView) view.findViewById(R.id.msg)).setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate() + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                        }
                        new AlertDialog.Builder(PostFootwearActivity.this).setView(view).setIcon(R.mipmap.ic_launcher)
                                .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                        // A new or edited post also closes MainForm.
                                        if (method.equals("3") || method.equals("5")) {
                                            MainForm.fa2.finish();
                                        }
                                    }
                                }).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        toast("Failed to Submit!");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                if (!method.equals("3")) {
                    params.put("id", AppData.getpostid());
                }
                if (method.equals("6")) {
                    params.put("flag", "2");
                    return params;
                }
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
                if (method.equals("4")) {
                    return params;
                }
                params.put("title", AppData.getposttitle());
                params.put("owner", AppData.getpostowner());
                params.put("area", AppData.getpostarea());
                params.put("email", email);
                params.put("image", getStringImage(bitmap));
                params.put("time1", time1.getText().toString());
                params.put("time2", time2.getText().toString());
                params.put("available", available);
                params.put("holidays", holiday.getText().toString());
                params.put("contno", AppData.getpostContno());
                params.put("description", description.getText().toString());
                params.put("address", AppData.getpostAddress());
                params.put("location", AppData.getpostlocation());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                if (method.equals("3")) {
                    if (moreImages == null) {
                        moreImages = new String[]{getStringImage(bitmap)};
                    }
                    params.put("moreimage", Arrays.toString(moreImages));
                    params.put("catnum", "58,");
                }
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void toast(CharSequence message) {
        View view = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
        ((TextView) view.findViewById(R.id.text)).setText(message);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
