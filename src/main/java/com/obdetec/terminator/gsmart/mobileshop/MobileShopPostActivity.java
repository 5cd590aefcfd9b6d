package com.obdetec.terminator.gsmart.mobileshop;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.BasePostActivity;

import java.util.Map;

/**
 * Form for posting a mobile store listing (category 30): services, morning and evening hours,
 * holidays, description, one main image and up to five more. The "renew" extra ("renew" or
 * "deactive") sends that request as soon as the screen opens. PaymentActivity calls
 * mobileshope() or mobileshoperenewedit() on the open form after a payment.
 */
public class MobileShopPostActivity extends BasePostActivity {
    static MobileShopPostActivity postMobileshop;
    private ViewGroup services;
    private TextView[] times;
    private EditText holiday, description;

    {
        cat = "30";
        label = "Mobile Stores";
        layout = R.layout.activity_mobileshop_post;
    }

    public static MobileShopPostActivity getPostMobileshop() {
        return postMobileshop;
    }

    @Override
    protected void onDestroy() {
        if (postMobileshop == this) {
            postMobileshop = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postMobileshop = this;
        // The service boxes stand in the form's own column.
        services = (ViewGroup) findViewById(R.id.mobilesell).getParent();
        times = new TextView[]{time(R.id.mobiletime1), time(R.id.mobiletime2), time(R.id.mobiletime3), time(R.id.mobiletime4)};
        holiday = findViewById(R.id.mobileHoliday);
        description = findViewById(R.id.mobileDescription);
        buttons(R.id.mobileimageView, R.id.mobileImageupload, R.id.mobileImageupload2, R.id.mobileSubmit);
    }

    /** Checks the required fields (holidays, description, the four times). */
    @Override
    protected boolean validate() {
        boolean valid = check("Please fill this", 1, holiday, description) & check("Please select time", 1, times);
        AppData.setpostDescription(description.getText().toString());
        return valid;
    }

    /** Posts a new listing. */
    public void mobileshope() {
        send("3");
    }

    /** Edits and renews the listing AppData.getpostid() after a payment. */
    public void mobileshoperenewedit() {
        send("5");
    }

    /** MainForm's fields, the services as " A | B | ...", like the other post forms, and this form's fields. */
    @Override
    protected void form(Map<String, String> params) {
        mainForm(params, "title", "owner", "contactno");
        params.put("speciality", " " + checked(services));
        for (int i = 0; i < times.length; i++) {
            params.put("time" + (i + 1), times[i].getText().toString());
        }
        params.put("holidays", holiday.getText().toString());
        params.put("description", description.getText().toString());
    }
}
