/*
 * Shows a list of PlumberListing rows as cards. Each card gets text fields, an image loaded with
 * Picasso, a rating bar with a count, and a like button. Each bind first stores the row's avg/tot
 * strings and its rating views in adapter fields, then calls ratings(), which reads them, so those
 * assignments must come first. Toggling the like button while logged in sends like() a Volley POST
 * on one queue that is created on first use and then reused. Each toggle sets MainActivity.like to
 * false and sets it back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.listing7;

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

public class PlumberAdapter extends RecyclerView.Adapter<PlumberAdapter.ViewHolder> {
    /**
     * Created on the first like() call and then reused for every later request. On SDK 19 and
     * below it is built over a HurlStack with TLSSocketFactory.
     */
    private RequestQueue likeQueue;
    List<PlumberListing> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;
    /**
     * Written in each onBindViewHolder call and read by ratings() in the same call, so they hold
     * the values of the row bound most recently.
     */
    String avg, tot;

    /**
     * These rating views are assigned in the ViewHolder constructor and again on every bind.
     * ratings() writes to whichever views were assigned last.
     */
    TextView total;
    LinearLayout linearLayout;
    private RatingBar rate;
    /**
     * email is overwritten each time a like request builds its body in getParams().
     */
    private String id, catid, email;

    /**
     * The list is stored as given. getItemCount() reads its size on every call, so it must not be
     * null.
     */
    public PlumberAdapter(List<PlumberListing> dataAdapters, Context context){
        super();
        this.dataAdapters = dataAdapters;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plumber_cardview, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        // RecyclerView only passes positions below getItemCount(), so this index stays within the
        // list.
        final PlumberListing dataAdapterOBJ =  dataAdapters.get(position);

        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        // skipMemoryCache makes every bind bypass Picasso's memory cache. A thrown exception is
        // printed and the rest of the row still binds without an image.
        try {
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.drawable.pbg).skipMemoryCache().error(R.drawable.ic_error_outline_black_24dp).into(Viewholder.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.plumberavail.setText(dataAdapterOBJ.getAvailable());
        Viewholder.plumbername.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());
        // Looks these views up in this row's itemView so that ratings() below writes to this card
        // and not to one bound earlier.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.plumberrate);
        total = (TextView) Viewholder.itemView.findViewById(R.id.plumbertotal);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.linearLayoutplumb);
        ratings();
        // catid is one field shared by all rows. A like sets it from its own row, and like()
        // copies it before Volley builds the request body.
        catid = dataAdapterOBJ.getCatid();
        // Kept on the holder so the listener reads the id of the row this holder was last bound
        // to.
        Viewholder.id = dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // Each bind replaces the previous listener, so a recycled holder only acts for its current
        // row.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // like stays false for 250 ms after any toggle, whether or not the user is logged
                // in.
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()){
                    // Sets the shared field again from this row just before like() copies it.
                    catid = dataAdapterOBJ.getCatid();
                    like("1", Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When the user is not logged in, the liked state is reverted. unLiked does
                    // the same the other way round.
                    likeButton.setLiked(false);
                }
                // new Handler() uses the looper of the calling thread, here the UI thread that
                // delivers the click.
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
                if(SessionManager.isLoggedIn()){
                    catid = dataAdapterOBJ.getCatid();
                    like("0", Viewholder.id);
                }else{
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
        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if(dataAdapterOBJ.getlike_status() != null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }
    /**
     * Posts is_like ("1" or "0") with sha, cat_id, ad_id and email, using one RequestQueue built on
     * the first call. A response containing "success" anywhere shows a toast; a failed request
     * shows "Like not updated".
     */
    private void like(final String islike, final String ad_id)
    {
        final String rowCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // Any other response body, including an empty one, shows nothing.
                        if(response.contains("success")){
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // With zero retries set below, one timeout or one network failure lands
                        // here.
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Volley calls this when it builds the body, so email is read at send time.
            // Hashtable rejects null values, so a null catid or email throws NullPointerException
            // here.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // SessionManager is for handling/storing data in session.
                SessionManager session = new SessionManager(context);
                // Read when Volley builds the body, so a logout or login between the click and the
                // send changes the email that is sent.
                HashMap<String, String> user = session.getUserDetails();
                // email
                email = user.get("email");
                // Example: liking ad "42" in category "7" sends sha, cat_id=7, ad_id=42, the
                // session email and is_like=1.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", rowCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        // Provider installation runs on every like call on SDK 19 and below, not only the first.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                // Returning here drops the like: nothing is queued, no toast is shown, and the
                // button keeps its new state.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            // If TLSSocketFactory cannot be created, the default HurlStack is used instead.
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The stack is only used when the queue is created. On later calls the queue already
            // exists, so the new stack is not attached.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }else{
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
        }
        // Sets a 30 s timeout (30000 ms) with 0 retries, so a timed-out POST is not resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        likeQueue.add(stringRequest);
    }
    /**
     * Always makes the rating row visible and brings it to the front, then sets the stars from avg
     * and the count from tot. A null tot prints as "(null)" through string concatenation.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null){
            // Any avg that contains "null" (for example "null" or "nullnull"), or that is exactly
            // "0", shows zero stars.
            if(avg.contains("null") || avg.equals("0")){
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }else {
                // A step of 0.01 lets a fractional average such as "3.47" show as 3.47 stars. A
                // non-numeric avg makes Float.valueOf throw NumberFormatException.
                rate.setStepSize(0.01F);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
        }else{
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }
    @Override
    public int getItemCount() {
        // Reads the size on every call, so changes to the list show once the adapter is notified.
        return dataAdapters.size();
    }
    /**
     * Looks up each card's views once per inflated layout. onBindViewHolder then fills them for
     * whichever row the holder is showing.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView VollyImageView;
        public TextView price, floor, furniture, address, description;
        private LikeButton likeButton;
        public TextView ImageTitleTextView;
        public TextView plumberavail;
        public TextView plumbername;
        public TextView contact;
        public TextView area;
        /**
         * Set on each bind and read by the like listener when the button is toggled.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.plumberwww);
            VollyImageView = (ImageView) itemView.findViewById(R.id.plumbersgp);
            plumberavail = (TextView) itemView.findViewById(R.id.plumber_avail);
            plumbername = (TextView) itemView.findViewById(R.id.plumber_name);
            contact = (TextView) itemView.findViewById(R.id.plumbercon);
            area = (TextView) itemView.findViewById(R.id.plumber_area);
            // Selecting the TextView lets it scroll its text when its layout sets marquee
            // ellipsizing.
            plumberavail.setSelected(true);
            // These write the adapter's shared fields, not the holder's. onBindViewHolder assigns
            // them again before they are used.
            rate = (RatingBar) itemView.findViewById(R.id.plumberrate);
            total = (TextView) itemView.findViewById(R.id.plumbertotal);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutplumb);
        }
    }
}
