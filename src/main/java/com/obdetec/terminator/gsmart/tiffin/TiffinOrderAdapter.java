/*
 * Binds a list of TiffinOrder objects to rows from tiffin_order_recycle: image, title, prices,
 * contact, area, veg icons, a rating bar with a count, and a like button. onBindViewHolder copies
 * the item's rating strings and the bound row's rating views into adapter fields, then calls
 * ratings(), which reads those fields, so they hold the row bound last. Pressing the like button
 * calls like(), which posts the item's id and category with the session email through a Volley
 * queue built on first use. MainActivity.like is cleared on each press and set back to true 250 ms
 * later.
 */
package com.obdetec.terminator.gsmart.tiffin;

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

public class TiffinOrderAdapter extends RecyclerView.Adapter<TiffinOrderAdapter.ViewHolder> {

    List<TiffinOrder> dataAdapters;
    /**
     * Created lazily by like() on its first successful pass and reused for every later request
     * from this adapter.
     */
    private RequestQueue requestQueue;
    Context context;

    /**
     * Set on each bind for ratings() to read; they always hold the most recently bound item's
     * values.
     */
    String averageRating;
    String totalRatings;

    ImageLoader imageLoader;
    /**
     * Rating views of the row being bound, assigned in onBindViewHolder just before ratings(); the
     * ViewHolder constructor also writes them, so they are only meaningful during the current
     * bind.
     */
    private RatingBar rate;
    LinearLayout linearLayout;
    TextView total;
    private String email;
    /**
     * Category of the last bound or pressed item; like() copies it at call time because any later
     * bind overwrites it.
     */
    private String catid;
    private static FragmentManager fragmentManager;


    public TiffinOrderAdapter(
            List<TiffinOrder> dataAdapter_, Context context) {
        super();
        dataAdapters = dataAdapter_;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiffin_order_recycle,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        TiffinOrder dataAdapterOBJ =  dataAdapters.get(position);

        averageRating = dataAdapterOBJ.getAvg();
        totalRatings = dataAdapterOBJ.getTotal();

            try {
                // Exceptions from the image load are only printed, so a bad image URL does not
                // stop the rest of the row from being bound.
                Picasso.with(context).load(dataAdapterOBJ.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%", ","));
        Viewholder.halfprice.setText(dataAdapterOBJ.getPricehalf());
        Viewholder.fullprice.setText(dataAdapterOBJ.getPricefull());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());
        // Reset before the substring checks because a recycled holder keeps the previous item's
        // icon visibility.
        Viewholder.imageView.setVisibility(View.GONE);
        Viewholder.imageView2.setVisibility(View.GONE);
        // Substring checks: a value containing both "Vegetarian" and "Non-Veg" shows both icons.
        if (dataAdapterOBJ.getVegnonveg().contains("Vegetarian"))
        Viewholder.imageView.setVisibility(View.VISIBLE);
        if (dataAdapterOBJ.getVegnonveg().contains("Non-Veg"))
            Viewholder.imageView2.setVisibility(View.VISIBLE);
        Viewholder.layout.setVisibility(View.VISIBLE );
            Viewholder.layout.bringToFront();

        // Looked up from the row being bound rather than kept from the constructor, whose writes
        // point at whichever row was created last.
        rate = Viewholder.itemView.findViewById(R.id.ratingBar);
        total = (Viewholder.itemView.findViewById(R.id.total));
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();

        // Stored for like(); the listener sets it again at press time because other binds may have
        // replaced it by then.
        catid = dataAdapterOBJ.getCatid();
        // The listener reads Viewholder.id when pressed, so a recycled holder sends the id of the
        // item bound to it now.
        Viewholder.id=dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // Set on every bind, replacing the listener left from the holder's previous item.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Cleared on press and set back to true on the main thread 250 ms later by the
                // posted Runnable, whether or not a request was sent.
                MainActivity.like = false;
                //like
                catid = dataAdapterOBJ.getCatid();
                if (SessionManager.isLoggedIn())
                    like("1", Viewholder.id);
                else {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // A logged-out user cannot like, so the button is put back to unliked.
                    // unLiked() re-checks it in the same case.
                    likeButton.setLiked(false);
                }
                new Handler().postDelayed(
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                MainActivity.like = true;
                            }
                        }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                //unlike
                catid = dataAdapterOBJ.getCatid();
                if (SessionManager.isLoggedIn())
                    like("0", Viewholder.id);
                else{
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Logged-out users cannot unlike either, so the button is put back to liked.
                    likeButton.setLiked(true);
                }
                new Handler().postDelayed(
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                MainActivity.like = true;
                            }
                        }, 250);
            }

        });

        // A null like status hides the button. Only "1" marks it liked; any other value shows it
        // unliked.
        if (dataAdapterOBJ.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked((dataAdapterOBJ.getlike_status()).equals("1"));
        }else{
            Viewholder.likeButton.setVisibility(View.GONE);

        }
    }

    /**
     * Posts a like ("1") or unlike ("0") for ad_id. A failed request shows "Like not updated",
     * and a response containing "success" shows a toast.
     */
    private void like(final String islike, final String ad_id){
        // Copied into a final local now because getParams runs later, when Volley builds the body,
        // and by then catid may belong to another row.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only a body containing "success" gives feedback; any other successful
                        // response shows nothing.
                        if(response.contains("success")){
                            Toast.makeText(context,"Like Updated",Toast.LENGTH_SHORT).show();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                SessionManager sessionManager = new SessionManager(context);
                // The email is read from the session when Volley builds the body, not when the
                // button was pressed, and is also left in the email field.
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException on a null value, so a null sha, cat_id,
                // ad_id or email makes the put fail instead of sending an empty field.
                Map<String,String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like",islike);
                //returning parameters
                return params;
            }
        };
        // On API 19 and below, the security provider is updated and a TLS socket factory is used
        // before the queue is first made. Later calls skip this block because requestQueue is then
        // non-null.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19){
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),
                        context);

                // Returning here drops this request and leaves requestQueue null, so the next
                // press repeats the provider check; no toast is shown.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be built, a default HurlStack is used instead, so the
                // queue is still created.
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
            // The RequestQueue is created for the first like request and reused after.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // 30000 ms timeout, 0 retries and backoff 1 mean a single attempt; with no response within
        // 30 s the error listener shows "Like not updated".
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Fills the rate bar and count set by the latest bind. A null average, one containing "null",
     * or exactly "0" shows 0 stars. Otherwise Float.valueOf parses it, so "3.75" shows 3.75 stars,
     * and an unparseable value throws NumberFormatException. The count is always wrapped in
     * parentheses: "12" shows "(12)" and a null count shows "(null)".
     */
    private void ratings (){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (averageRating != null ){
            if (averageRating.contains("null") || averageRating.equals("0")){
                rate.setRating(Float.valueOf("0"));
                total.setText("("+ totalRatings+")");
            }else {
                // The 0.01 step lets a fractional average such as 3.75 show as partial stars
                // instead of snapping to the bar's default step.
                rate.setStepSize((float)0.01);
                rate.setRating(Float.valueOf(averageRating));
                total.setText("("+ totalRatings+")");
            }
        }else{
            rate.setRating(Float.valueOf("0"));
            total.setText("("+ totalRatings+")");

        }
    }
    @Override
    public int getItemCount() {

        // Row count follows dataAdapters directly, so changes to that list need a notify call on
        // this adapter to reach the screen.
        return dataAdapters.size();
    }

    /**
     * Holds the row's views and the id of the item currently bound to it, which the like listener
     * sends.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public  TextView ImageTitleTextView;
        public  ImageView VollyImageView;
        public TextView halfprice;
        public TextView fullprice;
        public TextView contact;
        public TextView area;
        public TextView address;
        public TextView price;
        public TextView furniture;
        public TextView lightbill;
        public TextView waterbill;
        public TextView gasbill;
        public TextView paytype;
        public TextView floor;
        public TextView limit;
        public TextView description;
        public ImageView imageView;
        public ImageView imageView2;


        private String id;
        private LikeButton likeButton;
        LinearLayout layout;;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton= (LikeButton) itemView.findViewById(R.id.like);
            layout = itemView.findViewById(R.id.veg);
            imageView = (ImageView) itemView.findViewById(R.id.Vegtiff);
            imageView2 = (ImageView) itemView.findViewById(R.id.Vegtiff2);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.tiffintitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewtiff);
            halfprice = (TextView) itemView.findViewById(R.id.halfprice);
            fullprice = (TextView) itemView.findViewById(R.id.fullprice);
            contact = (TextView) itemView.findViewById(R.id.tiffincontactno);
            area = (TextView) itemView.findViewById(R.id.tiffinarea);
            // These three write the adapter's shared fields, not holder fields; onBindViewHolder
            // looks them up again from the row it binds.
            rate = itemView.findViewById(R.id.ratingBar);
            total =  (itemView.findViewById(R.id.total));
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);

        }
    }

}
