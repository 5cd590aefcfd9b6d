/*
 * Binds a list of SpotTrainingEntry objects into rows showing an image, text fields, a star rating
 * with a count and an optional like button. For the rating, onBindViewHolder points adapter-wide
 * view fields at the current holder and stores avg and tot, then calls ratings(), which reads that
 * shared state. Tapping the like button while logged in calls like(), which posts the row's ids
 * and the user's email through a Volley queue created on first use. Each tap also clears
 * MainActivity.like and sets it back 250 ms later.
 */
package com.obdetec.terminator.gsmart.rooms;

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

public class SpotTrainingListAdapter extends RecyclerView.Adapter<SpotTrainingListAdapter.ViewHolder> {

    /**
     * One entry per row; its size is the item count.
     */
    List<SpotTrainingEntry> dataAdapters;
    /**
     * Null until the first like(), then reused for every later request.
     */
    private RequestQueue requestQueue;
    ImageLoader imageLoader;
    Context context;
    RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * Set from the entry being bound; read by ratings() during the same bind.
     */
    String avg, tot;
    /**
     * email is filled when a request builds its parameters; catid holds the category of the last
     * row bound or tapped.
     */
    private String email, id, catid;
    private static FragmentManager fragmentManager;

    public SpotTrainingListAdapter(List<SpotTrainingEntry> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spotraining_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        final SpotTrainingEntry getDataAdapter = dataAdapters.get(position);

        //RATINGS
        avg = getDataAdapter.getAvg();
        tot = getDataAdapter.getTotal();

        // An empty image path makes Picasso throw IllegalArgumentException; both catches only log,
        // so the text fields below still bind.
        try {
            Picasso.with(this.context).load(getDataAdapter.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Percent signs are shown as commas, e.g. "Gym%Hall" becomes "Gym,Hall".
        Viewholder.ImageTitleTextView.setText(getDataAdapter.getImageTitle().replace("%", ","));
        Viewholder.spotrainingavail.setText(getDataAdapter.getAvailable());
        Viewholder.spotrainingname.setText(getDataAdapter.getUploader());
        Viewholder.contact.setText(getDataAdapter.getContactno());
        Viewholder.area.setText(getDataAdapter.getArea());

        // Re-points the shared fields at this holder's views; ratings() must run right after,
        // before another bind moves them.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingbar);
        total = (TextView) Viewholder.itemView.findViewById(R.id.totalrate);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();

        // Overwritten on every bind, so the listeners read it again at tap time from their own
        // entry.
        catid = getDataAdapter.getCatid();
        // The listeners send this holder's id, which each bind resets to the entry now shown.
        Viewholder.id = getDataAdapter.getId();

        // Raises the like button above its siblings so it draws on top and gets touches first.
        Viewholder.likeButton.bringToFront();

        // Replaced on every bind, so a recycled holder never acts for its previous entry.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared at once and set true by the posted Runnable 250 ms later.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // A logged-out like is reverted on screen; unLiked below re-checks it.
                    likeButton.setLiked(false);
                }
                // The Handler uses the calling thread's looper, the UI thread for click callbacks.
                Handler handler = new Handler();
                Runnable refresh = new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                };
                handler.postDelayed(refresh, 250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    // "0" sends an unlike, against "1" for a like.
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Re-checks the button so a logged-out user cannot clear it.
                    likeButton.setLiked(true);
                }
                Handler handler = new Handler();
                Runnable refresh = new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                };
                handler.postDelayed(refresh, 250);

            }
        });

        //LIKE
        if (getDataAdapter.getlike_status() != null) {
            // The button appears only when the entry has a like status; "1" shows it liked, any
            // other value unliked.
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the like state for one row; Volley builds the parameters when it sends, and only a
     * body containing "success" shows a toast.
     */
    private void like(final String islike, final String ad_id) {
        // Copied now so that later binds, which overwrite catid, cannot change the category sent.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.contains("success")) {

                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();

                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The session is read when the request is sent, not when like() was called.
                SessionManager session = new SessionManager(context);
                // get user data from session
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable rejects null values, so a missing email or category makes put throw
                // NullPointerException inside getParams.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                // cat_id is the tapped row's category, copied when like() was called.
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }

        };
        // On API 19 or lower the first call updates the security provider and builds a TLS socket
        // factory stack; other versions use Volley's default stack.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // Updating Security Provider to prevent SSL exceptions.
            try {
                // If Play Services cannot be updated, like() returns before adding the request,
                // and the queue stays null so the next tap tries again.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play Services is not available, thus there's nothing to fix
                return;
            }


            HurlStack stack;
            try {
                // If the factory cannot be built, a default HurlStack is used instead.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();

            }

            requestQueue = Volley.newRequestQueue(context, (HttpStack) stack);
        } else if (requestQueue == null) {

            requestQueue = Volley.newRequestQueue(context);
        }
        // 30-second timeout, zero retries, backoff multiplier 1: a failed send is reported once
        // and not repeated.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        requestQueue.add(stringRequest);
    }

    /**
     * Writes to rate, total and linearLayout, which onBindViewHolder points at the bound holder's
     * views just before calling it. It reads avg and tot, which onBindViewHolder also sets first.
     */
    private void ratings() {

        // Shown and raised on every bind, even when the entry has no average.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {
            // A missing average, text containing "null" or "0" shows zero stars; tot is shown as
            // the count in parentheses, e.g. "12" becomes "(12)".
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // A 0.01 step keeps averages such as "3.75" from snapping to a coarser step; text
                // that is not numeric makes Float.valueOf throw NumberFormatException.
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
        return dataAdapters.size();
    }


    /**
     * Holds one row's views and the id of the entry bound to it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView, spotrainingavail, spotrainingname, contact, area;
        public ImageView VollyImageView;
        public TextView description, price, address, furniture, floor;

        private LikeButton likeButton;

        /**
         * Set in onBindViewHolder and read by the like listeners when tapped.
         */
        private String id;


        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.likeshopdetails);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.spotrainingtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewspotraining);
            spotrainingavail = (TextView) itemView.findViewById(R.id.spotrainingavail);
            spotrainingname = (TextView) itemView.findViewById(R.id.spotrainingname);
            contact = (TextView) itemView.findViewById(R.id.spotrainingcontactno);
            area = (TextView) itemView.findViewById(R.id.spotrainingarea);
            spotrainingavail.setSelected(true);

            // Also sets the adapter-wide fields to this new row's views; onBindViewHolder
            // re-points them on every bind.
            rate = (RatingBar) itemView.findViewById(R.id.ratingbar);
            total = (TextView) itemView.findViewById(R.id.totalrate);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }
}
