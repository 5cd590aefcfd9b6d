/*
 * Binds RoomItem objects to listing rows with a Glide-loaded image, text fields, a rating bar with
 * a count, and a like button. Toggling the like button posts the new state to the server through
 * Volley when the session is logged in; otherwise it reverts the button and shows a toast. Some
 * per-row values live in adapter fields (avg, tot, rate, total, linearLayout, catid), and
 * onBindViewHolder sets them just before ratings() or the like listener reads them, so that order
 * matters. One RequestQueue is built on the first like and reused. While a toggle is handled,
 * MainActivity.like is false; it is set back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.adapters;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fxn.GlideApp;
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

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {

    List<RoomItem> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;
    private RatingBar rate;
    private String email;
    private String catid;
    private String id;
    /**
     * Rating average and count of the row bound last; ratings() reads them.
     */
    String avg,tot;
    TextView total;
    /**
     * Null until the first like() call builds it; later calls reuse it.
     */
    private RequestQueue queue;

    public RoomAdapter(List<RoomItem> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commercial_view_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        final RoomItem dataAdapterOBJ = dataAdapters.get(position);
        // These must be set before ratings() runs below, which reads them from the fields.
        avg=dataAdapterOBJ.getAvg();
        tot=dataAdapterOBJ.getTotal();

        //Loading image using Glide library.
        GlideApp
                .with(context)
                .load(dataAdapterOBJ.getImageUrl())
                .placeholder(R.drawable.originalnoimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error)
                .into(viewHolder.VollyImageView);

        // Every "%" in the title is shown as a comma, e.g. "Shop%Main Road" becomes "Shop,Main
        // Road". A row that came without its name (kept, padded, by the list) shows no title.
        viewHolder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%", ","));
        viewHolder.commercialavail.setText(dataAdapterOBJ.getHolidays());
        viewHolder.commercialname.setText(dataAdapterOBJ.getUploader());
        viewHolder.contact.setText(dataAdapterOBJ.getContactno());
        viewHolder.area.setText(dataAdapterOBJ.getArea());

        // Points the shared fields at this holder's views so that ratings() updates this row.
        rate=viewHolder.rate;
        total=viewHolder.total;
        linearLayout=viewHolder.linearLayout;
        ratings();

        // Overwritten on each bind, so later binds leave the category of the last bound row here;
        // the listeners set it again before calling like().
        catid=dataAdapterOBJ.getCatid();
        // Stored on the holder, so the listener reads the ad id of the row the holder shows when
        // tapped.
        viewHolder.id=dataAdapterOBJ.getId();

        // Moves the button to the front of its parent's z-order.
        viewHolder.likeButton.bringToFront();
        // Set again on each bind, which replaces the listener left from the row the holder showed
        // before.
        viewHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared while the toggle is handled; the Handler, on the current thread's
                // looper, sets it back after 250 ms.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=dataAdapterOBJ.getCatid();
                    like("1",viewHolder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the toggle so a logged-out user's button stays unliked.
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
                    catid=dataAdapterOBJ.getCatid();
                    like("0",viewHolder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the toggle so the button stays liked.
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

        // A null status hides the button entirely; "1" shows it liked; any other value shows it
        // unliked.
        if (dataAdapterOBJ.getlike_status() != null) {
            viewHolder.likeButton.setVisibility(View.VISIBLE);
            viewHolder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }else{
            viewHolder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the like state ("1" liked, "0" unliked) for one ad. Only a reply containing "success"
     * is shown to the user; a failed request shows "Like not updated".
     */
    private void like(final String islike ,final String ad_id) {
        // Taken when like() is called, so getParams, which Volley runs later, sends this category
        // even if more binds change catid.
        final String cat_id = catid;

        //Creating a string request
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response.contains("success")){
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email is read from the session when Volley builds the body, not when the
                // like is tapped.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                //Creating parameters
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("cat_id",cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                //returning parameters
                return params;
            }
        };

        // Reuses the queue if an earlier call built one.
        RequestQueue requestQueue = queue;
        // On API 19 and below the security provider is updated before the first request. If Play
        // services cannot do it, the method returns and nothing is sent.
        if( requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Let Google Play services update the security provider
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            // If the TLSSocketFactory cannot be built, a default HurlStack is used and the failure
            // is logged.
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null,new TLSSocketFactory());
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
        }
        else if (requestQueue == null)
        {
            // On newer API levels the default Volley stack is used.
            requestQueue = Volley.newRequestQueue(context);
        }
        // Saved, so later calls skip the provider update and stack setup.
        queue = requestQueue;
        // Zero retries: the like is sent once and fails after 30 000 ms with no reply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Adding the string request to the queue
        requestQueue.add(stringRequest);
    }

    /**
     * Reads avg, tot, rate, total and linearLayout, which onBindViewHolder set for the current
     * row. A null avg, one containing "null", or "0" shows 0 stars; otherwise avg is parsed, so
     * "3.75" shows 3.75 stars and a tot of "12" shows "(12)". A non-numeric avg such as "4,5"
     * makes Float.valueOf throw NumberFormatException.
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null){
            if(avg.contains("null")||avg.equals("0")){
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            }else{
                // Fine steps let fractional averages show; a recycled bar keeps this step size.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }else{
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    /**
     * Holds one row's views and the ad id that the like listener sends.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView price;
        public ImageView VollyImageView;
        public TextView commercialavail;
        public TextView commercialname;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;
        private String id;
        private RatingBar rate;
        private TextView total;
        private LinearLayout linearLayout;

        public ViewHolder(View v) {

            super(v);

            likeButton=(LikeButton)v.findViewById(R.id.like);
            ImageTitleTextView = (TextView) v.findViewById(R.id.commercialtitle);
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewcommercial);
            commercialavail = (TextView) v.findViewById(R.id.commercialavail);
            commercialname = (TextView) v.findViewById(R.id.commercialname);
            contact = (TextView) v.findViewById(R.id.commercialcontactno);
            area = (TextView) v.findViewById(R.id.commercialarea);

            // A selected TextView can scroll as a marquee if its layout enables it.
            commercialavail.setSelected(true);

            rate=(RatingBar) v. findViewById(R.id.rateus);
            total=(TextView) v. findViewById(R.id.total);
            linearLayout=(LinearLayout) v. findViewById(R.id.ratings);
        }

    }

}
