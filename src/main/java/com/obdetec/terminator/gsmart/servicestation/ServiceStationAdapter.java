/*
 * Feeds a RecyclerView of service stations in one of two forms: a list of ServiceStationItem rows
 * with ratings and a like button, or six parallel string lists from a search with no likes or
 * ratings. Whether titles is null decides the layout in onCreateViewHolder, the view ids the
 * ViewHolder looks up, the bind path and the row count. In the item form, onBindViewHolder copies
 * each row's rating values into adapter fields and then calls ratings(), so those fields hold only
 * the row being bound. A like tap posts the new state to the server through like(), which builds
 * its Volley queue on first use.
 */
package com.obdetec.terminator.gsmart.servicestation;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ServiceStationAdapter extends RecyclerView.Adapter<ServiceStationAdapter.ViewHolder> {

    /**
     * Used for Picasso, toasts, the session and the Volley queue; both constructors store it.
     */
    Context context;
    /**
     * Built by like() on its first call and reused for every later like request from any row.
     */
    private RequestQueue requestQueue;

    /**
     * Rows of the item form; null in the search form, where getItemCount and onBindViewHolder do
     * not read it.
     */
    List<ServiceStationItem> dataAdapters;
    ImageLoader imageLoader;

    /**
     * The search form: six parallel lists holding the title, image URL, area, contact,
     * availability and name of each station, read at the same position; the title list sets the
     * row count. Null in the item form.
     */
    ArrayList<String> titles, imageUrls, areas, contacts, avails, names;

    /**
     * Item form: titles stays null, so rows use servicestation_list_view_main and bind from these
     * items with ratings and likes. The list reference is kept as given.
     */
    public ServiceStationAdapter(List<ServiceStationItem> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    /**
     * The parameters come in this order: titles, image URLs, area, contact, availability, name.
     */
    public ServiceStationAdapter(ArrayList<String> titleList,ArrayList<String> imageUrlList,ArrayList<String> areaList
            ,ArrayList<String> contactList,ArrayList<String> availList,ArrayList<String> nameList,Context context )
    {
        titles=titleList;
        imageUrls=imageUrlList;
        areas=areaList;
        contacts=contactList;
        avails =availList;
        names =nameList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        // A non-null titles list selects the search layout; otherwise each row uses the item
        // layout. The ViewHolder constructor makes the same test, so the two must stay in step.
        View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.servicestation_recycle : R.layout.servicestation_list_view_main, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        // Search form: every list is read at the same position, so each one needs at least as many
        // entries as titles or get() throws IndexOutOfBoundsException. A blank or whitespace-only
        // URL such as "  " is passed on as null.
        if (titles != null) {
            // The launcher icon shows while the image loads, and R.drawable.na shows if it fails.
            Picasso.with(context).load(imageUrls.get(position) == null || imageUrls.get(position).trim().isEmpty() ? null : imageUrls.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            // Each % in the title shows as a comma, e.g. "A%B" becomes "A,B".
            Viewholder.ImageTitleTextView.setText(titles.get(position).replace("%",","));
            Viewholder.servicestationavail.setText(avails.get(position));
            Viewholder.servicestationname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            return;
        }

        // Item form: avg and tot are set here, before ratings() runs below, because ratings reads
        // them from the adapter fields.
        final ServiceStationItem dataAdapterOBJ =  dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        try{

            // If starting this load throws IllegalArgumentException or NullPointerException, the
            // trace is printed and the text, rating and like button below are still bound. The
            // progress_animation drawable shows while loading and noimage if the load fails.
            Picasso.with(context).load(dataAdapterOBJ.getImageUrl()).placeholder(R.drawable.progress_animation).skipMemoryCache().error(R.drawable.noimage).into(Viewholder.VollyImageView);


        }

        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }

        // A final copy lets the like listeners read holder.id at tap time, which is the id of
        // whatever row this holder shows at that moment.
        final ViewHolder holder = Viewholder;


        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle().replace("%",","));
        Viewholder.servicestationavail.setText(dataAdapterOBJ.getAvailable());
        Viewholder.servicestationname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());
        // These lookups point the shared rate, total and linearLayout fields at this row's views,
        // replacing the ones the ViewHolder constructor set, so ratings() writes into the row
        // being bound.
        rate = (RatingBar)Viewholder.itemView.findViewById(R.id.serviceratingBarRatings);
        total = (TextView)Viewholder.itemView.findViewById(R.id.tvtotalreviewstation);
        linearLayout = (LinearLayout)Viewholder.itemView.findViewById(R.id.linearLayoutstation);
        ratings();

        // catid is a single adapter field; the like listeners set it again from their own row.
        catid = dataAdapterOBJ.getCatid();
        // Stored on the holder and sent as ad_id by like().
        Viewholder.id = dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // Set again on every bind, so the captured dataAdapterOBJ is always the item this holder
        // currently shows.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like stays false from the tap until the delayed runnable on this
                // thread's Handler sets it back 250 ms later.
                MainActivity.like = false;

                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "1" means liked; the holder's id goes as ad_id and the catid just set goes
                    // as cat_id.
                    like("1",holder.id);
                }
                else{
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Reverts the heart when not logged in. unLiked re-checks it likewise.
                    likeButton.setLiked(false);
                }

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

                if (SessionManager.isLoggedIn()) {
                    catid = dataAdapterOBJ.getCatid();
                    // "0" records the unlike for the same item.
                    like("0",holder.id);
                }
                else{
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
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


        // Each bind sets the visibility and the liked state, so a recycled holder keeps neither.
        if (dataAdapterOBJ.getlike_status() != null){
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            // Only the exact string "1" shows as liked; "0" or any other non-null text shows an
            // empty heart.
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));

        }else{
            Viewholder.likeButton.setVisibility(View.GONE);

        };


    }
    private static FragmentManager fragmentManager;

    /**
     * Filled from the session user map inside getParams each time a like request builds its body.
     */
    private String email;
    /**
     * Category id of the row last bound or tapped; like() copies it when called.
     */
    private String catid;
    private String id;
    /**
     * Sends is_like "1" for like and "0" for unlike. Only a response containing "success" shows a
     * toast; a failed request shows "Like not updated".
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because getParams runs later on a Volley worker thread, by which time another
        // bind may have changed catid.
        final String cat_id = catid;
        String url = ApiEndpoints.getMethod("0","27");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response.contains("success")){
                    Toast.makeText(context,"Like Updated",Toast.LENGTH_SHORT).show();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {

                SessionManager session = new SessionManager(context);
                // get user data from session
                HashMap<String, String> user = session.getUserDetails();

                // email comes from the stored session map; it and the other four values go into a
                // Hashtable, which throws NullPointerException on any null value.
                email = user.get("email");
                // Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();

                // Adding All values to Params.
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }

        };

        // The RequestQueue is created on the first like call and reused after.
        // On API 19 and below, the Play services security provider is updated and TLSSocketFactory
        // is used to get TLS 1.2. If Play services fails, the method returns without sending, and
        // the button stays toggled.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);

            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), context);
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            // If this is reached, the provider is up-to-date and can be used.

            HurlStack hurlStack = null;
            try {
                // If the TLS socket factory cannot be built, a plain HurlStack is used instead, so
                // the queue is still created.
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
            // The cast selects the Volley.newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);

        } else if (requestQueue == null) {
            // Above API 19 the queue uses Volley's default network stack.
            requestQueue = Volley.newRequestQueue(context);
        }

        // 30 seconds becomes a 30000 ms timeout with 0 retries, so a slow or failed like is
        // reported once through onErrorResponse.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    @Override
    public int getItemCount() {

        // The search form counts the titles list, so the other five lists need at least that many
        // entries; the item form counts the item list.
        return titles != null ? titles.size() : dataAdapters.size();

    }
    private RatingBar rate;
    LinearLayout linearLayout;
    TextView total;
    String avg,tot;
    /**
     * Reads avg, tot, rate, total and linearLayout from adapter fields, so onBindViewHolder must
     * set all five for the current row first. Example: avg "3.75" and tot "12" set the bar to 3.75
     * and the text to "(12)"; avg null, "0" or containing "null" sets 0 and still shows "(12)".
     * Any other avg must parse as a float.
     */
    private void ratings() {

        // The stats row is made visible and raised above its siblings on every bind.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg!=null){
            if (avg.contains("null") || avg.equals("0")){
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }
            else{
                // A 0.01 step lets a fractional average such as 3.75 show as given rather than
                // rounded to the bar's step.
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


    /**
     * Being non-static, it reads the adapter's titles to choose which view ids to look up. In the
     * item form it also writes the adapter's rate, total and linearLayout fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView VollyImageView ;
        public TextView ImageTitleTextView,servicestationavail,servicestationname,contact,area;

        private LikeButton likeButton;
        public TextView price,address;

        public TextView description,furniture,floor ;

        /**
         * Item id from the last bind, read by the like listeners when tapped.
         */
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            if (titles != null) {
                // The like button and ratings row are hidden for every search row.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = (TextView)itemView.findViewById(R.id.servicestationtitle);
                VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewservicestation);
                servicestationavail=(TextView)itemView.findViewById(R.id.servicestationavail);
                servicestationname=(TextView)itemView.findViewById(R.id.servicestationname);
                contact=(TextView)itemView.findViewById(R.id.servicestationcontactno);
                area=(TextView)itemView.findViewById(R.id.servicestationarea);
                servicestationavail.setSelected(true);
                return;
            }

           
            // Item form: the ids differ from the search layout, e.g. the title comes from
            // R.id.servicestationname here.
            likeButton = (LikeButton)itemView.findViewById(R.id.btnliketop);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.servicestationname) ;

            VollyImageView = (ImageView) itemView.findViewById(R.id.VolleyImageView) ;
            servicestationavail=(TextView)itemView.findViewById(R.id.servicestationavail);
            servicestationname=(TextView)itemView.findViewById(R.id.servicestationnameapt);
            contact=(TextView)itemView.findViewById(R.id.servicestationcontact);
            area=(TextView)itemView.findViewById(R.id.servicestationarea);
            servicestationavail.setSelected(true);

            rate=(RatingBar)itemView.findViewById(R.id.serviceratingBarRatings);
            total =(TextView)itemView.findViewById(R.id.tvtotalreviewstation);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.linearLayoutstation);
        }
    }
}
