/*
 * Binds a list of HostelListing items to RecyclerView rows. Each bind loads the item's picture
 * with Picasso, fills the text views, draws a rating from the item's average and count, and wires
 * a like button. When a logged-in user likes or unlikes an item, the change is sent as a form POST
 * through a Volley queue that the adapter creates on first use. On KitKat and older it first
 * updates the security provider through Play Services and builds a HurlStack on a
 * TLSSocketFactory. Binding and sending share adapter fields: onBindViewHolder writes avg,
 * totalCount, rate, total and linearLayout just before ratings() reads them, and like() copies
 * catid before queueing the request.
 */
package com.obdetec.terminator.gsmart.hostel;

import android.content.Context;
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

public class HostelAdapter extends RecyclerView.Adapter<HostelAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, so getItemCount and onBindViewHolder read
     * that same list directly.
     */
    List<HostelListing> dataAdapters;
    ImageLoader imageLoader;
    Context context;
    private String id;
    String totalCount;
    private static FragmentManager fragmentManager;
    private String email;
    private RatingBar rate;
    TextView total;
    private String catid;
    /**
     * Each adapter instance has its own queue, so a new adapter builds a fresh one on its first
     * like.
     */
    private RequestQueue likeQueue;
    LinearLayout linearLayout;

    public HostelAdapter(List<HostelListing> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public HostelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostellist, parent, false);
        HostelAdapter.ViewHolder viewHolder = new HostelAdapter.ViewHolder(view);
        return viewHolder;
    }
    /**
     * Holds the average rating text of the item bound last. Each bind sets it at the top, and
     * ratings() reads it in the same bind.
     */
    String avg;
    @Override
    public void onBindViewHolder(final HostelAdapter.ViewHolder Viewholder, int position) {
        HostelListing getDataAdapter1 = dataAdapters.get(position);
        avg = getDataAdapter1.getAvg();
        totalCount = getDataAdapter1.getTotal();
        try{
            // Picasso shows default_image while loading and error404 if the load fails.
            // skipMemoryCache makes it bypass its memory cache for this request.
            Picasso.with(context)
                    .load(getDataAdapter1.getImageUrl())
                    .placeholder(R.mipmap.default_image)
                    .skipMemoryCache().error(R.drawable.error404)
                    .into(Viewholder.VollyImageView);
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
            Picasso.with(context).cancelRequest(Viewholder.VollyImageView);
            Viewholder.VollyImageView.setImageResource(R.mipmap.default_image);
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Every '%' in the title is shown as a comma, e.g. "Hostel%Sector 4" becomes
        // "Hostel,Sector 4".
        Viewholder.ImageTitleTextView.setText(getDataAdapter1.getImageTitle().replace("%",","));
        Viewholder.hostellimit.setText(getDataAdapter1.getLimit());
        Viewholder.hostelstay.setText(getDataAdapter1.getStayfacility());
        Viewholder.contact.setText(getDataAdapter1.getContactno());
        Viewholder.area.setText(getDataAdapter1.getArea());
        // These lookups point the shared rate, total and linearLayout fields at this row's views.
        // They must run before ratings(), which draws into whatever those fields currently hold.
        rate = (RatingBar)Viewholder.itemView.findViewById(R.id.hostelrate);
        total = (TextView) Viewholder.itemView.findViewById(R.id.Total);
        linearLayout =  (LinearLayout) Viewholder.itemView.findViewById(R.id.ratingbarhos);
        ratings();
        // Every bind overwrites this field, so each like handler sets it again from its own item
        // just before calling like().
        catid = getDataAdapter1.getCatid();
        // The holder carries the item id, and the listener below is replaced on every bind. A tap
        // therefore always sends the id of the item currently shown in that row.
        Viewholder.id = getDataAdapter1.getId();
        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override public void liked(final LikeButton likeButton) {
                // MainActivity.like stays false from the tap until the runnable posted below sets
                // it back 250 ms later, whether or not the user is logged in.
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()) {
                    catid = getDataAdapter1.getCatid();
                    // "1" asks the server to record a like for this item.
                    like("1",Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // A like is reverted when logged out; an unlike is reverted the same way.
                    likeButton.setLiked(false);
                }

                // new Handler() binds to the looper of the calling thread, here the UI thread that
                // delivers the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.like = true;
                    }
                }, 250);
            }

            @Override public void unLiked(LikeButton likeButton) {
                MainActivity.like = false;
                if(SessionManager.isLoggedIn()) {
                    catid = getDataAdapter1.getCatid();
                    // "0" asks the server to remove the like.
                    like("0",Viewholder.id);
                }else{
                    Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Puts the button back to liked, since a logged-out user cannot change it.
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

        // A null status hides the button. Any other value shows it, liked only for exactly "1", so
        // "0" shows an unliked button.
        if (getDataAdapter1.getlike_status() != null) {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter1.getlike_status().equals("1"));
        }
        else {
            Viewholder.likeButton.setVisibility(View.GONE);
        }
    }

    /**
     * is_like is "1" for like and "0" for unlike. Success is detected only by the reply containing
     * "success", and errors show a "Like not updated" toast.
     */
    private void like(final String islike, final String ad_id){
        // getParams runs later, when Volley builds the request body, and a bind in between may
        // change the catid field. The category is therefore frozen here, at call time.
        final String likeCatid = catid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A reply without "success" shows no toast at all; only failures that
                        // Volley reports reach the error listener.
                        if (response.contains("success")) {
                            Toast.makeText(context, "Like Updated",
                                    Toast.LENGTH_SHORT).show();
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
                // The email is read from the session when the body is built, not when like() was
                // called, and is also kept in the email field.
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                // Hashtable throws NullPointerException for a null value, so sha, cat_id, ad_id,
                // email and is_like must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", likeCatid);
                params.put("ad_id", ad_id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }
        };
        RequestQueue requestQueue;

        // Up to API 19, ProviderInstaller updates the platform security provider before any
        // connection is made. If Play Services cannot do that, like() returns without sending
        // anything and no toast appears.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // If the TLSSocketFactory cannot be built, both catch branches log and fall back to a
            // default HurlStack, so the request is still sent.
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The first like call creates the RequestQueue; later calls reuse it.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);
            }
            requestQueue = likeQueue;
        }else{
            // From API 20 on, the queue uses Volley's default network stack.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(context);
            }
            requestQueue = likeQueue;
        }
        // A 30 000 ms timeout with 0 retries means one attempt only. A timeout goes straight to
        // the "Like not updated" toast, and the like is not resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Draws into the rate, total and linearLayout fields from the values last stored in avg and
     * totalCount, so it is only correct right after onBindViewHolder sets them. A null avg, one
     * containing "null", or exactly "0" gives zero stars. Any other value must parse as a float,
     * e.g. "3.47" with step 0.01 shows 3.47 stars. The count is wrapped in parentheses, so "12"
     * shows "(12)".
     */
    private void ratings(){
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("(" + totalCount + ")");
            } else {
                // A step of 0.01 lets fractional averages show almost exactly instead of snapping
                // to the bar's default step. The zero branches leave the step as it was.
                rate.setStepSize(0.01F);
                rate.setRating(Float.valueOf(avg));
                total.setText("(" + totalCount + ")");
            }
        } else {
            rate.setRating(Float.valueOf("0"));
            total.setText("(" + totalCount + ")");
        }
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    /**
     * The constructor also assigns the adapter-level rate, total and linearLayout fields that
     * ratings() writes to; each bind sets them again to its own holder's views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView description, price, limit, address, furniture, floor, waterbill, gasbill,
                lightbill, hostellimit, contact, area, hostelstay;
        private LikeButton likeButton;
        /**
         * Id of the item bound last, set in onBindViewHolder and read by the like listener on a
         * tap.
         */
        private String id;

        public ViewHolder(View view) {

            super(view);

            likeButton = (LikeButton)view.findViewById(R.id.like_button_hostel);
            ImageTitleTextView = (TextView) view.findViewById(R.id.ImageTitleProperty);
            VollyImageView = (ImageView) view.findViewById(R.id.VollyImageView);
            hostellimit = (TextView) view.findViewById(R.id.listlimit);
            hostelstay = (TextView) view.findViewById(R.id.lsitstayfcly);
            contact = (TextView) view.findViewById(R.id.contatc);
            area = (TextView) view.findViewById(R.id.area);
            rate = (RatingBar)view.findViewById(R.id.hostelrate);
            total = (TextView) view.findViewById(R.id.Total);
            linearLayout =  (LinearLayout) view.findViewById(R.id.ratingbarhos);
        }
    }
}
