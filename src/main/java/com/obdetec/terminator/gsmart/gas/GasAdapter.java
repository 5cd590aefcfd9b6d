/*
 * Fills a RecyclerView with gas-station rows in one of two forms, fixed by the constructor used.
 * One form takes a list of GasStation objects and draws them in cards_layout with rating stars and
 * a like heart. The other takes six parallel string lists and draws them in gas_recycle without
 * stars or heart. onCreateViewHolder, onBindViewHolder and getItemCount all pick the form by
 * whether dataAdapters0 is null. Binding a card row stores its average and total in avg and tot,
 * looks up that row's rating views into adapter fields, and then calls ratings(), which reads all
 * of them. A heart tap posts the choice through like(), which keeps one Volley queue in queue.
 */
package com.obdetec.terminator.gsmart.gas;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GasAdapter extends RecyclerView.Adapter<GasAdapter.ViewHolder>{

    /**
     * Null until like() builds it. After that, like() sends every request through this same queue.
     */
    private RequestQueue queue;

    Context context;
    ImageLoader imageLoader;
    /**
     * Set only by the GasStation constructor, and read only while dataAdapters0 is null.
     */
    List<GasStation> dataAdapters;
    /**
     * total, rate and linearLayout hold the views of one row at a time. Each ViewHolder card
     * constructor writes them, and onBindViewHolder looks them up again from the row it binds
     * before ratings() uses them.
     */
    TextView total;
    /**
     * avg and tot are written from the bound station just before ratings() reads them.
     */
    String avg;
    String tot;

    LinearLayout linearLayout;
    private RatingBar rate;
    private String catid;
    /**
     * Written by getParams() with the signed-in user's email each time a like request body is
     * built.
     */
    private String email;
    private String id;

    // The search-result form: six parallel lists that share one index (titles, image URLs,
    // addresses, contact numbers, categories, names), shown in gas_recycle without like and ratings.
    ArrayList<String> dataAdapters0, dataAdapters1, dataAdapters2, dataAdapters3, dataAdapters4, dataAdapters5;

    /**
     * Search form. The lists are kept by reference. Every list must hold at least as many entries
     * as the first one, because getItemCount counts only that list and bindSearch reads all six at
     * the same position.
     */
    public GasAdapter(ArrayList<String> dataAdapters , ArrayList<String> dataAdapters1,ArrayList<String> dataAdapters2,ArrayList<String> dataAdapters3,ArrayList<String> dataAdapters4,ArrayList<String> dataAdapters5, Context context){
        this.dataAdapters0 = dataAdapters;
        this.dataAdapters1 = dataAdapters1;
        this.dataAdapters2 = dataAdapters2;
        this.dataAdapters3 = dataAdapters3;
        this.dataAdapters4 = dataAdapters4;
        this.dataAdapters5 = dataAdapters5;
        this.context = context ;
    }

    /**
     * Card form. dataAdapters0 stays null, so every later call takes the card path. The list is
     * kept by reference.
     */
    public GasAdapter(List<GasStation> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A non-null dataAdapters0 marks the search form, which uses the two-argument ViewHolder
        // constructor.
        if (dataAdapters0 != null) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gas_recycle, parent, false), true);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder2, int position) {

        if (dataAdapters0 != null) {
            bindSearch(Viewholder2, position);
            return;
        }

        final GasStation dataAdapterOBJ =  dataAdapters.get(position);
        avg = dataAdapterOBJ.getAvg();
        tot = dataAdapterOBJ.getTotal();
        // An empty URL string makes Picasso throw IllegalArgumentException. That exception and a
        // NullPointerException are printed, and binding goes on with the text fields.
        // skipMemoryCache skips Picasso's memory cache on each bind.
        try {
            // Imageview from Remote URL.
            Picasso.with(context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(R.drawable.images)
                    .skipMemoryCache()
                    .error(R.drawable.cline_logo)
                    .into(Viewholder2.VollyImageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }

        // Every '%' in the title is shown as ','. For example, "A%B" becomes "A,B". A row that came
        // without its name (kept, padded, by the list) shows no title.
        Viewholder2.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle() == null ? null : dataAdapterOBJ.getImageTitle().replace("%",","));
        Viewholder2.gascate.setText(dataAdapterOBJ.getCate());
        Viewholder2.gasname.setText(dataAdapterOBJ.getUploader());
        Viewholder2.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder2.area.setText(dataAdapterOBJ.getArea());

        // These lookups must come before ratings(). Until then the fields still point at whichever
        // row's views a ViewHolder constructor last stored, which need not be the row being bound.
        rate=(RatingBar) Viewholder2.itemView.findViewById(R.id.pgsbar);
        total=(TextView) Viewholder2.itemView.findViewById(R.id.total);
        linearLayout=(LinearLayout) Viewholder2.itemView.findViewById(R.id.ratingshow);
        ratings();
        // A like sets this field again from its own row; like() sends it as cat_id.
        catid = dataAdapterOBJ.getCatid();
        // The id is kept on the holder so the listener below sends the id of the station this
        // holder now shows.
        Viewholder2.id = dataAdapterOBJ.getId();
        Viewholder2.likeButton.bringToFront();


        // The listener is replaced on every bind, so it closes over the station currently in this
        // row.
        Viewholder2.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // MainActivity.like is held false from the tap until a Handler on this thread sets
                // it back to true 250 ms later. This happens whether or not a request was sent.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    catid=dataAdapterOBJ.getCatid();
                    like("1",Viewholder2.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the heart is set back to unliked. unLiked re-checks it in
                    // the same case.
                    likeButton.setLiked(false);
                }

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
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
                    catid=dataAdapterOBJ.getCatid();
                    like("0",Viewholder2.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }
        });


        // A null status hides the button. "1" marks it liked. Any other value shows it unliked.
        if(dataAdapterOBJ.getlike_status()!=null) {
            Viewholder2.likeButton.setVisibility(View.VISIBLE);
            Viewholder2.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }

        else
        {

            Viewholder2.likeButton.setVisibility(View.GONE);

        }

    }
    /**
     * islike is "1" for like and "0" for unlike. A response containing "success" shows a toast.
     * A failed request shows "Like not updated".
     */
    private void like(String islike, final String ad_id) {
        // catid is copied now because getParams() runs later, when Volley builds the request body.
        // By then another bind may have changed the field.
        final String cat_id = catid;
        // Posts to ApiEndpoints.getMethod("0","27"). The retry policy set below gives a 30-second
        // timeout and no retries, so a slow reply goes straight to the error toast.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Any body containing "success" counts as success. Any other reply is dropped
                // without a message.
                if (response.contains("success")) {
                    Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();


            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email is read from the session when Volley asks for the body, not when
                // like() was called.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> info = session.getUserDetails();
                email = info.get("email");
                // Hashtable accepts no null values, so sha, cat_id, ad_id, email and islike must
                // all be non-null here.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",cat_id);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }

        };
        RequestQueue requestQueue = queue;
        // On API 19 and below, with no queue yet, ProviderInstaller updates the security provider
        // first. The queue is then built over a HurlStack using TLSSocketFactory.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19)
        {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack;
            // If the TLS factory cannot be created, a default HurlStack is used and the request
            // still goes out.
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

            // The first like call creates the request queue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }
        else
        {
            // Above API 19, a missing queue gets the default stack. Otherwise the stored queue is
            // kept.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }

        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(

                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue = requestQueue;
        requestQueue.add(strReq);
    }


    /**
     * Draws the bound row's stars and count from avg and tot. A null avg, one containing "null",
     * or exactly "0" shows zero stars. Any other avg must parse as a float. The step size drops to
     * 0.01 so "3.75" shows as 3.75 stars instead of snapping to the default half-star step. tot is
     * shown in parentheses: "12" becomes "(12)", and a null tot shows as "(null)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));

                total.setText("(" + tot + ")");
            } else {
                rate.setStepSize((float) .01);
                rate.setRating(Float.valueOf(avg));  //number of stars
                total.setText("(" + tot + ")");
            }


        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }



    /**
     * Reads the six lists at the same position. A null or blank image URL is passed to Picasso as
     * null, which shows the placeholder instead of failing on an empty path. The title must be
     * non-null, since each '%' in it is replaced with ','.
     */
    private void bindSearch(ViewHolder Viewholder, int position) {
        String IMAGETITLE = dataAdapters0.get(position);
        String IMAGEURL = dataAdapters1.get(position);
        String IMAGEAREA = dataAdapters2.get(position);
        String IMAGECONTACT = dataAdapters3.get(position);
        String IMAGECATEG = dataAdapters4.get(position);
        String IMAGENAME = dataAdapters5.get(position);
        Picasso.with(context).load(IMAGEURL == null || IMAGEURL.trim().isEmpty() ? null : IMAGEURL).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na)
                .into(Viewholder.VollyImageView);
        Viewholder.ImageTitleTextView.setText(IMAGETITLE.replace("%", ","));
        Viewholder.gascate.setText(IMAGECATEG);
        Viewholder.gasname.setText(IMAGENAME);
        Viewholder.contact.setText(IMAGECONTACT);
        Viewholder.area.setText(IMAGEAREA);
    }

    @Override
    public int getItemCount() {

        // Counts the first search list in the search form, and the station list otherwise.
        return dataAdapters0 != null ? dataAdapters0.size() : dataAdapters.size();
    }


    /**
     * An inner, non-static class, so the card constructor writes the adapter's rate, total and
     * linearLayout fields as well as the holder's own views.
     */
    class ViewHolder extends RecyclerView.ViewHolder   {

        private LikeButton likeButton;
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView gascate;
        public TextView gasname;
        public TextView contact;
        public TextView area;
        public TextView furniture;
        public TextView floor;
        public TextView price;

        public TextView description;
        public TextView address;
        private String id;

        public ViewHolder(View itemView) {

            super(itemView);
            likeButton = (LikeButton) itemView.findViewById(R.id.heart_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.title);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyImageView);

            gascate = (TextView) itemView.findViewById(R.id.gascate);
            gasname = (TextView) itemView.findViewById(R.id.gasname);
            contact = (TextView) itemView.findViewById(R.id.contact);
            area = (TextView) itemView.findViewById(R.id.area);


            gascate.setSelected(true);

            // These assignments land on the adapter, so those fields end up pointing at the most
            // recently created card row.
            rate = (RatingBar) itemView.findViewById(R.id.pgsbar);                   // Rating
            total = (TextView) itemView.findViewById(R.id.total);                    // Rating and Review
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratingshow);
        }

        /**
         * Search constructor for gas_recycle. The boolean is never read and only selects this
         * overload. It leaves the adapter's rating fields as they were.
         */
        public ViewHolder(View itemView, boolean search) {

            super(itemView);

            // The like button and the ratings bar are hidden in every gas search row.
            likeButton = itemView.findViewById(R.id.like);
            likeButton.setVisibility(View.GONE);

            itemView.findViewById(R.id.ratings).setVisibility(View.GONE);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.gastitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewgas);
            gascate = (TextView) itemView.findViewById(R.id.gascate);
            gasname = (TextView) itemView.findViewById(R.id.gasname);
            contact = (TextView) itemView.findViewById(R.id.gascontactno);
            area = (TextView) itemView.findViewById(R.id.gasarea);
            gascate.setSelected(true);
        }
    }
}
