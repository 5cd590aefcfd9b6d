/*
 * Shows products in RecyclerView rows with an image, title, material, price, purity, a star rating
 * with a count, and a like button that posts the like or unlike to a server endpoint.
 * onBindViewHolder fills a row from one Product, points the adapter-wide rate, total and
 * linearLayout fields at that row's views and calls ratings(). It then installs a like listener
 * that calls like() only when the session is logged in. like() builds a Volley POST whose form
 * fields are read when the request is sent, and sends it through a queue kept in likeQueue.
 * Several fields, such as catid, avg, tot and the rating views, are shared by all rows and
 * overwritten on every bind.
 */
package com.obdetec.terminator.gsmart.carlist3;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.toolbox.NetworkImageView;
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
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RatedProductAdapter extends RecyclerView.Adapter<RatedProductAdapter.ViewHolder> {

    /**
     * Held by reference; the row count and binding read it directly.
     */
    List<Product> dataAdapters;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    Context context;

    private String catid,id;
    private RequestQueue likeQueue;
    private String email;

    /**
     * Shared by all rows: the holder constructor and each bind overwrite rate, total and
     * linearLayout, so ratings() works on whichever row was assigned most recently.
     */
    private RatingBar rate;

    TextView total;

    LinearLayout linearLayout;

    /**
     * Average and count from the product bound most recently; ratings() reads these fields rather
     * than taking parameters.
     */
    String tot, avg;

    public RatedProductAdapter(List<Product> dataAdapter, Context context) {
        super();
        this.dataAdapters = dataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_car, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private LikeButton likeButton;
        private android.widget.LinearLayout ll_like;

        public TextView ImageTitleTextView, address;


        public TextView description, area, furniture, dis;


        public TextView price, color, purity;

        public NetworkImageView VollyImageView;


        private String id;


        public ViewHolder(View v) {

            super(v);

            likeButton = (LikeButton) v.findViewById(R.id.like);


            // Unlike the other list adapters, this row keeps the like button and its container
            // visible and raises them above sibling views.
            likeButton.setVisibility(View.VISIBLE);

            ll_like = (LinearLayout) v.findViewById(R.id.ll_like);

            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();


            ImageTitleTextView = (TextView) v.findViewById(R.id.list_title);


            VollyImageView = (NetworkImageView) v.findViewById(R.id.VollyNetworkImageView);


            color = (TextView) v.findViewById(R.id.jmate);
            price = (TextView) v.findViewById(R.id.jprice);
            purity = (TextView) v.findViewById(R.id.jpurity);


            rate = (RatingBar) v.findViewById(R.id.ratingjewlg);
            total = (TextView) v.findViewById(R.id.jtotcount);
            linearLayout = (LinearLayout) v.findViewById(R.id.jratel);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final Product product = dataAdapters.get(position);


        avg = product.getAvg();

        tot = product.getTotal();

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        Viewholder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        Viewholder.VollyImageView.setErrorImageResId(R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(product.getImageUrl(), imageLoader);


        Viewholder.ImageTitleTextView.setText(product.getImageTitle());

        Viewholder.color.setText(product.getMate());


        // Prefixes the price with the escaped currency character and a period, so a price of
        // "1500" shows that character followed by ".1500".
        Viewholder.price.setText("\u20b9"+"." + product.getPrice());

        Viewholder.purity.setText(product.getPurity());



        // These lookups must run before ratings(), which reads avg, tot and these fields. Without
        // them, this product's rating would be drawn into whichever row was assigned last.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingjewlg);
        total = (TextView) Viewholder.itemView.findViewById(R.id.jtotcount);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.jratel);
        ratings();

        // Other binds overwrite catid, so both listener callbacks reassign it from their own
        // product just before calling like().
        catid = product.getCatid();

        // Stored on the holder so the listener sends the id of the product currently bound to this
        // recycled row.
        Viewholder.id = product.getId();

        Viewholder.likeButton.bringToFront();


        // Each bind replaces the previous listener, so clicks always refer to the product
        // currently bound.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                // MainActivity.like is cleared for the click and set back to true 250 ms later by
                // a Handler on the current thread's looper.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = product.getCatid();
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When logged out, the button is reverted; unLiked likewise shows the toast and
                    // puts the button back to liked.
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
                    catid = product.getCatid();
                    like("0", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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

        // Any value other than "1" shows the button not liked. Only null hides the button.
        if (product.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(product.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }


    }

    /**
     * Sends is_like "1" for like or "0" for unlike. Only a response containing "success" gives
     * feedback; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copies catid now because getParams runs later, when Volley sends the request, and by
        // then another bind or click may have changed the field.
        final String likeCatid = catid;

        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // The session and email are read at send time, so the email used is the one stored
                // when the request goes out.
                SessionManager session = new SessionManager(context);

                HashMap<String, String> user = session.getUserDetails();

                email = user.get("email");

                // Hashtable rejects null values, so a null sha, category, id or email makes put
                // throw NullPointerException.
                Map<String, String> param = new Hashtable<String, String>();
                param.put("sha", AppData.getsha());
                param.put("cat_id", likeCatid);
                param.put("ad_id", ad_id);
                param.put("email", email);
                param.put("is_like", islike);
                return param;
            }


        };

        RequestQueue requestQueue;
        // On API level 19 and below, the security provider is updated first and a HurlStack with
        // TLSSocketFactory is used; newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                // Returning here drops the like entirely: nothing is queued and no toast is shown.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }


            HurlStack hurlStack;

            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the socket factory cannot be built, the default HurlStack is used instead, so
                // the like is still sent.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The request queue is created on the first like, not taken from VolleySingleton, and
            // reused afterwards.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
        } else {
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }
        // The timeout is 30 seconds, which is 30000 ms, with zero retries. Each like is attempted
        // once, and a timeout goes straight to the error toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(postRequest);

    }


    /**
     * Shows the ratings row and sets the stars from avg. A null avg, any text containing "null",
     * or exactly "0" gives 0 stars; otherwise avg is parsed as a float, so non-numeric text throws
     * NumberFormatException.
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {

            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot+")");
            } else {
                // A step of 0.01 keeps a value such as "3.75" at 3.75 stars instead of snapping it
                // to the default half-star step. The step stays set on this RatingBar for later
                // binds.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                // The count is shown in brackets: a tot of "12" gives "(12)", and a null tot gives
                // "(null)" through string concatenation.
                total.setText("(" + tot+")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot+")");
        }


    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }
}
