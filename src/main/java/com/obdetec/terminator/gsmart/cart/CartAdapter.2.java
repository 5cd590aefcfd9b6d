package com.obdetec.terminator.gsmart.cart;

import android.content.Context;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.squareup.picasso.Picasso;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Binds cart rows. Each row shows an image, a title, two amounts, a delete icon and a quantity
 * spinner offering 1 to 5. Deleting and updating go straight to the server; the local list is not
 * changed here.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    Context context;
    List<AdItem> dataAdapters;
    TextView total;
    private RatingBar rate;
    Spinner quantity;
    private static String id;
    private static String catid;
    private static String  email;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;
    ImageLoader imageLoader;
    String tot,avg;

    public CartAdapter(List<AdItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycle, parent, false);
        CartAdapter.ViewHolder viewHolder = new CartAdapter.ViewHolder(v);
        return viewHolder;
    }

    public void onBindViewHolder(CartAdapter.ViewHolder Viewholder, int position) {
        AdItem getDataAdapter = dataAdapters.get(position);
        //Loads images into ImageView
        try {
            // skipMemoryCache makes every bind fetch the image again. The catch stops one
            // unloadable URL from aborting the whole bind, and the row then keeps its previous
            // image.
            Picasso.with(context)
                    .load(getDataAdapter.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.image);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        // Every '%' in the title is shown as ',', so "A%B" displays as "A,B".
        Viewholder.title.setText(getDataAdapter.getImageTitle().replace("%",","));

        Viewholder.ac_amt.setText(getDataAdapter.getac_amt());
        Viewholder.total_amt.setText(getDataAdapter.gettotal_amt());

        catid=getDataAdapter.getCatid();
        // The holder keeps its own copy of the id so the delete click below sends this row's id,
        // even after other rows are bound. The static id only ever holds the id of the row bound
        // last.
        id=Viewholder.id=getDataAdapter.getId();
        Viewholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del_cart(Viewholder.id);
            }
        });
        // The spinner position is always the quantity minus one, so position 2 holds "3".
        List<String> categories = new ArrayList<String>();
        categories.add("1");
        categories.add("2");
        categories.add("3");
        categories.add("4");
        categories.add("5");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,R.layout.textview, categories);
        dataAdapter.setDropDownViewResource(R.layout.textview);
        quantity.setAdapter(dataAdapter);
        // getUploader() is parsed as an int. A value n above zero selects position n−1, and zero
        // or less leaves the first entry selected. A null or non-numeric value throws
        // NumberFormatException and aborts the bind.
        if(Integer.valueOf(getDataAdapter.getUploader())>0){
            quantity.setSelection(Integer.valueOf(getDataAdapter.getUploader()) - 1);
        }

        quantity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  String quan = parent.getItemAtPosition(position).toString();
                  upd_cart(CartAdapter.id,quan);
              }
          });
    }



    /**
     * POSTs cart_id, the session email and the sha value. It uses the same endpoint as upd_cart,
     * and the two requests differ only by the quantity parameter. Only a response containing
     * "success" shows a toast; errors are dropped without notice.
     */
    private void del_cart(final String cart_id){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response.contains("success")) {
                            Toast.makeText(context, "Product Deleted", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams while it builds the body, so the email is read at send
                // time. This also overwrites the static email.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable rejects null values, so a missing email or sha makes put throw
                // NullPointerException.
                Map<String,String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("cart_id",cart_id);
                params.put("email",email);
                return params;
            }
        };
        RequestQueue requestQueue;
        // On API 19 and below, the security provider is updated through Play services before any
        // request is sent. A repairable failure posts a notification and drops the request; an
        // unavailable Play services drops it without notice.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // If the TLS socket factory cannot be built, the plain HurlStack is used instead and
            // the request still goes out.
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // Every call creates a new RequestQueue.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(context);
        }
        // 30-second timeout with zero retries and backoff 1, so each POST is sent at most once and
        // a timeout never repeats the delete or update.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }
    /**
     * Same request path as del_cart, plus quantity as one of the strings "1" to "5".
     */
    private void upd_cart(final String cart_id, final String quan){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response.contains("success")) {
                            Toast.makeText(context, "Cart Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String,String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cart_id",cart_id);
                params.put("email",email);
                params.put("quantity",quan);
                return params;
            }
        };
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(context);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }
    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title,ac_amt,total_amt;
        public ImageView image,delete;
        private String id;
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            delete=(ImageView)itemView.findViewById(R.id.delete);
            image = (ImageView) itemView.findViewById(R.id.image);
            ac_amt = (TextView) itemView.findViewById(R.id.ac_amt);
            total_amt = (TextView) itemView.findViewById(R.id.total_amt);
            // This assigns the adapter-wide quantity field, not a holder field, so it always
            // refers to the spinner of the most recently created holder.
            quantity=(Spinner) itemView.findViewById(R.id.quantity);
        }
    }
}
