/*
 * Shows pet listings in a RecyclerView and lets a signed-in user like or unlike each one.
 * onBindViewHolder copies a PetListing into a row, loads its image with Picasso, fills the rating
 * bar through ratings() and wires the like button, whose callbacks call like() to POST the choice
 * with Volley. Rows share adapter fields: ratings() reads avg, tot, rate, total and linearLayout,
 * and like() reads catid, so each must be set for the current row right before those calls. One
 * request queue is built on the first like() and reused for every later one.
 */
package com.obdetec.terminator.gsmart.pet;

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

public class PetAdapter extends RecyclerView.Adapter<PetAdapter.ViewHolder> {

    List<PetListing> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    /**
     * Raw average and count of ratings for the row being bound, set in onBindViewHolder and read
     * by ratings().
     */
    String avg,tot;
    private static FragmentManager fragmentManager;
    /**
     * Together with total and linearLayout, points at the views of whichever row was created or
     * bound last; ratings() writes to these, so onBindViewHolder looks them up again in the
     * current row before calling it.
     */
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * Category id of the row last bound or tapped; like() copies it at call time, so the like
     * callbacks set it from their own row first.
     */
    private String catid,email,id;
    /**
     * Keeps the caller's list itself, so later changes to it are shown once the adapter is
     * notified.
     */
    public PetAdapter(List<PetListing> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pet_recycle_user, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final PetListing getDataAdapter =  dataAdapters.get(position);
        avg=getDataAdapter.getAvg();
        tot=getDataAdapter.getTotal();

        // A Picasso error such as an empty URL is caught and logged, so one bad row does not stop
        // binding; the load is then skipped.
        try {
            Picasso.with(context).load(getDataAdapter.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        catch (NullPointerException e ){
            e.printStackTrace();
        }
        // A "%" in the title is shown as ",". A row that came without its name (kept, padded, by
        // the list) shows no title.
        Viewholder.ImageTitleTextView.setText(getDataAdapter.getImageTitle() == null ? null : getDataAdapter.getImageTitle().replace("%",","));
        Viewholder.petavail.setText(getDataAdapter.getAvailable() );
        Viewholder.petname.setText(getDataAdapter.getUploader() );
        Viewholder.contact.setText(getDataAdapter.getContactno() );
        Viewholder.area.setText(getDataAdapter.getArea() );
        // Looks the rating views up in this row so ratings() updates the row being bound rather
        // than the last one created.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingshostel);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        catid=getDataAdapter.getCatid();
        // The id is kept on the holder and read when the button is tapped, so a recycled holder
        // likes the listing it shows now.
        Viewholder.id=getDataAdapter.getId();
        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the tap until a Handler on this thread sets
                // it back to true 250 ms later, whatever the outcome.
                MainActivity.like=false;
                // Only a logged-in session sends the request; otherwise a toast appears and the
                // button is set back to not liked.
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("1",Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid = getDataAdapter.getCatid();
                    like("0",Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
        });
        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if(getDataAdapter.getlike_status()!=null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
        }
        else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }
    /**
     * Created on the first like() call and reused, so the HTTP stack chosen then serves every
     * later request.
     */
    private RequestQueue requestQueue;
    /**
     * Sends a like ("1") or an unlike ("0") for ad_id. A toast appears when the
     * response contains "success", and a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id){
        // catid is copied now because getParams runs later, when Volley sends the request, and by
        // then binding another row may have changed catid.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Any body containing "success" counts as done; a body without it shows no
                        // toast at all.
                        if (response.contains("success")){
                            Toast.makeText(context, "Like Updated",Toast.LENGTH_SHORT).show();

                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers every Volley failure, such as no connection, an HTTP error status or the
                // 30 second timeout set below.
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Runs when Volley builds the request body, so the email is read from the session
                // at send time.
                SessionManager sessionManager=new SessionManager(context);
                HashMap<String,String> user=sessionManager.getUserDetails();
                email=user.get("email");
                // Hashtable throws NullPointerException on a null value, so sha, cat_id, ad_id,
                // email and is_like must all be non-null here.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }

        };
        // Older devices need an updated security provider and a TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // If Play services cannot supply the provider, the method returns before queueing,
                // so the like is not sent and no toast appears; a repairable case first posts a
                // notification.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // If the TLS factory cannot be built, the default HurlStack is used instead.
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
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
        }

        // One attempt only: a 30 s timeout (30 000 ms) and zero retries, so a slow server gets the
        // error toast after 30 000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView floor;
        public TextView address;
        public TextView price;
        public TextView  description;
        public TextView  furniture;
        private LikeButton likeButton;

        public TextView ImageTitleTextView,petavail,petname,contact,area;
        public ImageView VollyImageView;
        private String	id;
        public ViewHolder(View itemView) {

            super(itemView);
            likeButton=(LikeButton)itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.pettitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewpet) ;
            petavail=(TextView) itemView.findViewById(R.id.petavail);
            petname=(TextView) itemView.findViewById(R.id.petname);
            contact=(TextView) itemView.findViewById(R.id.petcontactno);
            area=(TextView) itemView.findViewById(R.id.petarea);
            petavail.setSelected(true);


            // These assign the adapter's shared fields, not holder fields; onBindViewHolder points
            // them at the bound row again before use.
            rate=(RatingBar)itemView.findViewById(R.id.ratingshostel);
            total=(TextView)itemView.findViewById(R.id.total);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
        }
    }
    /**
     * Fills the shared rating views from avg and tot. Example: avg "3.75" and tot "12" show 3.75
     * stars and "(12)"; avg null, "0" or any text containing "null" shows 0 stars.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null) {
            if ((avg.contains("null"))||(avg.equals("0"))) {
                rate.setRating(Float.valueOf("0"));

                total.setText("(" + tot + ")");


            }
            else{
                // A 0.01 step lets a fractional average such as 3.75 show as given; a non-numeric
                // avg makes Float.valueOf throw NumberFormatException.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));

                total.setText("("+tot+")");
            }
        }
        else{
            rate.setRating(Float.valueOf("0"));

            total.setText("("+tot+")");
        }

    }
}
