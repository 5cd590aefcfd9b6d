/*
 * Binds a list of AdItem into RecyclerView rows inflated from mob_recycle, showing a Volley-loaded
 * image, title, company, price, a rating bar with a count, and a like button. Tapping like or
 * unlike posts the item's category id, ad id, the session email and "1" or "0" to an endpoint when
 * the session is logged in; otherwise it shows a toast and sets the button back. Several row views
 * and values (rate, total, linearLayout, avg, tot, catid) live in adapter fields, not in the
 * holder, so ratings() and like() rely on the caller setting them just before each call. A tap
 * sets MainActivity.like to false and a delayed task sets it back to true after 250 ms.
 */
package com.obdetec.terminator.gsmart.listing.adapter;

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

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.ViewHolder> {
    /**
     * Built lazily by the first like() call and reused for every later like request from this
     * adapter.
     */
    private RequestQueue likeQueue;

    List<AdItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private String email;
    private String catid;
    private String id;
    /**
     * Set for each row in onBindViewHolder right before ratings() reads them; also written by
     * every ViewHolder constructor, and those values are replaced at the next bind.
     */
    private RatingBar rate;
    /**
     * Copied from the item being bound; ratings() reads these instead of taking parameters.
     */
    String avg;
    TextView total;
    String tot;
    LinearLayout linearLayout;
    private static FragmentManager fragmentManager;

    /**
     * Keeps the caller's list by reference; getItemCount reads its size each time, so the caller
     * must notify the adapter after changing it.
     */
    public AdListAdapter(List<AdItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mob_recycle, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        // Copying avg and tot into fields is what passes them to ratings() below.
        final AdItem dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        //   Image loading using Volly API...

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // The launcher icon shows while the image loads, and the "no" drawable shows if loading
        // fails.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.no);

        Viewholder.VollyImageView.setImageUrl(dataAdapterOBJ.getImageUrl(), imageLoader);

        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.carcom.setText(dataAdapterOBJ.getCom());
        // Puts the rupee sign and a dot before the raw price, so "5000" shows as "₹.5000".
        Viewholder.price.setText("\u20B9" + "." + dataAdapterOBJ.getPrice());
        // Points the shared fields at this row's views; without this, ratings() would write into
        // whichever row's views were set last.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingBar);
        total = (TextView) Viewholder.itemView.findViewById(R.id.totalrat);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        // A like sets this field again from its own row, and like() copies it before Volley
        // builds the request params.
        catid = dataAdapterOBJ.getCatid();
        // Stored on the holder because a recycled holder is rebound to a new item, and the like
        // listener reads this at tap time.
        Viewholder.id = dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // The listener is replaced on every bind, so the captured dataAdapterOBJ always matches
        // the item currently shown in this holder.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Held false until the delayed task below runs, whether or not the request is
                // sent.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "1" records a like for the row's ad id.
                    like("1", Viewholder.id);

                } else {

                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Sets the button back to unliked, because the like library has already
                    // changed its look before this callback runs.
                    likeButton.setLiked(false);
                }
                // A Handler made with no looper argument uses the looper of the current thread,
                // the UI thread here, so the flag is reset there after 250 ms.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        MainActivity.like = true;
                        // This method will be executed once the timer is over
                    }
                }, 250);


            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "0" removes the like for the row's ad id.
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Sets the button back to liked, since the tap was refused.
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        MainActivity.like = true;
                        // This method will be executed once the timer is over

                    }
                }, 250);
            }

        });
        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * The constructor shows the like button and its container and brings them to the front; bind
     * then hides or shows the button from the item's like status. id holds the bound item's id for
     * the like listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LikeButton likeButton;
        public TextView ImageTitleTextView;
        public TextView carcom;
        public TextView price;
        public TextView description;
        public TextView carname;
        public TextView furniture;
        public TextView address;
        public TextView area;
        public TextView floor;
        private String id;

        public NetworkImageView VollyImageView;
        LinearLayout ll_like;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like_btn);

            likeButton.setVisibility(View.VISIBLE);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.img_title);
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.networkImageView);
            carcom = (TextView) itemView.findViewById(R.id.comp);
            price = (TextView) itemView.findViewById(R.id.pri);
            // These write the adapter's fields, not fields of this holder, and onBindViewHolder
            // sets them again for the row being bound.
            rate = (RatingBar) itemView.findViewById(R.id.ratingBar);
            total = (TextView) itemView.findViewById(R.id.totalrat);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
        }
    }

    /**
     * islike is "1" to like and "0" to unlike; ad_id comes from the tapped holder. It sends one
     * POST and reports the result only through toasts.
     */
    private void like(String islike, String ad_id) {
        // Copied now because getParams runs later, when Volley builds the body, and by then
        // another bind or tap may have changed catid.
        final String rowCatid = catid;
        // Success is judged only by the substring "success" in the response body. A failed request
        // shows "Like not updated".
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // A response without "success" leaves the button as the user set it and
                        // shows nothing.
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

                // The email is read from the session when the body is built, not when the user
                // tapped.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable.put throws NullPointerException on a null value, so sha, the category
                // id, the ad id and the email must all be non-null for the request to be built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", rowCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }


        };

        RequestQueue requestQueue;

        // Old devices need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack;
            try {
                // Updates the security provider through Google Play services on API 19 and below.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        context);
                // Returning here drops the request with no toast, while the button keeps its new
                // state.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play services is not available.
                return;
            }
            try {
                // If the TLS 1.2 factory cannot be built, the catches below fall back to a default
                // HurlStack.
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
            // The request queue is built on the first call and reused after that.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            // On these devices a new HurlStack is built on every call, but only the one from the
            // first call is used, because the queue is kept.
            requestQueue = likeQueue;
        } else {
            // normaal gebruik
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
            requestQueue = likeQueue;
        }
        // 30-second timeout with zero retries, so a timed-out POST is not sent again; with no
        // retries the backoff multiplier has no effect.
        strReq.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding String request to request queue
        requestQueue.add(strReq);
    }


    /**
     * Reads avg, tot, rate, total and linearLayout from the fields set in onBindViewHolder. An avg
     * of "3.67" gives a rating of 3.67. A null avg, one containing "null", or exactly "0" gives 0.
     * Any other text that is not a number makes Float.valueOf throw NumberFormatException.
     */
    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {

            if (!avg.contains("null") && !avg.equals("0")) {
                // A 0.01 step lets a fractional average such as 3.67 show as it is instead of
                // snapping to a coarser step.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");

            } else {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");

            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }

    }

    /**
     * Counts items in the list shared with the caller.
     */
    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }
}
