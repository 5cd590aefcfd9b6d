/*
 * Shows ListingItem rows with an image, text, a star rating and a like button, and posts like
 * changes to a server. onBindViewHolder fills each row and points the adapter-wide rate, total and
 * linearLayout fields at that row's views. It then calls ratings(), which reads those fields along
 * with avg and tot from the same item, so these shared fields only hold the last bound row. A tap
 * on the like button calls like() when a session is logged in. like() builds a Volley POST and
 * sends it through one lazily built queue, using a TLS-capable stack on API 19 and below.
 */
package com.obdetec.terminator.gsmart.listing;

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

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {
    /**
     * Which HTTP stack this queue uses is fixed when like() first builds it.
     */
    private RequestQueue likeQueue;
    List<ListingItem> dataAdapters;
    ImageLoader imageLoader;
    private RatingBar rate;
    Context context;
    TextView total;
    LinearLayout linearLayout;
    private static FragmentManager fragmentManager;
    /**
     * catid is the category of the row last bound or last tapped, and like() copies it at call
     * time. email is filled from the session when Volley builds the request body.
     */
    private String catid,email;
    /**
     * Average rating and rating count of the row being bound, read by ratings().
     */
    String avg,tot;
    public ListingAdapter(List<ListingItem> getDataAdapter, Context context) {
        super();
        // Keeps the caller's list as given, so changes to it need a notify call on this adapter
        // before rows reflect them.
        this.dataAdapters = getDataAdapter;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listing_recyclerview, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ListingItem getListingAdapter = dataAdapters.get(position);
        avg =getListingAdapter.getAvg();
        tot =getListingAdapter.getTotal();
        // If Picasso throws IllegalArgumentException, as it does for an empty path, or a
        // NullPointerException, the stack trace is printed and the row's text is still bound
        // below.
        try {
            final String listurl=getListingAdapter.getImageUrl();
            Picasso.with(context)
                    .load(listurl)
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(holder.VollyImageView);
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Each % in the title is shown as a comma, so "Sofa%Bed" becomes "Sofa,Bed". A null title
        // throws here.
        holder.ImageTitleTextView.setText((getListingAdapter.getImageTitle()).replace("%",","));
        holder.electroniccategory.setText(getListingAdapter.getCategory());
        holder.electronicname.setText(getListingAdapter.getUploader());
        holder.contact.setText(getListingAdapter.getContactno());
        holder.area.setText(getListingAdapter.getArea());
        // These adapter fields must point at this row's views before ratings() runs, because it
        // writes to whatever views they hold.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratings);
        total = (TextView) holder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ratingss);
        ratings();
        // A like sets catid again from its own row, and like() copies it before the request is
        // built.
        catid =getListingAdapter.getCatid();
        // The listener reads holder.id when the button is tapped, not when the listener is set, so
        // it sends the id of the item bound to this holder at that moment.
        holder.id = getListingAdapter.getId();
        holder.likeButton.bringToFront();
        // A new listener is attached on each bind and closes over this row's item and holder.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the tap until 250 ms later, then returns to true.
                MainActivity.like =false;
                // When no session is logged in, the button is put back to unliked and no request
                // is sent.
                if(SessionManager.isLoggedIn()){
                    catid = getListingAdapter.getCatid();
                    ListingAdapter.this.like("1",holder.id) ;
                }else

                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like =true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like =false;
                // Sends "0" for an unlike. When logged out, the button is set back to liked
                // instead.
                if(SessionManager.isLoggedIn()){
                    catid = getListingAdapter.getCatid();
                    ListingAdapter.this.like("0",holder.id) ;
                }else
                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like =true;
                    }
                }, 250);
            }
        });
        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if(getListingAdapter.getlike_status() !=null){
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(getListingAdapter.getlike_status().equals("1"));
        }else
        {
            holder.likeButton.setVisibility(View.GONE);
        }

    }
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView electroniccategory;
        public TextView electronicname;
        public TextView contact;
        public TextView area;
        public TextView description;
        public TextView price;
        public TextView address;
        public TextView furniture;
        public TextView floor;
        private LikeButton likeButton;
        private String id;
        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.vollytitle) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageView);
            electroniccategory = (TextView) itemView.findViewById(R.id.category);
            electronicname = (TextView) itemView.findViewById(R.id.uploader);
            contact = (TextView) itemView.findViewById(R.id.listingcontactno);
            area = (TextView) itemView.findViewById(R.id.listingarea);
            electroniccategory.setSelected(true);
            // The inner class also sets the adapter's shared rate, total and linearLayout fields.
            // onBindViewHolder sets them again for each row before ratings() uses them.
            rate = (RatingBar) itemView.findViewById(R.id.ratings);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratingss);
        }
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }
    /**
     * Posts is_like "1" or "0" for one ad. A response containing "success" is reported to the
     * user, and a failed request shows "Like not updated".
     */
    private void like(final String value, final String ad_id){
        // Copies catid now, so a later bind or tap that changes the field cannot change this
        // request's cat_id.
        final String rowCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response body containing "success" counts as updated; any other successful
                // response shows nothing.
                if(response.contains("success")) {
                    Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Runs when Volley builds the request body, so the email is read from the session
                // at send time. Hashtable rejects null values, so a null sha, catid, id or email
                // throws NullPointerException here.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email =user.get("email");

                Map<String,String> params =new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",rowCatid);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like",value);
                return params;
            }
        };
        RequestQueue requestQueue = null;
        // On API 19 and below the device security provider is updated first. If Google Play
        // services cannot do this, like() returns without sending, and the button keeps its new
        // state.
        if (Build.VERSION.SDK_INT <= 19) {
            // For pre-Lollipop Android versions, install a security provider
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // A stack built on TLSSocketFactory is used when it can be made, and a default
            // HurlStack otherwise. Either one only takes effect if likeQueue is still null.
            HurlStack hurlStack = null;
            try {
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
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            requestQueue = likeQueue;
        } else{
            // Stock Volley RequestQueue
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
            requestQueue = likeQueue;
        }
        // 30000 ms timeout with zero retries, so a slow POST is never sent a second time. The
        // queue is built on the first call and reused after that.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Shows the rating strip for the row whose views rate, total and linearLayout currently hold,
     * using avg and tot from onBindViewHolder.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null) {
            // An avg of "0", one containing "null", or a null avg all show zero stars. Any other
            // avg must parse as a float, or Float.valueOf throws NumberFormatException.
            if (avg.contains("null") || avg.equals("0")) {
                //when there is no any ratings.
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // A 0.01 step keeps fractional averages as they are, so "3.75" shows 3.75 stars
                // rather than being snapped to a coarser step.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                // The count is shown in brackets: tot "12" shows "(12)", and a null tot shows
                // "(null)".
                total.setText("(" + tot + ")");
            }
        }else{
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

}
