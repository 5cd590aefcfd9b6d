/*
 * Backs a RecyclerView of jobs in one of two forms, chosen by the constructor: a list of JobPost
 * items, or six parallel string lists for search results. Whether titles is null picks the row
 * layout, the ids the ViewHolder looks up, the bind path and the item count, and these four must
 * stay in step. In the item form each bind wires the like button: a toggle checks
 * SessionManager.isLoggedIn, then like() posts the change through a Volley queue created on the
 * first call. A logged-out toggle is reverted with a toast, and MainActivity.like is cleared for
 * 250 ms around every toggle.
 */
package com.obdetec.terminator.gsmart.job;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.toolbox.NetworkImageView;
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

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.ViewHolder> {

    /**
     * Null in the search form; titles is null in this form instead.
     */
    List<JobPost> dataAdapters;
    Context context;
    ImageLoader imageLoader;
    /**
     * rate, total and linearLayout are assigned in each item-form ViewHolder constructor, so they
     * refer to the views of the most recently created row, not the row being bound.
     */
    private RatingBar rate;
    private LinearLayout linearLayout;
    private String catid,email;
    /**
     * Created by the first like() call and reused afterwards, so its HTTP stack is the one chosen
     * on that first call.
     */
    private RequestQueue likeQueue;
    private String id;
    TextView total;
    String avg,tot;
    private static FragmentManager fragmentManager;


    /**
     * The item form leaves titles null, which selects the jobs_recycle layout, the JobPost bind
     * path and dataAdapters.size() as the count.
     */
    public JobAdapter(List<JobPost> dataAdapters, Context context){
        super();
        this.dataAdapters = dataAdapters;
        this.context = context;
    }

    /**
     * The search form: six parallel lists holding the title, experience, area, contact,
     * availability and name of each job, read at the same position; the title list sets the row
     * count. Null in the item form.
     */
    ArrayList<String> titles, experiences, areas, contacts, avails, names;

    public JobAdapter(ArrayList<String> dataAdapters, ArrayList<String> dataAdapters1, ArrayList<String> dataAdapters2, ArrayList<String> dataAdapters3, ArrayList<String> dataAdapters4, ArrayList<String> dataAdapters5, Context context2) {
        this.titles = dataAdapters;
        this.experiences = dataAdapters1;
        this.areas = dataAdapters2;
        this.contacts = dataAdapters3;
        this.avails = dataAdapters4;
        this.names = dataAdapters5;
        this.context = context2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Search rows use job_recycle and item rows use jobs_recycle; the ViewHolder constructor
        // checks titles the same way, so it looks up ids from the matching layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(titles != null ? R.layout.job_recycle : R.layout.jobs_recycle,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder Viewholder, int position) {
        // Search rows bind six strings and return early, so no like listener is set and the hidden
        // like button stays hidden.
        if (titles != null) {
            Viewholder.ImageTitleTextView.setText(titles.get(position));
            Viewholder.jobavail.setText(avails.get(position));
            Viewholder.jobname.setText(names.get(position));
            Viewholder.contact.setText(contacts.get(position));
            Viewholder.area.setText(areas.get(position));
            Viewholder.experince.setText(experiences.get(position));
            return;
        }
        JobPost getDataAdapter =  dataAdapters.get(position);

        // avg and tot are adapter fields that every bind overwrites, so they hold the values of
        // the last bound row.
        avg=getDataAdapter.getAvg();
        tot=getDataAdapter.getTotal();

        Viewholder.ImageTitleTextView.setText(getDataAdapter.getImageTitle());
        Viewholder.jobavail.setText(getDataAdapter.getAvailable());
        Viewholder.jobname.setText(getDataAdapter.getUploader());
        Viewholder.contact.setText(getDataAdapter.getContactno());
        Viewholder.area.setText(getDataAdapter.getAddress());
        Viewholder.experince.setText(getDataAdapter.getExperince());
        // This hides the ratings layout of the most recently created holder, whichever row is
        // being bound.
        linearLayout.setVisibility(View.GONE);


        // catid is an adapter field holding the latest bind; the like listeners set it from their
        // own row before like(), which copies it for the request.
        catid=getDataAdapter.getCatid();
        // The id is stored on the holder, so a tap sends the id of the row the holder shows now;
        // because RecyclerView reuses holders, each bind replaces the previous listener.
        Viewholder.id=getDataAdapter.getId();
        Viewholder.likeButton.bringToFront();
        Viewholder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton)
            {
                // MainActivity.like stays false from the tap until the posted Runnable sets it
                // back 250 ms later, including taps made while logged out.
                MainActivity.like=false;
                if(SessionManager.isLoggedIn())
                {
                    catid=getDataAdapter.getCatid();
                    like("1",Viewholder.id);
                }
                else
                {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // No request is sent, so the button is set back to not liked to undo the
                    // user's visual toggle.
                    likeButton.setLiked(false);
                }
                // new Handler() attaches to the looper of the current thread; click callbacks run
                // on the UI thread, so the Runnable runs there too.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }

            @Override
            public void unLiked(LikeButton likeButton)
            {
                MainActivity.like=false;
                if(SessionManager.isLoggedIn())
                {
                    catid=getDataAdapter.getCatid();
                    // An unlike sends is_like "0" for the same ad and category, through the same
                    // request path as a like.
                    like("0",Viewholder.id);
                }
                else
                {
                    Toast.makeText(context,"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    // Restores the liked state for a logged-out user, since nothing was sent.
                    likeButton.setLiked(true);

                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MainActivity.like=true;
                    }
                }, 250);
            }
        });



        // A null like_status hides the button and "1" marks it liked. Any other value marks it
        // not liked.
        if(getDataAdapter.getlike_status()!= null)
        {
            Viewholder.likeButton.setVisibility(View.VISIBLE);
            Viewholder.likeButton.setLiked(getDataAdapter.getlike_status().equals("1"));
        }
        else
        {
            Viewholder.likeButton.setVisibility(View.GONE);
        }


    }
    /**
     * Posts one like ("1") or unlike ("0") for ad_id. One RequestQueue is created on the first
     * call and reused afterwards.
     */
    private void like(final String islike, final String ad_id) {
        // Copied now because later binds overwrite catid, while Volley calls getParams only when
        // it builds the request body.
        final String likeCatid = catid;

        // The URL comes from ApiEndpoints.getMethod. Volley delivers both listeners on the main
        // thread, so they can show toasts directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response containing "success" counts as success. Other responses show
                // nothing; network errors show "Like not updated".
                if(  response.contains("success"))
                {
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
            protected Map<String, String> getParams() throws AuthFailureError {

                // The email is read from the session when the body is built, not at tap time, and
                // is also stored in the adapter's email field.
                SessionManager sessionManager = new SessionManager(context);

                // get user data from session
                HashMap<String,String> user = sessionManager.getUserDetails();

                email = user.get("email");



                // Hashtable rejects null values, so a null email or cat_id makes put throw
                // NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",likeCatid);
                params.put("ad_id",ad_id);
                params.put("email",email);
                params.put("is_like", islike);

                return  params;
            }

        };

        // On API 19 and below the security provider is updated first. If Play services cannot
        // update it, the method returns and the like is never sent; only the repairable case shows
        // a notification.
        if (Build.VERSION.SDK_INT <= 19) {
            try
            {
                ProviderInstaller.installIfNeeded(this.context);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                // Prompt the user to install/update/enable Google Play services.

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),this.context);
                return;
            }
            catch (GooglePlayServicesNotAvailableException e)
            {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack hurlStack = null;
            try
            {
                // The stack is built over TLSSocketFactory; if that factory throws either
                // exception, a default HurlStack is used instead, so the request still goes out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e1)
            {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e1)
            {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // Only the first call creates the queue, so a stack built on any later call goes
            // unused.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(this.context, (HttpStack) hurlStack);
            }
            int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
            // A 30,000 ms timeout with 0 retries and backoff 1.0 gives a single attempt; a timeout
            // reaches the error listener, which shows "Like not updated".
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);

            strReq.setRetryPolicy(retryPolicy);

            likeQueue.add(strReq);
        }

        else
        {

            // Newer versions use Volley's default stack with the same single-attempt retry policy.
            if (likeQueue == null) {
                likeQueue = Volley.newRequestQueue(this.context);
            }
            int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);

            strReq.setRetryPolicy(retryPolicy);

            likeQueue.add(strReq);
        }
    }


    private void ratings(){

        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.bringToFront();
        if(avg!=null)
        {
            if ((avg.contains("null") || avg.equals("0"))) {
                rate.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");

            } else {
                rate.setStepSize((float) 0.01);
                rate.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");

            }
        }

        else
        {

            rate.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }

    }



    @Override
    public int getItemCount() {

        // The count comes from titles in the search form and from the JobPost list otherwise; in
        // the search form, binding any position beyond a shorter parallel list throws.
        return titles != null ? titles.size() : dataAdapters.size();
    }

    /**
     * Reads the outer titles field to choose which ids to look up, matching the layout that
     * onCreateViewHolder inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LikeButton likeButton;
        public TextView ImageTitleTextView;
        public NetworkImageView VollyImageView;
        public TextView jobavail;
        public TextView jobname;
        public TextView contact;
        public TextView experince;
        public TextView area;
        public TextView floor;
        public TextView furniture;
        public TextView price;
        public TextView address;
        public TextView description;
        /**
         * The id of the JobPost last bound to this holder, read by the like listener when it
         * fires.
         */
        private String id;

        public ViewHolder(View v) {
            super(v);
            // The same test as onCreateViewHolder, so the search ids exist in the inflated
            // job_recycle layout.
            if (titles != null) {
                // The like button and ratings strip are hidden for every search row.
                v.findViewById(R.id.like).setVisibility(View.GONE);
                v.findViewById(R.id.ratings).setVisibility(View.GONE);
                ImageTitleTextView = v.findViewById(R.id.jobtitle);
                jobavail = v.findViewById(R.id.jobavail);
                area = v.findViewById(R.id.jobarea);
                jobname = v.findViewById(R.id.jobname);
                contact = v.findViewById(R.id.jobcontactno);
                experince = v.findViewById(R.id.jobexperince);
                jobavail.setSelected(true);
                return;
            }

            // Only the item form assigns likeButton, so onBindViewHolder must not reach the like
            // code for search rows.
            likeButton=(LikeButton) v.findViewById(R.id.like);
            ImageTitleTextView = (TextView) v.findViewById(R.id.JoburlImageTitleTextView);
            jobavail = (TextView) v.findViewById(R.id.joburljobavail);
            area = (TextView) v.findViewById(R.id.joburlarea);
            jobname = (TextView) v.findViewById(R.id.JoburlImageTitle);
            contact = (TextView) v.findViewById(R.id.joburlcontactno);
            experince = (TextView) v.findViewById(R.id.joburlexperince);
            jobavail.setSelected(true);

            // These three are adapter fields shared by all rows, so each new holder overwrites the
            // previous holder's references.
            rate = (RatingBar)  v.findViewById(R.id.ratings_job);
            total = (TextView) v.findViewById(R.id.total_job);
            linearLayout = (LinearLayout) v.findViewById(R.id.ratings_layout_job);
            linearLayout.setVisibility(View.GONE);

        }
    }
}
