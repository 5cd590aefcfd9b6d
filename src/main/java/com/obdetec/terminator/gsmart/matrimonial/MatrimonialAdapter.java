/*
 * Binds matrimonial entries into a RecyclerView in one of two forms, chosen by whether the title
 * list is non-null. The search form fills five text views from parallel string lists. The item
 * form reads MatrimonialProfile objects, draws a rating strip and wires a like button. In the item
 * form, onBindViewHolder copies the row's average, total and rating views into adapter fields, and
 * ratings() then draws from those fields, so the two must run in that order for each row. A like
 * tap posts the choice through Volley in like(), which builds one request queue per adapter the
 * first time it runs and reuses it.
 */
package com.obdetec.terminator.gsmart.matrimonial;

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

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MatrimonialAdapter extends RecyclerView.Adapter<MatrimonialAdapter.ViewHolder> {
    Context context;
    ImageLoader imageLoader;
    /**
     * Item-form rows; null in the search form, where getItemCount counts titles instead.
     */
    List<MatrimonialProfile> dataAdapters;
    /**
     * Item-form constructor: titles stays null, so every layout, bind, holder and count decision
     * takes the profile branch. The list is stored as passed, not copied, so later changes to it
     * show up on the next bind.
     */
    public MatrimonialAdapter(List<MatrimonialProfile> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    /**
     * The search form: five parallel lists holding the title, area, contact, availability and
     * name of each profile, read at the same position; the title list sets the row count. Null in
     * the item form.
     */
    ArrayList<String> titles, areas, contacts, avails, names;

    /**
     * Search-form constructor; dataAdapters stays null. The last four lists must be at least as
     * long as the first, because onBindViewHolder reads each of them at every position below
     * titles.size().
     */
    public MatrimonialAdapter(ArrayList<String> dataAdapters,ArrayList<String> dataAdapters2,ArrayList<String> dataAdapters3,ArrayList<String> dataAdapters4,ArrayList<String> dataAdapters5, Context context) {
        this.titles = dataAdapters;
        this.areas = dataAdapters2;
        this.contacts = dataAdapters3;
        this.avails = dataAdapters4;
        this.names = dataAdapters5;
        this.context = context;
    }
    /**
     * Scratch state for the row being bound: onBindViewHolder fills avg, tot and the three view
     * references, and ratings() reads them right after. They only ever hold the most recently
     * assigned row.
     */
    LinearLayout linearLayout;
    String avg;
    String tot;
    private RatingBar rate;
    TextView total;
    private static FragmentManager fragmentManager;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of one adapter uses the same layout: the search layout
        // when titles is set, the card layout otherwise.
        View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.matrimonial_recycle : R.layout.recyclerview_cardviewitem_matrimony, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        // Search rows stop here, so they get no rating, no like listener and no like-button state.
        if (titles != null) {
            Viewholder.ImageTitleTextView.setText(titles.get(position));
            Viewholder.matrimonialavail.setText(avails.get(position));
            Viewholder.matrimonialname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            return;
        }
        MatrimonialProfile dataAdapterOBJ =  dataAdapters.get(position);
        // avg and tot feed ratings(), which runs a few lines below once this row's rating views
        // are found.
        avg=dataAdapterOBJ.getAvg();
        tot=dataAdapterOBJ.getTotal();

        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());
        Viewholder.matrimonialavail.setText(dataAdapterOBJ.getAvailable());
        Viewholder.matrimonialname.setText(dataAdapterOBJ.getUploader());
        Viewholder.contact.setText(dataAdapterOBJ.getContactno());
        Viewholder.area.setText(dataAdapterOBJ.getArea());

        // These views are looked up again from this row's item view on each bind, because the
        // adapter fields may still point at views from another row's bind or holder construction.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.ratingBar);
        total = (TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();

        // catid is adapter-wide. Each listener sets it again from its own row just before calling
        // like(), because another bind may have overwritten it in the meantime.
        catid = dataAdapterOBJ.getCatid();
        // The id is kept on the holder, so a tap sends the id of the profile currently bound to
        // this holder.
        Viewholder.id=dataAdapterOBJ.getId();
        Viewholder.likeButton.bringToFront();
        // Each bind sets a new listener in place of the previous one, so a recycled holder reports
        // taps for its current profile.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is false from the tap until the Handler below sets it back to
                // true 250 ms later.
                MainActivity.like =false;
                if(SessionManager.isLoggedIn()){
                    String like = "1";
                    catid = dataAdapterOBJ.getCatid();
                    like(like,Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When logged out, the button is switched back to not liked, so it does not
                    // show a like that was never sent.
                    likeButton.setLiked(false);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }

                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like =false;
                if(SessionManager.isLoggedIn()){
                    String like = "0";
                    catid = dataAdapterOBJ.getCatid();
                    like(like,Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Switched back to liked, the reverse of the logged-out branch in liked().
                    likeButton.setLiked(true);
                }
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like=true;
                    }

                }, 250);
            }
        });
        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if (dataAdapterOBJ.getlike_status() != null)
        {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));
        }else{
            Viewholder.likeButton.setVisibility(View.GONE);

        }


    }
    private String email;
    private String catid;
    private RequestQueue requestQueue;
    /**
     * Posts one like change: islike is "1" for a like and "0" for an unlike, and ad_id is the
     * profile id. The outcome reaches the user only as a Toast; this method does not change the
     * profile's like_status.
     */
    private void like(final String islike, final String ad_id) {
        final String cat_id = catid;

        String url=ApiEndpoints.getMethod("0","27");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,url,   new Response.Listener<String>()
        {
            @Override
            public void onResponse(String ServerResponse) {
                // A body containing "success" gives feedback. Other bodies are dropped silently,
                // and a failed request shows "Like not updated".
                if(ServerResponse.contains("success")){
                    Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();}
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Runs when Volley builds the body, not when like() is called, so cat_id holds the
                // tapped row's category taken in like(). A Hashtable rejects null values, so a null
                // sha, catid, ad_id or email throws here.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",cat_id);
                params.put("ad_id",ad_id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        // API 19 and below: update the security provider and use a TLS v1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // If Google Play services can repair the provider, a notification is shown and the
                // like is dropped without a request. If the services are unavailable, the like is
                // dropped with no message.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;}
            // If building the TLS socket factory fails, a default HurlStack is used instead, so
            // the request is still sent.
            HurlStack hurlStack=null;
            try {
                hurlStack =  new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is created only on the first like call for this adapter. Later calls reuse
            // it with the stack it was created with.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context,(HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
        }
        // A 30 000 ms timeout with zero retries and a backoff multiplier of 1. A server that does
        // not answer in time produces one attempt and then the "Like not updated" Toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }
    private void ratings() {

        // Draws into the rate, total and linearLayout fields. onBindViewHolder sets them to the
        // bound row's views first.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        // Three cases: a null avg, or one that contains "null" or equals "0", shows 0 stars. Any
        // other value is parsed as a float, so a non-numeric value throws NumberFormatException.
        // Example: avg "3.47" and tot "12" give 3.47 stars and "(12)"; a null tot prints "(null)".
        if(avg!=null){
            if(avg.contains("null") || avg.equals("0")){
                this.rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }
            else{
                // A step of 0.01 lets a value like 3.47 show as given instead of being rounded to
                // the bar's current step. The zero branches leave the step size unchanged.
                this.rate.setStepSize((float)0.01);
                this.rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
        }else{
            this.rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");

        }

    }

    @Override
    public int getItemCount() {
        // Counts the titles list in the search form and the profile list otherwise. The other
        // form's list is null and must not be read.
        return titles != null ? titles.size() : dataAdapters.size();
    }
    /**
     * An inner class, so it can read titles and write the adapter's rating fields. It branches on
     * the same titles test as onCreateViewHolder, so the view ids it looks up must exist in the
     * layout inflated for that form.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public TextView matrimonialavail,matrimonialname,contact,area,price,furniture,address,description,floor;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        /**
         * Profile id of the bound row, read by the like listener at tap time.
         */
        private String id;

        public ViewHolder(View itemView) {
            super(itemView);
            if (titles != null) {
                // The like button and ratings strip are hidden for every search row.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = itemView.findViewById(R.id.matrimonialtitle);
                matrimonialavail = itemView.findViewById(R.id.matrimonialavail);
                matrimonialname = itemView.findViewById(R.id.matrimonialname);
                contact = itemView.findViewById(R.id.matrimonialcontactno);
                area = itemView.findViewById(R.id.matrimonialarea);
                matrimonialavail.setSelected(true);
                return;
            }
            // likeButton is assigned only in the item form and stays null for search rows, which
            // onBindViewHolder never reaches because it returns early for them.
            likeButton=(LikeButton)itemView.findViewById(R.id.iconfavorite) ;
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.ImageTitleTextView);
            matrimonialavail=(TextView) itemView.findViewById(R.id.matrimonialavailable);
            matrimonialname=(TextView) itemView.findViewById(R.id.matrimonialname);
            contact=(TextView) itemView.findViewById(R.id.matrimoniallcontact);
            area=(TextView) itemView.findViewById(R.id.matrimonialarea);
            matrimonialavail.setSelected(true);

            // Stored on the adapter, not the holder; onBindViewHolder sets them again to the bound
            // row's views before ratings() draws into them.
            rate = (RatingBar) itemView.findViewById(R.id.ratingBar);
            total = (TextView) itemView.findViewById(R.id.total);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ratings);
        }
    }
}
