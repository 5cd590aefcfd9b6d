/*
 * Shows rated bookstore entries from a list of BookstoreEntry, each row with an image, text
 * fields, an average rating with its count, and a like toggle. onBindViewHolder fills the row,
 * points the adapter-wide rate, total and linearLayout fields at that row's views, sets avg and
 * tot, then calls ratings(), which reads all five fields, so those assignments must come first.
 * Toggling the like button calls like() for a logged-in user, or shows a toast and reverts the
 * button otherwise. like() posts the change through a Volley queue created once and kept in
 * likeQueue.
 */
package com.obdetec.terminator.gsmart.bookstore;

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

public class RatedBookstoreAdapter extends RecyclerView.Adapter<RatedBookstoreAdapter.ViewHolder> {

    List<BookstoreEntry> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    /**
     * Together with total and linearLayout, points at the views of the most recently created or
     * bound row; ratings() writes through them, so they are only right for the row just bound.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * Rating average and count of the entry being bound, set in onBindViewHolder and read by
     * ratings().
     */
    String tot,avg;
    private String email,id;
    /**
     * Shared by all rows; like() copies it when called, so each listener refreshes it from its own
     * entry before calling like().
     */
    private String catid;
    private RequestQueue likeQueue;
    private static FragmentManager fragmentManager;

    public RatedBookstoreAdapter(List<BookstoreEntry> getDataAdapter, Context context) {
        super();
        //Assign getDataAdapter value to dataAdapters.
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rated_bookstore_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        // Each bind replaces the listener below, so clicks always use the entry currently shown in
        // this holder.
        final BookstoreEntry dataAdapterOBJ =  dataAdapters.get(position);

        String imageurl = dataAdapterOBJ.getImageUrl();
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        // An exception while building the Picasso request is logged and the row is still bound
        // without its image.
        try {
            //Loading image using picasso library; a blank address loads as null, so a recycled
            //row shows the placeholder instead of the image of the row it held before.
            Picasso.with(context).load(imageurl == null || imageurl.trim().isEmpty() ? null : imageurl).placeholder(R.drawable.defult).skipMemoryCache().error(R.drawable.batteryobject).into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException exp) {
            exp.printStackTrace();
        }catch (NullPointerException nup){
            nup.printStackTrace();
        }
        // A '%' in the title is shown as a comma, e.g. "Kids%Comics" becomes "Kids,Comics".
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%", ","));
        Viewholder.bookstorecate.setText(dataAdapterOBJ.getCate());
        Viewholder.bookstorename.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());
        // Repoints the shared rating views to this row just before ratings() writes into them.
        rate = Viewholder.itemView.findViewById(R.id.rate1);
        total = Viewholder.itemView.findViewById(R.id.total1);
        linearLayout = Viewholder.itemView.findViewById(R.id.ratings1);
        ratings();
        catid = dataAdapterOBJ.getCatid();
        // The holder keeps the entry id so the listener reads the id of the entry bound when the
        // click happens.
        Viewholder.id = dataAdapterOBJ.getId();

        // Raises the button above overlapping siblings in its parent so it is drawn on top.
        Viewholder.likeButton.bringToFront();
        //likebutton listener
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the toggle until the 250 ms callback below
                // sets it back to true.
                MainActivity.like = false;
                //Check if user is logged in or not.
                if(SessionManager.isLoggedIn()){

                    // Another row's bind may have overwritten the shared catid, so it is reset
                    // from this entry first.
                    catid = dataAdapterOBJ.getCatid();
                    // "1" records a like for this entry's id.
                    like("1",Viewholder.id);
                }else{
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Logged-out toggles are undone, so the button returns to unliked.
                    likeButton.setLiked(false);
                }
                // Handler() with no argument posts to the looper of the current thread, the UI
                // thread for a click callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like =true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                //Check if user is logged in or not.
                if(SessionManager.isLoggedIn()){

                    catid = dataAdapterOBJ.getCatid();
                    // "0" removes the like.
                    like("0",Viewholder.id);
                }else{
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Puts the button back to liked, since a logged-out user cannot unlike.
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

        //If the like status is known, show whether the bookstore is liked
        if(dataAdapterOBJ.getlike_status() != null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            // Only exactly "1" shows as liked; "0" or any other non-null value shows the button
            // unliked.
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }
        //No like status: hide the like button.
        else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts is_like ("1" to like, "0" to unlike) for ad_id. Only a response containing "success"
     * shows a toast, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id){
        // getParams() runs later, when Volley sends the request, so catid is copied now, before
        // another bind can change it.
        final String likeCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any body containing "success", e.g. {"status":"success"}, gets the
                        // toast; other successful responses show nothing.
                        if (response.contains("success")) {
                            //Toast user on successful response
                            Toast.makeText(context,"Like Updated",Toast.LENGTH_SHORT).show();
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
                // The email is read from the session at send time, not when the button is toggled.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable rejects null values, so a null catid, ad_id or email makes put throw
                // NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };
        // The request gets a 30 second timeout with zero retries and a backoff multiplier of 1,
        // set just before it is queued.
        RequestQueue requestQueue;
        // On API 19 and lower, the security provider is updated through Play services first; a
        // repairable failure shows a notification and an unavailable service returns quietly, and
        // neither sends the request.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
                // Uses a socket factory from TLSSocketFactory; if it cannot be built, the default
                // HurlStack is used instead.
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
            // The RequestQueue is created on the first like() call and reused afterwards.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
        }else{
            // Whichever branch first creates likeQueue, later calls reuse that queue and its HTTP
            // stack.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }
        (stringRequest).setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, 1f));
        // Adding the request to the queue
        requestQueue.add(stringRequest);
    }

    private void ratings() {
        // The ratings block is shown and raised on every bind, whatever the values.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            //If it is null and user never rated it.
            if (avg.contains("null") || avg.equals("0")) {
                //Set 0 to the rating bar.
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            }else{
                // A 0.01 step keeps partial averages such as "3.47" at 3.47 stars instead of
                // snapping to a coarser step; with tot "12" the count reads "(12)".
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }else{
            //Set 0 to the rating bar.
            rate.setRating(Float.valueOf("0"));
            // String concatenation turns a null tot into "(null)".
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {

        // One row per BookstoreEntry in the list.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LikeButton likeButton;
        public TextView price,address,furniture,floor,description,ImageTitleTextView,bookstorecate,bookstorename,contact,area;
        public ImageView VollyImageView;
        /**
         * Entry id of the row currently bound, read by the like listener at click time.
         */
        private String id;

        public ViewHolder(View v) {
            super(v);
            likeButton = v.findViewById(R.id.likebtn);
            ImageTitleTextView = v.findViewById(R.id.bookstoretitle);
            VollyImageView = v.findViewById(R.id.VollyNetworkImageViewbookstore);
            bookstorecate = v.findViewById(R.id.bookstorecate);
            bookstorename = v.findViewById(R.id.bookstorename);
            contact = v.findViewById(R.id.bookstorecontactno);
            area = v.findViewById(R.id.bookstorearea);
            bookstorecate.setSelected(true);
            // Construction also repoints the shared rating fields to the newest holder;
            // onBindViewHolder repoints them again before ratings() uses them.
            rate = v.findViewById(R.id.rate1);
            total = v.findViewById(R.id.total1);
            linearLayout = v.findViewById(R.id.ratings1);
        }
    }
}
