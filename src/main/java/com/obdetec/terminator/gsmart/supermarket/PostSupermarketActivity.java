package com.obdetec.terminator.gsmart.supermarket;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.BasePostActivity;

import java.util.Map;

/**
 * Second screen of a Supermarket post, after MainForm (title, owner, address, contact, area and
 * location in AppData): opening times, holidays, description, the categories sold (the entries of
 * the Supermarket filter, sent as "category") and one main image with up to five more. A free
 * category posts at once (44/3); a paid one goes through PaymentActivity, which calls supermarket()
 * or supermarketrenewedit(). My Ads opens it with "renew" = "renew" (44/4) or "deactive" (44/6)
 * for the ad it put in AppData. The fields are those of the sibling post forms
 * (sports/PostSportsActivity); Sweet-Marts posts the same way (PostSweetMartActivity).
 */
public class PostSupermarketActivity extends BasePostActivity {

    static PostSupermarketActivity postSupermarket;

    /** The field of the choices and their array. */
    protected String field = "category";
    protected int choices = R.array.supermarket;

    private TextView time1, time2;
    private EditText desc, holiday;
    private LinearLayout cates;

    {
        cat = "44";
        label = "Supermarket";
        layout = R.layout.supermarket_post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postSupermarket = this;
        time1 = time(R.id.supermarket_time1);
        time2 = time(R.id.supermarket_time2);
        desc = (EditText) findViewById(R.id.supermarket_desc);
        holiday = (EditText) findViewById(R.id.supermarket_holidays);
        cates = (LinearLayout) findViewById(R.id.supermarket_cates);
        boxes(cates, choices);
        buttons(R.id.supermarket_image, R.id.supermarket_imageupload, R.id.supermarket_imageupload2, R.id.supermarket_submit);
    }

    public static PostSupermarketActivity getPostSupermarket() {
        return postSupermarket;
    }

    @Override
    protected void onDestroy() {
        if (postSupermarket == this) {
            postSupermarket = null;
        }
        super.onDestroy();
    }

    /** Posts a new listing (44/3); validate() runs first. */
    public void supermarket() {
        send("3");
    }

    /** Edits and renews the ad My Ads chose (44/5). */
    public void supermarketrenewedit() {
        send("5");
    }

    /** Both times and a description of at least ten characters are required. */
    @Override
    protected boolean validate() {
        boolean valid = check("Please select time", 1, time1, time2) & check("Enter at least 10 characters", 10, desc);
        if (valid) {
            AppData.setpostDescription(desc.getText().toString());
        }
        return valid;
    }

    /** A renewal (4) comes only after PaymentActivity: it sends what PaymentActivity stored. */
    @Override
    protected boolean free(String method) {
        return !method.equals("4") && super.free(method);
    }

    /** MainForm's fields, then this form's (the checked choices joined with " | "). */
    @Override
    protected void form(Map<String, String> params) {
        mainForm(params, "title", "owner", "contno");
        params.put(field, joined(cates));
        params.put("time1", time1.getText().toString());
        params.put("time2", time2.getText().toString());
        params.put("description", desc.getText().toString());
        params.put("holidays", holiday.getText().toString());
    }
}
