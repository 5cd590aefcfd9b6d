package com.obdetec.terminator.gsmart.footwear;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.BasePostActivity;

import java.util.Map;

/**
 * Form for posting a footwear shop (category 58) after MainForm: the kinds of footwear sold,
 * opening and closing times, holidays, description, one main image and up to five more. The
 * "renew" extra ("renew" or "deactive") sends that request as soon as the screen opens.
 * PaymentActivity calls footwear() or footwearrenewedit() on the open form after a payment.
 */
public class PostFootwearActivity extends BasePostActivity {
    static PostFootwearActivity postFootwear;
    private ViewGroup items;
    private TextView time1, time2;
    private EditText holiday, description;

    {
        cat = "58";
        label = "Footwear";
        layout = R.layout.activity_postfootwear;
    }

    public static PostFootwearActivity getPostFootwear() {
        return postFootwear;
    }

    @Override
    protected void onDestroy() {
        if (postFootwear == this) {
            postFootwear = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postFootwear = this;
        items = findViewById(R.id.footwearitems);
        time1 = time(R.id.footwearTime1);
        time2 = time(R.id.footwearTime2);
        holiday = findViewById(R.id.footwearHolidays);
        description = findViewById(R.id.footwearDescription);
        buttons(R.id.footwearImageView, R.id.footwearImageupload, R.id.footwearImageupload2, R.id.footwearSubmit);
    }

    /** Both times, holidays and a description of at least 10 characters are required. */
    @Override
    protected boolean validate() {
        return check("Please select time", 1, time1, time2) & check("Please Enter Holiday", 1, holiday)
                & check("Please Enter Description", 10, description);
    }

    /** Posts a new listing. */
    public void footwear() {
        send("3");
    }

    /** Edits and renews the listing AppData.getpostid() after a payment. */
    public void footwearrenewedit() {
        send("5");
    }

    /** MainForm's fields, the checked kinds as "A | B | " and this form's fields. */
    @Override
    protected void form(Map<String, String> params) {
        mainForm(params, "title", "owner", "contno");
        params.put("time1", time1.getText().toString());
        params.put("time2", time2.getText().toString());
        params.put("available", checked(items));
        params.put("holidays", holiday.getText().toString());
        params.put("description", description.getText().toString());
    }
}
