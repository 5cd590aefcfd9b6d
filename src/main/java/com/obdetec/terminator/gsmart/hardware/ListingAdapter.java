/*
 * Shows ListingItem rows in a RecyclerView with an image, text fields, an average rating and a
 * like toggle, and sends like changes to the server. onBindViewHolder fills the holder, points the
 * adapter's shared rating views at this row and calls ratings(), then attaches a listener that,
 * for a logged-in user, calls like() with "1" or "0" and the row's ad id. like() builds a POST
 * with the session email and category id and sends it through one RequestQueue that is created on
 * first use and kept in queue. Because avg, ratingCount, catid and the rating views are adapter
 * fields, each bind overwrites them before ratings() or the listener reads them.
 */
package com.obdetec.terminator.gsmart.hardware;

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
     * Set by the first like() call that gets past the setup and reused by every later call, so the
     * provider and TLS setup runs only while this is still null.
     */
    private RequestQueue queue;

    ImageLoader imageLoader;
    List<ListingItem> dataAdapters;
    Context context;
    String avg;
    TextView total;
    String ratingCount;
    private String email;
    private RatingBar rate;
    private String id;
    private String catid;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;

    public ListingAdapter(List<ListingItem> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_list_rawlist, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final ListingItem dataAdapterOBJ;

        // avg and ratingCount go into fields because ratings() takes no arguments and reads them
        // from there.
        dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        ratingCount = dataAdapterOBJ.getTotal();

        try {
            // A failed download shows the na drawable. Picasso rejects an empty path with
            // IllegalArgumentException; that and a NullPointerException are printed and binding
            // goes on with the text fields.
            Picasso.with(context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // A '%' in the stored title is shown as a comma. A row that came without its name (kept,
        // padded, by the list) shows no title.
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%", ","));
        Viewholder.hardwarecategory.setText(dataAdapterOBJ.getCategory());
        Viewholder.hardwarename.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());
        // These lookups point the shared rating fields at this row's views; without them ratings()
        // would write into the views of whichever holder was created last.
        rate=(RatingBar) Viewholder.itemView.findViewById(R.id.ratingsid);
        total=(TextView) Viewholder.itemView.findViewById(R.id.noofratings);
        linearLayout=(LinearLayout) Viewholder.itemView.findViewById(R.id.ratingslayout);
        ratings();


        // Kept in the shared field so like() can read it.
        catid = dataAdapterOBJ.getCatid();
        // The holder keeps the ad id that the listener passes to like().
        Viewholder.id = dataAdapterOBJ.getId();

        // Raises the button above its siblings in z-order so it draws over, and gets touches
        // before, any overlapping view.
        Viewholder.likeButton.bringToFront();

        // Each bind replaces the previous listener, so a recycled holder acts on the item it now
        // shows.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // The shared MainActivity.like flag stays false from the tap until the handler
                // below sets it back to true 250 ms later.
                com.obdetec.terminator.gsmart.common.MainActivity.like = false;

                if (SessionManager.isLoggedIn()) {
                    // catid is read again from this row's item because later binds may have
                    // overwritten the field since this row was bound.
                    catid=dataAdapterOBJ.getCatid();
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // The tap has already flipped the button, so it is set back to unliked because
                    // no request is sent.
                    likeButton.setLiked(false);
                }

                // A Handler built with no arguments posts to the looper of the thread creating it,
                // here the thread that delivered the tap.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        com.obdetec.terminator.gsmart.common.MainActivity.like = true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                com.obdetec.terminator.gsmart.common.MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=dataAdapterOBJ.getCatid();
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Puts the button back to liked, since the unlike was not sent.
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        com.obdetec.terminator.gsmart.common.MainActivity.like = true;
                    }
                }, 250);
            }
        });

        // A null like status hides the button. Only "1" marks it liked; any other value shows it
        // unliked.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }



    }

    /**
     * Sends islike "1" for a like and "0" for an unlike. Only a response containing "success"
     * gives feedback, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copies catid now, because getParams runs later, when Volley builds the request body, by
        // which time another bind or tap may have changed the field.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.contains("success")) {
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

                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                // email
                email = user.get("email");

                // Hashtable accepts no null values, so cat_id, ad_id and the session email must
                // all be non-null or put throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        // Starts from the cached queue, which is null only before the first request has been
        // queued.
        RequestQueue requestQueue = queue;
        // On API 19 and below, while no queue is cached, the security provider is updated and a
        // TLS socket factory is used before the queue is built.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) { //Build.VERSION_CODES.KITKAT
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                // The request is dropped without a toast, and queue stays null, so the next like
                // tries the provider update again.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the TLS factory cannot be built, a default HurlStack is used so the request
                // is still sent.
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
            // Instantiate the RequestQueue.
            requestQueue = Volley.newRequestQueue(context,
                    (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }
        // 30 s timeout with 0 retries: a like that times out is not resent and reaches the error
        // listener, which shows "Like not updated".
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching the queue here makes every later like reuse it and skip the setup above.
        queue = requestQueue;
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the rating block and sets the bar from avg: a null avg, one containing "null", or
     * exactly "0" gives 0 stars; any other value is parsed with Float.valueOf, so it must be
     * numeric. ratingCount is always shown in brackets, so "12" shows as "(12)" and a null count
     * as "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            // The test is on text, so "0.0" is not matched here; it goes to the else branch and
            // parses to 0 stars anyway.
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + ratingCount + ")");
            } else {
                // Step 0.01 lets an average such as "3.75" show as 3.75 stars instead of snapping
                // to the bar's default half-star step. The step stays set on that view for later
                // binds.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + ratingCount + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + ratingCount + ")");
        }
    }


    @Override
    public int getItemCount() {

        // The count is read from the caller's list, which the adapter holds by reference.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,price,description,address,floor,furniture,hardwarecategory,hardwarename,contact,area;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        /**
         * Set on each bind and read by the like listener when it calls like().
         */
        private String id;
        public ViewHolder(View itemView) {

            super(itemView);
            // The rating views are stored in adapter fields, not holder fields, so each new holder
            // overwrites them; onBindViewHolder sets them again from the holder it binds.
            likeButton = (LikeButton) itemView.findViewById(R.id.like_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.hardwaretitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewhardware);
            hardwarecategory = (TextView) itemView.findViewById(R.id.hardwarecategory);
            hardwarename = (TextView) itemView.findViewById(R.id.hardwarename);
            contact = (TextView) itemView.findViewById(R.id.hardwarecontactno);
            area= (TextView) itemView.findViewById(R.id.hardwarearea);
            // A TextView must be selected before marquee ellipsizing scrolls its text.
            hardwarecategory.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.ratingsid);
            total = (TextView) itemView.findViewById(R.id.noofratings);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratingslayout);
        }

    }
}
