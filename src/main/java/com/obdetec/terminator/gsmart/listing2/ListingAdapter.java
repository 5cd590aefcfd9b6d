/*
 * Binds a list of Listing rows to cards showing a picture, text, a star rating and a like button,
 * and posts a like or unlike to the server when a logged-in user toggles the button.
 * onBindViewHolder fills the text, stores the row's average and total and its rating views in
 * adapter fields, then calls ratings(), which reads only those fields. The like listener calls
 * like(), which copies catid and sends through one Volley queue created on first use and reused
 * after that. On Android 4.4 and older, like() first asks Play services to update the security
 * provider and builds its HTTP stack from TLSSocketFactory.
 */
package com.obdetec.terminator.gsmart.listing2;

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

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {
    /**
     * Created lazily by like() and reused for every later call, so the HTTP stack chosen when it
     * is first created stays for the adapter's life.
     */
    private RequestQueue likeQueue;

    List<Listing> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    private String catid;
    /**
     * avg, tot, rate, total and linearLayout are shared scratch for ratings(). onBindViewHolder
     * sets them for the current row just before calling it, so after a bind they belong to the
     * last row bound.
     */
    String avg, tot;
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    private String email,id;

    public ListingAdapter(List<Listing> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public TextView type;
        public TextView subtype;
        public TextView paytype;
        public TextView contact;
        public TextView area;
        public TextView description;
        public TextView floor;
        public TextView gasbill;
        public TextView lightbill;
        public TextView limit;
        public TextView price;
        public TextView waterbill;
        public TextView address;
        public TextView furniture;

        public ImageView VollyImageView;
        private LikeButton likeButton;
        /**
         * The row's ad id, set on each bind and read by the like listener at toggle time.
         */
        private  String id;

        public ViewHolder(View v) {
            super(v);
            likeButton = (LikeButton) v.findViewById(R.id.like);
            ImageTitleTextView = (TextView) v.findViewById(R.id.title);
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageView1);
            type = (TextView) v.findViewById(R.id.type);
            subtype = (TextView) v.findViewById(R.id.subtype);
            paytype = (TextView) v.findViewById(R.id.paytype);
            contact = (TextView) v.findViewById(R.id.contactno);
            area = (TextView) v.findViewById(R.id.area);

            // These three assignments write the adapter's fields, not the holder's.
            // onBindViewHolder looks the views up again from itemView, because by bind time the
            // fields may point at another card's views.
            rate = (RatingBar) v.findViewById(R.id.ratings);
            total = (TextView) v.findViewById(R.id.total);
            linearLayout = (LinearLayout) v.findViewById(R.id.hidelinear);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final Listing dataAdapterOBJ = dataAdapters.get(position);


        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        // An empty or blank image address makes Picasso's load throw IllegalArgumentException. The
        // exception is printed and into is never reached, so no image request is made for that
        // row.
        try {

            Picasso.with(context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // Every "%" in the title is shown as ",", e.g. "A%B" becomes "A,B". A row that came
        // without its name (kept, padded, by the list) shows no title.
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%",","));
        Viewholder.type.setText(dataAdapterOBJ.getType());
        Viewholder.subtype.setText(dataAdapterOBJ.getSubtype());
        Viewholder.paytype.setText(dataAdapterOBJ.getPaytype());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());

        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratings);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.hidelinear);
        // ratings() has to come after these lookups and after avg and tot are set, because it
        // reads nothing but the adapter fields.
        ratings();

        catid = dataAdapterOBJ.getCatid();
        Viewholder.id = dataAdapterOBJ.getId();

        Viewholder.likeButton.bringToFront();
        // Setting a new listener on every bind replaces the one left from the row this recycled
        // holder showed before, so a toggle always acts on the row now on screen.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            public void liked(LikeButton likeButton) {
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()) {
                    // catid is set again from this row right before like(), because later binds
                    // will have left another row's category in the field.
                    catid = dataAdapterOBJ.getCatid();
                    like("1",Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // No request is sent while logged out, so the toggle the user just made is
                    // undone.
                    likeButton.setLiked(false);
                }
                final Handler handler = new Handler();
                // Re-enable like handling after 250 ms
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()) {
                catid = dataAdapterOBJ.getCatid();
                like("0",Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                final Handler handler = new Handler();
                // Re-enable like handling after 250 ms
                handler.postDelayed(new Runnable() {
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
     * Sends one like ("1") or unlike ("0") for ad_id. Only a response containing "success" gives
     * feedback, and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // catid is copied now because getParams runs later, when the queue builds the request, and
        // binds of other rows may have changed catid by then.
        final String rowCatid = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {

                if (response.contains("success")) {

                    Toast.makeText(context, "Like Updated",Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError Error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The email is read from the session each time the body is built, so the request
                // carries whoever is logged in when it is sent.
                SessionManager sessionManager_invite = new SessionManager(context);
                HashMap<String, String> user = sessionManager_invite.getUserDetails();
                email = user.get("email");


                // Hashtable rejects null values, so a null sha, category, ad id or email makes put
                // throw NullPointerException while Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("cat_id", rowCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }


        };

        RequestQueue requestQueue;

        if (Build.VERSION.SDK_INT <= 19){
            try {
                // If either Play services exception is thrown, the method returns and this like is
                // never sent. Only the repairable case also posts a notification.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }

            // If TLSSocketFactory cannot be created, a default HurlStack is used instead, so the
            // request still goes out. The stack is used only when likeQueue is still null.
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context,(HttpStack) stack);
            requestQueue = likeQueue;

        }else{
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
            requestQueue = likeQueue;
        }

        // 30 seconds gives a 30000 ms timeout, and zero retries means a single attempt. A timeout
        // goes straight to onErrorResponse.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        (int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );

        requestQueue.add(stringRequest);

    }

    private void ratings(){

        // The ratings strip is shown and raised above its siblings on every bind, even for a row
        // with no average.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        // A null avg, one containing "null", or exactly "0" gives zero stars. Any other value must
        // parse as a float: "3.75" shows 3.75 stars, but a non-numeric value throws
        // NumberFormatException out of the bind.
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                // tot is shown in brackets, so "12" gives "(12)", and a null tot gives "(null)"
                // through string concatenation.
                total.setText("("+tot+")");
            } else {
                // The step size is set only on this branch and stays on the RatingBar, so a
                // recycled card keeps the 0.01 step for later rows.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }

        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }
}
