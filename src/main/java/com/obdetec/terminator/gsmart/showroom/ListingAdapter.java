/*
 * Fills each motor-showroom card in a RecyclerView from a ListingItem: the image through Picasso,
 * five text fields, a rating bar with its count, and a like button. Binding a row copies its
 * rating strings and its rating views into adapter-wide fields, and ratings() then reads those
 * fields, so the assignments must come before that call. Toggling the like button while logged in
 * posts a like or unlike form through Volley. The queue is made on first use; on API 19 and lower,
 * the Play services security provider is installed first and the queue uses a stack built on
 * TLSSocketFactory.
 */
package com.obdetec.terminator.gsmart.showroom;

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

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {
    /**
     * Backing list held by reference as passed in; RecyclerView positions index straight into it,
     * so a change to it shows only after the matching notify call.
     */
    List<ListingItem> dataAdapters;
    private RequestQueue requestQueue;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;
    private String catid,email;
    private String id;
    /**
     * These point at whichever row was bound or constructed last and carry no per-row state;
     * ratings() writes through them.
     */
    private RatingBar rate;
    TextView total;
    /**
     * Average rating and rating count of the row being bound, copied in onBindViewHolder for
     * ratings() to read.
     */
    String avg,tot;
    LinearLayout linearLayout;


    /**
     * Only stores the list and context; no request queue or view work happens until binding or the
     * first like.
     */
    public ListingAdapter(List<ListingItem> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listing_cardview_motor_showroom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ListingItem listingItem = dataAdapters.get(position);

            // Must be set before ratings() below, which reads these fields rather than the item.
            avg = listingItem.getAvg();
            tot = listingItem.getTotal();



        // The placeholder shows while loading and the no-image drawable replaces it if loading
        // fails; either caught exception is printed and the rest of the row is still bound.
        try {
            Picasso.with(context)
                    .load(listingItem.getImageUrl() )
                    .placeholder(R.mipmap.defult_icon)
                    .skipMemoryCache()
                    .error(R.drawable.noimageavailable)
                    .into(holder.VollyImageView);
        }
        catch(IllegalArgumentException i){
            i.printStackTrace();
        }
        catch(NullPointerException n)
        {
            n.printStackTrace();
        }


        // Every "%" in the title becomes a comma, e.g. "MG Road%Pune" shows as "MG Road,Pune".
        holder.ImageTitleTextView.setText(listingItem.getImageTitle().replace("%",","));
        holder.motorshowroomavail.setText(listingItem.getAvailable());
        holder.motorshowroomname.setText(listingItem.getUploader());
        holder.contact.setText(listingItem.getContactno());
        holder.area.setText(listingItem.getArea());
        // Looks the rating views up again from this holder's item view, because the fields may
        // still point at a row whose ViewHolder was created later, and ratings() would otherwise
        // draw on that row.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratingview);
        total = (TextView)holder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.singlecontainer);
        ratings();
        // The like listeners set this adapter-wide value again from their own row before like().
        catid=listingItem.getCatid();


        // Stored on the holder so the listener reads the row's id at tap time; the listener itself
        // is replaced on each bind.
        holder.id =listingItem.getId();
        // Raises the button above overlapping siblings in its parent so taps reach it.
        holder.likeButton.bringToFront();
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The flag stays false from the toggle until the posted Runnable sets it back to
                // true 250 ms later, whether or not the user is logged in.
                MainActivity.like =false;
                if (SessionManager.isLoggedIn()) {
                    catid = listingItem.getCatid();
                    like("1", holder.id);
                }
                else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When the user is not logged in, a like is reverted on the button, and so is
                    // an unlike.
                    likeButton.setLiked(false);
                }

                // The Handler binds to the looper of the thread running the listener, the main
                // thread, so the Runnable also runs there.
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
                if (SessionManager.isLoggedIn()) {
                    catid = listingItem.getCatid();
                    like("0", holder.id);
                }
                else {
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
        // A null like status hides the button. "1" marks it liked, and any other value shows it
        // unliked.
        if(listingItem.getlike_status()!=null) {

            String lk = listingItem.getlike_status();
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(lk.equals("1"));
        }
        else
        {
            holder.likeButton.setVisibility(View.GONE);
        }
    }
    /**
     * islike is "1" to like and "0" to unlike. The success toast shows only when the body contains
     * "success", and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String id){
        // Copies the shared catid now; getParams runs later, when Volley sends the request, and by
        // then another bind or tap may have changed the field.
        final String cat_id = catid;
        // POST with a form body from getParams; Volley delivers the response string to onResponse
        // and failures such as timeouts to onErrorResponse, both on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod( "0","27"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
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
                // The email is read from the saved session each time the body is built, and it is
                // also written to the adapter's email field.
                SessionManager session =new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable throws NullPointerException on a null value, so sha, cat_id, ad_id,
                // email and is_like must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",cat_id);
                params.put("ad_id",id);
                params.put("email", email);
                params.put("is_like",islike);


                return params;
            }

        };

        // Runs only on API 19 and lower with no queue yet. A repairable Play services error shows
        // a notification and returns, and an unavailable one returns silently; either way this
        // like is not sent and requestQueue stays null, so the next call tries again.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Must be applied before creating the stack
            HurlStack stack;
            // If the TLSSocketFactory cannot be built, the code falls back to a default HurlStack
            // and the queue is still created.
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException ex) {
                ex.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            // The RequestQueue is created on the first like call and reused after.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) stack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        // 30 000 ms timeout with zero retries, so Volley sends each toggle once; with no retries
        // the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding String request to request queue
        requestQueue.add(stringRequest);


    }
    /**
     * Shows the row's rating container above its siblings, then sets the rating. A null avg, one
     * containing "null", or exactly "0" gives 0 stars. Any other value goes through Float.valueOf,
     * which throws NumberFormatException on non-numeric text; "3.75" gives 3.75, since the 0.01
     * step stops it rounding to the default half-star step, and a recycled bar keeps that step.
     * The count always shows in parentheses, e.g. tot "12" as "(12)" and a null tot as "(null)".
     */
    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (!(avg==null)) {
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
     * Besides its own views, the constructor assigns rate, total and linearLayout on the outer
     * adapter; onBindViewHolder points them at the bound holder's views again before ratings()
     * writes to them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView VollyImageView ;
        public TextView ImageTitleTextView;
        public TextView motorshowroomavail;
        public TextView motorshowroomname;
        public TextView contact;
        public TextView area;
        public TextView price;
        public TextView furniture;
        public TextView description;
        public TextView floor;
        public TextView address;
        /**
         * Item id of the row last bound to this holder, which like() sends as ad_id.
         */
        private String id;
        private LikeButton likeButton;


        public ViewHolder(View itemView) {
            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.star_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.bike_title) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.imageView);

            motorshowroomavail = (TextView) itemView.findViewById(R.id.motorshowrommodel);
            motorshowroomname = (TextView) itemView.findViewById(R.id.motorshowroomprice);
            contact = (TextView) itemView.findViewById(R.id.motorshowroomspecification);
            area = (TextView) itemView.findViewById(R.id.motorshowroomotherdetails);

            // The selected state lets this TextView scroll as a marquee if its layout sets that
            // ellipsize mode.
            motorshowroomavail.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.ratingview);
            total =(TextView)itemView.findViewById(R.id.total);

            linearLayout=(LinearLayout) itemView.findViewById(R.id.singlecontainer);
        }
    }
}
