/*
 * Binds a list of Listing objects into rows of R.layout.listing_recycle, showing each one's image,
 * texts, average rating and a like button that posts the user's choice to the server.
 * onBindViewHolder works through adapter-wide fields: it stores the row's average and total and
 * looks up that row's rating views before calling ratings(), which reads them, so those
 * assignments must come first. When SessionManager reports a login, a like or unlike calls like().
 * like() builds a Volley POST and sends it through one lazily created RequestQueue.
 * MainActivity.like is cleared at each toggle and set again 250 ms later.
 */
package com.obdetec.terminator.gsmart.tailor;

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

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {

    Context context;
    /**
     * Average and total of the row bound most recently. onBindViewHolder sets them and ratings()
     * reads them.
     */
    String avg;
    String tot;
    List<Listing> dataAdapters;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    /**
     * Rating views of the row being bound. They are rewritten on every bind and in each ViewHolder
     * constructor, so ratings() updates the row currently being bound.
     */
    private RatingBar rate;
    TextView total;
    /**
     * Category of the row bound last. The like listeners reassign it from their own Listing before
     * calling like(), because a later bind may have changed it.
     */
    private String catid,id;
    private RequestQueue mQueue;
    private String email;
    LinearLayout linearLayout;

    /**
     * Holds the caller's list by reference; its size is the row count.
     */
    public ListingAdapter(List<Listing> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;

        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listing_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final Listing dataAdapter = dataAdapters.get(position);
        avg = dataAdapter.getAvg();
        tot = dataAdapter.getTotal();
        try {
            // An empty URL string makes Picasso throw IllegalArgumentException. That exception and
            // NullPointerException are caught and printed, so the text fields of the row still
            // bind. A failed load shows R.drawable.na, and the memory cache is bypassed.
            Picasso.with(context).load(dataAdapter.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        // A null title throws NullPointerException here. For example, "Shop%Main Road" is shown as
        // "Shop,Main Road".
        Viewholder.ImageTitleTextView.setText(dataAdapter.getImageTitle().replace("%", ","));
        Viewholder.tailoravail.setText(dataAdapter.getAvailable());
        Viewholder.tailorname.setText(dataAdapter.getUploader());
        Viewholder.contact.setText(dataAdapter.getContactno());
        Viewholder.area.setText(dataAdapter.getArea());

        // Points the adapter fields at this row's views just before ratings() uses them.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingsmall);
        total = (TextView) Viewholder.itemView.findViewById(R.id.totalrating);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        catid =dataAdapter.getCatid();

        // Stored on the holder so the like listeners send the id of the listing this holder was
        // last bound to.
        Viewholder.id=dataAdapter.getId();
        // Raises the like button above its sibling views so it stays on top and receives touches.
        Viewholder.likeButton.bringToFront();

        // Each bind replaces the previous listener, so clicks on a recycled holder use the newly
        // bound Listing.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()) {
                    // like() reads catid when it is called, so catid is refreshed from this
                    // listing first.
                    catid = dataAdapter.getCatid();
                    like("1",Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Reverts the toggle when no one is logged in, so the button does not show a
                    // like that was never sent.
                    likeButton.setLiked(false);
                }
                // Re-enable the like flag shortly afterwards
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like =true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()) {
                    catid = dataAdapter.getCatid();
                    like("0",Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Restores the liked state for the same reason when an unlike cannot be sent.
                    likeButton.setLiked(true);
                }
                // Same 250 ms window as in liked().
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like =true;
                    }
                }, 250);
            }



        });
        // A null status hides the button. Only "1" marks it liked, and any other value shows it
        // unliked.
        if(dataAdapter.getlike_status()!=null)
        {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapter.getlike_status().equals("1"));
        }else
            Viewholder.likeButton.setVisibility(View.GONE);


    }


    /**
     * Posts islike ("1" or "0") for ad_id. Only a body containing "success" shows a toast, and
     * a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied so that binds or clicks that change catid before the request is sent do not alter
        // this request.
        final String cat_id = catid;
        String requestName = "27";
        // Volley delivers both listeners on the main thread, which lets them show toasts directly.
        StringRequest stringReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", requestName), new Response.Listener<String>() {


            @Override

            public void onResponse(String response) {

                if (response.contains("success")) {
                    Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();

                }
            }


        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Timeouts and HTTP errors land here. With no retries set below, the first failure
                // ends the request.
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // getParams runs when Volley builds the body, so email is read at send time;
                // cat_id was copied when like() was called. Hashtable rejects null values, so a
                // null email, catid or ad_id throws NullPointerException here.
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


        // Above API 19 the default stack is used. The queue is created on the first call and
        // reused after.
        if (mQueue == null && Build.VERSION.SDK_INT > 19) {
            mQueue = Volley.newRequestQueue(context);
        } else if (mQueue == null) {
            // Older devices need TLS 1.2 enabled explicitly
            try {

                // Updates the security provider through Google Play services. This runs only when
                // the queue is first built on API 19 or lower.
                ProviderInstaller.installIfNeeded(context);

            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                // Returning leaves mQueue null, so the next like() tries the setup again. The
                // request built above is dropped and never sent.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error.
                return;
            }

            HurlStack hurlStack;
            try {

                // Uses TLSSocketFactory for HTTPS connections; if it cannot be created, a plain
                // HurlStack is used instead.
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
            mQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }

        // 30 seconds becomes a timeout of 30000 ms.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // Zero retries and a 1.0 multiplier: the request is tried once and fails if no response
        // arrives within 30000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringReq.setRetryPolicy(policy);

        // The request is sent asynchronously, so like() returns before any response arrives.
        mQueue.add(stringReq);
    }




    /**
     * Fills the rating widgets from avg and tot. For avg "3.75" and tot "12", it sets a step of
     * 0.01 and shows 3.75 stars with "(12)". An avg that is null, "0" or contains "null" shows 0
     * stars. Any other avg that is not a number makes Float.valueOf throw NumberFormatException.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if(avg!=null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            } else {
                // A step of 0.01 keeps a fractional average such as 3.75 from snapping to a
                // coarser RatingBar step.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");

            }
        }
        else {
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }

    }
    @Override
    public int getItemCount() {

        // The row count is the list's current size.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView price;
        public TextView address;
        public TextView description;
        public TextView furniture;
        public TextView floor;
        public TextView tailoravail;
        public TextView tailorname;
        public TextView contact;
        public TextView area;

        /**
         * Listing id of the row this holder shows; the like listeners read it.
         */
        private String id;
        public ImageView VollyImageView;

        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton=(LikeButton)itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.tailortitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewtailor);
            tailoravail = (TextView)itemView.findViewById(R.id.tailoravail);
            tailorname = (TextView) itemView.findViewById(R.id.tailorname);
            contact = (TextView)itemView.findViewById(R.id.tailorcontactno);
            area = (TextView) itemView.findViewById(R.id.tailorarea);
            tailoravail.setSelected(true);
            // These assignments write the adapter's shared fields. onBindViewHolder overwrites
            // them with the bound row's views before ratings() runs.
            rate = (RatingBar) itemView.findViewById(R.id.ratingsmall);
            total = (TextView) itemView.findViewById(R.id.totalrating);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }
}
