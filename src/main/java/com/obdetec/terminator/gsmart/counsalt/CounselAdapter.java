/*
 * Binds a list of counsel listings to RecyclerView rows and sends like or unlike changes to the
 * server. Each bind loads the listing image with Picasso, fills the text views, draws the rating
 * through ratings() and attaches a like listener whose callbacks call like() with "1" or "0". The
 * row views used by ratings() and the category id used by like() live in adapter fields that each
 * bind and each like click overwrite. like() builds one Volley POST per toggle and keeps the
 * request queue in a field so later calls reuse it.
 */
package com.obdetec.terminator.gsmart.counsalt;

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

public class CounselAdapter extends RecyclerView.Adapter<CounselAdapter.ViewHolder> {

    Context context;
    List<CounselAd> dataAdapters;
    ImageLoader imageLoader;
    /**
     * rate, avg, tot, total and linearLayout are per-row values kept on the adapter.
     * onBindViewHolder must set all of them before calling ratings(), which reads only these
     * fields.
     */
    private RatingBar rate;
    String avg;
    String tot;
    LinearLayout linearLayout;
    TextView total;
    private String id;
    /**
     * Category id for the next like request. like() copies it into a final local, so the request
     * body uses the value from the click that sent it.
     */
    private String catid;
    private RequestQueue queue;
    private String email;
    private static FragmentManager fragmentManager;

    public CounselAdapter(List<CounselAd> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.volleyrecyclerview_counsalt, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        final CounselAd getDataAdapter = dataAdapters.get(position);
        // The rating values are copied into adapter fields here because ratings() takes no
        // arguments and reads them from there.
        avg = getDataAdapter.getAvg();
        tot = getDataAdapter.getTotal();

        try{
            // skipMemoryCache makes Picasso load the image again instead of taking it from its
            // memory cache. The placeholder shows while loading and the error drawable shows if
            // the load fails.
            Picasso.with(context)
                    .load(getDataAdapter.getImageUrl())
                    .placeholder(R.drawable.services144)
                    .skipMemoryCache()
                    .error(R.drawable.services512)
                    .into(viewHolder.VollyImageView);}

        catch (IllegalArgumentException e) {e.printStackTrace();}  catch (NullPointerException e) {e.printStackTrace();}

        // Any "%" in the title is shown as a comma, for example "A%B" becomes "A,B".
        viewHolder.ImageTitleTextView.setText(getDataAdapter.getImageTitle().replace("%", ","));
        viewHolder.counsaltcategory.setText(getDataAdapter.getCategory());
        viewHolder.counsaltname.setText(getDataAdapter.getUploader());
        viewHolder.contact.setText(getDataAdapter.getContactno());
        viewHolder.area.setText(getDataAdapter.getArea());
        // These views are looked up again from the row being bound because the fields may still
        // point at another row's views, such as those of the last holder created.
        rate = (RatingBar) viewHolder.itemView.findViewById(R.id.rating);
        total = (TextView) viewHolder.itemView.findViewById(R.id.ratetotal);
        linearLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.linrat);
        ratings();

        catid = getDataAdapter.getCatid();

        //like
        viewHolder.id = getDataAdapter.getId();
        viewHolder.likeButton.bringToFront();
        // The ad id is stored on the holder and read inside the listener at click time. The
        // listener is replaced on every bind, so it acts on the listing currently in this row.
        viewHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is held false from the toggle until a posted runnable restores
                // it 250 ms later.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    // catid is set again from this row's listing before like() because another
                    // row's bind may have changed the shared field since.
                    catid = getDataAdapter.getCatid();
                    like("1", viewHolder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // The toggle of a signed-out user is reversed on the button, so the button
                    // does not show a change that was never sent. The unLiked branch does the same
                    // with setLiked(true).
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("0", viewHolder.id);
                } else {Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show(); likeButton.setLiked(true); }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }});
        // Rows are recycled, so visibility and the liked state are set on every bind, and a row
        // never keeps them from an earlier listing. "0" or any other text shows as unliked.
        if (getDataAdapter.getlike_status() != null) {
            viewHolder.likeButton.setVisibility(View.VISIBLE);
            viewHolder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
        } else {viewHolder.likeButton.setVisibility(View.GONE);}
    }

    /**
     * Posts one like change. islike is "1" to like and "0" to unlike, ad_id picks the listing, and
     * the category id comes from the catid field at call time.
     */
    private void like(String islike, String ad_id) {
        final String adCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Success is judged by the substring "success" in the response body.
                        // A failed request shows "Like not updated".
                        if (response.contains("success")) {
                            // Only a body containing "success" gives feedback. Any other
                            // successful response shows nothing.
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
                // getParams runs when Volley builds the request body, so the email is read from
                // the session at send time.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> userDetails = sessionManager.getUserDetails();
                email = userDetails.get("email");
                // Hashtable throws NullPointerException for a null value, so the category id, ad
                // id and stored email must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };

        RequestQueue requestQueue;
        // On API 19 and older, the security provider is updated and a TLSSocketFactory stack is
        // used. Newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, the plain HurlStack is used and the request
                // is still sent.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            // The request queue is created for the first like and reused afterwards.
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            requestQueue = queue != null ? queue : Volley.newRequestQueue(context);
        }
        // 30 second timeout with 0 retries, so a timed-out request is not sent again and goes
        // straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        // Storing the queue makes later calls reuse it instead of creating another one.
        queue = requestQueue;
        requestQueue.add(stringRequest);

    }

    /**
     * Null, any text containing "null", and "0" all draw zero stars. Any other avg is parsed with
     * Float.valueOf and must be numeric text, for example "3.75" draws 3.75 stars.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // The 0.01 step lets fractional averages show instead of rounding to the default
                // half-star step.
                rate.setStepSize((float) 0.01);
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

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;


        public TextView address;
        public TextView description;
        public TextView price;
        public TextView floor;
        public TextView furniture;
        private LikeButton likeButton;

        public TextView counsaltcategory;
        public TextView counsaltname;
        public TextView contact;
        public TextView area;

        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            this.likeButton = itemView.findViewById(R.id.heart_button);
            this.ImageTitleTextView = (TextView) itemView.findViewById(R.id.ImageTitleTextView);
            this.VollyImageView = (ImageView) itemView.findViewById(R.id.VolleyImageView);
            this.counsaltcategory = (TextView) itemView.findViewById(R.id.counsaltcat);
            this.counsaltname = (TextView) itemView.findViewById(R.id.counsaltname);
            this.contact = (TextView) itemView.findViewById(R.id.counsaltdesc);
            this.area = (TextView) itemView.findViewById(R.id.counsaltarea);
            this.counsaltcategory.setSelected(true);

            // These lines also assign the adapter's shared fields. onBindViewHolder looks the
            // views up again for the row it is binding.
            rate = (RatingBar) itemView.findViewById(R.id.rating);
            total = (TextView) itemView.findViewById(R.id.ratetotal);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linrat);
        }
    }
}
