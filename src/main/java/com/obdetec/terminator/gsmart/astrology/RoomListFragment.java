/*
 * Loads a list of listings from the server, shows them in a shimmer RecyclerView, and opens an
 * AstroDetailFragment for the tapped row or, when an "ad_id" argument is given, for the first row.
 * runastro or d_runastro posts a Volley request. Each element of the JSON array reply becomes an
 * AstroListing for the full adapter and is also split into fourteen parallel string lists that
 * share one index per row. Search builds a second set of fourteen lists from title matches and
 * attaches an AstroAdapter over them. A delayed tap handler picks which list set to read by
 * checking which adapter is attached, and the floating button passes the joined locations and
 * titles to LocationActivity. All lists are created in onCreateView, so both requests and every
 * handler assume that method has run first.
 */
package com.obdetec.terminator.gsmart.astrology;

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
 * Keeps each row's fields in parallel field lists beside the adapters, so the tap, search and
 * button handlers all read rows by index from the same lists rather than from the adapter.
 */
public class RoomListFragment extends Fragment {

    Context mContext;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows every row and recyclerViewadapter1 shows search results. The tap
     * handler tells them apart by comparing the attached adapter with each field by reference, so
     * any adapter set on the list must also be stored in one of these fields for taps to open
     * anything.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;

    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Holds the request built by the latest runastro or d_runastro call; each call replaces it
     * before adding it to a new queue.
     */
    StringRequest RequestOfJSonArray;
    /**
     * rootView is the inflated layout that the response and error handlers search for the no-data
     * views; view is written by the touch listener.
     */
    View rootView,view;
    /**
     * Adapter position of the last tapped row, written by the delayed tap runnable just before it
     * indexes the lists.
     */
    int RecyclerViewItemPosition;
    /**
     * One AstroListing per element of the server's array, in reply order, including elements whose
     * parsing failed part way, so position n here matches index n in the plain lists below.
     */
    List<AstroListing> ListOfdataAdapter;
    Cache cache;
    Network network;
    /**
     * Text of the whole location list as produced by ArrayList.toString, set after each successful
     * load and passed to LocationActivity.
     */
    private String locations;
    /**
     * Holds the whole title list's toString text, set alongside locations.
     */
    private String add;
    /**
     * A new queue is made for each request; onDestroyView stops the last one.
     */
    RequestQueue requestQueue;
    /**
     * Two sets of fourteen parallel lists, one list per row field: the plain set holds every
     * loaded row and the set ending in 1 holds the rows matching the last search. Within a set
     * every list must have the same length, and index i must describe the same row in all
     * fourteen, because the tap handlers and filter read them by a shared index.
     */
    ArrayList<String> ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCatidNameArrayListForClick, ImageIdNameArrayListForClick,ImageAvailableNameArrayListForClick,ImageContactnoNameArrayListForClick,ImageAreaNameArrayListForClick,ImageTimem1NameArrayListForClick,ImageTimem2NameArrayListForClick,ImageHolidaysNameArrayListForClick,ImageAddressNameArrayListForClick,ImageDescriptionNameArrayListForClick,
            ImageLocationNameArrayListForClick,ImageUploaderNameArrayListForClick, ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageCatidNameArrayListForClick1, ImageIdNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageTimem1NameArrayListForClick1,ImageTimem2NameArrayListForClick1,ImageHolidaysNameArrayListForClick1,ImageAddressNameArrayListForClick1,ImageDescriptionNameArrayListForClick1,ImageLocationNameArrayListForClick1,ImageUploaderNameArrayListForClick1;
    /**
     * Keys read from each JSON element; id, cat_id, rate, totalr and like_status are read with
     * literal keys instead.
     */
    String Image_Name="name",
            Image_URL="image",
            Image_Available="available",
            Image_Contactno="contactno",
            Image_Area="area",
            Image_Timem1="timem1",
            Image_Timem2="timem2",
            Image_Holidays="holidays",
            Image_Address="address",
            Image_Description="description",
            Image_Location="location",
            Image_Uploader="uploader";

    /**
     * Floating button that opens the location screen; it is shown after a load that yields rows
     * and hidden on the empty and unparsable paths.
     */
    private FloatingActionButton button1;
    private String mParam1;
    private String mParam2;
    /**
     * Callback that onButtonPressed forwards to; onDetach sets it to null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Argument keys used by newInstance; the choice of request looks for a separate "ad_id"
     * argument, which newInstance doesn't set.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * searchItem is looked up in onPrepareOptionsMenu and collapsed after a detail screen is
     * opened; searchView is its action view.
     */
    MenuItem searchItem;
    SearchView searchView;

    /**
     * Returns the joined location text stored by setLoc, or null before the first successful load.
     */
    public String getLoc() {
        return locations;
    }
    public void setLoc(String loc)
    {
        this.locations=loc;
    }

    /**
     * Returns the joined title text that a load stores through setadd.
     */
    public String getadd() {
        return add;
    }
    public void setadd(String loc)
    {
        this.add=loc;
    }

    /**
     * Builds the fragment with param1 and param2 in its arguments; since no "ad_id" is set, its
     * view loads with runastro.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two optional string arguments into mParam1 and mParam2 when arguments exist.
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
     * Inflates the layout, wires the floating button and the row-tap listener, creates fresh empty
     * row lists, then starts one of the two requests. The lists must exist before the request is
     * sent, since the response handler appends to them and the button reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the options menu callbacks, and so the search setup in
        // onPrepareOptionsMenu, would not run for this fragment.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        button1=rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The location list is empty before any load finishes and after a load with no
               // rows, so in those cases the button only shows the no-data toast.
               if (!ImageLocationNameArrayListForClick.isEmpty())
               {
                Intent intent=new Intent(getActivity(),LocationActivity.class);
                Bundle bundle = new Bundle();
                   // Example: stored locations "a'b" and "c'd" give "[a'b, c'd]"; because commas
                   // inside names and locations were replaced on load, the only commas in these
                   // strings are the list separators.
                   bundle.putString("locc", getLoc());
                   bundle.putString("add", getadd());
                   intent.putExtras(bundle);
                startActivity(intent);
               }else {
                   // Shows the no-data text in the custom toast layout for the long duration.
                   LayoutInflater inflater = getLayoutInflater();
                   View layout = inflater.inflate(R.layout.custom_toast2,
                           (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                   TextView text = layout.findViewById(R.id.text);
                   text.setText(R.string.nodata);

                   Toast toast = new Toast(getActivity());
                   toast.setDuration(Toast.LENGTH_LONG);
                   toast.setView(layout);
                   toast.show();
               }
            }
        });
        // The lists are created here rather than in onCreate, so each new view starts with empty
        // lists and keeps no rows from an earlier view.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();

        // Starts empty for the same reason; runastro and d_runastro append to it.
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes don't relayout the list itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views instead of recycling them.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Detects taps without consuming events: the interceptor acts only on the lift that ends a
        // single tap and always returns false, so scrolling and child clicks still work.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, onTouchEvent returns true only for the lift that
            // ends a single tap, not for scrolls or long presses.
            GestureDetector gestureDetector = new GestureDetector(getActivity(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });
            // Receives no events, since onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Logs the raw MotionEvent action code of every intercepted event.
                Log.e("action",String.valueOf(e.getAction()));
                // view is a field overwritten on every intercepted event, including moves, so
                // the delayed runnable uses its own copy of the child found at the tap.
                view = rv.findChildViewUnder(e.getX(),e.getY());
                // Publishes this list through a static field; the runnable reads positions from it
                // and onDestroyView clears it.
                MainActivity.recycler = rv;
                // The && skips the detector when no row is under the event, so only events over a
                // row feed it, and work is posted only when a tap's lift lands on a row.
                if(view != null && gestureDetector.onTouchEvent(e)){
                    final View tappedView = view;
                    // new Handler() binds to the calling thread's looper, here the main thread, so
                    // the runnable runs on the UI thread.
                    final Handler mainHandler = new Handler();
                    final Runnable myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The runnable does nothing unless the static MainActivity.like flag
                            // is true when it runs, 250 ms after the tap.
                            if (MainActivity.like) {
                                try {
                                    // The attached adapter decides which list set to read: the
                                    // full adapter maps positions into the plain lists and the
                                    // search adapter into the lists ending in 1. Any other adapter
                                    // matches neither branch, and the tap is ignored.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns
                                        // RecyclerView.NO_POSITION, which is -1, when the row is
                                        // gone or not bound; the get calls then throw
                                        // IndexOutOfBoundsException, which the outer catch
                                        // handles.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imageurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // Every field of the row is passed as a string argument
                                        // under a fixed key; the description goes under "desc".
                                        Fragment fragment = new AstroDetailFragment();
                                        // getFragmentManager can return null if the fragment was
                                        // detached during the delay; the resulting exception is
                                        // caught below.
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle args = new Bundle();
                                            args.putString("title", title);
                                            args.putString("image", imageurl);
                                            args.putString("available", available);
                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("catid", catid);
                                            args.putString("id", id);
                                            args.putString("timem1", timem1);
                                            args.putString("timem2", timem2);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", description);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);

                                            fragment.setArguments(args);
                                            MainActivity.single = false;
                                            // add, not replace, puts the detail over this list in
                                            // the main container, and addToBackStack lets Back
                                            // remove it to reveal the list again. commit throws
                                            // IllegalStateException after the activity has saved
                                            // its state, which the catch below handles.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            // Returning here skips collapsing the search view when
                                            // the transaction could not be built or committed.
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Collapses the search field once the detail is shown.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same lookup against the filtered lists, where index i is
                                        // the i-th search result, not the i-th loaded row.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imageurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new AstroDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle args = new Bundle();
                                            args.putString("title", title);
                                            args.putString("image", imageurl);
                                            args.putString("available", available);
                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);
                                            args.putString("catid", catid);
                                            args.putString("id", id);
                                            args.putString("timem2", timem2);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", description);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            fragment.setArguments(args);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Catches index errors from stale or invalid positions and any
                                    // other runtime failure, so a bad tap is logged instead of
                                    // crashing.
                                    e.printStackTrace();
                                }

                            }
                        }
                    };
                    // The tap is acted on 250 ms later rather than at once. The adapter check and
                    // the list reads happen when the runnable runs, so an adapter swap within that
                    // window changes which lists are read.
                    mainHandler.postDelayed(myRunnable, 250);
                }
                // Returning false leaves the events to the RecyclerView and its children.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // An "ad_id" argument selects d_runastro, which loads by that id and opens the first
        // result; otherwise, including when there are no arguments, runastro loads the general
        // list.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runastro();
            }
            else {
                runastro();
            }
        }
        else{
            runastro();
        }
        return rootView;
    }


    /**
     * Forwards the Uri to the listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared. It looks up the search item and replaces its query and
     * close listeners with ones bound to this fragment's lists, and it assumes the menu holds
     * R.id.menu_search with a SearchView action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submit and each text change do the same thing: an empty query restores the full
            // adapter, and any other text re-filters the plain lists.
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows every row again through AstroListAdapter over
                    // ListOfdataAdapter. recyclerViewadapter is reassigned, so taps index the full
                    // lists.
                    recyclerViewadapter = new AstroListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Refreshes the current adapter before filter replaces it.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Upper-cases the first character and lower-cases the rest, so "sTAR" becomes
                    // "Star"; the filter pattern is case-insensitive, so matching ignores case
                    // either way. An empty query never reaches here, so substring(0, 1) always has
                    // a character.
                    final String q = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(q);
                }
                return true;
            }
            // Called on every keystroke, so the filtered lists and the adapter are rebuilt for
            // each character typed.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new AstroListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    final String q = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(q);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Closing the search always attaches a new full-list adapter, so later taps read the
            // plain lists.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new AstroListAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the fourteen lists ending in 1 from the plain lists for every title containing
     * text, and attaches a new search adapter over them. It reads only the plain lists, so before
     * a load has filled them it yields an empty result.
     */
    public void filter(String text) {
        // Pattern.quote makes text match literally, so characters such as . or ( are not regex
        // syntax. With CASE_INSENSITIVE and Guava's find-based contains predicate, this keeps
        // titles holding text anywhere, in their original order; for example, text "ar" keeps
        // "Star" and "Karma".
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // All fourteen result lists are cleared together so that they restart at the same length.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        // Copies the live filtered view into a plain list before the loop.
        List<String> list = Lists.newArrayList(result);
        // Matches keep the order of the full list, so each title is searched for after the row
        // matched before it.
        int from = 0;
        // Example: titles [A, B, A] and text "a" give matches [A, A]. The first is found at index
        // 0 and from becomes 1; the second is then found at index 2, so each result takes its own
        // row's fields.
        for (int i = 0; i < list.size(); i++) {
            ImageTitleNameArrayListForClick1.add(list.get(i));
            // indexOf from the previous match finds this entry's own row, even when two rows share
            // a title. The title was taken from the full list, so index is never -1 here.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i));
            from = index + 1;
            // Every field of the matched row is copied from the same index, so result i carries
            // all fourteen fields of one row.
            String image = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String available = ImageAvailableNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);

        }
        // The search adapter gets six of the result lists; the other lists are kept for the tap
        // handler. Storing the adapter in recyclerViewadapter1 is what makes taps on results read
        // the lists ending in 1.
        recyclerViewadapter1 = new AstroAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        // Replaces whichever adapter was attached, so from here on the list shows only the
        // matches.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Posts the general listing request with the user's email and the current state, city,
     * speciality and area values, then fills the lists and the full adapter from the reply. Rows
     * are appended after any already loaded into this view.
     */
    public void runastro() {
        // POST to the endpoint built from the two codes; the reply is read as one string and
        // parsed below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("49","1"),
                new Response.Listener<String>() {
                    // Volley delivers the response on the main thread, so views are updated
                    // directly here.
                    @Override
                    public void onResponse(final String response) {
                        Log.d("ContentValues", response);
                        try {
                            // A reply that is not a JSON array goes to the outer catch, which
                            // shows the no-data views and hides the button.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                AstroListing GetDataAdapter = new AstroListing();
                                // Row count before this element, read from the title list because
                                // title is the first field appended.
                                int rowStart = ImageTitleNameArrayListForClick.size();

                                JSONObject id;
                                try {
                                    // Each field is appended to the AstroListing and to its plain
                                    // list in the same step. A missing key makes getString throw
                                    // part way, leaving earlier lists one entry longer than later
                                    // ones.
                                    id = array.getJSONObject(i);
                                    // Commas in names become %, so "A, B" is stored as "A% B" and
                                    // the joined text passed to the location screen has commas
                                    // only between entries.
                                    GetDataAdapter.setImageTitle(id.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(id.getString(Image_Name).replace(",", "%"));
                                    GetDataAdapter.setImageUrl(id.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(id.getString(Image_URL));
                                    GetDataAdapter.setAvailable(id.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(id.getString(Image_Available));
                                    GetDataAdapter.setContactno(id.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(id.getString(Image_Contactno));
                                    GetDataAdapter.setArea(id.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(id.getString(Image_Area));
                                    GetDataAdapter.setTimem1(id.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(id.getString(Image_Timem1));
                                    GetDataAdapter.setTimem2(id.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(id.getString(Image_Timem2));
                                    GetDataAdapter.setHolidays(id.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(id.getString(Image_Holidays));
                                    GetDataAdapter.setAddress(id.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(id.getString(Image_Address));
                                    GetDataAdapter.setDescription(id.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(id.getString(Image_Description));
                                    GetDataAdapter.setId(id.getString("id"));
                                    ImageIdNameArrayListForClick.add(id.getString("id"));
                                    GetDataAdapter.setCatid(id.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(id.getString("cat_id"));
                                    // Commas in locations become an apostrophe, with the same
                                    // effect on the joined text as for names.
                                    GetDataAdapter.setLocation(id.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(id.getString(Image_Location).replace(",", "'"));
                                    GetDataAdapter.setUploader(id.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(id.getString(Image_Uploader));
                                    // Rating, total and like status go only into the AstroListing;
                                    // no parallel list holds them, so the detail screen doesn't
                                    // receive them from this fragment.
                                    GetDataAdapter.setAvg(id.getString("rate"));
                                    GetDataAdapter.setTotal(id.getString("totalr"));
                                    GetDataAdapter.setlike_status(id.getString("like_status"));
                                } catch (JSONException e) {
                                    // padRowLists gets rowStart + 1, the size every list should
                                    // have once this element is counted. Example: with 3 rows
                                    // loaded and "area" missing, title, image, available and
                                    // contactno reach 4 while area and the later lists stay at 3,
                                    // and all fourteen are passed with size 4. If the throw came
                                    // from rate, totalr or like_status, every list is already at
                                    // that size.
                                    e.printStackTrace();
                                    padRowLists(rowStart + 1);
                                }
                                // The listing is added even when parsing failed, which keeps this
                                // list the same length as the plain lists.
                                ListOfdataAdapter.add(GetDataAdapter);
                            }
                            // A new full adapter is attached after the whole array is read; this
                            // field must hold the attached adapter for taps to use the plain
                            // lists.
                            recyclerViewadapter = new AstroListAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Stores the joined locations and titles for the floating button.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            // Draws the button above the list.
                            button1.bringToFront();
                            // An empty array such as "[]" shows the no-data views and hides the
                            // button.
                            if (ImageTitleNameArrayListForClick.isEmpty())
                            {
                                TextView dt = rootView.findViewById(R.id.nodataa);
                                TextView nod = rootView.findViewById(R.id.nodata);
                                nod.setVisibility(View.VISIBLE);
                                dt.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // An unparsable reply shows the same no-data views as an empty result.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            // Runs on a timeout or any network or HTTP error; because retries are 0, this happens
            // after a single attempt.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception in this block, such as one from a missing activity, is dropped,
                // leaving the views as they were.
                try {
                    // Shows the slow-network toast with the custom layout.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // Re-attaches whatever full adapter exists, which is null on a first load,
                    // then shows the error views.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView dts = rootView.findViewById(R.id.nodataerror);
                    TextView nods = rootView.findViewById(R.id.nodata);
                    nods.setVisibility(View.VISIBLE);
                    dts.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email stays an empty string when no user is logged in.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }
                // Hashtable rejects null values with NullPointerException, so the email and every
                // AppData and MainActivity value must be non-null when the request is built.
                Map<String, String> param = new Hashtable<>();
                param.put("email", email );
                param.put("sha",AppData.getsha());
                param.put("state_id",AppData.getpoststate());
                param.put("city_id",AppData.getpostcity());
                param.put("available",MainActivity.getspeciality());
                param.put("area",MainActivity.getArea());
                return param;
            }
        };
        // Older devices: update the security provider and use a TLS v1.2 socket factory
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // On a repairable Play services error a notification is shown and the method returns
            // before the request is queued, so nothing loads and no error view appears; if Play
            // services is unavailable, it also returns.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // A stack built on TLSSocketFactory is preferred; if that factory can't be created,
            // the default HurlStack is used and the request still goes out.
            HurlStack stack = null;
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
            // Volley.newRequestQueue creates and starts a new queue on each call.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30-second timeout (30000 ms from TimeUnit) with 0 retries, so a slow reply fails after
        // one attempt instead of being resent; the backoff multiplier has no effect without
        // retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Posts a request for the id in the "ad_id" argument and loads the reply into the same lists
     * and full adapter as runastro. When the reply yields rows, it opens the detail screen for the
     * first one by itself.
     */
    public void d_runastro() {
        // Uses a different endpoint code from runastro and sends only ad_id, sha and email.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("49","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        Log.d("ContentValues", response);
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                AstroListing GetDataAdapter = new AstroListing();
                                // Same row bookkeeping as in runastro: title is appended first, so
                                // its size is the row count before this element.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                JSONObject id;
                                try {
                                    // Storing  JSON item in a Variable
                                    id = array.getJSONObject(i);
                                    GetDataAdapter.setImageTitle(id.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(id.getString(Image_Name).replace(",", "%"));
                                    GetDataAdapter.setImageUrl(id.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(id.getString(Image_URL));
                                    GetDataAdapter.setAvailable(id.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(id.getString(Image_Available));
                                    GetDataAdapter.setContactno(id.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(id.getString(Image_Contactno));
                                    GetDataAdapter.setArea(id.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(id.getString(Image_Area));
                                    GetDataAdapter.setTimem1(id.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(id.getString(Image_Timem1));
                                    GetDataAdapter.setTimem2(id.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(id.getString(Image_Timem2));
                                    GetDataAdapter.setHolidays(id.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(id.getString(Image_Holidays));
                                    GetDataAdapter.setAddress(id.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(id.getString(Image_Address));
                                    GetDataAdapter.setDescription(id.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(id.getString(Image_Description));
                                    GetDataAdapter.setId(id.getString("id"));
                                    ImageIdNameArrayListForClick.add(id.getString("id"));
                                    GetDataAdapter.setCatid(id.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(id.getString("cat_id"));
                                    GetDataAdapter.setLocation(id.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(id.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter.setUploader(id.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(id.getString(Image_Uploader));
                                    GetDataAdapter.setAvg(id.getString("rate"));
                                    GetDataAdapter.setTotal(id.getString("totalr"));
                                    GetDataAdapter.setlike_status(id.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(rowStart + 1);
                                }
                                ListOfdataAdapter.add(GetDataAdapter);
                            }
                            // As in runastro, the full adapter is attached and the joined texts
                            // are stored before the empty check.
                            recyclerViewadapter = new AstroListAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if (ImageTitleNameArrayListForClick.isEmpty())
                            {
                                TextView dt = rootView.findViewById(R.id.nodataa);
                                TextView nod = rootView.findViewById(R.id.nodata);
                                nod.setVisibility(View.VISIBLE);
                                dt.setVisibility(View.VISIBLE);
                                        button1.setVisibility(View.GONE);
                                // With no rows, the shared static progress dialog is dismissed if
                                // it is showing and is set to null either way.
                                if (AppData.progressDialog!=null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog =null;
                            }
                            else {
                                // With rows, the first row's detail is opened 100 ms later on the
                                // main thread.
                                final Handler mainHandler = new Handler();
                                final Runnable myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reads index 0, the first row loaded into the current
                                        // lists.
                                        String title = ImageTitleNameArrayListForClick.get(0);
                                        String imageurl = ImageUrlNameArrayListForClick.get(0);
                                        String available = ImageAvailableNameArrayListForClick.get(0);
                                        String contactno = ImageContactnoNameArrayListForClick.get(0);
                                        String area = ImageAreaNameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String id = ImageIdNameArrayListForClick.get(0);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String address = ImageAddressNameArrayListForClick.get(0);
                                        String description = ImageDescriptionNameArrayListForClick.get(0);
                                        String location = ImageLocationNameArrayListForClick.get(0);
                                        String uploader = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment fragment = new AstroDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();


                                            Bundle args = new Bundle();
                                            args.putString("title", title);
                                            args.putString("image", imageurl);
                                            args.putString("available", available);
                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("catid", catid);
                                            args.putString("id", id);
                                            args.putString("timem1", timem1);
                                            args.putString("timem2", timem2);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", description);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            fragment.setArguments(args);
                                            MainActivity.single = false;
                                            // Returns without opening anything when the fragment
                                            // has no FragmentManager by the time the runnable
                                            // runs.
                                            if (fragmentManager == null) return;
                                            // commitAllowingStateLoss lets the transaction go
                                            // through even after the activity has saved its state,
                                            // where commit would throw; the added detail may then
                                            // be lost if the activity is restored.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                            MenuItemCompat.collapseActionView(searchItem);
                                    }
                                };
                                mainHandler.postDelayed(myRunnable, 100);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            // Only shows the slow-network toast; unlike runastro, it leaves the list, the button
            // and the no-data views as they were, and any exception is dropped.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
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

                // The email is sent empty when no user is logged in.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }
                Map<String, String> param = new Hashtable<>();
                // Reads the id from the arguments when the request is sent; onCreateView chose
                // this method only when that argument was non-null.
                param.put("ad_id", getArguments().getString("ad_id"));
                param.put("sha",AppData.getsha());
                param.put("email", email );
                return param;
            }
        };
        // Older devices: update the security provider and use a TLS v1.2 socket factory
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Same provider update and stack choice as in runastro, including returning without a
            // request when Play services can't be used.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same single 30000 ms attempt as in runastro.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Clears the static list reference if it still points at this view's list, and stops the last
     * request queue's dispatchers.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Hands size and all fourteen plain lists to RowLists.padTo in one call after a failed
     * element; the result lists are not included, since filter rebuilds them from these.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    /**
     * Drops the listener reference when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback type for passing a Uri to the host; onButtonPressed is its only caller in this
     * class.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }



}
