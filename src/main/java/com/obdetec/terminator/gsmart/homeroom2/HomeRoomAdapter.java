/*
 * Fills each RecyclerView row from a HomeRoomItem: an image loaded with Picasso, text fields, an
 * average-rating bar with a count, and a like button whose toggles are posted to the server
 * through Volley. onBindViewHolder first copies the item's avg and total into adapter fields and
 * points the shared rate, total and linearLayout fields at the row's views, then calls ratings(),
 * which reads only those fields, so these steps must stay in that order. A like toggle checks the
 * session, calls like() with "1" or "0" and the row's item id, and clears MainActivity.like for
 * 250 ms. like() sends through one request queue per adapter, built on the first like.
 */
package com.obdetec.terminator.gsmart.homeroom2;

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

public class HomeRoomAdapter extends RecyclerView.Adapter<HomeRoomAdapter.ViewHolder> {
    /**
     * Held as passed, not copied, so rows and the count follow whatever the caller later does to
     * this list.
     */
    List<HomeRoomItem> dataAdapters;

    Context context;
    private RatingBar rate;
    ImageLoader imageLoader;
    /**
     * Last bound item's average and total, written by onBindViewHolder just before ratings() reads
     * them.
     */
    String avg;
    String tot;
    /**
     * Like rate and linearLayout, points at the views of whichever row was bound or created last;
     * ratings() writes through it.
     */
    TextView total;
    private static FragmentManager fragmentManager;
    private String email;
    private String id;
    /**
     * Category of the last bound item; like() copies it before the request is queued.
     */
    private String catid;
    /**
     * Created on the first like() call and reused by every later one from this adapter.
     */
    private RequestQueue likeQueue;
    LinearLayout linearLayout;

    /**
     * The context is used for Picasso, toasts, SessionManager and building the like queue.
     */
    public HomeRoomAdapter(List<HomeRoomItem> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gsobjectrecyclerview, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        HomeRoomItem dataAdapterBean =  dataAdapters.get(position);
        // Must be set before ratings() below, which reads these fields rather than the item.
        avg=dataAdapterBean.getAvg();
        tot=dataAdapterBean.getTotal();
        try {
            // skipMemoryCache makes each bind skip Picasso's memory cache; the logo shows while
            // loading and the noimage drawable if the load fails.
            Picasso
                            .with(context)
                            .load(dataAdapterBean.getImageUrl())
                            .placeholder(R.drawable.logo)
                            .skipMemoryCache()
                            .error(R.drawable.noimage)
                            .into(holder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Cancels any pending load into this view before setting the logo, so a late result
            // for another item can't replace it.
            Picasso.with(context).cancelRequest(holder.VollyImageView);
            holder.VollyImageView.setImageResource(R.drawable.logo);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Every "%" in the title becomes ",", e.g. "A%B" shows as "A,B"; a null title is passed
        // through as null.
        holder.ImageTitleTextView.setText(dataAdapterBean.getImageTitle() == null ? null : dataAdapterBean.getImageTitle().replace("%", ","));
        holder.masalabhandaravail.setText(dataAdapterBean.getAvailable());
        holder.masalabhandarname.setText(dataAdapterBean.getUploader());
        holder.contact.setText(dataAdapterBean.getContactno());
        holder.area.setText(dataAdapterBean.getArea());

        // These lookups repoint the shared fields at this row, so ratings() writes into this row
        // and not the one bound before.
        rate = (RatingBar)holder.itemView.findViewById(R.id.ratingbar_id);
        total = (TextView) holder.itemView.findViewById(R.id.ratin_id);
        linearLayout = (LinearLayout)holder.itemView.findViewById(R.id.rlayout);
        ratings();
        catid=dataAdapterBean.getCatid();
        // Kept on the holder so the listener created below sends the id of whatever item the
        // holder currently shows.
        holder.id=dataAdapterBean.getId();
        // Raised after ratings() has raised the rating layout.
        holder.likeButton.bringToFront();

        // Set again on every bind, replacing the listener from the holder's previous item.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                // Cleared for the toggle and set back to true by the Runnable below 250 ms later.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=dataAdapterBean.getCatid();
                    like("1", holder.id);
                }
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Reverts the tap's visual toggle, since nothing was sent.
                    likeButton.setLiked(false);
                }
                // Created on the calling thread's Looper, so the Runnable runs on that thread.
                android.os.Handler handler = new android.os.Handler();
                Runnable rannable = new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                };
                handler.postDelayed(rannable, 250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=dataAdapterBean.getCatid();
                    like("0", holder.id);
                }
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Restores the liked state the tap removed, since nothing was sent.
                    likeButton.setLiked(true);

                }
                android.os.Handler handler = new android.os.Handler();
                Runnable rannable = new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                };
                handler.postDelayed(rannable, 250);


            }


        });
        // A null status hides the button. Only "1" marks it liked; any other value marks it not
        // liked.
        if(dataAdapterBean.getlike_status()!=null){
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(dataAdapterBean.getlike_status().equals("1"));
        }else{
            holder.likeButton.setVisibility(View.GONE);
        }

    }
    /**
     * Posts is_like "1" or "0" for ad_id. A toast appears only if the reply contains "success";
     * errors show a "Like not updated" toast.
     */
    private void like(final String islike, final String ad_id){
        // getParams runs later, when Volley builds the body; by then another bind may have changed
        // catid, so the value is captured now.
        final String likeCatid = catid;
        RequestQueue requestQueue;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // Only a substring test; any reply without "success" ends silently, with
                        // no toast.
                        if(response.contains("success"))
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Adding parameters to request
                SessionManager sessionManager = new SessionManager(context);
                // Read when the request is sent, not when like() was called; the email is also
                // stored in the adapter's email field.
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException on a null value, so sha, cat_id, ad_id,
                // email and is_like must all be non-null.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);


                //returning parameter
                return params;
            }
        };
        // Older devices need an updated security provider and a TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // On either Play services failure like() returns before queuing, so the like is
                // not sent and no toast appears.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }
            HurlStack hurlStack;
            try {
                // The null first argument means no URL rewriting; if the TLS factory can't be
                // built, a default HurlStack is used instead.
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
            // Only the first like builds the queue, with the stack from that call; later calls
            // reuse it.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
            requestQueue = likeQueue;
        } else {
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context);
            }
            requestQueue = likeQueue;
        }

        // 30 second timeout with zero retries: a like is posted once, and a timeout goes straight
        // to the error toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }




    /**
     * Uses avg, tot, rate, total and linearLayout as set by the current bind; the layout is always
     * shown. E.g. avg "3.75" and tot "12" give a bar at 3.75, with step size 0.01 so it isn't
     * rounded, and the text "(12)". A null avg, "0" or one containing "null" gives 0; any other
     * value must parse as a float or Float.valueOf throws NumberFormatException. A null tot shows
     * as "(null)".
     */
    private void ratings(){
        {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.bringToFront();
            if (avg != null) {
                if(!avg.contains("null") && !avg.equals("0")) {
                    rate.setStepSize((float) 0.01);
                    rate.setRating(Float.valueOf(avg));
                    total.setText("(" + tot + ")");
                }else{
                    rate.setRating(Float.valueOf("0"));
                    total.setText("(" + tot + ")");

                }
            } else {

                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");

            }
        }
    }

    @Override
    public int getItemCount() {

        // Reads the list's current size on each call.
        return dataAdapters.size();
    }

    /**
     * Inner class, so its constructor also sets the adapter's shared rate, total and linearLayout
     * fields, which each bind overwrites.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView masalabhandaravail;
        public TextView masalabhandarname;
        public TextView contact;
        public TextView area;
        public ImageView VollyImageView;
        public TextView floor;
        public TextView furniture;
        public TextView price;
        public TextView address;
        public TextView description;
        private LikeButton likeButton;

        /**
         * Item id of the current bind, read by the like listeners.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = itemView.findViewById(R.id.likebutton);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.textView1);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VolleyImageView) ;
            masalabhandaravail = itemView.findViewById(R.id.masalavailable);
            masalabhandarname = itemView.findViewById(R.id.masalaname);
            contact= itemView.findViewById(R.id.contact);
            area = itemView.findViewById(R.id.area);
            // A TextView must be selected for a marquee ellipsize to scroll.
            masalabhandaravail.setSelected(true);


            rate = (RatingBar)itemView.findViewById(R.id.ratingbar_id);
            total = (TextView) itemView.findViewById(R.id.ratin_id);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.rlayout);
        }

    }
}
