/*
 * Shows a row for each BandInfo, with its image, text fields, star rating and a like button whose
 * taps are sent to the server with Volley. Binding a row copies its average and total into adapter
 * fields and points the adapter's rating view fields at that row, so ratings() must run after both
 * steps within the same bind. A like tap stores the row's category in catid and calls like().
 * like() posts the row id, category and session email, creating the shared request queue on first
 * use. MainActivity.like is cleared at each tap and set back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.musicband;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class MusicBandAdapter extends RecyclerView.Adapter<MusicBandAdapter.ViewHolder> {

    Context context;

    /**
     * Read by position for every bind, and its size is the row count.
     */
    List<BandInfo> dataAdapters;

    ImageLoader imageLoader;
    /**
     * Created lazily by like() and reused for every later request.
     */
    private RequestQueue requestQueue;
    private static FragmentManager fragmentManager;
    /**
     * Category of the row last bound or tapped, read by like() when it builds a request.
     */
    private String catid;
    private String id;
    /**
     * Overwritten with the session email each time a like request builds its parameters.
     */
    private String email;
    private Button btnlike;
    private TextView txtlike;
    private RatingBar rate;
    /**
     * Scratch values for one bind: onBindViewHolder writes them and ratings() reads them right
     * after.
     */
    String avg, tot;
    /**
     * rate, total and linearLayout point at whichever row was bound or created most recently, and
     * ratings() writes only through them.
     */
    TextView total;
    LinearLayout linearLayout;
    ProgressDialog progressDialog;

    public MusicBandAdapter(List<BandInfo> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;


    }

    @Override
    public MusicBandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.musicband_list, parent, false);

        MusicBandAdapter.ViewHolder viewHolder = new MusicBandAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MusicBandAdapter.ViewHolder Viewholder, int position) {

        final BandInfo dataAdapterOBJ = dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        try {
            // An IllegalArgumentException (for example from an empty URL) or a
            // NullPointerException is logged. The image view then keeps whatever it showed before.
            Picasso.with(context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }


        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.musicbandavail.setText(dataAdapterOBJ.getAvailable());
        Viewholder.musicbandname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());

        // These lookups are needed because the fields may still point at another row's views, set
        // when a later holder was created. Without them, ratings() would fill in the wrong row.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.user_rating);
        total = (TextView) Viewholder.itemView.findViewById(R.id.totaluserrate);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.user_ratings);
        ratings();
        // The like listeners set catid again from the tapped row, and like() copies it before
        // Volley builds the parameters.
        catid = dataAdapterOBJ.getCatid();
        // Stored on the holder so the listener reads the id from this holder's latest bind at tap
        // time.
        Viewholder.id = dataAdapterOBJ.getId();


        // Raising the button draws it above overlapping siblings and gives it touches first.
        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared for the tap, then restored after 250 ms by a Handler on the current
                // thread's looper, whether or not a request was sent.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    like("1", Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Logged-out users get the button switched back off, and no request is made.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {   MainActivity.like = true;
                    }
                }, 250);
        }
                              @Override
                              public void unLiked(LikeButton likeButton) {
                                  MainActivity.like = false;
                                  if (SessionManager.isLoggedIn()) {
                                      catid = dataAdapterOBJ.getCatid();
                                      // Same flow as liked(), sending "0". A logged-out user's
                                      // button is switched back on.
                                      like("0", Viewholder.id);
                                  } else {
                                      Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                                      likeButton.setLiked(true);
                                  }

                                  new Handler().postDelayed(new Runnable()
                                  {
                                      public void run()
                                      {   MainActivity.like = true;
                                      }
                                  }, 250);
                              }

                          }


        );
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
     * Posts a like ("1") or unlike ("0") for ad_id. A failed request shows "Like not updated", and
     * a response containing "success" shows a toast.
     */
    private void like(final String islike, final String ad_id) {
        final String cat_id = catid;
        // The POST URL comes from ApiEndpoints, and the response listener runs on the main thread.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any body containing "success" counts as updated. Other bodies give no toast at
                // all.
                if (response.contains("success")) {
                    Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Runs when Volley sends the request, so the email is the session's at send time,
                // not at tap time.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> sessionUserData = sessionManager.getUserDetails();
                email = sessionUserData.get("email");
                // Hashtable rejects null values, so a null email, cat_id or sha throws
                // NullPointerException here instead of sending the parameter.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        // The first call builds the request queue; later calls reuse it.
        // On API 19 and lower, the Play services security provider is installed first. If that
        // fails, the like is dropped without being sent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play services is not available and the problem is not easily resolvable.
                return;
            }
            HttpStack stack = null;
            try {
                // HurlStack is given a TLSSocketFactory. If building the factory throws either
                // exception, the default HurlStack is used instead and the request still goes out.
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
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context, stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
        }
        // Sets a 30-second timeout with zero retries, so each like is sent at most once. With no
        // retries, the backoff multiplier has no effect.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(

                (int) TimeUnit.SECONDS.toMillis(30),

                0,

                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT

        );

        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }


    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    /**
     * A null average, one containing "null", or "0" shows zero stars. Any other value is parsed as
     * a float, and a non-numeric value throws NumberFormatException. The step size is set to 0.01
     * first, so "3.75" shows 3.75 stars instead of snapping to the RatingBar's default 0.5 step.
     * The count is shown in parentheses, so "12" shows "(12)" and a null total shows "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                String totalrate = "(" + tot + ")";
                total.setText(totalrate);
            } else {
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                String totalrate = "(" + tot + ")";
                total.setText(totalrate);
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            String totalrate = "(" + tot + ")";
            total.setText(totalrate);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView price;
        public TextView ImageTitleTextView;
        public TextView address;
        public TextView description;
        public TextView floor;
        public TextView furniture;
        public TextView musicbandavail, musicbandname, contact, area;
        public ImageView VollyImageView;

        /**
         * Id of the BandInfo last bound to this holder, sent as ad_id.
         */
        private String id;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);


            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.musicbandtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewmusicband);
            musicbandavail = (TextView) itemView.findViewById(R.id.musicbandavail);
            // Selected so that a marquee ellipsis, if the layout sets one, scrolls the
            // availability text.
            musicbandavail.setSelected(true);
            musicbandname = (TextView) itemView.findViewById(R.id.musicbandname);
            contact = (TextView) itemView.findViewById(R.id.musicbandcontactno);
            area = (TextView) itemView.findViewById(R.id.musicbandarea);


            // Rating views are kept on the adapter and used by ratings()
            rate = (RatingBar) itemView.findViewById(R.id.user_rating);
            total = (TextView) itemView.findViewById(R.id.totaluserrate);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.user_ratings);


        }
    }


}
