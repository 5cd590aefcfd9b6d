/*
 * Shows a list of ads fetched by a POST request as a searchable RecyclerView. When the arguments
 * carry an ad_id, it instead opens a detail fragment for the single ad the server returns. Each
 * response is parsed once into AdListing objects for the full-list adapter and, in parallel, into
 * one string list per field, where index i of every list is the same ad. Searching copies the
 * matching rows into a second family of lists and swaps in a simpler adapter; a delayed tap
 * handler checks which adapter is showing to decide which family to read. The lists, both adapters
 * and the Volley queue are fields shared by the view setup, the response handlers, the search
 * listeners and the tap handler.
 */
package com.obdetec.terminator.gsmart.electric;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment's arguments may hold ad_id; whether it is present when the view is created decides
 * between the list request and the single-ad request.
 */
public class RoomObjectsFragment extends Fragment {

    /**
     * Returns the joined location string stored after a successful response; it stays null until a
     * response has been parsed.
     */
    public String getLoc() {
        return location;
    }

    /**
     * Receives the toString of the location list. A location value "a,b" was stored as "a'b" while
     * parsing, so two ads give "[a'b, c'd]" and the only commas left are the list separators.
     */
    public void setLoc(String loc) {
        this.location = loc;
    }
    /**
     * Returns the joined title string, which the floating button passes to LocationActivity under
     * the key add.
     */
    public String getadd() {
        return add;
    }

    /**
     * Receives the toString of the title list; titles had commas turned into % while parsing, so
     * titles "Fan, big" and "Lamp" give "[Fan% big, Lamp]".
     */
    public void setadd(String address) {
        this.add = address;
    }

    //Adapter Variables
    private List<AdListing> ListOfdataAdapter;
    /**
     * Full-list adapter over ListOfdataAdapter. It is rebuilt after each response and whenever the
     * search is cleared or closed, and the tap handler compares the view's current adapter to this
     * field by identity.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, rebuilt by each filter call; while it is the adapter shown,
     * taps read the ...ForClick1 lists instead of the full ones.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private String location;
    private String add;
    /**
     * Opens LocationActivity with the joined strings. It is shown after a response that has data,
     * and hidden when there is none or the request fails.
     */
    private FloatingActionButton button1;


    /**
     * Inflated layout, kept so the response handlers can later find the no-data text views in it.
     */
    private View rootView;

    /**
     * The one list view that shows both the full adapter and the filtered adapter.
     */
    private ShimmerRecyclerView shimmerRecyclerView ;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //SearchView Variable
    private SearchView searchView;
    //SearchView MenuItemCompat
    private MenuItem searchItem;

    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach; onButtonPressed calls it only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    //Image Title Name Array List to Hold Server Response into following Array List.
    private ArrayList<String> ImageTitleNameArrayListForClick;

    //Image URL or Path Array List to Hold Server Response into following Array List.
    private ArrayList<String> ImageUrlNameArrayListForClick;
    /**
     * Together with the title and URL lists above, these form the unfiltered family. Every list
     * gets one entry per kept ad, in response order, so one index names one ad across all of them
     * and across ListOfdataAdapter.
     */
    private ArrayList<String> ImageCategoryNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;

    /**
     * Filtered family, laid out like the unfiltered one. filter clears and refills all of them
     * together, so index i is the i-th match in every list.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;

    //Image URL or Path Array List to Hold Server Response into following Array List.
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCategoryNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    /**
     * Child view under the latest intercepted touch; the tap handler copies it into a local before
     * posting its delayed work.
     */
    View view ;
    private Context mContext;
    /**
     * The last request built by runelectric or d_runelectric; each call replaces it.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * Created by the first request and reused by any later one; stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    private Network network;
    private Cache cache;

    /**
     * Adapter position of the tapped row, set just before the lists are read.
     * getChildAdapterPosition gives -1 for a view that is no longer bound; the list reads then
     * throw and the catch drops the tap.
     */
    private int RecyclerViewItemPosition;

    /**
     * JSON keys read from each array element. The keys id, cat_id, rate, totalr and like_status
     * are read as literals in the parsers instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Category = "category";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";

    public RoomObjectsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with two string arguments under ARG_PARAM1 and ARG_PARAM2; a null value
     * is stored as null and read back as null in onCreate.
     */
    public static RoomObjectsFragment newInstance(String param1, String param2) {
        RoomObjectsFragment fragment = new RoomObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Copies the two factory arguments when arguments exist; a fragment made with the empty
     * constructor and no arguments keeps both fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    /**
     * Builds the view, wires the floating button and the tap handler, creates every list empty,
     * and only then sends one request. That order matters because the response handler appends to
     * the lists and would fail if they did not exist yet.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment



            setHasOptionsMenu(true);

            rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
            shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
            button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
            // The location list is filled only by a response. Before the first response, or after
            // one with no kept ads, a tap shows the no-data toast instead of starting
            // LocationActivity.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ImageLocationNameArrayListForClick.isEmpty()) {
                        Intent myIntent = new Intent(getActivity(), LocationActivity.class);
                        Bundle b = new Bundle();
                        // The extras carry the joined strings built by setLoc and setadd, under
                        // the keys locc and add.
                        b.putString("locc",getLoc());
                        b.putString("add",getadd());
                        myIntent.putExtras(b);
                        startActivity(myIntent);
                    }
                    else {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast2,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        // The toast uses the custom_toast2 layout as its whole view, with the
                        // nodata string as its message.
                        text.setText(R.string.nodata);

                        // Toast...
                        Toast toast = new Toast(getActivity());

                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
            });
            //Image Title Name Array List to Hold Server Response into following Array List.
            ImageTitleNameArrayListForClick = new ArrayList<>();
            mContext = getActivity();
            // Set up the cache in the app's cache directory
            cache = new DiskBasedCache(this.getActivity().getCacheDir(), 1024 * 1024);
            // Set up the network to use HttpURLConnection as the HTTP client.
            network = new BasicNetwork(new HurlStack());
            //Image URL or Path Array List to Hold Server Response into following Array List.
            ImageUrlNameArrayListForClick = new ArrayList<>();
            ImageCategoryNameArrayListForClick = new ArrayList<>();
            ImageAreaNameArrayListForClick = new ArrayList<>();
            ImageTimem1NameArrayListForClick = new ArrayList<>();
            ImageContactnoNameArrayListForClick = new ArrayList<>();
            ImageTimem2NameArrayListForClick = new ArrayList<>();
            ImageAddressNameArrayListForClick = new ArrayList<>();
            ImageDescriptionNameArrayListForClick = new ArrayList<>();
            ImageLocationNameArrayListForClick = new ArrayList<>();
            ImageUploaderNameArrayListForClick = new ArrayList<>();
            ImageCatidNameArrayListForClick = new ArrayList<>();
            ImageIdNameArrayListForClick = new ArrayList<>();

            ImageTitleNameArrayListForClick1 = new ArrayList<>();

            //Image URL or Path Array List to Hold Server Response into following Array List.
            ImageUrlNameArrayListForClick1 = new ArrayList<>();
            ImageCategoryNameArrayListForClick1 = new ArrayList<>();
            ImageAreaNameArrayListForClick1 = new ArrayList<>();
            ImageTimem1NameArrayListForClick1 = new ArrayList<>();
            ImageContactnoNameArrayListForClick1 = new ArrayList<>();
            ImageTimem2NameArrayListForClick1 = new ArrayList<>();
            ImageAddressNameArrayListForClick1 = new ArrayList<>();
            ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
            ImageLocationNameArrayListForClick1 = new ArrayList<>();
            ImageUploaderNameArrayListForClick1 = new ArrayList<>();
            ImageCatidNameArrayListForClick1 = new ArrayList<>();
            ImageIdNameArrayListForClick1 = new ArrayList<>();

            // AdListing rows for the full adapter; only the response handlers add to it, one row
            // per kept ad.
            ListOfdataAdapter = new ArrayList<>();
            // Tells RecyclerView that its own size does not depend on the adapter's contents, so
            // swapping or changing adapters does not resize the view.
            shimmerRecyclerView.setHasFixedSize(true);
            layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());



            shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

            // Up to 10000 off-screen rows are kept as views instead of being rebound when they are
            // scrolled back into sight.
            shimmerRecyclerView.setItemViewCacheSize(10000);


            // Touch listener that only observes. It never intercepts, so scrolling and the rows'
            // own click handling go on as usual, and on a single tap it schedules the detail
            // screen.
            shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                // With onSingleTapUp returning true, onTouchEvent reports true only on the up
                // event of a single tap, not on down, move or fling events.
                GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                    @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                        return true;
                    }
                });


                @Override public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {

                    // Looked up for every event, so when the tap is recognised on the up event the
                    // field holds the row under the finger at that moment.
                    view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    // Stored in a static field that the delayed task reads the position from;
                    // onDestroyView clears it when this list goes away.
                    MainActivity.recycler = recyclerView;

                    // A null view means the touch landed between rows or below the last one, so no
                    // detail is scheduled.
                    if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                        final View tappedView = view;
                        // The runnable runs 250 ms later but reads the row copied at the tap, so a
                        // second touch inside that window does not change which row it opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The static MainActivity.like flag is read when the task runs,
                                // not at the tap; if it is false by then, the tap does nothing.
                                if (MainActivity.like) {
                                try {
                                    // The identity test picks the list family that matches what
                                    // the user saw: the full lists for the full adapter, the
                                    // filtered lists for the filtered one. If the view shows
                                    // neither adapter, nothing opens.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // With the full adapter, position p indexes both
                                        // ListOfdataAdapter and these lists, because the parser
                                        // either adds an ad to all of them or skips it everywhere.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String getTitleString = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getUrlNumberString = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getCategoryString = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getContactnoString = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getAreaString = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getTimem1String = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getTimem2String = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getCatidString = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getIdString = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getAddressString = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getDescriptionString = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getLocationString = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getUploaderString = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // SingleElectricFragment reads these bundle keys; note
                                        // that the description goes under desc, not description.
                                        final Fragment myFragment = new SingleElectricFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getTitleString);

                                        bundle.putString("image", getUrlNumberString);
                                        bundle.putString("category", getCategoryString);
                                        bundle.putString("contactno", getContactnoString);
                                        bundle.putString("area", getAreaString);
                                        bundle.putString("timem1", getTimem1String);
                                        bundle.putString("timem2", getTimem2String);
                                        bundle.putString("catid", getCatidString);
                                        bundle.putString("id", getIdString);
                                        bundle.putString("desc", getDescriptionString);
                                        bundle.putString("location", getLocationString);
                                        bundle.putString("uploader", getUploaderString);
                                        bundle.putString("address", getAddressString);
                                        myFragment.setArguments(bundle);
                                        // The static flag in MainActivity is cleared before the
                                        // detail transaction is committed.
                                        MainActivity.single = false;

                                        // add keeps this fragment in the container underneath the
                                        // detail, and addToBackStack lets Back remove the detail
                                        // and show the list again. The four animations fade for
                                        // enter, exit, pop enter and pop exit.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, myFragment).addToBackStack(null).commit();
                                        // Collapses the search field as the detail opens. The
                                        // adapter that was showing stays set, so after Back the
                                        // same filtered or full rows are visible.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Here the position indexes the filtered lists, which
                                        // filter fills in the same order as the filtered adapter's
                                        // rows.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String getTitleString = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getUrlNumberString = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getCategoryString = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getContactnoString = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getAreaString = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getTimem1String = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getTimem2String = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getCatidString = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getIdString = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getAddressString = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getDescriptionString = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getLocationString = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getUploaderString = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        final Fragment myFragment = new SingleElectricFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getTitleString);
                                        bundle.putString("image", getUrlNumberString);
                                        bundle.putString("category", getCategoryString);
                                        bundle.putString("contactno", getContactnoString);
                                        bundle.putString("area", getAreaString);
                                        bundle.putString("timem1", getTimem1String);
                                        bundle.putString("timem2", getTimem2String);
                                        bundle.putString("catid", getCatidString);
                                        bundle.putString("id", getIdString);
                                        bundle.putString("desc", getDescriptionString);
                                        bundle.putString("location", getLocationString);
                                        bundle.putString("uploader", getUploaderString);
                                        bundle.putString("address", getAddressString);
                                        myFragment.setArguments(bundle);
                                        MainActivity.single = false;

                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, myFragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }catch (RuntimeException e){
                                    // Any RuntimeException is printed and the tap is dropped. That
                                    // includes an index outside the lists, or commit being called
                                    // after the activity saved its state.
                                    e.printStackTrace();
                                }
                                }
                            }
                        }, 250);
                        // Returning false leaves the touch to RecyclerView; the detail opens only
                        // from the posted task.
                        return false;
                    }
                    return false;
                }

                // RecyclerView calls this only after onInterceptTouchEvent returns true, which
                // never happens here.
                @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                }

                @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

            // ad_id in the arguments selects the single-ad request; checking it here is also what
            // lets d_runelectric read it without a null check.
            if (getArguments() != null) {
                if (getArguments().getString("ad_id") != null) {
                    d_runelectric();
                }else {
                    runelectric();
                }
            } else {
                runelectric();
            }


            return rootView;
    }



    /**
     * Forwards a URI to the listener; it does nothing when no listener is set, including after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, so the listeners are set again on the same action view.
     * searchItem is also the field that the tap handlers collapse.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                // An empty query shows every row again through a fresh adapter over
                // ListOfdataAdapter, which replaces the filtered adapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // filter switches the view to recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Capitalises the first character and lowercases the rest, so "fAN" becomes
                    // "Fan" and a lone "f" becomes "F". The empty case is handled above, which
                    // keeps substring(0, 1) away from an empty string. Matching in filter ignores
                    // case either way.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // Runs on every keystroke, so typing filters as the user types; clearing the field
                // restores the full list the same way an empty submit does.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Same capitalisation as on submit, applied before each live filter.
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }
        });
        // Closing the search restores the full list with a new adapter, whatever the filter had
        // shown.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }


    // Shows only the entries whose title contains the search text, ignoring case.
    public void filter(String searchString) {

        // Pattern.quote makes the text literal, so "a.b" matches only a real dot, and Guava's
        // Predicates.contains uses find, so the match may sit anywhere in the title.
        // Collections2.filter returns a live view in source order, which is copied at once into
        // filteredArr.
        Collection<String> collection = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(searchString), Pattern.CASE_INSENSITIVE)));
        ArrayList<String> filteredArr = Lists.newArrayList(collection);

        // Every filtered list is cleared before refilling, so all of them end up the same length
        // as filteredArr.
        ImageTitleNameArrayListForClick1.clear();

        //Image URL or Path Array List to Hold Server Response into following Array List.
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        int from = 0;
        for (int i = 0; i < filteredArr.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredArr.get(i));
            // The title is looked up after the row matched before it, so entries that share a
            // title each take their own details. With titles ["Fan", "Fan"], the rows read index 0
            // and then 1.
            int aa = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredArr.get(i));
            // Example: titles ["Fan", "Lamp", "Fan light"] and the text "fan" give the matches
            // ["Fan", "Fan light"]. The first search starts at 0 and finds 0, so from becomes 1;
            // the second searches ["Lamp", "Fan light"], finds 1, and aa = 1 + 1 = 2.
            from = aa + 1;
            // The fields shown by ElectricSimpleAdapter are copied first; the ones copied below
            // are kept only for the tap handler's bundle.
            String url = ImageUrlNameArrayListForClick.get(aa);
            String area = ImageAreaNameArrayListForClick.get(aa);
            String contactno = ImageContactnoNameArrayListForClick.get(aa);
            String category = ImageCategoryNameArrayListForClick.get(aa);
            String uploader = ImageUploaderNameArrayListForClick.get(aa);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String getDescriptionString = ImageDescriptionNameArrayListForClick.get(aa);
            String getTimem1String = ImageTimem1NameArrayListForClick.get(aa);
            String getTimem2String = ImageTimem2NameArrayListForClick.get(aa);
            String getAddressString = ImageAddressNameArrayListForClick.get(aa);
            String getLocationString = ImageLocationNameArrayListForClick.get(aa);
            String getCatidString = ImageCatidNameArrayListForClick.get(aa);
            String getIdString = ImageIdNameArrayListForClick.get(aa);

            ImageDescriptionNameArrayListForClick1.add(getDescriptionString);
            ImageTimem1NameArrayListForClick1.add(getTimem1String);
            ImageTimem2NameArrayListForClick1.add(getTimem2String);
            ImageAddressNameArrayListForClick1.add(getAddressString);
            ImageLocationNameArrayListForClick1.add(getLocationString);
            ImageCatidNameArrayListForClick1.add(getCatidString);
            ImageIdNameArrayListForClick1.add(getIdString);
        }

        // ElectricSimpleAdapter gets only the title, URL, area, contact number, category and
        // uploader lists. Setting it makes the tap handler read the ...ForClick1 lists; no matches
        // give an empty adapter and the view shows no rows.
        recyclerViewadapter1 = new ElectricSimpleAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        RecyclerView.Adapter rv = recyclerViewadapter1;
        shimmerRecyclerView.setAdapter(rv);
    }



    /**
     * Sends the list POST. On success it appends every ad in the response to the unfiltered lists
     * and to ListOfdataAdapter, shows them, and sets the floating button and the no-data texts
     * from the result.
     */
    public void runelectric() {
        // The URL comes from ApiEndpoints.getMethod with these two arguments, and the form body
        // from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("13","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                JSONArray json = null;
                try {
                    // If the body is not a JSON array, the outer catch logs it and shows the
                    // no-data views; no adapter is set.
                    json = new JSONArray(response);

                    for (int i = 0; i < json.length(); i++) {

                        AdListing GetDataAdapter2 = new AdListing();

                        JSONObject json2 = null;
                        // Uploader is the last list appended. If its size still equals before, the
                        // exception came at or before that field; a later failure on rate, totalr
                        // or like_status leaves all thirteen lists grown, and the ad is kept
                        // without those three setters having run.
                        int before = ImageUploaderNameArrayListForClick.size();
                        try {

                            json2 = json.getJSONObject(i);
                            // Titles have commas turned into % and locations (below) into an
                            // apostrophe. The same altered values go into the AdListing and into
                            // the lists, so search and the detail bundle also see the altered
                            // text.
                            GetDataAdapter2.setImageTitle(json2.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json2.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json2.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json2.getString(Image_URL));
                            GetDataAdapter2.setCategory(json2.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json2.getString(Image_Category));
                            GetDataAdapter2.setContactno(json2.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json2.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json2.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json2.getString(Image_Area));
                            GetDataAdapter2.setTimem1(json2.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json2.getString(Image_Timem1));
                            GetDataAdapter2.setTimem2(json2.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json2.getString(Image_Timem2));
                            GetDataAdapter2.setAddress(json2.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json2.getString(Image_Address));
                            GetDataAdapter2.setId(json2.getString("id"));
                            ImageIdNameArrayListForClick.add(json2.getString("id"));
                            GetDataAdapter2.setCatid(json2.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json2.getString("cat_id"));
                            GetDataAdapter2.setDescription(json2.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json2.getString(Image_Description));
                            GetDataAdapter2.setLocation(json2.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json2.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json2.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json2.getString(Image_Uploader));
                            GetDataAdapter2.setAvg(json2.getString("rate"));
                            GetDataAdapter2.setTotal(json2.getString("totalr"));
                            GetDataAdapter2.setlike_status(json2.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageUploaderNameArrayListForClick.size() == before) {
                                // The uploader list is not passed because its unchanged size is
                                // what led into this branch.
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                continue;
                            }
                        }
                        // Reached after full success or after a failure past the uploader field.
                        // In both cases every list has grown by one, so the indexes of
                        // ListOfdataAdapter and of the lists stay equal.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }
                    // A new adapter is built over the whole list after the loop, so rows appear
                    // only once the full response has been parsed.
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Joined strings for the floating button, of the form "[a'b, c'd]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront draws the button above its siblings, so the list does not cover
                    // it.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one in which every element failed before the uploader
                    // field, leaves the title list empty. The no-data texts then appear and the
                    // button is hidden again.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        final TextView nodatset = (TextView) rootView.findViewById(R.id.nodataa);
                        final TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodatset.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

    }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Runs for network, timeout and HTTP errors. Everything is inside try, so an
                // exception, such as getActivity returning null after the fragment detaches, is
                // only printed.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    // Toast...
                    Toast toast = new Toast(getActivity());

                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // recyclerViewadapter is null unless an earlier response built one; with null
                    // the view is left without an adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    final TextView nodatset = (TextView) rootView.findViewById(R.id.nodataerror);
                    final TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodatset.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }){
            // Volley calls this when it builds the form body. Each value must be non-null, because
            // Hashtable.put throws NullPointerException on null; the email starts as an empty
            // string and is replaced only when a session is logged in.
            @Override
            protected  Map<String,String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }
                Map<String,String> params = new Hashtable<String, String>();
                params.put("email",email);
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                // The category and area filters come from static state in MainActivity, and the
                // state and city come from AppData.
                params.put("category",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());
                return params;
            }
        };
        // Creating Volley RequestQueue.
        if(Build.VERSION.SDK_INT<=19){
            // On API 19 and lower, Play services first updates the security provider. If that
            // fails, the method returns before queuing, so no response or error handler runs for
            // this load.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure posts the Play services error notification before the
                // method returns.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // HurlStack built with TLSSocketFactory for its HTTPS connections. If the factory
                // cannot be created, a default HurlStack is used and the request still goes out.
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
            // The queue is created only if none exists, so later calls share the same queue.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // A 30000 ms timeout, 0 retries and a backoff multiplier of 1: a slow server gets a single
        // 30-second attempt before the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        // Queues the request; Volley delivers both listeners on the main thread once it completes.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Parses the single-ad response the same way as runelectric. When at least one ad comes back,
     * the first one opens in the detail screen without a tap.
     */
    public void d_runelectric() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("13","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                JSONArray json = null;
                try {
                    json = new JSONArray(response);

                    for (int i = 0; i < json.length(); i++) {

                        AdListing GetDataAdapter2 = new AdListing();

                        JSONObject json2 = null;
                        // Same partial-failure rule as in runelectric: the lists are trimmed and
                        // the element skipped only when the uploader field was not reached.
                        int before = ImageUploaderNameArrayListForClick.size();
                        try {

                            json2 = json.getJSONObject(i);
                            GetDataAdapter2.setImageTitle(json2.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json2.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json2.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json2.getString(Image_URL));
                            GetDataAdapter2.setCategory(json2.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json2.getString(Image_Category));
                            GetDataAdapter2.setContactno(json2.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json2.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json2.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json2.getString(Image_Area));
                            GetDataAdapter2.setTimem1(json2.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json2.getString(Image_Timem1));
                            GetDataAdapter2.setTimem2(json2.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json2.getString(Image_Timem2));
                            GetDataAdapter2.setAddress(json2.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json2.getString(Image_Address));
                            GetDataAdapter2.setId(json2.getString("id"));
                            ImageIdNameArrayListForClick.add(json2.getString("id"));
                            GetDataAdapter2.setCatid(json2.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json2.getString("cat_id"));
                            GetDataAdapter2.setDescription(json2.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json2.getString(Image_Description));
                            GetDataAdapter2.setLocation(json2.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json2.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json2.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json2.getString(Image_Uploader));
                            GetDataAdapter2.setAvg(json2.getString("rate"));
                            GetDataAdapter2.setTotal(json2.getString("totalr"));
                            GetDataAdapter2.setlike_status(json2.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageUploaderNameArrayListForClick.size() == before) {
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        final TextView nodatset = (TextView) rootView.findViewById(R.id.nodataa);
                        final TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodatset.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // On an empty result, the shared progress dialog in AppData is dismissed
                        // if it is showing, and the reference is released.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else{
                        // Open the single loaded ad directly
                        Handler handler = new Handler();
                        // After 100 ms, row 0 of the unfiltered lists is opened. When more than
                        // one ad came back, only the first opens, and the list stays loaded
                        // underneath.
                        handler.postDelayed(new Runnable() {
                            public void run() {

                                String getTitleString = ImageTitleNameArrayListForClick.get(0);
                                String getUrlNumberString = ImageUrlNameArrayListForClick.get(0);
                                String getCategoryString = ImageCategoryNameArrayListForClick.get(0);
                                String getContactnoString = ImageContactnoNameArrayListForClick.get(0);
                                String getAreaString = ImageAreaNameArrayListForClick.get(0);
                                String getTimem1String = ImageTimem1NameArrayListForClick.get(0);
                                String getTimem2String = ImageTimem2NameArrayListForClick.get(0);
                                String getCatidString = ImageCatidNameArrayListForClick.get(0);
                                String getIdString = ImageIdNameArrayListForClick.get(0);
                                String getAddressString = ImageAddressNameArrayListForClick.get(0);
                                String getDescriptionString = ImageDescriptionNameArrayListForClick.get(0);
                                String getLocationString = ImageLocationNameArrayListForClick.get(0);
                                String getUploaderString = ImageUploaderNameArrayListForClick.get(0);

                                final Fragment myFragment = new SingleElectricFragment();
                                // getFragmentManager returns null once the fragment is no longer
                                // attached; the check below then drops the open instead of
                                // failing.
                                final FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", getTitleString);

                                bundle.putString("image", getUrlNumberString);
                                bundle.putString("category", getCategoryString);
                                bundle.putString("contactno", getContactnoString);
                                bundle.putString("area", getAreaString);
                                bundle.putString("timem1", getTimem1String);
                                bundle.putString("timem2", getTimem2String);
                                bundle.putString("catid", getCatidString);
                                bundle.putString("id", getIdString);
                                bundle.putString("desc", getDescriptionString);
                                bundle.putString("location", getLocationString);
                                bundle.putString("uploader", getUploaderString);
                                bundle.putString("address", getAddressString);
                                myFragment.setArguments(bundle);
                                MainActivity.single = false;

                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets this delayed commit go through even
                                // after the activity has saved its state, where commit would
                                // throw.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, myFragment).addToBackStack(null).commitAllowingStateLoss();

                                MenuItemCompat.collapseActionView(searchItem);

                            }
                        }, 100);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the slownet toast is shown here. The no-data texts and the button are left
                // as they are, and any exception is ignored.
                try {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    // Toast...
                    Toast toast = new Toast(getActivity());

                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }
            }
        }){
            // Params for the single-ad request: ad_id from the arguments, which onCreateView has
            // already checked is non-null, plus sha and the email, empty when no one is logged in.
            @Override
            protected  Map<String,String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }
                Map<String,String> params = new Hashtable<String, String>();
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email",email);
                return params;
            }

        };
        // Creating Volley RequestQueue.
        if(Build.VERSION.SDK_INT<=19){
            // Same provider update as in runelectric; on failure, the single-ad request is never
            // queued.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // Same single 30-second attempt as the list request.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        requestQueue.add(RequestOfJSonArray);

    }


    /**
     * Drops the listener, so onButtonPressed does nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for passing interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Single callback, invoked by onButtonPressed with its URI.
         */
        void onFragmentInteraction(Uri uri);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    /**
     * Stops the queue's dispatcher threads when the fragment is destroyed, so no further requests
     * from this fragment are processed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
