/*
 * Feeds a RecyclerView with company rows in one of two forms, chosen by whether the title list is
 * null: an item form built from SoftCompanyListing objects, and a search form built from six
 * parallel string lists. The same null test picks the layout in onCreateViewHolder, the view ids
 * in ViewHolder, the binding path in onBindViewHolder and the count in getItemCount, so all four
 * must agree. In the item form, each bind stores the row's average, its total and its rating views
 * in adapter fields, then calls ratings() to draw them. Toggling the like button posts the new
 * state through like(), which builds a Volley queue on its first call.
 */
package com.obdetec.terminator.gsmart.softcompany;

import android.content.Context;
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

public class SoftCompanyAdapter extends RecyclerView.Adapter<SoftCompanyAdapter.ViewHolder> {
    /**
     * Rows for the item form. The search-form constructor leaves this null, and it is read only
     * when titles is null.
     */
    List<SoftCompanyListing> dataAdapters;
    private RequestQueue requestQueue;
    ImageLoader imageLoader;
    Context context;
    /**
     * linearLayout, rate, total, avg and tot hold whichever row is being bound right now.
     * onBindViewHolder overwrites them for each row just before calling ratings(), which reads
     * only these fields, so they are not per-row state.
     */
    LinearLayout linearLayout;
    private RatingBar rate;

    TextView total;
    String avg,tot;

    /**
     * The search form: six parallel lists holding the title, image URL, area, contact, type and
     * name of each company, read at the same position; the title list sets the row count. Null in
     * the item form.
     */
    ArrayList<String> titles, images, areas, contacts, types, names;

    /**
     * Item form: titles stays null, so every titles != null test takes the item path.
     */
    public SoftCompanyAdapter(List<SoftCompanyListing> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    /**
     * Search form: the six lists are taken in the order title, image, area, contact, type, name.
     * Each must have at least as many entries as the title list, because every index below
     * titles.size() is read from all six.
     */
    public SoftCompanyAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4,ArrayList<String> dataAdapters5,  Context context) {
        super();
        this.titles = dataAdapters;
        this.images = dataAdapters1;
        this.areas = dataAdapters2;
        this.contacts = dataAdapters3;
        this.types = dataAdapters4;
        this.names = dataAdapters5;
        this.context = context;
    }

    @Override
    public SoftCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout chosen here and the ids looked up in ViewHolder use the same test, so
        // changing a layout needs matching id changes there.
        View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.softcompany_recycle : R.layout.softcompany_listing_layout, parent, false);
        SoftCompanyAdapter.ViewHolder viewHolder = new SoftCompanyAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SoftCompanyAdapter.ViewHolder Viewholder, int position) {
        // The search path binds straight from the lists at this position and returns before any
        // rating or like setup. A null or blank image URL is replaced by null before it reaches
        // Picasso, which rejects an empty path.
        if (titles != null) {
            // The launcher icon shows while the image loads, and R.drawable.na shows if it fails.
            Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            // Each "%" in a title is shown as ",", so "A%B" displays as "A,B".
            Viewholder.ImageTitleTextView.setText(titles.get(position).replace("%",","));
            Viewholder.softcompanycate.setText(types.get(position));
            Viewholder.softcompanyname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            return;
        }
        SoftCompanyListing dataAdapterOBJ =  dataAdapters.get(position);
        // Saved in fields because ratings() takes no arguments and reads them from there.
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        // Picasso throws IllegalArgumentException for an empty path. Catching it here, along with
        // a NullPointerException, lets the text fields and the like button still bind.
        try {
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.drawable.ic_placeholder)
                    .skipMemoryCache().error(R.drawable.ic_sad_face).into(Viewholder.VollyImageView);
        }
        catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
        // Same "%" to "," swap as the search path.
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%",","));
        Viewholder.softcompanycate.setText(dataAdapterOBJ.getCate());
        Viewholder.softcompanyname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());
        // These are looked up again from this row's view because later binds overwrite the holder
        // constructor's assignments to these shared fields. They must be set before ratings()
        // runs.
        rate = Viewholder.itemView.findViewById(R.id.ratingBarmc);
        total = Viewholder.itemView.findViewById(R.id.totalratingmc);
        linearLayout = Viewholder.itemView.findViewById(R.id.linearrate);
        ratings();
        // catid is set here and again in each like listener just before like(), because another
        // row's bind may have changed it in between. like() copies it once when called.
        catid=dataAdapterOBJ.getCatid();
        // The holder keeps the ad id, and the listener reads Viewholder.id at click time.
        Viewholder.id=dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // Each bind replaces the listener, so a recycled holder's clicks act on the row it now
        // shows.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is cleared for 250 ms around each toggle and set back by a
                // Handler on the main looper. The delayed reset also runs when the user is not
                // logged in.
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "1" is sent for liked and "0" for unliked.
                    like("1", Viewholder.id);
                }
                else
                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Not logged in: the button is put back to its state before the tap.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                },250);
            }
            @Override
            public void unLiked(final LikeButton likeButton) {
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    like("0", Viewholder.id);
                }
                else
                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                },250);
            }
        });
        // When like_status is null the button is hidden. When it is "1" the button is marked as
        // liked; any other value shows it unliked.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }
        else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }
    /**
     * catid holds the category of the most recently bound or toggled row. email is filled from the
     * session in getParams.
     */
    private String catid,id,email;
    /**
     * Posts is_like "1" or "0" for ad_id. A toast appears only if the response body contains
     * "success"; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because getParams runs later, when Volley sends the request, and further
        // binds may have changed catid by then.
        final String cat_id = catid;
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // Any body holding the substring "success" anywhere counts; any other body
                        // shows nothing.
                        if(response.contains("success"))
                        {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email comes from the session at send time. Hashtable throws
                // NullPointerException on a null value, so sha, cat_id, ad_id, email and is_like
                // must all be non-null for the body to be built.
                SessionManager sessionManager=new SessionManager(context);
                HashMap<String,String> profile=sessionManager.getUserDetails();
                email=profile.get("email");
                // Posting parameters to post url.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",cat_id);
                params.put("ad_id",ad_id);
                params.put("email", email);
                params.put("is_like",islike);
                return params;
            }
        };
        // On API 19 and below, the security provider is updated and a TLS socket factory is used
        // for the first queue. If ProviderInstaller fails, the method returns without sending, and
        // requestQueue stays null so the next call tries again.
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;

            }
            // If TLSSocketFactory cannot be built, a plain HurlStack is used so the queue is still
            // created.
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
            // The cast selects the Volley.newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }
        else if (requestQueue == null) {
            // Instantiate the RequestQueue with the cache and network. Start the queue.
            requestQueue = Volley.newRequestQueue(context);
        }
        // Adding String request to request queue
        postRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        // The retry policy allows 30 000 ms and 0 retries, so only one attempt is made. The
        // RequestQueue is created on the first call and reused after.
        requestQueue.add(postRequest);
    }
    /**
     * Reads avg, tot, rate, total and linearLayout as left by onBindViewHolder. An avg that is
     * null, contains "null" or equals "0" gives 0 stars; otherwise it is parsed, so "3.75" gives
     * 3.75 stars. A value such as "n/a" makes Float.valueOf throw NumberFormatException out of the
     * bind. The total is always shown in parentheses: tot "12" becomes "(12)", and a null tot
     * becomes "(null)".
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg!=null)
            if (!(avg.contains("null") || avg.equals("0"))) {
                // RatingBar's default step of 0.5 would round 3.75 to 4.0; a step of 0.01 keeps
                // two decimals.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
            else{
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            }
        else{
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }


    @Override
    public int getItemCount() {
        return titles != null ? titles.size() : dataAdapters.size();
    }

    /**
     * An inner, non-static class, so it can read titles and pick the ids that match the layout
     * chosen in onCreateViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView ImageTitleTextView, floor,furniture,price,address,description,softcompanycate,softcompanyname,contact,area;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        /**
         * Ad id, set on each item-form bind and read by the like listener.
         */
        private String id;
        public ViewHolder(View itemView) {
            super(itemView);
            // Search rows skip likeButton, so it stays null there; the search bind path does not
            // touch it.
            if (titles != null) {
                // The like button and ratings row are hidden for every search row.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = itemView.findViewById(R.id.softcompanytitle);
                VollyImageView = itemView.findViewById(R.id.VollyNetworkImageViewsoftcompany);
                softcompanycate = itemView.findViewById(R.id.softcompanycate);
                softcompanyname = itemView.findViewById(R.id.softcompanyname);
                contact = itemView.findViewById(R.id.softcompanycontactno);
                area = itemView.findViewById(R.id.softcompanyarea);
                softcompanycate.setSelected(true);
                return;
            }
            likeButton =  itemView.findViewById(R.id.likebutton);
            ImageTitleTextView =  itemView.findViewById(R.id.IVTitle);
            VollyImageView =  itemView.findViewById(R.id.VolleyImageView1);
            softcompanycate= itemView.findViewById(R.id.softcomapanycateid);
            softcompanyname= itemView.findViewById(R.id.softcompanyname);
            contact= itemView.findViewById(R.id.softcomapanycontactid);
            area= itemView.findViewById(R.id.softcomapanyareaid);
            softcompanycate.setSelected(true);
            // These assign the adapter's shared rating fields, not holder fields; onBindViewHolder
            // sets them again for each row.
            rate = itemView.findViewById(R.id.ratingBarmc);
            total =  itemView.findViewById(R.id.totalratingmc);
            linearLayout =  itemView.findViewById(R.id.linearrate);
        }

    }
}
