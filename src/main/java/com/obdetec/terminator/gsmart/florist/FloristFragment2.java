/*
 * Shows a searchable list of florist ads fetched with a Volley POST, and opens a
 * SingleFloristFragment holding every field of the ad the user taps. onCreateView builds the views
 * and empty lists, then calls runflorist, or d_runflorist when the arguments carry an "ad_id". The
 * response handler fills fifteen parallel string lists, one per ad field, plus a list of FloristAd
 * objects that backs the first adapter. Search text goes through filter, which copies the matching
 * rows into a second set of fifteen lists ending in 1 and installs an adapter over them. A tap
 * reads the list set that matches the installed adapter, so each set must stay index-aligned with
 * the rows that adapter shows.
 */
package com.obdetec.terminator.gsmart.florist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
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
 * Lifecycle order matters here: onCreate reads the factory arguments, onCreateView creates the
 * views and all lists before any request is sent, and onDestroy stops the request queue. The
 * response, filter and touch code all reach the same list fields, and every callback runs on the
 * main thread, so they never interleave.
 */
public class FloristFragment2 extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * JSON keys read from each ad object in the response. The keys "id", "cat_id", "rate",
     * "totalr" and "like_status" are written inline at the call sites instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Services = "services";
    private String Image_Cate = "cate";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    /**
     * The request built by the most recent run method call; runflorist and d_runflorist each
     * replace it before handing it to the queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Lists without a suffix hold every parsed ad in response order. Index i in each of them, and
     * in ListOfdataAdapter, describes the same ad, so an adapter position from the unfiltered list
     * can be used as an index into all of them.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;

    private ArrayList<String> ImageUrlNameArrayListForClick;
      private ArrayList<String> ImageServicesNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;

    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Lists ending in 1 are cleared and rebuilt by filter on every non-empty query. Index i in
     * each describes the i-th matching ad, in the order the ads appear in the full lists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageServicesNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;

    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the filtered one. The tap
     * handler tells them apart by reference identity with the adapter currently installed, so a
     * new adapter must be stored in the matching field when it is installed.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private RequestQueue requestQueue;
    /**
     * Adapter position of the last tapped row, written inside the delayed tap Runnable just before
     * the lists are indexed.
     */
    private int RecyclerViewItemPosition;
    /**
     * FloristAd objects shown by recyclerViewadapter; an entry is added only after its record has
     * been parsed, keeping it aligned with the unsuffixed lists.
     */
    private List<FloristAd> ListOfdataAdapter;
    private Cache cache;
    private Network network;
    private SearchView searchView;
    private MenuItem searchItem;
    private ShimmerRecyclerView shimmerRecyclerView;
    private Context mContext;
    private FloatingActionButton button1;
    /**
     * String forms of the location and title lists, set after each successful response and sent by
     * the floating button to LocationActivity as the "locc" and "add" extras.
     */
    private String loc;
    private String add;
    /**
     * Child row under the most recent intercepted touch, or null when the touch falls between rows
     * or outside them.
     */
    private View view;
    private String mParam1;
    private String mParam2;

    /**
     * Receiver for onButtonPressed; cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private View rootView;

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

    /**
     * Builds the fragment with both strings in its argument bundle, so they survive the fragment
     * being recreated and are read back in onCreate.
     */
    @SuppressWarnings("all")
    public static FloristFragment2 newInstance(String param1, String param2) {
        FloristFragment2 fragment = new FloristFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the factory arguments into fields; without arguments both fields stay null.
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
     * Builds the list screen: inflates the layout, wires the floating button and the row touch
     * listener, creates every list empty, and starts the request. The request is sent after the
     * lists exist because its response handler appends to them. Returns the inflated root, which
     * the other methods search for the no-data views.
     */
    @SuppressWarnings("all")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = rootView.findViewById(R.id.fab);
        // The button sends the map screen the joined location and title strings. Until a response
        // has filled the location list, it shows a no-data toast instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty location list means no ad has been parsed yet, or the response held
                // none; then loc and add are either unset or describe an empty list.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {

                    Intent intent = new Intent(getActivity(), LocationActivity.class);

                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                else{
                    // Uses the custom_toast2 layout, looking up custom_toast_layout_id in the
                    // activity as the inflation parent so the layout's root parameters can apply.
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View view1 = layoutInflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = view1.findViewById(R.id.text);
                    tv.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view1);
                    toast.show();

                }
            }
        });

        // New lists are created on every view creation, so a response received after this point
        // fills them from empty; the disk cache and network objects are kept in fields only.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // The disk cache is capped at 1024 * 1024 = 1,048,576 bytes in the app's cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
          ImageServicesNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        // The row size does not depend on adapter contents, letting RecyclerView skip re-measuring
        // itself when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
         // Keeps up to 10000 off-screen rows attached before recycling them, so in practice rows
         // already built are reused rather than rebound.
         shimmerRecyclerView.setItemViewCacheSize(10000);

        // Interception lets the fragment observe taps on rows without taking the touch stream away
        // from the list; the row views need no click listeners of their own.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector gets every intercepted event, which it needs to tell a tap from the
            // start of a scroll; onSingleTapUp returning true is what makes onTouchEvent report a
            // tap on the lifting event.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @SuppressWarnings("all")
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {
                // Coordinates are relative to the RecyclerView; findChildViewUnder returns null in
                // gaps, so taps there are ignored below.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The tapped list is published in a static field so the delayed Runnable can read
                // positions from it; onDestroyView clears it again.
                MainActivity.recycler = recyclerView;

                // The detector returns true only for a completed single tap, so scrolls and flings
                // never open a detail screen. Returning false below leaves every event to the
                // RecyclerView itself. The row under the finger is kept in a field, and a tap
                // copies it for the delayed Runnable, which runs later.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // The Handler binds to the main thread's looper because touch events arrive
                    // there. The 250 ms delay runs the navigation after the current touch stream
                    // has finished being dispatched.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            //noinspection UnusedAssignment
                            Fragment fragment = null;

                            // Navigation happens only while MainActivity.like is true; otherwise
                            // the tap is dropped.
                            if (MainActivity.like) {
                                try {
                                // The outer try catches IndexOutOfBoundsException from the list
                                // lookups below, for example when getChildAdapterPosition returns
                                // -1 (no position) because the row was detached during the delay,
                                // so a stale tap ends up in the log instead of throwing.
                                if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                    // The position is taken from the unfiltered adapter, so it
                                    // indexes the unsuffixed lists directly; with three ads,
                                    // tapping the second row gives position 1, and every get below
                                    // reads that ad's field.
                                    RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                    // Action to perform when Child Click event occurs.
                                    String Title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String URL1 = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Cate1 = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Area1 = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                    String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                    // A new detail fragment is built per tap; its bundle keys,
                                    // including "desc" for the description, must match what
                                    // SingleFloristFragment reads.
                                    fragment = new SingleFloristFragment();
                                    // getFragmentManager returns the manager this fragment was
                                    // added with, so the detail goes into the same container
                                    // hierarchy as the list.
                                    FragmentManager fm = getFragmentManager();
                                try {

                                    Bundle args = new Bundle();
                                    args.putString("title", Title);
                                    args.putString("image", URL1);
                                    args.putString("services", Services);
                                    args.putString("cate", Cate1);
                                    args.putString("contactno", Contactno);
                                    args.putString("area", Area1);
                                    args.putString("catid", catid);
                                    args.putString("id", id);
                                    args.putString("timem1", Timem1);
                                    args.putString("timem2", Timem2);
                                    args.putString("holidays", Holidays);
                                    args.putString("desc", Description);
                                    args.putString("location", Location);
                                    args.putString("uploader", Uploader);
                                    args.putString("address", Address);
                                    fragment.setArguments(args);

                                    // The flag is set on MainActivity before the transaction
                                    // commits.
                                    MainActivity.single=false;
                                    // add, not replace, keeps this list fragment and its views
                                    // alive underneath. addToBackStack lets Back pop the detail
                                    // and show the list unchanged. The four animations cover
                                    // enter, exit, pop-enter and pop-exit.
                                    fm.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                    android.R.animator.fade_in, android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();

                                    // Collapsing the search action view once the detail opens;
                                    // searchItem is assigned in onPrepareOptionsMenu.
                                    MenuItemCompat.collapseActionView(searchItem);
                                } catch (RuntimeException e) {
                                    // A transaction failure, such as commit after state is saved,
                                    // is logged and the list stays on screen.
                                    e.printStackTrace();
                                }
                            } else
                                if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                    // Here the filtered adapter is showing, so the position
                                    // indexes the lists ending in 1; with titles Rose, Lily, Rose
                                    // and query "rose", row 1 is the second Rose, which is index 2
                                    // in the full lists.
                                    RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                    // Action to perform when Child Click event occurs.
                                    String Title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String URL1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Cate1 = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Area1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    fragment = new SingleFloristFragment();
                                    FragmentManager fm = getFragmentManager();
                                    try {

                                        Bundle args = new Bundle();
                                        args.putString("title", Title);
                                        args.putString("image", URL1);
                                        args.putString("services", Services);
                                        args.putString("cate", Cate1);
                                        args.putString("contactno", Contactno);
                                        args.putString("area", Area1);
                                        args.putString("timem1", Timem1);
                                        args.putString("catid", catid);
                                        args.putString("id", id);
                                        args.putString("timem2", Timem2);
                                        args.putString("holidays", Holidays);
                                        args.putString("desc", Description);
                                        args.putString("location", Location);
                                        args.putString("uploader", Uploader);
                                        args.putString("address", Address);

                                        fragment.setArguments(args);
                                        MainActivity.single=false;

                                        fm.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                        android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                }
                                } catch (RuntimeException e) {
                                    // Catches failures from either branch, including out-of-range
                                    // positions, so the tap is simply dropped.
                                    e.printStackTrace();
                                }
                            }
                        }

                    },250);

                }
                // Always false, so the RecyclerView keeps handling scrolling and the listener's
                // onTouchEvent is not used.
                return false;
            }

            // Left empty; RecyclerView routes events here only after onInterceptTouchEvent has
            // returned true, which this listener does not do.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Nothing is needed when a child asks to stop interception, because this listener
            // never claims the stream.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // An "ad_id" argument selects the single-ad request, which opens that ad's detail when it
        // arrives. Missing arguments, or arguments without that key, load the full list.
        if (getArguments() != null) {

            if(getArguments().getString("ad_id") != null){
                d_runflorist();
            }
            else{
                runflorist();
            }
        } else {

            runflorist();
        }

        return rootView;
    }

    /**
     * Forwards the uri to the registered listener, and does nothing when none is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Drops the listener so the detached activity is not referenced from this fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Runs each time the options menu is prepared, finding the search item and registering the
     * query and close listeners again. It expects the menu to contain menu_search with a
     * SearchView action view.
     */
    @SuppressWarnings("all")
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override

            public boolean onQueryTextSubmit(String query) {

                // Both checks test the same thing; an empty string is handled here so the
                // substring calls below always have at least one character.
                if (query.isEmpty() && query.length() == 0) {

                    // An empty query shows the full list again through a FloristAdapter over
                    // ListOfdataAdapter. Storing it in recyclerViewadapter means taps then read
                    // the full lists.
                    recyclerViewadapter = new FloristAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // The old adapter is refreshed before filter swaps in a filtered one.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // The first character is upper-cased and the rest lower-cased, so "rOSE"
                    // becomes "Rose"; matching in filter ignores case anyway.
                    String userInput1 = (query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());

                    //noinspection all
                    filter(userInput1);
                }

                return true;
            }

            // Runs on every keystroke, so the list narrows as the user types; clearing the field
            // restores the full list the same way a submitted empty query does.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new FloristAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Same normalisation as on submit: "lI" becomes "Li" before filtering.
                    String userInput = (newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                    filter(userInput);

                }
                return true;
            }
        });


        // Returning true tells the SearchView the close was handled here.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list, the same as an empty query.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // A new FloristAdapter is installed and stored in recyclerViewadapter so taps read
                // the unsuffixed lists.
                recyclerViewadapter = new FloristAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }


    /**
     * Builds the filtered view for a query. It selects titles containing the text, finds each
     * one's record in the full lists, copies all fifteen fields into the lists ending in 1 in the
     * same order, then installs an adapter over them. With no match every ...1 list ends empty and
     * the list shows no rows.
     */
    @SuppressWarnings({"Java8CollectionRemoveIf", "unchecked", "all"})
    public void filter(String charText) {

        // The search text is matched literally, ignoring case
        Collection<String> matchingTitles = Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(charText, Pattern.LITERAL | Pattern.CASE_INSENSITIVE)));

        // Collections2.filter returns a live view over the title list; copying it fixes the
        // matches before the loop reads them by index.
        final ArrayList<String> filtered = Lists.newArrayList(matchingTitles);

        // Every ...1 list is cleared first so results from the previous query don't remain in any
        // of them.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();

        // Start of the search window in the full title list, moved past each record as it is
        // matched.
        int from = 0;
        for (int i = 0; i < filtered.size(); i++) {

            ImageTitleNameArrayListForClick1.add(filtered.get(i));

            // A matched title is mapped back to its record by string equality, searching after the
            // record matched before it, so duplicate titles each keep their own record. The ...1
            // lists are filled in the same order, so index i in each of them describes the same
            // filtered row.
            final int k = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filtered.get(i));
            // Worked example: titles Rose, Lily, Rose and matches Rose, Rose. The first search
            // from 0 finds k = 0 and from becomes 1; the second searches Lily, Rose, finds index 1
            // and adds 1 to get k = 2.
            from = k + 1;
            // Every field is read at k, the index of the matched record in the unsuffixed lists,
            // so each copied row stays together.
            final String yo = ImageUrlNameArrayListForClick.get(k);
            final String yo1 = ImageAreaNameArrayListForClick.get(k);
            final String yo2 = ImageContactnoNameArrayListForClick.get(k);
            final String yo3 = ImageCateNameArrayListForClick.get(k);
            final String yo4 = ImageUploaderNameArrayListForClick.get(k);

            ImageUrlNameArrayListForClick1.add(yo);
            ImageAreaNameArrayListForClick1.add(yo1);
            ImageContactnoNameArrayListForClick1.add(yo2);
            ImageCateNameArrayListForClick1.add(yo3);
            ImageUploaderNameArrayListForClick1.add(yo4);


            final String yo5 = ImageDescriptionNameArrayListForClick.get(k);
            final String yo6 = ImageTimem1NameArrayListForClick.get(k);
            final String yo7 = ImageTimem2NameArrayListForClick.get(k);
            final String yo8 = ImageAddressNameArrayListForClick.get(k);
            final String yo9 = ImageHolidaysNameArrayListForClick.get(k);
            final String yo10 = ImageLocationNameArrayListForClick.get(k);
            final String yo11 = ImageServicesNameArrayListForClick.get(k);
            final String yo12 = ImageIdNameArrayListForClick.get(k);
            final String yo13 = ImageCatidNameArrayListForClick.get(k);

            ImageDescriptionNameArrayListForClick1.add(yo5);
            ImageTimem1NameArrayListForClick1.add(yo6);
            ImageTimem2NameArrayListForClick1.add(yo7);
            ImageAddressNameArrayListForClick1.add(yo8);
            ImageHolidaysNameArrayListForClick1.add(yo9);
            ImageLocationNameArrayListForClick1.add(yo10);
            ImageServicesNameArrayListForClick1.add(yo11);
            ImageIdNameArrayListForClick1.add(yo12);
            ImageCatidNameArrayListForClick1.add(yo13);

        }

        // The adapter is given only the six lists it displays; the other ...1 lists are kept so a
        // tap on a filtered row can pass every field to the detail screen.
        recyclerViewadapter1 = new FloristAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }


    /**
     * Requests the full ad list for the current state, city, category and area, then parses the
     * reply into the lists. It shows no-data views when the reply is empty or not a JSON array,
     * and a slow-network toast on a request error.
     */
    public void runflorist() {
            // The two getMethod arguments select the endpoint URL for this list; the body is taken
            // from getParams below.
            RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("15","1"), new Response.Listener<String>() {
                @SuppressWarnings("all")
                @Override
                public void onResponse(String response) {

                    // The raw response is logged in full under the tag "ContentValues".
                    Log.d("ContentValues", response);

                    try {

                        // A body that is not a JSON array throws here and skips everything below.
                        // No adapter is set and the no-data views are shown.
                        JSONArray array = new JSONArray(response);


                        // Each array element is read as one ad; a non-object element makes
                        // getJSONObject throw into the inner catch.
                        for (int i = 0; i < array.length(); i++) {

                            FloristAd FinalData = new FloristAd();
                            JSONObject json = null;
                            // The uploader list is the last one filled per record, so comparing
                            // its size with this snapshot afterwards tells whether the record got
                            // all its list entries.
                            int before = ImageUploaderNameArrayListForClick.size();
                            try {
                                json = array.getJSONObject(i);


                                // Commas in titles become "%" before storage; List.toString joins
                                // elements with ", ", so "Rose, Lily" stored as "Rose% Lily" keeps
                                // the title string passed to LocationActivity splitting at element
                                // boundaries.
                                FinalData.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                FinalData.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                FinalData.setServices(json.getString(Image_Services));
                                ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                                FinalData.setCate(json.getString(Image_Cate));
                                ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                FinalData.setContactno(json.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                FinalData.setArea(json.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                FinalData.setTimem1(json.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                FinalData.setTimem2(json.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                FinalData.setHolidays(json.getString(Image_Holidays));
                                ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                FinalData.setAddress(json.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                FinalData.setId(json.getString("id"));
                                ImageIdNameArrayListForClick.add(json.getString("id"));
                                FinalData.setCatid(json.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                FinalData.setDescription(json.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                // Commas in a location become apostrophes for the same reason: its
                                // joined form is sent as the "locc" extra.
                                FinalData.setLocation(json.getString(Image_Location).replace(",","'"));
                                ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                FinalData.setUploader(json.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                // These three keys go only into the FloristAd and are read after
                                // the uploader, so a missing one still leaves the record's lists
                                // complete and the ad is kept.
                                FinalData.setAvg(json.getString("rate"));
                                FinalData.setTotal(json.getString("totalr"));
                                FinalData.setlike_status(json.getString("like_status"));


                            } catch (JSONException e) {
                                e.printStackTrace();
                                // An ad that failed partway is removed from every list
                                // and skipped, so the lists stay aligned.
                                if (ImageUploaderNameArrayListForClick.size() == before) {
                                    RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                    continue;
                                }
                            }
                            // A record missing a key stops at that key. If that was after its
                            // uploader, its FloristAd is still added with the fields set so far;
                            // the remaining records are still read.
                            ListOfdataAdapter.add(FinalData);
                        }

                        // Installed even when the array is empty, so the list shows no rows rather
                        // than the shimmer placeholder.
                        recyclerViewadapter = new FloristAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        // Called after the loop so the strings describe the whole response, for
                        // example "[12.9'77.5, 13.0'77.6]" for two locations.
                        setLoc(ImageLocationNameArrayListForClick.toString());
                        setadd(ImageTitleNameArrayListForClick.toString());

                        // bringToFront keeps the button drawn above the list when both overlap.
                        button1.setVisibility(View.VISIBLE);
                        button1.bringToFront();

                        // With no parsed titles the no-data views are shown and the button, which
                        // could only show a toast, is hidden.
                        if (ImageTitleNameArrayListForClick.isEmpty()) {
                            TextView Norecord = rootView.findViewById(R.id.nodataa);
                            TextView Norecord1 = rootView.findViewById(R.id.nodata);
                            Norecord1.setVisibility(View.VISIBLE);
                            Norecord.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // An unparseable body shows the same no-data views and hides the button.
                        e.printStackTrace();
                        rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                // Runs on the main thread for any Volley failure, including the 30-second timeout,
                // since no retries are set.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        LayoutInflater layoutInflater = getLayoutInflater();
                        // Uses the custom_toast layout with the slownet string; a failure anywhere
                        // in this block, such as the fragment no longer being attached, is only
                        // logged.
                        View view = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView tv = view.findViewById(R.id.text);
                        tv.setText(R.string.slownet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(view);
                        toast.show();
                        // The adapter field is installed again so the list stops showing the
                        // shimmer placeholder.
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        TextView Norecord = rootView.findViewById(R.id.nodataerror);
                        TextView Norecord1 = rootView.findViewById(R.id.nodata);

                        Norecord1.setVisibility(View.VISIBLE);
                        Norecord.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);

                    } catch (Exception w) {

                        w.printStackTrace();
                    }
                }
            }) {

                // Volley calls this while encoding the POST body. The email is blank for guests
                // and the other values come from app-wide state in AppData and MainActivity.
                @SuppressWarnings("Convert2Diamond")
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    String email = "";

                    // Only a logged-in session supplies an email; otherwise the empty string is
                    // sent.
                    if (SessionManager.isLoggedIn()) {

                        SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                        email = sessionManager.getUserDetails().get("email");
                    }

                    String sha = AppData.getsha();

                    String state = AppData.getpoststate();
                    String city = AppData.getpostcity();

                    String category = MainActivity.getspeciality().replace("'","'");
                    String area = MainActivity.getArea();


                    // Hashtable throws NullPointerException on a null value, so every value
                    // returned by the getters above has to be non-null for the request to be
                    // built.
                    Map<String, String> params = new Hashtable<String, String>();
                    params.put("email", email);
                    params.put("sha", sha);

                    params.put("state_id", state);
                    params.put("city_id", city);

                    params.put("cate", category);
                    params.put("area", area);

                    return params;
                }
            };


        // On API 19 and below the Play Services security provider is updated first. If that fails,
        // the method returns before any request is queued and the list stays on its placeholder.
        if (android.os.Build.VERSION.SDK_INT<= 19) {
            // Make sure the Google Play Services SSL provider is installed and updated
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
        }
        // On API 19 and below a HurlStack over TLSSocketFactory is used, falling back to a default
        // HurlStack when the factory can't be created; later versions use Volley's default stack.
        HurlStack stack;
        // Instantiate the RequestQueue.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The queue is created on the first call and reused; onDestroy() stops it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else{

            // Instantiate the RequestQueue.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }


            // A 30 s timeout (30,000 ms) with 0 retries means one attempt; the backoff multiplier
            // has no effect without retries.
            RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued requests run on Volley's worker threads; both listeners are called back on
            // the main thread.
            requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Requests a single ad identified by the "ad_id" argument, parses it with the same rules as
     * runflorist, and opens the first parsed record's detail screen automatically. When the reply
     * has no records it shows the no-data views and dismisses AppData.progressDialog.
     */
    public void d_runflorist() {
        // The second getMethod argument differs from runflorist's, selecting the single-ad
        // endpoint.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("15","7"),
                new Response.Listener<String>() {
                    @SuppressWarnings("all")
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);

                        try {

                            JSONArray array = new JSONArray(response);


                            for (int i = 0; i < array.length(); i++) {

                                FloristAd FinalData = new FloristAd();
                                JSONObject json = null;
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);


                                    FinalData.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    FinalData.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    FinalData.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                                    FinalData.setCate(json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                    FinalData.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    FinalData.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    FinalData.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    FinalData.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    FinalData.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    FinalData.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    FinalData.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    FinalData.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    FinalData.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    FinalData.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    FinalData.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    FinalData.setAvg(json.getString("rate"));
                                    FinalData.setTotal(json.getString("totalr"));
                                    FinalData.setlike_status(json.getString("like_status"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }
                                }
                                // Reached for complete records and for ones that failed after the
                                // uploader, matching runflorist's behaviour.
                                ListOfdataAdapter.add(FinalData);
                            }

                            recyclerViewadapter = new FloristAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());

                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // With no records there is no detail to open, so the progress dialog
                            // is dismissed here and its static reference cleared.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView Norecord = rootView.findViewById(R.id.nodataa);
                                TextView Norecord1 = rootView.findViewById(R.id.nodata);
                                Norecord1.setVisibility(View.VISIBLE);
                                Norecord.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                                // The dialog is dismissed only while it is still showing; the
                                // field is nulled either way so later code sees no dialog.
                                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }
                            else{
                                // After 100 ms the detail of the first record opens, giving the
                                // list adapter set above time to be installed first.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    // Index 0 is the first record in response order; the list is
                                    // not empty on this branch.
                                    String Title = ImageTitleNameArrayListForClick.get(0);
                                    String URL1 = ImageUrlNameArrayListForClick.get(0);
                                    String Services = ImageServicesNameArrayListForClick.get(0);
                                    String Cate1 = ImageCateNameArrayListForClick.get(0);
                                    String Contactno = ImageContactnoNameArrayListForClick.get(0);
                                    String Area1 = ImageAreaNameArrayListForClick.get(0);
                                    String catid = ImageCatidNameArrayListForClick.get(0);
                                    String id = ImageIdNameArrayListForClick.get(0);
                                    String Timem1 = ImageTimem1NameArrayListForClick.get(0);
                                    String Timem2 = ImageTimem2NameArrayListForClick.get(0);
                                    String Holidays = ImageHolidaysNameArrayListForClick.get(0);
                                    String Address = ImageAddressNameArrayListForClick.get(0);
                                    String Description = ImageDescriptionNameArrayListForClick.get(0);
                                    String Location = ImageLocationNameArrayListForClick.get(0);
                                    String Uploader = ImageUploaderNameArrayListForClick.get(0);
                                    Fragment fragment = null;
                                    fragment = new SingleFloristFragment();
                                    FragmentManager fm = getFragmentManager();
                                    Bundle args = new Bundle();
                                    args.putString("title", Title);
                                    args.putString("image", URL1);
                                    args.putString("services", Services);
                                    args.putString("cate", Cate1);
                                    args.putString("contactno", Contactno);
                                    args.putString("area", Area1);
                                    args.putString("catid", catid);
                                    args.putString("id", id);
                                    args.putString("timem1", Timem1);
                                    args.putString("timem2", Timem2);
                                    args.putString("holidays", Holidays);
                                    args.putString("desc", Description);
                                    args.putString("location", Location);
                                    args.putString("uploader", Uploader);
                                    args.putString("address", Address);
                                    fragment.setArguments(args);
                                    MainActivity.single=false;

                                    // A null manager means the fragment is no longer attached, so
                                    // nothing is opened.
                                    if (fm == null) return;
                                    // commitAllowingStateLoss lets the transaction run even if the
                                    // activity saved its state during the delay; the transaction
                                    // may then be lost on recreation.
                                    fm.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                    android.R.animator.fade_in, android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();


                                        // The search item may not be prepared yet here; collapsing
                                        // closes the search view if it is open.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    }
                                }
                                , 100);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            // Only a toast is shown on failure; unlike runflorist, no no-data views are shown and
            // the button keeps its state, and any exception is discarded.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View view = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = view.findViewById(R.id.text);
                    tv.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                } catch (Exception e) {

                }
            }
        }) {

            // The body carries the ad id from the arguments plus the sha value and the session
            // email, blank for guests.
            @SuppressWarnings("Convert2Diamond")
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email ="";

                if (SessionManager.isLoggedIn()) {

                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email  = sessionManager.getUserDetails().get("email");
                }
                String sha = AppData.getsha();

                Map<String, String> params = new Hashtable<String, String>();
                // The argument read here is the one onCreateView checked before choosing this
                // method.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", sha);
                params.put("email", email);

                return params;
            }
        };


        // Same provider update and stack selection as runflorist; the queue field is reused if
        // runflorist already created it.
        if (android.os.Build.VERSION.SDK_INT<= 19) {
            // Make sure the Google Play Services SSL provider is installed and updated
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
        }
        HurlStack stack;
        // Instantiate the RequestQueue.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else{

            // Instantiate the RequestQueue.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }


        // Same single 30-second attempt as the list request.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Callback for the hosting activity; onButtonPressed is the only caller here.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Runs when the view hierarchy is torn down, which can happen while the fragment stays on the
     * back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    /**
     * Stopping the queue halts its dispatcher threads, so requests still queued are not run once
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is null when no request method reached the queue setup, for example when the
        // provider update returned early.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
