/*
 * Binds a list of AdItem into RecyclerView rows showing image, title, description, price, a rating
 * bar with count, and a like button. Each bind writes the row's rating values and rating views
 * into adapter-level fields, then calls ratings(), which reads only those fields. So the fields
 * must be set before that call, and they always describe the row bound last. A tap on the like
 * button posts a like or unlike through Volley when a session is logged in; otherwise the tap is
 * reverted with a toast. MainActivity.like is set false at each tap and set true again 250 ms
 * later.
 */
package com.obdetec.terminator.gsmart.carobjects;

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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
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

public class AdItemAdapter extends RecyclerView.Adapter<AdItemAdapter.ViewHolder> {

    /**
     * Overwritten on each bind with the bound item's average and total, then read by ratings() in
     * the same bind.
     */
    String averageRating, ratingCount;
    List<AdItem> dataAdapters;

    private static FragmentManager fragmentManager;
    ImageLoader imageLoader ;
    Context context;

    /**
     * Also assigned in the ViewHolder constructor, but onBindViewHolder points them at the bound
     * row's views before each ratings() call.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * catid is rewritten on each bind and each like tap. like() copies it at call time, so a later
     * bind cannot change the cat_id of a request already built.
     */
    private String catid,id=null,email;
    /**
     * Created lazily by the first like() call and kept for all later requests from this adapter.
     */
    private RequestQueue requestQueue;
    public AdItemAdapter(List<AdItem> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }
    @Override
    public AdItemAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlegarment_item,parent,false);

        final AdItemAdapter.ViewHolder viewHolder = new AdItemAdapter.ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdItemAdapter.ViewHolder holder, int position) {

        AdItem dataAdapterOBJ =  dataAdapters.get(position);
        averageRating = dataAdapterOBJ.getAvg();
        ratingCount = dataAdapterOBJ.getTotal();
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        // The default image shows while loading or when the URL is empty, and the error image
        // shows if the load fails.
        holder.VollyImageView.setDefaultImageResId(R.mipmap.ic_launcher);
        holder.VollyImageView.setErrorImageResId(R.drawable.na);
        holder.VollyImageView.setImageUrl(dataAdapterOBJ.getImageUrl(), imageLoader);
        holder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        holder.color.setText(dataAdapterOBJ.getDescription());
        holder.price.setText("₹."+dataAdapterOBJ.getPrice());
        // Repoints the shared rating fields at this row's views; ratings() on the next line draws
        // into them.
        rate = holder.itemView.findViewById(R.id.rratings);
        total = holder.itemView.findViewById(R.id.rcount);
        linearLayout = holder.itemView.findViewById(R.id.ratings);
        ratings();
        // The like listeners below set catid again from the tapped row's item before like().
        catid = dataAdapterOBJ.getCatid();
        // Stored on the holder so the like listeners read the id of the item currently bound to
        // this holder.
        holder.id = dataAdapterOBJ.getId();

        // Raises the button above overlapping views in the row so it keeps receiving taps.
        holder.likeButton.bringToFront();
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared before handling the tap. The delayed runnable below sets it back after
                // 250 ms whether or not the like is sent.
                MainActivity.like = false;

                boolean logged = SessionManager.isLoggedIn();
                if (logged) {
                    catid = dataAdapterOBJ.getCatid();
                    like("1",holder.id);
                } else {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Undoes the visual toggle, because no request is sent without a login.
                    likeButton.setLiked(false);
                }

                // Handler() binds to the current thread's looper, which is the UI thread for click
                // callbacks.
                new Handler().postDelayed(new Runnable() {

            @Override public void run() {
                MainActivity.like = true;
            }
        }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;

                boolean logged = SessionManager.isLoggedIn();
                if (logged) {
                    catid = dataAdapterOBJ.getCatid();
                    // Sends "0" to unlike. This is the same request as liking, with a different
                    // is_like value.
                    like("0",holder.id);
                } else {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }


                new Handler().postDelayed(new Runnable() {

                    @Override public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });

        // Logs the raw like status at error level on every bind, including the text "null" when
        // the status is unset.
        Log.e("status", String.valueOf(dataAdapterOBJ.getlike_status()));
        // A null status hides the button. Only "1" sets it liked, and any other value sets it
        // unliked.
        if(dataAdapterOBJ.getlike_status()!=null){
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }
        else{
            holder.likeButton.setVisibility(View.GONE);
        }

    }
    /**
     * islike is "1" to like and "0" to unlike. A response containing "success" shows a toast, and
     * a failed request shows "Like not updated".
     */
    private void like( final String islike, final String ad_id){
        // Copies the field now; getParams runs later on Volley's side and reads this final copy.
        final String adCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only a body containing "success" gets a toast; any other 2xx body is
                        // ignored silently.
                        if(response.contains("success")) {
                            Toast.makeText(context,"Like Updated",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The email is read from the session when Volley builds the body, not when the tap
                // happens, and it is also stored into the email field.
                SessionManager sessionManager = new SessionManager(context);
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException on a null value, so a missing email,
                // cat_id or ad_id fails while the request body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", ad_id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;

            }
        };
        // Older devices need TLS v1.2 enabled explicitly
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // If Play services can be repaired, a notification is shown and like() returns
                // without sending. If they are unavailable, it returns silently. Either way the
                // button stays in its toggled state.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // Builds the HTTP stack on TLSSocketFactory; if that throws, it falls back to a
                // plain HurlStack.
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
            // The stack choice only matters on the first call, because an existing queue is reused
            // as is.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else {
            // The RequestQueue is created for the first like and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }

        // 30 s timeout, zero retries and a backoff multiplier of 1.0, so a timed-out like is
        // reported through the error toast and never resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));

        requestQueue.add(stringRequest);
    }
    /**
     * rate, total and linearLayout are adapter fields, pointed at the bound row's views before each
     * call. A null ratingCount is shown as "(null)".
     */
    private  void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(averageRating!=null) {
            // Catches the text "null" and an exact "0". A value like "0.0" takes the else branch
            // and parses to 0 anyway.
            if (averageRating.contains("null") || averageRating.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + ratingCount + ")");
            } else{

                // A step of 0.01 lets a value such as "3.47" show as a partial star instead of
                // snapping to the bar's default step. Float.valueOf throws NumberFormatException
                // for non-numeric text.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(averageRating));
                total.setText("(" + ratingCount + ")");
            }
        }
        else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + ratingCount + ")");
        }
    }
    @Override
    public int getItemCount() {
        // The adapter holds the list it was given, so a caller that changes that list must notify
        // the adapter itself.
        return dataAdapters.size();
    }

    /**
     * Looks up a row's views once per created holder. The like button and its container are forced
     * visible here, and each bind may hide the button again.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {

        public TextView ImageTitleTextView;
        public TextView color, price;
        public NetworkImageView VollyImageView;
        public TextView address, area, floor,furniture,description, dis;
        private LikeButton likeButton;
        /**
         * id is filled on every bind and read by the like listeners.
         */
        private String id;private LinearLayout ll_like;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like_button);
            likeButton.setVisibility(View.VISIBLE);
            ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.singlegarmtitle) ;
            VollyImageView = (NetworkImageView) itemView.findViewById(R.id.VolleyNetworkImageViewsinglegarm);
            color = (TextView) itemView.findViewById(R.id.singlegarmcolor) ;
            price = (TextView) itemView.findViewById(R.id.singlegarmprice);
            // A TextView whose layout sets marquee scrolling only scrolls while selected.
            color.setSelected(true);
            // These assignments write the adapter's shared fields, not holder fields; every bind
            // replaces them.
            rate = itemView.findViewById(R.id.rratings);
            total = itemView.findViewById(R.id.rcount);
            linearLayout = itemView.findViewById(R.id.ratings);

        }



    }






}
