package com.obdetec.terminator.gsmart.traders;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.BasePostActivity;

import java.util.Map;

/**
 * Form for posting a trader (category 59) after MainForm: the kinds of dealer, opening and
 * closing times, holidays, description, one main image and up to five more. The "renew" extra
 * ("renew" or "deactive") sends that request as soon as the screen opens. PaymentActivity calls
 * uploadtraders() or tradersrenewedit() on the open form after a payment. The dealer kinds and
 * holidays are kept in AppData (postTradersAvail, postTradersHolidays) for the upload.
 */
public class PostTradersActivity extends BasePostActivity {
    static PostTradersActivity postTraders;
    private ViewGroup items;
    private TextView time1, time2;
    private EditText holiday, description;

    {
        cat = "59";
        label = "Traders";
        layout = R.layout.activity_posttraders;
    }

    public static PostTradersActivity getPostTraders() {
        return postTraders;
    }

    @Override
    protected void onDestroy() {
        if (postTraders == this) {
            postTraders = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postTraders = this;
        items = findViewById(R.id.tradersitems);
        time1 = time(R.id.tradersTime1);
        time2 = time(R.id.tradersTime2);
        holiday = findViewById(R.id.tradersHolidays);
        description = findViewById(R.id.tradersDescription);
        buttons(R.id.tradersImageView, R.id.tradersImageupload, R.id.tradersImageupload2, R.id.tradersSubmit);
    }

    /**
     * Keeps the checked dealer kinds ("A | B | ") and the holidays in AppData, then checks both
     * times, holidays and a description of at least 10 characters.
     */
    @Override
    protected boolean validate() {
        AppData.setpostTradersAvail(checked(items));
        AppData.setpostTradersHolidays(holiday.getText().toString());
        return check("Please select time", 1, time1, time2) & check("Please Enter Holiday", 1, holiday)
                & check("Please Enter Description", 10, description);
    }

    /** Posts a new listing. */
    public void uploadtraders() {
        send("3");
    }

    /** Edits and renews the listing AppData.getpostid() after a payment. */
    public void tradersrenewedit() {
        send("5");
    }

    @Override
    protected void form(Map<String, String> params) {
        mainForm(params, "title", "owner", "contno");
        params.put("time1", time1.getText().toString());
        params.put("time2", time2.getText().toString());
        params.put("available", AppData.getpostTradersAvail());
        params.put("holidays", AppData.getpostTradersHolidays());
        params.put("description", description.getText().toString());
    }
}
