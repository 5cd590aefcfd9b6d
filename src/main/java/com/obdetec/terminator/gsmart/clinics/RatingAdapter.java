/*
 * Binds Listing objects to list_complex rows with a picture, text, a star rating and a like
 * button, and posts like changes with Volley. onBindViewHolder copies the row's average and total
 * into adapter fields and points the shared rate, total and linearLayout fields at that row's
 * views, then calls ratings(), which reads them. These fields hold only the latest bind. A like
 * tap calls like(), which snapshots catid, builds a form POST and adds it to a request queue
 * created on first use. On KitKat and older, the security provider is updated and a TLS v1.2 stack
 * tried first.
 */
package com.obdetec.terminator.gsmart.clinics;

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

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ViewHolder> {

    List<Listing> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    /**
     * catid is rewritten on every bind and again just before each like call, so like() copies it
     * at once. email is set from the session each time request parameters are built.
     */
    private String email,catid,id;
    private RequestQueue requestQueue;
    private static FragmentManager fragmentManager;
    private RatingBar rate;
    TextView total;
    /**
     * Carry the current row's rating text from onBindViewHolder into ratings().
     */
    String avg, tot;
    LinearLayout linearLayout;
    public RatingAdapter(List<Listing> getDataAdapter, Context context){

        super();

        this.dataAdapters = getDataAdapter;
        this.context = context;

    }

    public RatingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_complex, parent, false);

        RatingAdapter.ViewHolder viewHolder = new RatingAdapter.ViewHolder(v);
        return viewHolder;
    }

    public void onBindViewHolder(RatingAdapter.ViewHolder holder, int position) {
        Listing item = dataAdapters.get(position);

        avg = item.getAvg();
        tot = item.getTotal();
        // Picasso throws IllegalArgumentException for an empty image address. It is caught and
        // logged here so the rest of the row still binds.
        try {
            Picasso.with(context).load(item.getImageUrl())
                    .placeholder(R.mipmap.ic_launcher)
                    .skipMemoryCache()
                    .error(R.drawable.na)
                    .into(holder.VollyImageView);

        } catch(IllegalArgumentException e) {
            e.printStackTrace();
        } catch(NullPointerException n) {
            n.printStackTrace();
        }


        // Each '%' in the title is shown as a comma, so "A%B" displays as "A,B". A row that came
        // without its name (kept, padded, by the list) shows no title.
        holder.ImageTitleTextView.setText(item.getImageTitle() == null ? null : item.getImageTitle().replace("%",","));
        holder.clinicspec.setText(item.getSpeciality());
        holder.clinicname.setText(item.getUploader());
        holder.contact.setText(item.getContactno());
        holder.area.setText(item.getArea());

        // These lookups must come before ratings(), which draws into whichever views the fields
        // hold.
        rate = (RatingBar) holder.itemView.findViewById(R.id.ratings);
        total = (TextView) holder.itemView.findViewById(R.id.rateNo);
        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.rate);
        ratings();

        catid = item.getCatid();
        // The id is kept on the holder so the listener set below posts the id of the row last
        // bound to it.
        holder.id = item.getId();
        // Raises the button above overlapping siblings so it draws on top and receives the tap.
        holder.likeButton.bringToFront();

        holder.likeButton.setOnLikeListener(new OnLikeListener() {

                @Override
                public void liked(LikeButton likeButton) {
                    // MainActivity.like is cleared while the tap is handled and set back 250 ms
                    // later on this thread's looper.
                    MainActivity.like = false;
                    if (SessionManager.isLoggedIn()) {
                        catid = item.getCatid();
                        like("1",holder.id);
                    } else {
                        // Without a session nothing is sent, and the button is turned back off,
                        // undoing the tap.
                        Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                        likeButton.setLiked(false);
                    }
                    Handler handler = new Handler();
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
                        catid = item.getCatid();
                        like("0",holder.id);
                    } else {
                        // Not logged in, so the unlike is undone by setting the button back to
                        // liked.
                        Toast.makeText(context, "You are not Logged-in", Toast.LENGTH_SHORT).show();
                        likeButton.setLiked(true);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity.like = true;
                        }
                    }, 250);
                }
            });
        // A null status hides the button. Otherwise only "1" shows it liked, so "0" or any other
        // text shows unliked.
        if (item.getlike_status()!=null) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setLiked(item.getlike_status().equals("1"));
        } else {
            holder.likeButton.setVisibility(View.GONE);
        }

    }


    /**
     * Posts a like ("1") or an unlike ("0") for the given ad id under catid. Only a body
     * containing "success" gives a toast, and a failed request shows "Like not updated".
     */
    private void like(final String like,final String id) {
        // Copied now because getParams runs later, when Volley sends the request, and another bind
        // may have changed catid by then.
        final String adCatid = catid;
        // getParams supplies the form fields: AppData.getsha(), cat_id, ad_id, the session email
        // and is_like.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any body containing "success" counts as done; other bodies produce no
                        // message.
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
                SessionManager session = new SessionManager(context);
                HashMap<String, String> user = session.getUserDetails();
                // Read from the stored session when the request is built for sending, not when
                // like() was called.
                email = user.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", adCatid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", like);

                return params;
            }

        };

        // Older devices need an updated security provider and an explicit TLS v1.2 socket factory
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Without a usable provider the like is dropped. A repairable error posts a Play
                // services notification and returns before queueing, and an unavailable one
                // returns silently.
                ProviderInstaller.installIfNeeded(context);
            } catch (GooglePlayServicesRepairableException gpr) {
                GooglePlayServicesUtil.showErrorNotification(gpr.getConnectionStatusCode(),context);
                return;

            } catch (GooglePlayServicesNotAvailableException gpn) {

                return;
            }

            HurlStack hurlStack = null;
            try {
                // If the TLS factory cannot be made, a default HurlStack is used instead, so the
                // request still goes out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch(KeyManagementException ex) {
                ex.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch(NoSuchAlgorithmException ex) {
                ex.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // The queue is created only once, so the first like call decides its stack; the
            // provider check above still runs on every call.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context, (HttpStack) hurlStack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        }


        // Sets a 30 000 ms timeout (30 s converted) and 0 retries, so each like is sent once. The
        // backoff multiplier has no effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * Shows the ratings strip and sets the stars from avg and tot. Null, "0" or any text
     * containing "null" gives zero stars. Otherwise the step size becomes 0.01, so "3.67" shows as
     * 3.67 instead of rounding to the bar's default half-star step. Any other avg must be numeric,
     * because Float.valueOf throws NumberFormatException. The count always appears in parentheses,
     * as in "(12)".
     */
    private void ratings() {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            } else {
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

        // The row count is the size of the listing list, read each time RecyclerView asks.
        return dataAdapters.size();
    }

    /**
     * Holds one row's views plus the id of the listing currently bound to it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ImageTitleTextView;
        public ImageView VollyImageView;
        public TextView address,description,furniture,gasbill,price,floor,spec,waterbill,lightbill;
        public TextView clinicspec,clinicname,contact,area;
        private String id;
        private LikeButton likeButton;

        public ViewHolder(View itemView) {
            super(itemView);

            likeButton = (LikeButton) itemView.findViewById(R.id.like);
            ImageTitleTextView = (TextView) itemView.findViewById(R.id.title);
            VollyImageView = (ImageView) itemView.findViewById(R.id.VollyNetworkImageView);
            clinicspec = (TextView) itemView.findViewById(R.id.clinicspec);
            clinicname = (TextView) itemView.findViewById(R.id.clinicname);
            contact = (TextView) itemView.findViewById(R.id.clinicscontactno);
            area = (TextView) itemView.findViewById(R.id.clinicsarea);
            // Selected so a long speciality can marquee-scroll if the layout enables it.
            clinicspec.setSelected(true);

            // Each new holder stores its rating views on the adapter, and each bind points them
            // at the bound row's views before ratings() reads them.
            rate = (RatingBar) itemView.findViewById(R.id.ratings);
            total = (TextView)itemView.findViewById(R.id.rateNo);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.rate);
        }

    }
}
