/*
 * Binds CarListing items to tourcar_list rows, each showing an image, title, price, a star rating
 * with its count, and a like toggle. onBindViewHolder fills a row, points the adapter-level rate,
 * total and linearLayout fields at that row's views, and then calls ratings(), which draws from
 * the avg and tot fields set earlier in the same bind. When a session is logged in, toggling the
 * like button calls like(). like() POSTs the choice through a RequestQueue that the adapter
 * creates on first use and keeps. catid is shared adapter state, so each listener resets it from
 * its own row before like() copies it.
 */
package com.obdetec.terminator.gsmart.tourcar;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {
    Context context;
    List<CarListing> listings;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    private RatingBar rate;
    /**
     * avg and tot carry the row being bound from onBindViewHolder to ratings(), so they are only
     * meaningful during that bind.
     */
    String avg, tot;
    LinearLayout linearLayout;
    TextView total;
    /**
     * catid holds the category of whichever row last set it; email is overwritten each time a like
     * request builds its body.
     */
    private String email, catid, id;
    /**
     * Stays null until the first like() call; it also stays null when that call returns early
     * during TLS provider setup.
     */
    private RequestQueue requestQueue;


    public CarAdapter(List<CarListing> listings, Context context) {


        this.listings = listings;
        this.context = context;

    }

    @Override
    public CarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tourcar_list, parent, false);
        CarAdapter.ViewHolder viewHolder = new CarAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CarAdapter.ViewHolder holder, int position) {

        // The local name shadows the list field, so the list is reached through this.listings.
        final CarListing listings = this.listings.get(position);

        avg = listings.getAvg();
        tot = listings.getTotal();

        this.imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        // The view shows the launcher icon while loading and the "na" drawable on error; it drops
        // the earlier request when the holder is bound again.
        holder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        holder.VollyImageView.setErrorImageResId(R.drawable.na);

        holder.VollyImageView.setImageUrl(listings.getImageUrl(), imageLoader);
        holder.ImageTitleTextView.setText(listings.getImageTitle());

        holder.tourcarprice.setText(listings.getPrice());

        // ratings() takes no arguments and draws into these adapter fields, so they must point at
        // this holder's views before the call.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratingbar);
        total = (TextView) holder.itemView.findViewById(R.id.ratingCountValue);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ratings);
        ratings();

        // Holds this row's category until another bind or a listener changes it.
        catid = listings.getCatid();
        // The like listener sends holder.id as ad_id.
        holder.id = listings.getId();

        holder.likeButton.bringToFront();


        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // The shared flag is cleared while the toggle is handled, and the Runnable below
                // sets it back 250 ms later on the thread that created the Handler.
                MainActivity.like = false;

                // If no session is logged in, a toast appears and setLiked(false) undoes the
                // toggle the user just made, so nothing is sent.
                if (SessionManager.isLoggedIn()) {
                    // Other rows may have been bound since this one, so catid is reset to this
                    // row's category before like() copies it.
                    catid = listings.getCatid();
                    like("1", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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
                // Mirrors liked(): sends "0", and if no session is logged in it restores the liked
                // state.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = listings.getCatid();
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

        // A null status hides the button, and "1" marks it liked. Any other non-null value shows
        // it unliked.
        if (listings.getlike_status() != null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(listings.getlike_status().equals("1"));
        } else holder.likeButton.setVisibility(View.GONE);

    }

    /**
     * Posts is_like "1" or "0" for ad_id. A "Like Updated" toast appears only when the response
     * contains "success". A failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copies the shared catid now, so later binds cannot change the category that this request
        // sends.
        final String cat_id = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A substring check: any body containing "success" counts, and any other
                        // reply shows nothing.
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
                }
        ) {

            // Volley calls this when it builds the request body. The email is therefore read at
            // send time, not when like() is called; cat_id was copied when like() was called.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        // Older devices need an explicit TLS v1.2 stack
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                // When the provider is repairable, a notification is shown and the method returns
                // without sending. requestQueue stays null, so the next call tries the setup
                // again.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
                // Indicates that Google Play Services is not available.

            }

            HurlStack hurlStack = null;
            try {
                // If the TLS socket factory cannot be built, the default HurlStack is used
                // instead, so the request is still sent.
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

            // One RequestQueue is created on the first like() call and reused after.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else if (requestQueue == null) {

            // On API 20 and above, the default stack is used.
            requestQueue = Volley.newRequestQueue(context);
        }

        // The timeout is 30 seconds, which is 30000 ms. With 0 retries, one timeout or failure
        // goes straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Shows the ratings row and fills it. If avg is null, contains "null" or equals "0", it shows
     * 0 stars. Otherwise it parses avg, so "3.75" gives 3.75 stars. tot is concatenated as-is, so
     * "12" shows "(12)" and a null total shows "(null)".
     */
    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // A step size of 0.01 lets a fractional average such as 3.75 display at that
                // precision.
                rate.setStepSize((Float.parseFloat(".01")));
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
        // The count comes straight from the list passed to the constructor.
        return listings.size();
    }

    /**
     * The ViewHolder is an inner class, so its constructor can also point the adapter's rate,
     * total and linearLayout fields at this holder's views. onBindViewHolder reassigns them on
     * each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public NetworkImageView VollyImageView;
        public TextView description, furniture, address, floor, tourcarname, tourcarcom, tourcarprice, area;
        private String id;
        private LikeButton likeButton;
        private LinearLayout ll_like;

        public ViewHolder(View relativeview) {
            super(relativeview);

            // The like button starts visible here; onBindViewHolder then hides it when the item
            // has no like status.
            likeButton = (LikeButton) relativeview.findViewById(R.id.like);
            likeButton.setVisibility(View.VISIBLE);

            ll_like = (LinearLayout) relativeview.findViewById(R.id.rating);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();

            ImageTitleTextView = (TextView) relativeview.findViewById(R.id.tourcartitle);
            VollyImageView = (NetworkImageView) relativeview.findViewById(R.id.VollyNetworkImageViewtourcar);

            tourcarprice = (TextView) relativeview.findViewById(R.id.tourcarprice);
            rate = (RatingBar) itemView.findViewById(R.id.ratingbar);
            total = (TextView) itemView.findViewById(R.id.ratingCountValue);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);


        }
    }
}
