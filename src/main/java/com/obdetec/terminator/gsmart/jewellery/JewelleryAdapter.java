/*
 * Binds a list of AdItem records to recycled rows, each with a Picasso-loaded image, text fields,
 * a star rating with a count and a like button. On every bind, onBindViewHolder copies the item's
 * rating strings and the row's rating views into adapter fields and then calls ratings(), which
 * reads those fields, so the copies must come first. A like or unlike tap by a logged-in user goes
 * through like(), which posts the choice on a Volley queue that the adapter creates once and
 * reuses. On API 19 and below, like() first installs a Play services security provider and builds
 * the stack on a TLS socket factory.
 */
package com.obdetec.terminator.gsmart.jewellery;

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

public class JewelleryAdapter extends RecyclerView.Adapter<JewelleryAdapter.ViewHolder> {
    List<AdItem> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    /**
     * catid holds the category of the last bound item and is overwritten on every bind and on each
     * tap. like() snapshots it before queueing a request.
     */
    private String id, catid;
    /**
     * Created lazily on the first like and reused for the adapter's lifetime, so the HTTP stack
     * chosen on that first call stays in effect.
     */
    private RequestQueue likeQueue;
    private String email;
    /**
     * Rating strings of the item being bound, which ratings() reads.
     */
    String avg, tot;
    /**
     * Rating views of the row being bound. They are set in each ViewHolder constructor and again
     * in onBindViewHolder just before ratings().
     */
    TextView total;
    private RatingBar rate;
    LinearLayout linearLayout;
    private static FragmentManager fragmentManager;

    public JewelleryAdapter(List<AdItem> dataAdapters2, Context context2) {
        this.dataAdapters = dataAdapters2;
        this.context = context2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.jewellery_recycle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // avg and tot are read here because ratings() takes them from the adapter fields, not from
        // parameters.
        AdItem ai = this.dataAdapters.get(i);
        avg = ai.getAvg();
        tot = ai.getTotal();
        try {
            // skipMemoryCache makes every bind reload the image instead of reusing Picasso's
            // memory cache. The placeholder shows while loading and no_image shows on failure.
            Picasso.with(this.context).load(ai.getImageUrl()).placeholder(R.drawable.ajax_loader).skipMemoryCache().error(R.drawable.no_image).into(holder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // An empty URL makes Picasso throw IllegalArgumentException. Cancelling drops any
            // earlier request still aimed at this recycled ImageView, so it cannot overwrite the
            // loading drawable set next.
            Picasso.with(this.context).cancelRequest(holder.VollyImageView);
            holder.VollyImageView.setImageResource(R.drawable.ajax_loader);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Every '%' in the title shows as ',', e.g. "Gold%Silver" becomes "Gold,Silver".
        holder.ImageTitleTextView.setText(ai.getImageTitle().replace("%", ","));

        holder.jewellerproducts.setText(ai.getGowomen());

        holder.jewellername.setText(ai.getUploader());

        holder.contact.setText(ai.getContactno());

        holder.area.setText(ai.getArea());

        // Point the shared rating fields at this row's views before ratings() runs. Otherwise it
        // would draw into the row that was bound last.
        rate =   (RatingBar) holder.itemView.findViewById(R.id.ratings1);
        total = (TextView) holder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ratings);
        ratings();

        this.catid = ai.getCatid();
        // The item id goes on the holder, so the listener set below sends the id of the item
        // currently shown in this row.
        holder.id = ai.getId();
        holder.likeButton.bringToFront();
        // A new listener replaces the previous one on each bind, so taps on a recycled row act on
        // the item it now shows.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            public void liked(LikeButton likeButton) {

                // MainActivity.like stays false from the tap until the delayed task below sets it
                // back to true 250 ms later.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn())
                {
                    // Re-read the category at tap time, because catid now holds the item that was
                    // bound last. like() then snapshots this value.
                    catid = ai.getCatid();
                    like("1", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session, no request is sent and the button goes back to unliked,
                    // undoing the tap.
                    likeButton.setLiked(false);
                }


                // new Handler() binds to the current thread's looper, here the main thread, so the
                // reset runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = ai.getCatid();
                    like("0", holder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Mirrors the liked branch: the tap is undone by restoring the liked state.
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250 );

            }
        });
        // A null like_status hides the button. Only "1" counts as liked, so "0" or any other
        // string shows unliked.
        if (ai.getlike_status()!= null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(ai.getlike_status().equals("1"));
        } else {
            holder.likeButton.setVisibility(View.GONE);
        }

    }
    private void like(final String s, final String ad_id) {
        // getParams runs later, when Volley sends the request, so the category is copied now.
        // Reading catid at send time could pick up a later bind's value.
        final String likeCatid = catid;
        StringRequest like_req = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only a body containing "success" produces a toast. Any other successful response
                // passes without feedback.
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
                // The email is read from the session when the request is sent, not when the button
                // is tapped.
                HashMap<String, String> sessionMap = new SessionManager(context).getUserDetails();
                email = sessionMap.get("email");
                // Hashtable rejects null values, so every value put here must be non-null or put
                // throws NullPointerException. is_like is "1" for like and "0" for unlike.
                Map<String, String> simpleMultiPartRequest = new Hashtable<>();
                simpleMultiPartRequest.put("sha", AppData.getsha());
                simpleMultiPartRequest.put("cat_id", likeCatid);
                simpleMultiPartRequest.put("ad_id",ad_id);
                simpleMultiPartRequest.put("email", email);
                simpleMultiPartRequest.put("is_like", s);
                return simpleMultiPartRequest;
            }
        };
        RequestQueue requestQueue = null;
        // On API 19 and below, the security provider is updated through Google Play services
        // before any request is sent.
        if (Build.VERSION.SDK_INT <= 19)
        {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);

                // Both failure branches return here without sending, so the like is dropped and
                // the button keeps its tapped state.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;

            }

            HurlStack hurlStack = null;
            try {
                // The stack is built on TLSSocketFactory. If that factory cannot be created, a
                // default HurlStack is used instead.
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
            // The queue is created only once, so a stack built on a later call goes unused and the
            // first queue keeps its own stack.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
            requestQueue = likeQueue;
        } else {
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context);
            }
            requestQueue = likeQueue;
        }

        // A 30 s timeout (30000 ms) with 0 retries means each like is sent at most once. A server
        // slower than that triggers the "Like not updated" toast.
        like_req.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(like_req);
    }

    /**
     * Reads avg, tot, rate, total and linearLayout from the adapter, so onBindViewHolder must set
     * all five before calling it.
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if(avg!=null) {
            // Null, "0" or text containing "null" shows zero stars. For example, avg "null" with
            // tot "5" gives 0 stars and "(5)".
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // A step of 0.01 lets "3.47" show as 3.47 stars instead of being snapped to a
                // coarser step. The step stays on the recycled bar for later binds. Float.valueOf
                // throws NumberFormatException on non-numeric text.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }

        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }

    }



    public int getItemCount() {
        return this.dataAdapters.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binds only set their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        private LikeButton likeButton;
        public TextView price;

        public TextView gasbill;

        public TextView lightbill;

        public TextView waterbill;

        public TextView ImageTitleTextView;

        public ImageView VollyImageView;

        public TextView products;

        public TextView jewellerproducts;

        public TextView jewellername;

        public TextView contact;

        public TextView area;

        private String id;

        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.job_title);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VolleyImageView);

            jewellerproducts = (TextView) itemView.findViewById(R.id.jewellerproducts);
            jewellername = (TextView) itemView.findViewById(R.id.jewellername);

            contact = (TextView) itemView.findViewById(R.id.contactno);
            area = (TextView) itemView.findViewById(R.id.area);

            // A TextView only scrolls a marquee while it is selected, so this lets the products
            // text scroll if the layout sets marquee ellipsizing.
            jewellerproducts.setSelected(true);

            // These assign the adapter's shared rating fields, not holder fields. onBindViewHolder
            // reassigns them before each ratings() call.
            rate =   (RatingBar) itemView.findViewById(R.id.ratings1);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }
}
