package com.obdetec.terminator.gsmart.studio;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.BasePostActivity;

import java.util.Map;

/**
 * Form for posting a Photo Studio listing (MainForm's "Photo Studio" entry): the services offered
 * (available), opening times, holidays, description, one main image and up to five more, sent with
 * MainForm's fields as the astrology, marriage hall and internet provider forms send theirs. It
 * also renews ("renew" extra) and deactivates ("deactive" extra) the ad that My Ads put in AppData,
 * and PaymentActivity calls studio() and studiorenewedit() after a paid post. Pan Parlour posts
 * the same fields and uses this form under its own category number, label and service list.
 */
public class PostStudio extends BasePostActivity {

    static PostStudio postStudio;

    /** The filter's service list. */
    protected int types = R.array.studio;

    private TextView time1, time2;
    private EditText desc, holiday;
    private LinearLayout services;

    {
        cat = "48";
        label = "Photo Studio";
        layout = R.layout.studio_post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postStudio = this;
        time1 = time(R.id.studio_time1);
        time2 = time(R.id.studio_time2);
        desc = (EditText) findViewById(R.id.studio_desc);
        holiday = (EditText) findViewById(R.id.studio_holidays);
        services = (LinearLayout) findViewById(R.id.studio_types);
        boxes(services, types);
        buttons(R.id.studio_image, R.id.studio_imageupload, R.id.studio_imageupload2, R.id.studio_submit);
    }

    public static PostStudio getPostStudio() {
        return postStudio;
    }

    @Override
    protected void onDestroy() {
        if (postStudio == this) {
            postStudio = null;
        }
        super.onDestroy();
    }

    /** Both times, the holidays and the description are required. */
    @Override
    protected boolean validate() {
        return check("Please select time", 1, time1, time2) & check("Please Enter details", 1, holiday, desc);
    }

    /** Posts a new listing (m3); validate() runs first. */
    public void studio() {
        send("3");
    }

    /** Edits and renews the ad My Ads chose (m5): the new post's fields plus its id. */
    public void studiorenewedit() {
        send("5");
    }

    /** MainForm's fields, then this form's (the checked services joined with " | "). */
    @Override
    protected void form(Map<String, String> params) {
        mainForm(params, "title", "owner", "contno");
        params.put("available", joined(services));
        params.put("time1", time1.getText().toString());
        params.put("time2", time2.getText().toString());
        params.put("description", desc.getText().toString());
        params.put("holidays", holiday.getText().toString());
    }
}
