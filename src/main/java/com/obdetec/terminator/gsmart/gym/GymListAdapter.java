/*
 * Binds a list of gym records to grid cards and lets a logged-in user like or unlike each gym over
 * the network. onBindViewHolder fills the image, text, rating and heart for one row. It first
 * points the adapter-wide rate, total and linearLayout fields and the avg and tot strings at that
 * row, and only then calls ratings(), which reads them. A heart tap sets catid from the tapped row
 * and calls like(), which copies catid and posts the choice through a RequestQueue that is built
 * on the first call and kept in queue.
 */
package com.obdetec.terminator.gsmart.gym;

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

public class GymListAdapter extends RecyclerView.Adapter<GymListAdapter.ViewHolder> {

    /**
     * Null until the first like() call, which builds it and stores it here for every later
     * request.
     */
    private RequestQueue queue;

    ImageLoader imageLoader;

    Context context;

    List<GymDetails> dataAdapters;

    private static FragmentManager fragmentManager;

    /**
     * catid is written on each bind and each heart tap, and like() copies it into a local; email
     * is overwritten each time a like request builds its parameters.
     */
    private String catid,email,id;

    /**
     * Keeps the caller's list itself rather than a copy, so the row count follows that list's
     * current size.
     */
    public GymListAdapter(List<GymDetails> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the card to the parent itself.
        View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.gym_recyclegrid,parent,false);

        // Building the holder also repoints the shared rate, total and linearLayout fields at this
        // new card, until the next bind moves them again.
        ViewHolder viewHolder = new ViewHolder(inflater);

        return viewHolder;
    }

    /**
     * These are shared across the adapter and reassigned in every ViewHolder constructor and
     * again from the bound holder before each ratings().
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    String avg,tot;

    @Override
    public void onBindViewHolder( ViewHolder Viewholder, int position) {

        final GymDetails gymData =  dataAdapters.get(position);

        avg = gymData.getAvg();

        tot = gymData.getTotal();

        // Any IllegalArgumentException or NullPointerException thrown while starting the load is
        // printed, and the row's text still gets bound.
        try {
            Picasso.with(context).load(gymData.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch(NullPointerException e){
            e.printStackTrace();
        }

        // The stored title uses "%" where a comma is shown, so "Gold%Pune" displays as
        // "Gold,Pune".
        Viewholder.ImageTitleTextView.setText(gymData.getImageTitle().replace("%",","));

        Viewholder.gymspec.setText(gymData.getSpeciality());

        Viewholder.gymname.setText(gymData.getUploader());

        Viewholder.contact.setText(gymData.getContactno());

        Viewholder.area.setText(gymData.getArea());

        // These are looked up in this row's own view so that ratings() writes to the card being
        // bound, not to whichever holder was built last.
        rate=(RatingBar) Viewholder.itemView.findViewById(R.id.ratingbar);
        total=(TextView) Viewholder.itemView.findViewById(R.id.totalreview);
        linearLayout=(LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        // Must come after the three lookups above and after avg and tot are set, because ratings()
        // reads only those shared fields.
        ratings();

        // catid is one adapter-wide value, overwritten on every bind, so a like sets it again
        // from the tapped row before like() keeps it for the request.
        catid = gymData.getCatid();

        // The listener reads Viewholder.id when the heart is tapped, so a recycled holder sends
        // the id of the gym it shows now.
        Viewholder.id = gymData.getId();

        Viewholder.likeButton.bringToFront();

        // A new listener replaces the old one on every bind, so the captured gymData always
        // belongs to the row currently shown.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // MainActivity.like stays false while the tap is handled and is set back to true
                // 250 ms later on the looper of the thread that handled the tap.
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {

                    catid=gymData.getCatid();
                    // "1" asks the server to record a like for this gym.
                    like("1", Viewholder.id);
                }else {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Reverts the heart when logged out. unLiked re-checks it likewise.
                    likeButton.setLiked(false);
                }
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                };
                handler.postDelayed(runnable,250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {

                    catid=gymData.getCatid();
                    // "0" asks the server to remove the like; when logged out, the heart is
                    // switched back on below.
                    like("0", Viewholder.id);
                }else {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                };
                handler.postDelayed(runnable,250);
            }
        });

        // A null like_status hides the button. Only "1" marks it liked; other values show it
        // unliked.
        if (gymData.getlike_status() != null) {

            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(gymData.getlike_status().equals("1"));

        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * Inner, not static, so its constructor can assign the adapter's shared rating fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView,gymname,gymspec,contact,area;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        public TextView floor,furniture,address, price, description,spec;
        public TextView lightbill,gasbill,waterbill;
        /**
         * Set on each bind and read by the heart listener at tap time.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView)itemView.findViewById(R.id.gymtitle) ;

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewgym);

            gymspec = (TextView)itemView.findViewById(R.id.gymservices);

            gymname = (TextView)itemView.findViewById(R.id.gymname);

            contact = (TextView)itemView.findViewById(R.id.gymcontactno);

            area = (TextView)itemView.findViewById(R.id.gymarea);

            // Selected state is what lets a marquee-ellipsized TextView scroll its text.
            gymspec.setSelected(true);

            rate = (RatingBar) itemView.findViewById(R.id.ratingbar);

            total = (TextView) itemView.findViewById(R.id.totalreview);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
        }
    }

    /**
     * Posts is_like "1" or "0" for ad_id. A response containing "success" shows a toast. A
     * failed request shows "Like not updated" but does not roll back the heart.
     */
    private void like(final String islike, final String ad_id) {
        // Copied at call time, so a later bind that overwrites catid cannot change the cat_id this
        // request sends.
        final String cat_id = catid;

        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // Any response body containing "success" counts as a success; any other
                        // body shows no toast at all.
                        if(response.contains("success")) {

                            Toast.makeText(context,"Like Updated",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                SessionManager sessionManager = new SessionManager(context);

                HashMap<String, String> user = sessionManager.getUserDetails();

                email = user.get("email");

                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };

        // The first call creates the RequestQueue; later calls reuse it.
        RequestQueue requestQueue = queue;

        // Older devices need an updated security provider and a TLS 1.2 socket factory
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // If Play services cannot install the provider, the method returns without sending and
            // without a toast. queue stays null, so the next like tries the install again.
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack mStack = null;
            try {
                // If the TLS 1.2 socket factory cannot be built, the request falls back to a
                // default HurlStack.
                mStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mStack = new HurlStack();
            }
            // The cast selects the newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) mStack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }

        final int timeout = 30;

        // 30 seconds becomes 30000 ms; with 0 retries each like is tried exactly once, so the
        // backoff multiplier has no effect.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(timeout);
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(retryPolicy);

        queue = requestQueue;

        requestQueue.add(postRequest);

    }


    /**
     * Shows the rating row for the card that onBindViewHolder last pointed rate, total and
     * linearLayout at, using avg and tot from that same bind.
     */
    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);

        linearLayout.bringToFront();

        if(avg!=null){

            // An average of "0" or one containing "null" shows as zero stars.
            if(avg.contains("null") || avg.equals("0")){

                rate.setRating(Float.valueOf("0"));

                // The review count is shown in parentheses, "12" as "(12)", and a null tot prints
                // as "(null)".
                total.setText("("+tot+")");
            }
            else{

                // Without this the bar's default 0.5 step would snap "3.75" to 3.5; with 0.01 it
                // shows 3.75. Float.valueOf throws NumberFormatException on any other non-numeric
                // text.
                rate.setStepSize((float) 0.01);

                rate.setRating(Float.valueOf(avg));

                total.setText("("+tot+")");
            }

        }else{

            // A missing average also shows zero stars.
            rate.setRating(Float.valueOf("0"));

            total.setText("("+tot+")");

        }

    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

}
