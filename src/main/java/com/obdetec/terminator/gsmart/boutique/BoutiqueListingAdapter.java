/*
 * Binds BoutiqueListing items into rows with a picture, text, a rating strip and a like button,
 * and posts like changes to the server. onBindViewHolder points the adapter-level rate, total and
 * linearLayout fields at the current row and sets averageRating and totalCount, then calls
 * ratings(), which reads all five. Like taps go through like(), which builds a form POST with the
 * session email and sends it on one queue that every row reuses. These fields and catid are shared
 * across rows, so each must be set right before the call that reads it.
 */
package com.obdetec.terminator.gsmart.boutique;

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

@SuppressWarnings({"deprecation", "VisibleForTests"})
public class BoutiqueListingAdapter extends RecyclerView.Adapter<BoutiqueListingAdapter.ViewHolder> {

    // Stored by reference, and its size is the row count.
    List<BoutiqueListing> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private RatingBar rate;
    LinearLayout linearLayout;

    // total, averageRating and totalCount are overwritten on each bind and read by ratings(), so
    // they hold only the row bound last.
    TextView total;
    String averageRating, totalCount;
    private String id, email;
    private static FragmentManager fragmentManager;
    private String catid;
    // Created on the first like and reused afterwards, so later calls never change its HTTP stack.
    private RequestQueue likeQueue;

    public BoutiqueListingAdapter(List<BoutiqueListing> getDataAdapter, Context context) {
        super();
        dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.boutique_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final BoutiqueListing getDataAdapter = dataAdapters   .get(position);
        averageRating = getDataAdapter.getAvg();
        totalCount = getDataAdapter.getTotal();
        try {
            // Picasso throws IllegalArgumentException for an empty path. Both exceptions are
            // caught so a failed image still lets the text fields below bind.
            Picasso
                    .with(context)
                    .load(getDataAdapter.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // "%" in the title is shown as ",", so "A%B" becomes "A,B".
        Viewholder.ImageTitleTextView.setText(getDataAdapter.getImageTitle().replace("%",","));
        Viewholder.boutiqueavail.setText(getDataAdapter.getCloths());
        Viewholder.boutiquename.setText(getDataAdapter.getUploader());
        Viewholder.contact.setText(getDataAdapter.getContactno());
        Viewholder.area.setText(getDataAdapter.getArea());
        // These are pointed at this row again because building any later holder overwrites the
        // shared fields. ratings() writes through them next.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingBar);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total_ratings);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        catid = getDataAdapter.getCatid();
        // The holder keeps its own ad id, so its listener sends the id of the row currently bound
        // to it.
        Viewholder.id= getDataAdapter.getId();
        Viewholder.likeButton.bringToFront();
        // This replaces any listener left from an earlier bind of this recycled holder. The new
        // listener captures this bind's item.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is cleared while the tap is handled and set back to true 250
                // ms later. The reset runs through a Handler on the calling thread's looper.
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    // catid is reloaded because other rows may have changed the shared field since
                    // this row was bound.
                    catid = getDataAdapter.getCatid();
                    like("1",Viewholder.id);
                }
                else {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Without a session, the button is forced back to unliked and no request is
                    // sent.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true ;
                    }
                },250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("0",Viewholder.id);
                }
                else {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // This mirrors liked(): without a session the button is set back to liked and
                    // no request is sent.
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true ;
                    }
                },250);
            }

        });

        // A null like_status hides the button. Otherwise the button shows as liked only for
        // exactly "1", so "0" or any other text shows unliked.
        if (getDataAdapter.getlike_status()!= null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
        }
        else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    // Sends one like ("1") or unlike ("0") for ad_id. Only a body containing "success" gives
    // feedback; every other reply is silent, and a failed request shows "Like not updated".
    private void like(final String islike, final String ad_id) {
        // getParams runs later, when Volley performs the request, so catid is copied now. Reading
        // the field then could pick up a value set by another row.
        final String likeCatid = catid;
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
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
            // Hashtable.put throws NullPointerException on a null value, so catid, ad_id and the
            // session email must all be non-null here.
            protected Map<String, String> getParams() throws AuthFailureError {


                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                // The email is read from the session when the request is performed, not when the
                // tap happens.
                email = user.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };
        RequestQueue requestQueue;
        // On API 19 and lower, Google Play services is first asked to update the security
        // provider. If that fails, the method returns before anything is queued, so the like is
        // neither sent nor reported.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able

                // to install an up-to-date Provider.
                return;
            }
            // The stack uses TLSSocketFactory. If that factory can't be built, a plain HurlStack
            // is used instead and the request still goes out.
            HttpStack httpStack = null;
            try {
                httpStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            }

            // The stack just built is used only when the queue is first created; after that,
            // likeQueue is reused unchanged.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, httpStack));

        } else {

            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }
        // This sets a 30 s (30,000 ms) timeout with zero retries. A POST that times out is not
        // resent and goes straight to the error toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);

    }

    // Fills the strip whose views were last stored in rate, total and linearLayout. A null
    // averageRating, text containing "null", or exactly "0" gives 0 stars; otherwise the value is
    // parsed. The count is shown in brackets, so "12" becomes "(12)".
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (averageRating != null) {
            if (averageRating.contains("null") || averageRating.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + totalCount + ")");
            } else {
                // The fine step lets an average such as "3.75" be drawn as 3.75 stars instead of
                // being snapped to a coarser step. Float.valueOf throws NumberFormatException on
                // non-numeric text.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(averageRating));
                total.setText("(" + totalCount + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + totalCount + ")");
        }
    }


    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    // The constructor also stores this row's rating views into the adapter's shared fields,
    // replacing those of earlier rows.
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView,area,floor,price,furniture,description,address,contact,boutiquename,boutiqueavail;
        public ImageView VollyImageView;
        private LikeButton likeButton;

        /**
         * Holds the ad id of the item last bound here, which like() sends.
         */
        private String id;
        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.boutiquetitle);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewboutique) ;

            boutiqueavail = (TextView) itemView.findViewById(R.id.boutiqueavail);

            boutiquename = (TextView) itemView.findViewById(R.id.boutiquename);

            contact = (TextView) itemView.findViewById(R.id.boutiquecontactno);

            area = (TextView) itemView.findViewById(R.id.boutiquearea);

            boutiqueavail.setSelected(true);

            rate = (RatingBar)itemView.findViewById(R.id.ratingBar);

            total = (TextView)itemView.findViewById(R.id.total_ratings);

            linearLayout = (LinearLayout)itemView.findViewById(R.id.ratings);

        }
    }
}
