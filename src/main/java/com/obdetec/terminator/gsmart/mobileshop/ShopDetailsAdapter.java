/*
 * Binds a list of ShopDetails to RecyclerView rows that show a shop's image, title, speciality,
 * uploader, contact number, area, star rating and like button, and sends like or unlike changes to
 * the server. onBindViewHolder fills a row, copies the item's rating strings into adapter fields,
 * and points the adapter-level rate, total and linearLayout fields at that row's views. Only then
 * does it call ratings(), which writes into whatever those fields hold. A like tap checks the
 * session, then like() sends a Volley POST through one lazily created RequestQueue.
 * MainActivity.like is held false for 250 ms around each tap.
 */
package com.obdetec.terminator.gsmart.mobileshop;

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

public class ShopDetailsAdapter extends RecyclerView.Adapter<ShopDetailsAdapter.ViewHolder> {
    private static FragmentManager fragmentManager;
    List<ShopDetails> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * These hold the rating text of the item most recently bound; ratings() reads both, so they
     * must be set before it runs.
     */
    String totalCount, averageRating;
    /**
     * This field and linearLayout and total point at the views of the row most recently bound or
     * created, since both onBindViewHolder and the ViewHolder constructor reassign them.
     */
    private RatingBar rate;
    LinearLayout linearLayout;
    TextView total;
    /**
     * catid is rewritten on each bind and again on each tap, so like() copies it into a local
     * before it builds its request.
     */
    private String catid, email;
    private String id;

    /**
     * Keeps a reference to the given list rather than a copy; getItemCount reads its size on each
     * call.
     */
    public ShopDetailsAdapter(List<ShopDetails> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobileshop_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final ShopDetails shopDetails = dataAdapters.get(position);

        averageRating= shopDetails.getAvg();
        totalCount= shopDetails.getTotal();

        try {

            // Because of skipMemoryCache, each bind fetches the image again instead of reusing a
            // cached bitmap. Picasso throws IllegalArgumentException for an empty path; it is
            // caught and logged so the rest of the row still binds.
            Picasso.with(context).load(shopDetails.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A "%" in the title is shown as a comma, e.g. "Repairs%Sales" becomes "Repairs,Sales".
        // A row that came without its name (kept, padded, by the list) shows no title.
        Viewholder.ImageTitleTextView.setText(shopDetails.getImageTitle() == null ? null : shopDetails.getImageTitle().replace("%", ","));
        Viewholder.mobileshopspec.setText(shopDetails.getSpeciality());
        Viewholder.mobileshopname.setText(shopDetails.getUploader());
        Viewholder.contact.setText(shopDetails.getContactno());
        Viewholder.area.setText(shopDetails.getArea());

        // Re-points the shared rating fields at this row's views, so that ratings() draws into
        // this row.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.rating_mini);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        // This call must come after both the two rating strings and the three views have been set
        // above.
        ratings();

        catid = shopDetails.getCatid();
        // The id is kept on the holder rather than the adapter, so a tap sends the id of the item
        // currently bound to that row, even after recycling.
        Viewholder.id=shopDetails.getId();

        Viewholder.likeButton.bringToFront();
        // Each bind replaces the previous listener, so the captured shopDetails always matches the
        // row's current item.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared here and set back to true 250 ms later by the posted Runnable, whether
                // or not a request was sent.
                MainActivity.like=false;
                if (!SessionManager.isLoggedIn()) {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT ).show();
                    // When the user is not logged in, the button is flipped back so it still shows
                    // unliked, and nothing is sent.
                    likeButton.setLiked( false );
                }
                else {
                    catid = shopDetails.getCatid();
                    // "1" is the is_like value for a like; unLiked sends "0".
                    like("1",Viewholder.id);
                }
                // new Handler() binds to the looper of the calling thread, the thread that
                // delivered the tap.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.like=true;
                            }
                        }, 250);
            }
            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                if (!SessionManager.isLoggedIn()) {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT ).show();
                    // Restores the liked state when a user who is not logged in taps to unlike.
                    likeButton.setLiked(true);
                }
                else {
                    catid = shopDetails.getCatid();
                    like("0",Viewholder.id);
                }
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.like=true;
                            }
                        }, 250);
            }
        });
        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if(shopDetails.getlike_status()!=null)
        {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(shopDetails.getlike_status().equals("1"));
        }
        else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Held per adapter instance, so all like requests from this list share one queue.
     */
    private RequestQueue rQueue;
    /**
     * Posts one like or unlike for adId. A response containing "success" shows a toast, and a
     * failed request shows "Like not updated".
     */
    private void like(final String isLike, final String adId) {
        // Captured now because catid is overwritten on every bind; getParams runs later, when
        // Volley sends the request, and must see the category of this tap.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A body that lacks this text shows no toast at all.
                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The email is read from the session each time the params are built, not at the
                // moment of the tap.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                // Hashtable rejects null keys and values, so a null sha, cat_id, ad_id or email
                // makes put throw NullPointerException when the params are built.
                Map<String, String> map = new Hashtable<String, String>();

                map.put("sha", AppData.getsha());
                map.put("cat_id", cat_id);
                map.put("ad_id", adId);
                map.put("email", email);
                map.put("is_like", isLike);
                return map;

            }

        };
        // On API 19 and below, the security provider is updated first. If Play services is missing
        // or needs repair, the method returns without sending; only the repairable case shows a
        // notification.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Older devices need an explicit TLS v1.2 socket factory.
            HurlStack hurlStack;
            try {
                // If the TLS factory cannot be built, the code falls back to a default HurlStack
                // and still sends the request.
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

            // The RequestQueue is created on the first call and reused afterwards.
            if (rQueue == null) {
                rQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
        } else {
            if (rQueue == null) {
                rQueue = Volley.newRequestQueue(context);
            }
        }

        // DefaultRetryPolicy with 0 retries allows one attempt of up to 30000 ms, so a timeout
        // goes straight to the "Like not updated" toast.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        int attempts = 0;
        float backoffMulti = 1.0f;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, attempts, backoffMulti);
        stringRequest.setRetryPolicy(policy);
        rQueue.add(stringRequest);
    }

    /**
     * Draws the last-bound item's rating into the shared views. A null rating, one containing
     * "null", or "0" gives zero stars. Otherwise the text is parsed: "3.75" gives 3.75 stars,
     * because a step size of 0.01 stops rounding to the default half-star step. Non-numeric text
     * makes Float.valueOf throw NumberFormatException.
     */
    private void ratings() {

        linearLayout.setVisibility( View.VISIBLE );
        linearLayout.bringToFront();


        if (averageRating != null) {
            if (averageRating.contains( "null" ) || averageRating.equals( "0" )) {

                rate.setRating(Float.valueOf( "0" ));
                // The count is shown in brackets, so "12" becomes "(12)", and a null count prints
                // "(null)".
                total.setText("(" + totalCount + ")");
            }else{
                rate.setStepSize( (float) 0.01 );
                rate.setRating(Float.valueOf( averageRating ));
                total.setText("(" + totalCount + ")");
            }
        } else {
            rate.setRating(Float.valueOf( "0" ));
            total.setText("(" + totalCount + ")");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, as it stands when this is
        // called.
        return dataAdapters.size();
    }

    /**
     * Finds the row's views once, so that each later bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView,address,price,furniture,floor,gasbill,lightbill,waterbill,spec,description;
        public ImageView VollyImageView;

        /**
         * Id of the item bound to this row; it is set in onBindViewHolder and read by the like
         * listener.
         */
        private String id;
        public TextView mobileshopspec;
        public TextView mobileshopname;
        public TextView contact;
        public TextView area;
        private LikeButton likeButton;

        public ViewHolder(View v) {
            super(v);
            likeButton = (LikeButton) v.findViewById(R.id.like);
            ImageTitleTextView = (TextView) v.findViewById(R.id.mobileshoptitle) ;
            VollyImageView = (ImageView) v.findViewById(R.id.VollyNetworkImageViewmobileshop) ;
            mobileshopspec = (TextView) v.findViewById(R.id.mobileshopservices);
            mobileshopname = (TextView) v.findViewById(R.id.mobileshopname);
            contact = (TextView) v.findViewById(R.id.mobileshopcontactno);
            area = (TextView) v.findViewById(R.id.mobileshoparea);
            // Selecting the view lets the speciality text scroll if the layout sets marquee
            // ellipsizing.
            mobileshopspec.setSelected(true);

            // The rating views are shared by the adapter.
            rate = (RatingBar) v.findViewById( R.id.rating_mini );
            // These assignments are replaced again in onBindViewHolder before ratings() runs.
            total = v.findViewById( R.id.total );
            linearLayout = v.findViewById( R.id.ratings );
        }
    }
}
