/*
 * Shows a list of AdData rows in the print_recycle layout: a Picasso image, text fields, a rating
 * bar with review count, and a like button. Toggling the like button posts the new state to
 * endpoint ("0", "27") through a Volley queue that the adapter keeps. On API 19 and below, that
 * queue uses a TLS socket factory stack. Binding stores the row's values and views in adapter
 * fields (avg, tot, rate, total, linearLayout, catid). ratings() then reads them, so they must be
 * set before it is called. MainActivity.like is false from the start of each toggle until 250 ms
 * later.
 */
package com.obdetec.terminator.gsmart.print;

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

public class PrintAdAdapter extends RecyclerView.Adapter<PrintAdAdapter.ViewHolder>
{
    /**
     * The caller's list is kept by reference, so item count and bound rows follow whatever that
     * list holds.
     */
    List<AdData> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    /**
     * Set from the row being bound, just before ratings() reads it. Between binds it holds the
     * last bound row's value.
     */
    String avg;
    LinearLayout linearLayout;
    /**
     * These view fields are reassigned by each ViewHolder constructor and again in every bind.
     * They always point at the most recently created or bound row.
     */
    private RatingBar rate;
    String tot;
    TextView total;
    /**
     * Category of the last bound row. A like toggle resets it to its own row's category before
     * calling like().
     */
    private String catid;
    private String id;
    private String email;
    private static FragmentManager fragmentManager;
    public PrintAdAdapter(List<AdData> getDataAdapter, Context context)
    {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.print_recycle, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    /**
     * Fills a recycled holder with the item at position. Every view and the like listener are set
     * again, so no state from the holder's previous item remains.
     */
    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position)
    {
        final AdData response1 = dataAdapters.get(position);
        avg = response1.getAvg();
        tot = response1.getTotal();
        try
        {

            // Picasso shows the launcher icon while loading and the "na" drawable on failure.
            // Picasso rejects an empty path with IllegalArgumentException; that case and a
            // NullPointerException are only printed, leaving the image view unchanged.
            Picasso.with(context).load(response1.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        // A null title stays null. Otherwise "%" becomes ",", e.g. "A%B" displays as "A,B".
        Viewholder.ImageTitleTextView.setText(response1.getImageTitle() == null ? null : response1.getImageTitle().replace("%",","));
        Viewholder.printavail.setText(response1.getAvailable());
        Viewholder.printname.setText(response1.getUploader());
        Viewholder.contact.setText(response1.getContactno());
        Viewholder.area.setText(response1.getArea());
        // These views are looked up on this row and stored in adapter fields because ratings()
        // takes no arguments and works on the fields.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratings_properties);
        total = (TextView) Viewholder.itemView.findViewById(R.id.tv_property_total_reviews);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        catid=response1.getCatid();
        // The ad id is stored on the holder, so the listener reads the id of the item currently
        // bound to this holder when it is clicked.
        Viewholder.id=response1.getId();

        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // Cleared before the request is queued. The Handler below sets it back to true 250
                // ms later, whether or not the user is logged in.
                MainActivity.like=false;
                if (SessionManager.isLoggedIn())
                {
                    catid = response1.getCatid();
                    like("1",Viewholder.id);
                }
                else
                {
                    // When logged out, no request is sent and the button is flipped back, so it
                    // never shows a state the server did not receive.
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
                // The Handler binds to the looper of the thread running the listener, which is the
                // UI thread for click callbacks.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;                    }
                }, 250);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like=false;
                if (SessionManager.isLoggedIn())
                {
                    catid = response1.getCatid();
                    like("0",Viewholder.id);
                }
                else
                {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;                    }
                }, 250);

            }
        });
        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if (response1.getlike_status()!=null)
        {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(response1.getlike_status().equals("1"));
        }
        else
        {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }
    private RequestQueue requestQueue;
    /**
     * Sends one like/unlike POST. islike is "1" for like and "0" for unlike, and ad_id comes from
     * the holder. The category is taken from the catid field at call time.
     */
    private void like(final String islike, final String ad_id)
    {
        // Copied now because getParams runs later, when Volley sends the request, and a bind in
        // between may overwrite catid.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, 
        ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String ServerResponseString) {
                // A body containing "success" shows a toast. Other bodies are silent, and a failed
                // request shows "Like not updated".
                if (ServerResponseString.contains("success"))
                {
                    Toast.makeText(context,"Like Updated",Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }
        )
        {
            // Volley calls this when it builds the body, so the email is read from the session
            // then. Hashtable rejects null values, so sha, cat_id, ad_id, email and is_like must
            // all be non-null.
            protected Map<String, String>getParams() throws com.android.volley.AuthFailureError {
                SessionManager session = new SessionManager(context);
                HashMap<String, String> details = session.getUserDetails();
                email = details.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",cat_id);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }
        };

        // On API 19 and below, the security provider is updated first. If Google Play services
        // cannot do that, the method returns and the like is not sent. The repairable case also
        // shows the Play services error notification.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // If the TLS socket factory cannot be built, a default HurlStack is used instead,
                // and only a debug log records the failure.
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is created on the first call and reused afterward. Its stack is chosen
            // only on that first call.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context,(HttpStack) hurlStack);
            }
        }
        else
        {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
        }
        // 30 s timeout with 0 retries, so each like is attempted once:
        // TimeUnit.SECONDS.toMillis(30) gives 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30), 0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Shows the ratings layout for the row whose views were last stored in rate, total and
     * linearLayout. It uses the avg and tot strings from the same bind.
     */
    private void ratings()
    {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg!=null)
        {
            if (avg.contains("null") || avg.equals("0"))
            {
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }
            else
            {
                // A step of 0.01 lets the bar show the exact average, e.g. "3.47" as 3.47 rather
                // than snapped to a coarser step.
                rate.setStepSize(0.01f);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }

        }
        else
        {
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }
    /**
     * The row count is the current size of the caller's list.
     */
    @Override
    public int getItemCount()
    {
        return dataAdapters.size();
    }
    /**
     * Non-static inner class, so its constructor can also write the adapter's rate, total and
     * linearLayout fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView price;
        public TextView description;
        public TextView address;
        public TextView furniture;
        public TextView floor;
        public TextView printname;
        public TextView contact;
        public TextView printavail;
        public TextView area;
        private com.like.LikeButton likeButton;
        /**
         * Ad id of the item currently bound to this holder. It is set on each bind and read when
         * the like button is toggled.
         */
        private String id;



        public ViewHolder(View itemView)
        {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.printtitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewprint);
            printavail = (TextView) itemView.findViewById(R.id.printavail);
            printname = (TextView) itemView.findViewById(R.id.printname);
            contact = (TextView) itemView.findViewById(R.id.printcontactno);
            area = (TextView) itemView.findViewById(R.id.printarea);
            // TextView scrolls a marquee only while selected; this sets that state once per
            // holder.
            printavail.setSelected(true);
            rate=(RatingBar)itemView.findViewById(R.id.ratings_properties);
            total=(TextView)itemView.findViewById(R.id.tv_property_total_reviews);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.ratings);
        }
    }
}
