/*
 * Binds marriage hall rows in one of two forms, chosen by the constructor that ran. The search
 * form reads six parallel string lists, and the item form reads MarriageHallListing objects and
 * adds star ratings and a like button. A non-null titles field selects the search form in binding,
 * counting and view lookup. In the item form, rate, total and linearLayout are adapter fields
 * shared by all rows, so each bind points them at its own row and sets avg and tot before
 * ratings() reads them. Likes are posted through like(), which keeps one Volley queue per adapter.
 */
package com.obdetec.terminator.gsmart.marriagehall;

import android.content.Context;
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

public class MarriageHallAdapter extends RecyclerView.Adapter<MarriageHallAdapter.ViewHolder> {

    List<MarriageHallListing> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    private static FragmentManager fragmentManager;
    /**
     * Holds the session email last read in getParams and is overwritten by every like request.
     */
    private String email;
    /**
     * Category id of the most recently bound row. The like listener resets it to the clicked row's
     * value just before like() copies it.
     */
    private String catid;
    private String id;
    /**
     * Item form: titles stays null, so binding, counting and view lookup take the listing path.
     */
    public MarriageHallAdapter(List<MarriageHallListing> getDataAdapter, Context context){
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    /**
     * The search form: six parallel lists (title, image URL, area, contact, availability, name)
     * read at the same position; the title list sets the row count. Null in the item form.
     */
    ArrayList<String> titles, images, areas, contacts, avails, names;

    /**
     * Search form: setting titles here switches every titles check to the list path, while
     * dataAdapters stays null.
     */
    public MarriageHallAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1, ArrayList<String> dataAdapter2, ArrayList<String> dataAdapter3, ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5,Context context2) {
        titles = dataAdapter;
        images = dataAdapter1;
        areas = dataAdapter2;
        contacts = dataAdapter3;
        avails = dataAdapter4;
        names = dataAdapter5;
        context = context2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.marriagehall_recycle, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, int position) {
        if (titles != null) {
            // The launcher icon shows while the image loads and na on failure.
            Picasso.with(context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
            // Every "%" in the title shows as a comma, e.g. "Hall%Main Road" becomes "Hall,Main Road".
            Viewholder.ImageTitleTextView.setText(titles.get(position).replace("%", ","));
            Viewholder.marriagehallavail.setText(avails.get(position));
            Viewholder.marriagehallname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            // Returning here skips ratings, likes and the listing lookup, which would fail because
            // dataAdapters is null in this form.
            return;
        }


        // avg and tot are adapter fields, so they must be set before ratings() runs further down.
        MarriageHallListing getDataAdapter1 =  dataAdapters.get(position);
        avg = getDataAdapter1.getAvg();
        tot = getDataAdapter1.getTotal();

        // Exceptions from the image load are caught and printed, so the rest of the row still
        // binds.
        try {
            Picasso.with(context).load(getDataAdapter1.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(Viewholder.VollyImageView);
        }
        catch (IllegalArgumentException iae){iae.printStackTrace();}
        catch (NullPointerException npe){npe.printStackTrace();}

        // '%' is displayed as ',', as in the other hall lists. A row that came without its name
        // (kept, padded, by the list) shows no title.
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle() == null ? null : getDataAdapter1.getImageTitle().replace("%",","));
        Viewholder.marriagehallavail.setText(getDataAdapter1.getAvailable());
        Viewholder.marriagehallname.setText(getDataAdapter1.getUploader());
        Viewholder.contact.setText(getDataAdapter1.getContactno());
        Viewholder.area.setText(getDataAdapter1.getArea());
        // These lookups move the shared fields from whichever row was last built or bound to this
        // row. Without them, ratings() would draw into another row.
        rate = (RatingBar) Viewholder.itemView.findViewById(R.id.rateit_getonebyone);
        total = (TextView) Viewholder.itemView.findViewById(R.id.below_getonebyone_rate);
        linearLayout = (LinearLayout) Viewholder.itemView.findViewById(R.id.ratings);
        ratings();
        catid = getDataAdapter1.getCatid();
        // The holder keeps the row id, and the listener reads it at click time. The listener is
        // replaced on each bind, so it matches the row currently shown.
        Viewholder.id=getDataAdapter1.getId();

        //likebutton
        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // MainActivity.like is false while the click is handled and becomes true again 250
                // ms later through a Handler on this thread.
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    // is_like is "1" for a like and "0" for an unlike. catid is re-read here
                    // because binding other rows has overwritten the field since this row was
                    // bound.
                    String text = "1";
                    catid = getDataAdapter1.getCatid();
                    like(text, Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // When logged out, a like is undone on screen, and so is an unlike.
                    likeButton.setLiked(false);
                }
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                MainActivity.like = true;
                            }
                        }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if (SessionManager.isLoggedIn()) {
                    String text = "0";
                    catid = getDataAdapter1.getCatid();
                    like(text, Viewholder.id);
                } else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                MainActivity.like = true;
                            }
                        }, 250);

            }
        });

        // A null status hides the button. Otherwise the button is shown, and "1" marks it liked
        // while any other value marks it not liked.
        if (getDataAdapter1.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        } else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    private RequestQueue requestQueue;
    /**
     * Posts one like change. Only a response containing "success" shows a toast. A failed
     * request shows "Like not updated".
     */
    private void like(final String text, final String ad_id){
        // catid is copied at call time, so a later bind that changes the field cannot alter this
        // request's cat_id.
        final String cat_id = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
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
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // Volley calls getParams when it builds the POST body, so the email is read from
                // the session at send time and not when like() was called.
                HashMap<String, String> user = new SessionManager(context).getUserDetails();
                email = user.get("email");


                // Hashtable throws NullPointerException on a null value, so the sha value, cat_id,
                // ad_id and email must all be non-null.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", text);
                return params;
            }
        };

        // On API 19 and lower the security provider is updated first. If it cannot be installed,
        // the method returns and the request is never sent, with no toast.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return; //not available
            }
            HurlStack hurlStack;
            try {
                // If TLSSocketFactory cannot be built, a default HurlStack is used and the failure
                // is only logged.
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
            // The first call creates the RequestQueue; later calls reuse it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context);
            }
        }
        // The timeout is 30 s (30000 ms) with 0 retries, so a timed-out like reaches the error
        // listener once and is not resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * avg and tot hold the row being bound and are only meaningful right after onBindViewHolder
     * sets them.
     */
    String avg;
    String tot;
    private RatingBar rate;
    TextView total;
    LinearLayout linearLayout;
    /**
     * Shows the ratings strip, then sets the stars from avg and the count from tot. An avg that is
     * null, "0" or contains "null" gives 0 stars. Otherwise avg is parsed as a float, so "3.75"
     * draws 3.75 stars, and non-numeric text throws NumberFormatException. The count is wrapped in
     * brackets, so "12" shows "(12)".
     */
    private void ratings(){

        linearLayout.setVisibility(View.VISIBLE);linearLayout.bringToFront();

        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // A step of 0.01 lets fractional averages show. The RatingBar keeps this step for
                // later binds of the same row.
                rate.setStepSize((float)0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public int getItemCount() {

        // The count follows the active form: titles in the search form, the listing list
        // otherwise.
        return titles != null ? titles.size() : dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView marriagehallavail;
        public TextView marriagehallname,contact,area;
        private LikeButton likeButton;
        private String id;
        public TextView price;
        public TextView description,floor,furniture,address;

        public ViewHolder(View itemView) {
            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);

            ImageTitleTextView = (TextView) itemView.findViewById(R.id.marriagehalltitle);
            // The image id depends on the form: VollyNetworkImageViewmarriagehall for search rows
            // and VollyNetworkImageViewmasalabhandar for listing rows.
            VollyImageView = (ImageView) itemView.findViewById(titles != null ? R.id.VollyNetworkImageViewmarriagehall : R.id.VollyNetworkImageViewmasalabhandar);
            marriagehallavail = (TextView) itemView.findViewById(R.id.marriagehallavail);
            marriagehallname = (TextView) itemView.findViewById(R.id.marriagehallname);
            contact = (TextView) itemView.findViewById(R.id.marriagehallcontactno);
            area = (TextView) itemView.findViewById(R.id.marriagehallarea);
            // The selected state lets a marquee-ellipsized TextView scroll.
            marriagehallavail.setSelected(true);

            // As an inner class, this writes the adapter's shared rate, total and linearLayout
            // fields. onBindViewHolder looks them up again for each row it binds.
            rate = (RatingBar) itemView.findViewById(R.id.rateit_getonebyone);
            total = (TextView) itemView.findViewById(R.id.below_getonebyone_rate);
            linearLayout=(LinearLayout) itemView.findViewById(R.id.ratings);
            if (titles != null) {
                // Search rows hide the like and rating views of the shared row layout.
                likeButton.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        }
    }
}
