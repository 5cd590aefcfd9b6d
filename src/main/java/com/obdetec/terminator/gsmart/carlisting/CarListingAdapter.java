/*
 * Binds a list of CarAdItem to car_recycle rows: network image, title, company, price, a rating
 * bar with total, and a like button. A tap on the button posts a like or unlike for that ad when a
 * session is logged in, and otherwise puts the button back. The rating views, avg, tot and catid
 * are adapter fields shared by all rows and overwritten on each bind, so ratings() only draws the
 * right row because it runs straight after they are set. The first like builds the request queue,
 * choosing a TLS socket factory on old devices, and later likes reuse it.
 */
package com.obdetec.terminator.gsmart.carlisting;

import android.content.Context;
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

public class CarListingAdapter extends RecyclerView.Adapter<CarListingAdapter.ViewHolder> {
    /**
     * Serves the image loader, toasts, the session and the request queue.
     */
    Context context;
    ImageLoader imageLoader;
    /**
     * These three views point at the row most recently created or bound, and are reset in
     * onBindViewHolder before ratings() uses them.
     */
    private RatingBar rate;
    /**
     * Copied from the bound item just before ratings() reads it.
     */
    String avg;
    List<CarAdItem> dataAdapters;
    /**
     * Written by each bind and each tap. like() copies it at once, so a later bind cannot change a
     * request already built.
     */
    private String catid;
    private String email;
    private String id;
    TextView total;
    String tot;
    LinearLayout linearLayout;
    private static FragmentManager fragmentManager;
    private RequestQueue requestQueue;

    /**
     * Keeps the caller's list reference, so the row count and data follow that list.
     */
    public CarListingAdapter(List<CarAdItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public CarListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_recycle, parent, false);

        CarListingAdapter.ViewHolder viewHolder = new CarListingAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CarListingAdapter.ViewHolder holder, int position) {

        final CarAdItem getAdapter = dataAdapters.get(position);

        // Stored in fields because ratings() takes no arguments.
        avg = getAdapter.getAvg();
        tot = getAdapter.getTotal();
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // ic_launcher shows until the image arrives and na if the request fails.
        // setImageUrl binds the URL to the NetworkImageView, which cancels its earlier load
        // when a recycled row gets a new URL.
        holder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        holder.VollyImageView.setErrorImageResId(R.drawable.na);

        holder.VollyImageView.setImageUrl(getAdapter.getImageUrl(), imageLoader);

        holder.ImageTitleTextView.setText(getAdapter.getImageTitle());
        holder.carcom.setText(getAdapter.getCom());
        // Puts the rupee sign and a dot before the raw price, so "450000" shows as "₹.450000".
        holder.price.setText("\u20B9." + getAdapter.getPrice());

        // Looks up this row's views again, because the fields may still point at another row's
        // views from an earlier bind or ViewHolder constructor.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratingBar);
        total = (TextView) holder.itemView.findViewById(R.id.tot);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ratings);
        ratings();
        catid = getAdapter.getCatid();
        // The listener reads holder.id when the tap happens, so it sends the ad currently bound to
        // this holder.
        holder.id = getAdapter.getId();

        // Draws the button above its siblings so it is not covered in the row.
        holder.likeButton.bringToFront();
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false during the tap, and the Handler sets it back to
                // true 250 ms later, whether or not the user is logged in.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()){
                    // Resets the shared catid to this row's category, since a later bind may have
                    // overwritten it.
                    catid = getAdapter.getCatid();
                    like("1", holder.id);
                }else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the toggle the button already showed, because a logged-out user
                    // cannot like.
                    likeButton.setLiked(false);
                }
                // new Handler() uses the current thread's looper, which is the UI thread inside
                // this callback.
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
                    catid = getAdapter.getCatid();
                    like("0", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the unlike the button already showed, so it stays liked.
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

        // Only "1" turns the button on. Any other non-null status shows it off, and null hides it.
        if (getAdapter.getlike_status() != null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(getAdapter.getlike_status().equals("1"));
        } else {
            holder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts islike ("1" to like, "0" to unlike) for ad_id. Only a response containing "success"
     * gives feedback, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copies catid now because getParams runs later, when the queue sends the request.
        final String adCatid = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Any body containing "success" counts. Other bodies give no toast.
                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Runs when Volley builds the request body, so the email comes from the session at
                // send time.
                SessionManager sessionManager = new SessionManager(context);

                HashMap<String, String> user_profile = sessionManager.getUserDetails();
                email = user_profile.get("email");

                // Hashtable.put throws NullPointerException on a null value, so sha, category, ad
                // id, email and is_like must all be non-null here.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };

        // Devices on API 19 and below need a TLS v1.2 socket factory.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                // Updates the security provider. On a repairable error it posts a notification and
                // drops this like, and if Play services are absent it drops it silently.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // If the TLS factory cannot be built, it falls back to a default HurlStack.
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
            // The RequestQueue is created for the first like and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }

        // 30 s timeout with zero retries, so a timed-out like is reported as failed and not posted
        // again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Shows the rating block for the row set in the fields. A null avg, one containing "null", or
     * "0" gives zero stars. Otherwise the step drops to 0.01 so, e.g., "3.75" shows 3.75 stars and
     * is not rounded to the bar's default step. The total always shows as "(tot)", so a null total
     * reads "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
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

        // One row per item in the shared list.
        return dataAdapters.size();
    }

    /**
     * Looks up a row's views once per inflated layout and keeps the id of the ad currently bound
     * to it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView VollyImageView;
        public TextView ImageTitleTextView;
        public TextView carname;
        public TextView carcom;
        public TextView price;
        public TextView furniture;
        public TextView floor;
        public TextView address;
        public TextView description;
        public TextView area;
        /**
         * Set on each bind and read by the like listener.
         */
        private String id;

        private LinearLayout ll_like;

        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            // Visible by default. The bind hides it when the item has no like status.
            likeButton.setVisibility(View.VISIBLE);

            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.caritemtitle);

            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView);

            carcom = (TextView) itemView.findViewById(R.id.caritemcom);

            price = (TextView) itemView.findViewById(R.id.caritemprice);

            // Also writes the adapter's shared rating fields, which every bind overwrites again
            // for the row it binds.
            rate = (RatingBar) itemView.findViewById(R.id.ratingBar);
            total = (TextView) itemView.findViewById(R.id.tot);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }
}
