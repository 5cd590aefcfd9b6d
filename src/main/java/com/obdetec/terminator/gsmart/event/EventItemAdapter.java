/*
 * Shows a list of EventItem objects as cards: a Picasso image, text fields, a rating bar with a
 * count, and a like button that posts a like or unlike to the server through Volley.
 * onBindViewHolder copies the current item's avg and tot and that row's rating views into adapter
 * fields, and ratings() then reads those fields, so it must run only after they are set. A tap
 * calls like(), which takes catid as it is at that moment. All like() calls share one request
 * queue that is created lazily and kept in requestQueue. On SDK 19 and below, the first queue is
 * built on a TLS socket factory once the Play services security provider has been installed.
 */
package com.obdetec.terminator.gsmart.event;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public class EventItemAdapter extends RecyclerView.Adapter<EventItemAdapter.ViewHolder>  {

    /**
     * The caller's list is held by reference. getItemCount and each bind read it directly, so the
     * caller must not shrink it without the adapter learning of the change.
     */
    List<EventItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    ImageButton imageButton;
    private String catid;
    /**
     * Stays null until the first like() call and then holds the queue that every later call
     * reuses.
     */
    private RequestQueue requestQueue;
    /**
     * rate, total and linearLayout always point at the views of the most recently bound or created
     * row, because ratings() takes no parameters and writes through these fields.
     */
    private RatingBar rate;
    TextView total;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;
    LikeButton likeButton;
    private String id;
    private String email;
    public boolean mD;
    /**
     * avg and tot hold the values of the item bound last, and ratings() reads them.
     */
    String avg;
    String tot;


    public EventItemAdapter(List<EventItem> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }
    @Override
    public EventItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        EventItem getDataAdapter =  dataAdapters.get(position);
        avg = getDataAdapter.getAvg();
        tot = getDataAdapter.getTotal();
        // If Picasso throws while the image is set up, the error is printed and binding carries
        // on, so the text fields and like button below are still filled.
        try {
            Picasso.with(context)
                    .load(getDataAdapter.getImageUrl())
                    .placeholder(R.drawable.loading_image)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(holder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Every "%" in the title becomes ",", so "Pune% India" is shown as "Pune, India".
        holder.ImageTitleTextView.setText(getDataAdapter.getImageTitle().replace("%", ","));
        holder.eventavail.setText(getDataAdapter.getAvailable());
        holder.eventname.setText(getDataAdapter.getUploader());
        holder.contact.setText(getDataAdapter.getContactno());
        holder.area.setText(getDataAdapter.getArea());
        // These views are looked up again from this row's itemView so that ratings() writes to
        // this row and not to the last one a ViewHolder was created for.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratings);
        total = (TextView) holder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ratinglayout1);
        ratings();
        // like() sends this field as cat_id. A tap sets it again from its own row first.
        catid = getDataAdapter.getCatid();
        // The id is kept on the holder and refreshed on every bind. A recycled row therefore sends
        // the id of the item it now shows.
        holder.id = getDataAdapter.getId();
        holder.likeButton.bringToFront();
        // A new listener replaces the old one on every bind, so it always holds the current item.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is set to false on each tap and a Handler sets it back to true
                // 250 ms later, whether or not the user is logged in.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("1", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // The tap is undone so that a logged-out user sees the button in its state
                    // from before the tap.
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
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("0", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Same as above: the unlike is reverted so that the button stays liked for a
                    // logged-out user.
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
        // Null hides the button and "1" marks it liked. Any other value shows it unliked.
        if (getDataAdapter.getlike_status() != null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
        } else {
            holder.likeButton.setVisibility( View.GONE );
        }

    }


    /**
     * The lookups happen once per inflated row. Because rate, total and linearLayout are adapter
     * fields, creating a holder also points them at the new row until the next bind moves them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        public TextView ImageTitleTextView, eventavail, eventname, contact, area, address, description, price, floor, furniture;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView)itemView.findViewById(R.id.eventtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewevent);
            eventavail =(TextView)itemView.findViewById(R.id.eventavail);
            eventname =(TextView)itemView.findViewById(R.id.eventname);
            contact =(TextView)itemView.findViewById(R.id.eventcontactno);
            area =(TextView)itemView.findViewById(R.id.eventarea);
            eventavail.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.ratings);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratinglayout1);

        }
    }
    /**
     * Posts is_like ("1" or "0") for adId together with the session email, cat_id and sha. A body
     * containing "success" anywhere shows a toast, and a failed
     * request shows "Like not updated".
     */
    private void like(final String isLike, final String adId) {
        // catid is copied now because a later bind can overwrite the field before Volley calls
        // getParams on its network thread.
        final String adCatid = catid;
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

                // The email is read from the session when the body is built, not when like() is
                // called.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable accepts no null keys or values, so every value put below has to be
                // non-null.
                Map<String, String> paramV = new Hashtable<String, String>();
                paramV.put("sha", AppData.getsha());
                paramV.put("cat_id", adCatid);
                paramV.put("ad_id", adId);
                paramV.put("email", email);
                paramV.put("is_like", isLike);
                return paramV;
            }
        };
        RequestQueue queue = null;
        // On SDK 19 or lower, the Play services security provider is updated first. A repairable
        // failure shows the Play services error notification and returns without sending, and an
        // unavailable provider returns without any message.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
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
                // If the TLS socket factory cannot be built, a default HurlStack is used instead
                // and the failure is logged.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // The request queue is created for the first like and reused afterwards.
            queue = requestQueue != null ? requestQueue : Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            queue = requestQueue != null ? requestQueue : Volley.newRequestQueue(context);
        }
        // The timeout is 30 seconds with zero retries, so a failed POST is not sent again and the
        // error toast shows once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue is saved so that the next call finds requestQueue set and skips building a new
        // one.
        requestQueue = queue;
        queue.add(stringRequest);
    }
    /**
     * Uses the fields set by the most recent bind. If avg is null, "0", or contains "null", the
     * bar is set to 0. Otherwise the step size becomes 0.01 and avg is parsed, so "4.2" shows 4.2
     * stars and not a rounded value. The count always appears as "(" + tot + ")".
     */
    private void ratings()
    {
        // The rating layout is made visible and brought to the front on every bind, so it stays
        // shown and on top of the row's other views.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null){
            if(avg.contains("null") || avg.equals("0")){
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }
            else {
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
        }
        else{
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }

    @Override
    public int getItemCount() {

        // The row count follows the list passed in at construction.
        return dataAdapters.size();
    }


}
