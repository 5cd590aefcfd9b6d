/*
 * Fetches the user's orders from endpoint 0/40 when the screen is created and appends one
 * formatted TextView per order to the orders layout. Each array element is read into an Order,
 * whose five fields fill the order_row string. Parse errors and network errors both show the
 * slownet toast, and the request queue is stopped when the activity is destroyed.
 */
package com.obdetec.terminator.gsmart.cart;

import android.os.Bundle;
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
import com.obdetec.terminator.gsmart.user.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Map;

/**
 * Lists the logged-in user's orders (0/40), newest first as the server sends them, one row each.
 */
public class OrdersActivity extends AppCompatActivity
{
    /**
     * Per-activity queue, created in onCreate and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        final LinearLayout orders = (LinearLayout) findViewById(R.id.orders);
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "40"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Rows are added as they parse. A reply that is not an array, or an
                            // element missing any of the five keys, stops the loop at that point;
                            // the rows already added stay on screen and slownet is shown.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                Order order = new Order();
                                order.setid(json.getString("id"));
                                order.setdate(json.getString("date"));
                                order.setstatus(json.getString("status"));
                                order.setfinal_amt(json.getString("final_amt"));
                                order.setshipping_add(json.getString("shipping_add"));
                                // Inflated with attachToRoot false and then added explicitly, so
                                // each order becomes a new TextView below the previous one.
                                TextView row = (TextView) getLayoutInflater().inflate(R.layout.textview, orders, false);
                                // order_row receives its arguments in this order: id, date,
                                // status, final_amt, shipping_add.
                                row.setText(getString(R.string.order_row, order.getid(), order.getdate(), order.getstatus(),
                                        order.getfinal_amt(), order.getshipping_add()));
                                orders.addView(row);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(OrdersActivity.this, R.string.slownet, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(OrdersActivity.this, R.string.slownet, Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // The email is empty when nobody is logged in.
                params.put("email", SessionManager.isLoggedIn() ? SessionManager.getUserDetails().get("email") : "");
                return params;
            }
        };
        // 30 000 ms timeout and no retries, so a timeout reaches the error listener after one
        // attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers on leaving the screen and drops the reference.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
