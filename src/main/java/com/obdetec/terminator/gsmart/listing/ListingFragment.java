/*
 * Loads listing entries from a POST endpoint with Volley, shows them in a shimmer RecyclerView,
 * filters them by title from the action-bar search, and opens ElectronicDetailFragment for a
 * tapped or requested entry. Each JSON element becomes a ListingItem for ListingAdapter and one
 * string in each of fifteen parallel base lists, so one row index selects the same entry in every
 * list; filter copies the matching rows into the parallel lists ending in 1, which back
 * ElectronicAdapter. The tap listener compares the installed adapter with recyclerViewadapter and
 * recyclerViewadapter1 to decide which list set its position indexes. onCreateView must create
 * every list before it starts a load, and it picks runelectronic for the general list or
 * d_runelectronic, which loads one entry by ad_id and opens its detail at once. Both loads share
 * one RequestQueue, which onDestroy stops.
 */
package com.obdetec.terminator.gsmart.listing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the loaded rows in parallel lists indexed by row position, and swaps the RecyclerView
 * adapter between the base data and the search result.
 */
public class ListingFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate when arguments exist; null otherwise.
     */
    private String mParam1;
    private String mParam2;
    /**
     * String forms of the location list and the title list, set after each successful load and
     * sent by the floating button to LocationActivity under "locc" and "add". Titles have commas
     * turned into "%" and locations into "'", so in the toString result, for example "[Cafe,
     * Bar]", the only commas are the list separators.
     */
    private String loc,add;

    /**
     * Returns the location string last set by a load; null until a response has been parsed.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Returns the title string last set by a load; null until a response has been parsed.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * recyclerViewadapter is the ListingAdapter over ListOfdataAdapter and recyclerViewadapter1
     * the ElectronicAdapter built by filter. Their identity, not their type, tells the tap handler
     * whether to read the base lists or the 1 lists.
     */
    private RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    private Cache cache;
    private Network network;
    private Context mContext;
    /**
     * The request built by the most recent load; each call of runelectronic or d_runelectronic
     * replaces it before queueing it.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created lazily by whichever load runs first, reused by later loads, and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Gets one ListingItem per JSON element, in array order, even when parsing that element
     * failed, so its positions line up with the base lists.
     */
    private List<ListingItem> ListOfdataAdapter;
    /**
     * The child view under the latest intercepted touch, or null when the touch falls between
     * rows.
     */
    private View view;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Hidden until a load finishes; after that it stays visible only when the load produced at
     * least one title.
     */
    private FloatingActionButton button1;

    /**
     * Base lists (no suffix) are appended to by each load, in response order, and are indexed by
     * positions of the base adapter. The lists ending in 1 are cleared and refilled by filter and
     * are indexed by positions of the filtered adapter. Within each set, all lists must keep the
     * same length so one index picks one entry.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick,ImageCategoryNameArrayListForClick,ImageAreaNameArrayListForClick,
            ImageContactnoNameArrayListForClick,ImageTimem1NameArrayListForClick,ImageServicesNameArrayListForClick,ImageTimem2NameArrayListForClick,ImageDescriptionNameArrayListForClick,
            ImageCatidNameArrayListForClick,ImageIdNameArrayListForClick,
            ImageHolidaysNameArrayListForClick,ImageAddressNameArrayListForClick,ImageLocationNameArrayListForClick,ImageUploaderNameArrayListForClick,
            ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageAreaNameArrayListForClick1,
            ImageContactnoNameArrayListForClick1,ImageTimem1NameArrayListForClick1,ImageServicesNameArrayListForClick1,ImageTimem2NameArrayListForClick1,ImageDescriptionNameArrayListForClick1,
            ImageCatidNameArrayListForClick1,ImageIdNameArrayListForClick1,
            ImageHolidaysNameArrayListForClick1,ImageAddressNameArrayListForClick1,ImageLocationNameArrayListForClick1,ImageUploaderNameArrayListForClick1;

    /**
     * JSON keys read from each element of the response array; "id", "cat_id", "rate", "totalr" and
     * "like_status" are read as literals instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Category= "category";
    private String Image_Services = "services";
    private String Image_Contactno ="contactno";
    private String Image_Area = "area";
    private String Image_Timem1 ="timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";


    /**
     * Both are assigned in onPrepareOptionsMenu; searchItem is collapsed after a detail fragment
     * is opened, so it must have been set by then.
     */
    private SearchView searchView;
    private MenuItem searchItem;
    /**
     * Checked for null before use in onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter position of the last tapped row, written just before the lists are read.
     */
    private int RecyclerViewItemPosition;
    private View rootView;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input must
     * come through the arguments bundle.
     */
    public ListingFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static ListingFragment newInstance(String param1, String param2) {
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two newInstance strings when arguments are present; a fragment built without
     * arguments keeps both null.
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
     * Inflates the layout, wires the floating button and the row tap listener, creates every
     * parallel list and then starts a load. The lists must exist before the load is queued and
     * before any tap, because the response handler and the tap runnable both read and append to
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the host call onPrepareOptionsMenu, which wires the search view.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);

        // With no locations loaded the button only shows a custom toast; otherwise it starts
        // LocationActivity with the location and title strings built by the last load.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.widget.Toast toastx;
                View layoutx;
                TextView textx;

                // The location list is empty before a load has parsed a row, and also after an
                // empty response.
                if (ImageLocationNameArrayListForClick.isEmpty()){
                    // The custom layout is inflated with the activity's custom_toast_layout_id
                    // view as parent, then used as the whole view of a long toast.
                    layoutx = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    textx = (TextView) layoutx.findViewById(R.id.text);
                    textx.setText(R.string.nodata);

                    toastx = new android.widget.Toast(getActivity());
                    toastx.setDuration(android.widget.Toast.LENGTH_LONG);
                    toastx.setView(layoutx);
                    toastx.show();

                }else {
                    // The extras carry getLoc() and getadd(), which are the toString forms of the
                    // location and title lists.
                    Intent loc = new Intent(getActivity(),LocationActivity.class);

                    Bundle nx = new Bundle();
                    nx.putString("locc",getLoc());
                    nx.putString("add",getadd());

                    loc.putExtras(nx);
                    startActivity(loc);
                }

            }
        });

        // Created before anything else so the tap listener and response handlers never see a null
        // list.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        // A disk cache of 1024 * 1024 bytes, that is 1 MiB, in the activity's cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageCatidNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();
        // Rebuilt here, so a fresh view starts from an empty item list before the load appends to
        // it.
        ListOfdataAdapter = new ArrayList<>();

        // Tells the RecyclerView that adapter changes do not change its own size, which lets it
        // skip a relayout on such changes.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        LinearLayoutManager layoutManagerx = (LinearLayoutManager) layoutManagerOfrecyclerView;
        shimmerRecyclerView.setLayoutManager(layoutManagerx);
        // Keeps up to 10000 off-screen row views bound in the view cache before they are recycled.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Observes touches without consuming them: a single tap on a row schedules, after 250 ms,
        // opening the detail fragment for that row, if MainActivity.like is true at that moment.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // The detector reports true only for a completed single tap, so scrolls and flings
            // never schedule the detail.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            // Called for every touch event on the list, before the children see it.
            @Override public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent e) {

                // The delayed runnable reads the tapped row from tappedView, a copy of this field.
                view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Exposes this list through a static field so the delayed runnable, and other code
                // reading MainActivity.recycler, can map the tapped view to a position;
                // onDestroyView clears it.
                MainActivity.recycler = recyclerView;

                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // The Handler binds to the main looper because this runs on the UI thread.
                    // MainActivity.like is read when the runnable runs, 250 ms later, not at tap
                    // time.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (MainActivity.like)
                                    {
                                        // A RuntimeException here, such as
                                        // IndexOutOfBoundsException from a position of -1
                                        // (RecyclerView.NO_POSITION, returned when the tapped view
                                        // is no longer attached), is printed and no detail opens.
                                        try {

                                            // Adapter identity picks the list set. The base
                                            // adapter, the ListingAdapter set on load or by a
                                            // cleared search, reads the base lists. The filtered
                                            // adapter reads the 1 lists.
                                            if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                            // Base adapter positions match base list indices,
                                            // because each load adds one ListingItem and one entry
                                            // per list for every element, in the same order.
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                            String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                            // The detail fragment receives all fifteen strings;
                                            // note that the description travels under the key
                                            // "desc".
                                            Fragment fragment = new ElectronicDetailFragment();
                                            FragmentManager fragmentManager = getFragmentManager();
                                            Bundle b = new Bundle();
                                            b.putString("title", title);
                                            b.putString("image", image);
                                            b.putString("category", category);
                                            b.putString("services", services);
                                            b.putString("contactno", contactno);
                                            b.putString("area", area);
                                            b.putString("timem1", timem1);
                                            b.putString("timem2", timem2);
                                            b.putString("catid", catid);
                                            b.putString("id", id);
                                            b.putString("holidays", holidays);
                                            b.putString("desc", description);
                                            b.putString("location", location);
                                            b.putString("uploader", uploader);
                                            b.putString("address",address);
                                            fragment.setArguments(b);
                                            // Set before the transaction is committed.
                                            MainActivity.single = false;
                                            // add, not replace, keeps this list in place under the
                                            // detail, and addToBackStack lets Back remove the
                                            // detail again. The four animation ids cover enter,
                                            // exit, pop enter and pop exit.
                                            fragmentManager
                                                    .beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();

                                            // Collapses the search action view once a detail is
                                            // open.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        }

                                            else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1){

                                                // Positions of the filtered adapter index the 1
                                                // lists, which filter filled in the same order as
                                                // the rows it shows.
                                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                                String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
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

                                                Fragment fragment = new ElectronicDetailFragment();
                                                FragmentManager fragmentManager = getFragmentManager();
                                                Bundle b = new Bundle();
                                                b.putString("title", title);
                                                b.putString("image", image);
                                                b.putString("category", category);
                                                b.putString("services", services);
                                                b.putString("contactno", contactno);
                                                b.putString("area", area);
                                                b.putString("timem1", timem1);
                                                b.putString("timem2", timem2);
                                                b.putString("catid", catid);
                                                b.putString("id", id);
                                                b.putString("holidays", holidays);
                                                b.putString("desc", description);
                                                b.putString("location", location);
                                                b.putString("uploader", uploader);
                                                b.putString("address",address);

                                                fragment.setArguments(b);
                                                MainActivity.single = false;
                                                fragmentManager
                                                        .beginTransaction()
                                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                        .add(R.id.main_fragment_container, fragment)
                                                        .addToBackStack(null)
                                                        .commit();

                                                MenuItemCompat.collapseActionView(searchItem);
                                            }

                                        }
                                        catch (RuntimeException ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }, 250);
                }

                // Returning false leaves the touch to the RecyclerView and its rows, so scrolling
                // and row clicks still work.
                return false;
            }

            // Never called with events, because onInterceptTouchEvent always returns false.
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        // A non-null "ad_id" argument selects the single-entry load; missing arguments or a
        // missing "ad_id" select the general listing.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id")!= null){
                d_runelectronic();}
            else {
             runelectronic();}
        } else {
            runelectronic();
        }

        return rootView;
    }

    /**
     * Runs whenever the menu is prepared and reattaches the search and close listeners each time.
     * The menu must contain menu_search, since findItem returns null for an unknown id.
     */
    @Override public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Submit and every text change are handled in the same way: empty text shows the base data
        // again, other text runs filter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(final String query) {
                // An empty query shows the full base data again, using a ListingAdapter over
                // ListOfdataAdapter. Assigning it to recyclerViewadapter keeps taps reading the
                // base lists.
                if (query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {

                    // Refreshes the base adapter before filter installs the filtered one.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Capitalizes the first character and lowercases the rest, for example "cAFE"
                    // becomes "Cafe". The empty case is handled above, so substring(0, 1) always
                    // has a character. filter ignores case, so this does not change which titles
                    // match.
                    String s = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(s);

                }
                return true;
            }

            // Runs on each keystroke, so the filtered lists and adapter are rebuilt once per
            // change of the query.
            @Override public boolean onQueryTextChange(final String newText) {
                // Clearing the query builds a new ListingAdapter and makes it recyclerViewadapter,
                // so taps go back to reading the base lists.
                if (newText.isEmpty() && newText.length()==0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Same capitalization as on submit, for example "bAR" becomes "Bar".
                    String s = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(s);

                }

                return true;

            }

        });

        // Closing the search view always restores a fresh base adapter, whatever filter was
        // showing.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);


                return true;
            }
        });
    }

    /**
     * Collects titles that contain the text, in base order, then finds each one's row in the base
     * lists and copies that row into all fifteen 1 lists, so the filtered adapter and the tap
     * handler see the same rows. No match leaves every 1 list empty and an empty filtered adapter
     * installed.
     */
    public void filter(String text) {

        // The search text is matched literally, ignoring case
        List<String> resultList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // Every 1 list is cleared first so that rows from an earlier query are not kept.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();

        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // index holds the base row of the previous match; each search starts just after it, so
        // duplicate titles map to their own rows. Example: titles ["Cafe", "Bar", "Cafe"] with
        // text "Cafe" give resultList ["Cafe", "Cafe"]; the first lookup finds 0 in the whole
        // list, the second finds 1 in ["Bar", "Cafe"] and yields 1 + 0 + 1 = 2.
        int index = -1;
        for (int x=0; x<resultList.size(); x++)
        {
            ImageTitleNameArrayListForClick1.add(resultList.get(x));
            // resultList keeps base order, so the next matching title lies after the previous
            // index and indexOf finds it in the sublist.
            index = ImageTitleNameArrayListForClick.subList(index + 1, ImageTitleNameArrayListForClick.size()).indexOf(resultList.get(x)) + index + 1;
            String image = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String category = ImageCategoryNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String services = ImageServicesNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageServicesNameArrayListForClick1.add(services);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);
        }

        // ElectronicAdapter is given six of the 1 lists; the other nine are only read by the tap
        // handler.
        recyclerViewadapter1 = new ElectronicAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1, getActivity());
        // Installing recyclerViewadapter1 is what sends later taps to the 1 lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Forwards the Uri to the listener when one is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Passes all fifteen base lists and a target size to RowLists.padTo. It is called after an
     * element fails to parse part way, when the lists filled before the failure already hold an
     * entry for that row and the others do not; the target row + 1 is the size every list would
     * have after a full row.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageServicesNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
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
     * Stops the queue's dispatchers, so requests still queued are not sent once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Drops the listener reference so it does not outlive the host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Posts the user's email, a value from AppData.getsha and the region, category and area
     * filters, then parses the JSON array answer into the base lists and ListOfdataAdapter.
     * Results are appended, not cleared, so a second call adds its rows after those already
     * loaded. A non-array answer or an empty array shows the no-data views and hides the floating
     * button; a network error shows a toast and the error views.
     */
    public void runelectronic(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("12","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the full response body under the tag "ContentValues".
                        Log.d("ContentValues", response);
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {

                                ListingItem x = new ListingItem();
                                JSONObject json = null;
                                // List size before this element is parsed; padRowLists uses it to
                                // align the lists when the element fails.
                                int row = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);

                                    // Commas in titles become "%"; commas in locations become "'"
                                    // further down.
                                    x.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    x.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    x.setCategory(json.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                                    x.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                                    x.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    x.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    x.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    x.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    x.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    x.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    x.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    x.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    x.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    x.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    x.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    // Rating, total and like status are kept only on the
                                    // ListingItem; no parallel list holds them, so the filtered
                                    // adapter and the detail bundle never get them.
                                    x.setAvg(json.getString("rate"));
                                    x.setTotal(json.getString("totalr"));
                                    x.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(row + 1);
                                }

                                // Added even after a failure, so the item positions keep matching
                                // the list indices.
                                ListOfdataAdapter.add(x);
                            }

                            // The adapter is built once, after the whole array, so the list shows
                            // all rows of this response together.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // toString yields strings such as "[Park, Mall]"; they are rebuilt
                            // from the complete lists on every response.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront keeps the button drawn above the list that was just
                            // filled.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // Only an empty answer from the very first load reaches this branch,
                            // because earlier rows stay in the lists.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata2 = rootView.findViewById(R.id.nodataa);
                                TextView nodata1 = rootView.findViewById(R.id.nodata);
                                nodata1.setVisibility(View.VISIBLE);
                                nodata2.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            // Not a JSON array: shown as an empty answer.
                            TextView nodata2 = rootView.findViewById(R.id.nodataa);
                            TextView nodata1 = rootView.findViewById(R.id.nodata);
                            nodata1.setVisibility(View.VISIBLE);
                            nodata2.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {

            // Shows a long "slow network" toast, reinstalls the base adapter, which is null when
            // no load has succeeded so the list stays empty, and shows the error views in place of
            // the list.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflaterx = getLayoutInflater();
                    View layoutx = inflaterx.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textx = (TextView) layoutx.findViewById(R.id.text);
                    textx.setText(R.string.slownet);

                    Toast toastx = new Toast(getActivity());
                    toastx.setDuration(Toast.LENGTH_LONG);
                    toastx.setView(layoutx);
                    toastx.show();

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // The error path shows nodataerror, where the empty-answer paths show nodataa.
                    TextView nodata2 = rootView.findViewById(R.id.nodataerror);
                    TextView nodata1 = rootView.findViewById(R.id.nodata);
                    nodata1.setVisibility(View.VISIBLE);
                    nodata2.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }){
            // Volley calls this to build the POST form body. The email stays empty unless a
            // session is logged in. Hashtable throws NullPointerException for a null value, so
            // every getter used here must return a non-null string.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String emailstate = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    emailstate = user.get("email");
                }

                Map<String, String> Params = new Hashtable<String, String>();

                Params.put("email",emailstate);
                Params.put("sha",AppData.getsha());
                Params.put("state_id",AppData.getpoststate());
                Params.put("city_id",AppData.getpostcity());
                // The same speciality value is sent as both "category" and "services".
                Params.put("category",MainActivity.getspeciality());
                Params.put("services",MainActivity.getspeciality());
                Params.put("area",MainActivity.getArea());

                return Params;
            }
        };

        // API levels above 19 use Volley's default network stack; level 19 and below first update
        // the security provider and build a TLS v1.2 stack.
        if (Build.VERSION.SDK_INT > 19)
        {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        else
        {
            // Older devices need an up-to-date security provider and TLS v1.2
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the device's copy of Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returns before the request is queued, so no request is sent and neither listener
                // runs.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // Passing null as the first argument means no URL rewriter; the TLSSocketFactory
                // supplies the sockets for HTTPS connections.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, the default HurlStack is used instead.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The RequestQueue is built on the first load and stopped in onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }

        // Timeout of 30 seconds, converted to 30000 ms; 0 retries means one attempt only, so the
        // backoff multiplier of 1.0 never applies.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30),0 ,1.0f));

        // Volley delivers the response or error on the main thread, where the handlers above touch
        // views and lists.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Posts "ad_id" from the arguments together with the email and the AppData.getsha value, and
     * parses the answer exactly as runelectronic does. After a non-empty answer it opens the
     * detail of row 0 itself; after an empty or non-array answer it shows the no-data views and
     * dismisses and clears AppData.progressDialog.
     */
    public void d_runelectronic(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("12","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the full response body under the tag "ContentValues".
                        Log.d("ContentValues", response);
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                ListingItem x = new ListingItem();
                                JSONObject json = null;
                                // List size before this element is parsed; padRowLists uses it to
                                // align the lists when the element fails.
                                int row = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);

                                    // Titles and locations get the same comma replacements as in
                                    // runelectronic, so the strings passed to LocationActivity
                                    // have the same form.
                                    x.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    x.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    x.setCategory(json.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                                    x.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                                    x.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    x.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    x.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    x.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    x.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    x.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    x.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    x.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    x.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    x.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    x.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    // Rating, total and like status go only into the ListingItem,
                                    // as in runelectronic.
                                    x.setAvg(json.getString("rate"));
                                    x.setTotal(json.getString("totalr"));
                                    x.setlike_status(json.getString("like_status"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(row + 1);
                                }

                                ListOfdataAdapter.add(x);
                            }

                            // The list is filled first, so it is in place beneath the detail
                            // fragment opened below.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Same string forms as after the general load.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata2 = rootView.findViewById(R.id.nodataa);
                                TextView nodata1 = rootView.findViewById(R.id.nodata);
                                nodata1.setVisibility(View.VISIBLE);
                                nodata2.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // In this method the shared progress dialog is dismissed and
                                // cleared here, when the entry is not found, and in the catch below.
                                if(AppData.progressDialog!=null && AppData.progressDialog.isShowing())
                                {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;

                            }
                            else {
                                // Open the single requested ad directly
                                new android.os.Handler().postDelayed(
                                        new Runnable() {
                                            // Row 0 is the first entry ever appended to the base
                                            // lists, which on this path is the first element of
                                            // this answer. Further elements are listed but not
                                            // opened.
                                            public void run() {
                                                String title = ImageTitleNameArrayListForClick.get(0);
                                                String image = ImageUrlNameArrayListForClick.get(0);
                                                String category = ImageCategoryNameArrayListForClick.get(0);
                                                String services = ImageServicesNameArrayListForClick.get(0);
                                                String contactno = ImageContactnoNameArrayListForClick.get(0);
                                                String area = ImageAreaNameArrayListForClick.get(0);
                                                String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                                String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                                String catid = ImageCatidNameArrayListForClick.get(0);
                                                String id = ImageIdNameArrayListForClick.get(0);
                                                String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                                String address = ImageAddressNameArrayListForClick.get(0);
                                                String description = ImageDescriptionNameArrayListForClick.get(0);
                                                String location = ImageLocationNameArrayListForClick.get(0);
                                                String uploader = ImageUploaderNameArrayListForClick.get(0);

                                                // The bundle uses the same keys as the tap handler,
                                                // with the description under "desc".
                                                Fragment fragment = new ElectronicDetailFragment();
                                                FragmentManager fragmentManager = getFragmentManager();
                                                Bundle b = new Bundle();
                                                b.putString("title", title);
                                                b.putString("image", image);
                                                b.putString("category", category);
                                                b.putString("services", services);
                                                b.putString("contactno", contactno);
                                                b.putString("area", area);
                                                b.putString("timem1", timem1);
                                                b.putString("timem2", timem2);
                                                b.putString("catid", catid);
                                                b.putString("id", id);
                                                b.putString("holidays", holidays);
                                                b.putString("desc", description);
                                                b.putString("location", location);
                                                b.putString("uploader", uploader);
                                                b.putString("address",address);
                                                fragment.setArguments(b);
                                                MainActivity.single = false;
                                                // getFragmentManager() returns null once the
                                                // fragment is detached during the 100 ms delay; the
                                                // detail is then skipped.
                                                if (fragmentManager == null) return;
                                                // commitAllowingStateLoss does not throw when the
                                                // host state is already saved, at the cost that this
                                                // transaction can be lost if that state is restored.
                                                fragmentManager
                                                        .beginTransaction()
                                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                        .add(R.id.main_fragment_container, fragment)
                                                        .addToBackStack(null)
                                                        .commitAllowingStateLoss();

                                                // Collapses the search action view, which needs
                                                // searchItem from onPrepareOptionsMenu.
                                                MenuItemCompat.collapseActionView(searchItem);
                                            }
                                        }, 100);

                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            // Not a JSON array: shown as an empty answer.
                            TextView nodata2 = rootView.findViewById(R.id.nodataa);
                            TextView nodata1 = rootView.findViewById(R.id.nodata);
                            nodata1.setVisibility(View.VISIBLE);
                            nodata2.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                            if(AppData.progressDialog!=null && AppData.progressDialog.isShowing())
                            {
                                AppData.progressDialog.dismiss();
                            }
                            AppData.progressDialog = null;

                        }
                    }
                }, new Response.ErrorListener() {

            // Shows only the slow-network toast; unlike the parse-failure path it does not show
            // the no-data views or touch the progress dialog. Exceptions are ignored.
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    LayoutInflater inflaterx = getLayoutInflater();
                    View layoutx = inflaterx.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textx = (TextView) layoutx.findViewById(R.id.text);
                    textx.setText(R.string.slownet);

                    Toast toastx = new Toast(getActivity());
                    toastx.setDuration(Toast.LENGTH_LONG);
                    toastx.setView(layoutx);
                    toastx.show();

                }catch (final Exception e) {
                }
            }
        }){
            // getArguments() is non-null here because onCreateView calls d_runelectronic only when
            // the arguments hold "ad_id". Hashtable rejects null values, so "ad_id", the AppData
            // value and the email must all be non-null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String emailstate = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    emailstate = user.get("email");
                }

                Map<String, String> Params = new Hashtable<String, String>();
                Params.put("ad_id",getArguments().getString("ad_id"));
                Params.put("sha",AppData.getsha());
                Params.put("email",emailstate);
                return Params;
            }
        };

        // Picks the network stack as in runelectronic: the default stack above API level 19,
        // otherwise a provider update and a TLS v1.2 stack.
        if (Build.VERSION.SDK_INT > 19)
        {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        else
        {
            // Older devices need an up-to-date security provider and TLS v1.2
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the device's copy of Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returns before the request is queued, so neither listener runs and the progress
                // dialog is left as it is.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, the default HurlStack is used instead.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is created only when no earlier load has built one.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }

        // 30000 ms timeout, 0 retries, so one attempt only.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30),0 ,1.0f));

        // Volley delivers the result on the main thread, where the handlers touch views and lists.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Callback the host can implement; onButtonPressed passes it a Uri when a listener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
