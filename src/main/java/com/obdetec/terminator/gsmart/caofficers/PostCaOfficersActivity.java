package com.obdetec.terminator.gsmart.caofficers;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.BasePostActivity;

import java.util.Arrays;
import java.util.Map;

/**
 * Second screen of a CA Officers post, after MainForm (title, owner, address, contact, area and
 * location in AppData): category, services, hours, holidays, description and images. A free
 * category posts at once (7/3); a paid one goes through PaymentActivity, which calls
 * uploadCAofficers or, for Edit and Renew, uploadCAofficersrenewedit (7/5). Opened with the extra
 * "renew" = "renew" or "deactive" it renews (7/4) or deactivates (7/6) the ad AppData.getpostid().
 */
public class PostCaOfficersActivity extends BasePostActivity {

    static PostCaOfficersActivity postCAofficers;
    private Spinner cate;
    private EditText services, time1, time2, holidays, desc;

    {
        cat = "7";
        label = "CA Officers";
        layout = R.layout.caofficers_post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postCAofficers = this;
        cate = (Spinner) findViewById(R.id.capostcate);
        services = (EditText) findViewById(R.id.capostservices);
        time1 = (EditText) findViewById(R.id.caposttime1);
        time2 = (EditText) findViewById(R.id.caposttime2);
        holidays = (EditText) findViewById(R.id.capostholidays);
        desc = (EditText) findViewById(R.id.capostdesc);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.textview, Arrays.asList("Select      \u21F5",
                "Accounting", "Auditing", "Foreign Assistance", "Financial Services", "R Services", "Tax Services",
                "License Consultants", "Other Services"));
        adapter.setDropDownViewResource(R.layout.textview);
        cate.setAdapter(adapter);
        buttons(R.id.capostimage, R.id.capostimageupload, R.id.capostimageupload2, R.id.capostsubmit);
    }

    public static PostCaOfficersActivity getPostCAofficers() {
        return postCAofficers;
    }

    @Override
    protected void onDestroy() {
        if (postCAofficers == this) {
            postCAofficers = null;
        }
        super.onDestroy();
    }

    /** Runs every check, so all bad fields show their errors at once. */
    @Override
    protected boolean validate() {
        boolean valid = check("Please Enter details", 1, services, time1, time2, holidays);
        if (desc.getText().toString().length() < 10) {
            desc.setError("Please full description");
            valid = false;
        }
        if (cate.getSelectedItemPosition() == 0) {
            toast("Please Select All Appropriate Options.");
            valid = false;
        }
        return valid;
    }

    /** A new post (7/3): MainForm's fields from AppData, this form's fields and the images. */
    public void uploadCAofficers() {
        send("3");
    }

    /** Edit and Renew after a payment (7/5): the same fields under the ad's id, no extra images. */
    public void uploadCAofficersrenewedit() {
        send("5");
    }

    @Override
    protected void form(Map<String, String> params) {
        mainForm(params, "title", "owner", "contactno");
        params.put("cate", cate.getSelectedItem().toString());
        params.put("services", services.getText().toString());
        params.put("timem1", time1.getText().toString());
        params.put("timem2", time2.getText().toString());
        params.put("holidays", holidays.getText().toString());
        params.put("description", desc.getText().toString());
    }
}
