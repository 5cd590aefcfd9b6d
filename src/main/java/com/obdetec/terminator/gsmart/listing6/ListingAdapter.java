/*
 * Binds a list of listings to card views in a RecyclerView and posts like or unlike requests for a
 * listing over Volley. For each row, onBindViewHolder fills the card's texts and image. It copies
 * the rating text and the row's rating views into adapter fields, which ratings() then reads to
 * set the stars and count. It also installs a like listener that reads the holder's current id and
 * category at tap time. Requests go through one queue kept in a field and built on first use; on
 * API 19 and below that queue sits on a TLS socket stack, made after the security provider is
 * updated.
 */
package com.obdetec.terminator.gsmart.listing6;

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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {
    /**
     * Built by whichever request first reaches the queue set-up and reused by every later request;
     * on API 19 and below it keeps the stack made at that first call, and stacks built by later
     * calls are dropped.
     */
    private RequestQueue adapterQueue;

    /**
     * The caller's list itself, held by reference; getItemCount and onBindViewHolder read it
     * directly, so the caller must notify the adapter after changing it.
     */
    List<ListingItem> dataAdapters;

    Context context;

    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;

    private String email, id;
    /**
     * Scratch state shared by all rows: onBindViewHolder points rate, total and linearLayout at
     * the row being bound and copies its avg and tot, so these hold values of whichever row was
     * bound last.
     */
    private RatingBar rate;
    String avg, tot;
    TextView total, cat_name;
    LinearLayout linearLayout;


    /**
     * The context is used for image loading, toasts, the session lookup and creating the request
     * queue.
     */
    public ListingAdapter(List<ListingItem> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the parent's layout params are applied while RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        // RecyclerView passes a position within 0 to getItemCount() minus one.
        ListingItem dataAdapterOBJ =  dataAdapters.get(position);

        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        try
        {

            // The primary colour shows until the image arrives and app_default shows if loading
            // fails, with Picasso's memory cache skipped; an exception thrown by this chain is
            // printed and the texts below are still bound.
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.color.colorPrimary)
                    .skipMemoryCache()
                    .error(R.drawable.app_default)
                    .into(Viewholder.VollyImageView);

        }
        catch (IllegalArgumentException ix)
        {
            ix.printStackTrace();
        }
        catch (NullPointerException iy)
        {
            iy.printStackTrace();
        }

        // Each "%" is shown as ",", so "Rooms%Hall" becomes "Rooms,Hall". A row that came without
        // its name (kept, padded, by the list) shows no title.
        String title = dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%", ",");

        Viewholder.ImageTitleTextView.setText(title);
        Viewholder.hotelname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());

        // Looked up again from this row's item view because the fields are shared by every row and
        // may still point at views from another bind or holder creation.
        rate = Viewholder.itemView.findViewById(R.id.ratingBar1);
        total = Viewholder.itemView.findViewById(R.id.textView44);
        linearLayout = Viewholder.itemView.findViewById(R.id.linearLayr);
        // Must run after avg, tot and the three views above are set, since ratings() reads only
        // those fields.
        ratings();

        Viewholder.catid = dataAdapterOBJ.getCatid();

        cat_name = Viewholder.itemView.findViewById(R.id.cat_name1);
        cat_name.setText(dataAdapterOBJ.getCatname());

        // The listing id is stored on the holder and read when the button is tapped. The request
        // therefore carries the id and category of the item bound at that moment.
        Viewholder.id = dataAdapterOBJ.getId();

        // Moves the button to the end of its parent's child order so it is drawn above its
        // siblings.
        Viewholder.likeButton.bringToFront();

        // A new listener replaces the old one on every bind, so a recycled holder does not keep
        // the previous row's callback.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // MainActivity.like stays false while a tap is handled and is set back to true 250
                // ms later by a Handler on the calling thread's Looper; each tap posts its own
                // reset.
                MainActivity.like = false;

                if(SessionManager.isLoggedIn())
                {
                    // Sends is_like "1" with the holder's category and listing id.
                    like("1", Viewholder.catid, Viewholder.id);
                }
                else
                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();

                    // Undoes the toggle the tap just made, since no request is sent without a
                    // session.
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

                if(SessionManager.isLoggedIn())
                {
                    // Sends is_like "0" with the same category and listing id.
                    like("0", Viewholder.catid, Viewholder.id);
                }
                else
                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Turns the button back on, restoring the state the tap removed.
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
        if(dataAdapterOBJ.getlike_status() != null)
        {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));

        }
        else
        {
            Viewholder.likeButton.setVisibility(View.GONE);

        }
    }


    private void getCatName(final String catid){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "29"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject json = new JSONObject(response);

                            cat_name.setText(json.getString("category"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);

                return params;
            }
        };

        // Old devices need an updated security provider and a TLS v1.2 socket factory
        if(Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack;

            try {
                ProviderInstaller.installIfNeeded(context);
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
                if (adapterQueue == null) adapterQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
        }
        else
        {
            if (adapterQueue == null) adapterQueue = Volley.newRequestQueue(context);
        }

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        adapterQueue.add(stringRequest);
    }

    /**
     * Posts a like or unlike for ad_id. A failed request shows "Like not updated", and a
     * "Like Updated" toast appears only when the reply body contains "success".
     */
    private void like(final String islike, final String catid, final String ad_id){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if(response.contains("success"))
                        {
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

                // Volley calls getParams when it builds the body, so the session's email is read
                // at send time rather than when like() is called, and is also kept in the email
                // field.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> userInfo = sessionManager.getUserDetails();
                email = userInfo.get("email");

                // Hashtable throws NullPointerException on a null value, so sha, catid, ad_id,
                // email and islike must all be non-null.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };

        // Old devices need an updated security provider and a TLS v1.2 socket factory
        if(Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack;

            try {
                // Updates the security provider through Google Play services before the socket
                // factory is made; if Play services is missing or needs repair it throws, and in
                // both cases the like is not sent.
                ProviderInstaller.installIfNeeded(context);
                try {
                    // If the TLS factory cannot be created, a plain HurlStack is used instead and
                    // the request still goes out.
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
                // The stack is used only when no queue exists yet; otherwise it is discarded and
                // the existing queue is used.
                if (adapterQueue == null) adapterQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            } catch (GooglePlayServicesRepairableException e) {
                // The user gets a system notification for the repair, and this like is dropped.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
        }
        else
        {
            // The queue is built on the first call and reused after that.
            if (adapterQueue == null) adapterQueue = Volley.newRequestQueue(context);
        }

        // 30-second timeout with zero retries, so a slow reply fails once and reaches the "Like
        // not updated" toast; with no retries the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley runs the request on its worker threads and delivers both listeners on the main
        // thread.
        adapterQueue.add(stringRequest);
    }


    /**
     * Holds one card's views and the listing id and category of the item last bound to it.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {

        public TextView ImageTitleTextView, hotelname, description, address, floor, contact, area, hotelavail, furniture, price;

        public ImageView VollyImageView;

        private LikeButton likeButton;

        /**
         * Written on each bind and read by the like listener at tap time.
         */
        private String id, catid;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton =  itemView.findViewById(R.id.love_icon);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.card_title) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.comment);
            hotelname = (TextView) itemView.findViewById(R.id.hotel_name);
            contact = (TextView) itemView.findViewById(R.id.contact);
            area = (TextView) itemView.findViewById(R.id.area);
            // These four lines assign the adapter's shared fields, not holder fields; each bind
            // looks the views up again before use.
            rate = itemView.findViewById(R.id.ratingBar1);
            total = itemView.findViewById(R.id.textView44);
            linearLayout = itemView.findViewById(R.id.linearLayr);
            cat_name = itemView.findViewById(R.id.cat_name1);

        }
    }

    @Override
    public int getItemCount() {

        // Counts the caller's list at call time; an empty list shows no cards.
        return dataAdapters.size();
    }

    /**
     * Sets the star rating and count text from the shared fields. Example: avg "3.75" with tot
     * "12" gives 3.75 stars at step 0.01 and "(12)"; avg null, "0" or any text containing "null"
     * gives 0 stars, while "0.0" is parsed and also gives 0.
     */
    private void ratings(){

        // The rating row is made visible and moved to the front of its parent's drawing order on
        // every bind.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if(avg != null) {

            if(avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                // tot is joined as is, so a null tot shows as "(null)".
                total.setText("(" + tot + ")");
            }
            else
            {
                // The step size is set only on this path and stays on the bar when the holder is
                // reused for a later row.
                rate.setStepSize((float) 0.01);

                // Float.valueOf needs avg to be numeric text here, such as "4" or "2.5".
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }
        else
        {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");

        }
    }

}
