/*
 * Builds one text row for each entry of the p_detail JSON text. On Place Order it posts that same
 * text back unchanged, together with the trimmed billing and shipping addresses. The Volley queue
 * is created on the first tap, reused for later taps and stopped in onDestroy. getParams reads the
 * intent extras and the two fields when Volley builds the request body, not when the button is
 * pressed.
 */
package com.obdetec.terminator.gsmart.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Map;

/**
 * Checkout: shows the total and the rows it is given (extras total_amt,
 * p_detail, ad_id, cat_id, type "CRT" from the cart or "BUY" from a product, email), takes the
 * billing and shipping addresses and places the order (0/39). A placed order opens the orders.
 */
public class CheckoutActivity extends AppCompatActivity {

    EditText billing, shipping;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ((TextView) findViewById(R.id.checkout_total)).setText(getResources().getString(R.string.ttl_amt) + getIntent().getStringExtra("total_amt"));
        LinearLayout items = (LinearLayout) findViewById(R.id.checkout_items);
        try {
            // A parse error, or an entry missing one of the four keys below, ends the loop; rows
            // already added stay and the exception is only printed.
            JSONArray p_detail = new JSONArray(getIntent().getStringExtra("p_detail"));
            for (int i = 0; i < p_detail.length(); i++) {
                JSONObject p = p_detail.getJSONObject(i);
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.textview, items, false);
                row.setText(getString(R.string.checkout_item, p.getString("p_id"), p.getString("quantity"),
                        p.getString("actual_price"), p.getString("total_price")));
                items.addView(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        billing = (EditText) findViewById(R.id.billing_add);
        shipping = (EditText) findViewById(R.id.shipping_add);
        ((Button) findViewById(R.id.place_order)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                place_order();
            }
        });
    }

    private void place_order() {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "39"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A plain substring test: any body containing "success" counts as placed,
                        // and any other body is shown to the user as it came.
                        if (response.contains("success")) {
                            Toast.makeText(CheckoutActivity.this, R.string.order_placed, Toast.LENGTH_LONG).show();
                            startActivity(new Intent(CheckoutActivity.this, OrdersActivity.class));
                            // Finishing keeps Back on the orders screen from returning to a
                            // checkout that was already submitted.
                            finish();
                        } else {
                            Toast.makeText(CheckoutActivity.this, response, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Timeouts and server errors alike end here with the same slow-network
                        // message.
                        Toast.makeText(CheckoutActivity.this, R.string.slownet, Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Intent in = getIntent();
                // Hashtable rejects null values with NullPointerException, so sha and the email,
                // p_detail, total_amt and type extras must all be set. String.valueOf turns a
                // missing ad_id or cat_id into the text "null" instead.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("email", in.getStringExtra("email"));
                params.put("ad_id", String.valueOf(in.getStringExtra("ad_id")));
                params.put("cat_id", String.valueOf(in.getStringExtra("cat_id")));
                params.put("p_detail", in.getStringExtra("p_detail"));
                params.put("total_amt", in.getStringExtra("total_amt"));
                // Empty addresses are sent as empty strings; nothing here checks them.
                params.put("billing_add", billing.getText().toString().trim());
                params.put("shipping_add", shipping.getText().toString().trim());
                params.put("type", in.getStringExtra("type"));
                return params;
            }
        };
        // A 30 second timeout with no retries, so a slow reply never makes Volley send the same
        // order POST a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping ends the queue's dispatcher threads once the screen is gone.
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
