/*
 * Fills a RecyclerView of laptop listings in one of two forms, picked by whether titles is null: a
 * search form from six parallel string lists, or an item form from AdItem objects. That choice
 * decides the layout in onCreateViewHolder, the view ids looked up in ViewHolder, the binding in
 * onBindViewHolder and the count in getItemCount. In the item form, each bind stores the row's
 * rating views and values in adapter fields, which ratings() then reads, so the two must run in
 * that order for the same row. Tapping the like button posts the new like state through like(),
 * which is sent only when a session is logged in.
 */
package com.obdetec.terminator.gsmart.laptop;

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

public class LaptopAdapter extends RecyclerView.Adapter<LaptopAdapter.ViewHolder> {
    /**
     * Created on the first like request and reused by every later one.
     */
    private RequestQueue likeQueue;

    List<AdItem> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private static FragmentManager fragmentManager;

    private String id;
    private String email;

    /**
     * Category of the row last bound or last tapped; like() copies it when called.
     */
    private String catid;

    /**
     * rate, total and linearLayout are shared by all rows and hold only the views of the row most
     * recently bound or built.
     */
    private RatingBar rate;
    LinearLayout linearLayout;
    /**
     * Rating values of the row being bound, set just before ratings() reads them.
     */
    String avg;
    String tot;

    TextView total;

    /**
     * The search form: six parallel string lists (title, image, area, contact no, products, name)
     * read at the same position; the title list sets the row count. Null in the item form.
     */
    ArrayList<String> titles, images, areas, contacts, products, names;

    /**
     * Item form: one AdItem per row. titles stays null, which every other method checks to select
     * this form.
     */
    public LaptopAdapter(List<AdItem> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    /**
     * Search form: every list is read by the same index, so each must be at least as long as the
     * first list, which sets the row count.
     */
    public LaptopAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4, ArrayList<String> dataAdapter5, Context context) {
        super();
        this.titles = dataAdapter;
        this.images = dataAdapter1;
        this.areas = dataAdapter2;
        this.contacts = dataAdapter3;
        this.products = dataAdapter4;
        this.names = dataAdapter5;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Search rows use laptop_recycle and item rows use laptop_in_one_page; the ViewHolder
        // constructor then looks up the ids of the matching layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(titles != null ? R.layout.laptop_recycle : R.layout.laptop_in_one_page, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        if (titles != null) {
            // The launcher icon shows while loading, and the na drawable shows if loading fails.
            Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            // Every "%" in the title is shown as a comma, e.g. "Core i5%8GB" becomes "Core i5,8GB".
            Viewholder.ImageTitleTextView.setText(titles.get(position).replace("%", ","));
            Viewholder.laptopproducts.setText(products.get(position));
            Viewholder.laptopname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            // Search rows stop here, so they get no rating or like state.
            return;
        }

        final AdItem d = dataAdapters.get(position);

        // Stored in the shared fields for ratings() below.
        avg = d.getAvg();
        tot = d.getTotal();

        // An exception from Picasso for this row's image address is printed, and the rest of the
        // row is still bound.
        try {

            Picasso
                    .with(context)
                    .load(d.getImageUrl())
                    .placeholder(R.drawable.gholdernew0)
                    .skipMemoryCache()
                    .error(R.drawable.ic_error)
                    .into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch(NullPointerException ne){
            ne.printStackTrace();
        }

        // Titles store commas as '%', e.g. "Dell%HP" is shown as "Dell,HP". A row that came
        // without its name (kept, padded, by the list) shows no title.
        Viewholder.ImageTitleTextView.setText(d.getImageTitle() == null ? null : d.getImageTitle().replace("%", ","));

        Viewholder.laptopproducts.setText(d.getProducts());
        Viewholder.laptopname.setText(d.getUploader());
        Viewholder.contact.setText(d.getContactno());
        Viewholder.area.setText(d.getArea());


        // Looked up again from this row's view so that ratings() draws on the row being bound, not
        // on the last ViewHolder built.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.rating_star_laptop);
        total = (TextView) Viewholder.itemView.findViewById(R.id.Total_laptop);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.linear2laptop);
        ratings();

        catid= (d.getCatid());

        // Kept on the holder so the listeners send the id of the ad this holder shows now.
        Viewholder.id = d.getId();
        // Brings the button above its sibling views in drawing order.
        Viewholder.likeButton.bringToFront();

        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {
                // MainActivity.like is held false while the tap is handled and set back to true
                // 250 ms later by the handler below.
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()){
                    // Read again from this row, because binding another row may have changed catid
                    // since.
                    catid = d.getCatid();
                    // Sends "1" only when a session is logged in; otherwise a toast is shown and
                    // the button is turned back to unliked.
                    like("1", Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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
            public void unLiked(final LikeButton likeButton) {
                MainActivity.like=false;
                if(SessionManager.isLoggedIn()){
                    catid = d.getCatid();
                    // Sends "0" only when logged in; otherwise the button is turned back to liked.
                    like("0", Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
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
        // A null like_status hides the button; otherwise it is shown, liked for "1" and unliked
        // for any other value.
        if(d.getlike_status()!=null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(d.getlike_status().equals("1"));
        }else{
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * islike is "1" to like and "0" to unlike. The request queue is built on the first call and
     * reused.
     */
    private void like (final String islike, final String ad_id){
        // Captured now so the request keeps this row's category even if catid changes before
        // Volley calls getParams.
        final String rowCatid = catid;
        // Sends the user's like state for an ad to the server.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A body containing "success" gives feedback; a failed request shows
                        // "Like not updated".
                        if(response.contains("success")){
                            // Displaying a success toast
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

                // The email is read from the stored session when Volley builds the request body,
                // not when like() runs.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");



                // Hashtable throws on a null value, so sha, category, ad id and email must all be
                // non-null here.
                Map<String, String> parmas = new Hashtable<>();

                parmas.put("sha", AppData.getsha());
                parmas.put("cat_id", rowCatid);
                parmas.put("ad_id", ad_id);
                parmas.put("email", email);
                parmas.put("is_like", islike);

                return parmas;
            }

        };

        // 30 seconds, that is 30000 ms, for the single attempt.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        RequestQueue requestQueue;



        // On API 19 and older, the Play Services security provider is installed first; if that
        // fails, the method returns and the like is never sent, so neither toast appears.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                //register the new Security Provider
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Shows a notification asking the user to repair Google Play Services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            //Initialize the connection to the server using TLS 1.2
            HurlStack hurlStack;
            try {
                // Falls back to a default HurlStack if the TLSSocketFactory cannot be built.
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
            // The stack is chosen only when the queue is first created; later calls reuse that
            // queue as it is.
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            requestQueue = likeQueue;

        } else {
            // Newer Android versions support TLS v1.2 already
            if (likeQueue == null) likeQueue = Volley.newRequestQueue(context);
            requestQueue = likeQueue;
        }

        // Zero retries, so a timeout or error goes straight to the "Like not updated" toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        //adding the string request to request queue
        requestQueue.add(stringRequest);



    }

    // Shows the average rating and the total count.

    private void ratings() {

        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        // For example, avg "3.75" sets a step of 0.01 and a rating of 3.75, while null, "0" or
        // "null" gives a rating of 0; tot is shown in brackets in every case.
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {

                rate.setRating(Float.valueOf("0"));

                total.setText("(" + tot + ")");


            } else {

                // A step of 0.01 lets the bar show fractional averages such as 3.75.
                rate.setStepSize((float) 0.01);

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

        // The search form counts titles; the item form counts the AdItem list.
        return titles != null ? titles.size() : dataAdapters.size();
    }

    /**
     * Non-static so it can read titles to choose which ids to look up; in the item form it also
     * writes the adapter's shared rating views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView
                description,
                address,
                gasbill,
                price,
                waterbill,
                lightbill,
                floor,
                furniture,
                products;
        /**
         * Ad id of the row now bound, read by the like listeners.
         */
        private String id;
        /**
         * Stays null in the search form, where the like view is hidden.
         */
        private LikeButton likeButton;

        public ImageView VollyImageView;
        public TextView ImageTitleTextView;

        public TextView laptopproducts;
        public TextView laptopname;
        public TextView contact;
        public TextView area;




        public ViewHolder(View itemView) {

            super(itemView);

            if (titles != null) {
                // The search rows show neither likes nor ratings.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = (TextView) itemView.findViewById(R.id.laptoptitle);
                VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewlaptop);
                laptopproducts = (TextView) itemView.findViewById(R.id.laptopproducts);
                laptopname = (TextView) itemView.findViewById(R.id.laptopname);
                contact = (TextView) itemView.findViewById(R.id.laptopcontactno);
                area = (TextView) itemView.findViewById(R.id.laptoparea);
                laptopproducts.setSelected(true);
                return;
            }
            likeButton = (LikeButton) itemView.findViewById(R.id.star_laptop);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.ImageTitleTextView_laptop);
            VollyImageView = (ImageView) itemView.findViewById(R.id.ImageTitleTextView_laptop_img);

            laptopproducts = (TextView) itemView.findViewById(R.id.txtlaptopproducts);
            laptopproducts.setSelected(true); // set focus for scrolling
            laptopname = (TextView) itemView.findViewById(R.id.txtlaptopname);
            contact = (TextView) itemView.findViewById(R.id.txtlaptopcontact);
            area = (TextView) itemView.findViewById(R.id.txtlaptoparea);

            // These overwrite the adapter's shared fields; onBindViewHolder sets them again for
            // the row it binds.
            rate = (RatingBar) itemView.findViewById(R.id.rating_star_laptop);
            total = (TextView) itemView.findViewById(R.id.Total_laptop);

            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear2laptop);


        }
    }


}
