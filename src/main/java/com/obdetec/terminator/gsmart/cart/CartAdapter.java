/*
 * Binds AdItem rows to cart_item views: the image is loaded with Picasso, % in titles is turned
 * back into commas, prices get a rupee prefix, and a spinner offers quantities 1 to 5. Tapping the
 * delete icon posts the row's cart id to endpoint 0/36. Choosing a spinner entry posts the new
 * quantity to endpoint 0/37. After a successful reply, either path stores a non-cancellable dialog
 * in the shared AppData.progressDialog, waits two seconds, starts a fresh CartActivity and
 * finishes CartActivity.instance, so the cart reloads from the server. During each tap or
 * selection the static CartActivity.del flag is false, and it returns to true 250 ms later. Both
 * requests share one request queue per adapter, created lazily.
 */
package com.obdetec.terminator.gsmart.cart;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
import com.squareup.picasso.Picasso;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder>
{

    /**
     * This is the caller's list itself, and binding and getItemCount read it directly. Changes to
     * it must therefore be reported to the adapter.
     */
    private List<AdItem> dataAdapters;

    private Context context;
    /**
     * Static, so every CartAdapter shares these fields. onBindViewHolder overwrites catid, id and
     * ad_id with the row it last bound, and each request's getParams overwrites email.
     */
    private static String email,catid,id,ad_id;
    /**
     * Created by the first del_cart or upd_cart call and reused by both afterwards.
     */
    private RequestQueue requestQueue;

    String avg,tot;

    private RatingBar rate;
    TextView total;
    ImageLoader imageLoader;

    public CartAdapter(List<AdItem> getDataAdapter, Context context)
    {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    private static FragmentManager fragmentManager;

    LinearLayout linearLayout;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, final int position)
    {
        // position indexes the shared list directly.
        AdItem getDataAdapter =  dataAdapters.get(position);
        try
        {
            // skipMemoryCache makes Picasso load the image again instead of reusing a copy held in
            // memory. The placeholder shows while loading, and ic_error shows if loading fails.
            Picasso.with(context)
                    .load(getDataAdapter.getImageUrl())
                    .placeholder(R.drawable.image_vector)
                    .skipMemoryCache()
                    .error(R.drawable.ic_error)
                    .into(Viewholder.image);
        }
        catch (IllegalArgumentException e)
        {
            // Picasso may reject a URL by throwing IllegalArgumentException. The row is then still
            // bound with its text and spinner, just without a new image request.
            e.printStackTrace();
        }
        // Reverses the comma-to-% substitution made when the cart was loaded, so "Oil% 5L" is
        // shown as "Oil, 5L".
        Viewholder.title.setText(getDataAdapter.getImageTitle().replace("%", ","));
        Viewholder.ac_amt.setText("₹ " + getDataAdapter.getac_amt());
        Viewholder.total_amt.setText("₹ " + getDataAdapter.gettotal_amt());
        catid = getDataAdapter.getCatid();
        id= getDataAdapter.getId();
        // The holder keeps its own cart id, so the delete and quantity listeners act on this row
        // even though later binds overwrite the static id.
        Viewholder.id = getDataAdapter.getId();
        ad_id = getDataAdapter.getad_id();
        Viewholder.delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // CartActivity.del is false while the tap is handled. The posted runnable sets it
                // back to true 250 ms later.
                CartActivity.del = false;
                del_cart(Viewholder.id);
                new android.os.Handler().postDelayed(
                        new Runnable()
                        {
                            public void run()
                            {
                                CartActivity.del = true;
                            }
                        }, 250L);
            }
        });
        // The spinner entries are the text values "1" to "5", so position p holds quantity p + 1.
        List<String> abc = new ArrayList<>();
        {
            abc.add("1");
            abc.add("2");
            abc.add("3");
            abc.add("4");
            abc.add("5");
        }
        ArrayAdapter<String> adc = new ArrayAdapter<>
                (context, R.layout.spinner_items, abc);
        adc.setDropDownViewResource(R.layout.spinner_items);
        Viewholder.quantity.setAdapter(adc);
        // Example: quantity "3" selects position 2, which shows "3". A quantity of 0 or less
        // leaves the spinner on its first entry, "1". A non-numeric quantity makes Integer.valueOf
        // throw NumberFormatException.
        if(Integer.valueOf(getDataAdapter.getquantity())>0)
            Viewholder.quantity.setSelection(Integer.valueOf(getDataAdapter.getquantity()) - 1);

        Viewholder.image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        Viewholder.title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        // A new listener is set on every bind and replaces the one from the previous bind of this
        // holder.
        Viewholder.quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                CartActivity.del = false;
                // The first selection comes from setSelection while binding, not from the user
                if(!Viewholder.first)
                {
                    // Example: picking the fourth entry gives pos 3 and selc "4", which upd_cart
                    // sends as the new quantity for this row's cart id.
                    String selc = parent.getItemAtPosition(pos).toString();
                    upd_cart(Viewholder.id,selc);
                }
                else
                    Viewholder.first = false;
                new android.os.Handler().postDelayed(
                        new Runnable()
                        {
                            public void run()
                            {
                                CartActivity.del = true;
                            }
                        }, 250L);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Posts the row's cart_id with sha and email to endpoint 0/36. If the reply has success true,
     * it shows the dialog, waits 2 seconds, toasts, opens a new CartActivity and finishes the
     * current one. The dialog is not dismissed here; it is left in AppData.progressDialog for the
     * next screen.
     */
    private void del_cart(String cart_id)
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","36"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        // success stays false when the reply is not a JSON object or has no
                        // boolean success key, so those replies lead to the error toast.
                        boolean success = false;
                        try
                        {
                            JSONObject jObj = new JSONObject(response);
                            success = jObj.getBoolean("success");
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        if (success)
                        {
                            AppData.progressDialog =new ProgressDialog(context, R.style.AppTheme_Dialog);
                            AppData.progressDialog.setIndeterminate(true);
                            AppData.progressDialog.setMessage("Updating cart...");
                            AppData.progressDialog.setCancelable(false);
                            AppData.progressDialog.show();
                            new android.os.Handler().postDelayed(
                                    new Runnable()
                                    {
                                        public void run() {

                                            Toast.makeText(context, "Product Deleted", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(GsmartApplication.getAppContext(), CartActivity.class);
                                            // FLAG_ACTIVITY_NEW_TASK is needed because the start
                                            // comes from the application context rather than an
                                            // activity. FLAG_ACTIVITY_MULTIPLE_TASK is added
                                            // alongside it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                            GsmartApplication.getAppContext().startActivity(intent);
                                            CartActivity.instance.finish();

                                        }
                                    }, 2000L);
                        }
                        else
                        {
                            Toast.makeText(context, "Error Deleting product, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Network errors and timeouts arrive here after the single attempt the
                        // retry policy allows, and the cart on screen stays as it was.
                        Toast.makeText(context, "Error Deleting product, please try again", Toast.LENGTH_SHORT).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Reads the email from the session with no login check. Hashtable does not accept
                // null values, so a null email or cart_id makes put throw NullPointerException.
                SessionManager session = new SessionManager(context);
                email = session.getUserDetails().get("email");
                Map<String, String> parameters = new Hashtable<>();
                parameters.put("sha", AppData.getsha());
                parameters.put("cart_id", cart_id);
                parameters.put("email", email);
                return parameters;
            }
        };
        // Older devices: update the security provider and try a TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19)
        {
            // Same older-device setup as the cart screen uses: a Play services problem ends the
            // method before anything is queued, and a failed TLS v1.2 factory falls back to a
            // default HurlStack.
            try {
                ProviderInstaller.installIfNeeded(this.context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this.context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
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
            // Only the first request of this adapter creates the queue; later deletes and updates
            // reuse it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this.context, (HttpStack) stack);
        }
        else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this.context);
        // 30-second timeout and no retries, so each tap sends the delete at most once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Works like del_cart but posts to endpoint 0/37 and adds the new quantity text, for example
     * "4". A successful reply likewise shows the dialog and reopens the cart after 2 seconds.
     */
    private void upd_cart(String cart_id, final String quan)
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","37"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        boolean success = false;
                        try
                        {
                            JSONObject jObj = new JSONObject(response);
                            success = jObj.getBoolean("success");
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        // As in del_cart, an unparsable reply or one without a true success value
                        // leads to the error toast.
                        if (success)
                        {
                            AppData.progressDialog =new ProgressDialog(context, R.style.AppTheme_Dialog);
                            AppData.progressDialog.setIndeterminate(true);
                            AppData.progressDialog.setMessage("Updating cart...");
                            AppData.progressDialog.setCancelable(false);
                            AppData.progressDialog.show();
                            new android.os.Handler().postDelayed(
                                    new Runnable()
                                    {
                                        public void run() {

                                            Toast.makeText(context, "Cart Updated", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(GsmartApplication.getAppContext(), CartActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                            GsmartApplication.getAppContext().startActivity(intent);
                                            CartActivity.instance.finish();

                                        }
                                    }, 2000L);
                        }
                        else
                        {
                            Toast.makeText(context, "Error updating cart, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        Toast.makeText(context, "Error updating cart, please try again", Toast.LENGTH_SHORT).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                SessionManager session = new SessionManager(context);
                email = session.getUserDetails().get("email");
                Map<String, String> parameters = new Hashtable<>();
                parameters.put("sha", AppData.getsha());
                parameters.put("cart_id", cart_id);
                parameters.put("email", email);
                // quan is the text of a spinner entry, so it is always one of "1" to "5".
                parameters.put("quantity", quan);
                return parameters;
            }
        };
        // Older devices: update the security provider and try a TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19)
        {
            // Same provider and TLS setup as in del_cart: on a Play services error, no update is
            // sent.
            try {
                ProviderInstaller.installIfNeeded(this.context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this.context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this.context, (HttpStack) stack);
        }
        else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(this.context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    @Override
    public int getItemCount()
    {
        // One row for each AdItem in the shared list.
        return dataAdapters.size();
    }

    /**
     * Holds one row's views plus the per-row state that its listeners read.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public ImageView delete;
        public ImageView image;
        public TextView ac_amt;
        public TextView total_amt;
        /**
         * True from holder creation until the spinner's first selection callback, which it
         * consumes so that binding does not send an update.
         */
        private boolean first = true;
        private Spinner quantity;
        /**
         * Cart id of the row this holder last bound, read by the delete and quantity listeners.
         */
        private String id;

        public ViewHolder(View v)
        {
            super(v);
            title = (TextView) v.findViewById(R.id.p_title);
            delete = (ImageView) v.findViewById(R.id.remove);
            image = (ImageView) v.findViewById(R.id.imageview);
            ac_amt = (TextView) v.findViewById(R.id.ac_amt);
            total_amt = (TextView) v.findViewById(R.id.total_amt);
            quantity = v.findViewById(R.id.quantity_spin);
        }
    }
}
