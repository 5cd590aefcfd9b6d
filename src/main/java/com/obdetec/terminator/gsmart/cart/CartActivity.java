/*
 * Shows the user's cart and hands its rows to checkout. onCreate wires the views and the checkout
 * button, then calls load_cart, which posts the email and sha to the server. The response handler
 * turns each row of the returned JSON array into an AdItem. It also appends the row's fields to
 * nine parallel lists and adds the row total to cart_total_amt. After the loop it builds the
 * adapter, and it switches to the empty-cart layout when no row was kept. The checkout click reads
 * the same parallel lists by index, so it only has data once a response has arrived.
 */
package com.obdetec.terminator.gsmart.cart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.math.BigDecimal;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart screen. It loads the user's cart rows from the server, lists them, and passes them to CheckoutActivity
 * on checkout.
 */
public class CartActivity extends AppCompatActivity {

    /**
     * Assigned in the constructor, so it points at the most recently created CartActivity; nothing
     * in this class resets it.
     */
    public static CartActivity instance = null;
    public static boolean del = true;
    Button checkout,total_amount;
    /**
     * The running cart sum. It starts at 0.0, and each kept row adds to it through BigDecimal.
     */
    Double cart_total_amt=0.0;
    Cache cache;
    Network network;
    RequestQueue requestQueue;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    List<AdItem> ListOfdataAdapter;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Parallel lists: index i in each list belongs to the same kept row, which is also
     * ListOfdataAdapter.get(i). load_cart never clears them, so a second call appends to the
     * earlier rows.
     */
    ArrayList<String> Ptitle_AL,Cart_id_AL,Adid_AL,Pimage_AL,Catid_AL,Pid_AL,Acamt_AL,Quantity_AL,Totalamt_AL;
    StringRequest RequestOfJSonArray;
    int RecyclerViewItemPosition;
    View view;


    public CartActivity() {
        instance = this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // The default Handler posts to the main looper here. Half a second after creation it
        // dismisses the shared AppData.progressDialog if it is showing. It then clears the shared
        // reference, so other code sees null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        }, 500);
        cache = new DiskBasedCache(getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        shimmerRecyclerView = (ShimmerRecyclerView) findViewById(R.id.recyclerviewcart);
        total_amount=findViewById(R.id.total_amount);
        checkout=findViewById(R.id.checkout);
        ListOfdataAdapter = new ArrayList<>();
        Ptitle_AL =new ArrayList<>();
        Cart_id_AL =new ArrayList<>();
        Adid_AL=new ArrayList<>();
        Pimage_AL=new ArrayList<>();
        Catid_AL=new ArrayList<>();
        Pid_AL=new ArrayList<>();
        Acamt_AL=new ArrayList<>();
        Quantity_AL=new ArrayList<>();
        Totalamt_AL=new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(CartActivity.this);
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        shimmerRecyclerView.setItemViewCacheSize(10000);
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one JSON object per row by index, using string values from the parallel
                // lists. For two rows the result is
                // [{"p_id":..,"quantity":..,"actual_price":..,"total_price":..},{...}]. Ptitle_AL
                // is a safe loop bound because all nine lists grow together.
                JSONArray p_in_row = new JSONArray();

                for (int i = 0; i < Ptitle_AL.size(); i++) {
                    try {
                        JSONObject p = new JSONObject();
                        p.put("p_id", Pid_AL.get(i));
                        p.put("quantity", Quantity_AL.get(i));
                        p.put("actual_price", Acamt_AL.get(i));
                        p.put("total_price", Totalamt_AL.get(i));
                        p_in_row.put(p);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Stays empty when no user is logged in, and is passed to CheckoutActivity as is.
                String email ="";
                if(SessionManager.isLoggedIn()){
                    SessionManager sessionManager=new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String,String> userDetails =sessionManager.getUserDetails();
                    email =userDetails.get("email");
                }
                // Nothing to check out until the cart has loaded items
                if (Adid_AL.isEmpty() || Catid_AL.isEmpty()) {
                    return;
                }
                // Every row goes out in p_detail, but only the first row's ad_id and cat_id are
                // passed. The total is String.valueOf of a Double, for example "200.0".
                Intent mIntent=new Intent(CartActivity.this, CheckoutActivity.class);
                mIntent.putExtra("total_amt",String.valueOf(cart_total_amt));
                mIntent.putExtra("p_detail", p_in_row.toString());
                mIntent.putExtra("ad_id",Adid_AL.get(0));
                mIntent.putExtra("cat_id",Catid_AL.get(0));
                mIntent.putExtra("type","CRT");
                mIntent.putExtra("email",email);
                startActivity(mIntent);
            }
        });
        load_cart();
    }
    public void load_cart() {

        // POSTs the form fields from getParams below, and expects a JSON array of cart rows in
        // reply.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","38"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        JSONArray array;
                        try {
                            // Any body that is not a JSON array throws here, so the outer catch
                            // shows the empty-cart layout.
                            array = new JSONArray(response);
                            for(int i=0; i<array.length(); i++) {

                                AdItem GetDataAdapter1 = new AdItem();
                                try {
                                    JSONObject json = null;
                                    json = array.getJSONObject(i);
                                    // Every comma in the title is replaced by "%" before it is
                                    // stored in both the AdItem and Ptitle_AL.
                                    String p_title = json.getString("p_title").replace(",", "%");
                                    String p_image = json.getString("p_image");
                                    String cart_id = json.getString("cart_id");
                                    String actual_amt = json.getString("actual_amt");
                                    String quantity = json.getString("quantity");
                                    String total_amt = json.getString("total_amt");
                                    String ad_id = json.getString("ad_id");
                                    String p_id = json.getString("p_id");
                                    String cat_id = json.getString("cat_id");
                                    // Every field is read and total_amt is parsed before the first
                                    // add, so a bad row throws before touching any list. That
                                    // keeps the nine lists and the adapter list the same length. A
                                    // non-numeric total such as "" throws NumberFormatException,
                                    // which is caught below.
                                    BigDecimal row_total = BigDecimal.valueOf(Double.parseDouble(total_amt));
                                    GetDataAdapter1.setImageTitle(p_title);
                                    Ptitle_AL .add(p_title);
                                    GetDataAdapter1.setImageUrl(p_image);
                                    Pimage_AL .add(p_image);
                                    GetDataAdapter1.setId(cart_id);
                                    Cart_id_AL .add(cart_id);
                                    GetDataAdapter1.setac_amt(actual_amt);
                                    Acamt_AL.add(actual_amt);
                                    GetDataAdapter1.setquantity(quantity);
                                    Quantity_AL.add(quantity);
                                    GetDataAdapter1.settotal_amt(total_amt);
                                    Totalamt_AL.add(total_amt);
                                    GetDataAdapter1.setad_id(ad_id);
                                    Adid_AL.add(ad_id);
                                    GetDataAdapter1.setp_id(p_id);
                                    Pid_AL.add(p_id);
                                    GetDataAdapter1.setCatid(cat_id);
                                    Catid_AL.add(cat_id);
                                    // Summing through BigDecimal.valueOf avoids double drift. For
                                    // rows "0.1" and "0.2", plain doubles give
                                    // 0.30000000000000004, while this gives 0.3. For "120.50" then
                                    // "79.5" the total goes 0.0, 120.5, 200.0.
                                    cart_total_amt=BigDecimal.valueOf(cart_total_amt).add(row_total).doubleValue();
                                    // A row whose field failed to parse is left out of the list
                                    // as well as the parallel lists and the total.
                                    ListOfdataAdapter.add(GetDataAdapter1);
                                } catch (JSONException | NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The adapter is built once, after all rows, even when the list is
                            // empty.
                            recyclerViewadapter = new CartAdapter(ListOfdataAdapter, CartActivity.this);
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The label is the ttl_amt string followed by the Double's text, for
                            // example 200.0.
                            total_amount.setText(getResources().getString(R.string.ttl_amt) + cart_total_amt);
                            // An empty Ptitle_AL means no row was kept. The screen then shows
                            // empty_cart and hides both the list and the btm bar.
                            if(Ptitle_AL.isEmpty()){
                                LinearLayout hide = (LinearLayout) findViewById(R.id.btm);
                                LinearLayout empty = (LinearLayout) findViewById(R.id.empty_cart);
                                empty.setVisibility(View.VISIBLE);
                                shimmerRecyclerView.setVisibility(View.GONE);
                                hide.setVisibility(View.GONE);
                            }
                        }catch (JSONException e) {
                            // Same layout switch as an empty cart, used when the reply is not a
                            // JSON array.
                            e.printStackTrace();
                            findViewById(R.id.empty_cart).setVisibility(View.VISIBLE);
                            shimmerRecyclerView.setVisibility(View.GONE);
                            findViewById(R.id.btm).setVisibility(View.GONE);
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Reattaches whatever adapter the last successful response built, then shows a
                    // long custom toast with the nonet2 text. Any exception while building the
                    // toast is ignored.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(CartActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email ="";
                if(SessionManager.isLoggedIn()){
                    SessionManager sessionManager=new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String,String> userDetails =sessionManager.getUserDetails();
                    email =userDetails.get("email");
                }
                // Hashtable rejects null values, so both email and sha must be non-null here. The
                // empty email default covers the logged-out case.
                String sha= AppData.getsha();
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha",sha);
                return params;
            }
        };
        // Older platforms need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), this);
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The queue is created only while the field is null, so repeated load_cart calls share
            // one queue until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        }
        else
        {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        }
        // A 30-second timeout with 0 retries, so a slow server gives one error callback rather
        // than a resent POST.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads and drops it. A later load_cart call would
        // therefore build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
