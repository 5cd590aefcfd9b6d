/*
 * Binds a list of DairyItem records to RecyclerView rows that show an image, a title, category,
 * uploader, contact, area, a star rating with a count, and a like button. onBindViewHolder fills
 * each row and then calls ratings(). ratings() takes no arguments and reads the avg, tot, rate,
 * total and linearLayout fields that the bind step has just set, so those assignments must come
 * first. Tapping the like button checks the session and, when logged in, calls like(), which posts
 * the new state through one Volley queue kept per adapter. During each tap the static
 * MainActivity.like flag is false, and a Handler sets it back to true 250 ms later.
 */
package com.obdetec.terminator.gsmart.ads;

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

public class DairyAdapter extends RecyclerView.Adapter<DairyAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding see any
     * later change to it.
     */
    List<DairyItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * Rating average and count of the row being bound; each bind overwrites them and ratings()
     * reads them.
     */
    String avg,tot;
    /**
     * catid holds the category id of the row bound or tapped last, and like() copies it at call
     * time; email is filled only when the like request builds its parameters.
     */
    private String catid,email,id;
    /**
     * linearLayout, rate and total point at the views of whichever row was bound or created last,
     * and ratings() writes to them.
     */
    LinearLayout linearLayout;
    private RatingBar rate;
    TextView total;
    private static FragmentManager fragmentManager;
    /**
     * Created lazily by like() and then reused for every later like request from this adapter.
     */
    private RequestQueue likeQueue;
    public DairyAdapter(List<DairyItem> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mylistrowdairy, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {

        final DairyItem dataAdapterOBJ =  dataAdapters.get(position);
        avg=dataAdapterOBJ.getAvg();
        tot=dataAdapterOBJ.getTotal();


        // skipMemoryCache makes every bind fetch the image again. Picasso throws
        // IllegalArgumentException for a path it rejects; the row still gets its text and the
        // placeholder image.
        try {
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.drawable.placholder)
                    .skipMemoryCache()
                    .error(R.drawable.ic_menu_gallery)
                    .into(Viewholder.VollyImageView);
        }catch(IllegalArgumentException ex) {

            ex.printStackTrace();
            // Cancelling drops any Picasso request still pending for this recycled view, so it
            // cannot replace the placeholder set on the next line.
            Picasso.with(context).cancelRequest(Viewholder.VollyImageView);
            Viewholder.VollyImageView.setImageResource(R.drawable.placholder);
        }catch(NullPointerException npe) {

            // A null here leaves the image view as it was, and binding goes on to the text fields.
            npe.printStackTrace();
        }
        // Every "%" in the title is shown as a comma, so "Milk%Curd" displays as "Milk,Curd".
        Viewholder.ImageTitleTextView.setText(((dataAdapterOBJ.getImageTitle()).replace("%",",")));

        Viewholder.dairycategory.setText(dataAdapterOBJ.getCategory());
        Viewholder.dairyname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());

        // The rating views of this row are stored in adapter fields because ratings() reads them
        // from there.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.rate);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.layout5);
        ratings();
        catid=dataAdapterOBJ.getCatid();
        // The like listeners read the id from the holder when tapped, not when bound.
        Viewholder.id=dataAdapterOBJ.getId();

        // Raises the button above its siblings in the row, so it is drawn on top and gets the
        // touches.
        Viewholder.likeButton.bringToFront();
        // Each bind sets a new listener, replacing the one left from the row this holder showed
        // before.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Stays false from the tap until the Handler below resets it 250 ms later.
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()) {
                    // Re-read on tap, because binding other rows changes the shared catid between
                    // bind and tap.
                    catid=dataAdapterOBJ.getCatid();
                    // "1" asks the server to record a like; unLiked sends "0".
                    like("1",Viewholder.id);
                }
                else{Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                // Nothing was sent, so the button is put back to unliked.
                likeButton.setLiked(false);
                }
                // Handler() binds to the looper of the calling thread, which for a click listener
                // is the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                // Mirrors liked(): it sends "0" when logged in, and otherwise shows a toast and
                // restores the liked state.
                if(SessionManager.isLoggedIn()) {catid=dataAdapterOBJ.getCatid(); like("0",Viewholder.id);
                }
                else{Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show(); likeButton.setLiked(true);}
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
        });
        // A null status hides the button entirely. Only "1" marks it liked; any other value clears
        // the liked state.
        if (dataAdapterOBJ.getlike_status() != null) {

            Viewholder.likeButton.setVisibility(View.VISIBLE);
            if (dataAdapterOBJ.getlike_status().equals("1")) {
                Viewholder.likeButton.setLiked(true);
            } else {
                Viewholder.likeButton.setLiked(false);
            }

        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }



    }

    /**
     * Sends one like ("1") or unlike ("0") for ad_id. The category id is copied into likedCatid at
     * call time, so the request keeps that value even if later binds change catid.
     */
    private void like(final String islike, final String ad_id) {
        final String likedCatid = catid;

        // POST to the endpoint given by ApiEndpoints; the form body comes from getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only a reply that contains "success" shows a toast; any other body shows
                        // nothing.
                        if ((response.contains("success"))) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }



                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();


                    }
                }) {

            // Volley calls getParams when it builds the body, so the email is read from the
            // session at send time, not when like() was called.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException on a null value, so sha, cat_id, ad_id,
                // email and is_like must all be non-null.
                Map<String, String> params6 = new Hashtable<String, String>();

                params6.put("sha", AppData.getsha());
                params6.put("cat_id", likedCatid);
                params6.put("ad_id", ad_id);
                params6.put("email", email);
                params6.put("is_like", islike);
                return params6;
            }
        };
        RequestQueue requestQueue = null;
        // older devices need an updated security provider and an explicit TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Updates the security provider through Google Play services before the request is
                // queued.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);

                // Returning here drops this like: nothing is queued, and the button keeps the
                // state the user set.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }
            HttpStack stack = null;

                try {
                    // If either checked exception occurs, this falls back to a default HurlStack
                    // and logs the failure; the stack is used only when the queue is first
                    // created.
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
                // One RequestQueue is created on the first like and reused afterwards.
                if (likeQueue == null) {
                    // newRequestQueue also starts the queue, so later requests need only add().
                    likeQueue = Volley.newRequestQueue(context, stack);
                }
                requestQueue = likeQueue;

        } else {
            if (likeQueue == null) {
                // Newer devices use Volley's default network stack.
                likeQueue = Volley.newRequestQueue(context);
            }
            requestQueue = likeQueue;
        }
        // 30-second timeout with zero retries, so a like POST is never resent automatically.
        // Failures reach the error listener, which shows a toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread.
        requestQueue.add(stringRequest);


    }

    /**
     * Fills the rating views of the row just bound. With avg "3.5" and tot "12" the step becomes
     * 0.01, the bar shows 3.5 and the text reads "(12)". A null avg, "0", or text containing
     * "null" gives 0 stars; any other avg must parse as a float.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {

            if(((avg.contains("null"))||(avg.equals("0")))) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            }else {
                // A 0.01 step lets the bar show fractional averages such as 3.47 instead of
                // rounding to RatingBar's default half-star step.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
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

        // Row count is the current size of the caller's list.
        return dataAdapters.size();
    }


    /**
     * Non-static inner class, so its constructor can and does write the adapter's fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {

        private LikeButton likeButton;
        public TextView ImageTitleTextView,dairycategory,dairyname,contact,area;
        public TextView description,price,furniture,floor,address;
        public  ImageView VollyImageView;
        /**
         * Id of the item bound to this holder, set in onBindViewHolder and read by the like
         * listeners.
         */
        private String id;


        public ViewHolder(final View itemView) {

            super(itemView);

            likeButton=(LikeButton) itemView.findViewById(R.id.dairyliked);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.textView_Title_dairy);

            VollyImageView = (ImageView) itemView.findViewById(R.id.VolleyImageView_dairy);

            dairycategory=(TextView) itemView.findViewById(R.id.textView_category);
            dairyname=(TextView) itemView.findViewById(R.id.textView_name);
            contact=(TextView) itemView.findViewById(R.id.textView_contact);
            area=(TextView) itemView.findViewById(R.id.textView_area);
            // TextView must be selected before a marquee ellipsize will scroll.
            dairycategory.setSelected(true);



            // These assign the adapter's rate, total and linearLayout, not holder fields;
            // onBindViewHolder looks them up again for the bound row before ratings() runs.
            rate = (RatingBar)itemView. findViewById(R.id.rate);
            total = (TextView)itemView. findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.layout5);
        }

    }
}
