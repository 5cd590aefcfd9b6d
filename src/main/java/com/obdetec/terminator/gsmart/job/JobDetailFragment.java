/*
 * Shows one listing's details, taken entirely from the fragment arguments, and lets the user call,
 * map, share, apply for, like and rate it. onCreateView fills the views and publishes the
 * listing's ids and position through AppData and static fields. It then starts up to three POST
 * requests: the image list, the rating summary and, for a logged-in user, the stored like state.
 * Later user actions send a like change or a review through the same lazily created Volley queue,
 * and every request carries sha, the category id and the listing id read from fields. Responses
 * update the image button, rating bar and like button or only show toasts, and onDestroy stops the
 * shared queue.
 */
package com.obdetec.terminator.gsmart.job;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.ChipItem;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.ChipView;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RatingDialogListener so the rating dialog opened in ratedialog reports its button
 * presses back here; the dialog reaches this fragment through setTargetFragment.
 */
public class JobDetailFragment extends Fragment implements RatingDialogListener {

    /**
     * Only read by onButtonPressed, where a null listener makes the call do nothing.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Static, so it holds the id of the listing whose view was created last, shared by all
     * instances; it takes the same "id" argument as the id field.
     */
    public static String jid;
    /**
     * Static; set from the "address" argument in onCreateView and read back through getAddress by
     * the map button.
     */
    private static String address;

    /**
     * Static position parsed from the "location" argument; it is also copied to AppData, which is
     * the copy the map button reads.
     */
    private static LatLng latLng;
    /**
     * Average rating text from the rating summary response; it stays null until that response
     * arrives, and rate() treats null as no rating.
     */
    private String avg;
    /**
     * Created by whichever request method runs first and reused by all later ones, so the HTTP
     * stack picked on that first call stays in use; it is stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Holds the last request built by run or runrate; each request is queued before the next one
     * overwrites this field, so both go out.
     */
    StringRequest RequestOfJSonArray;
    private TextView total;
    /**
     * Total review count text, shown in parentheses by rate().
     */
    private String tot;
    private TextView reviewLabel;
    private Button rate;
    /**
     * Review title sent by ratenow, chosen from the star count in onPositiveButtonClicked.
     */
    private String titler;
    private RatingBar bar;
    /**
     * Listing id from the "id" argument; together with catid it identifies the listing in every
     * request and in the share link.
     */
    String id;
    String catid;
    /**
     * Logged-in user's email, set from the session before the rating dialog opens and again each
     * time like or islike builds its parameters.
     */
    private String email;
    private SessionManager session;
    /**
     * Image URLs from the image list response, handed to ImageSliderActivity; the list is
     * recreated empty in each onCreateView.
     */
    ArrayList<String> ImageList;
    /**
     * Opens the image slider; this class makes it visible only after the image response holds at
     * least one entry.
     */
    Button button2;
    private String timem1, timem2;
    private LikeButton likeButton;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int ratingRequestCode;

    private String mParam1;
    private String mParam2;


    public JobDetailFragment() {
        // Required empty public constructor
    }


    /**
     * Returns the address of the most recently created view, or null before any onCreateView has
     * run.
     */
    public static String getAddress() {
        return address;
    }

    /**
     * Returns the position parsed by the most recently created view, or null before any
     * onCreateView has run.
     */
    public static LatLng getlatLng() {
        return latLng;
    }


    /**
     * Stores the two values under ARG_PARAM1 and ARG_PARAM2 only; onCreateView also expects keys
     * such as "title", "id", "vtype" and "location" in the same arguments, so those must be added
     * before the view is created.
     */
    public static JobDetailFragment newInstance(String param1, String param2) {
        JobDetailFragment fragment = new JobDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here, but onCreateView reads them without a null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so onPrepareOptionsMenu is called for this fragment and can hide the search item.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_single_job, container, false);

        Button btnjapply = (Button) rootView.findViewById(R.id.jobapply);
        TextView tvtitle = (TextView) rootView.findViewById(R.id.job_title);
        TextView tvdate1 = (TextView) rootView.findViewById(R.id.job_date1);
        TextView tvdate2 = (TextView) rootView.findViewById(R.id.job_date2);
        TextView tvavail = (TextView) rootView.findViewById(R.id.job_avail);
        TextView tvcontactno = (TextView) rootView.findViewById(R.id.job_contactno);
        TextView tvarea = (TextView) rootView.findViewById(R.id.job_area);
        TextView tvexp = (TextView) rootView.findViewById(R.id.job_experince);
        TextView tvdesc = (TextView) rootView.findViewById(R.id.job_desc);
        TextView tvaddress = (TextView) rootView.findViewById(R.id.job_address);
        TextView tvuplo = (TextView) rootView.findViewById(R.id.job_uploader);
        TextView tvadby = (TextView) rootView.findViewById(R.id.job_adby);
        TextView tvctype = (TextView) rootView.findViewById(R.id.job_companytype);
        TextView tvjrole = (TextView) rootView.findViewById(R.id.job_role);
        TextView tvjfunc = (TextView) rootView.findViewById(R.id.job_functionalarea);
        TextView tvvacanci = (TextView) rootView.findViewById(R.id.job_vacancies);
        ChipView tvvtype = (ChipView) rootView.findViewById(R.id.job_vtype);
        TextView tvsal = (TextView) rootView.findViewById(R.id.job_salary);
        TextView tvweb = (TextView) rootView.findViewById(R.id.job_website);
        ImageButton btnoncall = (ImageButton) rootView.findViewById(R.id.btnoncall);
        ImageButton btnonMap = (ImageButton) rootView.findViewById(R.id.btnonmap);
        LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll_like);
        // bringToFront raises the like row, the shadow and the like button above overlapping
        // siblings in their parents' drawing order.
        ll.bringToFront();
        View shadow = rootView.findViewById(R.id.shadow);
        shadow.bringToFront();
        likeButton= (LikeButton) rootView.findViewById(R.id.like);
        likeButton=(LikeButton) rootView.findViewById(R.id.like);
        likeButton.bringToFront();

        // Sends "1" on like and "0" on unlike as is_like. When nobody is logged in, nothing is sent
        // and the button is put back as it was.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()){
                    like("1");
                }
                else {
                    Toast.makeText(getActivity(),"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()){
                    like("0");
                }
                else {
                    Toast.makeText(getActivity(),"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });
        // The stored like state is fetched only for a logged-in user; otherwise the button is left
        // as the layout created it.
        if (SessionManager.isLoggedIn()){
            islike();
        }

        // Every displayed field comes from these arguments with no request of its own; vtype and
        // location must be present, since both are parsed below without null checks.
        Bundle bundle = this.getArguments();
        String title = bundle.getString("title");
        String desc = bundle.getString("desc");
        // jid and id both take the "id" argument, so the static and instance copies always match
        // for this view.
        jid = bundle.getString("id");
        String avail = bundle.getString("available");
        String date1 = bundle.getString("date1");
        String date2 = bundle.getString("date2");
        String experince = bundle.getString("experince");
        String contactn = bundle.getString("contactno");
        String area = bundle.getString("area");
        address = bundle.getString("address");
        String uploader = bundle.getString("uploader");
        String adby = bundle.getString("adby");
        String ctype = bundle.getString("companytype");
        String jrole = bundle.getString("jobrole");
        String farea = bundle.getString("functionalarea");
        String vacanci = bundle.getString("vacancies");
        String vtype = bundle.getString("vtype");
        // Normalises the separator so the split below yields values without stray spaces, for
        // example "Full time | Part time" becomes "Full time|Part time".
        vtype = vtype.replace(" | ", "|");
        String sal = bundle.getString("salary");
        String web = bundle.getString("website");
        String loc = bundle.getString("location");
        catid = bundle.getString("catid");
        id = bundle.getString("id");

        Button share_btn = (Button) rootView.findViewById(R.id.sharethis);

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the public listing link from catid and id, the same pair sent with every
                // request, and offers it as plain text through ACTION_SEND.
                String url = "https://www.metroville.example/ads/viewAds/" + catid + "/" + id + "/1";
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at Metroville: " + url);
                share.setType("text/plain");
                startActivity(share);
            }
        });

        // Kept for the rate button, which reads the user's email from it just before opening the
        // dialog.
        session = new SessionManager(getActivity());

        // Publishes the current listing's ids and, further down, its position through AppData for
        // code outside this fragment.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = (TextView) rootView.findViewById(R.id.totalR);
        reviewLabel = (TextView) rootView.findViewById(R.id.rev);
        rate = (Button) rootView.findViewById(R.id.ratenow);
        bar = (RatingBar) rootView.findViewById(R.id.rate);
        // Five stars with a 0.01 step, so an average such as 3.47 fills the bar proportionally
        // instead of snapping to coarser steps.
        bar.setMax(5);
        bar.setStepSize(0.01f);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user can rate; the email is captured now because ratenow sends
                // the email field rather than reading the session again.
                if (SessionManager.isLoggedIn()) {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    LayoutInflater inflateri = getLayoutInflater();
                    View layouti = inflateri.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView texti = (TextView) layouti.findViewById(R.id.text);
                    texti.setText(R.string.nologin);
                    Toast toasti = new Toast(getActivity());
                    toasti.setDuration(Toast.LENGTH_LONG);
                    toasti.setView(layouti);
                    toasti.show();

                }
            }
        });

        // The review list lives in this fragment's own child manager, so it goes with this view.
        // The list is replaced each time this view is created.
        RoomListFragment fragment2 = new RoomListFragment();
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                android.R.animator.fade_in, android.R.animator.fade_out);
        fragmentTransaction.replace(R.id.main_fragment_review, fragment2).commit();

        // Both requests are started after catid and id are set above, because their parameters are
        // read from those fields.
        ImageList = new ArrayList<String>();
        run();
        runrate();
        button2 = (Button) rootView.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendToImageSliderActivity = new Intent(getActivity(), ImageSliderActivity.class);
                // The ArrayList goes in as an extra holding whatever URLs have been collected at
                // click time.
                sendToImageSliderActivity.putExtra("images", ImageList);
                startActivity(sendToImageSliderActivity);
            }
        });

        // location is stored as "lat'lng"
        String[] l = loc.split("'");
        // Example: "12.97'77.59" gives lat 12.97 and lon 77.59; the value needs both parts as
        // decimal numbers or parsing throws.
        double lat = Double.parseDouble(l[0]);
        double lon = Double.parseDouble(l[1]);
        latLng = new LatLng(lat, lon);
        AppData.setlatLng(latLng);

        tvdesc.setText(desc);
        tvtitle.setText(title);
        tvdate1.setText(date1);
        tvdate2.setText(date2);
        tvexp.setText(experince);
        tvavail.setText(avail);
        tvcontactno.setText(contactn);
        tvarea.setText(area);
        tvaddress.setText(address);
        tvuplo.setText(uploader);
        tvadby.setText(adby);
        tvctype.setText(ctype);
        tvjrole.setText(jrole);
        tvjfunc.setText(farea);
        tvvacanci.setText(vacanci);
        // split takes a regex, so the bar is escaped; each part becomes one chip, and an empty
        // vtype still yields one empty chip.
        String[] va = vtype.split("\\|");
        List<Chip> vl = new ArrayList<>();
        for(String v:va){
            vl.add(new ChipItem(v));
        }
        tvvtype.setChipLayoutRes(R.layout.custom_bg);
        tvvtype.setChipBackgroundRes(R.drawable.catbg);
        tvvtype.setChipList(vl);
        tvsal.setText(sal);
        tvweb.setText(web);
        int backi = 48;
        MainActivity.back = Integer.valueOf(backi);

        btnoncall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder;
                // The call is placed only from the dialog's Call now button, and call1 then checks
                // the phone permission; Exit just closes the dialog.
                builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time");
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactn);
                    }
                });
                builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

        });
        btnonMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The map opens only with a non-empty address and a position in AppData; the
                // position travels as the LatLng's string form under "locc" and the address under
                // "add".
                if (!JobDetailFragment.getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", AppData.getlatLng().toString());
                    b.putString("add", JobDetailFragment.getAddress());
                    intent.putExtras(b);
                    startActivity(intent);

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);

                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        btnjapply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the upload screen without passing any of this listing's data.
                Intent intent = new Intent(getActivity(), JobUploadActivity.class);
                startActivity(intent);
            }
        });
        // Handler() binds to the looper of the thread running onCreateView, so after half a second
        // on the main thread any shared progress dialog still showing is closed and the shared
        // reference cleared, which keeps it from being dismissed twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        }, 500);
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides both the menu item and its SearchView so no search action appears on this screen;
        // it expects the host menu to contain a menu_search item.
        MenuItem search = menu.findItem(R.id.menu_search);
        SearchView mSearchView = (SearchView) MenuItemCompat
                .getActionView(search);
        search.setVisible(false);
        mSearchView.setVisibility(View.GONE);
    }

    /**
     * Forwards the URI to the host listener when one is set; otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Callback for a host that wants URIs from this fragment; onButtonPressed is its only caller
     * in this class.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Places the call directly with ACTION_CALL, which needs CALL_PHONE; without that permission
     * it shows a toast and does not ask for it.
     */
    void call1(String mobileno) {
        Intent i = new Intent(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:" + mobileno));

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");

            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);

            toast.setView(layout);
            toast.show();
        } else {
            startActivity(i);
        }
    }

    /**
     * Requests the listing's image URLs from endpoint "12" and fills ImageList; each array element
     * must carry a "url" string.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(
                Request.Method.POST,
                ApiEndpoints.getMethod("0", "12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);
                        JSONObject jsonObject = null;
                        try {
                            // The whole body must be a JSON array; if it is not, nothing is added
                            // and the button's visibility is left alone.
                            JSONArray jsonarray = new JSONArray(response);
                            for (int h = 0; h < jsonarray.length(); h++) {
                                try {
                                    jsonObject = jsonarray.getJSONObject(h);
                                    // An element without "url" is skipped and the loop continues
                                    // with the rest.
                                    ImageList.add(jsonObject.getString("url"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Keyed on the array length rather than on how many URLs were added,
                            // so an array whose elements all failed still shows the button.
                            if (jsonarray.length() != 0) {
                                button2.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Any exception while building the toast, for example when the fragment is
                        // no longer attached, is ignored.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);

                            toast.setView(layout);
                            toast.show();
                        } catch (Exception e) {
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls getParams when it encodes the request body, so catid and id are
                // read at that moment, not when the request is built.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }
        };

        // Older devices need an updated security provider for TLS 1.2
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Updates the security provider through Google Play services; if that fails the
                // method returns before queueing, so no request is sent and at most a Play
                // services notification appears.
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // Uses TLSSocketFactory for the connections; if it cannot be created, a plain
                // HurlStack is used instead so the request still goes out.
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

            // The RequestQueue is created on the first call and shared afterwards.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }

        // Thirty second timeout with zero retries, so a slow or failed call goes straight to the
        // error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Requests the rating summary from endpoint "16" and shows it through rate(); the network
     * setup is the same as in run().
     */
    private void runrate() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);
                        JSONObject jsonObject = null;
                        try {
                            JSONArray jsonarray = new JSONArray(response);

                            // Each element overwrites avg and tot and redraws the bar, so the last
                            // element decides what stays shown; rate() runs even when that element
                            // lacked a field, using the values left from before.
                            for (int w = 0; w < jsonarray.length(); w++) {
                                try {
                                    jsonObject = jsonarray.getJSONObject(w);
                                    avg = jsonObject.getString("avg");
                                    tot = jsonObject.getString("total");


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                rate();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Skips the toast once the fragment is detached, since inflating it needs
                        // the activity.
                        if (getActivity() == null) return;

                        LayoutInflater inflater = getLayoutInflater();
                        View layout =
                                inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);

                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);

                        toast.setView(layout);
                        toast.show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }
        };


        // Same provider update and stack choice as in run(); when run has already created the
        // queue, the stack built here goes unused.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Posts a review to endpoint "14" with the star count, the title chosen in
     * onPositiveButtonClicked, the comment, and the email captured by the rate button.
     */
    private void ratenow(final int rating, final String comment1) {

        final StringRequest httpRequest = new StringRequest(StringRequest.Method.POST,
                ApiEndpoints.getMethod("0", "14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (getActivity() == null) return;
                        // The body is only searched for "success"; any other text, including an
                        // empty body, is reported as a failed submission.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Review added!!");

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);

                            toast.setView(layout);
                            toast.show();

                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Error in submitting review");

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);

                            toast.setView(layout);
                            toast.show();

                            toast.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                LayoutInflater inflateri = getLayoutInflater();
                View layouti = inflateri.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                TextView texti = (TextView) layouti.findViewById(R.id.text);
                texti.setText(R.string.nonet);

                Toast toasti = new Toast(getActivity());
                toasti.setDuration(Toast.LENGTH_LONG);

                toasti.setView(layouti);
                toasti.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values, so titler, comment1 and email must all be set
                // when Volley builds these parameters.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                params.put("rate", String.valueOf(rating));
                params.put("title", titler);
                params.put("comm", comment1);
                params.put("email", email);

                return params;
            }
        };
        // Both branches end with queue pointing at the shared requestQueue, so a review goes
        // through the same queue as the page's other calls.
        RequestQueue queue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
            queue = requestQueue;
        } else
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            queue = requestQueue;

        httpRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        queue.add(httpRequest);
    }

    /**
     * Draws avg on the bar and tot beside it; a null avg, one containing "null", or one equal to
     * zero hides the review label and shows zero stars. Example: avg "3.5" with tot "12" gives 3.5
     * stars and "(12)"; avg "0" with tot "0" gives no label, zero stars and "(0)".
     */
    private void rate() {
        if (avg != null) {
            // The "null" test comes first, so that text never reaches Float.valueOf; any other avg
            // must parse as a number.
            if (avg.contains("null") || Float.valueOf(avg) == 0) {
                reviewLabel.setVisibility(View.GONE);
                float f1 = Float.valueOf("0");
                bar.setRating(f1);
                total.setText("(" + tot + ")");
            } else {
                bar.setStepSize(0.01f);
                float f = Float.valueOf(avg);
                bar.setRating(f);
                total.setText("(" + tot + ")");
            }
        } else {
            reviewLabel.setVisibility(View.GONE);
            float f = Float.valueOf("0");
            bar.setRating(f);
            total.setText("(" + tot + ")");
        }
    }

    /**
     * The five note descriptions are listed in the same order as the titles chosen in
     * onPositiveButtonClicked, so star n matches entry n. ratingRequestCode is never assigned, so the request
     * code is always 0. The dialog cannot be cancelled by back or an outside touch.
     */
    private void ratedialog() {
        new AppRatingDialog.Builder()
                .setPositiveButtonText("Submit")
                .setNegativeButtonText("Cancel")
                .setNeutralButtonText("Later")
                .setNoteDescriptions(Arrays.asList("Very Bad", "Not That Good", "Quite OK,Good", "Very Good", "Excellent !!!"))
                .setDefaultRating(3)
                .setTitle("Rate this!!")
                .setDescription("Please select some stars and give your review")
                .setCommentInputEnabled(true)
                .setStarColor(R.color.accent_color)
                .setNoteDescriptionTextColor(R.color.blue)
                .setTitleTextColor(android.R.color.holo_blue_dark)
                .setDescriptionTextColor(R.color.blue)
                .setHint("Please write your review here(Max 100 char)...")
                .setHintTextColor(R.color.gray)
                .setCommentTextColor(R.color.grayy)
                .setCommentBackgroundColor(R.color.blue)
                .setWindowAnimation(R.style.AlertDialogAnimation)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create(getActivity())
                .setTargetFragment(JobDetailFragment.this, ratingRequestCode)
                .show();

    }

    /**
     * Cancel closes the dialog without sending anything.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later is handled like Cancel: no review is sent and nothing is scheduled.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Sends the review only when the comment has text; a null or empty comment shows a toast and
     * opens a fresh dialog, which starts again at three stars with an empty comment.
     */
    @Override
    public void onPositiveButtonClicked(int value, String Comment) {

        if (Comment != null) {
            if (!Comment.isEmpty()) {
                // Example: 4 stars sets titler to "Very Good"; a value outside 1 to 5 leaves
                // titler as an earlier submission set it.
                switch (value) {
                    case 1:
                        titler = "Very Bad";
                        break;
                    case 2:
                        titler = "Not That Good";
                        break;
                    case 3:
                        titler = "Quite OK,Good";
                        break;
                    case 4:
                        titler = "Very Good";
                        break;
                    case 5:
                        titler = "Excellent !!!";
                        break;
                }
                ratenow(value, Comment);
            } else {
                LayoutInflater inflater1 = getLayoutInflater();
                View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                TextView text1 = (TextView) layout1.findViewById(R.id.text);
                text1.setText("Please write some review!");

                Toast toast1 = new Toast(getActivity());
                toast1.setDuration(Toast.LENGTH_LONG);

                toast1.setView(layout1);
                toast1.show();

                ratedialog();
            }
        } else {
            LayoutInflater inflater1 = getLayoutInflater();
            View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

            TextView text1 = (TextView) layout1.findViewById(R.id.text);
            text1.setText("Please write some review!");

            Toast toast1 = new Toast(getActivity());
            toast1.setDuration(Toast.LENGTH_LONG);

            toast1.setView(layout1);
            toast1.show();

            ratedialog();
        }
    }
    /**
     * Posts the like state to endpoint "27" as is_like for the current user and listing; errors
     * are ignored, so the button keeps the state the user gave it whether or not the server
     * recorded it.
     */
    private void like(final String islike) {


        final StringRequest jobreq = new StringRequest(
                Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (getActivity() == null) return;
                        // Only a body containing "success" gives feedback; any other reply is
                        // silent.
                        if (response.contains("success")) {
                            Toast.makeText(getActivity(),"Like Updated",Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Reads the email through a SessionManager on the application context, so building
                // the parameters does not need this fragment's activity; the email field is
                // overwritten on the way.
                SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session1.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", islike);


                return params;
            }
        };

        RequestQueue queue;
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
            queue = requestQueue;
        } else
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            queue = requestQueue;

        jobreq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        queue.add(jobreq);
    }
    /**
     * Fetches the stored like state from endpoint "28" and, when like_status is "1", marks the
     * button liked; any other value or a failed request leaves the button as it is.
     */
    private void islike() {


        final StringRequest jobreq = new StringRequest(
                Request.Method.POST,
                ApiEndpoints.getMethod("0", "28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                       JSONObject jObj = null;
                        try {
                            // The body must be a JSON object with a like_status string; otherwise
                            // the exception is logged and nothing changes.
                            jObj = new JSONObject(response);
                            if (jObj.getString("like_status").equals("1"))
                            likeButton.setLiked(true);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session1.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);


                return params;
            }
        };

        RequestQueue queue;
        // Same provider update and shared queue handling as in like(), so an early return here
        // means the state is never fetched.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
            queue = requestQueue;
        } else
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            queue = requestQueue;

        jobreq.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        queue.add(jobreq);
    }


    /**
     * Stops the shared queue so its dispatch threads end with the fragment; requests still waiting
     * in it are not sent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
