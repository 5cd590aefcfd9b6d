/*
 * Binds a list of AdListing rows into the images_info item views of a RecyclerView, and sends a
 * like or unlike request when a logged-in user toggles a row's like button. onBindViewHolder loads
 * the image with Picasso and fills the text views. It then copies the row's Avg and Total into
 * adapter fields and calls ratings, which draws from those fields, so the copy must come first.
 * The adapter-level fields rate, total, linearLayout, avg, tot and catid hold only the most
 * recently bound row. like builds a Volley POST and adds it to likeQueue, which is created on the
 * first like and reused after that.
 */
package com.obdetec.terminator.gsmart.ice;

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

public class AdListingAdapter extends RecyclerView.Adapter<AdListingAdapter.ViewHolder> {
    Context context;
    List<AdListing> dataAdapters;
    ImageLoader imageLoader;
    private String catid;
    /**
     * like creates this queue on first use and keeps it for the adapter's lifetime, so every later
     * like reuses the same queue instead of starting new dispatcher threads.
     */
    private RequestQueue likeQueue;
    private String id;
    private String email;
    private static FragmentManager fragmentManager;
    public AdListingAdapter(List<AdListing> adListings, Context context) {
        this.dataAdapters = adListings;
        this.context = context;
    }
    /**
     * Every row shares these fields. onBindViewHolder overwrites them and ratings reads them
     * straight after, so they only ever describe the row being bound at that moment.
     */
    LinearLayout linearLayout;
    private RatingBar rate;
    String avg,tot;
    TextView total;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final ViewHolder Viewholder, final int position) {

        final AdListing objAdListing = this.dataAdapters.get(position);
        avg=objAdListing.getAvg();
        tot=objAdListing.getTotal();
        try {
            // Picasso throws IllegalArgumentException for an empty path. It is caught so the row
            // still binds, with the placeholder image.
            Picasso.with(this.context).load(objAdListing.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            // Cancelling drops any earlier request still aimed at this recycled ImageView, so it
            // cannot replace the placeholder set next.
            Picasso.with(this.context).cancelRequest(Viewholder.VollyImageView);
            Viewholder.VollyImageView.setImageResource(R.mipmap.ic_launcher);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // Each "%" in the title is shown as a comma, so "Cones%Cups" becomes "Cones,Cups".
        Viewholder.ImageTitleTextView.setText(objAdListing.getImageTitle().replace("%",","));
        Viewholder.icecategory.setText(objAdListing.getCategory());
        Viewholder.icename.setText(objAdListing.getUploader());
        Viewholder.contact.setText(objAdListing.getContactno());
        Viewholder.area.setText(objAdListing.getArea());

        // The holder's constructor also assigns these fields, but another holder may have been
        // created since then. They are looked up again from this row so ratings draws into it.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingBarlist);
        total = (TextView) Viewholder.itemView.findViewById(R.id.tot);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        catid=objAdListing.getCatid();
        // The ad id is kept on the holder and the listener reads it at click time, so a toggle
        // always sends the id of the row the holder shows then.
        Viewholder.id=objAdListing.getId();
        Viewholder.likeButton.bringToFront();
        // Setting a new listener on each bind replaces the one left from the row this recycled
        // holder showed before.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is held false while the toggle is handled and set back to true
                // 250 ms later on this thread's looper, whether or not a request was sent.
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    // catid is read again here because later binds may have overwritten the shared
                    // field since this row was bound.
                    catid=objAdListing.getCatid();
                    like("1",Viewholder.id);
                }
                else{
                    Toast.makeText(context,"You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the toggle is undone, so the button keeps the state it
                    // showed before the tap.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid=objAdListing.getCatid();
                    like("0", Viewholder.id);
                }
                else{
                    Toast.makeText(context,"You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
        });

        // A null like status hides the button. "1" marks it liked, and any other value marks it
        // not liked.
        if(objAdListing.getlike_status()!=null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(objAdListing.getlike_status().equals("1"));
        }else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts one like ("1") or unlike ("0") for advid. Only a response containing "success" is
     * reported, and errors show a "Like not updated" toast.
     */
    private void like(final String like, final String advid) {
        // Volley calls getParams when it builds the body, after this method returns. The category
        // is copied now so the request keeps this call's value and not one written by a later
        // bind.
        final String likeCatid = catid;
        StringRequest stringRequest = new StringRequest( Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any response containing "success" anywhere counts as updated, and other
                        // successful responses give no feedback.
                        if(response.contains("success")){
                            Toast.makeText(context,"Like Updated", Toast.LENGTH_SHORT).show();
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
                // The email is read from the session when the body is built, and it is also stored
                // in the email field.
                SessionManager sessionManager1 = new SessionManager(context);
                HashMap<String, String> user = sessionManager1.getUserDetails();
                email = user.get("email");
                // Hashtable rejects null values, so a null sha, category, ad id, email or like
                // flag makes put throw NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", advid);
                params.put("email",email);
                params.put("is_like", like);
                return params;
            }
        };
        RequestQueue requestQueue;
        // On API 19 and lower the Play Services security provider is installed first. If it needs
        // repair, a notification is shown and the like is not sent. If Play Services are missing,
        // the like is dropped without any message.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(),
                                context);
                return;
            } catch (GooglePlayServicesNotAvailableException e1) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                // The stack wraps TLSSocketFactory. If that factory cannot be built, the default
                // HurlStack is used and the request still goes out.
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
            // A stack is built on every call but is used only when the queue does not exist yet.
            // SDK_INT does not change at run time, so on these devices the queue always comes from
            // this branch.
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
        // The timeout is 30 seconds with zero retries, so a timed-out like is never resent and one
        // toggle posts at most once. The timeout leads to the error toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Draws the rating from the shared avg and tot fields. An avg that is null, contains "null" or
     * equals "0" shows zero stars. Otherwise the step size becomes 0.01, so "3.75" shows as 3.75
     * stars instead of being rounded to the bar's default step, and a non-numeric avg makes
     * Float.valueOf throw NumberFormatException. The total is always shown in brackets: tot "12"
     * gives "(12)" and a null tot gives "(null)".
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");

            } else {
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
        // The count follows the list passed to the constructor, which is kept by reference, so
        // changes to that list show once the adapter is notified.
        return this.dataAdapters.size();
    }

    /**
     * Looks up its row's views once when created. It also assigns the adapter's shared rating
     * fields, which onBindViewHolder then overwrites for each row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView icecategory;
        public TextView address;
        public TextView ImageTitleTextView;
        public TextView contact;
        public TextView floor;
        public TextView price;
        public TextView furniture;
        public TextView description;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        private String id;
        public TextView icename;
        public TextView area;
        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.advttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewadd);
            icecategory= (TextView)itemView.findViewById(R.id.advttype);
            icename=(TextView)itemView.findViewById(R.id.adprice);
            contact= (TextView)itemView.findViewById(R.id.adcionnections);
            area=(TextView)itemView.findViewById(R.id.limit_Netwotk_ivadd);
            icecategory.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.ratingBarlist);
            total = (TextView) itemView.findViewById(R.id.tot);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }
}
