/*
 * Binds listing rows in a RecyclerView: each ListingItem supplies an image, title, Com text,
 * rupee-prefixed price, a rating bar with its count, and a like button whose visibility and state
 * come from the item. A like tap by a logged-in session posts the new state through a Volley queue
 * that is created on first use. Without a login, the tap is undone and a toast is shown. The
 * rating views, the average and total, and the category id live in adapter fields rather than in
 * the holder. So onBindViewHolder must fill them just before calling ratings(), and like() must
 * copy the category id before its request is built.
 */
package com.obdetec.terminator.gsmart.carlist;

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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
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

public class ListingAdapter extends RecyclerView.Adapter<ListingAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; positions index straight into it and its size is the row
     * count.
     */
    List<ListingItem> dataAdapters;  //list of items
    ImageLoader imageLoader;        //image loader to load image later from list of images
    Context context;
    /**
     * catid is overwritten on every bind and again on each like tap, so it holds whichever row
     * touched it last.
     */
    private String id, catid;    //ad id and category id
    /**
     * Built on the first like and reused for every later one, so the HTTP stack chosen on that
     * first call stays for the adapter's life.
     */
    private RequestQueue likeQueue;
    LinearLayout linearLayout; //ratings layout
    /**
     * avg and tot are copied from the item on each bind and read by ratings(); both stay strings,
     * and only avg is parsed.
     */
    String avg;                 //avg ratings
    String tot;                 //total ratings
    private String email;
    private static FragmentManager fragmentManager;
    //rating bar
    private RatingBar rate;
    //total number of ratings
    TextView total;

    //constructor
    public ListingAdapter(List<ListingItem> dataAdapters, Context context){

        super();
        this.dataAdapters = dataAdapters;
        this.context = context;

    }
    @Override
    public ListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType.
        View v = LayoutInflater.from(parent.getContext()).inflate(com.obdetec.terminator.gsmart.R.layout.fur_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, final int position) {

        //creating list items one by one
        final ListingItem dataAdapterOBJ =  dataAdapters.get(position);
        // These must be set before ratings() runs, because that method reads the fields rather
        // than the item.
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();

        //creating imageload object
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();


        // Showing List Item
        Viewholder.VollyImageView.setDefaultImageResId(com.obdetec.terminator.gsmart.R.mipmap.ic_launcher);
        // The launcher icon shows until the image arrives, and the na drawable shows if loading
        // fails.
        Viewholder.VollyImageView.setErrorImageResId(com.obdetec.terminator.gsmart.R.drawable.na);
        Viewholder.VollyImageView.setImageUrl(dataAdapterOBJ.getImageUrl(), imageLoader);
        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.furcom.setText(dataAdapterOBJ.getCom());
        // For example, a price of "450000" shows as "₹.450000", and a null price shows as
        // "₹.null".
        Viewholder.price.setText("\u20b9."+dataAdapterOBJ.getPrice());

        //setting ratings
        rate = Viewholder.itemView.findViewById(com.obdetec.terminator.gsmart.R.id.RatingBar);
        total = Viewholder.itemView.findViewById(com.obdetec.terminator.gsmart.R.id.total);
        linearLayout = Viewholder.itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating);
        // ratings() works on the three views just looked up from this row, so it must follow those
        // lookups or it would fill whichever row last assigned the fields.
        ratings();

        //cat id
        catid = dataAdapterOBJ.getCatid();

        //setting id for like button
        Viewholder.id = dataAdapterOBJ.getId();

        //doing all works when like is pressed
        Viewholder.likeButton.bringToFront();
        // The listener is replaced on every bind, so it always refers to the item now bound to
        // this holder.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // The static flag is cleared for the tap and set back 250 ms later by the posted
                // runnable, whatever the login outcome.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {

                    // Re-read at tap time because another bind may have changed the shared field
                    // since this row was bound.
                    catid = dataAdapterOBJ.getCatid();
                    like("1", Viewholder.id);
                } else {

                    Toast.makeText(context, "You are not Logged-in" , Toast.LENGTH_SHORT).show();
                    // No request is sent, so the tap is undone and the button goes back to
                    // unliked.
                    likeButton.setLiked(false);
                }

                // A Handler made with no arguments posts to the looper of the calling thread, here
                // the one delivering the tap.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                };

                //again enable like button for next use
                handler.postDelayed(r, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                // Mirror of liked(): it sends "0", and when logged out it puts the button back to
                // liked.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    like("0", Viewholder.id);
                } else {

                    Toast.makeText(context, "You are not Logged-in" , Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }

                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        MainActivity.like = true;
                    }
                };

                //again enable like button for next use
                handler.postDelayed(r, 250);
            }
        });

        //deciding and setting like status (like is already pressed or not) for a list row in recycler view
        if(dataAdapterOBJ.getlike_status()!=null) {
            // Only "1" sets the button to liked; other non-null values set it to not liked. A
            // null status hides the button.
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }

        else{

            Viewholder.likeButton.setVisibility(View.GONE);
        }

    }

    /**
     * This is a non-static inner class, so its constructor writes the adapter's rate, total and
     * linearLayout fields as well as its own views.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        //textview
        public TextView ImageTitleTextView, furname, furcom,floor,description,address,furniture,price,area;

        //images from volly
        public NetworkImageView VollyImageView;

        private LinearLayout ll_like;
        //id is ad id and likeButton is like button
        private String id;
        private LikeButton likeButton;


        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.like_button);
            // The like button and its container are forced visible here; onBindViewHolder later
            // hides the button when the item has no like status.
            likeButton.setVisibility(View.VISIBLE);
            ll_like = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.ll_like);
            ll_like.setVisibility(View.VISIBLE);
            ll_like.bringToFront();


            //calling the objects
            ImageTitleTextView = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.ImageTitleTextView);
            VollyImageView = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.VollyImageView);
            furcom = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.furcom);
            price = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.price);
            // These three lines assign the adapter's fields, not holder fields; onBindViewHolder
            // looks them up again from the bound row before using them.
            rate = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.RatingBar);
            total = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.total);
            linearLayout = itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating);


        }


    }

    @Override
    public int getItemCount() {

        return dataAdapters.size();
    }

    //method to add like

    private void like(final String islike, final String ad_id){
        // Copied now because getParams runs later, when Volley builds the body, and by then a bind
        // may have replaced catid.
        final String likeCatid = catid;
        // Posts the like state with is_like "1" for like and "0" for unlike. Only a response
        // containing "success" shows a toast, and a failed request shows "Like not updated".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if(response.contains("success")){

                            Toast.makeText(context, "Like Updated" , Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error){
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // The session is read when the body is built, so the email sent is whatever the
                // session holds at that moment.
                SessionManager session = new SessionManager(context);  //getting user session

                //reading data from session
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");


                // Hashtable throws NullPointerException on a null value, so sha, category id, ad
                // id, email and flag must all be non-null when the body is built.
                Map<String,String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like",islike);

                return params;
            }
        };

        final RequestQueue requestQueue;
        // On API 19 and below, the security provider is updated first. If Play services cannot do
        // so, the like is dropped without a request, and a repairable failure also posts a
        // notification.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            //re-configuring stack only for older devices
            HurlStack hurlStack;
            try {
                // If the custom socket factory cannot be built, the plain default stack is used
                // instead.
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

            // The queue is made only on the first call, so a stack built on a later call is not
            // used.
            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack));
        } else {


            requestQueue = likeQueue != null ? likeQueue : (likeQueue = Volley.newRequestQueue(context));
        }

        // A 30 s timeout with zero retries means each like is attempted once; the backoff
        // multiplier has no effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * A null avg, one containing "null", or exactly "0" shows zero stars. Any other value is
     * parsed: "3.75" with step 0.01 shows 3.75 stars rather than snapping to a coarser step. A
     * non-numeric value such as "abc" makes Float.valueOf throw NumberFormatException.
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg!=null) {
            if(avg.contains("null") || avg.equals("0")){

                rate.setRating(Float.valueOf("0"));
                // tot is shown as given in parentheses: "12" becomes "(12)" and null becomes
                // "(null)".
                total.setText("("+tot+")");
            }

            else{
                // The step size is set only in this branch, so a recycled row keeps 0.01 from an
                // earlier bind.
                rate.setStepSize((float)0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");

            }

        }

        else {
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }

}
