/*
 * Shows a single-column list of ads fetched by POST through Volley and opens a HotelDetailFragment
 * for a tapped row. onCreateView runs one of two loaders: runcarsell fetches the listing for id,
 * and d_runcarsell fetches the ad named by MainActivity.d_proid and opens the first stored row by
 * itself. Every response element adds one AdItem for AdAdapter and one entry to each of eight
 * parallel string lists, padded when a field is missing, so adapter position equals list index.
 * Search copies matching rows into a second set of lists shown by RoomListAdapter, and the tap
 * handler picks the set by which adapter is attached.
 */
package com.obdetec.terminator.gsmart.HT.ads;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, lists, adapters and the request queue are instance fields shared by the loaders, the
 * search listeners and the delayed tap task, all of which run on the main thread.
 */
public class CarListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Full lists in response order, kept equal in length, where index i is AdAdapter position i.
     * The loaders append to them and pad them when a row fails to parse.
     */
    ArrayList<String> ImageCatidNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImagePrice1NameArrayListForClick;
    ArrayList<String> ImagePriceNameArrayListForClick;
    ArrayList<String> ImageSizeNameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    /**
     * Filtered lists, where index i is RoomListAdapter position i. filter clears and refills all
     * eight on each call.
     */
    ArrayList<String> ImageCatidNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImagePrice1NameArrayListForClick1;
    ArrayList<String> ImagePriceNameArrayListForClick1;
    ArrayList<String> ImageSizeNameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    /**
     * AdItem rows handed to AdAdapter. One item is added per JSON array element, even when that
     * element fails to parse, so its size tracks the full lists.
     */
    List<AdItem> ListOfdataAdapter;
    StringRequest RequestOfJSonArray;
    Network network;
    RequestQueue requestQueue;
    View rootView;
    ShimmerRecyclerView shimmerRecyclerView;
    Cache cache;
    /**
     * Adapter position of the row being opened, written by the tap task just before it reads the
     * lists.
     */
    int RecyclerViewItemPosition;
    /**
     * recyclerViewadapter shows the full lists and recyclerViewadapter1 the filtered ones. The tap
     * handler compares the attached adapter to these fields by identity, so the attached adapter
     * must be the object stored here.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * id is the listing id that runcarsell posts as "id" and that every detail bundle carries as
     * "advid".
     */
    String gen, id;
    /**
     * Child under the latest intercepted touch, or null when the touch hit no row. Every touch
     * event overwrites it.
     */
    View view;
    Context mContext;
    /**
     * JSON keys looked up in each response row. The loaders read name, image, price, price1,
     * description and size through these fields and use literal keys for the rest.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Gen = "gen";
    String Image_Price = "price";
    String Image_Price1 = "price1";
    String Image_Description = "description";
    String Image_Cate = "cate";
    String Image_Type = "type";
    String Image_Color = "color";
    String Image_Dis = "dis";
    String Image_Mate = "mate";
    String Image_Size = "size";
    String Image_Brand = "brand";
    private String mParam1;
    private String mParam2;
    /**
     * Hidden in onCreateView and hidden again whenever a load ends with no data.
     */
    private FloatingActionButton button1;
    private OnFragmentInteractionListener mListener;
    private String location;
    private String add;
    /**
     * Both are set in onPrepareOptionsMenu. searchItem is collapsed after a detail screen is
     * opened.
     */
    SearchView searchView;
    MenuItem searchItem;

    public CarListFragment() {
        // Required empty public constructor
    }

    public String getLoc() {
        return this.location;
    }

    public void setLoc(String location) {
        this.location = location;
    }

    public String getadd() {
        return this.add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Stores only param1 and param2. onCreateView reads an "id" argument, which this bundle lacks,
     * so the id comes from AppData.
     */
    public static CarListFragment newInstance(String param1, String param2) {
        CarListFragment fragment = new CarListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for the host to call onPrepareOptionsMenu, which is where the search listeners
        // are attached.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_car_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        shimmerRecyclerView.setLayoutManager(manager);
        // Keeps up to 10000 off-screen row views instead of rebinding them when they scroll back.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // With nested scrolling off, this list does not dispatch nested scroll events to a
        // scrolling parent.
        shimmerRecyclerView.setNestedScrollingEnabled(false);
        button1 = rootView.findViewById(R.id.fab);
        // Hidden from the start. The no-data paths in both loaders hide it again.
        button1.setVisibility(View.GONE);
        // Without an "id" argument, the id comes from AppData. runcarsell sends it as "id".
        if (getArguments() != null) {
            id = getArguments().getString("id", AppData.getpostid());

        } else {
            id = AppData.getpostid();
        }
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        // Create a Cache with 16 Mb of size
        cache = new DiskBasedCache(getActivity().getCacheDir(), 16 * 1024 * 1024);
        network = new BasicNetwork(new HurlStack());

        // Initialize All ArrayList Using In this Fragment.
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageSizeNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImagePrice1NameArrayListForClick = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageSizeNameArrayListForClick1 = new ArrayList<>();
        ImagePrice1NameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // resizing itself on updates.
        shimmerRecyclerView.setHasFixedSize(true);


        // Taps are detected while intercepting and acted on later, so scrolling and the row views
        // still receive every event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true for
            // the finger-up event of a single tap, and that starts the delayed open below. The
            // other callbacks keep their default false.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerg, MotionEvent e) {

                // The touched row is kept in a field; a completed tap copies it into tappedView,
                // which the delayed task reads, so a second touch within 250 ms does not replace
                // it.
                view = recyclerg.findChildViewUnder(e.getX(), e.getY());
                // Stored statically so that the delayed task reads positions through it.
                // onDestroyView clears it for this list.
                MainActivity.recyclerg = recyclerg;
                // view is null when the touch falls outside every row, and then nothing is
                // scheduled.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // The Handler binds to the main thread's Looper, so run executes on the UI
                    // thread 250 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Nothing opens unless the static MainActivity.like flag is true when
                            // the task runs. Its value at the moment of the tap does not matter.
                            if (MainActivity.like) {

                                try {
                                    // The attached adapter decides which set of lists the position
                                    // indexes: the full lists for AdAdapter and the filtered lists
                                    // for RoomListAdapter. Any other adapter opens nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {


                                        // The position is resolved after the delay, against the
                                        // adapter bound at run time. A view that is no longer
                                        // bound gives -1 (RecyclerView.NO_POSITION), so the get
                                        // below throws and control goes to the catch.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        // "advid" is this fragment's id, taken from the "id"
                                        // argument or, with no arguments, from AppData.
                                        String imagename = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagelocation = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String roomid1 = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String size = ImageSizeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String price1 = ImagePrice1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        // The detail fragment is added over this one in
                                        // R.id.main_fragment_container and pushed on the back
                                        // stack with fades. Back then removes it and shows this
                                        // list unchanged.
                                        FragmentManager fm = getFragmentManager();

                                        // now add the detail fragment
                                        Fragment newFragment = new HotelDetailFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", imagename);
                                        bundle.putString("image", imagelocation);
                                        // The row's price travels under the "contactno" key, and
                                        // price1 under "price1".
                                        bundle.putString("contactno", price);
                                        bundle.putString("catid", catid);
                                        bundle.putString("advid", id);
                                        bundle.putString("id", roomid1);
                                        bundle.putString("desc", desc);
                                        bundle.putString("size", size);
                                        bundle.putString("price1", price1);

                                        // Set Fragment
                                        newFragment.setArguments(bundle);

                                        // begin transaction and add fragment stack
                                        fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, newFragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Collapses the search action view once a detail screen is
                                        // opened.
                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Builds the same bundle as above, but from the filtered
                                        // lists behind RoomListAdapter, so position i is the i-th
                                        // match of the current query.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String imagename = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagelocation = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String roomid1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String size = ImageSizeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price1 = ImagePrice1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        FragmentManager fm = getFragmentManager();

                                        // now add the detail fragment
                                        Fragment newFragment = new HotelDetailFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", imagename);
                                        bundle.putString("image", imagelocation);
                                        bundle.putString("contactno", price);
                                        bundle.putString("catid", catid);
                                        bundle.putString("advid", id);
                                        bundle.putString("id", roomid1);
                                        bundle.putString("desc", desc);
                                        bundle.putString("size", size);
                                        bundle.putString("price1", price1);

                                        // Set Fragment
                                        newFragment.setArguments(bundle);

                                        // begin transaction and add fragment stack
                                        fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, newFragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                } catch (RuntimeException e) {
                                    // Catches the out-of-range get and any RuntimeException from
                                    // commit and logs it, so the tap is dropped instead of
                                    // crashing the app.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);

                }

                // Returning false in every case leaves the gesture with the RecyclerView and its
                // rows, so scrolling keeps working.
                return false;
            }

            // Never called, because RecyclerView sends onTouchEvent only to a listener that
            // intercepted the gesture.
            @Override
            public void onTouchEvent(RecyclerView recyclerg, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });
        // A d_proid of "0" means no single ad was requested, so the full listing loads. Any other
        // value loads that one ad and opens it.
        if (MainActivity.d_proid.equals("0")) {
            runcarsell();
        } else {
            d_runcarsell();
        }


        // Returns before any response arrives. Rows appear later, when a loader's listener sets an
        // adapter.
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs whenever the menu is prepared, and each run sets fresh listeners on the current
        // SearchView.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a new AdAdapter over
                // ListOfdataAdapter, as after the first load. Because it is assigned to
                // recyclerViewadapter, taps keep reading the full lists.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Refreshes the current full-list adapter before filter swaps in a
                    // RoomListAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases only the first character and lower-cases the rest, e.g. "toYOTA"
                    // becomes "Toyota". Since filter matches case-insensitively, this changes no
                    // result for ASCII text.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke, so the filtered lists are rebuilt for each partial
                // query. Clearing the box brings back the full list.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;

            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing search returns to a fresh AdAdapter over the full item list, whatever
                // filter was showing.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the eight filtered lists from the rows whose title contains s, then shows them with
     * a RoomListAdapter. Collections2.filter returns a live view of the full title list, and
     * Predicates.contains uses find, so any substring match counts.
     */
    public void filter(String s) {

        // The query is matched literally, case-insensitively, against the titles
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE)));
        // Copies the live view once into a fixed list that can be walked by index.
        ArrayList<String> newlist = Lists.newArrayList(result);
        // All eight filtered lists are cleared together and then grow together by one entry per
        // match, so they stay equal in length.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageSizeNameArrayListForClick1.clear();
        ImagePrice1NameArrayListForClick1.clear();
        // index holds the full-list position of the previous match. Starting at -1 makes the first
        // search begin at 0.
        int index = -1;
        for (int i = 0; i < newlist.size(); i++) {
            ImageTitleNameArrayListForClick1.add(newlist.get(i));
            // Matches keep the full list's order, so each title is searched for after the
            // previous match, and repeated titles take their own row's fields.
            int from = index + 1;
            // Example: titles [Car, Bus, Car, Van] and the query "car" give the matches [Car,
            // Car]. The first search starts at 0 and finds index 0. The second searches [Bus, Car,
            // Van] from 1, finds offset 1, and sets index to 1 + 1 = 2.
            index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(newlist.get(i));
            // Every other field is read at the matched full-list index, which keeps each filtered
            // row's fields together.
            String url = ImageUrlNameArrayListForClick.get(index);
            String price = ImagePriceNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImagePriceNameArrayListForClick1.add(price);
            String desc = ImageDescriptionNameArrayListForClick.get(index);
            String roomid = ImageIdNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);
            String size = ImageSizeNameArrayListForClick.get(index);
            String price1 = ImagePrice1NameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageIdNameArrayListForClick1.add(roomid);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageSizeNameArrayListForClick1.add(size);
            ImagePrice1NameArrayListForClick1.add(price1);

        }
        // RoomListAdapter gets the titles, URLs, descriptions and prices. The catid, id, size and
        // price1 lists serve only the tap handler. Storing the adapter in recyclerViewadapter1
        // before attaching it lets the tap handler recognise it.
        recyclerViewadapter1 = new RoomListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    @Override
    public void onDestroyView() {
        if (requestQueue != null) {
            // Stops the queue's dispatchers, so requests still waiting are not processed after the
            // view is gone, and drops the reference.
            requestQueue.stop();
            requestQueue = null;
        }
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recyclerg == shimmerRecyclerView) {
            MainActivity.recyclerg = null;
        }
        super.onDestroyView();
    }

    // Pads every full list with empty strings up to size, so a row with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        // The loaders pass rowEnd, which is the list length once the current row is stored. Lists
        // filled before the failing getString are left as they are, and only the rest receive an
        // empty entry.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageSizeNameArrayListForClick, ImagePrice1NameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick);
    }

    /**
     * Forwards uri to mListener when one is set. onDetach clears it, so calls after detaching do
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for a host that wants to receive uri events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Loads the list from endpoint "70001"/"1" and shows it with AdAdapter. Rows are appended
     * to the existing lists, which are not cleared first.
     */
    public void runcarsell() {


        // POSTs the form parameters from getParams to ApiEndpoints.getMethod("70001", "1"). Volley
        // delivers onResponse and onErrorResponse on the main thread, so both can touch views
        // directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("70001", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw body under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // The body must be a JSON array. Anything else lands in the outer catch, which
                    // shows the no-data views.
                    JSONArray array = new JSONArray(response);

                    //Parsing each single JSON Object
                    for (int i = 0; i < array.length(); i++) {
                        // One AdItem per array element. Fields not reached before a parse error
                        // stay unset.
                        AdItem order1 = new AdItem();
                        // Example: with 3 rows already stored, rowEnd is 4. That is the length
                        // every full list must reach once this element is done, whether it parses
                        // or not.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            JSONObject json = null;
                            // getJSONObject throws for an element that is not an object, which
                            // goes to the inner catch just like a missing key.
                            json = array.getJSONObject(i);
                            // getString throws JSONException for a missing key, so the first
                            // missing field stops this row.
                            order1.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            order1.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            order1.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString((Image_Price)));
                            order1.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            order1.setSize(json.getString(Image_Size));
                            ImageSizeNameArrayListForClick.add(json.getString(Image_Size));
                            order1.setPrice1(json.getString(Image_Price1));
                            ImagePrice1NameArrayListForClick.add(json.getString(Image_Price1));
                            order1.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            order1.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            // rate, totalr and like_status go only into the AdItem. If one of them
                            // is missing, all eight lists already hold this row, and padding adds
                            // nothing.
                            order1.setAvg(json.getString("rate"));
                            order1.setTotal(json.getString("totalr"));
                            order1.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Brings every full list to rowEnd, so later rows keep their index
                            // even though this one is only partly filled.
                            padFullLists(rowEnd);
                        }
                        // Added whether or not parsing succeeded, so AdAdapter shows a row for
                        // every array element.
                        ListOfdataAdapter.add(order1);
                    }

                    // ListOfdataAdapter and the full string lists are appended in the same loop,
                    // so AdAdapter position i matches index i of the string lists read by the
                    // tap handler.
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                    // The new AdAdapter replaces any previous one and is stored in
                    // recyclerViewadapter, so the tap handler matches it.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Checks the full lists, not the response. An empty array therefore shows the
                    // no-data views only when nothing was loaded before.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataabc = rootView.findViewById(R.id.nodataa);
                        TextView nodata = rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataabc.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Reached when the body is not a JSON array. The list keeps whatever it showed
                    // before.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    // Shows a custom toast with the nonet2 text. The catch discards any exception,
                    // such as one raised when the fragment has no activity, so a failed toast
                    // stays silent.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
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
            protected Map<String, String> getParams() {

                // Volley calls this while building the request body. email is the session's
                // "email" detail for a logged-in user and an empty string otherwise.
                String email = null;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }

                // Creating Map String Params.

                Map<String, String> params = new Hashtable<>();
                // Hashtable rejects null values, so email, the sha value and id must all be
                // non-null, or put throws NullPointerException.
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("id", id);
                // The listing request sends an empty filter.
                params.put("filter", "");
                return params;
            }

        };

        // On API 19 and lower, the request gets extra TLS setup. Newer versions use Volley's
        // default queue.
        if (Build.VERSION.SDK_INT <=
                Build.VERSION_CODES.KITKAT) {
            try {
                // Updates the security provider through Google Play services. If that fails, the
                // method returns and no request is queued.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // A repairable Play services error posts a notification to the user before giving
                // up.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // Builds the HTTP stack over the custom TLSSocketFactory. If that factory cannot
                // be created, a plain HurlStack is used instead.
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
            // Each call builds a new RequestQueue and stores it in requestQueue, which
            // onDestroyView stops.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Queues the request. The listener runs later, after onCreateView has returned.
        requestQueue.add(RequestOfJSonArray);


    }

    /**
     * Loads the ad whose id is MainActivity.d_proid from ApiEndpoints.getMethod("70001", "7") and
     * appends its rows the same way runcarsell does. When anything is stored, it then opens the
     * first stored row's detail.
     */
    public void d_runcarsell() {


        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("70001", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray array = new JSONArray(response);

                    //Parsing each single JSON Object
                    for (int i = 0; i < array.length(); i++) {
                        AdItem order1 = new AdItem();
                        // Same padding rule as in runcarsell: rowEnd is the length all full lists
                        // reach after this element.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            JSONObject json = null;
                            json = array.getJSONObject(i);
                            order1.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            order1.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            order1.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString((Image_Price)));
                            order1.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            order1.setSize(json.getString(Image_Size));
                            ImageSizeNameArrayListForClick.add(json.getString(Image_Size));
                            order1.setPrice1(json.getString(Image_Price1));
                            ImagePrice1NameArrayListForClick.add(json.getString(Image_Price1));
                            order1.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            order1.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            order1.setAvg(json.getString("rate"));
                            order1.setTotal(json.getString("totalr"));
                            order1.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Pads the lists for the partial row so that later elements keep their
                            // positions.
                            padFullLists(rowEnd);
                        }
                        ListOfdataAdapter.add(order1);
                    }

                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // With nothing stored, the no-data views show, and the shared progress dialog
                    // is dismissed and cleared.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataabc = rootView.findViewById(R.id.nodataa);
                        TextView nodata = rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataabc.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);
                        // d_proid is reset here too, so the next visit loads the normal listing
                        // instead of asking again for the missing ad.
                        MainActivity.d_proid = "0";
                        // The dialog is dismissed only while it is still showing. The static
                        // reference is cleared in either case.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else {

                        // Opens the detail 100 ms later on the main thread, not inside the
                        // response callback itself.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Reset first, so the next visit loads the normal listing even if
                                // opening the detail below fails.
                                MainActivity.d_proid = "0";
                                // Index 0 is the first row stored in the full lists. It is this
                                // response's first row only when the lists were empty before the
                                // load.
                                String iimagename = ImageTitleNameArrayListForClick.get(0);
                                String iimagelocation = ImageUrlNameArrayListForClick.get(0);
                                String iimageprices = ImagePriceNameArrayListForClick.get(0);
                                String ddesc = ImageDescriptionNameArrayListForClick.get(0);
                                String cat = ImageCatidNameArrayListForClick.get(0);
                                String ssize = ImageSizeNameArrayListForClick.get(0);
                                String price1 = ImagePrice1NameArrayListForClick.get(0);
                                String iid = ImageIdNameArrayListForClick.get(0);

                                // getFragmentManager returns null once the fragment is detached.
                                // In that case the task returns before committing.
                                FragmentManager fm = getFragmentManager();

                                // now add the detail fragment
                                Fragment newFragment = new HotelDetailFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", iimagename);
                                bundle.putString("image", iimagelocation);
                                bundle.putString("contactno", iimageprices);
                                bundle.putString("catid", cat);
                                // Like the tap handler, this uses the id chosen in onCreateView.
                                bundle.putString("advid", id);
                                bundle.putString("id", iid);
                                bundle.putString("desc", ddesc);
                                bundle.putString("size", ssize);
                                bundle.putString("price1", price1);

                                // Set Fragment
                                newFragment.setArguments(bundle);

                                // begin transaction and add fragment stack
                                if (fm == null) return;
                                // commitAllowingStateLoss lets the delayed transaction go through
                                // even if the activity state was saved during the wait, where
                                // commit would throw.
                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                                        android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, newFragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                // Collapses the search action view once the detail is shown.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }
                } catch (JSONException e) {
                    // Reached when the body is not a JSON array. In that case d_proid keeps its
                    // value.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same silent custom toast as in runcarsell, with the slownet text instead.
                try{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();} catch (Exception e) {


                } }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // email follows the same session rule as in runcarsell's getParams.
                String email = null;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }

                // Creating Map String Params.

                Map<String,String> params = new Hashtable<>();
                // ad_id is MainActivity.d_proid as it stands when Volley builds the body, which is
                // before any response resets it to "0". Hashtable rejects a null value here.
                params.put("ad_id",MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email",email);
                return params;
            }

        };

        // Same pre-KitKat provider update and TLS stack setup as in runcarsell, with the same
        // early returns.
        if (Build.VERSION.SDK_INT <=
                Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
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
        // Queues the single-ad request on the queue just built.
        requestQueue.add(RequestOfJSonArray);


    }

}
