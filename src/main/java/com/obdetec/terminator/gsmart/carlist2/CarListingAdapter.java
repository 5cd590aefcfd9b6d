/*
 * Binds a list of CarListing to car_listing rows. Each bind loads the image through the shared
 * VolleySingleton ImageLoader, fills the title, com and price, draws the rating and wires the like
 * button. The like listeners check SessionManager login and then call like(). like() POSTs the
 * choice with the session email and a sha value, and on KitKat or older it first installs a
 * security provider and a TLS socket stack. Row state passes through adapter fields:
 * onBindViewHolder sets avg, tot, rate, total and linearLayout before calling ratings(), which
 * reads them. ratings() must therefore follow those assignments.
 */
package com.obdetec.terminator.gsmart.carlist2;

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

public class CarListingAdapter extends RecyclerView.Adapter<CarListingAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list reference without copying it. getItemCount reads
     * its size on each call.
     */
    List<CarListing> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;
    TextView total;
    /**
     * These hold the current bind's average and total so that ratings(), which takes no arguments,
     * can read them.
     */
    String avg, tot;
    private RatingBar rate;
    private String email, catid, id;
    /**
     * Created on the first like() call and reused by every later call from this adapter.
     */
    private RequestQueue likeQueue;

    public CarListingAdapter(List<CarListing> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_listing, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        CarListing dataAdapterOBJ = dataAdapters.get(position);

        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // The view shows the launcher icon while loading and R.drawable.na on error.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        //Setting image url
        Viewholder.VollyImageView.setImageUrl(dataAdapterOBJ.getImageUrl(), imageLoader);

        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.carcom.setText(dataAdapterOBJ.getCom());
        // The price gets a rupee prefix, so a price of "450000" shows as "₹.450000".
        Viewholder.price.setText("₹." + dataAdapterOBJ.getPrice());

        // These fields are repointed to this row's views so that ratings() writes into the row
        // being bound rather than the last row created.
        rate = Viewholder.itemView.findViewById(R.id.ratingbarDrawing);
        total = Viewholder.itemView.findViewById(R.id.totaltext);
        linearLayout = Viewholder.itemView.findViewById(R.id.ratings);
        ratings();

        // catid is an adapter field. The like listeners set it again from their own row, and
        // like() keeps the value it holds when called.
        catid = dataAdapterOBJ.getCatid();
        // Storing the ad id on the holder lets the listener read the id at tap time.
        Viewholder.id = dataAdapterOBJ.getId();

        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false while a toggle is handled. The Handler is created
                // on the binding thread's looper, and it sets MainActivity.like back to true 250
                // ms later whether or not the user is logged in.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "1" records a like, and unLiked below sends "0" for the same ad.
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When logged out, the button is put back to unliked; unLiked likewise puts it
                    // back to liked.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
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
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

        });

        // Only "1" sets the liked state. Any other non-null value clears it, and null hides the
        // button.
        if(dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }
        else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * POSTs is_like "1" or "0" for one ad. A response containing "success" shows a toast. A
     * failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copying catid into a final local fixes the category at call time. Without it, a later
        // bind could change the field before Volley builds the body.
        final String likeCatid = catid;

        // The URL comes from ApiEndpoints.getMethod. The response and error listeners only show
        // toasts and do not change the button state.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The check is a substring match. A response without "success" shows no toast at
                // all.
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
                // Volley calls getParams when it builds the request body, not when like() runs.
                // Email therefore takes its value at send time.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();

                email = user.get("email");

                // Hashtable throws NullPointerException on a null value, so sha, cat_id, ad_id,
                // email and is_like must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }

        };
        // Adding request to request queue

        RequestQueue requestQueue;
        // KITKAT is API 19, so this branch covers API 19 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // If installIfNeeded throws a repairable error, a Play services notification is
                // shown and nothing is sent. If Play services is not available, the method returns
                // without sending.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // TLSSocketFactory backs the stack here. If it cannot be built, the code logs the
                // failure and falls back to a default HurlStack, so the like is still sent.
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
            // The first call creates the RequestQueue rather than using VolleySingleton, and later
            // calls reuse it.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));

        } else {
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }
        // The policy gives a 30-second timeout and zero retries, so each like is one attempt. The
        // backoff multiplier of 1 has no effect without retries.
        strReq.setRetryPolicy(
                new DefaultRetryPolicy(
                        (int) TimeUnit.SECONDS.toMillis(30), 0,
                        1f));
        requestQueue.add(strReq);
    }

    /**
     * A null avg, an avg containing "null" or an avg of "0" gives 0 stars. Any other value goes
     * through Float.valueOf, which throws NumberFormatException on non-numeric text. For example,
     * "3.47" sets step 0.01 and shows 3.47 stars. The step size stays at 0.01 on that RatingBar
     * after a recycle. The count is always shown as "(" + tot + ")", so tot "12" shows "(12)".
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

        return dataAdapters.size();
    }


    /**
     * Being an inner class, the holder writes the adapter's rate, total and linearLayout fields in
     * its constructor, and onBindViewHolder reassigns them before ratings() uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView address;
        public TextView area;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView carname;
        public TextView price;
        public TextView carcom;
        public NetworkImageView VollyImageView;
        private LikeButton likeButton;
        private LinearLayout ll_like;
        /**
         * The ad id of the item last bound to this holder. The like listeners read it when tapped.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);

            // The like button starts visible. onBindViewHolder then hides it when the item's
            // like_status is null.
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.VISIBLE);
            ll_like = itemView.findViewById(R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();

            ImageTitleTextView = itemView.findViewById(R.id.carname);
            VollyImageView = itemView.findViewById(R.id.VollyNetworkImageView);
            carcom = itemView.findViewById(R.id.cardcom);
            price = itemView.findViewById(R.id.cardprice);

            rate = itemView.findViewById(R.id.ratingbarDrawing);
            total = itemView.findViewById(R.id.totaltext);
            linearLayout = itemView.findViewById(R.id.ratings);

        }
    }

}
