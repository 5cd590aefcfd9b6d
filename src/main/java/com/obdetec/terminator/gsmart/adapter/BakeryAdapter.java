/*
 * Binds bakery rows into a RecyclerView from one of two sources: a list of BakeryItem objects, or
 * six parallel string lists read at the same position. In item mode, each bind copies the row's
 * average and total into shared fields. It then repoints the shared rating views at that row
 * before ratings() draws them. It also wires the like button to like(), which posts the choice
 * through a Volley queue kept on the adapter. In list mode, the like button and ratings row are
 * hidden and no request is ever made. getItemCount follows whichever source the constructor
 * received.
 */
package com.obdetec.terminator.gsmart.adapter;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for BakeryItem rows. It also draws the rating and sends like and unlike requests.
 * Its second form (search results) shows one row per entry of six parallel string lists, all read
 * at the same position, with the like button and the ratings row hidden.
 */
public class BakeryAdapter extends RecyclerView.Adapter<BakeryAdapter.ViewHolder> {
    private static FragmentManager fragmentManager;
    List<BakeryItem> dataAdapters;
    /**
     * Shared by every row: each bind overwrites avg, tot and catid, and like() fills email, so
     * these hold the values of the last row bound or request built rather than those of any one
     * row.
     */
    String id,catid,avg,tot,email;
    ImageLoader imageLoader;
    Context context;
    /**
     * linearLayout, total and rate point at the views of whichever row was created or bound last;
     * ratings() draws into them, so they must be set for a row right before it is called.
     */
    LinearLayout linearLayout;
    TextView total;
    private RatingBar rate;
    /**
     * Null until the first like or unlike is sent; like() then creates it and every later call
     * reuses it.
     */
    private RequestQueue requestQueue;
    /**
     * Used only in list mode; all six stay null when the item-list constructor is used.
     */
    ArrayList<String> titles, images, areas, contacts, avails, names;


    /**
     * Item mode: dataAdapters must be non-null, because a null value is what selects list mode in
     * onBindViewHolder and getItemCount.
     */
    public BakeryAdapter(List<BakeryItem> dataAdapter, Context context) {
        super();
        this.dataAdapters = dataAdapter;
        this.context = context;

    }

    /**
     * List mode: row n shows index n of titles, images, areas, contacts, avails and names, so
     * every list must hold at least titles.size() entries. dataAdapters stays null, which is the
     * test that picks this mode.
     */
    public BakeryAdapter(ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4, ArrayList<String> dataAdapter5, ArrayList<String> dataAdapter6, Context context) {
        super();
        this.titles = dataAdapter1;
        this.images = dataAdapter2;
        this.areas = dataAdapter3;
        this.contacts = dataAdapter4;
        this.avails = dataAdapter5;
        this.names = dataAdapter6;
        this.context = context;
    }

    @Override
    public BakeryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bakery_recycle, parent, false);
        BakeryAdapter.ViewHolder viewHolder = new BakeryAdapter.ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final BakeryAdapter.ViewHolder viewHolder, int position) {
        // A null item list marks list mode; the early return skips all rating and like wiring for
        // the row.
        if (dataAdapters == null) {
            viewHolder.likeButton.setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
            // A null or blank URL is passed as null, because Picasso throws on an empty path but
            // shows the placeholder for null; any failed load shows R.drawable.na.
            Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(viewHolder.VollyImageView);
            // Percent signs in titles are shown as commas, so "Cakes%Snacks" displays as
            // "Cakes,Snacks".
            viewHolder.ImageTitleTextView.setText(titles.get(position).replace("%", ","));
            viewHolder.bakeryavail.setText(avails.get(position));
            viewHolder.bakeryname.setText(names.get(position));
            viewHolder.contact.setText(contacts.get(position));
            viewHolder.area.setText(areas.get(position));
            return;
        }

        // Assign values for each and every single row and position wise using adapter object.
        final BakeryItem dataAdapterOBjects = dataAdapters.get(position);

        // These must be set before ratings() below, which reads them from the shared fields rather
        // than from the item.
        avg=dataAdapterOBjects.getAvg();
        tot=dataAdapterOBjects.getTotal();

        // An empty image URL makes Picasso throw IllegalArgumentException; catching it and
        // printing the trace lets the remaining fields still bind.
        try{
            Picasso.with(context).load(dataAdapterOBjects.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(viewHolder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        viewHolder.ImageTitleTextView.setText(dataAdapterOBjects.getImageTitle().replace("%",","));
        viewHolder.bakeryavail.setText(dataAdapterOBjects.getAvailable());
        viewHolder.bakeryname.setText(dataAdapterOBjects.getUploader());
        viewHolder.contact.setText(dataAdapterOBjects.getContactno());
        viewHolder.area.setText(dataAdapterOBjects.getArea());
        // The shared rating views are repointed at this row's views first; without this, ratings()
        // would draw into the row created or bound most recently.
        rate= (RatingBar) viewHolder.itemView.findViewById(R.id.ratingBar);
        total= (TextView) viewHolder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.ratings);
        ratings();
        catid=dataAdapterOBjects.getCatid();
        // The ad id is kept on the holder, so a tap sends the id of the row that holder shows at
        // that moment.
        viewHolder.id=dataAdapterOBjects.getId();

        viewHolder.likeButton.bringToFront();
        // Setting the listener on every bind replaces the one from the holder's previous row, so
        // taps on a recycled holder act on the current item.
        viewHolder.likeButton.setOnLikeListener(new OnLikeListener() {

            public void liked(LikeButton likeButton) {
                // MainActivity.like is held false from the tap until a Handler posted on this
                // thread sets it back to true 250 ms later, whether or not a request was sent.
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()) {
                    catid=dataAdapterOBjects.getCatid();
                    // catid is refreshed from this row first, because like() snapshots the shared
                    // catid field as the category it sends.
                    like("1",viewHolder.id);


                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session, no request is sent and the button is flipped back, so it
                    // still shows the unliked state.
                    likeButton.setLiked(false);

                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;

                    }
                }, 250);

            }

            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()) {
                    catid=dataAdapterOBjects.getCatid();
                    // Same flow as liked(), but sends is_like "0", and the logged-out branch
                    // restores the liked state.
                    like("0",viewHolder.id);

                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);

                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;

                    }
                }, 250);

            }
        });
                // A null like_status hides the button, and "1" marks it liked. Any other value
                // shows the button unliked.
                if(dataAdapterOBjects.getlike_status()!=null){
                    viewHolder.likeButton.setVisibility(View.VISIBLE);
                    viewHolder.likeButton.setLiked(dataAdapterOBjects.getlike_status().equals("1"));
                }
                else {
                    viewHolder.likeButton.setVisibility(View.GONE);
        }



    }

    /**
     * Sends one like or unlike as a POST. Success is detected only by "success" appearing in the
     * response text. A failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Volley calls getParams() later, when it builds the request body, so catid is copied now;
        // a later bind that changes the shared field cannot alter what this request sends.
        final String adCatid = catid;

        StringRequest stringRequest1 = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only a body containing "success" shows a toast; any other response body
                        // is ignored silently.
                        if (response.contains("success")) {
                            Toast.makeText(context,"Like Updated", Toast.LENGTH_SHORT).show();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();


                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(context);
                // The email is read from the stored session details at send time, not when the
                // button was tapped.
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable rejects null values, so a null sha, cat_id, ad_id or email throws
                // NullPointerException while the body is built.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };
        RequestQueue queue;
        // On API 19 and lower, the Play Services security provider is updated first and a
        // HurlStack built with TLSSocketFactory is used; if the provider cannot be installed, the
        // method returns and nothing is sent.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable Play Services failure shows its error notification, while a missing
                // Play Services returns silently.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // If the TLS socket factory cannot be built, a default HurlStack is used instead,
                // so the like is still sent.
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
            // The request queue is created for the first like and reused afterwards.
            queue = requestQueue != null ? requestQueue : Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            queue = requestQueue != null ? requestQueue : Volley.newRequestQueue(context);
        }
        requestQueue = queue;
        // 30 seconds gives a 30000 ms timeout; with 0 retries and backoff multiplier 1, the
        // request is tried once and reaches the error listener after that timeout.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                1f);
        stringRequest1.setRetryPolicy(policy);
        queue.add(stringRequest1);

    }
    /**
     * Draws avg and tot into the shared rate, total and linearLayout views, so both the values and
     * the views must already belong to the row being bound. A null avg, or one containing "null"
     * or equal to "0", shows zero stars. Any other avg is parsed as a float, so "3.7" gives 3.7
     * stars, and non-numeric text throws NumberFormatException. The count always shows in
     * parentheses, so tot "12" shows "(12)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();


        if(avg!=null){
            // a missing average arrives as the text "null"
            if(avg.contains("null")||avg.equals("0")){
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }else{

                // A step of 0.01 lets a fractional average show as partial stars instead of being
                // snapped to the bar's step.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
        }else{
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");

        }

    }

    @Override
    public int getItemCount() {

        // The count follows the item list when one was given, otherwise titles; the other five
        // lists are only indexed, never counted.
        return dataAdapters != null ? dataAdapters.size() : titles.size();
    }

    /**
     * Inner, non-static class, so its constructor can and does write the adapter's shared rating
     * fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeButton likeButton;
        private String id;
        public TextView ImageTitleTextView;
        public TextView bakeryavail;
        public TextView bakeryname;
        public TextView contact;
        public TextView area;
        public TextView price;
        public TextView address;
        public TextView floor;
        public TextView furniture;
        public TextView description;

        public ImageView VollyImageView;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton=(LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.bakerytitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewbakery);
            bakeryavail = (TextView) itemView.findViewById(R.id.bakeryavail);
            bakeryname = (TextView) itemView.findViewById(R.id.bakeryname);
            contact = (TextView) itemView.findViewById(R.id.bakerycontactno);
            area = (TextView) itemView.findViewById(R.id.bakeryarea);

            bakeryavail.setSelected(true);
            // These assign the adapter's shared fields, not holder fields, so they are overwritten
            // by the next holder created or row bound.
            rate= (RatingBar) itemView.findViewById(R.id.ratingBar);
            total= (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }
}
