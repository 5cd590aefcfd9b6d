/*
 * Binds each ListingItem in a list into a vendor_recycle row: an image loaded with Picasso,
 * several text fields, a rating bar and a like button. Ratings are drawn through adapter-level
 * fields (avg, tot, rate, total, linearLayout). onBindViewHolder fills these and then calls
 * ratings(), so those fields must be set before ratings() runs. Toggling the like button sends a
 * POST through a Volley queue. That queue is created on the first like and kept for later ones; on
 * API 19 and below it is first prepared with ProviderInstaller and a HurlStack built on
 * TLSSocketFactory. While a toggle is handled, MainActivity.like is held false and is set back to
 * true 250 ms later.
 */
package com.obdetec.terminator.gsmart.fragments;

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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
     * Stays null until like() first runs, then holds the one queue that every later like request
     * goes through.
     */
    private RequestQueue queue;
    List<ListingItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * catid holds the category of the row bound or liked most recently; like() copies it at call
     * time. email is written only inside getParams.
     */
    private String catid, id, email;
    private RatingBar rate;
    /**
     * Rating values of the row being bound at this moment; ratings() reads them.
     */
    String avg, tot;
    TextView total;
    LinearLayout linearLayout;
    private static FragmentManager fragmentManager;

    /**
     * Keeps the caller's list itself, not a copy, so getItemCount and each bind see later changes
     * to it.
     */
    public ListingAdapter(List<ListingItem> getDataAdapter, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendor_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        final ListingItem dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        // skipMemoryCache makes each bind skip Picasso's memory cache. The launcher icon shows
        // while loading and R.drawable.na shows if the load fails. Exceptions thrown while
        // starting the load are only printed.
        try {
            Picasso.with(context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(viewHolder.VollyImageView);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Titles carry '%' where ',' is shown, so every '%' is turned back into a comma. A row
        // that came without its name (kept, padded, by the list) shows no title.
        viewHolder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%", ","));
        viewHolder.caterarsproducts.setText(dataAdapterOBJ.getCate());
        viewHolder.caterarsname.setText(dataAdapterOBJ.getUploader());
        viewHolder.contact.setText(dataAdapterOBJ.getContactno());
        viewHolder.area.setText(dataAdapterOBJ.getArea());

        // ratings() reads the avg and tot fields just set above. It draws into the rate, total and
        // linearLayout fields, taken here from the holder being bound.
        rate=(RatingBar) viewHolder.itemView.findViewById(R.id.caterrarsratingbar);
        total=(TextView) viewHolder.itemView.findViewById(R.id.caterersrating);
        linearLayout=(LinearLayout) viewHolder.itemView.findViewById(R.id.ratings);
        ratings();

        // Because this field is shared across rows, after a scroll it belongs to the last row
        // bound; the like listeners reload it from their own row before calling like().
        catid = dataAdapterOBJ.getCatid();
        // The ad id is stored on the holder, so the listener reads the id of whatever row the
        // holder shows when it is tapped.
        viewHolder.id = dataAdapterOBJ.getId();

        // Raises the button above its siblings in the row layout so it is drawn on top.
        viewHolder.likeButton.bringToFront();

        // A new listener is set on every bind, replacing the old one, so it captures this bind's
        // dataAdapterOBJ.
        viewHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A Handler created here posts to the current thread's looper, and that posted
                // Runnable sets the flag back to true 250 ms later.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=dataAdapterOBJ.getCatid();
                    like("1", viewHolder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the tap is undone: the button goes back to unliked and no
                    // request is sent.
                    likeButton.setLiked(false);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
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
                    catid=dataAdapterOBJ.getCatid();
                    like("0", viewHolder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the button goes back to liked, undoing the tap.
                    likeButton.setLiked(true);

                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });

        // A null like_status hides the button. "1" shows it liked; any other value shows it
        // unliked.
        if (dataAdapterOBJ.getlike_status() != null) {
            viewHolder.likeButton.setVisibility(View.VISIBLE);
            viewHolder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));

        } else {
            viewHolder.likeButton.setVisibility(View.GONE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, caterarsproducts, caterarsname, contact, area, price, description, gasbill,floor,lightbill,waterbill,furniture,address,products;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        /**
         * Ad id of the row currently bound to this holder, set in onBindViewHolder.
         */
        private String id;

        public ViewHolder(View v) {

            super(v);
            likeButton = (LikeButton) v.findViewById(R.id.like);
            ImageTitleTextView = (TextView) v.findViewById(R.id.caterarstitle);
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewcaterars);
            caterarsproducts = (TextView) v.findViewById(R.id.caterarscate);
            caterarsname = (TextView) v.findViewById(R.id.caterarsname);
            contact = (TextView) v.findViewById(R.id.caterarscontactno);
            area = (TextView) v.findViewById(R.id.caterarsarea);
            // A selected TextView runs its marquee, if its layout uses ellipsize marquee.
            caterarsproducts.setSelected(true);

            // These assign the adapter's shared fields, not holder fields; onBindViewHolder sets
            // them again from the holder it binds.
            rate = (RatingBar) v.findViewById(R.id.caterrarsratingbar);
            total = (TextView) v.findViewById(R.id.caterersrating);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings);

        }
    }

    /**
     * POSTs is_like "1" (liked) or "0" (unliked) for ad_id. A toast appears only when the body
     * contains "success"; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because getParams runs later on Volley's network thread, by which time binds
        // may have overwritten catid.
        final String cat_id = catid;

        // Sends a POST to the URL that ApiEndpoints.getMethod returns for these arguments.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Any body without the substring "success" ends silently, with no toast.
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

                // The email is read from the session when Volley builds the body, not when like()
                // is called.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException on a null value, so a null cat_id, ad_id
                // or email makes getParams fail.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        //Creating a Request Queue
        RequestQueue requestQueue = queue;

        // Entered only while no queue exists and the device runs API 19 or lower; once queue is
        // stored, later calls skip this whole block.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Updates the security provider through Google Play services. On either Play
                // services error the method returns without sending the like and without creating
                // a queue, so the next like tries again.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Google Play Services needs to be repaired or updated; notify the user
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;

            }
            // If TLSSocketFactory cannot be built, a plain HurlStack is used instead.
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
            // The first call creates the RequestQueue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            // On newer API levels the queue uses Volley's default stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }
        // 30-second timeout and 0 retries, so a timed-out like is not resent and the error toast
        // is shown.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) java.util.concurrent.TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding our request to the queue
        queue = requestQueue;
        requestQueue.add(stringRequest);
    }

    /**
     * Example: avg "3.75", tot "12" sets step 0.01, rating 3.75 and text "(12)". avg null, "0" or
     * containing "null" sets rating 0. A non-numeric avg makes Float.valueOf throw, and a null tot
     * shows "(null)". The step size is set only in the nonzero branch, so it stays on a recycled
     * bar.
     */
    private void ratings() {
        // Shows the rating block and raises it above its siblings on every bind.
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
        // Row count is the size of the list passed to the constructor.
        return dataAdapters.size();
    }
}
