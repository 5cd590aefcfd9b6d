/*
 * Binds a list of CarAd items to RecyclerView rows and sends like or unlike changes for an ad to
 * the server. onBindViewHolder fills each row's image, texts and rating block, then wires the like
 * button so that a toggle calls like() with "1" or "0" when a user is logged in, or puts the
 * button back otherwise. like() builds a Volley POST whose form parameters are read only when the
 * request is sent, and queues it on one request queue created on the first call. The rating views,
 * avg, tot and catid are adapter fields overwritten on every bind, so ratings() must run right
 * after they are set and the listeners reload catid before calling like().
 */
package com.obdetec.terminator.gsmart.carsell;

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

public class CarAdAdapter extends RecyclerView.Adapter<CarAdAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; getItemCount and every bind read it directly.
     */
    List<CarAd> dataAdapters;
    /**
     * Rating count of the row being bound; set in onBindViewHolder and read by ratings().
     */
    String tot;
    private String email;
    private String id;
    private static FragmentManager fragmentManager;
    String avg;
    /**
     * This field, total and linearLayout point at the views of the row bound most recently,
     * whatever row that was.
     */
    private RatingBar rate;
    TextView total;
    /**
     * Category of the ad bound or toggled last; like() copies it into adCatid at once so a later
     * bind can't change the value a pending request sends.
     */
    private String catid;
    /**
     * Built lazily by the first like() call and reused for every later like request from this
     * adapter.
     */
    private RequestQueue requestQueue;
    LinearLayout linearLayout;
    ImageLoader imageLoader ;
    Context context;
    public CarAdAdapter(List<CarAd> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }
    @Override
    public CarAdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_loc_list_carsell, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        final CarAd dataAdapterOBJ =  dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        try {
            // skipMemoryCache bypasses Picasso's memory cache for this load; the placeholder shows
            // while loading and the broken-image drawable if loading fails.
            Picasso.with(context)

                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .skipMemoryCache()
                    .error(R.drawable.ic_broken_image)
                    .into(Viewholder.VollyImageView);

        } catch (IllegalArgumentException e) {
            // A failure here only prints the stack trace, and binding carries on with the text
            // fields.
            e.printStackTrace();
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.carsellavail.setText(dataAdapterOBJ.getAvailable());

        Viewholder.carsellname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());

        // Looked up again on each bind because the adapter-level view fields are shared by all
        // rows and ratings() reads them next.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.detail_ratings);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total_person);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.linearLay);
        // Must follow the assignment of avg and tot above, since ratings() reads those fields.
        ratings();
        catid = dataAdapterOBJ.getCatid();

        // The listener reads this id when it is clicked, so it always sends the ad last bound to
        // this holder.
        Viewholder.id = dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // Replacing the listener on every bind keeps a recycled holder from acting for the ad it
        // showed before.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the toggle until the runnable below sets it
                // back to true 250 ms later.
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()) {
                    // Reloaded from this row's ad because other binds may have overwritten the
                    // shared field since this row was bound.
                    catid = dataAdapterOBJ.getCatid();
                    like("1",Viewholder.id);
                }else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Not logged in: the button is set back to unliked so its look matches the
                    // server state, which is left unchanged.
                    likeButton.setLiked(false);
                }
                // A Handler made with no arguments posts to the looper of the calling thread, here
                // the one running the click callback.
                Handler handler=new Handler();
                Runnable r=new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                };
                handler.postDelayed(r, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "0" asks the server to remove the like; logged-out users instead see the
                    // button set back to liked.
                    like("0",Viewholder.id);
                }else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                Handler handler=new Handler();
                Runnable r=new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                };
                handler.postDelayed(r, 250);
            }
        });
        // A null like_status hides the button; "1" shows it as liked and any other value unliked.
        if (dataAdapterOBJ.getlike_status()!=null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }


    /**
     * Posts one like change; islike is "1" or "0" from the listener and ad_id is the holder's ad
     * id.
     */
    private void like(final String islike, final String ad_id){
        final String adCatid = catid;
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Success is judged only by the body containing "success"; any other
                        // successful response shows no message.
                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP error, including the 30-second timeout set below, ends here.
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();

                // email
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }
        };

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // older devices need an updated security provider and a TLS v1.2 socket factory
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // If the security provider can't be installed, the like is dropped without sending
                // a request; the repairable case first shows the Play services error notification.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            // If the TLS factory can't be built, a default HurlStack is used instead and the
            // failure is logged.
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            // The queue is made for the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context, (HttpStack) stack);
        }
        else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);

        // 30-second timeout with zero retries, so the POST is sent at most once; the backoff
        // multiplier has no effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Shows the rating block of the row bound last. For example, avg of null, "null" or "0" gives
     * 0 stars, "3.75" gives 3.75 stars, and tot "12" shows "(12)". A non-numeric avg outside those
     * cases makes Float.valueOf throw NumberFormatException.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // A step of 0.01 lets the bar show fractional averages such as 3.75 instead of
                // snapping them to the bar's coarser default step.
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
     * Caches one row's views; id holds the ad id set in onBindViewHolder for the like listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView,carsellavail,carsellname,contact,area,price,floor,furniture,address,description;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.buttonlike);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.car_sell_title_name) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.car_sell_image);
           carsellavail = (TextView) itemView.findViewById(R.id.car_sell_avialable);
            carsellname = (TextView) itemView.findViewById(R.id.car_sell_name);
            contact = (TextView) itemView.findViewById(R.id.car_sell_Contact);
            area = (TextView) itemView.findViewById(R.id.car_sell_area);
            // setSelected(true) is what lets a TextView with marquee ellipsizing scroll its text.
            carsellavail.setSelected(true);

            // These write the adapter's shared fields, which onBindViewHolder sets again for each
            // row anyway.
            rate = (RatingBar) itemView.findViewById(R.id.detail_ratings);
            total=(TextView) itemView.findViewById(R.id.total_person);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLay);

        }



    }



}
