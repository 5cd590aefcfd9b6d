package com.obdetec.terminator.gsmart.gas;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.BasePostActivity;

import java.util.Map;

/**
 * Form for posting a Gas Service listing (MainForm's "Gas Service" entry): opening times,
 * holidays, description, the services offered (cate) and extras (services), one main image and up
 * to five more. It also renews ("renew" extra) and deactivates ("deactive" extra) the ad that My
 * Ads put in AppData, and PaymentActivity calls gas() and gasrenewedit() after a paid post. A gas
 * ad has the same fields as a florist's, so this follows florist/PostFloristActivity; as the
 * category had no post form, the category fields are sent under the list's response names.
 */
public class GasPostActivity extends BasePostActivity {

    static GasPostActivity postfun;

    private TextView time1, time2;
    private EditText desc, holiday;
    private LinearLayout cates, services;

    {
        cat = "18";
        label = "Gas Service";
        layout = R.layout.gas_post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postfun = this;
        time1 = time(R.id.gas_time1);
        time2 = time(R.id.gas_time2);
        desc = (EditText) findViewById(R.id.gas_desc);
        holiday = (EditText) findViewById(R.id.gas_holidays);
        cates = (LinearLayout) findViewById(R.id.gas_cates);
        services = (LinearLayout) findViewById(R.id.gas_services);
        buttons(R.id.gas_image, R.id.gas_imageupload, R.id.gas_imageupload2, R.id.gas_submit);
    }

    public static GasPostActivity getPostfun() {
        return postfun;
    }

    @Override
    protected void onDestroy() {
        if (postfun == this) {
            postfun = null;
        }
        super.onDestroy();
    }

    /** Both times and the description are required. */
    @Override
    protected boolean validate() {
        boolean valid = check("Please select time", 1, time1, time2) & check("Enter Description", 1, desc);
        if (valid) {
            AppData.setpostDescription(desc.getText().toString());
        }
        return valid;
    }

    /** Posts a new listing (m3); validate() runs first. */
    public void gas() {
        send("3");
    }

    /** Edits and renews the ad My Ads chose (m5): the new post's fields plus its id. */
    public void gasrenewedit() {
        send("5");
    }

    /** MainForm's fields, then this form's (the checked boxes of each group joined with " | "). */
    @Override
    protected void form(Map<String, String> params) {
        mainForm(params, "name", "uploader", "contactno");
        params.put("cate", joined(cates));
        params.put("services", joined(services));
        params.put("timem1", time1.getText().toString());
        params.put("timem2", time2.getText().toString());
        params.put("description", desc.getText().toString());
        params.put("holidays", holiday.getText().toString());
    }
}
