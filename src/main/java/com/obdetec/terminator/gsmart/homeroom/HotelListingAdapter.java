/*
 * Shows HotelListing rows in a RecyclerView and sends the user's like or unlike for a row to the
 * server. Each bind copies the row's average and total into adapter fields and points the shared
 * rate, total and linearLayout fields at the holder's views. Only then does it call ratings(),
 * which reads all five. A like-button tap checks the login, stores the row's category in catid and
 * calls like(). like() builds a Volley POST and queues it on one lazily made queue. While a tap is
 * handled MainActivity.like is false, and it turns true again 250 ms later.
 */
package com.obdetec.terminator.gsmart.homeroom;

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

/**
 * Binds HotelListing rows and posts like and unlike changes. rate, total and linearLayout are set to
 * the bound holder's views before ratings() runs.
 */
public class HotelListingAdapter extends RecyclerView.Adapter<HotelListingAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding always see
     * its current contents.
     */
    List<HotelListing> dataAdapters;
    ImageLoader imageLoader;
    /**
     * Scratch values overwritten on every bind and read by ratings(), so they hold the row bound
     * most recently, not the row of any particular holder.
     */
    String avg,totalCount;
    /**
     * Shared by all holders; it points at the right view only right after onBindViewHolder
     * reassigns it for the holder being bound.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    Context context;
    /**
     * catid is set from the tapped row before like(), which copies it for getParams.
     */
    private String id,catid,email;
    /**
     * Null until the first like(); after that every like request goes to this one queue.
     */
    private RequestQueue likeQueue;
    public HotelListingAdapter(List<HotelListing> getDataAdapter, Context context){
        super();
        this.dataAdapters= getDataAdapter;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hotel_recycler, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    class  ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,hotelavail,hotelname,contact,area,price,floor,description,address,furniture;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        /**
         * The bound row's ad id, reassigned on each bind, so the listener sends the id of the row
         * a recycled holder shows now.
         */
        private String id;
        public ViewHolder(View itemView) {

            super(itemView);
            likeButton =(LikeButton)itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.hoteltitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewhotel);

            hotelavail=(TextView)itemView.findViewById(R.id.hotelprice);

            hotelname=(TextView)itemView.findViewById(R.id.hotelname);

            contact=(TextView)itemView.findViewById(R.id.hotelcontactno);

            area=(TextView)itemView.findViewById(R.id.hotelarea);

            hotelavail.setSelected(true);


            // These lines write the adapter-wide fields, so a holder created later overwrites
            // them; onBindViewHolder sets them again before they are used.
            rate = (RatingBar)itemView.findViewById(R.id.ratingBarhotel);

            total=(TextView)itemView.findViewById(R.id.totalcount);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        // position must lie within dataAdapters, or get throws IndexOutOfBoundsException.
        HotelListing getDataAdapter1 =  dataAdapters.get(position);
        avg= getDataAdapter1.getAvg();
        totalCount=getDataAdapter1.getTotal();

        // Loading Image URL inside ImageView using Picasso.
        try {
            // Picasso throws IllegalArgumentException for an empty path. The error is printed and
            // the row shows the placeholder.
            Picasso.with(context).load(getDataAdapter1.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Cancelling any pending load into this view keeps it from replacing the placeholder
            // set on the next line.
            Picasso.with(context).cancelRequest(Viewholder.VollyImageView);
            Viewholder.VollyImageView.setImageResource(R.mipmap.ic_launcher);
        }

        // Adding title to ImageTitleTextView.
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle().replace("%", ","));

        // The title above must be non-null, and each "%" in it is shown as ","; for example
        // "Sea%View" becomes "Sea,View". The price is appended after the rupee sign as text, so
        // null shows "₹null".
        Viewholder.hotelavail.setText("\u20b9"+getDataAdapter1.getPrice());

        Viewholder.hotelname.setText(getDataAdapter1.getUploader());

        Viewholder.contact.setText(getDataAdapter1.getContactno());

        Viewholder.area.setText(getDataAdapter1.getArea());
        // The shared fields are pointed at this holder's views before ratings(); without this,
        // ratings() would draw into the views of whichever holder was created or bound last.
        rate = (RatingBar)Viewholder.itemView.findViewById(R.id.ratingBarhotel);
        total=(TextView)Viewholder.itemView.findViewById(R.id.totalcount);
        linearLayout=(LinearLayout)Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        // Records the row's category at bind time. The listeners set it again on tap because a
        // later bind of another row overwrites it.
        catid=getDataAdapter1.getCatid();
        Viewholder.id = getDataAdapter1.getId();

        // Raises the like button above overlapping siblings so that it receives the taps.
        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared for the length of the tap and restored by the delayed Runnable below;
                // new Handler() uses the calling thread's Looper, here the main thread.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=getDataAdapter1.getCatid();
                    // "1" posts a like for this row's ad id.
                    like("1",Viewholder.id);
                }
                else
                {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // A liked tap while logged out is reverted. unLiked re-checks the button in
                    // the same case.
                    likeButton.setLiked(false);
                }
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

                if (SessionManager.isLoggedIn()) {
                    catid=getDataAdapter1.getCatid();
                    // "0" posts an unlike for this row's ad id.
                    like("0",Viewholder.id);
                }
                else
                {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // A logged-out unlike is undone by checking the button again.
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
        // Only "1" sets the button to liked. Other non-null values set it to not liked, so a
        // recycled holder keeps no earlier state.
        if(getDataAdapter1.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        }
        else
        {
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * Posts is_like "1" for like or "0" for unlike. The toast shows only when the response
     * contains "success", and errors show a "Like not updated" toast.
     */
    private void like(final String islike,final String adId)
    {
        // catid is copied now because getParams runs later, when Volley sends the request, and by
        // then catid may hold another row's category.
        final String likeCatid = catid;
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any body containing "success" counts as updated; any other body shows no
                        // toast at all.
                        if(response.contains("success")) {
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
                // The email comes from the saved session each time the body is built, and it is
                // also stored in the email field.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                //Adding parameters to request
                Map<String, String> params = new Hashtable<>();
                // Hashtable throws NullPointerException for a null value, so sha, the category,
                // the ad id and the email must all be non-null when the body is built.
                params.put("sha", AppData.getsha());
                params.put("cat_id",likeCatid );
                params.put("ad_id",adId );
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }
        };

        RequestQueue requestQueue;
        // Devices at KitKat (API 19) or below first have the security provider updated through
        // Google Play services, then get a stack built on TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                // If the provider cannot be installed, like() returns without queuing. The user
                // sees a notification for a repairable error, or nothing otherwise, and never a
                // toast.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If building the factory throws, the error is logged and the default HurlStack is
                // used instead.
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

            // One RequestQueue is created on the first like and reused afterwards.
            if (likeQueue == null) {
                // The stack matters only on the call that creates the queue; on later calls the
                // stack built above is not used.
                likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
            requestQueue = likeQueue;
        } else {
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context);
            }
            requestQueue = likeQueue;
        }
        // Volley sends the request off the main thread and delivers the listener callbacks on it.
        requestQueue.add(stringRequest);
    }

    private void ratings()
    {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if(!(avg==null)) {
            // A missing or zero average shows an empty rating
            if (avg.contains("null") || avg.equals("0") ) {
                // Text containing "null" or exactly "0" shows 0; "0.0" takes the other branch and
                // also parses to 0.
                rate.setRating(Float.valueOf("0"));
                total.setText("("+totalCount+")");
            } else {
                // A step of 0.01 lets an average such as "3.47" show as given rather than snapped
                // to a coarser step. The bar keeps this step size for later binds.
                rate.setStepSize((float).01);
                // Non-numeric text throws NumberFormatException from Float.valueOf.
                rate.setRating(Float.valueOf(avg));

                total.setText("("+totalCount+")");
            }
        }
        else
        {
            // A null average shows 0. Every branch shows the total in parentheses, "(null)" when
            // it is missing.
            rate.setRating(Float.valueOf("0"));
            total.setText("("+totalCount+")");
        }
    }
    @Override
    public int getItemCount() {

        // One row per list element.
        return dataAdapters.size();
    }
}
