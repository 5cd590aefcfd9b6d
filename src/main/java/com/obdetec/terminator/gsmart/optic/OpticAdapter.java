/*
 * Shows a list of RoomItem rows as optic_recycle cards, each with an image loaded through Picasso,
 * text fields, a rating bar with its count and a like button. onBindViewHolder copies the row's
 * average and total into adapter fields and points the adapter's rate, total and linearLayout
 * fields at that row's views. It then calls ratings(), which draws from those fields, so these
 * steps must stay in that order. Tapping the heart while logged in calls like(), which posts the
 * choice through a Volley queue the adapter creates on first use; when logged out it shows a toast
 * and reverts the heart. Both heart callbacks clear MainActivity.like and set it back 250 ms
 * later.
 */
package com.obdetec.terminator.gsmart.optic;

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

public class OpticAdapter extends RecyclerView.Adapter<OpticAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied; getItemCount reads its size each time, so changes to this
     * list show only after the adapter is notified.
     */
    List<RoomItem> dataAdapters;
    ImageLoader imageLoader;
    /**
     * avg and tot hold the most recently bound row's values; ratings() reads them right after
     * onBindViewHolder sets them.
     */
    String avg;
    private RatingBar rate;
    String tot;
    TextView total;
    private static FragmentManager fragmentManager;
    LinearLayout linearLayout;
    /**
     * Row category sent by like(). Bind sets it, and each heart callback sets it again from its
     * own row, so a tap sends that row's value rather than the last bound row's.
     */
    private String catid;
    private String email;
    private String id;

    public OpticAdapter (List<RoomItem> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.optic_recycle,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        RoomItem getDataAdapter1 =  dataAdapters.get(position);
        this.avg=getDataAdapter1.getAvg();
        this.tot=getDataAdapter1.getTotal();
        try{
            // Failures from Picasso here, such as an empty image path, are printed and skipped, so
            // the text, rating and like parts of the row are still bound.
            Picasso.with(context)
                    .load(getDataAdapter1.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(Viewholder.VollyImageView);
        }  catch (IllegalArgumentException e){
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Every % in the title is shown as a comma. A row that came without its name (kept, padded,
        // by the list) shows no title.
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle() == null ? null : getDataAdapter1.getImageTitle().replace("%",","));
        Viewholder.opticavail.setText(getDataAdapter1.getAvailable());
        Viewholder.opticname.setText(getDataAdapter1.getUploader());
        Viewholder.contact.setText(getDataAdapter1.getContactno());
        Viewholder.area.setText(getDataAdapter1.getArea());

        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratings);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.linearrating);
        // Draws the rating from avg and tot set above into the views just found on this row.
        ratings();
        this.catid= getDataAdapter1.getCatid();
        // Stored on the holder so the heart callbacks, which run later, send this row's ad id.
        Viewholder.id=getDataAdapter1.getId();
        Viewholder.likeButton.bringToFront();
        // Set again on every bind so the callbacks close over the row now bound to this holder.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared here and set back by the Runnable posted below; the Handler is built on
                // the UI thread, so the reset runs there 250 ms later.
                MainActivity.like=false;
                catid = getDataAdapter1.getCatid();
                if (SessionManager.isLoggedIn())
                    like("1",Viewholder.id);
                else
                {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Reverts the heart so the row does not show a like that was never sent.
                    // unLiked re-checks it in the same case.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                catid = getDataAdapter1.getCatid();
                if (SessionManager.isLoggedIn())
                    like("0", Viewholder.id);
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
        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if (getDataAdapter1.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        }
        else
            Viewholder.likeButton.setVisibility(View.GONE);

    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private LikeButton likeButton;
        public TextView ImageTitleTextView, floor, furniture, price,address, description;
        public ImageView VollyImageView;
        private String id;
        public TextView opticavail, opticname, contact, area;
        public ViewHolder(View itemView) {
            super(itemView);
            likeButton=(LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.optictitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewoptic);

            opticavail = (TextView) itemView.findViewById(R.id.opticavail);
            opticname = (TextView) itemView.findViewById(R.id.opticname);
            contact = (TextView) itemView.findViewById(R.id.opticcontactno);
            area = (TextView) itemView.findViewById(R.id.opticarea);

            // Selected state is what lets a TextView with marquee ellipsizing scroll its text.
            opticavail.setSelected(true);
            // These go into adapter fields, not holder fields; onBindViewHolder sets them again to
            // the bound row's views before ratings() draws into them.
            rate=(RatingBar)itemView.findViewById(R.id.ratings);
            total=(TextView)itemView.findViewById(R.id.total);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.linearrating);

        }
    }
    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }
    /**
     * Created by the first like() call and reused for every later one from this adapter.
     */
    private RequestQueue requestQueue;
    //like  status
    private void like(String str ,final String id ) {
        // Copied now because getParams runs later, when Volley sends the request, and by then
        // catid may belong to another row.
        final String cat_id = catid;
        // Success is detected only by "success" appearing anywhere in the body. A failed request
        // shows "Like not updated".
        StringRequest likeRequest =  new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response.contains("success")) {
                    Toast.makeText(context,"Like Updated",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
            }
        })
        { @Override protected Map<String, String> getParams() throws AuthFailureError {
            // The email is read from the session when the request is sent, not when like() is
            // called.
            HashMap<String, String> userdetail = new SessionManager(context).getUserDetails();
            email = userdetail.get("email");

            // Hashtable rejects null values, so a null sha, cat_id, ad_id or email makes put throw
            // NullPointerException.
            Map<String,String> parameters = new Hashtable<>();

            parameters.put("sha", AppData.getsha());

            parameters.put("cat_id",cat_id);
            parameters.put("ad_id",id);

            parameters.put("email",email);
            parameters.put("is_like",str);
            return parameters; } };
        // On KitKat and older the security provider is updated first; if Play services can be
        // repaired a notification is shown, and in that case or when they are missing like()
        // returns without sending anything.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // Tries a stack built on TLSSocketFactory and falls back to a default HurlStack if the
            // factory cannot be created.
            HurlStack hurlStack = null; try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace(); Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2"); hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is created by the first like call and reused afterwards.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
        } else {
            // If Android device has Lollipop or newer, we do not have to change the socket factory
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context); //requestQueue is Volley request queue instance
            }
        }
        // 30 seconds is 30000 ms; with zero retries a timeout is reported once through the error
        // toast and the like is not resent.
        likeRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));//retry policy is used to configure timeouts for network requests,means if the request dont reach the destination within mentioned timefrme,the request will get timed out
        requestQueue.add(likeRequest); }



    /**
     * Example: avg "3.5" and tot "12" set step 0.01 and show 3.5 stars and "(12)". An avg that is
     * null, "0" or contains "null" shows 0 stars while the count is still shown, and a null tot
     * prints as "(null)". A non-numeric avg makes Float.valueOf throw NumberFormatException.
     */
    private void ratings() {

            // The rating block is made visible and raised above its siblings on every bind.
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.bringToFront();

        if (this.avg!=null)
        {
            if (this.avg.contains("null")||this.avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("("+this.tot+")");
            }
            else
            {
                // Step 0.01 lets a fractional average show as partly filled stars rather than
                // rounding to the bar's step.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(this.avg));
                total.setText("("+this.tot+")");
            }
        }
        else
        {
            rate.setRating(Float.valueOf("0"));
            total.setText("("+this.tot+")");
        }
    }
}
