/*
 * Binds a List of Product to design_garment cards with image, title, category, rupee price, star
 * rating and like button. The rating views and values, plus catid, sit in adapter-wide fields.
 * onBindViewHolder overwrites them and then calls ratings(), so the fields hold the state of the
 * last row bound. A like toggle by a logged-in user sends a POST through like(), which builds one
 * lazily created request queue and reuses it. MainActivity.like is set false during a toggle and
 * restored to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.carlist5;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    Context context;
    List<Product> products;
    ImageLoader imageLoader;
    /**
     * These five fields belong to the adapter, not to a row. Each bind refills them just before
     * ratings() reads them.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    String avg,tot;
    private static FragmentManager fragmentManager;
    /**
     * catid is set by each bind and each like click, and like() copies it at call time. email is
     * filled inside getParams when a request is sent.
     */
    private String email,id,catid;
    /**
     * Created on the first like() call and reused for every later one.
     */
    private RequestQueue likeQueue;

    /**
     * Keeps the caller's list reference, so the caller must notify the adapter after changing it.
     */
    public ProductAdapter(List<Product> products, Context context) {
        this.products = products;
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, description, address, floor, furniture, price, dis, area,color;
        public NetworkImageView VollyImageView;
        private LinearLayout ll_like;
        private LikeButton likeButton;
        /**
         * The product id of the row currently bound to this holder. The like listener reads it at
         * click time, so a recycled holder posts its current product.
         */
        private String id;

        public ViewHolder(final View view) {
            super(view);
            likeButton = (LikeButton)  view.findViewById(R.id.like);
            likeButton.setVisibility(View.VISIBLE);
            ll_like = (LinearLayout)  view.findViewById(R.id.like_ll);
            ll_like.setVisibility(View.VISIBLE);
            // Raises the like container in z-order above the other card content.
            ll_like.bringToFront();
            ImageTitleTextView = (TextView) view.findViewById(R.id.textView);
            VollyImageView = (NetworkImageView) view.findViewById(R.id.VollyNetworkImageView);
            color = (TextView) view.findViewById(R.id.garm_category);
            price = (TextView) view.findViewById(R.id.garm_price);
            // These assign the adapter fields, not holder fields. onBindViewHolder looks them up
            // again for each row.
            rate = (RatingBar) view.findViewById(R.id.ratingBar);
            total = (TextView) view.findViewById(R.id.tot1);
            linearLayout = (LinearLayout)  view.findViewById(R.id.ratings2);


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.design_garment, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int i) {

        final Product product = products.get(i);
        avg = product.getAvg();
        tot=product.getTotal();
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        // The view shows the launcher icon while loading and na if the load fails. setImageUrl
        // then ties the NetworkImageView to the URL through the shared loader.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(product.getImageUrl(), imageLoader);
        Viewholder.ImageTitleTextView.setText(product.getImageTitle());
        Viewholder.color.setText(product.getCate());
        // The price gets the rupee sign and a dot as a prefix, so "499" shows as "₹.499".
        Viewholder.price.setText("\u20b9."+product.getPrice());
        // The views are looked up again from this row, because the fields may still point at the
        // last holder created or bound.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingBar);
        total = (TextView) Viewholder.itemView.findViewById(R.id.tot1);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings2);
        ratings();
        // Set again inside the listeners, since later binds overwrite this field before any click.
        catid =product.getCatid();
        Viewholder.id =product.getId();
        Viewholder.likeButton.bringToFront();
        // Each bind replaces the previous listener. product is captured per bind, and
        // Viewholder.id is read when clicked.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false while the click is handled and is reset by the
                // delayed Runnable below.
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = product.getCatid();
                    like("1",Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session, no request is sent and the button goes back to not liked.
                    likeButton.setLiked(false);
                }
                // The Handler uses the looper of the calling thread, so true is restored on that
                // thread 250 ms after the click.
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = product.getCatid();
                    like("0",Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Same as the liked path, but the button goes back to liked.
                    likeButton.setLiked(true);
                }
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
        });

        // A null status hides the button and "1" marks it liked. Any other value marks it not
        // liked.
        if(product.getlike_status()!=null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(product.getlike_status().equals("1"));
        } else
            Viewholder.likeButton.setVisibility(View.GONE);

    }

    /**
     * Posts one like ("1") or unlike ("0") for ad_id. Only a response body containing "success"
     * gives feedback, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // catid is copied now because a later bind can overwrite the field before the queue calls
        // getParams.
        final String likeCatid = catid;

        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response without "success" gets no feedback at all.
                        if(response.contains("success")) {
                            Toast.makeText(context,
                                    "Like Updated", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The email is read from the session each time the request builds its body.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");

                // Hashtable throws NullPointerException on a null value, so sha, cat_id, ad_id and
                // email must all be non-null when the request is sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email); params.put("is_like", islike);
                return params;
            }
        };

        RequestQueue requestQueue;
        // On API 19 and below, Play services updates the security provider first. If it cannot,
        // like() returns and nothing is sent.
        if ( Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                // Prompt the user to install/update/enable Google Play services.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider into your app.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // Builds a stack on TLSSocketFactory, and on either exception falls back to a
                // default HurlStack. Once likeQueue exists, the new stack goes unused.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
                requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
                requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
                requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
            }
        } else {
            // On newer APIs the queue uses Volley's default stack, again created only once.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }

        // Timeout is 30 seconds with zero retries, so a timed-out like is not resent and only the
        // error toast appears.
        postRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding the request to the queue
        requestQueue.add(postRequest);
    }

    /**
     * Reads avg and tot from the fields. A null avg, one containing "null", or "0" shows zero
     * stars. Any other value is parsed, so "3.75" gives 3.75 stars with step 0.01. A non-numeric
     * avg throws NumberFormatException. The total always shows in parentheses, so "12" gives
     * "(12)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null) {
            // no usable average from the server counts as a zero rating
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // The step size is set only on this path and never reset, so a recycled bar keeps
                // 0.01.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the product list at call time.
        return products.size();
    }

}
