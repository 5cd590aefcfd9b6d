/*
 * Binds a list of AstroListing rows to RecyclerView cards and sends like and unlike changes to the
 * server. onBindViewHolder loads the image with Picasso and fills the text views. It then points
 * the adapter fields rate, total and linearLayout at the row's views and sets avg and tot before
 * calling ratings(), which reads those fields. A like tap, when the session is logged in, copies
 * the row's category into catid and calls like(), which posts the change with Volley on a request
 * queue that is created once and kept. On API 19 and lower that queue is built on a stack using
 * TLSSocketFactory, after ProviderInstaller has run.
 */
package com.obdetec.terminator.gsmart.astrology;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AstroListAdapter extends RecyclerView.Adapter<AstroListAdapter.ViewHolder> {

    /**
     * The list is stored as given, so binding and getItemCount follow whatever the caller later
     * puts in it; the caller must still notify the adapter of changes.
     */
    List<AstroListing> dataAdapters;

    ImageLoader imageLoader;

    /**
     * Used for Picasso, the toasts, the session lookup and creating the request queue.
     */
    Context context;
    /**
     * total, rate and linearLayout are assigned in every ViewHolder constructor and set again to
     * the bound row's views in onBindViewHolder, before ratings() writes to those views.
     */
    TextView total;
    private RatingBar rate;
    LinearLayout linearLayout;
    /**
     * tot and avg hold the rating count and average of the row being bound; onBindViewHolder sets
     * them just before ratings() reads them.
     */
    String tot;
    private String catid;
    /**
     * Filled from the session's user details each time a like request builds its parameters.
     */
    private String email;
    private String id;
    private static FragmentManager fragmentManager;
    String avg;
    /**
     * Created by the first like() call, on the TLS stack on API 19 and lower, and reused by every
     * later call.
     */
    private RequestQueue likeQueue;


    public AstroListAdapter(List<AstroListing> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rooms_items, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final AstroListing dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();


        // Shows the logo while the image loads and the coloured logo on failure, bypassing the
        // memory cache. The caught exceptions only skip the image load (a rejected path shows the
        // logo), so the rest of the row is still bound.
        try {
            Picasso picasso=Picasso.with(context);
            picasso.load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.drawable.logo)
                    .skipMemoryCache()
                    .error(R.drawable.logo___colored)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            Picasso.with(context).cancelRequest(Viewholder.VollyImageView);
            Viewholder.VollyImageView.setImageResource(R.drawable.logo);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // The title shows each '%' as a comma, so "A%B" becomes "A,B"; a null title clears the
        // text.
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%",","));
        Viewholder.astroavail.setText(dataAdapterOBJ.getAvailable());
        Viewholder.astroname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());

        // These three assignments must come before ratings(), which writes to whatever views the
        // fields point at. Calling it first would update the previously bound row.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.rating);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.linearLayout);
        ratings();

        // catid is one adapter field that is overwritten on each bind and again with the tapped
        // row's value just before like() is called.
        catid = dataAdapterOBJ.getCatid();

        // The row id is kept on the holder so that the like listener below sends the id of the row
        // currently bound to it.
        Viewholder.id = dataAdapterOBJ.getId();

        Viewholder.likeButton.bringToFront();
        // A new listener replaces the old one on each bind, so its captured dataAdapterOBJ is
        // always the row now shown in this holder.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the tap until a Handler on this thread sets
                // it back to true 250 ms later, whether or not a request was sent.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "1" is the is_like value for a like; unLiked sends "0".
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When logged out, a like is visually undone, and so is an unlike.
                    likeButton.setLiked(false);
                }
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                MainActivity.like = true;

                            }
                        },
                        250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                MainActivity.like = true;

                            }
                        },
                        250);
            }
        });


        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));

        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the card's views once, when the item is inflated, so later binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView VollyImageView;

        public TextView ImageTitleTextView,address, description, floor, furniture, price;

        public TextView astroavail, astroname, contact, area;
        private String id;

        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.heart_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.bhname);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView);

            astroavail = (TextView) itemView.findViewById(R.id.astroavail);
            astroname = (TextView) itemView.findViewById(R.id.astroname);
            contact = (TextView) itemView.findViewById(R.id.astrocontact);
            area = (TextView) itemView.findViewById(R.id.astroarea);
            // A TextView needs the selected state for marquee ellipsizing to scroll, so this keeps
            // the availability text moving if the layout sets marquee.
            astroavail.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.rating);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);

        }
    }
    /**
     * Sends the like state for ad_id: "1" likes, "0" unlikes. A response containing "success"
     * shows a toast. A failed request shows "Like not updated".
     */
    private void like( final String islike, final String ad_id)
    {
        // catid is read now, not when Volley later calls getParams, so a bind that overwrites
        // catid before the request goes out cannot change this request's cat_id.
        final String cat_id = catid;
        StringRequest postreq = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // response
                        if(response.contains("success"))
                        {
                            Toast.makeText(context, "Like Updated",Toast.LENGTH_SHORT).show();

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                        // error

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // getParams runs when Volley builds the request body, after like() has returned.
                // Hashtable refuses null values, so a null sha, cat_id, ad_id, email or is_like
                // makes put throw instead of sending an empty field.
                HashMap<String, String> user = new SessionManager(context).getUserDetails();
                email = user.get("email");

                Map<String, String>  params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());

                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        RequestQueue queue;
        // Thirty seconds, used below as the socket timeout with zero retries, so one timed-out
        // attempt goes straight to the error toast.
        int socktimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // On API 19 and lower the security provider is first updated through Google Play services.
        // A repairable failure shows the Play services error notification, and missing Play
        // services just returns. In both cases no request is sent and no toast appears.
        if(Build.VERSION.SDK_INT <= 19){

            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack=null;
            // Builds the stack on TLSSocketFactory. If that fails, the default HurlStack is used
            // instead and the failure is only logged.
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
            // The request queue is created on the first like call and reused afterwards.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
        }
        else{
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context);
            }
        }
        queue = likeQueue;

        postreq.setRetryPolicy(new DefaultRetryPolicy(socktimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postreq);

    }

    /**
     * Shows the rating block and fills it from avg and tot. An avg that is null, contains "null"
     * or is exactly "0" shows zero stars. Any other value is parsed with a 0.01 step, so "3.75"
     * shows three and three-quarter stars, and a non-numeric avg makes Float.valueOf throw
     * NumberFormatException. The count always appears in brackets, so a tot of "12" shows "(12)"
     * and a null tot shows "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {

                // The 0.01 step is set only on this path and stays on the RatingBar, so a recycled
                // row keeps it after a later zero rating; zero still displays correctly.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }

        } else {

            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }


    /**
     * The row count is the list's current size, read on each call.
     */
    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }


}
