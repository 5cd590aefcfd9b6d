/*
 * Binds a list of FinanceAgentAd rows into RecyclerView cards that show an image, title, category,
 * uploader, contact, area, a star rating and a like button. onBindViewHolder copies the row's Avg
 * and Total and its rating views into adapter-wide fields and then calls ratings(), which reads
 * those fields, so the two steps must run in that order. A like or unlike tap from a logged-in
 * session calls like(). like() posts the category id, ad id, user email and flag through a Volley
 * queue that is created on the first call and kept in queue. Each tap also sets MainActivity.like
 * to false and back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.finance;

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

public class FinanceAgentAdapter extends RecyclerView.Adapter<FinanceAgentAdapter.ViewHolder> {

    /**
     * Kept by reference and read directly by onBindViewHolder and getItemCount.
     */
    List<FinanceAgentAd> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * rate, total and linearLayout point at the views of whichever row was bound or created last.
     * The ViewHolder constructor also writes them because it is a non-static inner class.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * Copied from the row being bound, just before ratings() reads them.
     */
    String avg,tot;
    /**
     * email is filled from the session when Volley asks for the params. catid holds the category
     * id from the latest bind or tap.
     */
    private String email,catid;
    /**
     * Cached after the first like so later likes reuse one request queue.
     */
    private RequestQueue queue;
    private String id;

    public FinanceAgentAdapter(List<FinanceAgentAd> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public FinanceAgentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.financeagent_recycle1, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        // position runs from 0 to dataAdapters.size() - 1, as reported by getItemCount.
        FinanceAgentAd getDataAdapter1 = dataAdapters.get(position);

        avg=getDataAdapter1.getAvg();
        tot=getDataAdapter1.getTotal();

        try {

            // skipMemoryCache makes each bind reload the image instead of using Picasso's memory
            // cache. Failures to load show R.drawable.na. An IllegalArgumentException or
            // NullPointerException is printed, so the rest of the row still binds.
            Picasso
                    .with(this.context)
                    .load(getDataAdapter1.getImageUrl()).placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Every "%" in the title becomes ",", so "Tax%Audit" shows as "Tax,Audit". The title must
        // be non-null because replace is called on it.
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle().replace("%", ","));
        Viewholder.financeagentcate.setText(getDataAdapter1.getCate());
        Viewholder.financeagentname.setText(getDataAdapter1.getUploader());
        Viewholder.contact.setText(getDataAdapter1.getContactno());
        Viewholder.area.setText(getDataAdapter1.getArea());

        // Must follow the avg and tot assignments above. It works on the adapter-level rate, total
        // and linearLayout fields, set here from the bound row.
        rate =(RatingBar) Viewholder.itemView.findViewById(R.id.ratingBarfindeagent);
        total=(TextView) Viewholder.itemView.findViewById(R.id.totalfindeagent);
        linearLayout=(LinearLayout)Viewholder.itemView.findViewById(R.id.ratingsfindeagent);
        ratings();

        // A tap sets catid again from its own row, and like() keeps that value for the request.
        catid=getDataAdapter1.getCatid();
        // The listeners read this id when the tap happens, so a recycled holder sends the ad id of
        // the row it shows now.
        Viewholder.id=getDataAdapter1.getId();


        // Raises the like button above overlapping siblings in its parent so taps reach it.
        Viewholder.likeButton.bringToFront();


        // A new listener is set at every bind, so a recycled holder's listener refers to the row
        // it currently shows.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like goes false on the tap and is set back to true 250 ms later by
                // a Handler on the current looper. This happens whether or not a request is sent.
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()){
                    // catid is reloaded right before like(), which copies it at once, so a later
                    // bind of another row cannot change the category sent.
                    catid=getDataAdapter1.getCatid();
                    like("1", Viewholder.id);
                }
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // A like made while logged out is reverted on screen, and so is an unlike.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Mirrors liked() but sends "0" and, when logged out, puts the button back to
                // liked.
                MainActivity.like=false;

                if(SessionManager.isLoggedIn()){
                    catid=getDataAdapter1.getCatid();
                    like("0", Viewholder.id);
                }
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);

            }
        });
        // A null status hides the button and "1" marks it liked. Any other value shows it
        // unliked.
        if(getDataAdapter1.getlike_status()!=null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        }
        else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }


    /**
     * Posts one like ("1") or unlike ("0") for ad_id. Only a response containing "success" shows a
     * toast, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id){
        // Copy of catid taken when like() is called. getParams runs later, when Volley builds the
        // body, and other binds may have changed catid by then.
        final String adCatid = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This is a substring test: any body containing "success" counts. Any
                        // other body shows no toast.
                        if(response.contains("success")){
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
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

                // The email is read from the session each time Volley asks for the params, not
                // when like() is called.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email= user.get("email");

                // Hashtable throws on a null value, so the sha, category id, ad id, email and flag
                // must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };

        RequestQueue requestQueue = null;
        // On API 19 and below, the Play Services security provider is installed before each like
        // and the HTTP stack uses TLSSocketFactory. If the provider cannot be installed, like()
        // returns before queueing anything. Only the repairable case shows a notification.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be built, a default HurlStack is used instead.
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

            // The request queue is created for the first like and reused afterwards.
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }else{
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context);
        }

        // 30,000 ms timeout with 0 retries, so each like is tried once and a timeout ends in the
        // "Like not updated" toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        queue = requestQueue;
        requestQueue.add(stringRequest);
    }

    //################## Code to put Rate Avg and Total Rate ####################
    private void ratings(){

        // The ratings row is always shown. When avg is not "0" and has no "null", the step size
        // drops to 0.01, so "3.75" shows as 3.75 instead of snapping to the default half-star
        // step. Such a value must parse as a float. The total always appears in parentheses.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg!=null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            } else {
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
    //----------------------------------------------------------------------------

    @Override
    public int getItemCount() {

        // The row count is the size of the shared list.
        return dataAdapters.size();
    }

    /**
     * Its constructor also sets the adapter-wide rate, total and linearLayout fields;
     * onBindViewHolder sets them again from the row it binds before ratings() runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView financeagentcate;
        public TextView financeagentname, contact, area;
        private LikeButton likeButton;
        public TextView address;
        public TextView price;
        public TextView floor;
        public TextView furniture;
        public TextView description;
        /**
         * Ad id of the row bound to this holder, read by the like listeners.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton =(LikeButton) itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.financeagenttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewfinanceagent);
            financeagentcate = (TextView) itemView.findViewById(R.id.financeagentcate);
            financeagentname = (TextView) itemView.findViewById(R.id.financeagentname);
            contact = (TextView) itemView.findViewById(R.id.financeagentcontactno);
            area = (TextView) itemView.findViewById(R.id.financeagentarea);
            financeagentcate.setSelected(true);

            rate =(RatingBar) itemView.findViewById(R.id.ratingBarfindeagent);
            total=(TextView) itemView.findViewById(R.id.totalfindeagent);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratingsfindeagent);

        }


    }

}
