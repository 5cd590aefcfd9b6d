/*
 * Feeds a RecyclerView of gift-shop rows in one of two forms, chosen by the constructor: a list of
 * AdItem objects (item form) or six parallel string lists (search form). Whether titles is null
 * decides the layout that is inflated, the views the ViewHolder looks up, what onBindViewHolder
 * binds and the row count. In the item form each row also shows a star rating and a like button.
 * Toggling the button posts the change through a Volley queue that is built on first use and kept
 * in queue. Several fields (avg, tot, rate, total, linearLayout, catid) are shared by all rows and
 * overwritten on every bind.
 */
package com.obdetec.terminator.gsmart.giftshop;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GiftShopAdapter extends RecyclerView.Adapter<GiftShopAdapter.ViewHolder> {

    /**
     * Built by like() on its first call and reused by every later call, so the TLS setup for old
     * devices runs only once.
     */
    private RequestQueue queue;

    /**
     * Item-form data. It stays null in the search form, where getItemCount never reads it.
     */
    List<AdItem> dataAdapters;
    Context context;
    ImageLoader imageLoader;

    LinearLayout linearLayout;
    /**
     * avg and tot hold the rating of the row being bound. onBindViewHolder writes them just before
     * ratings() reads them.
     */
    String avg;
    String tot;
    TextView total;
    private RatingBar rate;
    /**
     * Category id of the last bound or last toggled item. like() copies it when called, so both
     * listeners refresh it first.
     */
    private String catid;

    private String id;

    private String email;
    private static FragmentManager fragmentManager;

    /**
     * The search form: six parallel lists holding the title, image URL, area, contact,
     * availability and name of each gift shop, read at the same position; the title list sets the
     * row count. Null in the item form.
     */
    ArrayList<String> titles, images, areas, contacts, avails, names;

    /**
     * Leaves titles null, which makes every other method take the item-form path.
     */
    public GiftShopAdapter(List<AdItem> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    /**
     * Each list is read with get(position) for every position below titles.size(), so all six
     * lists need at least that many entries.
     */
    public GiftShopAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2,
                           ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {
        super();
        this.titles = dataAdapters;
        this.images = dataAdapters1;
        this.areas = dataAdapters2;
        this.contacts = dataAdapters3;
        this.avails = dataAdapters4;
        this.names = dataAdapters5;
        this.context = context;
    }

    @Override
    public GiftShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.giftshop_recycle : R.layout.giftshop_recycler_view_inflate, parent, false);
        GiftShopAdapter.ViewHolder viewHolder =  new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (titles != null) {
            // The launcher icon shows while the image loads, and R.drawable.na shows if it fails.
            Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);
            // Titles carry '%' where a comma belongs: "Gifts%Cards" shows as "Gifts,Cards".
            holder.ImageTitleTextView.setText(titles.get(position).replace("%", ","));
            holder.giftshopavail.setText(avails.get(position));
            holder.giftshopname.setText(names.get(position));
            holder.contact.setText(contacts.get(position));
            holder.area.setText(areas.get(position));
            return;
        }

        // Item form. The search branch above returns early, so none of the rating or like code
        // runs for search rows.
        final AdItem dataAdaptersOBJ =  dataAdapters.get(position);
        avg = dataAdaptersOBJ.getAvg();
        tot = dataAdaptersOBJ.getTotal();

        try {

             // Picasso throws IllegalArgumentException for an empty path. Catching it and
             // NullPointerException lets the text views below still bind when the URL is bad.
             Picasso.with(context)
                    .load(dataAdaptersOBJ.getImageUrl())
                    .placeholder(R.drawable.iloading)
                    .skipMemoryCache()
                    .error(R.drawable.noimage)
                    .into(holder.VollyImageView);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        holder.ImageTitleTextView.setText(dataAdaptersOBJ.getImageTitle().replace("%",","));
        holder.giftshopavail.setText(dataAdaptersOBJ.getAvailable());
        holder.giftshopname.setText(dataAdaptersOBJ.getUploader());
        holder.contact.setText(dataAdaptersOBJ.getContactno());
        holder.area.setText(dataAdaptersOBJ.getArea());
        // ratings() takes no arguments and reads these shared fields together with avg and tot.
        // All five must be set from this row before it is called.
        rate=(RatingBar) holder.itemView.findViewById(R.id.rateit_indicator3);
        total=(TextView) holder.itemView.findViewById(R.id.total);
        linearLayout=(LinearLayout) holder.itemView.findViewById(R.id.rating5);
        ratings();

        catid = dataAdaptersOBJ.getCatid();

        // The ad id is kept on the holder, so the listener below sends the id of the item this
        // holder is showing now.
        holder.id = dataAdaptersOBJ.getId();


        holder.likeButton.bringToFront();
        // A new listener is set on each bind, replacing the one from the item the recycled holder
        // showed before. It captures this position's AdItem through the final local.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false for 250 ms and is then set back to true by the
                // posted Runnable. This happens whether or not the user is logged in.
                MainActivity.like = false;

                if(SessionManager.isLoggedIn()) {
                    // The shared catid may hold the category of whichever row was bound last, so
                    // it is reset from this item before like() copies it.
                    catid=dataAdaptersOBJ.getCatid();
                    like("1",holder.id);

                }else{
                    Toast.makeText(context,
                            "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // The button has already shown itself as liked. Turning it back keeps the
                    // display in step when no request is sent.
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

                if(SessionManager.isLoggedIn()) {
                    catid=dataAdaptersOBJ.getCatid();
                    like("0",holder.id);

                }else{
                    Toast.makeText(context,
                            "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Turns the unlike back to liked, as the logged-out branch of liked() does.
                    likeButton.setLiked(true);

                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });

        // A null like_status hides the button, and "1" shows it liked. Any other value shows it
        // unliked.
        if(dataAdaptersOBJ.getlike_status() != null) {

            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(dataAdaptersOBJ.getlike_status().equals("1"));

        }else{
            holder.likeButton.setVisibility(View.GONE);
        }
    }
    /**
     * Posts one like ("1") or unlike ("0") for ad_id. A response containing "success" shows "Like
     * Updated"; an error shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // getParams runs later, when Volley builds the request body. By then the shared catid
        // could hold another row's category, so the value is captured now.
        final String cat_id = catid;


        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    public void onResponse(String response) {


                        // Any response body without "success" is dropped with no message.
                        if (response.contains("success")) {

                            Toast.makeText(context,
                                    "Like Updated", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }) {
            // The session is read inside getParams, so the email is the one stored when Volley
            // builds the request.
            protected Map<String, String> getParams() throws AuthFailureError {

                SessionManager session = new SessionManager(context);

                HashMap<String, String> user = session.getUserDetails();


                email = user.get("email");

                // Hashtable throws NullPointerException on a null value, so a null sha, cat_id,
                // email or ad_id makes building the request fail rather than sending the field
                // empty.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };
        RequestQueue requestQueue = queue;

        // Older devices need an updated security provider and a TLS 1.2 socket factory
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= 19) {
            try {ProviderInstaller.installIfNeeded(context);

            } catch (GooglePlayServicesRepairableException e) {

                // On a repairable Play services error the user is notified and the like is not
                // sent. When Play services is unavailable, the method returns without any message.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            // If the TLS socket factory cannot be built, the default HurlStack is used, so the
            // request is still sent.
            try {hurlStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The first call creates the RequestQueue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            // On newer devices, or once a queue exists, the default Volley stack is used or the
            // stored queue is reused.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }
        // A 30-second timeout with 0 retries makes one attempt, so a timeout goes straight to the
        // "Like not updated" toast.
        request.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Stored before adding the request, so the next call finds a queue and skips the provider
        // and socket setup.
        queue = requestQueue;
        requestQueue.add(request);
    }
    /**
     * Draws the star rating from avg. For example, null, "null" or "0" give 0 stars, and "3.75"
     * sets a 0.01 step and then 3.75 stars. Every branch shows tot in parentheses, so tot "12"
     * shows as "(12)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // With the finer step, a fractional average such as 3.75 is not rounded to the
                // bar's step size.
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

        // Picks the list that defines the rows in the current form.
        return titles != null ? titles.size() : dataAdapters.size();
    }

    /**
     * An inner, non-static class, so it can read titles to decide which view ids to look up.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,giftshopavail,giftshopname, contact,price,area,furniture,description,address,floor;

        public ImageView VollyImageView ;
        private LikeButton likeButton;
        /**
         * Ad id of the item this holder shows, set by onBindViewHolder and read by the like
         * listener.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            if (titles != null) {
                // The like button and ratings row are hidden for every search row.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                // The search layout uses different view ids from the item layout for the same
                // fields.
                ImageTitleTextView = (TextView) itemView.findViewById(R.id.giftshoptitle);
                VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewgiftshop);
                giftshopavail = (TextView) itemView.findViewById(R.id.giftshopavail);
                giftshopname = (TextView) itemView.findViewById(R.id.giftshopname);
                contact = (TextView) itemView.findViewById(R.id.giftshopcontactno);
                area = (TextView) itemView.findViewById(R.id.giftshoparea);
                // Being selected lets the TextView scroll if its layout uses marquee ellipsizing.
                giftshopavail.setSelected(true);
                return;
            }
            likeButton = (LikeButton) itemView.findViewById(R.id.btnlike);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.showallnames);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView) ;
            giftshopavail  = (TextView) itemView.findViewById(R.id.giftshopavail);
            giftshopname = (TextView) itemView.findViewById(R.id.giftshopname);
            contact = (TextView) itemView.findViewById(R.id.contact);
            area = (TextView) itemView.findViewById(R.id.area);
            giftshopavail.setSelected(true);
           // These set the adapter's shared fields, not holder fields. onBindViewHolder sets them
           // again from its own row before it calls ratings().
           rate = (RatingBar) itemView.findViewById(R.id.rateit_indicator3);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.rating5);
        }
    }

}
