/*
 * Binds a list of CaOfficer entries to caofficers_list_row rows in a RecyclerView and sends like
 * or unlike posts through Volley. onBindViewHolder loads the image, fills the text views, then
 * stores the row's rating views and values in adapter fields that ratings() reads right after. The
 * like button's listener calls like() with the id kept in that holder. like() builds the POST,
 * picks or builds the shared request queue, then queues the request. The rating fields and catid
 * hold only the row being bound or clicked, so they are rewritten before each use.
 */
package com.obdetec.terminator.gsmart.caofficers;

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

public class CaOfficersAdapter extends RecyclerView.Adapter<CaOfficersAdapter.ViewHolder> {

    List<CaOfficer> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private String email;
    /**
     * The rate, total, linearLayout, avg and tot fields belong to the adapter, not a row. Each
     * bind and each ViewHolder constructor overwrites them, so they are valid only between that
     * write and the ratings() call.
     */
    private RatingBar rate;
    private String id;
    private String catid;
    /**
     * Null until the first like() call, which builds the queue. Later calls reuse it.
     */
    private RequestQueue likeQueue;
    TextView total;
    LinearLayout linearLayout;
    String avg,tot;

    public CaOfficersAdapter(List<CaOfficer> getDataAdapter, Context context)
    {
        super();
        // The list is stored, not copied, so getItemCount and binding see later changes made to it
        // by the caller.
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }
    @Override
    public CaOfficersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.caofficers_list_row,parent,false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CaOfficersAdapter.ViewHolder holder, int position) {

        final CaOfficer caOfficer =  dataAdapters.get(position);
        avg = caOfficer.getAvg();
        tot = caOfficer.getTotal();
        try {
            // A placeholder shows while the image loads and the error drawable shows if it fails.
            // skipMemoryCache makes each bind fetch again, not reuse a cached bitmap. Exceptions
            // of the two caught kinds are printed and the row binds without an image.
            Picasso.with(context)
                    .load(caOfficer.getImageUrl())
                    .placeholder(R.drawable.logo)
                    .skipMemoryCache()
                    .error(R.drawable.no_thumbail_available)
                    .into(holder.VollyImageView);
        }
        catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        catch (NullPointerException npe){
            npe.printStackTrace();
        }
        // A null title is set as null. Otherwise every '%' becomes ',', e.g. "A%B" shows as "A,B".
        holder.ImageTitleTextView.setText(caOfficer.getImageTitle() == null ? null : caOfficer.getImageTitle().replace("%",","));
        holder.caofficerscate.setText(caOfficer.getCate());
        holder.caofficersname.setText(caOfficer.getUploader());
        holder.contact.setText(caOfficer.getContactno());
        holder.area.setText(caOfficer.getArea());

        // These lookups must come before ratings(), which reads the fields set here, not the
        // holder.
        rate = (RatingBar) holder.itemView.findViewById(R.id.serviceratings);
        total = (TextView) holder.itemView.findViewById(R.id.totalrater);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.layrate);
        ratings();

        // The listener sets catid again just before like(), so a click sends the clicked row's
        // category, not the last bound row's.
        catid = caOfficer.getCatid();

        // Kept on the holder so a click sends the id of the entry currently bound to it, even
        // after recycling.
        holder.id = caOfficer.getId();

        holder.likeButton.bringToFront();

        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared before the request and set back to true 250 ms later. The Handler posts
                // on the looper of the thread running this listener.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {

                    catid = caOfficer.getCatid();
                    // "1" marks a like and "0" an unlike, as is_like in the POST.
                    like("1",holder.id);

                } else {
                    Toast.makeText(context, "You are not Logged-in",
                            Toast.LENGTH_SHORT).show();
                    // A logged-out user gets no request, and the toggle is reverted so the button
                    // stays unliked.
                    likeButton.setLiked(false);

                }

                Handler h = new Handler();

                h.postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {

                    catid = caOfficer.getCatid();
                    like("0",holder.id);

                } else {
                    Toast.makeText(context, "You are not Logged-in",
                            Toast.LENGTH_SHORT).show();
                    // Same revert as in liked(), restoring the liked state.
                    likeButton.setLiked(true);

                }
                Handler h = new Handler();

                h.postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

        });
        // Any value other than "1" shows the button not liked; only null hides it.
        if(caOfficer.getlike_status()!=null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(caOfficer.getlike_status().equals("1"));
        }
        else {
            holder.likeButton.setVisibility(View.GONE);
        }
    }


    private void like (String islike,String ad_id) {
        // getParams runs later, when Volley sends the request, and by then another bind may have
        // overwritten catid. Copying it now pins the value for this request.
        final String likeCatid = catid;

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only a body containing "success" gives feedback. Other bodies end
                        // silently; a failed request shows "Like not updated".
                        if (response.contains("success"))
                        {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {


                // The session is read when the request is sent, so email is the one logged in at
                // that moment. It is also stored in the email field.
                final com.obdetec.terminator.gsmart.user.SessionManager mSessionManager = new com.obdetec.terminator.gsmart.user.SessionManager(context);

                HashMap<String, String> user = mSessionManager.getUserDetails();

                email = user.get("email");


                // A Hashtable throws NullPointerException on a null value. So sha, cat_id, ad_id,
                // email and is_like must all be non-null when the request is sent.
                Map<String ,String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("cat_id",likeCatid);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like",islike);

                return params;
            }


        };

        RequestQueue requestQueue;

        // On API 19 and below, the security provider is installed through Play Services first. A
        // repairable error shows a notification and a missing Play Services ends silently; in both
        // cases the like is not sent. A HurlStack using TLSSocketFactory is then built, and if the
        // factory throws, the default HurlStack is used.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;

            try {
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

            // The RequestQueue is built on the first call and reused afterwards.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
        }
        else {
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));

        }
        // 30-second timeout with zero retries, so a like is posted at most once. The backoff
        // multiplier has no effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * avg feeds the stars. A null avg, one containing "null" or one equal to "0" gives 0 stars.
     * Otherwise the step size becomes 0.01 and the string is parsed, e.g. "3.75" shows 3.75 stars,
     * and a non-numeric string throws NumberFormatException. The count shows as "(" + tot + ")",
     * e.g. "(12)", or "(null)" for a null tot. The step size is changed only in the first branch,
     * so a recycled bar keeps any earlier setting.
     */
    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);

        linearLayout.bringToFront();
        if (avg != null) {
            if (!avg.contains("null") && !avg.equals("0")) {

                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));

                total.setText("(" + tot + ")");
            } else
            {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            }
        }
        else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }
    @Override
    public int getItemCount() {

        // Reads the stored list's size on each call.
        return dataAdapters.size();
    }

    /**
     * Looks up the row's views once per inflated row. It also points the adapter's rate, total and
     * linearLayout fields at this row, which the next bind overwrites again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView description;
        public TextView price;
        public TextView address;
        public TextView area;
        public TextView furniture;
        public TextView floor;
        private LikeButton likeButton;
        private String id;

        public TextView ImageTitleTextView, caofficerscate,caofficersname, contact;
        public ImageView VollyImageView ;
        public ViewHolder(View itemView) {

            super(itemView);
            // The like button uses the R.id.ratings id, while the star bar is R.id.serviceratings.
            likeButton = (LikeButton) itemView.findViewById(R.id.ratings);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.caofficerstext2);

            VollyImageView = (ImageView) itemView.findViewById(R.id.caofficersimage1);
            caofficerscate = (TextView) itemView.findViewById(R.id.caofficerstext3);
            caofficersname = (TextView) itemView.findViewById(R.id.caofficerstext5);
            contact = (TextView) itemView.findViewById(R.id.caofficerstext4);
            area = (TextView) itemView.findViewById(R.id.caofficerstext1);
            caofficerscate.setSelected(true);
            rate = (RatingBar) itemView.findViewById(R.id.serviceratings);
            total = (TextView) itemView.findViewById(R.id.totalrater);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.layrate);

        }
    }
}
