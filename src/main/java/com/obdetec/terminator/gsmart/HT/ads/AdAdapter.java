/*
 * Binds a list of AdItem rows into a RecyclerView of ad cards, and sends a like or unlike to the
 * server when a card's heart button is toggled. onBindViewHolder fills the holder's views. It then
 * copies the row's average and total, along with the holder's rating views, into adapter fields
 * and calls ratings(), which reads those fields, so they must be set before that call. The like
 * listener copies the holder's category id into the shared catid field and calls like(). like()
 * posts the request through a RequestQueue that the adapter creates once and then reuses. Each
 * toggle clears the static MainActivity.like flag and sets it back 250 ms later.
 */
package com.obdetec.terminator.gsmart.HT.ads;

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

/**
 *
 * An Adapter class for Product details
 */

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must be non-null.
     */
    List<AdItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * avg and tot hold the last bound row's average and rating count. Together with rate, total
     * and linearLayout they carry one bind's values into ratings(), and every bind overwrites
     * them.
     */
    String avg, tot;
    TextView total;
    /**
     * catid is written by the like listener just before like() reads it; email is filled in while
     * the request's parameters are built.
     */
    private String email, catid, id;
    private RatingBar rate;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;
    /**
     * Null until the first like() call creates it; later calls reuse the same queue.
     */
    private RequestQueue requestQueue;


    public AdAdapter(List<AdItem> getDataAdapter, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public AdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adlist_items, parent, false);

        AdAdapter.ViewHolder viewHolder = new AdAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AdItem dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        // Rows share the ImageLoader from VolleySingleton; the launcher icon shows while loading
        // and the na drawable shows if the URL fails.
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        holder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        holder.VollyImageView.setErrorImageResId(R.drawable.na);

        holder.VollyImageView.setImageUrl(dataAdapterOBJ.getImageUrl(), imageLoader);

        holder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        holder.color.setText(dataAdapterOBJ.getDescription());
        holder.price.setText(dataAdapterOBJ.getPrice());
        // Only price1 gets the rupee sign; price is shown as given.
        holder.price1.setText("₹" + dataAdapterOBJ.getPrice1());

        rate = holder.rate;
        total = holder.total;
        linearLayout = holder.linearLayout;
        ratings();

        // The row's ids are stored on the holder and read by the listener at tap time, so a
        // recycled holder sends the ids of the row it currently shows.
        holder.catid = dataAdapterOBJ.getCatid();
        holder.id = (dataAdapterOBJ.getId());


        holder.likeButton.bringToFront();

        // A new listener replaces the previous one on every bind, because holders are recycled
        // across rows.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Clears the static flag at once; the delayed runnable below sets it back to true
                // after 250 ms, whatever the login result.
                MainActivity.like = false;

                if (SessionManager.isLoggedIn()) {
                    catid = holder.catid;
                    like("1", holder.id);
                } else {

                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Both paths revert the button when logged out, so it never shows a state
                    // without a request being sent.
                    likeButton.setLiked(false);
                }


                // A Handler built with no argument posts to the Looper of the thread running the
                // listener.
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
                // Same flow as liked(): is_like "0" is sent when logged in; otherwise the button
                // is set back to liked.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = holder.catid;
                    like("0", holder.id);
                } else {

                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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


        Log.e("status", String.valueOf(dataAdapterOBJ.getlike_status()));
        // "1" shows the button liked and any other non-null value shows it unliked; null hides
        // the button.
        if (dataAdapterOBJ.getlike_status() != null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            if (dataAdapterOBJ.getlike_status().equals("1")) {
                holder.likeButton.setLiked(true);

            } else {
                holder.likeButton.setLiked(false);
            }
        } else {
            holder.likeButton.setVisibility(View.GONE);
        }
    }


    /**
     * Posts is_like "1" or "0" for adId. The toast appears only when the response text contains
     * "success"; a failed request shows "Like not updated".
     */
    private void like(final String isLike, final String adId) {
        // Copies the shared catid now, because getParams runs later on Volley's schedule and a tap
        // on another row could change the field before then.
        final String catId = catid;


        // Builds the endpoint from ApiEndpoints and posts form parameters; onResponse or
        // onErrorResponse runs once Volley has the result.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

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

                SessionManager sessionManager;
                sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                // Reads the email from the session each time the parameters are built and stores
                // it in the email field.
                email = user.get("email");
                // Hashtable rejects null values, so sha, catId, adId, email and isLike must all be
                // non-null or put throws NullPointerException.
                Map<String, String> stringStringMap = new Hashtable<String, String>();
                stringStringMap.put("sha", (AppData.getsha()));
                stringStringMap.put("cat_id", (catId));
                stringStringMap.put("ad_id", (adId));
                stringStringMap.put("email", email);
                stringStringMap.put("is_like", isLike);
                return stringStringMap;
            }

        };

        // The adapter builds one RequestQueue on first use instead of using the VolleySingleton queue.

        // Creating a Request Queue
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Older devices need an updated security provider and a TLS v1.2 socket factory
            try {
                // If the provider cannot be installed, like() returns before the request is
                // queued, so nothing is sent; a repairable failure also shows a notification.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // If the TLS socket factory cannot be built, a default HurlStack is used so that a
                // queue can still be created.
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


            // Only the first call creates the queue; later calls keep that queue and the stack it
            // was built with.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // Volley runs the request off the main thread and delivers the listener callbacks back on
        // the main thread.
        requestQueue.add(stringRequest);


    }


    /**
     * Reads the fields set by onBindViewHolder. An avg that is null, contains "null" or equals "0"
     * shows 0 stars. Any other value must parse as a float: for example, "3.75" sets the step size
     * to 0.01, so the bar shows 3.75 stars instead of snapping to a coarser step. The count is
     * always shown in brackets, so tot "12" gives "(12)".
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

        // The item count follows the list's size, so the list must not be null.
        return dataAdapters.size();
    }

    /**
     * Looks up the card's views once per inflated row. The like button and its container are
     * forced visible here, but onBindViewHolder hides the button again when a row has no like
     * status.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, description, color, furniture, dis, area, address, floor, price, price1;
        public NetworkImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout ll_like;
        /**
         * Set on each bind and read by the like listener when the button is tapped.
         */
        private String id, catid;
        private RatingBar rate;
        private TextView total;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.VISIBLE);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.title);
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView);
            color = (TextView) itemView.findViewById(R.id.size);
            price = (TextView) itemView.findViewById(R.id.lives);
            price1 = (TextView) itemView.findViewById(R.id.price);
            color.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.rating);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
        }


    }


}
