/*
 * Binds a list of GarmentAd rows into cards: it loads each image with Picasso, fills the text
 * views and draws a rating bar, and it lets a logged-in user like or unlike a row through a Volley
 * POST. onBindViewHolder points the adapter's shared rate, total and linearLayout fields at the
 * bound row's views and copies its avg and tot before calling ratings(), which reads only those
 * fields. A like tap calls like(), which sends the row's ids with the session email over a single
 * RequestQueue kept for later likes.
 */
package com.obdetec.terminator.gsmart.garments;

import android.content.Context;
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
import com.android.volley.RetryPolicy;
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

public class GarmentsAdapter extends RecyclerView.Adapter<GarmentsAdapter.ViewHolder> {

    private RequestQueue queue;

    List<GarmentAd> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;
    /**
     * catid is overwritten on every bind and again just before each like, so it holds the category
     * of whichever row last touched it.
     */
    private String email, id, catid;
    /**
     * rate, total, linearLayout, avg and tot are shared by all rows; each bind reassigns them
     * right before ratings() reads them.
     */
    private RatingBar rate;
    TextView total;
    String avg, tot;
    LinearLayout linearLayout;

    public GarmentsAdapter(List<GarmentAd> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public GarmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_recycle, parent, false);
        GarmentsAdapter.ViewHolder viewHolder = new GarmentsAdapter.ViewHolder(v);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(GarmentsAdapter.ViewHolder holder, int position) {
        // The like listener below captures this row object, and setOnLikeListener replaces the old
        // listener on each bind, so a recycled holder's button acts on the row it was last bound
        // to.
        final GarmentAd getDataAdapter1 = dataAdapters.get(position);
        avg = getDataAdapter1.getAvg();
        tot = getDataAdapter1.getTotal();
        try {
            // skipMemoryCache makes every bind load past Picasso's memory cache. If building the
            // load throws IllegalArgumentException or NullPointerException, the trace is printed
            // and the text fields are still filled.
            Picasso.with(context).load(getDataAdapter1.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(holder.VollyImageView);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (NullPointerException exx) {
            exx.printStackTrace();
        }

        // Titles store ',' as '%'. A row that came without its name (kept, padded, by the list)
        // shows no title.
        holder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle() == null ? null : getDataAdapter1.getImageTitle().replace("%", ","));
        holder.garmentscategory.setText(getDataAdapter1.getCategory());
        holder.garmentsname.setText(getDataAdapter1.getUploader());
        holder.contact.setText(getDataAdapter1.getContactno());
        holder.area.setText(getDataAdapter1.getArea());
        // These views are looked up again from this row because the ViewHolder constructor last
        // pointed the shared fields at whichever row was inflated most recently.
        rate=(RatingBar) holder.itemView.findViewById(R.id.rating);
        total=(TextView) holder.itemView.findViewById(R.id.total);
        linearLayout=(LinearLayout) holder.itemView.findViewById(R.id.ratings);
        ratings();

        catid = getDataAdapter1.getCatid();
        holder.id = getDataAdapter1.getId();


        holder.likeButton.bringToFront();
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // MainActivity.like stays false from the tap until a Handler on the calling
                // thread's looper sets it back to true 250 ms later, whether or not the user is
                // logged in.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn() == true) {
                    // catid is re-read here because binding other rows may have overwritten it
                    // since this row was bound; like() copies it immediately.
                    catid=getDataAdapter1.getCatid();
                    like("1", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // With no session the button is switched back to unliked and nothing is sent.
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
                if (SessionManager.isLoggedIn() == true) {
                    catid=getDataAdapter1.getCatid();
                    like("0", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When unliking without a session, the button is put back to liked and no
                    // request is made.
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

        // Only "1" sets the liked state. Any other non-null value shows it unliked, and null hides
        // it.
        if (getDataAdapter1.getlike_status() != null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        } else {
            holder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the like state for ad_id, where islike is "1" or "0". A reply containing "success"
     * shows a toast; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // catid is copied now so the request body keeps the category current at tap time, even if
        // later binds change catid before Volley calls getParams.
        final String cat_id = catid;

        // Any reply without the substring "success" produces no message at all.
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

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
                // Volley calls this while it builds the body, so the email is read from the
                // session at send time and is also stored in the adapter's email field.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user
                        .get("email");
                // A Hashtable refuses null values, so sha, cat_id, ad_id, email and is_like must
                // all be non-null or put throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        RequestQueue rq = queue;
        // On API 19 and below, the queue is built once, after the Play services security provider
        // is installed and an HTTP stack using TLSSocketFactory is made. On other versions a
        // default queue is created when none exists yet.
        if (rq == null && android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                // Both Play services failures return before any queue exists, so this like is
                // dropped, queue stays null, and the next like tries the install again.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                // If the TLS factory cannot be built, the default HurlStack is used instead and
                // the queue is still created.
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The first like builds the request queue; later likes reuse it.
            rq = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            if (rq == null) rq = Volley.newRequestQueue(context);

        }
        // DefaultRetryPolicy(30000, 0, 1f) gives a single attempt that times out after 30 seconds
        // with no retry, so the backoff multiplier has no effect.
        int time = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        int retries = 0; // 0 retries
        float back = 1f;

        RetryPolicy policy = new DefaultRetryPolicy(time, retries, back);

        sr.setRetryPolicy(policy);
        queue = rq;
        rq.add(sr);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private String id;
        public TextView furniture;
        public TextView floor;
        public TextView price;
        public TextView address;
        public TextView description;
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView garmentscategory;
        public TextView garmentsname;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;


        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.furnitureTitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageView1);
            garmentscategory = (TextView) itemView.findViewById(R.id.furniturecategory);
            garmentsname = (TextView) itemView.findViewById(R.id.furniturename);

            contact = (TextView) itemView.findViewById(R.id.furniturecontactno);

            area = (TextView) itemView.findViewById(R.id.furniturearea);

            garmentscategory.setSelected(true);

            // These assign the adapter's shared fields, not the holder's; onBindViewHolder
            // overwrites them for the row it binds.
            rate = itemView.findViewById(R.id.rating);
            total = itemView.findViewById(R.id.total);
            linearLayout = itemView.findViewById(R.id.ratings);


        }
    }

    /**
     * Shows the rating row and fills the shared views from avg and tot. A null avg, one containing
     * "null", or "0" gives zero stars. Otherwise the step size becomes 0.01, so "3.47" draws as
     * 3.47 rather than snapping to a coarser step. The count is wrapped in parentheses, so tot "8"
     * shows "(8)" and a null tot shows "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {

                rate.setStepSize(0.01f);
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
        // The list given to the constructor is held, not copied, so changes to it show only after
        // a notify call.
        return dataAdapters.size();
    }
}
