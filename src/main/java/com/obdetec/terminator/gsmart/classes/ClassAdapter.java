/*
 * Binds a list of ClassAd rows to recycler items and sends like or unlike requests for them.
 * onBindViewHolder fills the image through Picasso, the text views, the rating bar and the like
 * button of one row. The rating views and the avg and tot values sit in adapter fields, and each
 * bind overwrites them before ratings() reads them. A like toggle checks the login session, then
 * like() posts the row's category and ad id with the user's email over one Volley queue, which is
 * created on the first request and kept afterwards.
 */
package com.obdetec.terminator.gsmart.classes;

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

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {
    private static FragmentManager fragmentManager;
    /**
     * Overwritten each time a request builds its body; holds the email of the last request sent.
     */
    private String email;
    private String id;

    /**
     * Overwritten by every bind and every like toggle, so outside a toggle it holds the category
     * of the row bound last.
     */
    private String catid;
    /**
     * Null until the first like request; like() creates it on the first request and reuses it
     * after that.
     */
    private RequestQueue queue;
    ImageLoader imageLoader;
    List<ClassAd> dataAdapters;
    Context context;
    /**
     * These five fields are shared by all rows and point at the row bound last; ratings() reads
     * them, so each bind must set them before calling it.
     */
    private RatingBar rate;
    LinearLayout linearLayout;
    String avg;
    TextView total;
    String tot;



    /**
     * The list reference is kept as given, so getItemCount and binding see the caller's later
     * changes to it once the adapter is notified.
     */
    public ClassAdapter(List<ClassAd> getDataAdapter, Context context){

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    @Override
    public ClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only to supply layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classes_recycler_view_items, parent, false);

        ClassAdapter.ViewHolder viewHolder = new ClassAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ClassAdapter.ViewHolder Viewholder, final int position) {

        final ClassAd dataAdapterOBJ = dataAdapters.get(position);

        // Copied into fields because ratings() takes no arguments.
        avg=dataAdapterOBJ.getAvg();
        tot=dataAdapterOBJ.getTotal();

        try{
            // skipMemoryCache makes each bind load the image again instead of taking it from
            // Picasso's memory cache; the placeholder shows while it loads, and imgnf shows when
            // loading fails.
            Picasso.with(this.context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.drawable.loadingscreen9)
                    .skipMemoryCache()
                    .error(R.drawable.imgnf)
                    .into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException ex){
            // An invalid source thrown at call time only prints a stack trace, and the holder
            // keeps whatever image it showed before.
            ex.printStackTrace();;
        }catch (NullPointerException ex){
            ex.printStackTrace();;
        }


        // Each "%" is shown as ",". A row that came without its name (kept, padded, by the list)
        // shows no title.
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%",","));

        Viewholder.classesspec.setText(dataAdapterOBJ.getSpeciality());
        Viewholder.classesname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());

        Viewholder.area.setText(dataAdapterOBJ.getArea());

        //rating
        rate=(RatingBar)Viewholder.itemView.findViewById(R.id.rb_list);
        // The rating views are looked up again on this item, because the fields may still point at
        // the row whose holder was created last.
        total=(TextView)Viewholder.itemView.findViewById(R.id.total_list);
        linearLayout=(LinearLayout)Viewholder.itemView.findViewById(R.id.rvratingbar);
        ratings();
        this.catid = dataAdapterOBJ.getCatid();

        // Stored on the holder so the listener sends the id of the row this holder currently
        // shows.
        Viewholder.id=dataAdapterOBJ.getId();
        // Raises the like button above its sibling views so it draws over them and receives taps.
        Viewholder.likeButton.bringToFront();
        // Replaces the listener from the holder's previous bind, so the callbacks act on this
        // row's object.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false until the posted runnable sets it back after 250
                // ms; a no-argument Handler posts to the calling thread's looper, which here is
                // the main thread.
                MainActivity.like=false;
                // Reset right before like() copies it, since binds made after this row was drawn
                // may have changed the shared field.
                catid = dataAdapterOBJ.getCatid();
                if(SessionManager.isLoggedIn())
                    like("1",Viewholder.id);
                else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the toggle is undone, so the button goes back to unliked.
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
                catid = dataAdapterOBJ.getCatid();
                if(SessionManager.isLoggedIn())
                    like("0",Viewholder.id);
                else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Puts the button back to liked when nobody is logged in.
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
        if(dataAdapterOBJ.getlike_status()!=null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            // Only the exact string "1" counts as liked.
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));

        }else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posts isLike "1" for like or "0" for unlike. A response containing "success" shows a toast,
     * and a failed request shows "Like not updated".
     */
    private void like(final String isLike, final String ad_id)
    {
        // Copied at call time, so the request keeps this row's category even if a later bind
        // changes the field before Volley builds the body.
        final String adCatid = catid;

        final StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any response whose body contains "success" shows the toast; any other
                        // body shows nothing.
                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure lands here, including the 30-second timeout set
                        // below.
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Volley calls getParams when it builds the request body, so the email comes from
                // the session at send time, not when like() was called.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email=user.get("email");

                // Hashtable rejects null keys and values, so a null category, ad id or email
                // throws NullPointerException while the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());

                params.put("cat_id",adCatid);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like",isLike);

                return params;
            }
        };
        // On API 19 and lower, Play Services is asked to install an updated security provider
        // first; if that fails, the method returns and the request is never queued.
        if (Build.VERSION.SDK_INT <= 19) { // including Android 4.4 ( API 19 )
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // A new stack is built on every call, but only the first one is used, because the
            // queue is created only once.
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS socket factory cannot be created, the default stack is used and the
                // failure is logged.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The RequestQueue is built for the first like and reused afterwards.
            if (queue == null) queue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else { // API 20 and above use the default stack
            if (queue == null) queue = Volley.newRequestQueue(context);
        }
        final int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        // A max retry count of 0 means one attempt only, so a POST that runs past 30000 ms is
        // reported as an error and not sent again.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        queue.add(request);

    }

    /**
     * Caches the item's views. Because it is an inner class, its constructor also points the
     * adapter's shared rating fields at the newest item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ImageTitleTextView,classesspec,classesname,contact,spec,description,price,waterbill,floor,lightbill,furniture,gasbill;
        private LikeButton likeButton;
        public ImageView VollyImageView;
        public TextView address,area;
        private String id;
        public ViewHolder(View itemView) {

            super(itemView);

            likeButton=(LikeButton)itemView.findViewById(R.id.btn_likes);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.ImageTitleTextview);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VolleyImageView) ;
            classesspec=(TextView)itemView.findViewById(R.id.tvclassesspecc);
            classesname=(TextView)itemView.findViewById(R.id.tvclassesname);
            contact=(TextView)itemView.findViewById(R.id.tv_classcontact) ;
            area=(TextView)itemView.findViewById(R.id.tv_classarea);
            // A TextView must be selected for a marquee ellipsize, if the layout sets one, to
            // scroll.
            classesspec.setSelected(true);

            rate=(RatingBar)itemView.findViewById(R.id.rb_list);
            total=(TextView)itemView.findViewById(R.id.total_list);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.rvratingbar);

        }

    }

    /**
     * Works only on the shared fields set by the latest bind. For example avg "3.5" sets the step
     * to 0.01 and shows 3.5 stars, while "null", "0" or a null avg shows 0. A value like "0.0" is
     * not equal to "0", so it is parsed and also shows 0.
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);

        linearLayout.bringToFront();
        if(avg!=null) {
            // a missing or zero average shows an empty rating
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // The default RatingBar step of 0.5 would round a value like 3.47 to 3.5; a step
                // of 0.01 keeps it.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }else{
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {

        // Counts the caller's list as it is now.
        return dataAdapters.size();
    }
}
