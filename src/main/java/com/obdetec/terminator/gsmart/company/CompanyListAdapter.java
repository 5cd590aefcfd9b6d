/*
 * Binds a list of CompanyInfo items into company_recycle_new rows, each with an image, text
 * fields, a star rating and a like button that posts a like or unlike over Volley. Per-row values
 * (avg, tot, catid) and the rating views (rate, total, linearLayout) are adapter fields, not
 * holder fields. onBindViewHolder overwrites them for the row being bound and then calls ratings()
 * at once, so that call must stay after those assignments. like() sends its request through one
 * RequestQueue, cached in queue after the first call. While a like toggle is handled, the static
 * MainActivity.like flag is false, and it is set back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.company;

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

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.ViewHolder> {

    /**
     * Items in display order; position indexes directly into this list and its size is the row
     * count.
     */
    List<CompanyInfo> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * Average rating and rating count of the row bound last, read by ratings() right after being
     * set.
     */
    String tot, avg;
    /**
     * Point at the views of whichever row was bound or built last; ratings() writes through them.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    private static FragmentManager fragmentManager;
    /**
     * catid holds the category of the row bound or liked last; like() copies it when called, so a
     * later bind cannot change a request already built. email is filled in getParams.
     */
    private String catid, email, id;
    /**
     * Null until the first like() call, then the same queue is reused for every later request.
     */
    private RequestQueue queue;

    public CompanyListAdapter(List<CompanyInfo>getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public CompanyListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_recycle_new, parent, false);

        return new CompanyListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompanyListAdapter.ViewHolder Viewholder, int position) {

        final CompanyInfo getDataAdapter1 =  dataAdapters.get(position);

        avg = getDataAdapter1.getAvg();
        tot = getDataAdapter1.getTotal();

        // Picasso rejects an empty path with IllegalArgumentException; catching it and
        // NullPointerException lets the text, rating and like button of the row still bind.
        try {
            Picasso.with(context)
                    .load(getDataAdapter1.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        }

        // "%" in a title is shown as ",", e.g. "Tea%Coffee" becomes "Tea,Coffee"; a null title
        // throws NullPointerException here.
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle().replace("%", ","));
        Viewholder.companyproducts.setText(getDataAdapter1.getProducts());
        Viewholder.companyname.setText(getDataAdapter1.getUploader());
        Viewholder.contact.setText(getDataAdapter1.getContactno());
        Viewholder.area.setText(getDataAdapter1.getArea());

        // Re-points the shared rating fields at this row's views so ratings() updates this row and
        // not the one bound before.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingbar_f);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total_rate);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings_ll);
        ratings();

        catid = getDataAdapter1.getCatid();
        // The listener reads the id from the holder when tapped, so a recycled holder posts the id
        // of the item it currently shows.
        Viewholder.id = getDataAdapter1.getId();

        // Raises the like button above its siblings in the parent so it draws on top.
        Viewholder.likeButton.bringToFront();
        // A new listener replaces the previous one on each bind, so the callbacks always refer to
        // the current item.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared for the duration of the toggle; the Handler below restores it after 250
                // ms on the thread that runs this callback.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()){
                    catid = getDataAdapter1.getCatid();
                    like("1",Viewholder.id);
                }else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When logged out, the button is flipped back, so the tap has no visible
                    // effect beyond the toast.
                    likeButton.setLiked(false);
                }
                final Handler handler = new Handler();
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
                if (SessionManager.isLoggedIn()){
                    catid = getDataAdapter1.getCatid();
                    like("0",Viewholder.id);
                }else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Mirrors the liked case: "0" is posted when logged in, otherwise the button
                    // returns to liked.
                    likeButton.setLiked(true);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });

        // A null status hides the button; any value other than "1", such as "0", shows it unliked.
        if (getDataAdapter1.getlike_status() != null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        }else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * Posts a like ("1") or unlike ("0") for ad_id. Only a response containing "success" gives
     * feedback, and a failed request shows "Like not updated".
     */
    private void like(final String islike,final String ad_id) {
        // Snapshot of catid at call time; getParams runs later on Volley's side and would
        // otherwise read whatever a later bind stored.
        final String adCatid = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any response without the substring "success" produces no toast at all.
                        if (response.contains("success")){
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                SessionManager sessionManager = new SessionManager(context);

                HashMap<String, String> user = sessionManager.getUserDetails();
                // Hashtable rejects null values, so a missing email or a null catid or sha makes
                // put throw NullPointerException.
                email = user.get("email");

                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };

        RequestQueue requestQueue;

        // On API 19 and below, the security provider is installed through Play services first. A
        // repairable failure shows a notification and a missing Play services returns silently;
        // both return before the request is queued.
        if (Build.VERSION.SDK_INT <= 19){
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
                // Tries a stack built on TLSSocketFactory; if its setup throws, the default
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
            // The first call builds the RequestQueue; later calls reuse it.
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            // Newer versions use Volley's default stack.
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context);
        }

        // 30 s becomes 30000 ms, and 0 retries means exactly one attempt before the error listener
        // runs.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        (int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Caches the queue so later calls skip building a new one.
        queue = requestQueue;
        requestQueue.add(stringRequest);
    }

    /**
     * Acts on the rate, total and linearLayout fields, which onBindViewHolder sets from the bound
     * row just before the call. A null avg, or one containing "null" or equal to "0", shows 0 stars. Otherwise
     * avg must parse as a float or Float.valueOf throws NumberFormatException.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        // Shows the ratings strip and raises it above its siblings in the row.
        linearLayout.bringToFront();
        if (avg != null){
            // A value such as "null" or exactly "0" shows 0 stars; "0.0" does not match and goes
            // to the else branch, where it parses to 0.
            if (avg.contains("null") || avg.equals("0")){
                rate.setRating(Float.valueOf("0"));
                // The count is shown in brackets, e.g. tot "12" gives "(12)"; a null tot gives
                // "(null)".
                total.setText("("+tot+")");
            }else {
                // RatingBar snaps ratings to its step size, 0.5 by default, so a step of 0.01
                // keeps an average like 3.47 from showing as 3.5.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
        }else {
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    /**
     * Besides its own views, the constructor also writes the adapter's shared rating fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView, companyname, contact, area, companyproducts, products,
                price, description, gasbill, waterbill, lightbill, address, furniture, floor;
        public ImageView VollyImageView;
        private String id;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);

            // Visibility is left to onBindViewHolder, which depends on each item's like status.
            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.companytitle) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewcompany) ;
            companyproducts = (TextView) itemView.findViewById(R.id.companyproducts);
            companyname = (TextView) itemView.findViewById(R.id.companyname);
            contact = (TextView) itemView.findViewById(R.id.companycontactno);
            area = (TextView) itemView.findViewById(R.id.companyarea);
            companyproducts.setSelected(true);

            // These write the adapter's rate, total and linearLayout fields, so building a holder
            // re-points them until the next bind.
            rate = (RatingBar) itemView.findViewById(R.id.ratingbar_f);
            total = (TextView) itemView.findViewById(R.id.total_rate);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings_ll);
        }
    }
}
