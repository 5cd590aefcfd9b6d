/*
 * Fetches a list of listings with a Volley POST, shows them in a shimmer list, lets the user
 * search by title, and opens a HotelDetailFragment for a tapped row. Each response row is parsed
 * into a HotelListing for the full-list adapter and into sixteen parallel string lists, where
 * index i of every list belongs to row i. filter copies the matching rows into a second set of
 * sixteen lists, which back the search adapter. The tap handler reads whichever list set matches
 * the adapter attached at that moment, so each list set must stay in step with its adapter. When
 * the arguments carry an ad_id, d_runastro runs instead of runastro and opens the first returned
 * row automatically.
 */
package com.obdetec.terminator.gsmart.homeroom;

import android.content.ContentValues;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the full and filtered data sets in fields. onCreateView must run before either load
 * method, because both response callbacks append to lists it allocates.
 */
public class HomeRoomFragment extends Fragment {
    /**
     * Hosts both the full-list adapter and the search adapter. The adapter attached at any moment
     * decides which list set a tap reads.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Kept so the response and error callbacks can later find the empty-state and error text views
     * and show them.
     */
    private View rootView;
    /**
     * Created by the first load call, reused by later calls of either load method, and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Holds the most recent request built by runastro or d_runastro. Each call replaces it before
     * adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Full-list adapter over ListOfdataAdapter. It is rebuilt after each load and whenever a
     * search is cleared or closed. The tap handler compares the attached adapter with this
     * reference by identity, so a new instance must be assigned here before it is attached.
     */
    private RecyclerView.Adapter recyclerViewadapter;

    /**
     * Search-result adapter built by filter over six of the filtered lists. The tap handler
     * matches it by identity to choose the filtered list set.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Backs the HotelListingAdapter set after the first load and after a search is cleared.
     */
    private List<HotelListing> ListOfdataAdapter;

    /**
     * Adapter position of the tapped row. It is written just before it indexes the parallel lists.
     */
    private int RecyclerViewItemPosition;

    /**
     * Child view under the last intercepted touch. The delayed runnable uses a copy taken at the
     * tap, so a newer touch within the 250 ms window does not replace the row that gets opened.
     */
    private View view;
    /**
     * Made visible after a parsed response and hidden when the result is empty, malformed or
     * failed.
     */
    private FloatingActionButton button1;

    /**
     * Location list rendered as one string by ArrayList.toString, so two rows give "[a, b]". It is
     * passed to LocationActivity as the locc extra.
     */
    private String loc;

    /**
     * Title list rendered the same way and passed to LocationActivity as the add extra. Its order
     * matches the location string entry for entry.
     */
    private String add;

    /**
     * Read by the location button when it starts LocationActivity. It stays null until a load
     * response has been parsed.
     */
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
     * JSON keys read from each response object. The id, cat_id, rate, totalr and like_status keys
     * are written inline in the parse loops instead.
     */
    private String Image_Name = "name";

    private String Image_URL = "image";

    private String Image_Available = "available";

    private String Image_Htl = "htl";

    private String Image_Contactno = "contactno";

    private String Image_Area = "area";

    private String Image_Timem1="timem1";

    private String Image_Timem2="timem2";

    private String Image_Holidays="holidays";

    private String Image_Address="address";

    private String Image_Description="description";

    private String Image_Price="price";

    private String Image_Location="location";

    private String Image_Uploader="uploader";


    /**
     * Full-data parallel lists. Entry i of each holds one field of response row i, in the same
     * order as the HotelListing rows in ListOfdataAdapter. Every parsed row adds exactly one entry
     * to all sixteen, or none once the trim has run.
     */
    private ArrayList<String> ImageAvailableNameArrayListForClick;

    private ArrayList<String> ImageUrlNameArrayListForClick;

    private ArrayList<String> ImageTitleNameArrayListForClick;

    private ArrayList<String> ImageHtlNameArrayListForClick;

    private ArrayList<String> ImageContactnoNameArrayListForClick;

    private ArrayList<String> ImageAreaNameArrayListForClick;

    private ArrayList<String> ImageIdNameArrayListForClick;

    private ArrayList<String> ImageCatidNameArrayListForClick;

    private ArrayList<String> ImageTimem1NameArrayListForClick;

    private ArrayList<String> ImageTimem2NameArrayListForClick;

    private ArrayList<String> ImageHolidaysNameArrayListForClick;

    private ArrayList<String> ImageAddressNameArrayListForClick;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;

    private ArrayList<String> ImageLocationNameArrayListForClick;

    private ArrayList<String> ImageUploaderNameArrayListForClick;

    private ArrayList<String> ImagePriceNameArrayListForClick;


    /**
     * Filtered parallel lists, rebuilt by filter on every query. Entry i of each belongs to search
     * result i, the position the search adapter shows, and each field is copied from the matching
     * full-list row.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;

    private ArrayList<String> ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageAvailableNameArrayListForClick1;

    private ArrayList<String> ImageHtlNameArrayListForClick1;

    private ArrayList<String> ImageContactnoNameArrayListForClick1;

    private ArrayList<String> ImageAreaNameArrayListForClick1;

    private ArrayList<String> ImageIdNameArrayListForClick1;

    private ArrayList<String> ImageCatidNameArrayListForClick1;

    private ArrayList<String> ImageHolidaysNameArrayListForClick1;

    private ArrayList<String> ImageTimem1NameArrayListForClick1;

    private ArrayList<String> ImageTimem2NameArrayListForClick1;

    private ArrayList<String> ImageAddressNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick1;

    private ArrayList<String> ImageLocationNameArrayListForClick1;

    private ArrayList<String> ImageUploaderNameArrayListForClick1;

    private ArrayList<String> ImagePriceNameArrayListForClick1;

    /**
     * Bound in onPrepareOptionsMenu from the menu_search item's action view.
     */
    private SearchView searchView;

    /**
     * Collapsed after a tap opens the detail fragment. It is only assigned once the options menu
     * has been prepared.
     */
    private MenuItem searchItem;

    /**
     * Built in onCreateView from a 1 MB disk cache under the app cache directory and a default
     * HurlStack, together with the cache field below.
     */
    private Network network;

    private Cache cache;

    private Context mContext;

    /**
     * Argument keys used by newInstance. The ad_id key, which selects the single-item load, is
     * read under its own literal instead.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate. They stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Target of onButtonPressed. onDetach resets it to null, and onButtonPressed skips the call
     * while it is null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment. Arguments are
     * passed through newInstance or setArguments instead.
     */
    public HomeRoomFragment() {
    }

    /**
     * Stores both strings in the argument bundle, so they survive recreation and are read back in
     * onCreate.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Opts in to the options menu, so onPrepareOptionsMenu runs and wires up the search view.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView)rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton)rootView.findViewById(R.id.fab);

        // Starts LocationActivity with the joined location and title strings when the full list
        // has at least one row. Otherwise it shows a custom toast with the nodata text. The check
        // uses the full lists, not the filtered ones, so the activity still gets every row while a
        // search is showing fewer.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                }else{
                    LayoutInflater inflater = getLayoutInflater();
                    // The toast layout is inflated with the activity's custom_toast_layout_id view
                    // as its root hint, and Toast.setView then uses it as the whole toast body.
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView)layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // All thirty-two parallel lists and the adapter list must exist before runastro or
        // d_runastro is called further down, because their response callbacks append to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // The fragment holds this cache and the network below as fields. The request queues in the
        // load methods are built by Volley.newRequestQueue rather than from these two objects.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageHtlNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageHtlNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // Declares that adapter content changes do not change the RecyclerView's own size, so it
        // can skip a full relayout of itself.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Lets up to 10000 off-screen row views stay attached for reuse without being rebound.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Detects single taps without consuming any touch, so scrolling and child clicks keep
        // working. A tap posts a runnable that runs 250 ms later and opens the detail fragment for
        // the tapped row. It does so only if, at that moment, MainActivity.like is set and this
        // fragment is still resumed.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, onTouchEvent reports true only for the up event
            // of a completed tap. Down and move events return false, so only a finished tap posts
            // the runnable.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.e("action", String.valueOf(e.getAction()));


                // The child under the touch point is looked up on every event, including down and
                // move, and stored in the view field.
                view = rv.findChildViewUnder(e.getX(), e.getY());
                // Publishes this list in a static field. The runnable resolves positions through
                // it, and onDestroyView clears it.
                MainActivity.recycler = rv;
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // A Handler created without arguments uses the current thread's looper. Touch
                    // events arrive on the main thread, so the runnable runs there too.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            // When the flag is false, or the list was left, the tap opens nothing.
                            if(!MainActivity.like || !isResumed()){
                                return;
                            }

                            // The identity check against the full-list adapter selects the full
                            // lists as the source of the tapped row's fields.
                            if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                // The position comes from the view copied at tap time.
                                // RecyclerView returns NO_POSITION when it cannot map that view to
                                // an adapter position, for example while an adapter change is
                                // pending, and the tap then opens nothing.
                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return;

                                // Reads one field from each of the sixteen full lists at the same
                                // index. This relies on every list holding exactly one entry per
                                // row.
                                String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                String urll = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);

                                String contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                                String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                                String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                                String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                                String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                                String htl = ImageHtlNameArrayListForClick.get(RecyclerViewItemPosition);

                                String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                                String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                                String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                                String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                                String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);

                                String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                Fragment mFragment;
                                FragmentManager mFragmentManager;
                                FragmentTransaction mFragmentTransaction;

                                // The detail fragment receives all sixteen fields as string
                                // arguments. The description goes under the desc key and the other
                                // fields under the names shown.
                                mFragment = new HotelDetailFragment();

                                mFragmentManager = getFragmentManager();

                                mFragmentTransaction = mFragmentManager.beginTransaction();

                                Bundle bundle = new Bundle();

                                bundle.putString("title", title);

                                bundle.putString("image", urll);

                                bundle.putString("available", available);

                                bundle.putString("contactno", contact);

                                bundle.putString("area", area);

                                bundle.putString("catid", catid);

                                bundle.putString("id", id);

                                bundle.putString("htl", htl);

                                bundle.putString("timem1", timem1);

                                bundle.putString("timem2", timem2);

                                bundle.putString("holidays", holidays);

                                bundle.putString("desc", description);

                                bundle.putString("location", location);

                                bundle.putString("uploader", uploader);

                                bundle.putString("address", address);

                                bundle.putString("price", price);

                                mFragment.setArguments(bundle);

                                // The shared MainActivity.single flag is set to false each time a
                                // detail fragment is opened from this list, whether by a tap or by
                                // d_runastro.
                                MainActivity.single = false;

                                // Using add rather than replace keeps this list fragment under the
                                // detail fragment. With addToBackStack, Back removes the detail
                                // and the list shows again. The four fade animators cover enter,
                                // exit, pop-enter and pop-exit.
                                mFragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                        add(R.id.main_fragment_container, mFragment).addToBackStack(null).commit();

                                // searchItem must already be set by onPrepareOptionsMenu when the
                                // tap lands.
                                MenuItemCompat.collapseActionView(searchItem);

                            } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                // A NO_POSITION result aborts the tap here too, before any
                                // filtered list is indexed.
                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return;

                                String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String urll = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String contact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                                String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);

                                String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String htl = ImageHtlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);

                                Fragment mFragment;
                                FragmentManager mFragmentManager;
                                FragmentTransaction mFragmentTransaction;

                                mFragment = new HotelDetailFragment();

                                mFragmentManager = getFragmentManager();

                                mFragmentTransaction = mFragmentManager.beginTransaction();

                                Bundle bundle = new Bundle();

                                bundle.putString("title", title);

                                bundle.putString("image", urll);

                                bundle.putString("available", available);

                                bundle.putString("contactno", contact);

                                bundle.putString("area", area);

                                bundle.putString("timem1", timem1);

                                bundle.putString("catid", catid);

                                bundle.putString("htl", htl);

                                bundle.putString("id", id);

                                bundle.putString("timem2", timem2);

                                bundle.putString("holidays", holidays);

                                bundle.putString("desc", description);

                                bundle.putString("location", location);

                                bundle.putString("price", price);

                                bundle.putString("uploader", uploader);

                                bundle.putString("address", address);

                                mFragment.setArguments(bundle);

                                MainActivity.single = false;

                                mFragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                        add(R.id.main_fragment_container, mFragment).addToBackStack(null).commit();

                                MenuItemCompat.collapseActionView(searchItem);

                            }

                        }
                    }, 250);
                }
                // Returning false leaves every touch to the RecyclerView and its children, so the
                // tap is only observed.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which this
            // listener never does.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // An ad_id string in the arguments selects d_runastro, which opens the first returned row.
        // Without it, or with no arguments at all, runastro loads the list.
        if(getArguments()!=null) {
            if (getArguments().getString("ad_id") != null) {
                d_runastro();
            } else {
                runastro();
            }
        }else{
            runastro();
        }
        return rootView;
    }

    /**
     * Forwards the uri to the listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){
        int id = R.id.menu_search;
        searchItem = menu.findItem(id);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting and typing run the same logic: an empty query restores the full list and
            // any other query filters it.
            @Override
            public boolean onQueryTextSubmit(String input) {
                // An empty query attaches a new full-list adapter over ListOfdataAdapter. Because
                // recyclerViewadapter is reassigned first, taps read the full lists again.
                if(input.isEmpty() && input.length() == 0) {
                    recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    // The current full-list adapter, if one has been built, is refreshed before
                    // filter attaches the search adapter.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Normalises the query to an initial capital and a lower-case rest, so "gOA
                    // rOAD" becomes "Goa road". The else branch guarantees at least one character
                    // for substring(0, 1).
                    final String etc = input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
                    filter(etc);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String input) {
                // Runs on every keystroke. Each change rebuilds the filtered lists and attaches a
                // new search adapter, and clearing the field restores the full list.
                if(input.isEmpty() && input.length() == 0) {
                    recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    final String etc = input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
                    filter(etc);
                }
                return true;
            }
        });
        // Closing the search view refreshes the old full-list adapter, then attaches a new one
        // over ListOfdataAdapter. Taps then read the full lists.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from every title that contains charText, in full-list order, and
     * attaches a HotelSummaryAdapter over them. Titles are stored with commas already replaced by
     * %, so a query that contains a comma matches no title.
     */
    public void filter(String charText) {
        // case-insensitive literal substring match on the titles
        final List<String> filterList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // All sixteen filtered lists are emptied first, so results from an earlier query never mix
        // with this one.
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
        ImagePriceNameArrayListForClick1.clear();
        ImageHtlNameArrayListForClick1.clear();

        // from is the full-list index just past the previous match. With titles [Alpha, Beta,
        // Alpha Inn] and the query Alpha, the matches are [Alpha, Alpha Inn]. The first is found
        // at 0, so from becomes 1. The second is then searched in [Beta, Alpha Inn] and found at
        // 1, giving pos 2. With titles [Inn, Inn], the two matches resolve to rows 0 and 1.
        int from = 0;
        for (int i = 0; i < filterList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filterList.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int pos = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filterList.get(i)) + from;
            from = pos + 1;
            // Each field is copied from row pos of the full lists, so all sixteen filtered lists
            // stay the same length as the match list.
            String image = ImageUrlNameArrayListForClick.get(pos);
            String area = ImageAreaNameArrayListForClick.get(pos);
            String phone = ImageContactnoNameArrayListForClick.get(pos);
            String av = ImageAvailableNameArrayListForClick.get(pos);
            String uploader = ImageUploaderNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(phone);
            ImageAvailableNameArrayListForClick1.add(av);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String desc = ImageDescriptionNameArrayListForClick.get(pos);
            String tm1 = ImageTimem1NameArrayListForClick.get(pos);
            String tm2 = ImageTimem2NameArrayListForClick.get(pos);
            String address = ImageAddressNameArrayListForClick.get(pos);
            String holiday = ImageHolidaysNameArrayListForClick.get(pos);
            String location = ImageLocationNameArrayListForClick.get(pos);
            String id = ImageIdNameArrayListForClick.get(pos);
            String catid = ImageCatidNameArrayListForClick.get(pos);
            String price = ImagePriceNameArrayListForClick.get(pos);
            String htl = ImageHtlNameArrayListForClick.get(pos);
            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(tm1);
            ImageTimem2NameArrayListForClick1.add(tm2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holiday);
            ImageLocationNameArrayListForClick1.add(location);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);
            ImagePriceNameArrayListForClick1.add(price);
            ImageHtlNameArrayListForClick1.add(htl);
        }
        // Only six of the lists feed the adapter. The other ten are filled so the tap handler can
        // pass every field to the detail fragment. An empty match list attaches an adapter with no
        // rows.
        recyclerViewadapter1 = new HotelSummaryAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Posts the list request. On success it appends each response row to ListOfdataAdapter and the
     * full lists, then attaches a new full-list adapter. Rows are appended, so a repeated call on
     * the same lists adds to the rows already there. On API 19 and lower, the request is only sent
     * after the Play Services security provider check passes.
     */
    public void runastro() {
        // The URL comes from ApiEndpoints.getMethod with fixed arguments, and the form fields come
        // from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("70", "1"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Volley delivers the response on the main thread, so the views below are
                        // updated directly. The whole response body is logged first.
                        Log.d(ContentValues.TAG, response);
                        try {
                            // The response must be a top-level JSON array. Anything else is caught
                            // below, and then no rows are added and the error views are shown.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                HotelListing GetDataAdapter2 = new HotelListing();
                                JSONObject json;
                                // rowStart is the length of the title list before this row. All
                                // sixteen full lists share that length at this point.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    // Each field is read twice, once for the HotelListing and once
                                    // for its list. A missing key throws JSONException at its
                                    // first read, before that field's list entry is added.
                                    json = array.getJSONObject(i);
                                    // Commas in titles become %, so "Sea View, Goa" is stored as
                                    // "Sea View% Goa" in both places. ArrayList.toString later
                                    // joins titles with ", ", so a title cannot add a separator of
                                    // its own.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                    // Commas in locations become apostrophes, so "12.9,77.5" is
                                    // stored as "12.9'77.5". Each ", " in the joined location
                                    // string then separates two rows.
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    // The uploader list gets the last list entry of a row, after
                                    // htl. The catch below uses its size to tell whether the row
                                    // reached every list.
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageHtlNameArrayListForClick.add(json.getString(Image_Htl));
                                    GetDataAdapter2.setHtl(json.getString(Image_Htl));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    // rate, totalr and like_status go only into the HotelListing.
                                    // A missing one throws after all sixteen lists have their
                                    // entry, so the row is kept.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                        // With rowStart 3 and a missing price key, the title
                                        // through cat_id lists reach 4 while price, location, htl
                                        // and uploader stay at 3. All lists are trimmed back to 3
                                        // and the row is skipped. An element that is not an object
                                        // throws before any entry is added, so the trim then
                                        // changes nothing.
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }
                                // A row that throws after its last parallel list entry is still
                                // added here, keeping whatever fields were set before the failure.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }

                            // The adapter is rebuilt over everything accumulated so far. Its
                            // positions match the full lists because every row kept in
                            // ListOfdataAdapter has exactly one entry in each list.
                            recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // The location and title lists are rendered into strings here, once
                            // per parsed response, for the location button.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // Emptiness is judged by the title list after trimming, so a response
                            // whose rows all failed before their uploader entry also counts as
                            // empty.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView v1 = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView nodataerror = (TextView) rootView.findViewById(R.id.nodata);
                                nodataerror.setVisibility(View.VISIBLE);
                                v1.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON array shows the nodataerror and nodata
                            // views and hides the location button. Rows appended before the
                            // failure stay in the lists.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Re-attaches the current full-list adapter. This is null if no load
                            // has succeeded yet, which leaves the list without rows.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView v1 = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView nodataerror = (TextView) rootView.findViewById(R.id.nodata);
                            nodataerror.setVisibility(View.VISIBLE);
                            v1.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }catch(Exception e){
                            // Any exception while building the toast or touching views is printed
                            // and ignored, for example when getActivity returns null because the
                            // fragment is no longer attached.
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";

                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());

                    // get user data from session
                    Map user = session.getUserDetails();

                    email = (String) user.get("email");

                }
                // Hashtable throws NullPointerException for a null key or value, so every value
                // put below must be non-null, including the email taken from the session map.
                Map<String, String> params = new Hashtable<>();

                params.put("email", email);

                params.put("sha", AppData.getsha());

                params.put("state_id", AppData.getpoststate());

                params.put("city_id", AppData.getpostcity());

                params.put("available", MainActivity.getspeciality());

                params.put("area", MainActivity.getArea());

                return params;
            }
        };
        // On API 19 and lower, the Play Services security provider is updated and a HurlStack over
        // TLSSocketFactory is built. Newer devices use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // If the provider needs a user repair, a notification is shown and the method
                // returns without sending. If Play Services is not available at all, it also
                // returns without sending.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // The stack is built on every call, but only a newly created queue takes it. An
            // existing queue keeps the stack it was created with.
            HurlStack stack;
            try {
                // If TLSSocketFactory throws either security exception, a plain HurlStack is used
                // instead, so the request still goes out.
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

            // The RequestQueue is created on the first call and reused; onDestroy stops it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // Adding string request to request queue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Same flow as runastro against a different endpoint, posting ad_id, sha and email. A
     * non-empty response attaches the full-list adapter and, 100 ms later, opens the detail for
     * the first row of the full lists. An empty response shows the no-data views and dismisses the
     * shared progress dialog.
     */
    public void d_runastro() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("70", "7"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d(ContentValues.TAG, response);
                        try {
                            // Parsing, comma replacement and trimming below match runastro row for
                            // row, so the same rules hold for the parallel lists.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                HotelListing GetDataAdapter2 = new HotelListing();
                                JSONObject json;
                                // rowStart again records the shared list length before this row,
                                // for the trim in the catch below.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageHtlNameArrayListForClick.add(json.getString(Image_Htl));
                                    GetDataAdapter2.setHtl(json.getString(Image_Htl));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }

                            recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView v1 = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView nodataerror = (TextView) rootView.findViewById(R.id.nodata);
                                nodataerror.setVisibility(View.VISIBLE);
                                v1.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                                // The shared AppData.progressDialog is dismissed if it is showing,
                                // then set to null, so later checks see no dialog.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }else
                            {
                                // Row 0 exists because this branch runs only when the title list
                                // is non-empty. The runnable builds the same sixteen-field bundle
                                // as a tap.
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {

                                        String title = ImageTitleNameArrayListForClick.get(0);

                                        String urll = ImageUrlNameArrayListForClick.get(0);

                                        String available = ImageAvailableNameArrayListForClick.get(0);

                                        String contact = ImageContactnoNameArrayListForClick.get(0);

                                        String area = ImageAreaNameArrayListForClick.get(0);

                                        String catid = ImageCatidNameArrayListForClick.get(0);

                                        String id = ImageIdNameArrayListForClick.get(0);

                                        String timem1 = ImageTimem1NameArrayListForClick.get(0);

                                        String timem2 = ImageTimem2NameArrayListForClick.get(0);

                                        String htl = ImageHtlNameArrayListForClick.get(0);

                                        String holidays = ImageHolidaysNameArrayListForClick.get(0);

                                        String address = ImageAddressNameArrayListForClick.get(0);

                                        String description = ImageDescriptionNameArrayListForClick.get(0);

                                        String location = ImageLocationNameArrayListForClick.get(0);

                                        String price = ImagePriceNameArrayListForClick.get(0);

                                        String uploader = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment mFragment;
                                        FragmentManager mFragmentManager;
                                        FragmentTransaction mFragmentTransaction;

                                        mFragment = new HotelDetailFragment();

                                        mFragmentManager = getFragmentManager();

                                        // getFragmentManager returns null once the fragment is no
                                        // longer attached. The runnable then ends without opening
                                        // anything.
                                        if (mFragmentManager == null) return;
                                        mFragmentTransaction = mFragmentManager.beginTransaction();

                                        Bundle bundle = new Bundle();

                                        bundle.putString("title", title);

                                        bundle.putString("image", urll);

                                        bundle.putString("available", available);

                                        bundle.putString("contactno", contact);

                                        bundle.putString("area", area);

                                        bundle.putString("catid", catid);

                                        bundle.putString("id", id);

                                        bundle.putString("htl", htl);

                                        bundle.putString("timem1", timem1);

                                        bundle.putString("timem2", timem2);

                                        bundle.putString("holidays", holidays);

                                        bundle.putString("desc", description);

                                        bundle.putString("location", location);

                                        bundle.putString("uploader", uploader);

                                        bundle.putString("address", address);

                                        bundle.putString("price", price);

                                        mFragment.setArguments(bundle);

                                        MainActivity.single = false;

                                        // commitAllowingStateLoss lets the transaction run even
                                        // after the activity has saved its state, where commit
                                        // would throw. Such a transaction can be lost if the
                                        // activity is later restored.
                                        mFragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, mFragment).addToBackStack(null).commitAllowingStateLoss();

                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                }, 100);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email="";

                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());

                    // get user data from session
                    Map user = session.getUserDetails();

                    email = (String) user.get("email");

                }

                Map<String, String> params = new Hashtable<>();

                params.put("ad_id", getArguments().getString("ad_id"));

                params.put("sha", AppData.getsha());

                params.put("email", email);

                return params;
            }
        };
        // Same provider update and stack setup as runastro, sharing the same lazily created queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack;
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // Adding string request to request queue.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Callback interface for the host. onButtonPressed is the only caller shown.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // The lists passed here must be the same sixteen that the parse loops append to. A list
        // left out would keep a stray entry and shift every later row against the others.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageHtlNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroyView() {
        // The static reference is cleared only while it still points at this fragment's list, so a
        // list that has replaced it since is left alone.
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the dispatcher threads of the queue created by either load method, if one was
        // created.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
