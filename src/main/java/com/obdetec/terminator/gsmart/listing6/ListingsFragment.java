/*
 * Shows listings for the posted state in a horizontal grid of three rows and opens a listing when
 * one is tapped. onCreateView sets up the lists, the layout manager and a touch listener, then
 * calls runastro, which POSTs email, sha and state_id through a Volley queue and parses the JSON
 * array answer. Each element becomes a ListingItem plus one entry in each parallel click list.
 * Every answer installs a new ListingAdapter over the whole accumulated list. A tap is acted on
 * 250 ms later by mapping the tapped child's adapter position to the cat_id and id click lists,
 * which must therefore stay index-aligned with ListOfdataAdapter.
 */
package com.obdetec.terminator.gsmart.listing6;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListingsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ShimmerRecyclerView shimmerRecyclerView;


    RequestQueue requestQueue;
    Cache cache;
    Network network;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Grows across calls of runastro and is never cleared, so the retry in onResponse appends to
     * whatever the first answer left.
     */
    List<ListingItem> ListOfdataAdapter;


    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    StringRequest RequestOfJSonArray;
    private boolean askedAgain;

    /**
     * Parallel click lists: entry i of each belongs with element i of ListOfdataAdapter, which is
     * how the tap handler turns an adapter position into a cat_id and id.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageHtlNameArrayListForClick;
    ArrayList<String> ImageCatidNameArrayListForClick;

    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImagePriceNameArrayListForClick;


    /**
     * JSON keys read by onResponse; Image_Uploader and Image_Uploader2 are always read together
     * and concatenated.
     */
    String Image_Name = "title";
    String Image_URL = "image";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Uploader = "fname";
    String Image_Uploader2 = "lname";
    private String loc;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    private String add;
    int RecyclerViewItemPosition;
    View rootView;
    Context mContext;
    private FloatingActionButton button1;


    /**
     * Stores both strings in the argument Bundle, which the fragment manager keeps when it
     * recreates the fragment; onCreate reads them back into mParam1 and mParam2.
     */
    public static ListingsFragment newInstance(String param1, String param2) {
        ListingsFragment fragment = new ListingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ListingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mop_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();



        cache = new DiskBasedCache(getActivity().getCacheDir(),1048576);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick  = new ArrayList<>();
        ImageAreaNameArrayListForClick  = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();

        // Created here, not in runastro, so the once-only retry appends to the same list instead
        // of replacing it.
        ListOfdataAdapter = new ArrayList<>();


        shimmerRecyclerView.setHasFixedSize(true);


        // Three spans with HORIZONTAL orientation give three rows that scroll sideways; positions
        // 0, 1 and 2 fill the first column top to bottom before the next column starts.
        layoutManagerOfrecyclerView = new GridLayoutManager(getActivity(),3 , RecyclerView.HORIZONTAL, false);
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views instead of recycling them, trading memory for no
        // rebinding when scrolling back.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true on the
            // finger-up of a tap, while a drag past the touch slop reports false, so only taps
            // schedule the open.
            private GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // view is a fragment field overwritten on every intercepted event. The delayed
                // runnable reads tappedView, a copy taken at this tap, 250 ms later.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Stored in a static field that the delayed runnable reads for the position
                // lookup; onDestroyView clears it while it still points at this list.
                MainActivity.recycler = Recyclerview;


                // view is null when the touch falls between or outside children, so such touches
                // open nothing.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // open the tapped listing after a short delay
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {

                                    // MainActivity.like is checked when the runnable runs, after
                                    // the delay, not at tap time. A strip left in the meantime
                                    // (no longer resumed) opens nothing.
                                    if(MainActivity.like && isResumed()) {

                                    // Acts only while the view still holds the adapter built from
                                    // the latest answer; a different adapter set on the view in
                                    // the meantime skips the tap.
                                    if(shimmerRecyclerView.getAdapter()==recyclerViewadapter) {
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // NO_POSITION comes back when the tapped child was removed
                                        // or the adapter changed during the 250 ms delay.
                                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return;
                                        // Reads the click lists at the adapter position, so they
                                        // need an entry for every row the adapter shows; that is
                                        // why a failed element is padded in onResponse.
                                        String cid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Rid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        ((MainActivity) getActivity()).getCatName2(cid, Rid);
                                    }

                                    }




                                }
                            },
                            250);

                }

                // Always returns false, so the RecyclerView keeps scrolling and its children still
                // receive every touch.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        runastro();


        return rootView ;
    }

    View view;

    /**
     * Does nothing while mListener is null; onDetach resets it to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Sends one POST for the listings of the posted state and appends the parsed items to the
     * lists. The request queue is built on the first call and stopped in onDestroy.
     */
    public void runastro(){

        // A new request is built on each call, including the retry from onResponse; the URL comes
        // from ApiEndpoints.getMethod with the fixed arguments shown.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","31"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this callback on the main thread, so the view and list
                        // updates below run on the UI thread.
                        Log.d(ContentValues.TAG, response);

                        JSONArray array = null;
                        try {
                            // The whole answer must be a JSON array; an object or plain text lands
                            // in the outer catch, which sets no adapter and skips the retry.
                            array = new JSONArray(response);
                            for (int i = 0; i< array.length(); i++) {

                                ListingItem GetDataAdapter2 = new ListingItem();

                                JSONObject json = null;
                                // row is the click-list size before this element, the index it
                                // should occupy; with 4 earlier rows it is 4, and the padding
                                // target below is 5.
                                int row = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas become '%' in both the item and the click list, so
                                    // "Flat, 2 rooms" is stored as "Flat% 2 rooms".
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    // Joins first and last name with no separator: "Ann" and "Lee"
                                    // give "AnnLee".
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader)+json.getString(Image_Uploader2));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader)+json.getString(Image_Uploader2));
                                    // These four values go only into the ListingItem and have no
                                    // click list.
                                    GetDataAdapter2.setAvg(json.getString("avgR"));
                                    GetDataAdapter2.setTotal(json.getString("totalR"));
                                    GetDataAdapter2.setlike_status(json.getString("like"));
                                    GetDataAdapter2.setCatname(json.getString("category"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // This element is still appended to ListOfdataAdapter below,
                                    // so the six click lists are passed to RowLists.padTo with
                                    // size row + 1, letting the tap handler index this row in each
                                    // of them.
                                    padRowLists(row + 1);
                                }
                                // Added even after a parse failure, so the adapter gets one row
                                // per array element, with null in fields that were never set.
                                ListOfdataAdapter.add(GetDataAdapter2);


                            }

                            // Each answer creates a fresh adapter over the whole accumulated list
                            // rather than notifying the old one; the tap handler compares against
                            // this reference.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Sends the request again once while no title has been added; a
                            // second empty answer leaves the strip empty.
                            if (ImageTitleNameArrayListForClick.isEmpty() && !askedAgain){
                                // Set before the nested call so that call's own empty answer can't
                                // start a third request; the flag is never reset, so the retry
                                // happens once per fragment instance.
                                askedAgain = true;
                                runastro();
                                Log.e("no","data"); }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Runs for network errors, error statuses and the 30 s timeout set below;
                        // getActivity() is null once the fragment is detached, and the resulting
                        // exception is swallowed by the catch, so then no toast appears.
                        try {
                            LayoutInflater li = getLayoutInflater();
                            //Getting the View object as defined in the custom_toast.xml file
                            View layout = li.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            //Creating the Toast object
                            TextView tv = (TextView) layout.findViewById(R.id.text);
                            tv.setText(R.string.slownet);


                            // A Toast built with new and given a view through setView shows the
                            // custom layout instead of the standard text toast.
                            Toast toast = new Toast(getActivity());

                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();
                        }catch (Exception e){


                        }


                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // A logged-out user posts an empty email; a logged-in one posts the email stored
                // by SessionManager.
                final boolean  status = SessionManager.isLoggedIn();
                String email ;
                if (status) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }else{
                    email="";
                }


                Log.e("stateidm: --- ", AppData.getpoststate() );

          // Hashtable throws NullPointerException on a null value, so email, AppData.getsha() and
          // AppData.getpoststate() must all be non-null here.
          Map<String,String> params = new Hashtable<String, String>();
                params.put("email",email);
                params.put("sha",AppData.getsha());

             params.put("state_id", AppData.getpoststate());



                return params;
            }


        };
        // On API 19 and older, the Play services security provider is updated first; if that
        // fails, the method returns before any queue is created or request sent, so neither
        // listener runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            // If this is reached, you know that the provider was already up to date.
            // It is now safe to proceed with your normal operations.
        }

        // API 19 and older get a HurlStack over TLSSocketFactory, falling back to a plain
        // HurlStack when that factory can't be built; newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


        try {
            HurlStack hurlStack = new HurlStack(null, new TLSSocketFactory());
            // The queue is created only while null, so the first call builds it and later calls,
            // including the retry, reuse it until onDestroy stops it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        } catch (KeyManagementException e) {
            e.printStackTrace();
            Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), new HurlStack());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), new HurlStack());
        }
    }else {

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Uses a 30 s timeout with 0 retries, so a slow or failed request goes once to the error
        // listener and Volley never resends it; the backoff multiplier has no effect without
        // retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);


    }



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
        // requestQueue stays null when runastro returned at the provider check, so the null test
        // keeps stop() from being called on null.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
