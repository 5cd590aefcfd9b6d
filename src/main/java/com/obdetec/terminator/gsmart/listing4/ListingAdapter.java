/*
 * Binds a list of listing items to RecyclerView rows showing an image, title, uploader, contact,
 * area, category, a star rating with its count, and a like toggle. onBindViewHolder copies one
 * item's values into the row, then points the adapter's shared avg, tot, rate, total and
 * linearLayout fields at that row before calling updateRatings, so those fields only describe the
 * row being bound. A like tap calls updateLike only for a logged-in session, which posts the
 * choice through one lazily built Volley queue and reports the outcome with a toast.
 */
package com.obdetec.terminator.gsmart.listing4;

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
     * Null until the first updateLike call builds it; every later like request reuses the same
     * queue.
     */
    private RequestQueue likeQueue;
    ImageLoader imageLoader;
    List<ListingItem> dataAdapters;
    Context context;
    private String id,email;
    String avg,tot;
    TextView cat_name, total;
    LinearLayout linearLayout;
    private RatingBar rate;
    private static FragmentManager fragmentManager;

    /**
     * The list passed in is kept by reference, not copied, so changes to it must be followed by
     * the usual RecyclerView notify calls to appear.
     */
    public ListingAdapter(List<ListingItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_found, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ListingItem dataAdapterOBJ = dataAdapters.get(position);
        // avg and tot are adapter fields read by updateRatings, so they must be set here, before
        // that call, for the current item.
        this.avg = dataAdapterOBJ.getAvg();
        this.tot = dataAdapterOBJ.getTotal();

        try {
            // The memory cache is skipped, the car placeholder shows while loading, and the
            // warning drawable shows if the load fails; exceptions thrown while building the
            // request are only printed, so the rest of the row still binds.
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl()).placeholder(R.drawable.ic_car_grey600_48dp).skipMemoryCache().error(R.drawable.warning_error_light).into(holder.VollyImageView);

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // Titles store ',' as '%', so it is turned back before display. A row that came without
        // its name (kept, padded, by the list) shows no title.
        holder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%", ","));
        holder.hotelname.setText(dataAdapterOBJ.getUploader());
        holder.contact.setText(dataAdapterOBJ.getContactno());
        holder.area.setText(dataAdapterOBJ.getArea());
        // These three lookups retarget the adapter-wide fields at this row's views; updateRatings
        // writes through them, so they must be reassigned before it runs on every bind.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratingbarShow);
        total = holder.itemView.findViewById(R.id.ratingbarTotal);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.linearRating);
        updateRatings();
        // Stored on the holder so the like listener reads the ids of whatever item the recycled
        // row currently shows, not the item bound when the listener was made.
        holder.catid = dataAdapterOBJ.getCatid();
        cat_name = holder.itemView.findViewById(R.id.cat_name1);
        cat_name.setText(dataAdapterOBJ.getCatname());
        holder.id = dataAdapterOBJ.getId();

        holder.likeButton.bringToFront();
        // A new listener replaces the previous one on each bind, so a recycled row never keeps the
        // old item's callback.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is cleared for the tap and set back to true 250 ms later on
                // this thread's looper, whether or not a request was sent.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    updateLike("1", holder.catid, holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the button is flipped back to unliked, so the view does
                    // not show a like that was never sent.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;

                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    updateLike("0", holder.catid, holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Same as the liked case in reverse: the button returns to liked because no
                    // unlike was sent.
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });

        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if(dataAdapterOBJ.getlike_status() != null){
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }else {
            holder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * isLike is "1" to like and "0" to unlike. Only a response containing "success" shows a toast,
     * and a failed request shows "Like not updated".
     */
    private void updateLike(final String isLike, final String catid, final String ad_id) {
        // The response is matched by substring only, so any body containing "success" counts, and
        // a body without it shows no toast at all.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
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
                // Volley calls getParams when it builds the POST body, so the email is read from
                // the session at send time and also left in the adapter's email field.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                // Hashtable rejects null values, so a null catid, ad_id or email makes put throw
                // NullPointerException here.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", isLike);
                return params;
            }
        };

        // On API 19 and below the Play services security provider is installed first; if that
        // fails, the method returns and no like request is sent.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;

            }

            HurlStack hurlStack = null;
            try {
                // A socket factory from TLSSocketFactory is used for this stack; if it cannot be
                // built, a default HurlStack is used instead and the failure is only logged.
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

            // Because the queue is built only while null, whichever branch runs first fixes the
            // HTTP stack for every later request.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);

        } else {
            // The queue is built on the first call and reused after that.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
        }

        // A 30 s timeout (30 × 1000 = 30000 ms) with 0 retries: a request that times out ends in
        // onErrorResponse and is never sent a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        likeQueue.add(stringRequest);
    }

    /**
     * A null avg, one containing "null", or exactly "0" shows 0 stars; any other value is parsed
     * with a 0.01 step, so "3.75" shows 3.75 stars rather than being rounded, and a non-numeric
     * value makes Float.valueOf throw NumberFormatException. The count always shows in
     * parentheses, e.g. tot "12" gives "(12)".
     */
    private void updateRatings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                rate.setStepSize((float) 0.01);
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

        // One row per list entry; an empty list shows no rows.
        return dataAdapters.size();
    }

    /**
     * The constructor also assigns the adapter's rate, total, linearLayout and cat_name fields;
     * onBindViewHolder points them at the bound holder's views again before writing to them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView VollyImageView;
        public TextView ImageTitleTextView, hotelname, contact, hotelavail;
        public TextView area, price, address, description, furniture, floor;
        /**
         * The ad id and category of the bound item, read by the like listener at tap time.
         */
        private String id, catid;
        /**
         * Found by id star_button; onBindViewHolder shows or hides it from like_status and gives
         * it a listener on every bind.
         */
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.star_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.txtRoomList);
            VollyImageView = (ImageView) itemView.findViewById(R.id.imgRoom);
            hotelname = (TextView) itemView.findViewById(R.id.txtUploader);
            contact = (TextView) itemView.findViewById(R.id.txtContact);
            area = (TextView) itemView.findViewById(R.id.txtLocation);
            rate = (RatingBar) itemView.findViewById(R.id.ratingbarShow);
            total = itemView.findViewById(R.id.ratingbarTotal);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearRating);
            cat_name = itemView.findViewById(R.id.cat_name1);
        }
    }
}
