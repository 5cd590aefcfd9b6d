/*
 * Binds insurance listings to RecyclerView rows in two forms, chosen by whether titles is null: an
 * item form built from ListingItem objects and a search form built from six parallel string lists.
 * That choice picks the layout in onCreateViewHolder, the view ids in the ViewHolder constructor,
 * the bind path and the row count. In the item form each bind loads the image with Picasso, fills
 * the text views, draws the rating through ratings() and wires the like button, whose listeners
 * post a like or unlike through like() with Volley. like() creates its request queue on the first
 * call and reuses it; on API level 19 and lower it first updates the security provider through
 * Google Play services and builds the queue on a TLSSocketFactory stack.
 */
package com.obdetec.terminator.gsmart.insurance;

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
 * avg, tot, catid, rate, total and linearLayout are shared by the whole adapter, not kept per row.
 * Each ViewHolder constructor points rate, total and linearLayout at its own views, and each bind
 * points them at the bound holder's views and overwrites avg, tot and catid.
 */
public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.ViewHolder> {
    /**
     * Used for Picasso loads, toasts, the session lookup in getParams and creating the Volley
     * queue.
     */
    Context context;
    List<ListingItem> dataAdapters;
    String avg,tot;
    ImageLoader imageLoader;
    /**
     * catid is rewritten on each bind and again by a like listener just before like(); email is
     * filled from the session each time a like request body is built.
     */
    private String catid,id,email;
    /**
     * Null until the first like(); that call creates the queue, with the TLS stack on API level 19
     * and lower, and later calls reuse it.
     */
    private RequestQueue likeQueue;
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * The search form: six parallel string lists (title, image, area, contact no, category, insurer
     * name) read at the same position; the title list sets the row count. Null in the item form.
     */
    ArrayList<String> titles, images, areas, contacts, cates, names;
    /**
     * Item form: titles stays null, so every titles check takes the ListingItem path and the row
     * count is the list size.
     */
    public InsuranceAdapter(List<ListingItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    /**
     * Search form: the six lists are read at the same index, so each must hold at least as many
     * entries as titles; dataAdapters stays null.
     */
    public InsuranceAdapter(ArrayList<String> dataAdapter,ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3,ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5,Context context) {
        this.titles = dataAdapter;
        this.images = dataAdapter1;
        this.areas = dataAdapter2;
        this.contacts = dataAdapter3;
        this.cates = dataAdapter4;
        this.names = dataAdapter5;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // insurance_recycle serves the search form and recyclerview_single the item form; the
        // ViewHolder constructor looks up ids that belong to the matching layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.insurance_recycle : R.layout.recyclerview_single, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        if (titles != null) {
            // Shows the launcher icon while loading and R.drawable.na if loading fails.
            String image = images.get(position);
            // A null or whitespace-only URL is passed as null rather than as a blank string, since
            // Picasso throws IllegalArgumentException for an empty path.
            Picasso.with(context).load(image == null || image.trim().isEmpty() ? null : image).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            // Each "%" in the title is shown as a comma, so "Motor%Health" displays as
            // "Motor,Health".
            Viewholder.ImageTitleTextView.setText(titles.get(position).replace("%",","));
            Viewholder.insurancecate.setText(cates.get(position));
            Viewholder.insurancename.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            // Returning here leaves the like button and rating block untouched; the search layout
            // hides both in the ViewHolder constructor.
            return;
        }
            ListingItem getDataAdapter1 = dataAdapters.get(position);
            // avg and tot are adapter-wide fields that ratings() reads a few lines below, so they
            // must be set for this row before it runs.
            avg = getDataAdapter1.getAvg();
            tot=getDataAdapter1.getTotal();
        try {
            Picasso.with(context).load(getDataAdapter1.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.no).into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(Viewholder.VollyImageView);
            Viewholder.VollyImageView.setImageResource(R.mipmap.ic_launcher);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
            Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle().replace("%",","));
            Viewholder.insurancecate.setText(getDataAdapter1.getCate());
            Viewholder.insurancename.setText(getDataAdapter1.getUploader());
            Viewholder.contact.setText(getDataAdapter1.getContactno());
            Viewholder.area.setText(getDataAdapter1.getArea());
            // Re-points the shared rate, total and linearLayout at this holder's views, so
            // ratings() draws into the row being bound rather than into the last holder created.
            rate = (RatingBar) Viewholder.itemView.findViewById(R.id.rate);
            total=Viewholder.itemView.findViewById(R.id.total);
            linearLayout=Viewholder.itemView.findViewById(R.id.ll7);
            ratings();
            // catid is a single field holding the row bound last; the like listeners set it from
            // their own row before like(), which copies it for the request body.
            catid=getDataAdapter1.getCatid();
            // Stored on the holder, not the adapter, and read by the listeners at click time, so
            // the like request carries the id of the item the holder was last bound to.
            Viewholder.id=getDataAdapter1.getId();
            Viewholder.likeButton.bringToFront();
        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so it captures this row's ListingItem for catid.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is false while the click is handled and is set back to true
                // 250 ms later by a Handler posting on the current thread's looper.
                MainActivity.like = false;
                if(SessionManager.isLoggedIn())
                {
                    catid=getDataAdapter1.getCatid();
                    // is_like is "1" for a like and "0" for an unlike.
                    like("1",Viewholder.id);}
                else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // A user who is not logged in has the liked state reverted; unLiked does the
                    // same for an unlike.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()) {
                        catid=getDataAdapter1.getCatid();
                        like("0",Viewholder.id);
                }
                else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });
        // A null like_status hides the button, "1" marks it liked, and any other value marks it
        // not liked.
        if(getDataAdapter1.getlike_status()!=null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        }
        else
            Viewholder.likeButton.setVisibility(View.GONE);


    }

    /**
     * Posts one like or unlike for adId with the catid current at call time and reports the
     * outcome in a toast; islike is "1" or "0" from the listeners.
     */
    private void  like(final String islike,final String adId)
    {
        // Copied now because Volley builds the body later on its network thread, by which time a
        // later bind may have overwritten catid.
        final String likeCatid = catid;
        // Only a response containing "success" shows the "Like Updated" toast, and network errors
        // show "Like not updated".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The body is checked by substring, so any response containing "success"
                        // counts and any other body shows nothing.
                        if (response.contains("success"))
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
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
                // The email is read from the session each time the body is built, so it is that of
                // the user logged in at send time.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException for a null value, so the session email,
                // the copied catid, adId, islike and the sha value must all be non-null when the
                // body is built.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", adId);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };
        RequestQueue requestQueue;

        // API level 19 and lower go through the Play services provider update and the
        // TLSSocketFactory stack; newer levels use Volley's default queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Let Google Play services update the security provider
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // With a repairable Play services error the user gets a notification and no
                // request is sent; with services unavailable the method also returns without
                // sending or telling the user. In both cases the like button keeps its toggled
                // state.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack = null;
            try {
                // Falls back to a plain HurlStack if the TLS socket factory cannot be created,
                // logging under the tag "Your Wrapper Class".
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The queue is built once with the stack from the first call; later calls reuse it as
            // is.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context, stack);
            }
            requestQueue = likeQueue;
        } else {
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context);
            }
            requestQueue = likeQueue;
        }
        // 30000 ms timeout, 0 retries and backoff multiplier 1, so a request that times out fails
        // once after 30 s and shows "Like not updated".
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);// 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                1f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    @Override
    public int getItemCount() {
        // titles.size() in the search form, otherwise dataAdapters.size(); the list given to the
        // item constructor must not be null.
        return titles != null ? titles.size() : dataAdapters.size();
    }

    /**
     * Draws avg and tot into the shared rate, total and linearLayout, so onBindViewHolder must set
     * all five first. An avg of null, "0" or any string containing "null" gives 0 stars; any other
     * value is parsed with Float.valueOf, so "3.75" shows 3.75 stars and a non-numeric value
     * throws NumberFormatException. tot is shown in parentheses, so "12" becomes "(12)" and null
     * becomes "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
            if (avg != null) {
                if (avg.contains("null") || this.avg.equals("0")) {
                    rate.setRating(Float.valueOf("0"));
                    total.setText("("+tot+")");
                }
                else
                {
                    // A step of 0.01 lets a fractional average such as 3.75 show as is instead of
                    // being snapped to the bar's step.
                    rate.setStepSize(0.01f);
                    rate.setRating(Float.valueOf(avg));
                    total.setText("("+tot+")");
                }

            }else{
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }
    }

    /**
     * Inner, not static, so the constructor can read titles to pick the view ids of the matching
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView VollyImageView;
        public TextView ImageTitleTextView,insurancecate,contact,area,insurancename;
        public TextView description,price,floor,furniture;
        public TextView address;
        private LikeButton likeButton;
        /**
         * Id of the item last bound to this holder; bind sets it and the like listeners read it.
         */
        private String id;
        public ViewHolder(View itemView) {
            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            if (titles != null) {
                // The search rows show neither likes nor ratings.
                likeButton.setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = (TextView) itemView.findViewById(R.id.insurancetitle);
                VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewinsurance);
                insurancecate = (TextView) itemView.findViewById(R.id.insurancecate);
                insurancename = (TextView) itemView.findViewById(R.id.insurancename);
                contact = (TextView) itemView.findViewById(R.id.insurancecontactno);
                area = (TextView) itemView.findViewById(R.id.insurancearea);
                insurancecate.setSelected(true);
                return;
            }
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.insuranceTitleTextView);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView);
            insurancecate = (TextView) itemView.findViewById(R.id.insurancecate);
            insurancename = (TextView) itemView.findViewById(R.id.insurancename);
            contact = (TextView) itemView.findViewById(R.id.contact);
            area = (TextView) itemView.findViewById(R.id.area);
            insurancecate.setSelected(true);
            // Also points the adapter-wide rate, total and linearLayout at this new holder;
            // onBindViewHolder re-points them at the bound holder before ratings() runs.
            rate = (RatingBar) itemView.findViewById(R.id.rate);
            total=itemView.findViewById(R.id.total);
            linearLayout=itemView.findViewById(R.id.ll7);

        }

    }
}
