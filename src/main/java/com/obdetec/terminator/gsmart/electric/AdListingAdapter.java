/*
 * Binds a list of AdListing items to rows of the electricshope_recycle layout. Each row gets its
 * image loaded with Picasso, its text views filled, its rating drawn and a like toggle set up.
 * onBindViewHolder copies the row's average and total into adapter fields and points the shared
 * rate, total and linearLayout fields at the row's views before calling ratings(), so that call
 * only sees the row just bound. When the session is logged in, a like toggle calls like(), which
 * posts the choice with Volley through a request queue kept in queue and reused. MainActivity.like
 * is false while a toggle is handled and is set back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.electric;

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
    /**
     * Set from the item at the start of each bind and read by ratings(), so they hold the values
     * of the last bound row.
     */
    String avg,tot;
    List<AdListing> dataAdapters;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    private RatingBar rate;
    LinearLayout linearLayout;
    TextView total;
    /**
     * catid is overwritten on every bind and again just before like(), which copies it when
     * called. email is filled in when the request builds its parameters.
     */
    private String catid,id,email;
    /**
     * Null until the first like() call that reaches the queue step. Later calls reuse it.
     */
    private RequestQueue queue;

    public AdListingAdapter(List<AdListing> getDataAdapter, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.electricshope_recycle, parent, false);

        return new AdListingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Captured as final so the listener set below acts on this bind's item when it fires
        // later.
        final AdListing item = dataAdapters.get(position);
        avg=item.getAvg();
        tot=item.getTotal();
        // An IllegalArgumentException or NullPointerException thrown while starting the image load
        // is caught and printed, so the rest of the row is still filled.
        try
        {
            Picasso.with(context)
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into( holder.VollyImageView);
        }
        catch(IllegalArgumentException e){e.printStackTrace();}
        catch(NullPointerException e){
            e.printStackTrace();

        }
        // Each '%' in the title shows as ',', so "Fan%Light" becomes "Fan,Light". The title must
        // be non-null because this line is outside the try.
        holder.ImageTitleTextView.setText(item.getImageTitle().replace("%",","));
        holder.electriccategory.setText(item.getCategory());
        holder.electricname.setText(item.getUploader());
        holder.contact.setText(item.getContactno());
        holder.area.setText(item.getArea());
        rate=(RatingBar)holder.itemView.findViewById(R.id.ratingBar);
        total=(TextView)holder.itemView.findViewById(R.id.ratingbartotal);
        linearLayout=(LinearLayout)holder.itemView.findViewById(R.id.ratings);
        // ratings() reads the avg and tot fields set at the top of this method.
        ratings();
        catid=item.getCatid();
        holder.id=item.getId();
        holder.likeButton.bringToFront();
        // Setting the listener on each bind replaces the one attached for the item this holder
        // showed before.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                MainActivity.like=false;
                // catid is reloaded from this item because later binds may have overwritten the
                // shared field since this row was bound. like() copies it right away.
                if(SessionManager.isLoggedIn() )
                {catid=item.getCatid();like("1",holder.id);}
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // A logged-out like is reverted on screen, and so is a logged-out unlike.
                    likeButton.setLiked(false);
                }
                // The Handler is created on the thread running the callback, here the UI thread.
                // It resets the flag after 250 ms whether or not a request was sent.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                MainActivity.like=true;
                            }
                        },
                        250);


            }

            @Override
            public void unLiked(LikeButton likeButton) {

                MainActivity.like=false;

                if(SessionManager.isLoggedIn() )
                {catid=item.getCatid();like("0",holder.id);}
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);}
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                MainActivity.like=true;
                            }
                        },
                        250);
            }
        });

        // Null hides the button and "1" marks it liked. Any other value shows it unliked.
        if(item.getlike_status()!=null){
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(item.getlike_status().equals("1"));
        }
        else{

            holder.likeButton.setVisibility(View.GONE);}
    }



    /**
     * Posts islike ("1" like, "0" unlike) for ad_id. Only a response containing "success" gives
     * feedback, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because the request builds its parameters later, when it is sent, and by then
        // catid may hold another row's category.
        final String adCatid = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.contains("success")) {
                            Toast.makeText(context, "Like " + "Updated", Toast.LENGTH_SHORT).show();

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

                // The email is read from the stored session each time the parameters are built.
                SessionManager session;
                session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable rejects null values, so sha, adCatid, ad_id, email and islike must all
                // be non-null or put throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                //returning parameters
                return params;
            }
        };

        RequestQueue requestQueue;

        // Older devices need an up-to-date security provider and a TLS v1.2 stack
        if (Build.VERSION.SDK_INT <= 19) {

            try {

                // If Play services cannot update the provider, the method returns before the
                // request is queued, so no toast appears either way.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google
                // Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);

                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // Indicates a non-recoverable error; the
                // ProviderInstaller is not able
                // to install an up-to-date
                // Provider.

                return;
            }

            // A HurlStack over TLSSocketFactory is tried first. If that socket factory cannot be
            // built, a default HurlStack is used so the request still goes out.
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

            // The request queue is created for the first like and reused afterwards.
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context, (HttpStack) hurlStack);

        } else {

            // Newer devices use Volley's default network stack.
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context);
        }

        // 30 seconds becomes 30000 ms. With 0 retries and a backoff multiplier of 1, the request
        // gets a single attempt with that timeout, and after that the error listener runs.
        int timeOut = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 1));
        queue = requestQueue;
        requestQueue.add(stringRequest);
    }

    /**
     * Draws the rating for the row last bound. If avg is null, contains "null" or equals "0", the
     * bar shows zero stars. Otherwise the step is set to 0.01 so fractional averages show, and
     * "3.75" gives 3.75 stars. Every path writes tot in brackets. The step size set here stays on
     * that RatingBar when the row is rebound.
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

        // Counts the caller's list, which the adapter holds by reference without copying.
        return dataAdapters.size();
    }

    /**
     * Finds the row's views once, when the row is inflated. id holds the ad id set on each bind
     * and read by the like listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LikeButton likeButton;
        private String id;
        public TextView ImageTitleTextView;
        public TextView electriccategory;
        public TextView electricname;
        public TextView contact;
        public TextView area;
        public TextView address;
        public TextView price;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public ImageView VollyImageView;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.electrictitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewelectric);
            electriccategory = (TextView) itemView.findViewById(R.id.electriccategory);
            electricname = (TextView) itemView.findViewById(R.id.electricname);
            contact = (TextView) itemView.findViewById(R.id.electriccontactno);
            area= (TextView) itemView.findViewById(R.id.electricarea);
            // A TextView must be selected for a marquee ellipsis to scroll; the layout decides
            // whether it uses one.
            electriccategory.setSelected(true);
            rate=(RatingBar)itemView.findViewById(R.id.ratingBar);
            total=(TextView)itemView.findViewById(R.id.ratingbartotal);
            // rate, total and linearLayout are adapter fields; onBindViewHolder points them at the
            // bound row's views again before ratings() writes to them.
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
        }
    }
}
