/*
 * Binds a list of AdListing rows into a RecyclerView and sends like or unlike taps to the server.
 * onBindViewHolder fills the row's texts and image and points the adapter-level fields avg, tot,
 * rate, total and linearLayout at the row being bound. It then calls ratings(), which reads those
 * fields, so they must be set before that call. The like button calls like(), which builds a
 * Volley POST from the shared catid and the holder's id and sends it on a request queue created on
 * first use and reused afterwards. Taps from users who are not logged in are refused, and the
 * heart is flipped back.
 */
package com.obdetec.terminator.gsmart.sports;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdListingAdapter extends RecyclerView.Adapter<AdListingAdapter.ViewHolder> {

    ImageLoader imageLoader;
    /**
     * Null until the first like() call; it is created once then, and every later request joins it.
     */
    private RequestQueue requestQueue;
    private static FragmentManager fragmentManager;
    List<AdListing> dataAdapters;
    Context context;
    private String id, email;
    /**
     * Shared by all rows and overwritten on each bind, so the like listeners reload it from their
     * own row before calling like().
     */
    private String catid;
    /**
     * This and the next two fields point at the views of the row most recently bound or created;
     * ratings() writes into whatever they hold.
     */
    private RatingBar rate;
    LinearLayout linearLayout;
    /**
     * Rating and count of the row being bound, consumed by ratings() within the same bind.
     */
    String avg, tot;
    TextView total;

    /**
     * Keeps the list reference itself; getItemCount reads its current size.
     */
    public AdListingAdapter(List<AdListing> getDataAdapter, Context context) {
        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public AdListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_adap_list_items, parent, false);
        AdListingAdapter.ViewHolder viewHolder = new AdListingAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdListingAdapter.ViewHolder ViewHolder, final int position) {




        final AdListing dataAdapterOBJ = dataAdapters.get(position);

        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        try {
            // The image is fetched without a memory-cache lookup. The shimmer drawable shows while
            // it loads and the error drawable on failure. The two exceptions are only printed, so
            // binding carries on without an image.
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl()).placeholder(R.drawable.shimmer).skipMemoryCache().error(R.drawable.error).into(ViewHolder.VollyImageView);
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        } catch (NullPointerException e) {

            e.printStackTrace();
        }
        // For example, a stored title "Bat%Ball" is shown as "Bat,Ball".
        ViewHolder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%", ","));
        ViewHolder.sportsavail.setText(dataAdapterOBJ.getAvailable());
        ViewHolder.sportsname.setText(dataAdapterOBJ.getUploader());

        ViewHolder.contact.setText(dataAdapterOBJ.getContactno());
        ViewHolder.area.setText(dataAdapterOBJ.getArea());
        // The row's views are looked up again so ratings() writes into this row rather than into
        // the last one created.
        rate = (RatingBar) ViewHolder.itemView.findViewById(R.id.sportsratings);
        total = ViewHolder.itemView.findViewById(R.id.total);
        linearLayout = ViewHolder.itemView.findViewById(R.id.linearstars);
        ratings();
        catid = dataAdapterOBJ.getCatid();
        // The id is kept on the holder so a later tap sends this row's id even after other rows
        // have been bound.
        ViewHolder.id = dataAdapterOBJ.getId();
        ViewHolder.likeButton.bringToFront();
        // Holders are recycled, so the listener is replaced on each bind to capture the current
        // row.
        ViewHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The shared MainActivity.like flag is false during the tap and is set back to
                // true 250 ms later on this thread's looper.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    // Reloaded from this row because later binds overwrite the shared catid before
                    // the tap.
                    catid = dataAdapterOBJ.getCatid();
                    like("1", ViewHolder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When not logged in, the heart is reverted to unliked. unLiked re-checks it
                    // in the same case.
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
                    catid = dataAdapterOBJ.getCatid();
                    // Unliking sends "0" through the same request as liking.
                    like("0", ViewHolder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When not logged in, the heart is turned back on, undoing the tap.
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
        // Visibility and state follow like_status on each bind, since a recycled holder may still
        // show the previous row's heart.
        if (dataAdapterOBJ.getlike_status() != null) {
            ViewHolder.likeButton.setVisibility(View.VISIBLE);
            ViewHolder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        } else {
            ViewHolder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts is_like ("1" or "0") for ad_id. A response containing "success" shows a toast, and
     * a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because getParams runs later on a Volley thread, by which time catid may
        // belong to another row.
        final String cat_id = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Any other successful body gives no feedback; only a network or HTTP
                        // error shows the failure toast.
                        if (response.contains("success"))
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email is read from the session when the body is built, not when the tap
                // happens.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> profile = sessionManager.getUserDetails();
                email = profile.get("email");

                // A Hashtable throws NullPointerException on a null value, so a missing email,
                // cat_id or ad_id makes building the body fail.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;

            }
        };

        // On API 19 and below, update the security provider and use a TLS v1.2 socket factory
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // If the provider can't be installed, the method returns without sending. Because
            // requestQueue stays null, the next tap tries again. A repairable problem also posts a
            // system notification.
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack;
            try {
                // TLSSocketFactory is tried first; if it can't be built, the default stack is used
                // instead.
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
            // The cast selects the newRequestQueue overload that takes a stack.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // A 30000 ms timeout with 0 retries, so each tap makes a single attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Chooses the star value: for avg "3.47" the step becomes 0.01 and the bar shows 3.47, while
     * null, "0" or text containing "null" gives 0. Each branch writes the count as "(" + tot +
     * ")", so tot "5" shows "(5)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // A 0.01 step lets fractional averages display without snapping to the bar's
                // default step.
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

        // Reads the list on every call, so it reflects items added to the same list.
        return dataAdapters.size();
    }

    /**
     * Looks up each row's views once. Its constructor also aims the adapter's rate, total and
     * linearLayout fields at the new row, which onBindViewHolder then re-aims.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView sportsavail;
        public TextView sportsname;
        public TextView contact, area;
        private LikeButton likeButton;
        public TextView address, floor, furniture, price, description;
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = itemView.findViewById(R.id.heart_button17);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.sportstitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView);
            sportsavail = (TextView) itemView.findViewById(R.id.sportsavail);
            sportsname = (TextView) itemView.findViewById(R.id.sportsname);
            contact = (TextView) itemView.findViewById(R.id.sportscontact);
            area = (TextView) itemView.findViewById(R.id.sportsarea);
            // A TextView scrolls a marquee ellipsis only while selected.
            sportsavail.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.sportsratings);
            total = itemView.findViewById(R.id.total);
            linearLayout = itemView.findViewById(R.id.linearstars);
        }
    }
}
