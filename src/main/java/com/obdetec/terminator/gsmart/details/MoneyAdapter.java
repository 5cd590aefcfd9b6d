/*
 * Feeds a RecyclerView in one of two forms, chosen by the constructor: a list of MoneyAd objects,
 * or six parallel string lists from a search. Whether names is null decides the layout, the views
 * each ViewHolder looks up, how a row is bound and the item count. In item form, each bind copies
 * the row's rating values and rating views into adapter fields and then calls ratings(), which
 * reads them. It also wires the like button to like(). like() posts the vote through Volley,
 * builds a request queue on its first call and reuses it afterwards.
 */
package com.obdetec.terminator.gsmart.details;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.ViewHolder> {

    /**
     * Item-form rows. The adapter keeps the caller's list itself, not a copy, and this field is
     * null in the search form.
     */
    List<MoneyAd> dataAdapters;
    Context context;
    private static FragmentManager fragmentManager;
    ImageLoader imageLoader;
    /**
     * Shared by every row. onBindViewHolder and the ViewHolder constructor point these at the
     * current row's views just before ratings() uses them.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;

    /**
     * Leaves names null, which selects the item form everywhere.
     */
    public MoneyAdapter(List<MoneyAd> getDataAdapter, Context context2) {

        super();
        dataAdapters = getDataAdapter;
        context = context2;
    }

    /**
     * The search form: six parallel lists holding the name, image URL, area, contact,
     * availability and cname of each row, read at the same position; the name list sets the row
     * count. Null in the item form.
     */
    ArrayList<String> names, urls, areas, contacts, avails, cnames;

    /**
     * Leaves dataAdapters null, so no item-form path runs on this adapter.
     */
    public MoneyAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {
        super();
        this.names = dataAdapters;
        this.urls = dataAdapters1;
        this.areas = dataAdapters2;
        this.contacts = dataAdapters3;
        this.avails = dataAdapters4;
        this.cnames = dataAdapters5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Search rows use money_recycle and item rows use money_row. The ViewHolder constructor
        // must look up ids from the same choice.
        View v = LayoutInflater.from(parent.getContext()).inflate(names != null ? R.layout.money_recycle : R.layout.money_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;

    }

    /**
     * Copied from the ad being bound right before ratings() reads them, so they always hold the
     * latest bound row.
     */
    String avg, tot;

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        if (names != null) {
            // The launcher icon shows while loading and R.drawable.na shows if the load fails.
            Picasso.with(context).load(urls.get(position) == null || urls.get(position).trim().isEmpty() ? null : urls.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            // Every % in the name is shown as a comma.
            Viewholder.ImageTitleTextView.setText(names.get(position).replace("%", ","));
            // Each list is read at position, so every list must be at least as long as names or
            // this throws IndexOutOfBoundsException.
            Viewholder.moneyavail.setText(avails.get(position));
            Viewholder.moneyname.setText(cnames.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            // Returning here skips ratings and the like button, which the search rows hide.
            return;
        }
        MoneyAd Ad = dataAdapters.get(position);
        avg = Ad.getAvg();
        tot = Ad.getTotal();

        // Picasso rejects an empty path with IllegalArgumentException. Catching it and
        // NullPointerException only logs the trace, so the rest of the row is still bound.
        try {
            Picasso.with(context)
                    .load(Ad.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // A null title throws NullPointerException here, so Title must be set for every ad.
        Viewholder.ImageTitleTextView.setText(Ad.getImageTitle().replace("%", ","));

        Viewholder.moneyavail.setText(Ad.getAvailable());
        Viewholder.moneyname.setText(Ad.getUploader());
        Viewholder.contact.setText(Ad.getContactno());
        Viewholder.area.setText(Ad.getArea());
        // Found again from this row's itemView, so ratings() updates this row and not whichever
        // row created a holder last.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratings);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.lin1);
        ratings();
        // catid is a single adapter field. A tap sets it again from its own row, and like()
        // keeps that value for the request.
        catid = Ad.getCatid();
        // Stored on the holder so the like callbacks send the ad id of the row they belong to.
        Viewholder.id = Ad.getId();

        // Draws the button above overlapping siblings in the row.
        Viewholder.likeButton.bringToFront();
        // Replaced on every bind because holders are recycled. The anonymous listener captures
        // this bind's Ad, so a tap uses the current row's catid.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the tap until the posted runnable sets it
                // back 250 ms later, whether or not the vote was sent.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = Ad.getCatid();
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the tap so the heart shows the state it had before, since no vote was
                    // sent.
                    likeButton.setLiked(false);
                }

                // A new Handler binds to the calling thread's looper, which is the main thread for
                // view callbacks, so the reset runs there.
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
                    catid = Ad.getCatid();
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Same revert as in liked(): the heart returns to liked because the unlike was
                    // not sent.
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

        // "1" shows the heart as liked, any other non-null value shows it unliked, and null hides
        // the button.
        if (Ad.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(Ad.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    private String id;

    /**
     * email is filled from the session inside getParams each time a like request body is built.
     */
    private String catid, email;
    /**
     * Null until the first like() call, which stores the queue it built so later calls reuse it.
     */
    private RequestQueue queue;

    /**
     * Sends is_like "1" or "0" for ad_id. The toast appears only when the response body contains
     * "success"; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Snapshot of catid taken now. getParams runs later, when Volley builds the body, and by
        // then another bind may have changed the field.
        final String adCatid = catid;


        // The endpoint comes from ApiEndpoints.getMethod with these two arguments. The server's
        // answer decides only which toast shows.
        StringRequest likeRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A substring check, so "success" anywhere in the body counts, for example
                        // inside a longer message.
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
            // Runs when Volley builds the request body, so email is read at that point.
            // Hashtable rejects null values, so a null sha, catid, ad_id or email throws
            // NullPointerException here.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posting parameters to the like url

                SessionManager session = new SessionManager(context);
                // A fresh SessionManager per request reads the stored user details, and the email
                // is taken from the "email" key.
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };

        // On API 19 or lower a TLSSocketFactory stack is chosen, otherwise Volley's default stack;
        // in both cases an existing queue is reused.
        RequestQueue requestQueue;
        // If the device is running on android 19 or lower it will load the TLSSocketFactory wrapper
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Install the security provider update on the device
            try {
                // If the provider cannot be installed, the method returns before the request is
                // queued, so the vote is dropped without a toast. In the repairable case, Google
                // Play services' error notification is shown first.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // Use the Wrapper when creating a Stack
            HurlStack hurlStack = null;
            try {
                // If the factory cannot be built, the catches log it and fall back to a plain
                // HurlStack, so the request still goes out.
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
            // Create the request queue once ProviderInstaller is addressed
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            // Device is on 20 or higher
            // Create the request queue to the Network call if device is running on 20 or higher
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context);
        }

        // The timeout is 30 s, since TimeUnit.SECONDS.toMillis(30) = 30000 ms, with 0 retries, so
        // a slow request fails once rather than posting the vote again.
        likeRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the String request to the queue
        queue = requestQueue;
        requestQueue.add(likeRequest);
    }


    /**
     * Sets the rating bar from avg and the count text from tot, using the views last stored in
     * rate, total and linearLayout. A null avg, "0" or any text containing "null" gives 0 stars;
     * otherwise avg is parsed, so "3.47" shows 3.47 stars. The count is always wrapped in
     * parentheses, so tot "12" shows "(12)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {

            if (avg.contains("null") || avg.equals("0")) {

                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");


            } else {

                // A 0.01 step lets fractional averages show as given instead of snapping to the
                // bar's coarser default step. The setting stays on that bar for later binds.
                rate.setStepSize((float) 0.01);
                // Float.valueOf throws NumberFormatException for text that is not a number.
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

        // The search form counts names; the item form counts dataAdapters, the only list set in
        // that form.
        return names != null ? names.size() : dataAdapters.size();
    }

    /**
     * An inner class, so it reads the adapter's names to pick which ids to look up and writes the
     * adapter's shared rating fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView description;
        public TextView price;
        public TextView furniture;
        public TextView floor;
        public TextView address;

        private String id;

        public ImageView VollyImageView;
        public TextView moneyavail;
        public TextView moneyname;
        public TextView contact;
        public TextView area;

        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);
            // Search form: binds the money_recycle ids and returns before the like button is
            // looked up, so likeButton stays null for these holders.
            if (names != null) {
                // The like button and ratings row are hidden for every search row.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = (TextView) itemView.findViewById(R.id.moneytitle);
                VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewmoney);
                moneyavail = (TextView) itemView.findViewById(R.id.moneyavail);
                moneyname = (TextView) itemView.findViewById(R.id.moneyname);
                contact = (TextView) itemView.findViewById(R.id.moneycontactno);
                area = (TextView) itemView.findViewById(R.id.moneyarea);
                moneyavail.setSelected(true);
                return;
            }
            // Item form: looks up the money_row ids, including the like button that
            // onBindViewHolder wires.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.hometitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewf2);
            moneyavail = (TextView) itemView.findViewById(R.id.homeavail);
            moneyname = (TextView) itemView.findViewById(R.id.homename);
            contact = (TextView) itemView.findViewById(R.id.homecontactno);
            area = (TextView) itemView.findViewById(R.id.homearea);
            moneyavail.setSelected(true);

            // rating views are held by the adapter and refreshed in ratings()
            rate = (RatingBar) itemView.findViewById(R.id.ratings);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.lin1);

        }
    }
}
