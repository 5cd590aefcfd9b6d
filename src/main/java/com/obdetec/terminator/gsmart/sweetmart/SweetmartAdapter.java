/*
 * Binds SweetmartItem records to rows of the sweetmart_recycle layout and posts a row's like or
 * unlike to the server. onBindViewHolder fills the texts and image, points the adapter-wide rate,
 * total and linearLayout fields at the row's views, and then calls ratings(), which reads them
 * along with avg and tot. Those fields therefore hold only the row most recently bound. A tap on
 * the like button calls like(), which posts through a Volley queue built on first use, and
 * MainActivity.like is cleared for 250 ms after each tap. Rows whose like status is null show no
 * like button.
 */
package com.obdetec.terminator.gsmart.sweetmart;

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

public class SweetmartAdapter extends RecyclerView.Adapter<SweetmartAdapter.ViewHolder> {
    List<SweetmartItem> dataAdapters;
    /**
     * Null until like() first runs. From then on, one queue serves every later like.
     */
    private RequestQueue requestQueue;
    Context context;
    private static FragmentManager fragmentManager;
    ImageLoader imageLoader;
    /**
     * Copied from the item being bound so that ratings() can read them. Each bind overwrites them.
     */
    String avg, tot;
    private String id;
    /**
     * rate, total and linearLayout are set both by each ViewHolder constructor and by
     * onBindViewHolder. ratings() draws into whichever views they point to last.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    private String catid;
    /**
     * Written inside getParams each time a like request builds its body.
     */
    private String email;

    /**
     * Keeps the caller's list by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public SweetmartAdapter(List<SweetmartItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public SweetmartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sweetmart_recycle, parent, false);
        SweetmartAdapter.ViewHolder viewHolder = new SweetmartAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SweetmartAdapter.ViewHolder Viewholder, int position) {
        SweetmartItem getDataAdapter1 = dataAdapters.get(position);
        avg = getDataAdapter1.getAvg();
        tot = getDataAdapter1.getTotal();

        try {
            // skipMemoryCache makes Picasso skip its memory copy when loading. The catches stop a
            // bad URL from ending the bind, and the row then gets no new image request.
            Picasso.with(context).load(getDataAdapter1.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Percent signs in the title are shown as commas, so "Barfi%Ladoo" becomes "Barfi,Ladoo".
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle().replace("%", ","));
        Viewholder.sweetmartavail.setText(getDataAdapter1.getAvailable());
        Viewholder.sweetmartname.setText(getDataAdapter1.getUploader());
        Viewholder.contact.setText(getDataAdapter1.getContactno());
        Viewholder.area.setText(getDataAdapter1.getArea());
        // These three assignments must come before ratings(). That method reads the adapter fields
        // rather than the holder, so this order makes it draw into this row's views.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratings_small);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        // catid is an adapter field; the like listeners set it again from their own row, and
        // like() copies it before the request is built.
        catid = getDataAdapter1.getCatid();
        // The id is stored on the holder so the listener reads it at tap time.
        Viewholder.id = getDataAdapter1.getId();
        Viewholder.likeButton.bringToFront();
        // Each bind replaces the old listener, so a recycled row sends the id and category of the
        // item it now shows.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false until the Runnable posted below sets it back to
                // true 250 ms later. The Handler posts to the current thread's looper.
                MainActivity.like = false;
                boolean loggedIn = SessionManager.isLoggedIn();
                if (loggedIn) {
                    catid = getDataAdapter1.getCatid();
                    like("1", Viewholder.id);

                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the button is turned back off, so it doesn't show a like
                    // that was never sent.
                    likeButton.setLiked(false);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                boolean loggedIn = SessionManager.isLoggedIn();
                if (loggedIn) {
                    catid = getDataAdapter1.getCatid();
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Turns the button back on, mirroring the not-logged-in case in liked().
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);

            }

        });

        // A status of "1" marks the button liked. Any other non-null value shows it unliked.
        // Null hides the button.
        String is_like = getDataAdapter1.getlike_status();
        if (is_like != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(is_like.equals("1"));
        } else {

            Viewholder.likeButton.setVisibility(View.GONE);

        }
    }

    /**
     * A non-static inner class, so its constructor writes the enclosing adapter's rate, total and
     * linearLayout fields and has none of its own.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        public TextView price, furniture, floor, address, description;
        public TextView sweetmartavail;
        public TextView sweetmartname;
        public TextView contact;
        public TextView area;

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        private String id;

        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.sweetmarttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewsweetmart);
            sweetmartavail = (TextView) itemView.findViewById(R.id.sweetmartavail);
            sweetmartname = (TextView) itemView.findViewById(R.id.sweetmartname);
            contact = (TextView) itemView.findViewById(R.id.sweetmartcontactno);
            area = (TextView) itemView.findViewById(R.id.sweetmartarea);

            // A TextView must be selected for marquee ellipsizing to scroll.
            sweetmartavail.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.ratings_small);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }

    }

    /**
     * Draws the current avg and tot into whatever views rate, total and linearLayout point at. An
     * avg of null, "0", or any text containing "null" gives zero stars. Otherwise the step size
     * drops to 0.01, so "3.75" shows as 3.75 stars instead of snapping to the default half-star
     * step, and that branch needs avg to parse as a float. tot is concatenated as it stands, so 12
     * prints "(12)" and null prints "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                rate.setStepSize((float) 0.01);
                rate.setRating((Float.valueOf(avg)));
                total.setText("(" + tot + ")");

            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    /**
     * Sends is_like ("1" like, "0" unlike) for one ad. A toast appears only when the response
     * contains "success". A failed request shows "Like not updated".
     */
    private void like(final String is_like, final String Ad_id) {
        final String cat_id = catid;

        // Volley calls both listeners on the main thread, so the toasts need no handoff.
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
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
                // getParams runs when Volley builds the body, so the email is read from the
                // session at send time, not at tap time.
                SessionManager Logininfo= new SessionManager(context);
                HashMap<String, String> user = Logininfo.getUserDetails();
                email=user.get("email");
                // Hashtable accepts no null values, so sha, cat_id, ad_id, email and is_like must
                // all be non-null, or put throws NullPointerException.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", Ad_id);
                params.put("email", email);
                params.put("is_like", is_like);
                return params;
            }
        };
        // On API level 19 and below, the first call updates the security provider through Google
        // Play services. It then builds the queue on a HurlStack that uses TLSSocketFactory.
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show a notification that lets the user fix Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                // Returning here drops this request without a toast and leaves requestQueue null,
                // so the next like() tries the install again.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {

                // Indicates that Google Play services is not available and the problem is not easily resolvable.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the factory can't be built, a plain HurlStack is used and the request still
                // goes out.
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
            // The queue is created on the first call and reused after.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);

        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // The timeout is 30 seconds with zero retries, so each like is posted once. Without
        // retries the backoff multiplier has no effect.
        sr.setRetryPolicy(new DefaultRetryPolicy(

                (int) TimeUnit.SECONDS.toMillis(30),

                0,

                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued asynchronously, so like() returns before the server answers.
        requestQueue.add(sr);
    }


    @Override
    public int getItemCount() {

        // The row count comes from the list passed to the constructor, which must not be null.
        return dataAdapters.size();

    }

}
