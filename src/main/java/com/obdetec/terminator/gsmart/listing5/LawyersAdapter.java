/*
 * Binds a list of AdItem rows into cards that show a picture, title, category, uploader, contact
 * number, area, an average rating with a count, and a like toggle. onBindViewHolder fills the
 * row's views, points the adapter-wide rate, total and linearLayout fields at that row's views,
 * and then calls ratings(), which reads those fields together with avg and tot. When
 * SessionManager reports a login, tapping the like toggle calls like(), which posts the change
 * with Volley on a queue the adapter creates once and then reuses. Both like callbacks clear
 * MainActivity.like and set it true again 250 ms later.
 */
package com.obdetec.terminator.gsmart.listing5;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LawyersAdapter extends RecyclerView.Adapter<LawyersAdapter.ViewHolder> {
    /**
     * Created by the first like() call and reused for every later request from this adapter.
     */
    private RequestQueue likeQueue;

    Context context;
    List<AdItem> dataAdapters;
    ImageLoader imageLoader;
    /**
     * Average and total of the row being bound; ratings() reads them, so they must be set before
     * it is called.
     */
    String avg, tot;
    private String id;
    private String catid;
    /**
     * Shared across all rows: each bind points these three fields at the current row's views just
     * before ratings() runs.
     */
    private RatingBar rate;
    /**
     * Filled from the session inside getParams when a like request is sent.
     */
    private String email;
    LinearLayout linearLayout;
    TextView total;

    /**
     * The list is kept by reference, not copied, so changes to it appear once the adapter is
     * notified.
     */
    public LawyersAdapter(List<AdItem> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving RecyclerView to attach it; every row uses this layout whatever viewType
        // is.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_listing_4, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {

        final AdItem dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        try {
            // skipMemoryCache makes Picasso load the image again instead of reusing an in-memory
            // copy. The avatar placeholder shows while loading and defaultpic shows if the load
            // fails. Exceptions thrown while setting up the load are only printed, so the text
            // fields below are still bound.
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl()).placeholder(R.drawable.avatar_empty).skipMemoryCache().error(R.drawable.defaultpic).into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
        // Every '%' becomes ',', e.g. "Lee% Partners" shows as "Lee, Partners". A row that came
        // without its name (kept, padded, by the list) shows no title.
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%", ","));
        Viewholder.lawyerscate.setText(dataAdapterOBJ.getCate());
        Viewholder.lawyersname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());


        // These are the same views the ViewHolder constructor looked up; they are stored on the
        // adapter because ratings() takes no arguments.
        rate = (RatingBar)Viewholder.itemView.findViewById(R.id.ratingBartv);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.rlt);
        ratings();

        // Adapter-wide field holding the last bound row's category; a like sets it from its own
        // row, and like() copies it before the request params are built.
        catid = dataAdapterOBJ.getCatid();
        // Stored on the holder so the like listener sends the id of the item the holder shows at
        // tap time.
        Viewholder.id = dataAdapterOBJ.getId();

        Viewholder.likeButton.bringToFront();
        // Each bind replaces the previous listener, so a recycled holder acts on the item it is
        // bound to now and not on the one it showed before.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()){
                    catid = dataAdapterOBJ.getCatid();
                    // "1" asks the server to record a like for this ad.
                    like("1", Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in",
                            Toast.LENGTH_SHORT).show();
                    // The liked state is reverted when logged out; unLiked sets it back to liked
                    // in the same case.
                    likeButton.setLiked(false);
                }

                // MainActivity.like stays false for 250 ms after a tap. new Handler() binds to the
                // calling thread's looper, which is the main thread for view callbacks.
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
                if(SessionManager.isLoggedIn()){
                    catid = dataAdapterOBJ.getCatid();
                    // "0" asks the server to remove the like.
                    like("0", Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in",
                            Toast.LENGTH_SHORT).show();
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

        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * islike is "1" to like and "0" to unlike. A toast appears only when the response contains
     * "success"; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_Id) {
        // Copied now because Volley calls getParams later, when it sends the request; by then
        // binding other rows may have changed catid.
        final String rowCatid = catid;

        // Posts to the endpoint that ApiEndpoints.getMethod builds from "0" and "27". Volley
        // delivers both listeners on the main thread, so they can show toasts directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                if (response.contains("success")) {
                    Toast.makeText(context, "Like Updated",
                            Toast.LENGTH_SHORT).show();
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

                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                // Hashtable rejects null values, so a null email, category, ad id or sha makes put
                // throw NullPointerException.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", rowCatid);
                params.put("ad_id", ad_Id);
                params.put("email", email);
                params.put("is_like", islike);



                return params;
            }
        };
        // On API 19 and below, the Play services security provider is installed first and the
        // queue uses a HurlStack built on TLSSocketFactory. If Play services can be repaired, a
        // notification is shown and the like is not sent. If Play services is unavailable, the
        // like is dropped without a message.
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
            // If the TLS factory cannot be built, a plain HurlStack is used so the request still
            // goes out.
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
            // The stack is only used when the queue is first created; on later calls the existing
            // queue keeps the stack it was built with.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
        }

        // A 30 000 ms timeout with zero retries and backoff 1.0: each like is sent once and fails
        // if no response arrives within 30 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        likeQueue.add(stringRequest);

    }


    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }
    /**
     * Holds one row's views. Its constructor also points the adapter's rate, total and
     * linearLayout fields at this row, and onBindViewHolder points them again at whichever row it
     * binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LikeButton likeButton;
        /**
         * Ad id of the item currently bound; the like listener reads it when tapped.
         */
        private String id;
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView description;
        public TextView lawyerscate;
        public TextView lawyersname;
        public TextView contact;
        public TextView address;
        public TextView area;
        public TextView price;
        public TextView floor;
        public TextView furniture;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton)itemView.findViewById(R.id.like_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.ImageTitleTextView) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView) ;
            lawyerscate = (TextView) itemView.findViewById(R.id.lawyerscate);
            lawyersname = (TextView) itemView.findViewById(R.id.lawyersname);
            contact = (TextView) itemView.findViewById(R.id.contact);
            area = (TextView) itemView.findViewById(R.id.area);
            lawyerscate.setSelected(true);

            rate = (RatingBar)itemView.findViewById(R.id.ratingBartv);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.rlt);

        }
    }
    private void ratings(){
        // The rating block is made visible and raised above its sibling views on every bind.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {
            // a missing or zero average shows an empty rating
            if(avg.contains("null") || avg.equals("0")){
                rate.setRating(Float.valueOf("0"));
                // tot is printed as it is, in brackets; for example "12" shows "(12)" and a null
                // tot shows "(null)".
                total.setText("(" + tot + ")");
            }else {
                // A step of 0.01 keeps a fractional average such as "3.75" at 3.75 instead of
                // snapping it to the bar's default 0.5 step. avg must parse as a float here.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }else {
            // A null average shows zero stars but still prints the count.
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");

        }
    }
}
