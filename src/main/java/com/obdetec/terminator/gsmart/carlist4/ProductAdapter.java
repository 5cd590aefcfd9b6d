/*
 * Binds a list of ProductItem listings into RecyclerView rows and posts like or unlike changes to
 * the server. Each row shows the listing's image, title, com text, price, star rating and a like
 * button. onBindViewHolder fills a row, copies that row's avg, tot and rating views into adapter
 * fields, and then calls ratings(), which reads only those fields, so they hold the state of the
 * row being bound. Tapping the like button calls like() only when the session is logged in;
 * otherwise the button is flipped back. like() builds a Volley POST and sends it through a queue
 * that is created on first use and kept in likeQueue.
 */
package com.obdetec.terminator.gsmart.carlist4;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    List<ProductItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;
    /**
     * tot and avg hold the rating count and average of the row being bound; ratings() reads them
     * right after onBindViewHolder sets them.
     */
    String tot;
    String avg;
    /**
     * rate, total and linearLayout point at the rating views of the row being bound; the
     * ViewHolder constructor and onBindViewHolder both overwrite them, and ratings() uses whatever
     * they hold when it runs.
     */
    private RatingBar rate;
    /**
     * Set on every bind and again in each like handler, so it holds the category of the last row
     * bound or tapped; like() copies it at call time.
     */
    private String catid;
    /**
     * Created on the first like() call and reused by later calls.
     */
    private RequestQueue likeQueue;
    private String id;
    TextView total;
    /**
     * Filled from the session's user details each time a like request builds its parameters.
     */
    private String email;

    LinearLayout linearLayout;


    public ProductAdapter(List<ProductItem> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.laptops_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final ProductItem getDataAdapter1 = dataAdapters.get(position);


        avg = getDataAdapter1.getAvg();
        tot = getDataAdapter1.getTotal();

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        // The view gets the placeholder and error drawables. setImageUrl hands the URL to the
        // NetworkImageView, so a recycled row loads the new row's image.
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(getDataAdapter1.getImageUrl(), imageLoader);
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle());
        Viewholder.lapcom.setText(getDataAdapter1.getCom());
        // Puts the rupee sign and a dot before the stored text, so a price of "45000" shows as
        // "₹.45000".
        Viewholder.price.setText("\u20B9." + getDataAdapter1.getPrice());

        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.item_rating);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        // Must run after the three lookups and the avg/tot assignments above, because ratings()
        // reads only these adapter fields.
        ratings();

        catid = (getDataAdapter1.getCatid());

        // The ad id is stored on the holder, and the listener reads Viewholder.id at tap time, so
        // it sends the id of the listing the row currently holds.
        Viewholder.id = (getDataAdapter1.getId());
        Viewholder.likeButton.bringToFront();

        // Each bind replaces the previous listener with one that captures this bind's item, so a
        // recycled row reports its current listing's category.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is cleared when the tap starts and set back to true 250 ms
                // later on this thread's looper, whether or not a request was sent.
                MainActivity.like = false;


                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter1.getCatid();
                    like("1", Viewholder.id);

                } else {

                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();

                    // Reverts the toggle so that a tap while logged out leaves the button unliked.
                    likeButton.setLiked(false);
                }

                new Handler().postDelayed(

                        new Runnable() {
                            public void run() {

                                MainActivity.like = true;
                            }
                        }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                MainActivity.like = false;


                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter1.getCatid();
                    like("0", Viewholder.id);

                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Restores the liked state the button had before the tap.
                    likeButton.setLiked(true);
                }

                new Handler().postDelayed(

                        new Runnable() {
                            public void run() {

                                MainActivity.like = true;
                            }
                        }, 250);

            }
        });
        // A null like_status hides the button for this row. "1" marks it liked, and other values
        // mark it not liked.
        if (getDataAdapter1.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);


        }
    }


    /**
     * Posts is_like "1" (like) or "0" (unlike) for ad_id. A response containing "success" shows a
     * toast; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // getParams runs later, when Volley sends the request; copying catid now keeps this
        // request's category even if another bind overwrites the field first.
        final String likeCatid = catid;


        // Success is judged only by the response text containing "success"; any other body shows
        // no message.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if(response.contains("success")) {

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

                SessionManager session = new SessionManager(context);

                HashMap<String, String> user = session.getUserDetails();

                // Also stores the email on the adapter field as a side effect.
                email = user.get("email");


                // Hashtable rejects null keys and values, so a null sha, category, ad id or email
                // makes put throw NullPointerException while the request body is built.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);



                return params;
            }
        };
        RequestQueue requestQueue;

        // Older devices need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);

                // Returns without queueing the request, so the like is not sent and no toast
                // appears; the not-available case below does the same.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider certificate.


                return;
            }

            HurlStack hurlStack = null;
            try {
                // A null URL rewriter leaves request URLs unchanged.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, a default HurlStack is used so the request
                // still goes out.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The request queue is created on the first call and reused afterwards.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
        } else {
            // Newer devices use Volley's default network stack.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }

        int socketTimeout = 30000;// 30 seconds
        // A 30,000 ms timeout with 0 retries means a single attempt; a timeout goes straight to
        // the error listener and its toast.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        //adding the string request to request queue
        requestQueue.add(stringRequest);


    }
    /**
     * Reads the fields set by onBindViewHolder. A null average, one containing "null" or one equal
     * to "0" shows zero stars; otherwise the text is parsed, so "3.75" shows 3.75 stars with a
     * step of 0.01. Every branch shows the count in brackets, so a tot of "12" shows "(12)" and a
     * null tot shows "(null)".
     */
    private void ratings() {


        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {

                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");

            } else {

                rate.setStepSize(0.01f);
                // Text that is not a float makes Float.valueOf throw NumberFormatException during
                // binding.
                rate.setRating(Float.valueOf(avg).floatValue());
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
     * Holds a row's views plus the ad id last bound to it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,description,carname,furniture,address,floor,price,lapcom,area;
        public NetworkImageView VollyImageView;
        private String id;
        private LinearLayout ll_like;
        private LikeButton likeButton;


        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.btn_like);
            // Made visible at creation; onBindViewHolder then hides it for rows whose like_status
            // is null.
            likeButton.setVisibility(View.VISIBLE);

            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.laptitle) ;


            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView);

            lapcom = (TextView) itemView.findViewById(R.id.lapcom);

            price = (TextView) itemView.findViewById(R.id.laprice);

            // These three assign the adapter's fields, not the holder's; onBindViewHolder looks
            // the views up again before they are used.
            rate = (RatingBar) itemView.findViewById(R.id.item_rating);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout =(LinearLayout) itemView.findViewById(R.id.ratings);


        }
    }
}
