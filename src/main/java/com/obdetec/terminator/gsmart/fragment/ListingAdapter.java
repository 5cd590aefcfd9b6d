/*
 * Binds ListingItem ads to cards from volly_listview_items, showing the ad's text, image, a star
 * rating with its count, and a like button. Turning the button on or off posts the new state for
 * that ad through a Volley request. The request uses the category id taken from the item and the
 * logged-in user's email from SessionManager. Card view references, the rating values and the
 * category id are kept in adapter fields that each bind overwrites. ratings() and like() read
 * those fields, so both rely on being called right after the fields are set for the same item.
 * MainActivity.like is set false when the button is tapped and set back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.fragment;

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

/**
 * Holds view references and per-item values in shared fields rather than in the holder, so only
 * the card bound most recently is reflected in them.
 */
public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {

    /**
     * Null until like() first runs; afterwards the same queue serves every later like request from
     * this adapter.
     */
    private RequestQueue queue;

    List<ListingItem> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    private RatingBar rate;
    TextView total;
    /**
     * Set from the current item in onBindViewHolder and read by ratings() straight afterwards.
     */
    String tot, avg;
    LinearLayout linearLayout;
    /**
     * catid is replaced on every bind and on every like tap; email is filled only when a like
     * request builds its body.
     */
    private String catid, email, id;

    public ListingAdapter(List<ListingItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.volly_listview_items, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        // The item's avg and tot are copied into fields first because ratings() reads them rather
        // than taking arguments.
        final ListingItem item = dataAdapters.get(pos);
        avg = item.getAvg();
        tot = item.getTotal();

        // Image errors thrown by Picasso for a bad URL argument or a null target are printed and
        // swallowed, so the text fields are still bound.
        try {
            Picasso.with(context)
                    .load(item.getImageUrl())
                    .placeholder(2131623936)
                    .skipMemoryCache()
                    .error(2131231026)
                    .into(holder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        holder.ImageTitleTextView.setText(item.getImageTitle().replace("%", ","));
        holder.furniturecategory.setText(item.getCategory());
        holder.furniturename.setText(item.getUploader());
        holder.contact.setText(item.getContactno());
        holder.area.setText(item.getArea());
        // These lookups repoint the shared rating fields at this card just before ratings() writes
        // into them.
        rate=(RatingBar) holder.itemView.findViewById(R.id.rating_starsrate);
        total=(TextView) holder.itemView.findViewById(R.id.textViewrate);
        linearLayout=(LinearLayout) holder.itemView.findViewById(R.id.ratings);
        ratings();
        catid = item.getCatid();
        // The ad id is kept on the holder, not in an adapter field, so each card's listener posts
        // its own id.
        holder.id = item.getId();


        holder.likeButton.bringToFront();
        // A new listener replaces the old one on each bind; it captures this bind's item, so a
        // recycled card posts the item it currently shows.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                MainActivity.like = false;
                // If no user is logged in, the button is set back to unliked so the view matches
                // the unchanged server state; nothing is sent.
                if (SessionManager.isLoggedIn()) {
                    // catid is reset from this card's item because other binds may have
                    // overwritten it since this card was bound.
                    catid=item.getCatid();
                    like("1", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
                // Restores MainActivity.like to true 250 ms after the tap, whether or not a
                // request was sent.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                MainActivity.like = true;
                            }
                        },
                        250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Mirrors liked(): sends "0", or sets the button back to liked when no user is
                // logged in.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=item.getCatid();
                    like("0", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                MainActivity.like = true;
                            }
                        },
                        250);

            }
        });
        // A null like status hides the button; otherwise "1" shows it liked and any other value
        // shows it unliked.
        if (item.getlike_status() != null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(item.getlike_status().equals("1"));
        } else
            holder.likeButton.setVisibility(View.GONE);
    }

    /**
     * Posts the like state for one ad; isLike is "1" to like and "0" to unlike. The RequestQueue
     * is built on the first call and reused.
     */
    private void like(final String isLike, final String adId) {
        // Copies catid at call time so the request keeps this ad's category even if later binds
        // change the field before Volley reads the params.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A toast appears only when the body contains "success"; other bodies are
                        // silent, and a failed request shows "Like not updated".
                        if (response.contains("success"))
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> param = new Hashtable<String, String>();
                param.put("sha", AppData.getsha());
                param.put("cat_id", cat_id);
                param.put("ad_id", adId);
                param.put("email", email);
                param.put("is_like", isLike);
                return param;
            }
        };

        RequestQueue requestQueue = queue;

        // Set Timeout
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // Uses a 30000 ms timeout, zero retries and a backoff multiplier of 1, so a slow reply
        // fails once instead of being sent twice.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1);
        stringRequest.setRetryPolicy(policy);

        // Avoid SSL handshake exceptions on older Android versions
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            //used to support TLS v1.2
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);

                // Returning here sends nothing and leaves queue null, so the next like tries the
                // provider install again.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }


            HurlStack hurlStack = null;
            try {
                // Tries a stack built on TLSSocketFactory first; if the key manager or algorithm
                // is unavailable, a default HurlStack is used instead, so a queue is still
                // created.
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
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }
        // The queue is stored only when this point is reached, which both branches do unless the
        // provider install failed.
        queue = requestQueue;
        requestQueue.add(stringRequest);
    }

    /**
     * Writes into the card most recently assigned to rate, total and linearLayout. An avg that is
     * null, contains "null" or equals "0" shows 0 stars. Otherwise avg is parsed, e.g. "3.75"
     * shows 3.75 stars with step 0.01, and a value that is not numeric throws
     * NumberFormatException. The count is shown in brackets, e.g. tot "12" shows "(12)" and a null
     * tot shows "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // The 0.01 step is set only in this branch and is not reset elsewhere, so a
                // recycled card keeps it when it later shows 0.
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

        return dataAdapters.size();
    }

    /**
     * Besides its own views, the constructor also points the adapter's shared rate, total and
     * linearLayout fields at each newly inflated card; onBindViewHolder repoints them later.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView price;
        public TextView description;
        public TextView address;
        public TextView furniture;
        public TextView floor;
        public TextView furniturecategory;
        public TextView furniturename;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;
        private String id;

        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = itemView.findViewById(R.id.furnituretitle);
            VollyImageView = itemView.findViewById(R.id.VollyNetworkImageViewfurniture);
            furniturecategory = itemView.findViewById(R.id.furniturecategory);
            furniturename = itemView.findViewById(R.id.furniturename);
            contact = itemView.findViewById(R.id.furniturecontactno);
            area = itemView.findViewById(R.id.furniturearea);
            // Marks the category view selected, which a TextView requires before marquee scrolling
            // can run, if its layout enables it.
            furniturecategory.setSelected(true);
            total = (TextView) itemView.findViewById(R.id.textViewrate);
            rate = (RatingBar) itemView.findViewById(R.id.rating_starsrate);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }


}
