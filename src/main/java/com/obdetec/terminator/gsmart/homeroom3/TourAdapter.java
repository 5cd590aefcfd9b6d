/*
 * Fills a RecyclerView with carhomeroom cards in one of two fixed forms, chosen by which
 * constructor ran. With a TourData list, each card shows the listing, its rating strip and a like
 * button. With six string lists, each card shows only text and the image. onBindViewHolder writes
 * the row's avg, tot, rate, total and linearLayout into adapter fields and then calls ratings(),
 * which reads them, so those steps must stay in that order. A like toggle in a logged-in session
 * calls like(), which builds a Volley POST and sends it through likeQueue, a queue kept for the
 * adapter's lifetime.
 */
package com.obdetec.terminator.gsmart.homeroom3;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Binds TourData items to carhomeroom cards. A card's like button posts the new like state for
 * that item's id. Its second form (search results) reads row i from index i of six parallel
 * lists, with the like button and the ratings strip hidden.
 */
public class TourAdapter extends RecyclerView.Adapter<TourAdapter.ViewHolder> {
    private static FragmentManager fragmentManager;
    List<TourData> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    private String email;
    /**
     * avg and tot hold the current row's rating average and count only from their assignment in
     * onBindViewHolder until the ratings() call that follows it.
     */
    String avg;
    private String id;
    /**
     * catid is overwritten on every bind and again in each like callback, so it names the category
     * of the card touched last; like() copies it before building its request.
     */
    private String catid;
    /**
     * Created by the first like() call and reused for every later like from this adapter.
     */
    private RequestQueue likeQueue;
    /**
     * total, rate and linearLayout point at whichever card was created or bound last, so
     * onBindViewHolder looks them up again on each bind before ratings() changes them.
     */
    TextView total;
    String tot;
    LinearLayout linearLayout;
    private RatingBar rate;
    /**
     * Every list needs at least as many entries as titles, because getItemCount counts titles
     * alone and each bind indexes all six lists.
     */
    ArrayList<String> titles, imageUrls, areas, contacts, availabilities, tourNames;

    /**
     * Keeps the list as passed, without copying it, and leaves the six string lists null; that is
     * harmless because onBindViewHolder and getItemCount check dataAdapters first.
     */
    public TourAdapter(List<TourData> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    /**
     * Leaves dataAdapters null, and that null is what switches onBindViewHolder and getItemCount
     * to the string-list form.
     */
    public TourAdapter(ArrayList<String> titles, ArrayList<String> imageUrls, ArrayList<String> areas, ArrayList<String> contacts, ArrayList<String> availabilities, ArrayList<String> tourNames, Context context) {
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.areas = areas;
        this.contacts = contacts;
        this.availabilities = availabilities;
        this.tourNames = tourNames;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carhomeroom, parent, false);
        TourAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TourAdapter.ViewHolder Viewholder, int position) {
        if (dataAdapters == null) {
            Viewholder.likeButton.setVisibility(View.GONE);
            Viewholder.itemView.findViewById(R.id.llUpperLy).setVisibility(View.GONE);
            // A null or blank URL is passed as a null path, which Picasso treats as no image and
            // answers with the placeholder, instead of throwing on an empty path.
            String imageUrl = imageUrls.get(position);
            Picasso.with(context).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            Viewholder.ImageTitleTextView.setText(titles.get(position));
            Viewholder.touravail.setText(availabilities.get(position));
            Viewholder.tourname.setText(tourNames.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            return;
        }

        TourData getDataAdapter = dataAdapters.get(position);
        avg = getDataAdapter.getAvg();
        tot = getDataAdapter.getTotal();
        // A rejected image path throws, and catching it lets the rest of the card bind with the
        // placeholder image.
        try {
            Picasso.with(context)
                    .load(getDataAdapter.getImageUrl())
                    .placeholder(R.drawable.spinner)
                    .skipMemoryCache()
                    .error(R.drawable.ic_image_black_24dp)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(Viewholder.VollyImageView);
            Viewholder.VollyImageView.setImageResource(R.drawable.spinner);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A "%" in the title is shown as a comma, so "A%B" appears as "A,B".
        Viewholder.ImageTitleTextView.setText(getDataAdapter.getImageTitle().replace("%", ","));
        Viewholder.touravail.setText(getDataAdapter.getAvailable());
        Viewholder.tourname.setText(getDataAdapter.getUploader());
        Viewholder.contact.setText(getDataAdapter.getContactno());
        Viewholder.area.setText(getDataAdapter.getArea());
        // These views are looked up from this holder's itemView, because the adapter fields may
        // still point at a card that was created later.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratenow);
        total = (TextView) Viewholder.itemView.findViewById(R.id.totalusers);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.llUpperLy);
        ratings();
        catid = getDataAdapter.getCatid();
        // The id is kept on the holder so that the listener, which is replaced on every bind,
        // sends the id of the item this holder shows now.
        Viewholder.id = getDataAdapter.getId();
        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the toggle until the Handler, tied to the
                // thread running this callback, sets it back 250 ms later; this happens whether or
                // not the user is logged in.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Reverts the toggle when logged out. unLiked does the same for an unlike.
                    likeButton.setLiked(false);
                }

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MainActivity.like = true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MainActivity.like = true;
                    }
                }, 250);
            }
        });
        // Only "1" sets the liked state; other non-null values clear it.
        if (getDataAdapter.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends is_like "1" or "0" for ad_id. A toast appears only when the response contains
     * "success", and errors show a "Like not updated" toast.
     */
    private void like(String like, final String ad_id) {
        // Copied now because Volley calls getParams later on its network thread, and by then a
        // newer bind or tap may have changed catid.
        final String likeCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any other response body produces no toast.
                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley reports timeouts, connection failures and non-2xx statuses
                        // through this listener.
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // email is read from the stored session each time Volley builds the request body.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable rejects null values, so every parameter must be non-null when Volley
                // asks for the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", like);
                return params;
            }
        };
        RequestQueue requestQueue = null;
        // On API 19 and below, the security provider is updated first. If Play services cannot
        // provide it, the like is dropped and no request is sent, and the repairable case also
        // posts a system notification.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Older Android versions need an explicit TLS v1.2 socket factory
            HurlStack stack = null;
            // If the TLS factory cannot be built, the default HurlStack is used and the request is
            // still sent.
            try {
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
            // The request queue is built on the first like and reused afterwards.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context, (HttpStack) stack);
            }
            requestQueue = likeQueue;

        } else {
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context);
            }
            requestQueue = likeQueue;
        }
        // Sets a timeout of 30000 ms (30 s) and zero retries, so Volley never resends the POST
        // after a timeout; with no retries the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        requestQueue.add(stringRequest);
    }

    /**
     * Zero stars are shown when avg is null, contains "null" or equals "0". Otherwise avg is
     * parsed as a float, so a non-numeric avg throws NumberFormatException. A step size of 0.01
     * lets an average such as "3.47" show as 3.47 stars instead of being snapped to the bar's
     * step. The count is always wrapped in parentheses: tot "12" gives "(12)", and a null tot
     * gives "(null)".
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
        return dataAdapters != null ? dataAdapters.size() : titles.size();
    }

    /**
     * Looks up the card's views once for each created holder. It also writes the adapter's rate,
     * total and linearLayout fields, which later binds replace with their own lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView area;
        public TextView touravail;
        public TextView tourname, contact;
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView price;
        private LikeButton likeButton;
        private String id;

        public ViewHolder(View itemView) {
            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.btnLiketour);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.carname);
            VollyImageView = (ImageView) itemView.findViewById(R.id.CarImageView);
            touravail = (TextView) itemView.findViewById(R.id.available);
            tourname = (TextView) itemView.findViewById(R.id.displayagentname);
            contact = (TextView) itemView.findViewById(R.id.displaycontactno);
            area = (TextView) itemView.findViewById(R.id.arezz);
            // Selecting the text view lets it scroll when its layout uses marquee ellipsizing.
            touravail.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.ratenow);
            total = (TextView) itemView.findViewById(R.id.totalusers);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.llUpperLy);
        }
    }
}
