/*
 * Binds footwear rows into a RecyclerView in one of two forms, and the constructor that ran picks
 * the form: a list of FootwearAd objects, or the six parallel string lists of the search form. A
 * non-null titles marks the search form. It decides the layout, the view ids the holder looks up,
 * what onBindViewHolder binds and which list getItemCount measures. In the item form, each bind
 * copies the row's rating values and rating views into adapter fields and calls ratings(), which
 * reads them. It also attaches a like listener that posts the like state through a Volley queue
 * built on first use.
 */
package com.obdetec.terminator.gsmart.footwear;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FootwearAdapter extends RecyclerView.Adapter<FootwearAdapter.ViewHolder> {

    /**
     * Null until the first like() call builds it. like() then stores it here so that later likes
     * reuse the same queue.
     */
    private RequestQueue queue;

    List<FootwearAd> dataAdapters;
    Context context;

    /**
     * catid is set on every bind and again just before each like. email is filled inside getParams
     * from the session when the request is sent.
     */
    private String email,catid,id;

    private RatingBar rate;

    TextView total;
    LinearLayout linearLayout;
    /**
     * Copied from the row being bound and read by ratings() straight after. They hold only the row
     * most recently bound.
     */
    String avg, tot;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;

    /**
     * Item form: titles stays null, and the caller's list object itself is kept, not a copy.
     */
    public FootwearAdapter(List<FootwearAd> getDataAdapter, Context context) {

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    /**
     * The search form: six parallel lists holding the title, image URL, area, contact,
     * availability and uploader of each row, read at the same position; the title list sets the
     * row count. Null in the item form.
     */
    ArrayList<String> titles, images, areas, contacts, avails, names;

    /**
     * Search form: the parameters map to fields by position, not by name: com goes to areas, price
     * to contacts, brand to avails and desc to names. dataAdapters stays null, so every list here
     * must have at least as many entries as titles.
     */
    public FootwearAdapter(ArrayList<String> data, ArrayList<String> imageurl, ArrayList<String> com, ArrayList<String> price, ArrayList<String> brand, ArrayList<String> desc, Context pContext) {
        super();
        titles = data;
        images = imageurl;
        areas = com;
        contacts = price;
        avails = brand;
        names = desc;
        context = pContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // footwear_recycle is used for search rows and footwear_row for item rows. The ViewHolder
        // constructor must look up ids that exist in the chosen layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.footwear_recycle : R.layout.footwear_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        // Search rows bind text and image only and return early, so they get no ratings and no
        // like listener.
        if (titles != null) {
            // Shows the launcher icon while loading and R.drawable.na on failure.
            Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            Viewholder.ImageTitleTextView.setText(titles.get(position));
            Viewholder.footwearavail.setText(avails.get(position));
            Viewholder.footwearname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            return;
        }

        // Item form from here on. position indexes dataAdapters, whose size getItemCount reports.
        final FootwearAd d = dataAdapters.get(position);

        // ratings() reads these two fields, so they must be set before it is called below.
        avg =d.getAvg();
        tot=d.getTotal();


        // Picasso rejects an empty path string with IllegalArgumentException. Both caught
        // exceptions are only printed, so the text views below are still bound.
        try
        {
            Picasso.with(context).load(d.getImageUrl())
                    .placeholder(R.drawable.gsmart)
                    .skipMemoryCache().error(R.drawable.noimg)
                    .into(Viewholder.VollyImageView);
        }
        catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }
        Viewholder.ImageTitleTextView.setText(d.getImageTitle());
        Viewholder.footwearavail.setText(d.getAvailable());
        Viewholder.footwearname.setText(d.getUploader());
        Viewholder.contact.setText(d.getContactno());
        Viewholder.area.setText(d.getArea());

        // Rating views of the row being bound, not of the last created row
        rate=(RatingBar) Viewholder.itemView.findViewById(R.id.rate);
        total=(TextView) Viewholder.itemView.findViewById(R.id.total);
        linearLayout= (LinearLayout) Viewholder.itemView.findViewById(R.id.pgoney);
        // Must run after avg, tot, rate, total and linearLayout all refer to this row.
        ratings();
        // catid is overwritten on every bind, so a like sets it again from its own row and like()
        // keeps that value for the request body.
        catid=d.getCatid();
        // The holder keeps the row id that the listener passes to like(). The id and the listener
        // are both replaced whenever the holder is rebound.
        Viewholder.id = d.getId();
        Viewholder.likeButton.bringToFront();
        // A like sends is_like "1" and an unlike sends "0". When no one is logged in, nothing is
        // sent and the button is set back to its previous state.
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                MainActivity.like=false;
                if (SessionManager.isLoggedIn()) {
                    catid=d.getCatid();
                    like("1",Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
                // MainActivity.like is false from the tap until this runnable runs 250 ms later on
                // the current thread's looper.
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
                if (SessionManager.isLoggedIn()) {
                    catid=d.getCatid();
                    like("0",Viewholder.id);
                } else {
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
        // A null status hides the button; "1" shows it liked and any other value unliked.
        if (d.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(d.getlike_status().equals("1"));
        }
        else
        {
            Viewholder.likeButton.setVisibility(View.GONE);

        }

    }

    /**
     * An inner class, so it can read titles and fill the adapter's rate, total and linearLayout
     * fields. Both forms fill the same holder fields from different view ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView VollyImageView;

        public TextView ImageTitleTextView;
        public TextView price;
        public TextView address;
        public TextView description;
        public TextView footwearavail,footwearname,contact,area,floor,furniture;
        private String id;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {

            super(itemView);
            // Search layout ids. likeButton stays null here, which is why onBindViewHolder returns
            // before it would use it.
            if (titles != null) {
                // The search rows hide the like button and the ratings row.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = (TextView) itemView.findViewById(R.id.footweartitle);
                VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewfootwear);
                footwearavail = (TextView) itemView.findViewById(R.id.footwearavail);
                footwearname = (TextView) itemView.findViewById(R.id.footwearname);
                contact = (TextView) itemView.findViewById(R.id.footwearcontactno);
                area = (TextView) itemView.findViewById(R.id.footweararea);
                footwearavail.setSelected(true);
                return;
            }
            likeButton = (LikeButton) itemView.findViewById(R.id.like_button);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.tv_category_item);
            VollyImageView = (ImageView) itemView.findViewById(R.id.vollyImageView);
            footwearavail = (TextView) itemView.findViewById(R.id.tv_property_avail);
            footwearname = (TextView) itemView.findViewById(R.id.tv_property_name);
            contact = (TextView) itemView.findViewById(R.id.tv_property_contact);
            area = (TextView) itemView.findViewById(R.id.tv_property_area);
            footwearavail.setSelected(true);
            // Writes the adapter's shared rating fields. onBindViewHolder sets them again for the
            // bound row before ratings() reads them.
            rate=(RatingBar) itemView.findViewById(R.id.rate);
            total=(TextView) itemView.findViewById(R.id.total);
            linearLayout= (LinearLayout) itemView.findViewById(R.id.pgoney);

        }

    }
    /**
     * Posts one like or unlike for ad_id to ApiEndpoints.getMethod("0", "27"). The response is
     * handled only by a toast.
     */
    private void like(String islike,String ad_id) {
        // getParams runs later, when the queue sends the request, and later binds may change catid
        // by then. Copying it now keeps the category of the row that was tapped.
        final String cat_id = catid;

        // The success toast appears only when the body contains "success". A failed request
        // shows "Like not updated".
        StringRequest strRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }

        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> stringStringMap = new Hashtable<>();

                stringStringMap.put("sha", AppData.getsha());
                stringStringMap.put("cat_id",cat_id);
                stringStringMap.put("ad_id",ad_id);
                stringStringMap.put("email",email);
                stringStringMap.put("is_like",islike);
                return stringStringMap;
            }

        };

        // On old devices, update the security provider and use a TLS 1.2 socket factory
        RequestQueue requestQueue = queue;
        // This path runs only while no queue exists and SDK_INT is 19 or lower. On newer devices,
        // or once a queue exists, the else branch is used.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19)
        {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);

                // Returning here drops this like and leaves queue null, so the next like tries the
                // provider update again.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.



                return;
            }

            // If the TLS socket factory cannot be built, a default HurlStack is used, so the queue
            // is still created.
            HttpStack httpStack = null;
            try {
                httpStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                httpStack = new HurlStack();
            }
            // The first like builds the RequestQueue; later likes reuse it.
            requestQueue = Volley.newRequestQueue(context, httpStack);

        }

        else {
            // On newer devices the default Volley stack is used.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }
        // 30 seconds converts to 30000 ms. With 0 retries each like gets a single attempt, and a
        // timeout goes to the "Like not updated" toast.
        strRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Stored before add, so every later like reuses this queue.
        queue = requestQueue;
        requestQueue.add(strRequest);

    }
    /**
     * Makes the rating row visible and fills it from avg and tot. For example, avg "4.25" sets a
     * step size of 0.01 and shows 4.25 stars, while null, "0" or any value containing "null" shows
     * 0. tot is always shown in parentheses, so a null tot appears as "(null)" through string
     * concatenation.
     */
    private void ratings() {


        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if (avg != null) {


            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            } else {
                // The finer step size lets fractional averages show exactly rather than rounded to
                // the bar's default step.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }

    }
    @Override
    public int getItemCount() {

        // Counts titles in the search form and dataAdapters in the item form. Only the list of the
        // active form is non-null.
        return titles != null ? titles.size() : dataAdapters.size();
    }

}
