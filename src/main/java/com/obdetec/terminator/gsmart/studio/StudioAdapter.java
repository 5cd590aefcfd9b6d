/*
 * Binds studio listings into RecyclerView rows in one of two forms, chosen by which constructor
 * ran: a search form fed by six parallel string lists, or an item form fed by StudioItem objects
 * that also shows a star rating and a like button. Whether titles is null decides the form in
 * onCreateViewHolder, the ViewHolder constructor, onBindViewHolder and getItemCount alike. In the
 * item form, binding writes the row's rating views and values into adapter fields, which ratings()
 * then reads. A like tap posts through like() with Volley, which builds one RequestQueue and
 * reuses it for later posts.
 */
package com.obdetec.terminator.gsmart.studio;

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
import com.android.volley.RetryPolicy;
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

public class StudioAdapter  extends RecyclerView.Adapter<StudioAdapter.ViewHolder> {

    private static FragmentManager fragmentManager;
    /**
     * On API 19 and lower this is built over a HurlStack with TLSSocketFactory; on newer devices
     * it uses Volley's default stack.
     */
    private RequestQueue requestQueue;
    Context context;
    ImageLoader imageLoader;
    /**
     * rate, total and linearLayout point at the views of the row most recently created or bound;
     * ratings() reads them, so they must be set just before it runs.
     */
    private RatingBar rate;
    /**
     * The current row's average and count strings, stored here because ratings() takes no
     * arguments.
     */
    String avg,tot;
    TextView total;
    LinearLayout linearLayout;
    /**
     * catid is overwritten on every bind, and the like listeners reset it from the tapped row's
     * item just before each like() call, which copies it at once.
     */
    private String catid,id;
    /**
     * Filled from the session each time a like request builds its parameters.
     */
    private String email;

    /**
     * The item form's rows; this stays null when the search constructor is used.
     */
    List<StudioItem> items;

    /**
     * The search form: six parallel lists (title, image URL, area, contact, availability, name)
     * read at the same position; the title list sets the row count. Null in the item form.
     */
    ArrayList<String> titles, images, areas, contacts, avails, names;

    /**
     * Item form: titles stays null, so every method takes the StudioItem path.
     */
    public StudioAdapter(List<StudioItem> mitems,Context context )
    {
        items=mitems;
        this.context=context;


    }

    /**
     * Search form: every list must be at least as long as the first, because each bind reads all
     * six at the same position.
     */
    public StudioAdapter(ArrayList<String> dataAdapter, ArrayList<String> dataAdapter1,ArrayList<String> dataAdapter2,ArrayList<String> dataAdapter3,ArrayList<String> dataAdapter4,ArrayList<String> dataAdapter5, Context context) {
        this.titles = dataAdapter;
        this.images = dataAdapter1;
        this.areas = dataAdapter2;
        this.contacts = dataAdapter3;
        this.avails = dataAdapter4;
        this.names = dataAdapter5;
        this.context = context;
    }

    @Override
    public StudioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // studio_recycle serves the search form and studio_list_fragment serves the item form; the
        // ViewHolder constructor looks up a different set of ids for each.
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(titles != null ? R.layout.studio_recycle : R.layout.studio_list_fragment, parent, false);

        return new ViewHolder(convertView);
    }






    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Search form: fills the views from the lists and returns before any rating or like logic.
        if (titles != null) {
            // The launcher icon shows while the image loads and R.drawable.na shows if it fails.
            Picasso.with(this.context).load(images.get(position) == null || images.get(position).trim().isEmpty() ? null : images.get(position)).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);
            // Every '%' in the title becomes a comma, so "Shop%Road" displays as "Shop,Road".
            holder.ImageTitleTextView.setText(titles.get(position).replace("%",","));
            holder.studioavail.setText(avails.get(position));
            holder.studioname.setText(names.get(position));
            holder.contact.setText(contacts.get(position));
            holder.area.setText(areas.get(position));
            return;
        }



        // Item form from here on.
        StudioItem list=items.get(position);

        avg=list.getAvg();
        tot=list.getTotal();

        // A load that throws IllegalArgumentException or NullPointerException only prints the
        // trace, so the text fields below still bind.
        try {
            Picasso.with(context).load(list.getImageUrl()).placeholder(R.mipmap.ic_launcher).skipMemoryCache().error(R.drawable.na).into(holder.VollyImageView);
        }catch (IllegalArgumentException e)
        {

            e.printStackTrace();


        }catch (NullPointerException e)
        {

            e.printStackTrace();


        }

        holder.ImageTitleTextView.setText(list.getImageTitle().replace("%",","));

        holder.studioavail.setText(list.getAvailable());
        holder.studioname.setText(list.getUploader());
        holder.contact.setText(list.getContactno());
        holder.area.setText(list.getArea());

        //ratings and catid,id values
        rate = (RatingBar)holder.itemView.findViewById(R.id.rating);
        // These lookups repoint the shared fields at this row's views right before ratings() runs;
        // without them the rating would be drawn into whichever row was created or bound last.
        total = (TextView)holder.itemView.findViewById(R.id.total);
        linearLayout = (LinearLayout)holder.itemView.findViewById(R.id.updated);
        ratings();
        // The like listeners also re-read catid from their own item, because later binds overwrite
        // this field before a tap happens.
        catid=list.getCatid();
        // The id is kept on the holder, so each row's listener sends its own item's id.
        holder.id=list.getId();

        // like feature view and operrations
        holder.likeButton.bringToFront();
        // The listener is replaced on every bind, so a recycled holder never keeps an earlier
        // item's listener.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(final LikeButton likeButton) {

                // MainActivity.like stays false from the tap until the posted Runnable sets it
                // back to true 250 ms later.
                MainActivity.like = false;
                catid = list.getCatid();
                // When the user is logged out, a toast shows and setLiked(false) undoes the
                // button's own toggle so it stays unliked; no request is sent.
                if(SessionManager.isLoggedIn())
                    like("1",holder.id);
                else {

                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }


                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                MainActivity.like = true;
                            }
                        }, 250);

            }

            @Override
            public void unLiked(final LikeButton likeButton) {

                // Mirrors liked(): it sends is_like "0", or restores the liked state when the user
                // is logged out.
                MainActivity.like = false;
                catid = list.getCatid();
                if(SessionManager.isLoggedIn())
                    like("0",holder.id);
                else {
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }

                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                MainActivity.like=true;
                            }
                        }, 250);

            }
        });
        // A null status hides the button; only the exact string "1" shows it liked, so "0" or any
        // other text shows it unliked.
        if(list.getlike_status()!=null){
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(list.getlike_status().equals("1"));
        }

        else
            holder.likeButton.setVisibility(View.GONE);


    }// on bindview end


    //like operrations
    private void like( final String islike, final String ad_id) {
        // Copied at call time because the shared catid can change before Volley asks for the
        // params.
        final String cat_id = catid;
        String url= ApiEndpoints.getMethod("0","27");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url   , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Any body containing "success" counts as success. Other bodies give the user
                // no feedback, and a failed request shows "Like not updated".
                if(response.contains("success")) {

                    Toast.makeText(context,"Like Updated", Toast.LENGTH_SHORT).show();
                }

            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                Toast.makeText(context, "Like not updated", Toast.LENGTH_SHORT).show();

            }

        }){

            @Override
            protected Map<String,String> getParams() throws AuthFailureError {

                // getParams runs when Volley builds the body, so the email sent is the one in the
                // session at send time.
                SessionManager manager = new SessionManager(context);
                HashMap<String, String> user = manager.getUserDetails();
                email = user.get("email");

                // A Hashtable rejects null values, so a null cat_id, ad_id or email makes put
                // throw NullPointerException.
                Map<String,String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", cat_id);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like",  islike );

                return params;
            }

        };


        // A Play services error returns before the queue exists and before the request is added,
        // so that like is dropped and the next call tries the install again.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //Handle Tls 1.2 for 4.4 and lower devices
            try {

                ProviderInstaller.installIfNeeded(context);

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.


                return;
            }
            // Since we're on API 19 (KITKAT) or lower, add an
            // HttpStack that supports TLS

            HurlStack hurlStack = null;
            try {
                // If the TLS factory cannot be built, a plain HurlStack is used and the queue is
                // still created.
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

            // The request queue is created on the first like call and reused after.
            requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
        } else if (requestQueue == null) {

            requestQueue = Volley.newRequestQueue(context);
        }

        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds

        // A 30 000 ms timeout with zero retries and a backoff multiplier of 1 sends each like
        // once, and a timeout goes to the error toast.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1);

        stringRequest.setRetryPolicy(retryPolicy);

        requestQueue.add(stringRequest);

    }

    //rating and total count text set
    private void  ratings()
    {
        // Shows the rating row and sets the stars from avg. A null avg, any text containing
        // "null", or exactly "0" gives 0 stars; otherwise avg must parse as a float.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();

        if(avg!=null)
        {
            if(avg.contains("null")||avg.equals("0")) {

                rate.setRating(Float.valueOf("0"));

                // tot is shown in parentheses in every branch; a null tot prints as "(null)".
                total.setText( "("+tot+")");
            }else {

                // With a 0.01 step, "3.75" draws 3.75 stars instead of being rounded to the bar's
                // coarser default step. The step stays set on this RatingBar for later binds.
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        }
        else {
            rate.setRating(Float.valueOf("0"));
            total.setText( "("+tot+")");


        }

    }


    @Override
    public int getItemCount() {
        // Rows are counted from titles in the search form and from items otherwise.
        return titles != null ? titles.size() : items.size();
    }

     /**
      * An inner class, so its constructor can read the adapter's titles to choose which ids to
      * look up.
      */
     class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView address,floor,furniture,price,description;
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        private LikeButton likeButton;
        public TextView studioavail,studioname,contact,area;
        /**
         * The row's StudioItem id, set on each bind and read by the like listeners.
         */
        private String id;

        public ViewHolder(View itemView)
        {
            super(itemView);
            if (titles != null) {
                // The like button and ratings row are hidden for every search row.
                itemView.findViewById(R.id.like).setVisibility(View.GONE);
                itemView.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = (TextView) itemView.findViewById(R.id.studiotitle);
                VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageViewstudio);
                studioavail = (TextView) itemView.findViewById(R.id.studioavail);
                studioname = (TextView) itemView.findViewById(R.id.studioname);
                contact = (TextView) itemView.findViewById(R.id.studiocontactno);
                area = (TextView) itemView.findViewById(R.id.studioarea);
                studioavail.setSelected(true);
                return;
            }

            // Item form: also looks up the like button and points the adapter's rating fields at
            // this row, although onBindViewHolder looks them up again.
            likeButton = (LikeButton)itemView.findViewById(R.id.icon);

            ImageTitleTextView = (TextView)itemView.findViewById(R.id.studiotitle);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageView);
            studioavail=(TextView)itemView.findViewById(R.id.studioavailblity);
            studioname=(TextView)itemView.findViewById(R.id.studiouploader);
            contact=(TextView)itemView.findViewById(R.id.studiocontactno);
            area=(TextView)itemView.findViewById(R.id.studioarea);
            studioavail.setSelected(true);

            rate = (RatingBar)itemView.findViewById(R.id.rating);
            total = (TextView)itemView.findViewById(R.id.total);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.updated);

        }

    }

}
