/*
 * Binds traders_card rows for a RecyclerView in one of two forms, picked by whether the title list
 * is null. The search form reads six parallel string lists at the row's position and hides the
 * like button and ratings row. The item form reads one TraderItem, loads its image with Picasso,
 * fills the text views, draws its stars through ratings() and wires its like button to like(),
 * which posts the choice to the server through a lazily created Volley queue. The rating widgets,
 * average, count and category id are adapter-wide fields that each bind overwrites just before
 * use, so they describe the row bound last.
 */
package com.obdetec.terminator.gsmart.traders;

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

public class TradersAdapter extends RecyclerView.Adapter<TradersAdapter.ViewHolder> {


    /**
     * Rating text of the row being bound; set in onBindViewHolder just before ratings() reads it,
     * because ratings() takes no arguments.
     */
    String average;
    private RequestQueue requestQueue;

    /**
     * Filled from the session each time a like request builds its parameters.
     */
    private String email;

    private static FragmentManager fragmentManager;

    ImageLoader imageLoader;

    Context context;

    /**
     * Category id of the last bound row, loaded again from the tapped item before like() copies
     * it.
     */
    private String catid;

    private String id;

    List<TraderItem> dataAdapters;

    /**
     * Widgets of one card's ratings row; the ViewHolder constructor and each bind both point these
     * at their own card, and ratings() writes into whichever card set them last.
     */
    private RatingBar rate;

    LinearLayout linearLayout;

    TextView total;

    String totalCount;





    /**
     * Item form: titles stays null, so binding and counting use this list.
     */
    public TradersAdapter(List<TraderItem> getDataAdapter, Context context){

        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    /**
     * The search form: six parallel lists holding the title, image URL, area, contact,
     * availability and uploader of each trader, read at the same position; the title list sets
     * the row count. Null in the item form.
     */
    ArrayList<String> titles, images, areas, contacts, avails, names;

    /**
     * Every list is read with get(position) for each row, so each must hold at least as many
     * entries as titles or binding throws IndexOutOfBoundsException.
     */
    public TradersAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2,
                          ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context) {
        super();
        this.titles = dataAdapters;
        this.images = dataAdapters1;
        this.areas = dataAdapters2;
        this.contacts = dataAdapters3;
        this.avails = dataAdapters4;
        this.names = dataAdapters5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(com.obdetec.terminator.gsmart.R.layout.traders_card, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        // The return at the end of this block matters: in the search form dataAdapters is null, so
        // the item code below would fail.
        if (titles != null) {
            // The like button and ratings row are hidden for every search row.
            Viewholder.likeButton.setVisibility(View.GONE);
            Viewholder.itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating_bar_linear_layout).setVisibility(View.GONE);
            // A null or whitespace-only URL is turned into null so no blank address is requested;
            // the launcher icon shows while loading, imgnotfound shows on failure, and
            // skipMemoryCache keeps the memory cache out of the load.
            Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(com.obdetec.terminator.gsmart.R.mipmap.ic_launcher).skipMemoryCache().error(com.obdetec.terminator.gsmart.R.drawable.imgnotfound).into(Viewholder.VollyImageView);
            Viewholder.ImageTitleTextView.setText(titles.get(position));
            Viewholder.tradersavail.setText(avails.get(position));
            Viewholder.tradersname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            return;
        }

        final TraderItem dataAdapterOBJ = dataAdapters.get(position);

        //rating
        average=dataAdapterOBJ.getAvg();
        // Together with average above, this is read by ratings() a few lines below.
        totalCount=dataAdapterOBJ.getTotal();

        // Picasso rejects some paths by throwing, such as an empty string with
        // IllegalArgumentException; catching here lets the text fields below still be filled.
        try {


            // Imageview to show
            Picasso
                    .with(context)
                    .load(dataAdapterOBJ.getImageUrl())
                    .placeholder(com.obdetec.terminator.gsmart.R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(com.obdetec.terminator.gsmart.R.drawable.imgnotfound)
                    .into(Viewholder.VollyImageView);
        }
        catch (IllegalArgumentException e){e.printStackTrace();}
        catch (NullPointerException e){e.printStackTrace();}


        Viewholder.ImageTitleTextView.setText(dataAdapterOBJ.getImageTitle());

        Viewholder.tradersavail.setText(dataAdapterOBJ.getAvailable());

        Viewholder.tradersname.setText(dataAdapterOBJ.getUploader());

        Viewholder.contact.setText(dataAdapterOBJ.getContactno());

        Viewholder.area.setText(dataAdapterOBJ.getArea());


        //rating
        rate = (RatingBar) Viewholder.itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating_stars);
        // Looked up again from this card because a recycled holder's constructor may have pointed
        // the shared fields at another card.
        total = (TextView) Viewholder.itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating_total);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating_bar_linear_layout);
        ratings();



        catid = dataAdapterOBJ.getCatid();

        // The id is kept on the holder so the listener sends the ad id of the item bound to it
        // now.
        Viewholder.id=dataAdapterOBJ.getId();

        Viewholder.likeButton.bringToFront();

        // Set again on every bind, replacing the listener of the item this holder showed before.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                // MainActivity.like is false from each tap until a Handler on this thread sets it
                // back to true 250 ms later.
                MainActivity.like=false;

                if(SessionManager.isLoggedIn()){

                    catid = dataAdapterOBJ.getCatid();
                    like("1",Viewholder.id);

                }
                else {

                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Without a session the tap is undone, so the button goes back to unliked.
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

                if(SessionManager.isLoggedIn()){


                    catid = dataAdapterOBJ.getCatid();
                    // Sends is_like "0" for this ad; catid was reloaded from the tapped item so
                    // the request does not carry the category of a different bound row.
                    like("0",Viewholder.id);



                }
                else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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

        // Only items with a like status show the button; equals("1") decides between liked and
        // unliked.
        if(dataAdapterOBJ.getlike_status() !=null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(dataAdapterOBJ.getlike_status().equals("1"));

        }
        else
        {
            Viewholder.likeButton.setVisibility(View.GONE);
        }


    }

    /**
     * Sends is_like "1" or "0" for ad_id. A response containing "success" is reported to the
     * user, and a failed request shows "Like not updated".
     */
    private void like(final String islike,final String ad_id) {
        // Copied now because getParams runs later, when Volley sends the request, by which time
        // another bind may have changed catid.
        final String cat_id = catid;

        StringRequest req = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only a body containing "success" gets a toast; any other body is ignored
                        // without a message.
                        if (response.contains("success"))
                        {

                            Toast.makeText(context, "Like Updated",Toast.LENGTH_SHORT).show();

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

                // saved data from session member

                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();

                email = user.get("email");



                // Hashtable throws NullPointerException on a null value, so sha, cat_id, ad_id,
                // email and is_like must all be non-null when the request is sent.
                Map<String, String> params = new Hashtable<String, String>();


                params.put(("sha"), AppData.getsha());

                params.put(("cat_id"), cat_id);

                params.put(("ad_id"), ad_id);

                params.put(("email"), email);

                params.put(("is_like"), islike);

                return params;
            }
        };

        //request using volley


        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            // On API 19 or lower the first request installs an up-to-date security provider
            // through Google Play services and builds the stack on TLSSocketFactory; if the
            // provider install fails, the method returns before queuing, so that like is never
            // sent and no toast appears.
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


            HurlStack hurlStack = null;

                // If the TLS factory cannot be built, the default HurlStack is used instead so the
                // queue can still be created.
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





            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        }
        else if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(context);
        }




        // Timeout of 30 s, that is 30 × 1000 = 30000 ms, with 0 retries, so a slow like goes to
        // the error listener instead of being sent again.
        req.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The RequestQueue is created on the first call and reused after.
        requestQueue.add(req);

    }

    /**
     * Draws stars and count for the card the shared fields point at. A null average, one
     * containing "null", or "0" gives 0 stars; otherwise step size 0.01 lets an average like
     * "3.47" show as 3.47 stars, and a non-numeric value throws NumberFormatException. The count
     * is always shown in parentheses, for example "5" becomes "(5)".
     */
    private void ratings()
    {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (average != null) {
            if (average.contains("null") || average.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + totalCount + ")");
            } else {
                rate.setStepSize(.01f);
                rate.setRating(Float.valueOf(average));
                total.setText("(" + totalCount + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + totalCount + ")");
        }
    }

    @Override
    public int getItemCount() {

        // The search form counts titles; the item form counts the TraderItem list.
        return titles != null ? titles.size() : dataAdapters.size();
    }

    /**
     * Looks up the card's views once per inflated card so binds avoid repeated lookups; id holds
     * the ad id sent when its like button is tapped.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView ;

        public TextView price;
        public TextView address;
        public TextView description;
        public TextView furniture;
        public TextView floor;

        private String id;

        public TextView tradersavail;

        public TextView tradersname;

        public TextView contact;

        public TextView area;

        private LikeButton likeButton;



        public ViewHolder(View itemView) {

            super(itemView);


            likeButton = (LikeButton) itemView.findViewById(com.obdetec.terminator.gsmart.R.id.favrtbtntrader);

            ImageTitleTextView = (TextView) itemView.findViewById(com.obdetec.terminator.gsmart.R.id.imagetitletrader) ;

            VollyImageView = (ImageView) itemView.findViewById(com.obdetec.terminator.gsmart.R.id.VolleyImageViewtrader) ;

            tradersavail=(TextView)itemView.findViewById(com.obdetec.terminator.gsmart.R.id.tradertitle);
            tradersname=(TextView)itemView.findViewById(com.obdetec.terminator.gsmart.R.id.traderuploadername);
            contact=(TextView)itemView.findViewById(com.obdetec.terminator.gsmart.R.id.traderscontact);
            area=(TextView) itemView.findViewById(com.obdetec.terminator.gsmart.R.id.traderarea);
            tradersavail.setSelected(true);

            // These also overwrite the adapter-wide rating fields; onBindViewHolder looks them up
            // again before ratings() uses them.
            rate = (RatingBar) itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating_stars);
            total = (TextView) itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating_total);
            linearLayout=(LinearLayout) itemView.findViewById(com.obdetec.terminator.gsmart.R.id.rating_bar_linear_layout);


        }
    }

}
