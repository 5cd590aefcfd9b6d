/*
 * Shows a list of listings fetched with one POST request and turns a confirmed tap into a call to
 * MainActivity.getCatName2. onCreateView prepares the shimmer list, its touch listener and the
 * per-field lists, and only then calls runastro, because the response handler appends to those
 * lists. onResponse parses the JSON array into ListingItem objects for the adapter and, in step,
 * into parallel lists read by adapter position when a tap is handled. The tap handler goes through
 * the static MainActivity.recycler, which onDestroyView clears, and the request queue belongs to
 * this fragment until onDestroy stops it.
 */
package com.obdetec.terminator.gsmart.listing4;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one request, fills the shimmer list with ListingItem rows, and on a tap passes the tapped
 * row's category id and item id to MainActivity.getCatName2.
 */
public class ObjectListFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Overwritten on every intercepted touch event; the delayed tap action works on a final copy
     * so that a later touch cannot change which row it acts on.
     */
    View  view ;

    RecyclerView.Adapter recyclerViewadapter ;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    RequestQueue requestQueue;

    private FloatingActionButton button1;
    StringRequest RequestOfJSonArray ;
    /**
     * Limits the re-request on an empty response to one per fragment instance, so an always-empty
     * server reply cannot loop forever.
     */
    private boolean askedAgain;

    /**
     * The title, url, area, id, cat_id and uploader lists receive one entry per parsed row in
     * onResponse, in the same order that ListOfdataAdapter receives its items, and the tap handler
     * indexes them by adapter position.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;

    ArrayList<String> ImageIdNameArrayListForClick;

    ArrayList<String> ImageUrlNameArrayListForClick;

    ArrayList<String> ImageAreaNameArrayListForClick;

    ArrayList<String> ImageContactnoNameArrayListForClick;

    ArrayList<String> ImageDescriptionNameArrayListForClick;

    ArrayList<String> ImageAddressNameArrayListForClick;

    ArrayList<String> ImageLocationNameArrayListForClick;

    ArrayList<String> ImageUploaderNameArrayListForClick;

    ArrayList<String> ImagePriceNameArrayListForClick;

    ArrayList<String> ImageCatidNameArrayListForClick;

    ArrayList<String> ImageHtlNameArrayListForClick;

    ArrayList<String> ImageAvailableNameArrayListForClick;

    ArrayList<String> ImageTimem1NameArrayListForClick;

    ArrayList<String> ImageTimem2NameArrayListForClick;

    ArrayList<String> ImageHolidaysNameArrayListForClick;

    /**
     * JSON keys read for each row; for the uploader, the "fname" and "lname" values are
     * concatenated, so "A" and "B" become "AB".
     */
    String Image_Name = "title" ;

    String Image_URL = "image" ;

    String Image_Contactno="contactno";

    String Image_Area="area";

    String Image_Uploader="fname";

    String Image_Uploader2 ="lname";

    List<ListingItem> ListOfdataAdapter;

    ShimmerRecyclerView shimmerRecyclerView;
    Context mContext;
    Cache cache;
    Network network;


    /**
     * Set inside the delayed tap action from the tapped view's adapter position before the lists
     * are indexed with it.
     */
    int RecyclerViewItemPosition ;
    View v;


    private String loc;
    public String getLoc() {
        return loc;
    }
    public void setLoc(String value){
        loc = value;
    }

    private String add;
    public String getadd() {
        return add;
    }
    public void setadd(String value){
        add = value;
    }



    public ObjectListFragment() {
        // Required empty public constructor
    }
    public static ObjectListFragment newInstance(String param1, String param2) {
        ObjectListFragment fragment = new ObjectListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets this fragment contribute to the options menu.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_mop_objects, container, false);

        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);

        // All the lists are created on every view creation before runastro runs, so a recreated
        // view starts with empty lists and onResponse never appends to a null list.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext =getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();

        ImageAreaNameArrayListForClick = new ArrayList<>();

        ImageContactnoNameArrayListForClick = new ArrayList<>();

        ImageCatidNameArrayListForClick = new ArrayList<>();

        ImageIdNameArrayListForClick = new ArrayList<>();

        ImageUploaderNameArrayListForClick = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views cached instead of rebinding them while scrolling.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp reports handling, so gestureDetector.onTouchEvent returns true
            // just on the up event that completes a tap, not on scrolls, flings or the initial
            // down.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Finds the row under the finger for this event; the result is null when the touch
                // lands between rows or outside them.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Publishes this RecyclerView statically so the delayed action resolves the
                // position through MainActivity.recycler.
                MainActivity.recycler = recyclerView;

                if(view != null && gestureDetector.onTouchEvent(motionEvent))
                {
                    final View tappedView = view;
                    // The tap is acted on 250 ms later. It counts only if MainActivity.like is
                    // true at that moment, the list is still shown (resumed) and this fragment's
                    // adapter is still the one attached.
                    new Handler().postDelayed(new Runnable() { @Override public void run() {
                        if(MainActivity.like && isResumed() &&
                                shimmerRecyclerView.getAdapter() == recyclerViewadapter
                        ) {

                            // select the clicked item from recycler view
                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                            // The position is NO_POSITION when the tapped view was detached or its
                            // row removed during the 250 ms wait, and then the tap is dropped.
                            if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return;

                            // Position p selects the p-th cat_id and id entries, which line up
                            // with the p-th ListingItem because onResponse fills the lists and the
                            // adapter list in the same order.
                            String CatId = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                            String Itemid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                            ((MainActivity)getActivity()).getCatName2(CatId, Itemid);
                        }
                    } }, 250);
                }
                // Returning false never takes the gesture away from the RecyclerView, so scrolling
                // and the rows' own touch handling go on as usual.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        runastro();
        return v;
    }

    /**
     * Forwards the uri only while a listener is set; onDetach clears mListener, so after detach
     * this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Builds the POST request, creates the queue on first use and enqueues the request. The lists
     * are never cleared here, so a second call appends to them; the only re-call, from onResponse,
     * happens when the title list is still empty.
     */
    public void runastro() {

        // Volley delivers onResponse and onErrorResponse on the main thread, so the handlers can
        // touch views directly.
        RequestOfJSonArray  = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","32"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    // The whole body must be a JSON array; anything else jumps to the outer catch,
                    // which only logs, leaving no adapter set.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ListingItem catItem = new ListingItem();
                        JSONObject jsonObject = null;
                        // row is the list size before this element adds anything, which is the
                        // index this element should occupy.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {
                            jsonObject = jsonArray.getJSONObject(i);

                            // Commas in the title are replaced by "%", so "a,b" is stored as "a%b"
                            // in both the item and the title list.
                            catItem.setImageTitle(jsonObject.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",","%"));
                            catItem.setImageUrl(jsonObject.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                            catItem.setArea(jsonObject.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                            catItem.setId(jsonObject.getString("id"));
                            ImageIdNameArrayListForClick.add(jsonObject.getString("id"));
                            catItem.setCatid(jsonObject.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(jsonObject.getString("cat_id"));
                            catItem.setUploader(jsonObject.getString(Image_Uploader)+jsonObject.getString(Image_Uploader2));
                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader)+jsonObject.getString(Image_Uploader2));
                            // These four keys go only into the item. If one of them is missing,
                            // the six lists already hold this row's entries when the exception is
                            // thrown.
                            catItem.setAvg(jsonObject.getString("avgR"));
                            catItem.setTotal(jsonObject.getString("totalR"));
                            catItem.setlike_status(jsonObject.getString("like"));
                            catItem.setCatname(jsonObject.getString("category"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Passes the target length row + 1 to RowLists.padTo for the six
                            // lists. For example, with 3 rows stored and the 4th failing after
                            // title and url were added, the target is 4.
                            padRowLists(row + 1);
                        }
                        // The item is added even after a failed key, carrying the values set
                        // before the failure and null for the rest, so the adapter list gains
                        // exactly one entry per array element.
                        ListOfdataAdapter.add(catItem);
                    }

                    // A fresh adapter is made for every response; the tap handler compares the
                    // attached adapter with this field to ignore taps on a stale list.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // nothing came back, ask again once
                    if (ImageTitleNameArrayListForClick.isEmpty() && !askedAgain){
                        // The flag is set before the call so that an empty answer to the second
                        // request does not trigger a third; the second call reuses the existing
                        // requestQueue.
                        askedAgain = true;
                        runastro();
                        Log.e("no", "data");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any exception, for instance when the fragment is no longer attached and
                        // getActivity() returns null, is swallowed, so the error path then shows
                        // nothing.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = layout.findViewById(R.id.text);
                            textView.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();
                        }catch (Exception e){

                        }
                    }
                }
        ) {

            //Pass Your Parameters here
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;
                String user;

                if(SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user1 = session.getUserDetails();
                    user = user1.get("email");
                    email = user;
                }else{
                    email = "";
                }
                Log.e("stateid: --- ", AppData.getpoststate());


                // Hashtable rejects null values, so email, sha and state_id must all be non-null
                // here or put throws.
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                return params;
            }

        };

        // On API 19 and below, Play services first updates the security provider and the stack is
        // built over TLSSocketFactory. If the provider cannot be installed, the method returns
        // without sending anything.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't
                // install an updated Provider.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the TLS factory cannot be built, a default HurlStack is used so the request
                // is still sent.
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
            // The queue is created only once per fragment and is reused by the re-request in
            // onResponse.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30-second timeout with 0 retries, so one timed-out attempt goes straight to the error
        // listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Passes the six lists that onResponse fills, and no others, to RowLists.padTo with the given
     * target size.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers, so no further requests from this fragment are processed
        // once it is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed stops forwarding once the fragment leaves its activity.
        mListener = null;
    }

    /**
     * Callback type for onButtonPressed; the listener receives the uri passed to that method.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
