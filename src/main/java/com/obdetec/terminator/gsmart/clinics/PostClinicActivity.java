package com.obdetec.terminator.gsmart.clinics;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.obdetec.terminator.gsmart.common.MapsActivity;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

/**
 * The Doctors/Clinic post form, opened straight from the post categories: title, owner, address,
 * contact, area, location (map picker), gender, speciality, degree, clinic number, availability,
 * morning and evening hours, holidays, description and images. A free category posts at once
 * (8/3); a paid one goes through PaymentActivity, which calls uploadClinic or, for Edit and Renew,
 * uploadClinicrenewedit (8/5). Opened with the extra "renew" = "renew" or "deactive" it renews
 * (8/4) or deactivates (8/6) the ad AppData.getpostid(). My Ads (postview 1) fills the first fields.
 */
public class PostClinicActivity extends AppCompatActivity {

    static PostClinicActivity postClinic;
    private Spinner area, speciality;
    private RadioGroup gender;
    private EditText title, owner, address, contact, degree, clinicno, available, time1, time2, time3, time4, holidays, desc;
    private ImageView imageView;
    private Button buttonChoose2;
    private Bitmap bitmap;
    private boolean MoreImg = false;
    private int imageIndex = 0;
    private String[] imageStrings;
    private String email;
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clinics_post);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String stat = extras.getString("renew");
            if ("renew".equals(stat)) {
                uploadClinicrenew();
            } else if ("deactive".equals(stat)) {
                uploadClinicda();
            }
        }
        postClinic = this;
        area = (Spinner) findViewById(R.id.clpostarea);
        speciality = (Spinner) findViewById(R.id.clpostspeciality);
        gender = (RadioGroup) findViewById(R.id.clpostgender);
        title = (EditText) findViewById(R.id.clposttitle);
        owner = (EditText) findViewById(R.id.clpostowner);
        address = (EditText) findViewById(R.id.clpostaddress);
        contact = (EditText) findViewById(R.id.clpostcontact);
        degree = (EditText) findViewById(R.id.clpostdegree);
        clinicno = (EditText) findViewById(R.id.clpostclinicno);
        available = (EditText) findViewById(R.id.clpostavailable);
        time1 = (EditText) findViewById(R.id.clposttime1);
        time2 = (EditText) findViewById(R.id.clposttime2);
        time3 = (EditText) findViewById(R.id.clposttime3);
        time4 = (EditText) findViewById(R.id.clposttime4);
        holidays = (EditText) findViewById(R.id.clpostholidays);
        desc = (EditText) findViewById(R.id.clpostdesc);
        imageView = (ImageView) findViewById(R.id.clpostimage);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.textview, AppData.getgetareatitleadd());
        adapter.setDropDownViewResource(R.layout.textview);
        area.setAdapter(adapter);
        // The filter's speciality list: its header and "-Show All" are refused by validate().
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.Doctorlist, R.layout.textview);
        adapter2.setDropDownViewResource(R.layout.textview);
        speciality.setAdapter(adapter2);
        if (MainActivity.postview == 1) {
            title.setText(AppData.getposttitle());
            owner.setText(AppData.getpostowner());
            address.setText(AppData.getpostAddress());
            contact.setText(AppData.getpostContno());
            area.setSelection(AppData.getgetareatitleadd().indexOf(AppData.getpostarea()));
        }
        findViewById(R.id.clpostlocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PostClinicActivity.this, MapsActivity.class));
            }
        });
        findViewById(R.id.clpostimageupload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreImg = false;
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).setAspectRatio(80, 53)
                        .setFixAspectRatio(true).start(PostClinicActivity.this);
            }
        });
        buttonChoose2 = (Button) findViewById(R.id.clpostimageupload2);
        buttonChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pix.start(PostClinicActivity.this, 100, 5);
            }
        });
        findViewById(R.id.clpostsubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApiEndpoints.isNetworkStatusAvialable(PostClinicActivity.this)) {
                    toast(getString(R.string.nonet));
                } else if (validate()) {
                    if (bitmap == null) {
                        toast(getString(R.string.chimg));
                    } else if (AppData.getpostlocation() == null) {
                        toast("Please choose appropriate Location.");
                        startActivity(new Intent(PostClinicActivity.this, MapsActivity.class));
                    } else if (MainActivity.getcattype().equals("0")) {
                        uploadClinic();
                    } else {
                        MainActivity.setpaycat("Doctors/Clinic");
                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                        startActivity(new Intent(PostClinicActivity.this, PaymentActivity.class));
                    }
                }
            }
        });
        MainActivity.fa.getCatType("8");
    }

    public static PostClinicActivity getPostClinic() {
        return postClinic;
    }

    /** Runs every check, so all bad fields show their errors at once. */
    boolean validate() {
        boolean valid = true;
        for (EditText e : new EditText[]{title, address, degree, clinicno, available, time1, time2, time3, time4, holidays}) {
            e.setError(e.getText().toString().isEmpty() ? "Please Enter details" : null);
            valid &= !e.getText().toString().isEmpty();
        }
        if (owner.getText().toString().isEmpty() || owner.getText().toString().length() >= 20) {
            owner.setError("Enter Name in less than 20 char");
            valid = false;
        }
        if (contact.getText().toString().length() != 10) {
            contact.setError("Please enter correct Mobile Number");
            valid = false;
        }
        if (desc.getText().toString().length() < 10) {
            desc.setError("Please full description");
            valid = false;
        }
        int last = speciality.getAdapter().getCount() - 1;
        if (area.getSelectedItemPosition() <= 0 || gender.getCheckedRadioButtonId() == -1
                || speciality.getSelectedItemPosition() == 0 || speciality.getSelectedItemPosition() == last) {
            toast("Please Select All Appropriate Options.");
            valid = false;
        }
        email = new SessionManager(getApplicationContext()).getUserDetails().get("email");
        return valid;
    }

    /** A new post (8/3): the form's fields and the images. */
    public void uploadClinic() {
        Map<String, String> params = form();
        params.put("catnum", "8,");
        if (imageStrings == null) {
            imageStrings = new String[]{getStringImage(bitmap)};
        }
        params.put("moreimage", Arrays.toString(imageStrings));
        send("3", params);
    }

    /** Edit and Renew after a payment (8/5): the same fields under the ad's id, no extra images. */
    public void uploadClinicrenewedit() {
        Map<String, String> params = form();
        params.put("id", AppData.getpostid());
        send("5", params);
    }

    void uploadClinicrenew() {
        Map<String, String> params = payment(new Hashtable<String, String>());
        params.put("id", AppData.getpostid());
        send("4", params);
    }

    void uploadClinicda() {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("sha", AppData.getsha());
        params.put("id", AppData.getpostid());
        params.put("flag", "2");
        send("6", params);
    }

    private Map<String, String> form() {
        Map<String, String> params = payment(new Hashtable<String, String>());
        params.put("email", email);
        params.put("image", getStringImage(bitmap));
        params.put("title", title.getText().toString());
        params.put("owner", owner.getText().toString());
        params.put("area", AppData.getgetareaidadd().get(area.getSelectedItemPosition()));
        params.put("location", AppData.getpostlocation());
        params.put("address", address.getText().toString());
        params.put("contactno", contact.getText().toString());
        params.put("gender", ((RadioButton) findViewById(gender.getCheckedRadioButtonId())).getText().toString());
        params.put("speciality", speciality.getSelectedItem().toString().substring(1));
        params.put("degree", degree.getText().toString());
        params.put("clinicno", clinicno.getText().toString());
        params.put("available", available.getText().toString());
        params.put("timem1", time1.getText().toString());
        params.put("timem2", time2.getText().toString());
        params.put("timee1", time3.getText().toString());
        params.put("timee2", time4.getText().toString());
        params.put("holidays", holidays.getText().toString());
        params.put("description", desc.getText().toString());
        params.put("state_id", AppData.getpoststate());
        params.put("city_id", AppData.getpostcity());
        return params;
    }

    /** Free category: amount "1.0" and blank dates; paid: what PaymentActivity stored in AppData. */
    private Map<String, String> payment(Map<String, String> params) {
        boolean free = MainActivity.getcattype().equals("0");
        params.put("sha", AppData.getsha());
        params.put("amount", free ? "1.0" : AppData.getpostamount());
        params.put("dateadded", free ? "" : AppData.getpostadddate());
        params.put("dateend", free ? "" : AppData.getpostenddate());
        params.put("payid", free ? "" : AppData.getpostpayid());
        params.put("flag", "1");
        return params;
    }

    /**
     * Sends one request to 8/method. "success" shows the thank-you dialog (deactivation: its own
     * dialog), whose Okay closes this screen; any other answer is toasted.
     */
    private void send(final String method, final Map<String, String> params) {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(method.equals("6") ? "Processing..." : "Uploading...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("8", method),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        if (!s.contains("success")) {
                            toast(s);
                            return;
                        }
                        View layout = getLayoutInflater().inflate(method.equals("6") ? R.layout.alertboxda : R.layout.alertboxpay,
                                (ViewGroup) findViewById(R.id.alertpay));
                        layout.setBackgroundResource(android.R.color.transparent);
                        if (!method.equals("6")) {
                            ((TextView) layout.findViewById(R.id.msg)).setText(getText(R.string.thnknote31) + " " + AppData.getpostenddate()
                                    + " " + getText(R.string.thnknote32) + " " + getText(R.string.thnknote33));
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(PostClinicActivity.this);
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
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        progressDialog = null;
                        toast(getString(R.string.slownet));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(request);
    }

    private void toast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
        ((TextView) layout.findViewById(R.id.text)).setText(message);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /** JPEG, then Base64, as the server expects the image fields. */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /** The main image (crop 80:53), or each of the extra images picked with Pix (crop 40:53). */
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
                } else if (imageIndex < imageStrings.length) {
                    imageStrings[imageIndex++] = getStringImage(picked);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            imageStrings = new String[paths.size()];
            imageIndex = 0;
            MoreImg = true;
            for (String path : paths) {
                CropImage.activity(Uri.fromFile(new File(path))).setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(40, 53).setFixAspectRatio(true).start(this);
            }
            Toast.makeText(this, paths.size() + " Images are Selected. Now Please Crop Each Image", Toast.LENGTH_LONG).show();
        }
    }
}
