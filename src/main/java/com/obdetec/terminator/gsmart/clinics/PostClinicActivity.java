package com.obdetec.terminator.gsmart.clinics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.BasePostActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MapsActivity;

import java.util.Map;

/**
 * The Doctors/Clinic post form, opened straight from the post categories: title, owner, address,
 * contact, area, location (map picker), gender, speciality, degree, clinic number, availability,
 * morning and evening hours, holidays, description and images. A free category posts at once
 * (8/3); a paid one goes through PaymentActivity, which calls uploadClinic or, for Edit and Renew,
 * uploadClinicrenewedit (8/5). Opened with the extra "renew" = "renew" or "deactive" it renews
 * (8/4) or deactivates (8/6) the ad AppData.getpostid(). My Ads (postview 1) fills the first fields.
 * No MainForm comes before it, so Okay closes this screen only.
 */
public class PostClinicActivity extends BasePostActivity {

    static PostClinicActivity postClinic;
    private Spinner area, speciality;
    private RadioGroup gender;
    private EditText title, owner, address, contact, degree, clinicno, available, time1, time2, time3, time4, holidays, desc;

    {
        cat = "8";
        label = "Doctors/Clinic";
        layout = R.layout.clinics_post;
        closeForm = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        buttons(R.id.clpostimage, R.id.clpostimageupload, R.id.clpostimageupload2, R.id.clpostsubmit);
    }

    public static PostClinicActivity getPostClinic() {
        return postClinic;
    }

    @Override
    protected void onDestroy() {
        if (postClinic == this) {
            postClinic = null;
        }
        super.onDestroy();
    }

    /** Runs every check, so all bad fields show their errors at once. */
    @Override
    protected boolean validate() {
        boolean valid = check("Please Enter details", 1, title, address, degree, clinicno, available, time1, time2, time3, time4, holidays);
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
        return valid;
    }

    /** Without a location from the map picker it opens the picker again. */
    @Override
    protected void submit() {
        if (AppData.getpostlocation() == null) {
            toast("Please choose appropriate Location.");
            startActivity(new Intent(this, MapsActivity.class));
        } else {
            super.submit();
        }
    }

    /** A new post (8/3): the form's fields and the images. */
    public void uploadClinic() {
        send("3");
    }

    /** Edit and Renew after a payment (8/5): the same fields under the ad's id, no extra images. */
    public void uploadClinicrenewedit() {
        send("5");
    }

    @Override
    protected void form(Map<String, String> params) {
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
    }
}
