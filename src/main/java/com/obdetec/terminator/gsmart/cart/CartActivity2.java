/*
 * Shows the user's shopping cart. onCreate wires the list and the checkout button, then load_cart
 * posts the session email and AppData.getsha() to endpoint 0/38 and fills nine parallel string
 * lists and a list of AdItem rows from the JSON array reply, adding each row's total_amt into
 * cart_total_amt. The lists share one index per cart row, and the checkout handler reads them back
 * to build the order JSON it hands to CheckoutActivity. Rows are displayed through CartAdapter,
 * which receives this activity as its context. A static instance field lets other code reach the
 * live activity.
 */
package com.obdetec.terminator.gsmart.cart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.math.BigDecimal;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivity2 extends AppCompatActivity
{
    /**
     * Cleared in onDestroy only while it still refers to the activity being destroyed, so a newer
     * instance stays reachable.
     */
    public static CartActivity2 instance;

    public CartActivity2()
    {
        // Every construction sets this, so it points to the most recently created instance until
        // that one is destroyed.
        instance = this;
    }

    /**
     * AdItem rows handed to CartAdapter: one entry per row that parsed fully, in reply order.
     */
    List<AdItem> ListOfdataAdapter;

    RecyclerView.Adapter recyclerViewadapter;

    ShimmerRecyclerView shimmerRecyclerView;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    RequestQueue requestQueue;

    StringRequest RequestOfJSonArray ;

    public static boolean del = true;

    Button total_amount,checkout;

    int RecyclerViewItemPosition;

    /**
     * The nine lists below are parallel. load_cart appends to all of them in the same step for
     * each parsed row, so index i in any list describes the same cart row. Checkout relies on this
     * when it reads Pid_AL, Quantity_AL, Acamt_AL and Totalamt_AL at each index of Ptitle_AL.
     */
    ArrayList<String> Ptitle_AL;
    ArrayList<String> Cart_id_AL;
    ArrayList<String> Pimage_AL;
    ArrayList<String> Catid_AL;
    ArrayList<String> Pid_AL;
    ArrayList<String> Adid_AL;
    ArrayList<String> Acamt_AL;
    ArrayList<String> Quantity_AL;
    ArrayList<String> Totalamt_AL;
    /**
     * Running sum of every parsed row's total_amt. It is added through BigDecimal, so for example
     * 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
     */
    Double cart_total_amt = 0.0;
    View view;
    Network network;
    Cache cache;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // AppData.progressDialog is a static dialog that CartAdapter creates and shows before
        // reopening the cart. Half a second after this screen is created, any dialog still showing
        // there is dismissed and the reference is dropped, so later checks see null.
        new android.os.Handler().postDelayed(
                new Runnable()
                {
                    public void run()
                    {
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                        {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog =null;
                    }
                }, 500L);
        cache=new DiskBasedCache(getCacheDir(),1024*1024);
        network = new BasicNetwork(new HurlStack());
        shimmerRecyclerView = (ShimmerRecyclerView) findViewById(R.id.recyclerviewcart);
        total_amount = (Button) findViewById(R.id.total_amount);
        checkout = (Button) findViewById(R.id.checkout);
        ListOfdataAdapter = new ArrayList<>();
        Ptitle_AL = new ArrayList<>();
        Cart_id_AL = new ArrayList<>();
        Adid_AL = new ArrayList<>();
        Pimage_AL = new ArrayList<>();
        Catid_AL = new ArrayList<>();
        Pid_AL = new ArrayList<>();
        Acamt_AL = new ArrayList<>();
        Quantity_AL = new ArrayList<>();
        Totalamt_AL = new ArrayList<>();
        // Tells RecyclerView that adapter content changes do not alter its own size, so item
        // changes need no relayout of the parent.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(CartActivity2.this);
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached by position, so rows scrolled back into
        // view can reuse their holders without a new bind.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        checkout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // Nothing is sent while the cart holds no parsed rows. These two lists grow
                // together with all the others, so this is exactly the empty-cart case.
                if (Adid_AL.isEmpty() || Catid_AL.isEmpty())
                    return;
                // Builds one object per row from the parallel lists. For example, row 0 with p_id
                // "12", quantity "2", actual_price "50" and total_price "100" becomes
                // {"p_id":"12","quantity":"2","actual_price":"50","total_price":"100"}.
                JSONArray jArray = new JSONArray();
                for(int i=0;i<Ptitle_AL.size();i++)
                {
                    try
                    {
                        JSONObject obj = new JSONObject();
                        obj.put("p_id",Pid_AL.get(i));
                        obj.put("quantity",Quantity_AL.get(i));
                        obj.put("actual_price",Acamt_AL.get(i));
                        obj.put("total_price",Totalamt_AL.get(i));
                        jArray.put(obj);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                String s;
                // The email is empty when nobody is logged in, and it is passed to
                // CheckoutActivity as the email extra.
                if (SessionManager.isLoggedIn())
                {
                    s = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                } else
                    s = "";
                Intent intent = new Intent(CartActivity2.this, CheckoutActivity.class);
                // The total travels as Double's text form, for example 150.0. ad_id and cat_id are
                // taken from the first row only.
                intent.putExtra("total_amt", String.valueOf(cart_total_amt));
                intent.putExtra("p_detail", jArray.toString());
                intent.putExtra("ad_id", Adid_AL.get(0));
                intent.putExtra("cat_id", Catid_AL.get(0));
                intent.putExtra("type", "CRT");
                intent.putExtra("email", s);
                startActivity(intent);
            }
        });
        // Must run after the lists and views above exist, because its callbacks fill those lists
        // and touch those views.
        load_cart();
    }

    /**
     * Queues the cart fetch asynchronously, and Volley delivers the reply later on the main
     * thread. Nothing clears the lists or cart_total_amt first, so each call adds its rows to
     * those already held.
     */
    public void load_cart()
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","38"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        // Logs the raw reply under the ContentValues tag.
                        Log.d("ContentValues", response);
                        try
                        {
                            // The reply must be a top-level JSON array. Anything else lands in the
                            // outer catch, so no adapter is set, the total is not written and the
                            // empty_cart layout is shown as for an empty reply.
                            JSONArray jArray = new JSONArray(response);
                            for (int i = 0; i < jArray.length(); i++)
                            {
                                AdItem GetDataAdapter = new AdItem();
                                // Every key is read before anything is stored, so a missing key
                                // or an unparsable total_amt leaves the row out of every list.
                                try
                                {
                                    JSONObject jsonObject = jArray.getJSONObject(i);
                                    // Commas in the title are stored as %, and CartAdapter turns
                                    // each % back into a comma for display. For example, "Oil, 5L"
                                    // is kept as "Oil% 5L".
                                    String p_title = jsonObject.getString("p_title").replace(",", "%");
                                    String p_image = jsonObject.getString("p_image");
                                    String cart_id = jsonObject.getString("cart_id");
                                    String actual_amt = jsonObject.getString("actual_amt");
                                    String quantity = jsonObject.getString("quantity");
                                    String total_amt = jsonObject.getString("total_amt");
                                    String ad_id = jsonObject.getString("ad_id");
                                    String p_id = jsonObject.getString("p_id");
                                    String cat_id = jsonObject.getString("cat_id");
                                    // BigDecimal.valueOf uses the double's shortest text form, so
                                    // "49.5" enters the sum as exactly 49.5.
                                    BigDecimal row_total = BigDecimal.valueOf(Double.parseDouble(total_amt));
                                    GetDataAdapter.setImageTitle(p_title);
                                    Ptitle_AL.add(p_title);
                                    GetDataAdapter.setImageUrl(p_image);
                                    Pimage_AL.add(p_image);
                                    GetDataAdapter.setId(cart_id);
                                    Cart_id_AL.add(cart_id);
                                    GetDataAdapter.setac_amt(actual_amt);
                                    Acamt_AL.add(actual_amt);
                                    GetDataAdapter.setquantity(quantity);
                                    Quantity_AL.add(quantity);
                                    GetDataAdapter.settotal_amt(total_amt);
                                    Totalamt_AL.add(total_amt);
                                    GetDataAdapter.setad_id(ad_id);
                                    Adid_AL.add(ad_id);
                                    GetDataAdapter.setp_id(p_id);
                                    Pid_AL.add(p_id);
                                    GetDataAdapter.setCatid(cat_id);
                                    Catid_AL.add(cat_id);
                                    // Example: rows with total_amt "100.5" and "49.5" take
                                    // cart_total_amt from 0.0 to 100.5 and then to 150.0.
                                    cart_total_amt = BigDecimal.valueOf(cart_total_amt).add(row_total).doubleValue();
                                    ListOfdataAdapter.add(GetDataAdapter);
                                }
                                catch (JSONException | NumberFormatException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            // The adapter is created only after the whole array is parsed, so
                            // every valid row appears in one step.
                            recyclerViewadapter = new CartAdapter(ListOfdataAdapter, CartActivity2.this);
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Shows the ttl_amt string followed by the sum in Double text, for
                            // example 150.0. When no row parsed, 0.0 is written before the
                            // empty-cart check below.
                            total_amount.setText(getResources().getString(R.string.ttl_amt) + cart_total_amt);
                            // Covers the case where no row survived parsing, including a
                            // well-formed empty array: the empty_cart panel is shown, and both the
                            // list and the btm layout are hidden.
                            if (Ptitle_AL.isEmpty())
                            {
                                final LinearLayout bot = (LinearLayout) findViewById(R.id.btm);
                                final LinearLayout no = (LinearLayout) findViewById(R.id.empty_cart);
                                no.setVisibility(View.VISIBLE);
                                shimmerRecyclerView.setVisibility(View.GONE);
                                bot.setVisibility(View.GONE);
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            findViewById(R.id.empty_cart).setVisibility(View.VISIBLE);
                            shimmerRecyclerView.setVisibility(View.GONE);
                            findViewById(R.id.btm).setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener()
                {

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        try
                        {
                            LayoutInflater inflater = getLayoutInflater();
                            // Builds a long toast from the custom_toast layout with the nonet2
                            // text. Any exception while inflating or showing it is swallowed, so a
                            // network error leaves the screen otherwise unchanged.
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(CartActivity2.this);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception ignored) {  }
                    }
                })
        {
            // Sent as form fields of the POST. The email is empty when no user is logged in.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                String email;
                if (SessionManager.isLoggedIn())
                {
                    email = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                }
                else
                    email = "";
                Map<String, String> parameters = new Hashtable<String, String>();
                parameters.put("email", email);
                parameters.put("sha", AppData.getsha());
                return parameters;
            }

        };
        // Older devices: update the security provider and try a TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19)
        {
            // On API 19 and below, a Play services provider that needs repair posts an error
            // notification, and an unavailable one simply ends the method. In both cases no
            // request is queued.
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // If the TLS v1.2 socket factory cannot be built, a default HurlStack is used instead,
            // so the request is still sent.
            HurlStack stack=null;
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
            // The queue is created once per activity and reused. onDestroy stops it and sets it
            // back to null.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this, (HttpStack) stack);
        }
        else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        // 30-second timeout with zero retries, so a slow or failed fetch reaches the error
        // listener after a single attempt.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads before the activity goes away.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        // Each construction overwrites instance, so it is cleared only if no newer activity has
        // replaced this one.
        if (instance == this) {
            instance = null;
        }
    }
}
