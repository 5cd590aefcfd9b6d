/*
 * Binds a list of ShopDetails to shop_recycle rows, showing each shop's image, text fields, star
 * rating and a like toggle. onBindViewHolder sets the adapter-wide fields avg, tot, rate, total
 * and linearLayout for the row being bound, then calls ratings(), which reads only those fields. A
 * like or unlike tap by a logged-in user calls like(), which POSTs to the endpoint through a
 * Volley queue created on the first send and reused after that. Each tap also clears
 * MainActivity.like and sets it back 250 ms later.
 */
package com.obdetec.terminator.gsmart.supermarket;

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

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    /**
     * Rows are read from this same list object by index, and getItemCount returns its size, so the
     * list must not change without the adapter being notified.
     */
    List<ShopDetails> dataAdapters;
    /**
     * Null until like() first gets far enough to create it. If that first attempt returns early
     * during the provider install, it stays null and the next like() tries again.
     */
    private RequestQueue requestQueue;

    ImageLoader imageLoader;
    Context context;
    /**
     * rate, total and linearLayout belong to whichever row was bound or created last. ratings()
     * writes into them, so they must point at the current row before it is called.
     */
    private RatingBar rate;
    /**
     * catid is written on every bind and on every tap. like() copies it on entry, so the value
     * sent is the one present when the tap was handled.
     */
    private String catid;
    private String email;
    private String id;
    String avg;
    TextView total;
    String tot;
    LinearLayout linearLayout;
    private static FragmentManager fragmentManager;

    public ShopAdapter(List<ShopDetails> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_recycle, parent, false);

        ShopAdapter.ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        // Each bind takes its data from the list entry at this position; the listeners below
        // capture this same entry.
        final ShopDetails getDataAdapter1 =  dataAdapters.get(position);

        // These values are read later by ratings(), so they must be set before it runs.
        avg = getDataAdapter1.getAvg();
        tot = getDataAdapter1.getTotal();

        try {

            // An exception thrown while building or starting the image load is printed, and the
            // row still binds its text below.
            Picasso.with(context)
                    .load(getDataAdapter1.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }  catch (NullPointerException n){
            n.printStackTrace();
        }

        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle());

        // Categories are stored with '%' between them, so "Fruit%Dairy" is shown as "Fruit,Dairy".
        Viewholder.supermarketcategory.setText(getDataAdapter1.getCategory().replace("%", ","));
        Viewholder.supermarketname.setText(getDataAdapter1.getUploader());
        Viewholder.contact.setText(getDataAdapter1.getContactno());
        Viewholder.area.setText(getDataAdapter1.getArea());

        // The views are looked up again from this holder because a recycled holder's views differ
        // from those the last-created holder stored in the fields. Without this, ratings() would
        // write into another row.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratings);
        total = (TextView) Viewholder.itemView.findViewById(R.id.ratings_total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.shoplinearlayout);
        ratings();
        catid = (getDataAdapter1.getCatid());
        // The ad id is kept on the holder because the like listeners read it at tap time, not at
        // bind time.
        Viewholder.id = getDataAdapter1.getId();

        // bringToFront raises the button to the top of its parent's drawing order, so overlapping
        // siblings do not cover it.
        Viewholder.likeButton.bringToFront();

        // The listener is replaced on every bind, so a recycled holder always acts on the entry
        // now bound to it.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                com.obdetec.terminator.gsmart.common.MainActivity.like = false;

                if(SessionManager.isLoggedIn()) {

                    // catid is set again from this entry because the field may hold the value of a
                    // row bound after this one.
                    catid = getDataAdapter1.getCatid();
                    like("1", Viewholder.id);
                }
                else
                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // For a logged-out user, the button is put back to unliked so the visual state
                    // matches the server, which was not called.
                    likeButton.setLiked(false);
                }
                // The no-argument Handler posts to the current thread's looper, which here is the
                // one delivering the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                com.obdetec.terminator.gsmart.common.MainActivity.like = false;

                if(SessionManager.isLoggedIn()) {

                    catid = getDataAdapter1.getCatid();
                    like("0", Viewholder.id);
                }
                else
                {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // This reverts a logged-out unlike tap back to the liked state.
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

        // A null status hides the button. Otherwise "1" shows it liked, and any other value shows
        // it unliked.
        if(getDataAdapter1.getlike_status() != null) {

            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        }else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends is_like ("1" like, "0" unlike) for ad_id. A toast appears only when the body contains
     * "success", and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // cat_id is captured now because getParams runs later on the queue, when the catid field
        // may already belong to another row.
        final String cat_id = catid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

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

                // getParams runs when Volley builds the body, so email is read at send time, not
                // at click time; cat_id was copied when like() was called.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable does not accept null keys or values, so every value put below must be
                // non-null or put throws.
                Map<String, String> hashMap = new Hashtable<String, String>();

                hashMap.put("sha",AppData.getsha());
                hashMap.put("cat_id",cat_id);
                hashMap.put("ad_id",ad_id);

                hashMap.put("email",email);
                hashMap.put("is_like",islike);

                return hashMap;
            }

        };

        // This branch runs only on API 19 and lower, and only before a queue exists.
        // ProviderInstaller updates the security provider first. If that fails, the method returns
        // without queuing this request.
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Try adding the https stack.

            HurlStack hurlStack;
            try {
                // A HurlStack built on TLSSocketFactory is tried first. If the factory cannot be
                // built, a default HurlStack is used instead.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }

            // The first call creates the RequestQueue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);

        }
        else if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(context);
        }

        // The timeout is 30 000 ms with 0 retries, so each like is sent once and a timeout goes
        // straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(

                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * The bar shows 0 when avg is null, contains "null", or equals "0". Otherwise the step size
     * becomes 0.01 so a value like "3.75" draws 3.75 stars. Float.valueOf throws on non-numeric
     * text. The count is wrapped in brackets, so "12" becomes "(12)".
     */
    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {

            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else
                {
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }
        else
        {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    /**
     * The holder caches one row's views once at creation. It also writes the rating views into the
     * adapter fields, for rows that are bound before any re-lookup.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView VollyImageView ;
        public TextView ImageTitleTextView;
        private String id;
        private LikeButton likeButton;
        public TextView supermarketcategory,supermarketname,contact,area,supermarket,price,address,floor,description;
        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id. supermarkettitle) ;
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewsupermarket) ;

            supermarketcategory = (TextView) itemView.findViewById(R.id.supermarketcategory);
            supermarketname = (TextView) itemView.findViewById(R.id.supermarketname);
            contact = (TextView) itemView.findViewById(R.id.supermarketcontactno);
            area = (TextView) itemView.findViewById(R.id.supermarketarea);

            // A TextView scrolls a marquee only while it is selected, so this turns on scrolling
            // if the layout uses marquee ellipsizing.
            supermarketcategory.setSelected(true);

            // The rating views are stored on the adapter itself and used by ratings().
            rate = (RatingBar) itemView.findViewById(R.id.ratings);
            total = (TextView) itemView.findViewById(R.id.ratings_total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.shoplinearlayout);

        }
    }
}
