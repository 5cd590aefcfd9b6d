/*
 * Fills each row of a RecyclerView from a list of Listing objects. Picasso loads the image, and
 * the text views get the title, uploader, contact and area. A RatingBar and a count show the
 * listing's average and total, and a LikeButton sends a like or unlike through Volley.
 * onBindViewHolder copies the listing's rating strings and that row's rating views into adapter
 * fields, then calls ratings(), so those fields describe the row being bound at that moment. A
 * like tap goes through like(), which builds a POST request and adds it to a queue created on
 * first use and reused after that. The static MainActivity.like flag is set false on each tap and
 * back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.beauty;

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

public class BeautyAdapter extends RecyclerView.Adapter<BeautyAdapter.ViewHolder> {

    Context context;

    ImageLoader imageLoader;
    /**
     * Kept as passed in, not copied. getItemCount and onBindViewHolder read it directly, so the
     * caller's changes need a RecyclerView notify call before rows redraw.
     */
    List<Listing> dataAdapters;

    private String email;
    /**
     * rate, total and linearLayout are shared by all rows: they point at the views of whichever
     * row was bound or created last, and ratings() writes into whatever they hold.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * Set from the listing being bound just before ratings() reads them.
     */
    String averageRating;
    String totalCount;
    private String id;
    /**
     * Category of the listing last bound or last tapped; like() copies it when building each
     * request.
     */
    private String catid;
    /**
     * Created on the first like() call and reused for every later request from this adapter.
     */
    private RequestQueue requestQueue;
    private static FragmentManager fragmentManager;
    public BeautyAdapter(List<Listing> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beauty_recycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Vholder, final int position) {

        // Final so the like listener below can still reach this row's listing when tapped later.
        final Listing dataAdapterOBJ = dataAdapters.get(position);

        // Must be set before ratings() runs below, because ratings() reads these fields rather
        // than taking arguments.
        averageRating = dataAdapterOBJ.getAvg();
        totalCount = dataAdapterOBJ.getTotal();


        // A failed load call is only logged, and the row still gets its text and the
        // placeholder image. skipMemoryCache makes Picasso fetch again instead of reusing a
        // cached bitmap.
        try {
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                    .into(Vholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(Vholder.VollyImageView);
            Vholder.VollyImageView.setImageResource(R.mipmap.ic_launcher);
        } catch (
                NullPointerException e) {
            e.printStackTrace();
        }

        // Each percent sign becomes a comma, so a title stored as "Hair%Spa" shows as "Hair,Spa".
        Vholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%", ","));
        Vholder.beautyname.setText(dataAdapterOBJ.getUploader());
        Vholder.contact.setText(dataAdapterOBJ.getContactno());
        Vholder.area.setText(dataAdapterOBJ.getArea());

        // Re-points the shared rating fields at this row's views; without this, ratings() would
        // write into the row bound before.
        rate = (RatingBar) Vholder.itemView.findViewById(R.id.ratingsmall);
        total = (TextView) Vholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Vholder.itemView.findViewById(R.id.ratings);
        ratings();


        catid = dataAdapterOBJ.getCatid();
        // Kept on the holder so the listener, which is replaced on every bind, posts the id of the
        // listing now shown in this row.
        Vholder.id = dataAdapterOBJ.getId();


        // Drawn above overlapping sibling views in the row layout.
        Vholder.likeButton.bringToFront();
        Vholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Stays false while the tap is handled; the Handler below posts to the thread it
                // was created on and sets it true again after 250 ms.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "1" asks the server to record a like for this listing.
                    like("1", Vholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the visual like when not logged in. unLiked re-checks the button in
                    // that case.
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
                    catid = dataAdapterOBJ.getCatid();
                    // "0" asks the server to remove the like.
                    like("0", Vholder.id);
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

        // A null like status hides the button entirely. Only "1" marks it liked, and any other
        // value shows it unliked.
        if (dataAdapterOBJ.getlike_status() != null) {
            Vholder.likeButton.setVisibility(View.VISIBLE);
            Vholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        } else {
            Vholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts islike ("1" like, "0" unlike) for ad_id. Success is detected by the substring
     * "success" in the reply, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because getParams runs later, when Volley sends the request; a bind of
        // another row in between would otherwise change catid for this request.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply without that substring shows nothing.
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
                // The session is read when Volley builds the body, not when like() is called, and
                // the email is also kept in the adapter field.
                SessionManager manager = new SessionManager(context);
                HashMap<String, String> user = manager.getUserDetails();

                email = user.get("email");

                // Hashtable refuses null values, so a null sha, category, ad id or email makes put
                // throw NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                //returning parameters
                return params;

            }


        };

        // Fix for TLS Issue on older Android Devices
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack hurlStack = null;
            // If the TLS socket factory cannot be built, the catches fall back to a plain
            // HurlStack, so the queue is still created.
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        // A 30 000 ms timeout with 0 retries: the POST is tried once, and a timeout goes straight
        // to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Sets the shared rating views from averageRating and totalCount. A null average, one
     * containing "null", or exactly "0" gives 0 stars; any other text is parsed, so "3.75" gives
     * 3.75 stars and non-numeric text throws NumberFormatException. The count always appears in
     * brackets, so "12" shows as (12).
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        // If trying to get from an Empty string/null crashes app
        if (averageRating != null) {
            if (averageRating.contains("null") || averageRating.equals("0")) {

                rate.setRating(Float.valueOf("0"));
                total.setText("(" + totalCount + ")");
            } else {

                // A step of 0.01 shows fractional averages as they are instead of snapping them to
                // the bar's default step.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(averageRating));
                total.setText("(" + totalCount + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + totalCount + ")");
        }
    }

    @Override
    public int getItemCount() {

        // Row count follows the listing list, and each position indexes that list directly in
        // onBindViewHolder.
        return dataAdapters.size();
    }


    /**
     * Inner, not static, so the rate, total and linearLayout assignments in its constructor set
     * the adapter's shared fields rather than holder fields; onBindViewHolder looks them up again
     * on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView;
        public  ImageView VollyImageView ;

        private LikeButton likeButton;
        public TextView beautyname,beautyavail,contact,furniture,area,address,price,floor;
        public TextView description;
        /**
         * Listing id of this row's current binding, read by the like listener.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView)itemView.findViewById(R.id.beautytitle) ;
            VollyImageView = (ImageView)itemView.findViewById(R.id.VollyNetworkImageViewbeauty) ;
            beautyname=(TextView)itemView.findViewById(R.id.beautyname);
            contact=(TextView)itemView.findViewById(R.id.beautycontactno);
            area=(TextView)itemView.findViewById(R.id.beautyarea);
            rate = (RatingBar) itemView.findViewById(R.id.ratingsmall);
            total =(TextView) itemView.findViewById(R.id.total);
            linearLayout=(LinearLayout) itemView.findViewById(R.id.ratings);



        }
    }
}
