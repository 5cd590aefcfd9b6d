/*
 * Binds a list of AdItem rows into a RecyclerView and sends like or unlike changes for a row to
 * the server through Volley. onBindViewHolder fills each row's text, image, rating and like
 * button. The like listener checks the session and calls like(), which builds a POST with the
 * user's email and the row's ad and category ids and queues it. The fields avg, tot, catid and the
 * rating views are shared by all rows and overwritten on every bind, so ratings() and like() read
 * whatever the last bind or tap stored there.
 */
package com.obdetec.terminator.gsmart.listing3;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.ViewHolder> {
    /**
     * Stays null until the first like() call that gets past the security provider check on older
     * devices.
     */
    private RequestQueue likeQueue;
    private static FragmentManager fragmentManager;

    List<AdItem> ads;
    Context context;
    /**
     * Average and total of the row last bound; ratings() reads them right after onBindViewHolder
     * sets them.
     */
    String tot, avg;
    ImageLoader imageLoader;
    /**
     * catid holds the category of the row last bound or last tapped; email is filled only when a
     * like request builds its params.
     */
    private String email, id, catid;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show once the
     * adapter is notified.
     */
    public AdAdapter(List<AdItem> ads, Context context) {
        this.ads = ads;
        this.context = context;
    }

    @NonNull
    @Override
    public AdAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdAdapter.ViewHolder holder, int position) {

        AdItem listItem = ads.get(position);
        avg = listItem.getAvg();
        tot = listItem.getTotal();

        // Image errors from Picasso are caught and only printed, so a URL that Picasso rejects
        // does not stop the rest of the row from binding.
        try {
            Picasso.with(context)
                    .load(listItem.getImageUrl())
                    .placeholder(R.drawable.loading_spinner)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(holder.VollyImageView);

        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

//    extract values from the view and display them to the layout

        holder.ImageTitleTextView.setText(listItem.getImageTitle() == null ? null : listItem.getImageTitle().replace("%", ","));
        // These values are shown as stored; a null getter result leaves that TextView empty.
        holder.ispavail.setText(listItem.getAvailable());
        holder.ispname.setText(listItem.getUploader());
        holder.contact.setText(listItem.getContactno());
        holder.area.setText(listItem.getArea());

        // point the rating views at the row being bound
        rate = holder.itemView.findViewById(R.id.rating);
        total = holder.itemView.findViewById(R.id.total);
        linearLayout = holder.itemView.findViewById(R.id.ratings);
        // ratings() takes no arguments and reads only fields, so it must run after the three view
        // assignments above and after avg and tot are set.
        ratings();

        // Stored for like(); the listeners store it again at tap time because later binds
        // overwrite this field with another row's category.
        catid=listItem.getCatid();

        // The holder keeps this row's ad id, so a tap sends the id of the ad the holder shows at
        // that moment.
        holder.id = listItem.getId();

        holder.likeButton.bringToFront();
        // A new listener replaces the old one on every bind, so a recycled holder never reports
        // taps for its earlier row.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // MainActivity.like is false from the tap until 250 ms later, when the posted
                // runnable sets it back to true; this happens whether or not the user is logged
                // in.
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = listItem.getCatid();
                    // The button already shows liked; a failed request leaves it liked and only
                    // shows a toast.
                    like("1", holder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Reverts the liked state when logged out; the unlike path reverts likewise.
                    likeButton.setLiked(false);
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = listItem.getCatid();
                    like("0", holder.id);

                }else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
        });

        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if (listItem.getlike_status()!= null) {

            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(listItem.getlike_status().equals("1"));

        }else{
            holder.likeButton.setVisibility(View.GONE);

        }

    }
    /**
     * Sends a like ("1") or unlike ("0") as a POST. A response containing "success" shows a toast,
     * and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copies catid now, because getParams runs later when Volley builds the body, and by then
        // the field may hold another row's category.
        final String rowCatid = catid;
        StringRequest stringRequestupdate = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if(response.contains("success")) {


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
                // The email is read from the session when the body is built, not when like() was
                // called.
                SessionManager sessionManager=new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException for a null value, so a null sha, category,
                // ad id, email or flag throws when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", rowCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };
        RequestQueue requestQueue;

        // On API 19 and below the security provider is updated through Play Services first; if
        // that fails the method returns without sending, showing only a repair notification when
        // the error is repairable.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // A stack over TLSSocketFactory is tried first, and the default HurlStack is used
                // if it cannot be built. A stack is built on every call, but only the one from the
                // call that creates likeQueue is used.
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

            // The request queue is built on the first call and reused after that.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            requestQueue = likeQueue;

        } else {
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
            requestQueue = likeQueue;
        }

        // A 30 second timeout with zero retries: a request that times out fails at once and shows
        // "Like not updated", and the backoff multiplier has no effect.
        stringRequestupdate.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        requestQueue.add(stringRequestupdate);

    }

    /**
     * Rating views of the row being bound; both onBindViewHolder and the ViewHolder constructor
     * assign them, and ratings() writes only to these.
     */
    private RatingBar rate;
    LinearLayout linearLayout;
    TextView total;

    /**
     * Shows the rating block, sets the bar from avg and sets the count text from tot. A null avg,
     * one containing "null", or "0" gives rating 0. Otherwise avg is parsed, e.g. "3.75" gives
     * 3.75, with a 0.01 step so the value is not snapped to a coarser step. A non-numeric avg
     * throws NumberFormatException, and a null tot shows as "(null)".
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {

            if (avg.contains("null") || avg.equals("0")) {

                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");

            } else {
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");

            }

        }else{
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");

        }


    }
    @Override
    public int getItemCount() {
        return ads.size();
    }

    /**
     * Looks up the row's views once when the holder is created. It also points the adapter's
     * shared rating fields at this row, and the next bind sets them again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView VollyImageView;
        public TextView ImageTitleTextView, address, floor, furniture, description, price,ispavail,ispname,contact,area;
        private LikeButton likeButton;
        /**
         * Ad id of the row currently bound, set in onBindViewHolder and read by the like listener.
         */
        private String id;


        public ViewHolder(View v) {
            super(v);

            likeButton = v.findViewById(R.id.like);
            ImageTitleTextView = v.findViewById(R.id.isptitle);
            VollyImageView = v.findViewById(R.id.VollyNetworkImageViewisp);
            ispavail = v.findViewById(R.id.ispavail);
            ispname = v.findViewById(R.id.ispname);
            contact = v.findViewById(R.id.ispcontactno);
            area = v.findViewById(R.id.isparea);
            ispavail.setSelected(true);

            rate = (RatingBar) v.findViewById(R.id.rating);
            total=v.findViewById(R.id.total);
            linearLayout=v.findViewById(R.id.ratings);

        }
    }
}
