/*
 * Binds each FoodCourtData in the list to a layout_description row, with an image through Picasso,
 * text fields, an average rating with its count, and a like button. onBindViewHolder copies the
 * row's avg and tot and its rating views into adapter fields. ratings() then reads those fields,
 * so each bind must assign them before calling it. Toggling the like button posts the new state
 * through like(), which reads catid and the row's listing id and sends through one Volley queue
 * kept in likeQueue. While a toggle is handled MainActivity.like is false, and a Handler sets it
 * back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.FC;

import android.content.Context;
import android.os.Build;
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

public class FoodCourtAdapter extends RecyclerView.Adapter<FoodCourtAdapter.ViewHolder> {
    private static FragmentManager fragmentManager;
    List<FoodCourtData> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * Filled from the session inside getParams each time a like request body is built.
     */
    private String email;

    //for category id
    private String catid;
    private String id;
    /**
     * Shared by all like requests of this adapter; null until the first like() call creates it.
     */
    private RequestQueue likeQueue;

    //for overall rating total, avg
    private RatingBar rate;
    /**
     * Values of the row being bound; ratings() takes them from here, not from the FoodCourtData,
     * so they are assigned just before it runs.
     */
    String avg, tot;
    LinearLayout linearLayout;
    TextView total;

    /**
     * Keeps a reference to the given list, not a copy; getItemCount reports its current size.
     */
    public FoodCourtAdapter(List<FoodCourtData> getDataAdapter, Context context) {

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_description, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final FoodCourtData fc = dataAdapters.get(position);

        avg = fc.getAvg();
        tot = fc.getTotal();

        // Exceptions from building the image request are only printed, so the text fields below
        // are still filled for this row.
        try {
            // skipMemoryCache makes Picasso load the image again rather than reuse an in-memory
            // copy; a failed load shows image_not_found.
            Picasso.with(context)
                    .load(fc.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.image_not_found)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Each "%" in the title becomes a comma, e.g. "Tea%Snacks" gives "Tea,Snacks"; a null
        // title leaves the view empty.
        Viewholder.ImageTitleTextView.setText(fc.getImageTitle() == null ? null : fc.getImageTitle().replace("%", ","));
        Viewholder.foodcourtavail.setText(fc.getAvailable());
        // The uploader value fills the food court name view.
        Viewholder.foodcourtname.setText(fc.getUploader());
        Viewholder.contact.setText(fc.getContactno());
        Viewholder.area.setText(fc.getArea());

        // Points the shared rate, total and linearLayout fields at this row's views before
        // ratings() writes into them.
        rate = Viewholder.itemView.findViewById(R.id.ratings);
        total = Viewholder.itemView.findViewById(R.id.total);
        linearLayout = Viewholder.itemView.findViewById(R.id.likebox);
        ratings();

        // catid is set on every bind and again inside each listener, because a later bind of
        // another row may have changed it by the time this row is tapped.
        catid = fc.getCatid();
        // The listing id is stored on the holder so the listener sends this row's id when tapped.
        Viewholder.id = fc.getId();
        // Raises the like button above its sibling views in the row.
        Viewholder.likeButton.bringToFront();

        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false during the toggle and is set back to true by the
                // delayed Runnable 250 ms later, whether or not a request was sent.
                MainActivity.like = false;
                // Without a session the tap is undone: the button goes back to not liked and no
                // request is made.
                if (SessionManager.isLoggedIn()) {
                    catid = fc.getCatid();
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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
                // Mirrors liked(): sends "0" when logged in, otherwise puts the button back to
                // liked.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = fc.getCatid();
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
        // A null status hides the button. Only "1" sets it to liked; any other value sets it to
        // not liked.
        if (fc.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(fc.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts is_like "1" or "0" for one listing. A "Like Updated" toast appears only when the
     * response contains "success"; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {

        // Copies catid at call time, because the field can change before Volley sends the request
        // and calls getParams.
        final String likeCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A substring test, so any body containing "success" counts, e.g.
                        // {"status":"success"}.
                        if (response.contains("success")) {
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

                // Volley calls getParams when it builds the body at send time, so email holds
                // its value at that moment, not when like() was called.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable rejects null values, so a null sha, cat_id, ad_id or email makes put
                // throw NullPointerException.
                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };
        RequestQueue requestQueue = null;
        // On API 19 (KITKAT) and below, the Play services security provider is updated first; if
        // that fails the method returns and the request is never queued.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                // Prompt the user to install/update/enable Google Play services.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack stack = null;

            try {
                // If TLSSocketFactory cannot be built, the default HurlStack is used instead.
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
            // The RequestQueue is created on the first like call and reused afterwards.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) stack));
        } else {
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }

        // The timeout is 30 s, i.e. 30000 ms; zero retries means a single attempt, so the backoff
        // multiplier never takes effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    //for ratings
    private void ratings() {

        // The likebox row is made visible and raised on every bind.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        // A null avg, one containing "null", or exactly "0" gives zero stars; any other value is
        // parsed, e.g. "3.75" sets 3.75 with a 0.01 step so fractions show. tot is shown in
        // brackets, e.g. "12" as "(12)", and a null tot as "(null)".
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");

            } else {
                rate.setStepSize((float) 0.01);
                // A non-numeric avg makes Float.valueOf throw NumberFormatException, which is not
                // caught in this method.
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeButton likeButton;
        public TextView ImageTitleTextView, floor, price, furniture, description, address;
        public ImageView VollyImageView;
        public TextView foodcourtavail, foodcourtname, contact, area;

        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = itemView.findViewById(R.id.like);
            ImageTitleTextView = itemView.findViewById(R.id.foodcourttitle);
            VollyImageView = itemView.findViewById(R.id.VollyNetworkImageViewfoodcourt);
            foodcourtavail = itemView.findViewById(R.id.foodcourtavail);
            foodcourtname = itemView.findViewById(R.id.foodcourtname);
            contact = itemView.findViewById(R.id.foodcourtcontactno);
            area = itemView.findViewById(R.id.foodcourtarea);
            // Puts the availability text in the selected state, which a TextView needs for marquee
            // scrolling.
            foodcourtavail.setSelected(true);

            // Also points the adapter's shared rating fields at this new row; onBindViewHolder
            // sets them again before ratings() uses them.
            rate = itemView.findViewById(R.id.ratings);
            total = itemView.findViewById(R.id.total);
            linearLayout = itemView.findViewById(R.id.likebox);
        }
    }
}
