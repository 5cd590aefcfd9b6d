/*
 * Binds a list of Product items into rows inflated from garmg_new, each showing an image from the
 * shared Volley ImageLoader, a title, Gen text, a discount label, a rupee price, a rating bar and
 * a like button. The rating views sit in adapter-level fields that onBindViewHolder points at the
 * row being bound just before it calls ratings(), so those assignments must come first in each
 * bind. A like toggle posts the new state through like(), which keeps one RequestQueue for the
 * adapter's lifetime. On API level 19 and below, like() first installs a security provider and
 * builds the queue on a TLS socket factory. Both like handlers set MainActivity.like to false and
 * set it back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.car.list;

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
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private static FragmentManager fragmentManager;
    /**
     * avg and tot hold the Avg and Total of the row currently being bound, and ratings() reads
     * them. They are shared by all rows, so they are only meaningful during a single bind.
     */
    String avg;
    Context context;
    List<Product> dataAdapters;
    private String email;
    private String id;
    ImageLoader imageLoader;
    LinearLayout linearLayout;
    /**
     * rate, total and linearLayout refer to the rating views of the last row that was created or
     * bound. onBindViewHolder reassigns them on every bind.
     */
    private RatingBar rate;
    /**
     * Category id sent with a like request. like() copies it into a final local when it builds the
     * request, so a later bind that changes this field does not affect a request already queued.
     */
    private String catid;
    /**
     * Null until the first like() call creates it, then reused for every later like request.
     */
    private RequestQueue likeQueue;
    TextView total;
    String tot;

    /**
     * Caches one row's views and the id of the product bound to it. The like listener reads that
     * id when the button is toggled.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView address;
        public TextView area;
        public TextView description;
        public TextView furniture;
        public TextView floor;
        private String id;
        private LikeButton likeButton;

        private LinearLayout ll_like;

        public TextView ImageTitleTextView;
        public NetworkImageView VollyImageView;
        public TextView color;
        public TextView dis;
        public TextView price;

        /**
         * Makes the like button and its container visible and brings them to the front. It also
         * points the adapter's rating fields at this row's views, and onBindViewHolder sets them
         * again for whichever row it binds.
         */
        public ViewHolder(View mView) {
            super(mView);
            this.likeButton = (LikeButton) mView.findViewById(R.id.like);
            this.likeButton.setVisibility(View.VISIBLE);

            this.ll_like = (LinearLayout) mView.findViewById(R.id.ll_like);
            this.ll_like.setVisibility(View.VISIBLE);
            this.ll_like.bringToFront();
            this.ImageTitleTextView = mView.findViewById(R.id.garmgtitle);

            this.VollyImageView = mView.findViewById(R.id.VollyNetworkImageViewgarmg);
            this.dis = mView.findViewById(R.id.garmgdis);
            this.color = mView.findViewById(R.id.garmgcolor);
            this.price = mView.findViewById(R.id.garmgprice);
            ProductAdapter.this.rate = mView.findViewById(R.id.ratings);
            ProductAdapter.this.total = mView.findViewById(R.id.total);
            ProductAdapter.this.linearLayout = mView.findViewById(R.id.ratings2);
        }
    }

    public ProductAdapter(List<Product> getDataAdapter, Context context) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.garmg_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int i) {
        Product dataAdapterOBJ = this.dataAdapters.get(i);
        this.avg = dataAdapterOBJ.getAvg();
        this.tot = dataAdapterOBJ.getTotal();
        this.imageLoader = VolleySingleton.getInstance(this.context).getImageLoader();
        // The launcher icon shows while the image loads, and the na drawable shows if loading
        // fails.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(dataAdapterOBJ.getImageUrl(), this.imageLoader);
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.color.setText(dataAdapterOBJ.getGen());
        // The label is made visible before the "-" check because a recycled holder may still be
        // hidden from a previous row.
        Viewholder.dis.setVisibility(View.VISIBLE);
        // "-" hides the label. Text that already has a percent sign gets " Off", so "20%" becomes
        // "20% Off". Plain numbers get "% Off", so "20" also becomes "20% Off".
        if (dataAdapterOBJ.getDis().equals("-")) {
            Viewholder.dis.setVisibility(View.GONE);
        } else if (dataAdapterOBJ.getDis().contains("%")) {
            Viewholder.dis.setText(dataAdapterOBJ.getDis() + " Off");
        } else {
            Viewholder.dis.setText(dataAdapterOBJ.getDis() + "% Off");
        }
        Viewholder.price.setText("\u20b9." + dataAdapterOBJ.getPrice());
        // These fields must point at this row's views before ratings() runs, because ratings()
        // writes only through them.
        this.rate = Viewholder.itemView.findViewById(R.id.ratings);
        this.total = Viewholder.itemView.findViewById(R.id.total);
        this.linearLayout = Viewholder.itemView.findViewById(R.id.ratings2);
        ratings();
        this.catid = dataAdapterOBJ.getCatid();
        // The product id is stored on the holder so the listener sends the id of whatever item the
        // holder currently shows.
        Viewholder.id = dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // The listener is replaced on every bind. Its captured dataAdapterOBJ therefore always
        // matches the row's current item.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false until the Handler posted below restores it 250 ms
                // later on the current thread's looper.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    ProductAdapter.this.catid = dataAdapterOBJ.getCatid();
                    // "1" is sent as is_like for a like. When no one is logged in, no request is
                    // made and the button is set back to unliked.
                    ProductAdapter.this.like("1", Viewholder.id);
                } else {
                    Toast.makeText(ProductAdapter.this.context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    ProductAdapter.this.catid = dataAdapterOBJ.getCatid();
                    // "0" is sent as is_like for an unlike. When no one is logged in, the button
                    // is set back to liked.
                    ProductAdapter.this.like("0", Viewholder.id);
                } else {
                    Toast.makeText(ProductAdapter.this.context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });
        // A null like_status hides the like button. "1" marks the row as liked, and any other
        // value marks it not liked.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a form POST carrying sha, cat_id, ad_id, email and is_like to the endpoint built by
     * ApiEndpoints.getMethod("0", "27"). A "Like Updated" toast appears only if the response text
     * contains "success". A Volley error shows "Like not updated", and any other response shows
     * nothing.
     */
    private void like(final String state, final String id) {
        final String likeCatid = this.catid;
        // As a POST, getParams() is sent as a form body.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.contains("success")) {
                    Toast.makeText(ProductAdapter.this.context, "Like Updated", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ProductAdapter.this.context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email is read from the session when Volley builds the body, not when like()
                // is called. It is also stored in the adapter's email field.
                ProductAdapter.this.email = new SessionManager(ProductAdapter.this.context).getUserDetails().get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", id);
                params.put("email", ProductAdapter.this.email);
                params.put("is_like", state);
                return params;
            }
        };
        RequestQueue requestQueue;
        // On API level 19 and below, a provider install must succeed before the request is sent. A
        // repairable failure shows a Play Services notification, and either failure returns
        // without queuing the request.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(this.context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), this.context);
                return;
            } catch (GooglePlayServicesNotAvailableException e2) {
                return;
            }
            HttpStack stack;
            try {
                // The HurlStack is built on TLSSocketFactory. If that factory throws, the stack
                // falls back to a default HurlStack and the request is still sent.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e3) {
                e3.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e4) {
                e4.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The RequestQueue is created on the first like call and reused afterwards.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(this.context, stack));
        } else {
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(this.context));
        }
        // 30-second timeout, zero retries and a backoff multiplier of 1.0, so a request that fails
        // or times out is not resent.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Sets the rating bar from avg and the count text from tot, using the rating fields that
     * onBindViewHolder has just set. A null avg, one containing "null", or "0" gives a rating of
     * 0. Any other value is parsed, so "3.75" shows 3.75 and must be numeric text. The count is
     * always wrapped in parentheses, so "12" shows "(12)" and a null tot shows "(null)" through
     * string concatenation.
     */
    private void ratings() {
        this.linearLayout.setVisibility(View.VISIBLE);
        this.linearLayout.bringToFront();
        if (this.avg != null) {
            if (this.avg.contains("null") || this.avg.equals("0")) {
                this.rate.setRating(Float.valueOf("0").floatValue());
                this.total.setText("(" + this.tot + ")");
                return;
            }
            // A 0.01 step lets a fractional average such as 3.75 display without being snapped to
            // a coarser step.
            this.rate.setStepSize(0.01f);
            this.rate.setRating(Float.valueOf(this.avg).floatValue());
            this.total.setText("(" + this.tot + ")");
            return;
        }
        this.rate.setRating(Float.valueOf("0").floatValue());
        this.total.setText("(" + this.tot + ")");
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list passed to the constructor.
        return this.dataAdapters.size();
    }
}
