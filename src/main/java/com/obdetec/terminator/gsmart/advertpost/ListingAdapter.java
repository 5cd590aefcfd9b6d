/*
 * Binds a list of Listing rows to recyclerview_items views, each showing a Picasso image, title,
 * availability, uploader, contact, area, a rating bar with count and a like button.
 * onBindViewHolder copies the row's avg, tot and rating views into adapter fields and then calls
 * ratings(), which reads only those fields, so the assignments must come first. Toggling the like
 * button posts the new state through like(), which sends the session email, category and ad id as
 * a Volley POST over one lazily created queue. On API 19 and below it first tries to update the
 * security provider and uses a TLSSocketFactory-backed stack.
 */
package com.obdetec.terminator.gsmart.advertpost;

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

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size, so changes to this list show
     * only after the adapter is told of them.
     */
    List<Listing> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;
    /**
     * catid is rewritten on every bind and again just before each like() call; email is filled in
     * when a like request builds its parameters.
     */
    private String email, catid, id;
    private RatingBar rate;
    /**
     * One queue for all like requests from this adapter, created on the first like() call.
     */
    private RequestQueue likeQueue;
    TextView total;
    /**
     * Set from the row being bound and read by ratings() right after, so they hold only the most
     * recently bound row's values.
     */
    String tot, avg;

    public ListingAdapter(List<Listing> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_items, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Listing dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        // An empty image path makes Picasso throw IllegalArgumentException; both caught exceptions
        // are only printed, so the rest of the row still binds.
        try {
            Picasso.with(context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(holder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A "%" in the title is shown as a comma, e.g. "2%3 BHK" becomes "2,3 BHK". A row that came
        // without its name (kept, padded, by the list) shows no title.
        holder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%", ","));
        holder.panavail.setText(dataAdapterOBJ.getAvailable());
        holder.panname.setText(dataAdapterOBJ.getUploader());
        holder.contact.setText(dataAdapterOBJ.getContactno());
        holder.area.setText(dataAdapterOBJ.getArea());
        //ratings data
        rate = (RatingBar) holder.itemView.findViewById(R.id.rating_bar);
        total = holder.itemView.findViewById(R.id.rating_count);
        linearLayout = holder.itemView.findViewById(R.id.ratings);
        ratings();
        catid = dataAdapterOBJ.getCatid();
        // Kept on the holder so the like listener reads, at tap time, the ad id of whichever row
        // the holder currently shows.
        holder.id = dataAdapterOBJ.getId();

        //like implementation
        holder.likeButton.bringToFront();
        // A new listener replaces the old one on every bind, capturing this position's Listing for
        // its category id.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is held false while the tap is handled and set back to true
                // 250 ms later, on both the logged-in and logged-out paths.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    like("1", holder.id);
                } else {

                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the toggle the user just made, so a logged-out user never sees the
                    // row as liked.
                    likeButton.setLiked(false);
                }
                // The Handler binds to the calling thread's looper, so the reset runs on the UI
                // thread after 250 ms.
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
                    like("0", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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
        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if (dataAdapterOBJ.getlike_status() != null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        } else {
            holder.likeButton.setVisibility(View.GONE);
        }
//like implementation

    }

    /**
     * str is the new state, "1" for liked and "0" for unliked, and adid is the ad id; the
     * request's parameters are built only when Volley sends it.
     */
    private void like(final String str, final String adid) {
        String url;
        // Copied now because getParams runs later, when catid may already hold another row's value
        // from a newer bind.
        final String rowCatid = catid;

        url = ApiEndpoints.getMethod("0", "27");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only a reply containing "success" shows feedback. Other replies show
                        // nothing; a failed request shows "Like not updated".
                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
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

                //Get email from session, and store it in the field
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable rejects null keys and values, so a null email, category id or ad id
                // makes put throw NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", rowCatid);
                params.put("ad_id", adid);
                params.put("email", email);
                params.put("is_like", str);
                return params;
            }
        };
        RequestQueue requestQueue;


        // Covers API 19 (KITKAT) and below. If the provider update fails the method returns before
        // queuing, so neither listener runs and no toast appears.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                if (e instanceof GooglePlayServicesRepairableException) {
                    // Recoverable error. Show a notification prompting the user to install/update/enable Google Play services.
                    GooglePlayServicesUtil.showErrorNotification(((GooglePlayServicesRepairableException) e).getConnectionStatusCode(), context);

                } else {
                    // Google Play services is not available.
                }
                return;
            }


            // If TLSSocketFactory cannot be built, either exception falls back to a plain
            // HurlStack.
            HurlStack hurlStack;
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
            // The RequestQueue is built on the first call and reused after that.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(this.context, (HttpStack) hurlStack);
            requestQueue = likeQueue;
        } else {
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(this.context);
            requestQueue = likeQueue;
        }
        // 30 s timeout and zero retries, so each like POST is sent at most once.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        (int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    /**
     * Null avg, text containing "null", or exactly "0" shows zero stars. Any other value is
     * parsed, e.g. "3.75" shows 3.75 stars with a 0.01 step. "0.0" takes that second path and
     * parses to 0. Non-numeric text makes Float.valueOf throw NumberFormatException. The count
     * shows tot in brackets, e.g. "12" as "(12)".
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

    /**
     * Looks up each row's views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView description, price, address, furniture, floor;
        public TextView area, contact, panname, panavail;
        /**
         * The ad id of the row this holder is bound to, set on each bind.
         */
        private String id;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.pantitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewpan);
            panavail = itemView.findViewById(R.id.panavail);
            panname = itemView.findViewById(R.id.panname);
            contact = itemView.findViewById(R.id.pancontactno);
            area = itemView.findViewById(R.id.panarea);
            // A selected TextView is one that can run marquee scrolling, if its layout turns that
            // on.
            panavail.setSelected(true);
            // Being an inner class, the holder sets the adapter's own rating fields here; each
            // bind sets them again.
            rate = (RatingBar) itemView.findViewById(R.id.rating_bar);
            total = itemView.findViewById(R.id.rating_count);
            linearLayout = itemView.findViewById(R.id.ratings);

        }
    }
}
