/*
 * Binds ListingItem objects to car listing rows, showing an image, title, com text, a rupee price,
 * a star rating with its vote count, and a like button. onBindViewHolder fills the row, points the
 * adapter-level rate, total and linearLayout fields at that row's views and calls ratings(), which
 * reads the avg and tot fields set just before. Tapping the like button sets the shared catid and
 * calls like(), which posts the new state through a RequestQueue the adapter builds once and then
 * reuses. Users who are not logged in get a toast, and the button returns to its previous state.
 */
package com.obdetec.terminator.gsmart.carobjects2;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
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

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {

    Context context;

    /**
     * Kept by reference from the constructor. Its size is the row count, and each position maps to
     * one item.
     */
    List<ListingItem> dataAdapters;

    ImageLoader imageLoader;

    /**
     * The rating average and total of the item bound most recently. ratings() reads these, so they
     * must be set before it runs.
     */
    String  avg,tot;
    /**
     * Views of one row. They are reassigned in onBindViewHolder, and in the ViewHolder
     * constructor, so that ratings() draws into the row being bound.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    private String email;
    /**
     * like() reads this when it builds a request. It only needs to be right at the moment like()
     * starts, because like() copies it.
     */
    private String catid;
    private String id;
    private static FragmentManager fragmentManager;
    /**
     * Created by the first like() call. The HTTP stack chosen then stays for every later request.
     */
    private RequestQueue requestQueue;

    public ListingAdapter(List<ListingItem> getDataAdapter, Context context){

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carlist_items, parent, false);

        final ListingAdapter.ViewHolder viewHolder = new ListingAdapter.ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ListingAdapter.ViewHolder Viewholder, int position) {

        final ListingItem dataAdapterOBJ =  dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();

        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);

        //Loading image from url
        Viewholder.VollyImageView.setImageUrl(dataAdapterOBJ.getImageUrl(), imageLoader);

        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());

        Viewholder.carcom.setText(dataAdapterOBJ.getCom());

        // A dot and the rupee sign go in front of the price, so "450000" shows as ₹.450000, and a
        // null price shows as ₹.null.
        Viewholder.price.setText("\u20B9." + dataAdapterOBJ.getPrice());

        // These lookups must come before ratings(), which writes to whatever views the fields
        // hold.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.rate);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ll_rate);
        ratings();

        // The like listeners below set catid again from the tapped row's item before like().
        catid = dataAdapterOBJ.getCatid();

        // The id lives on the holder so the like listeners send the ad id of the item bound to
        // this row.
        Viewholder.id = dataAdapterOBJ.getId();

        Viewholder.likeButton.bringToFront();

        // A new listener replaces the old one on every bind, so a recycled row never acts for the
        // item it showed before.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is false from the tap until 250 ms later, when the posted
                // Runnable sets it back to true. This happens whether or not the user is logged
                // in.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    like("1",Viewholder.id);
                }
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // No request was sent, so the button goes back to unliked.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable(){
                    public void run(){
                        MainActivity.like = true;
                    }
                },250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    like("0",Viewholder.id);
                }
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Same rule as in liked(): without a session no request is sent, and the
                    // button goes back to liked.
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable(){
                    public void run(){
                        MainActivity.like = true;
                    }
                },250);
            }
        });

        // A null like_status hides the button and "1" marks it liked. Any other value marks it
        // unliked.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }
        else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }
    /**
     * Posts is_like "1" or "0" for ad_id. A response containing "success" shows a toast, and
     * a failed request shows "Like not updated".
     */
    private void like(final String islike,final String ad_id){
        // catid is copied now because getParams runs later, when the queue sends the request, and
        // a bind or another tap may have changed the field by then.
        final String adCatid = catid;
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A response body without "success" shows nothing.
                if (response.contains("success")) {

                    Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(context);
                // get user data from session
                HashMap<String, String> user = session.getUserDetails();
                // The email is read from the session at send time and is also kept in the email
                // field.
                email = user.get("email");

                // Hashtable rejects null keys and values, so a null cat_id, ad_id or email makes
                // put throw NullPointerException while Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };
        // On API level 19 and below, the security provider is updated through Google Play services
        // and requests go through a stack built on TLSSocketFactory. If Play services is missing
        // or must be repaired, like() returns and nothing is sent.
        if (android.os.Build.VERSION.SDK_INT <= 19){
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),context);
                // Prompt the user to install/update/enable Google Play services.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be built, the stack falls back to a default
                // HurlStack, so the request is still sent.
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
            // The RequestQueue is created on the first call and reused; VolleySingleton is not
            // used here.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }else {
            // Newer devices use Volley's default stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }
        // An initial timeout of 30 000 ms, zero retries and a backoff multiplier of 1 give a
        // single attempt. If no reply comes within 30 seconds, the request fails and reaches
        // onErrorResponse.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0, /*no retries*/
                1f));

        requestQueue.add(strReq);
    }

    /**
     * Shows the rating area and sets the stars from avg. A null avg, any value containing "null",
     * or exactly "0" gives 0 stars. Otherwise avg is parsed as a float with a 0.01 step, so "3.75"
     * draws 3.75 stars instead of rounding to the default half step. A non-numeric avg makes
     * Float.valueOf throw NumberFormatException. tot always appears in parentheses, for example
     * "(12)", or "(null)" when it is missing.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg!=null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }
        else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }


    /**
     * Looks up the row's views once per holder. Besides its own fields, the constructor also sets
     * the adapter's rate, total and linearLayout, which onBindViewHolder overwrites before they
     * are used.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public TextView carcom;
        public TextView price;
        public NetworkImageView VollyImageView;

        private LikeButton likeButton;
        private LinearLayout ll_like;
        private String id;

        public TextView carname;
        public TextView area;
        public TextView furniture;
        public TextView floor;
        public TextView address;
        public TextView description;




        public ViewHolder(View itemView) {

            super(itemView);

            // The like button and its container are made visible and raised above sibling views so
            // taps reach them. onBindViewHolder may still hide the button when like_status is
            // null.
            likeButton = (LikeButton) itemView.findViewById(R.id.heart_button);
            likeButton.setVisibility(View.VISIBLE);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.title);
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VollyNetworkImageView1);
            carcom = (TextView) itemView.findViewById(R.id.com);
            price = (TextView) itemView.findViewById(R.id.price);
            rate = (RatingBar) itemView.findViewById(R.id.rate);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rate);

        }
    }
}
