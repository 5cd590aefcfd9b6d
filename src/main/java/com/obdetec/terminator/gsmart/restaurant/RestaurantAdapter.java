/*
 * Binds a list of RestaurantAd rows into restaurant_home cards in a RecyclerView and sends
 * like/unlike changes for a row to the server with Volley. Binding a row fills its text views,
 * loads its image with Picasso, draws the rating bar and wires the like button. Several adapter
 * fields (avg, tot, rate, total, linearLayout, catid) hold values for the row being bound or
 * tapped rather than per holder. So onBindViewHolder must set them before ratings() runs, and a
 * tap must reassign catid before like() copies it. like() builds a POST whose parameters are read
 * only when Volley sends it, and it lazily creates one RequestQueue per adapter.
 */
package com.obdetec.terminator.gsmart.restaurant;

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
import com.android.volley.RetryPolicy;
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

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.ViewHolder> {
    /**
     * Backing list, held by reference. Its size is the item count and rows are read from it by
     * position.
     */
    List<RestaurantAd> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;
    private String catid, id, email;
    LinearLayout linearLayout;
    /**
     * Average and total of the row being bound, set in onBindViewHolder just before ratings()
     * reads them.
     */
    String avg, tot;
    /**
     * Rating widgets of the row being bound. They are reassigned on every bind so ratings() draws
     * into the current row's views.
     */
    private RatingBar rate;
    TextView total;

    public RestaurantAdapter(List<RestaurantAd> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public RestaurantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_home, parent, false);
        RestaurantAdapter.ViewHolder viewHolder = new RestaurantAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RestaurantAdapter.ViewHolder holder, int position) {

        RestaurantAd getDataAdapter1 = dataAdapters.get(position);
        // These must be set before ratings() below, which reads the fields instead of taking
        // arguments.
        avg = getDataAdapter1.getAvg();
        tot = getDataAdapter1.getTotal();

        try {
            // Picasso rejects an empty path with IllegalArgumentException. Catching it lets the
            // rest of the row still bind. A null URL instead shows the placeholder.
            // skipMemoryCache neither reads nor stores the image in the memory cache.
            Picasso.with(context).load(getDataAdapter1.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A '%' in the stored title stands for a comma, e.g. "Veg%Chinese" is shown as
        // "Veg,Chinese". A row that came without its name (kept, padded, by the list) shows no
        // title.
        holder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle() == null ? null : getDataAdapter1.getImageTitle().replace("%", ","));
        holder.restaurantavail.setText(getDataAdapter1.getAvailable());
        holder.restaurantname.setText(getDataAdapter1.getUploader());
        holder.contact.setText(getDataAdapter1.getContactno());
        holder.area.setText(getDataAdapter1.getArea());
        // Looked up again on each bind so the shared fields point at this row's views before
        // ratings() runs.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratingBar1);
        total = (TextView) holder.itemView.findViewById(R.id.restaurants_total);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ratings);
        ratings();
        catid = getDataAdapter1.getCatid();
        // Kept on the holder so the like listener reads the ad id at tap time.
        holder.id = getDataAdapter1.getId();
        holder.likeButton.bringToFront();
        // A new listener replaces the previous one on every bind, so a tap uses the RestaurantAd
        // this holder was bound to last.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                // MainActivity.like stays false for 250 ms after the tap, then the posted Runnable
                // sets it back to true.
                MainActivity.like = false;
                // A signed-out user gets a toast and the button is flipped back, so no request is
                // sent and the button does not show a change that was never made.
                if (SessionManager.isLoggedIn() == true) {
                    // Needed because like() copies the shared catid field, which a later bind may
                    // have set to another row's category.
                    catid = getDataAdapter1.getCatid();
                    like("1", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }

                }, 250);
            }

            @Override
            public void unLiked(final LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn() == true) {
                    catid = getDataAdapter1.getCatid();
                    like("0", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }

                }, 250);
            }

        });
        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if (getDataAdapter1.getlike_status() != null) {
            String like_status = getDataAdapter1.getlike_status();

            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(like_status.equals("1"));
        } else {
            holder.likeButton.setVisibility(View.GONE);
        }

    }


    /**
     * Caches the card's views. The constructor also writes the adapter's rate, total and
     * linearLayout fields, which onBindViewHolder overwrites before use.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView price, furniture, address, floor;
        public ImageView VollyImageView;
        private String id;
        public TextView ImageTitleTextView, restaurantavail, restaurantname, contact, area;
        public TextView description;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.restauranttitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewrestaurant);
            restaurantavail = (TextView) itemView.findViewById(R.id.restaurantavail);
            restaurantname = (TextView) itemView.findViewById(R.id.restaurantname);
            contact = (TextView) itemView.findViewById(R.id.restaurantcontactno);
            area = (TextView) itemView.findViewById(R.id.restaurantarea);
            // A TextView set to marquee in its layout scrolls only while it is selected.
            restaurantavail.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.ratingBar1);
            total = (TextView) itemView.findViewById(R.id.restaurants_total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
        }
    }


    /**
     * One queue per adapter, shared by all of its like requests. On API 19 and lower it is built
     * on a HurlStack made with TLSSocketFactory.
     */
    private RequestQueue requestQueue;
    /**
     * Sends a like ("1") or unlike ("0") as a POST. Only a response containing "success" shows a
     * toast; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because the request may be sent after another bind or tap has changed the
        // catid field.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any other body is ignored with no toast.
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
            // Volley calls this when it builds the request body, so the email is read from the
            // session at send time. Hashtable rejects null values, so the sha value, cat_id,
            // ad_id, email and is_like must all be non-null here.
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };
        // On API 19 and lower the security provider is installed or updated first. If Play
        // Services cannot do that, the method returns without sending, showing a notification only
        // when the problem is repairable.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be created, the default HurlStack is used instead and
                // the request still goes out.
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

            // The first like call creates the RequestQueue; later calls reuse it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }

        } else {
            // Newer versions use Volley's default network stack.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
        }

        // A 30 s timeout (30000 ms) with 0 retries and backoff 1 means each like is tried once and
        // reports an error if no reply arrives within about 30 s.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);// 30 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(stringRequest);
    }

    /**
     * Draws the rating for the row last bound, using avg, tot, rate, total and linearLayout.
     * onBindViewHolder must set all of these first.
     */
    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            // no usable average yet: show an empty rating
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                // The total is still shown, e.g. tot "12" gives "(12)".
                total.setText("(" + tot + ")");
            } else {
                // A step of 0.01 keeps fractional averages, e.g. "3.47" fills 3.47 stars instead
                // of snapping to the bar's default step. Float.valueOf throws
                // NumberFormatException on non-numeric text.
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
}
