/*
 * Fetches a list of listings with a Volley POST, shows it in a RecyclerView, lets the user narrow
 * it by title, and opens a detail fragment for a tapped row. onCreateView builds the views, wires
 * the FAB and row taps, then starts one of two fetches: runsoftcompany, or d_runsoftcompany when
 * the arguments carry "ad_id", which after loading opens the first row by itself. Each response is
 * parsed into SoftCompanyListing objects for the list adapter and, field by field, into parallel
 * string lists where index i describes row i. filter copies the matching rows into a second set of
 * lists, suffixed 1, and swaps in a second adapter; the tap handler compares the current adapter
 * to decide which set to read. The request queue is built by the first fetch and stopped in
 * onDestroy.
 */
package com.obdetec.terminator.gsmart.softcompany;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares state with MainActivity through static members: it reads MainActivity.like,
 * getspeciality() and getArea(), and writes MainActivity.recycler and MainActivity.single. The
 * list it shows depends on which fetch ran and on whether a search is active.
 */
public class ListingFragment extends Fragment {


/**
 * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
 */
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";

/**
 * Set after each parsed response to the toString() of the location list, for example "[loc1,
 * loc2]". The FAB sends it to LocationActivity under "locc".
 */
private String location;

/**
 * Holds the toString() of the title list, not of the address list. The FAB sends it to
 * LocationActivity under "add".
 */
private String add;
private String mParam1;
private String mParam2;

private OnFragmentInteractionListener mListener;
private Context mContext;
/**
 * view is the row under the latest touch seen by onInterceptTouchEvent, or null when the touch is
 * over empty space.
 */
private View rootView,view;
private Cache cache;
private Network network;
private SearchView searchView;



    public String getLoc() {
        return location;
    }


    public void setLoc(String loc) {
        this.location = loc;
    }

    public String getadd() {
        return add;
    }


    public void setadd(String add) {
        this.add = add;
    }

/**
 * Packs the two strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2. The fetch
 * choice in onCreateView looks only for an "ad_id" argument, so a fragment built here without one
 * runs runsoftcompany.
 */
public static ListingFragment newInstance(String param1, String param2) {
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
        }

public ListingFragment() {
        // Required empty public constructor
        }

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        mParam1 = getArguments().getString(ARG_PARAM1);
        mParam2 = getArguments().getString(ARG_PARAM2);
        }
        }

    private MenuItem searchItem;
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Holds the request most recently built by either fetch method. Each call replaces it before
     * it is added to the queue.
     */
    private StringRequest RequestOfJSonArray;

    // Creating RecyclerView.Adapter.
    private RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;

    // Creating RecyclerView Layout Manager.
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    // List of listing items shown by the list adapter.
    private List<SoftCompanyListing> ListOfdataAdapter;

    // Creating Volley RequestQueue.
    private RequestQueue requestQueue;

    // Creating Array list.
    private ArrayList<String>  ImageTitleNameArrayListForClick;
    /**
     * These unsuffixed lists get one entry per parsed row, in response order, so index i in every
     * list is the same row, which is also element i of ListOfdataAdapter. When a parse fails
     * partway through an object, trimLists brings the lists back to a common length.
     */
    private ArrayList<String>  ImageUrlNameArrayListForClick;
    private ArrayList<String>  ImageServicesNameArrayListForClick;
    private ArrayList<String>  ImageCateNameArrayListForClick;
    private ArrayList<String>  ImageContactnoNameArrayListForClick;
    private ArrayList<String>  ImageAreaNameArrayListForClick;
    private ArrayList<String>  ImageTimem1NameArrayListForClick;
    private ArrayList<String>  ImageTimem2NameArrayListForClick;
    private ArrayList<String>  ImageHolidaysNameArrayListForClick;
    private ArrayList<String>  ImageAddressNameArrayListForClick;
    private ArrayList<String>  ImageDescriptionNameArrayListForClick;
    private ArrayList<String>  ImageLocationNameArrayListForClick;
    private ArrayList<String>  ImageUploaderNameArrayListForClick;
    private ArrayList<String>  ImageCatidNameArrayListForClick;
    private ArrayList<String>  ImageIdNameArrayListForClick;
    /**
     * The lists ending in 1 hold the fields of the rows that filter matched, in the row order of
     * recyclerViewadapter1. Each filter call clears and refills all of them.
     */
    private ArrayList<String>  ImageTitleNameArrayListForClick1;
    private ArrayList<String>  ImageUrlNameArrayListForClick1;
    private ArrayList<String>  ImageServicesNameArrayListForClick1;
    private ArrayList<String>  ImageCateNameArrayListForClick1;
    private ArrayList<String>  ImageContactnoNameArrayListForClick1;
    private ArrayList<String>  ImageAreaNameArrayListForClick1;
    private ArrayList<String>  ImageTimem1NameArrayListForClick1;
    private ArrayList<String>  ImageTimem2NameArrayListForClick1;
    private ArrayList<String>  ImageHolidaysNameArrayListForClick1;
    private ArrayList<String>  ImageAddressNameArrayListForClick1;
    private ArrayList<String>  ImageDescriptionNameArrayListForClick1;
    private ArrayList<String>  ImageLocationNameArrayListForClick1;
    private ArrayList<String>  ImageUploaderNameArrayListForClick1;
    private ArrayList<String>  ImageCatidNameArrayListForClick1;
    private ArrayList<String>  ImageIdNameArrayListForClick1;

    // JSON keys of the listing fields.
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
     * Made visible after a successful parse, and hidden again when no rows were parsed or an error
     * was reported.
     */
    private FloatingActionButton button1;
    /**
     * Adapter position of the tapped row. The delayed tap runnable writes it just before it reads
     * the lists at that index.
     */
    private int RecyclerViewItemPosition;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Without this the fragment takes no part in the options menu, so onPrepareOptionsMenu
        // would never set searchItem and searchView.
        setHasOptionsMenu(true);

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView)rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list is empty before the first response has been parsed, and also
                // when the response had no rows. In that case a custom toast with R.string.nodata
                // is shown instead of starting LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()){
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    // Inflate the Layout
                    LayoutInflater inflater = getLayoutInflater();

                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // Creating the TextView
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    // Constructing the Toast
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);

                    // Display the Toast
                    toast.show();

                }
            }
        });
        // The lists are created anew each time the view is created. Rows loaded into an earlier
        // view are dropped, and the fetch started at the end of this method fills the new lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList();
        ImageServicesNameArrayListForClick = new ArrayList();
        ImageCateNameArrayListForClick = new ArrayList();
        ImageAreaNameArrayListForClick = new ArrayList();
        ImageTimem1NameArrayListForClick = new ArrayList();
        ImageContactnoNameArrayListForClick = new ArrayList();
        ImageTimem2NameArrayListForClick = new ArrayList();
        ImageHolidaysNameArrayListForClick = new ArrayList();
        ImageAddressNameArrayListForClick = new ArrayList();
        ImageDescriptionNameArrayListForClick = new ArrayList();
        ImageLocationNameArrayListForClick = new ArrayList();
        ImageUploaderNameArrayListForClick = new ArrayList();
        ImageCatidNameArrayListForClick = new ArrayList();
        ImageIdNameArrayListForClick = new ArrayList();
        ImageTitleNameArrayListForClick1 = new ArrayList();
        ImageUrlNameArrayListForClick1 = new ArrayList();
        ImageServicesNameArrayListForClick1 = new ArrayList();
        ImageCateNameArrayListForClick1 = new ArrayList();
        ImageAreaNameArrayListForClick1 = new ArrayList();
        ImageTimem1NameArrayListForClick1 = new ArrayList();
        ImageContactnoNameArrayListForClick1 = new ArrayList();
        ImageTimem2NameArrayListForClick1 = new ArrayList();
        ImageHolidaysNameArrayListForClick1  = new ArrayList();
        ImageAddressNameArrayListForClick1 = new ArrayList();
        ImageDescriptionNameArrayListForClick1  = new ArrayList();
        ImageLocationNameArrayListForClick1  = new ArrayList();
        ImageUploaderNameArrayListForClick1  = new ArrayList();
        ImageCatidNameArrayListForClick1  = new ArrayList();
        ImageIdNameArrayListForClick1  = new ArrayList();


        // Listing objects shown by recyclerViewadapter. Both fetch methods append to it and
        // rebuild the adapter over it once parsing ends.
        ListOfdataAdapter = new ArrayList<>();


        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on item changes.
        shimmerRecyclerView.setHasFixedSize(true);

                // Setting RecyclerView layout as LinearLayout.
                layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
                shimmerRecyclerView.setLayoutManager((LinearLayoutManager)layoutManagerOfrecyclerView);

            // Row taps are detected by watching touches here rather than by click listeners in the
            // adapter. onInterceptTouchEvent always returns false, so scrolling and child touches
            // go on as usual, and this listener's onTouchEvent is never asked to take a gesture.
            shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
            {
                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e)
                { }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
                { }

                // Gesture detector that only reports single taps.
                GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e){
                    // The row under the finger is kept in a field; a completed tap copies it into
                    // tappedView, which the delayed runnable reads 250 ms later, so a touch in
                    // between does not change which row opens.
                    view = rv.findChildViewUnder(e.getX(), e.getY());
                    // Set on every touch so that the delayed runnable can turn the tapped view
                    // into an adapter position. onDestroyView clears it if it still points at this
                    // list.
                    MainActivity.recycler=rv;
                    // view is checked first, so touches over empty space never reach the detector.
                    // Because onSingleTapUp returns true, the detector returns true on the up
                    // event of a single tap, and only then is the open scheduled; drags and long
                    // presses schedule nothing.
                    if(view!=null && gestureDetector.onTouchEvent(e))
                    {
                        final View tappedView = view;
                        // The open runs 250 ms later on a Handler tied to the thread that delivers
                        // the touch, which is the main thread, so the fragment transaction below
                        // runs there too.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // When MainActivity.like is false, the scheduled tap does nothing.
                                if(MainActivity.like) {
                                    try {
                                        // The adapter's identity shows which set of lists matches
                                        // the rows on screen: recyclerViewadapter means the full
                                        // lists, recyclerViewadapter1 means the filtered ones. If
                                        // the adapter is neither of these, for example before any
                                        // response, nothing opens.
                                        if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                            // getChildAdapterPosition returns
                                            // RecyclerView.NO_POSITION (-1) for a view that is no
                                            // longer bound to a row. get(-1) then throws
                                            // IndexOutOfBoundsException, the RuntimeException
                                            // catch below prints it, and no detail opens.
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            String name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String time1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String time2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // The fifteen values travel as arguments of
                                        // SoftCompanyFragment3. The keys differ from the JSON keys
                                        // in places: the name goes under "title", the description
                                        // under "desc" and cat_id under "catid".
                                        Fragment fragobjfrag = new SoftCompanyFragment3();
                                        FragmentManager fragmanager = getFragmentManager();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", name);
                                            bundle.putString("image", url);
                                            bundle.putString("services", services);
                                            bundle.putString("cate", cate);
                                            bundle.putString("contactno", contact);
                                            bundle.putString("area", area);
                                            bundle.putString("timem1", time1);
                                            bundle.putString("timem2", time2);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("holidays", holidays);
                                            bundle.putString("desc", description);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);

                                            fragobjfrag.setArguments(bundle);
                                            MainActivity.single=false;
                                            // add rather than replace keeps this fragment and its
                                            // view under the detail. addToBackStack(null) lets
                                            // Back remove the detail and show the list again with
                                            // its scroll position. The four fade animators cover
                                            // enter, exit, pop-enter and pop-exit.
                                            fragmanager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragobjfrag).addToBackStack(null).commit();
                                            // searchItem is assigned in onPrepareOptionsMenu.
                                            // Collapsing it closes any open search box once the
                                            // detail is on top.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        }else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                            // Same steps as the branch above, but the position
                                            // indexes the filtered lists that filter filled for
                                            // recyclerViewadapter1. Their order matches that
                                            // adapter's rows, so position i is the i-th match.
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            String name1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String url1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String services1 = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String cate1 = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String contact1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String area1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String time11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String time21 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String catid1 = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String id1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String holidays1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String address1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String description1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String location1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String uploader1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment fragobjfrag1 = new SoftCompanyFragment3();
                                        FragmentManager fragmanager1 = getFragmentManager();
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("title", name1);
                                            bundle1.putString("image", url1);
                                            bundle1.putString("services", services1);
                                            bundle1.putString("cate", cate1);
                                            bundle1.putString("contactno", contact1);
                                            bundle1.putString("area", area1);
                                            bundle1.putString("timem1", time11);
                                            bundle1.putString("timem2", time21);
                                            bundle1.putString("catid", catid1);
                                            bundle1.putString("id", id1);
                                            bundle1.putString("holidays", holidays1);
                                            bundle1.putString("desc", description1);
                                            bundle1.putString("location", location1);
                                            bundle1.putString("uploader", uploader1);
                                            bundle1.putString("address", address1);

                                            fragobjfrag1.setArguments(bundle1);
                                            MainActivity.single=false;
                                            fragmanager1.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragobjfrag1).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        }
                                    } catch (RuntimeException err) {
                                        err.printStackTrace();
                                    }
                                }
                            }
                        }, 250);
                    }
                    return false;
                }
            });

        // Arguments that carry "ad_id" select d_runsoftcompany, which fetches by that id and opens
        // the first row. Anything else, including no arguments at all, runs runsoftcompany with
        // the filter values built in its getParams.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id")!=null ){
                d_runsoftcompany();
            } else {
                runsoftcompany();
            }
        } else {
            runsoftcompany();
        }

        return rootView;
}

/**
 * Forwards uri to mListener when one is set. onDetach clears mListener, so calls after detach do
 * nothing.
 */
public void onButtonPressed(Uri uri) {
        if (mListener != null) {
        mListener.onFragmentInteraction(uri);
        }
        }

/**
 * Runs each time the options menu is prepared, so the query and close listeners are set again each
 * time and replace the earlier ones. The menu must contain R.id.menu_search with a SearchView
 * action view, or the cast or the listener setters throw.
 */
@Override
         public void onPrepareOptionsMenu (Menu menu){
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
@Override
public boolean onQueryTextSubmit(String query) {
        // An empty query shows every row again, through a new SoftCompanyAdapter over
        // ListOfdataAdapter, as after loading.
        if (query.isEmpty()&&query.length()==0){
        recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter);
        }else {
        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
        // The first character is upper-cased and the rest lower-cased, so "aPPle" becomes "Apple".
        // filter matches case-insensitively, so for ASCII letters the set of matches is the same.
        // substring(0, 1) needs the non-empty query that this branch guarantees.
        query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
        filter(query);
        }
        return true;
        }

@Override
public boolean onQueryTextChange(String newText) {
        // Runs on every keystroke, so the list narrows as the user types. Clearing the box
        // restores the full list in the same way as an empty submit.
        if (newText.isEmpty()&&newText.length()==0){
        recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter);
        }else {
        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
        newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
        filter(newText);
        }
        return true;
        }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
@Override
public boolean onClose() {
        // Closing the search box shows every row again through a SoftCompanyAdapter over the
        // listing objects.
        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
        recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter);
        return true;
        }
        });
        }

    /**
     * Rebuilds the filtered lists from the full lists for every title that contains query, then
     * shows them through a new SoftCompanyAdapter. Titles store "%" wherever the server sent a
     * comma, so a query that contains a comma does not match those titles. When nothing matches,
     * the new adapter is empty and the list shows no rows.
     */
    public void filter(String query) {
        // The query is matched as literal text, case-insensitively.
        List<String> filteredList = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));
        // All fifteen filtered lists are cleared before refilling so that every one of them has
        // exactly filteredList.size() entries afterwards.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        // Example: titles ["Apple", "Berry", "Apple"] with query "app" give filteredList ["Apple",
        // "Apple"]. For i = 0 the search over the whole list finds 0, and from becomes 1. For i =
        // 1 the search over ["Berry", "Apple"] finds 1, plus from 1 gives index 2. So the second
        // match reads row 2's fields, not row 0's again.
        int from = 0;
        for (int i = 0; i < filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            final int indexw = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i)) + from;
            from = indexw + 1;
            // Each field is copied from indexw, the row's position in the full lists, so entry i
            // of every filtered list belongs to filtered row i.
            String imageu = ImageUrlNameArrayListForClick.get(indexw);
            String imagea = ImageAreaNameArrayListForClick.get(indexw);
            String imagec = ImageContactnoNameArrayListForClick.get(indexw);
            String imagecate = ImageCateNameArrayListForClick.get(indexw);
            String imagep = ImageUploaderNameArrayListForClick.get(indexw);
            ImageUrlNameArrayListForClick1.add(imageu);
            ImageAreaNameArrayListForClick1.add(imagea);
            ImageContactnoNameArrayListForClick1.add(imagec);
            ImageCateNameArrayListForClick1.add(imagecate);
            ImageUploaderNameArrayListForClick1.add(imagep);
            String imagedes=ImageDescriptionNameArrayListForClick.get(indexw);
            String imagetime1=ImageTimem1NameArrayListForClick.get(indexw);
            String imagetime2=ImageTimem2NameArrayListForClick.get(indexw);
            String imageadd=ImageAddressNameArrayListForClick.get(indexw);
            String imagehol=ImageHolidaysNameArrayListForClick.get(indexw);
            String imageloc=ImageLocationNameArrayListForClick.get(indexw);
            String imageserv=ImageServicesNameArrayListForClick.get(indexw);
            String imagecatid=ImageCatidNameArrayListForClick.get(indexw);
            String imageid=ImageIdNameArrayListForClick.get(indexw);
            ImageDescriptionNameArrayListForClick1.add(imagedes);
            ImageTimem1NameArrayListForClick1.add(imagetime1);
            ImageTimem2NameArrayListForClick1.add(imagetime2);
            ImageAddressNameArrayListForClick1.add(imageadd);
            ImageHolidaysNameArrayListForClick1.add(imagehol);
            ImageLocationNameArrayListForClick1.add(imageloc);
            ImageServicesNameArrayListForClick1.add(imageserv);
            ImageCatidNameArrayListForClick1.add(imagecatid);
            ImageIdNameArrayListForClick1.add(imageid);
        }
        // The adapter gets the title, image, area, contact, category and uploader lists. The other
        // nine filtered lists are read only when a filtered row is tapped.
        recyclerViewadapter1 = new SoftCompanyAdapter(ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Posts the current location and category filters, parses the JSON array reply into the full
     * lists and ListOfdataAdapter, and shows the result. Rows are appended to what the lists
     * already hold, so a second call in the same view adds to the existing rows.
     */
    public void runsoftcompany() {
        // The POST body comes from getParams below. The reply is expected to be a JSON array of
        // objects with the keys named in the Image_ fields plus "id", "cat_id", "rate", "totalr"
        // and "like_status".
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("26","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            //Creating an array to parse json data
                            JSONArray jsonarray = new JSONArray(response);
                            for (int i = 0; i < jsonarray.length(); i++) {

                                // One listing object per array element. If a field is missing, getString()
                                // throws; before every list got its field, the lists are cut back and the object
                                // is skipped, otherwise it is still added below.
                                SoftCompanyListing softcompany= new SoftCompanyListing();
                                // Example: with 3 rows already parsed, count is 3. If the next
                                // object lacks "area", the title, image, services, cate and
                                // contactno lists reach 4 while the uploader list stays at 3,
                                // which equals count, so trimLists(3) removes the partial entries.
                                // If only "rate" is missing, the uploader list is already at 4, so
                                // the row stays in the lists and the object is kept.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    JSONObject json = jsonarray.getJSONObject(i);

                                    // Commas in the name become "%", and commas in the location
                                    // below become "'". After that, the only commas in the strings
                                    // that setLoc and setadd receive from toString() are the ", "
                                    // separators between entries.
                                    softcompany.setImageTitle(json.getString(Image_Name).replace(",","%"));

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    softcompany.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    softcompany.setServices(json.getString(Image_Services));

                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));

                                    softcompany.setCate(json.getString(Image_Cate));

                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

                                    softcompany.setContactno(json.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    softcompany.setArea(json.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    softcompany.setTimem1(json.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    softcompany.setTimem2(json.getString(Image_Timem2));

                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    softcompany.setHolidays(json.getString(Image_Holidays));

                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    softcompany.setAddress(json.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    softcompany.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    softcompany.setLocation(json.getString(Image_Location).replace(",","'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    softcompany.setId(json.getString("id"));

                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    softcompany.setCatid(json.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    softcompany.setUploader(json.getString(Image_Uploader));

                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    // rate, totalr and like_status are stored only on the listing
                                    // object, not in any list. A missing one therefore cannot
                                    // leave the lists unequal; the object is kept with the
                                    // remaining setters not called.
                                    softcompany.setAvg(json.getString("rate"));

                                    softcompany.setTotal(json.getString("totalr"));

                                    softcompany.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // Reached after a complete parse, or after a failure that came
                                // after the uploader field. In both cases ListOfdataAdapter gains
                                // the row at the same index the lists gave it, which the tap
                                // handler relies on when it reads the lists by adapter position.
                                ListOfdataAdapter.add(softcompany);

                            }

                            // This view of the data uses the listing objects. Search results use
                            // SoftCompanyAdapter over the filtered lists.
                            recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Both strings are rebuilt from the whole lists after each response,
                            // for example "[loc1, loc2]", and the FAB passes them to
                            // LocationActivity.
                            setLoc(ImageLocationNameArrayListForClick.toString());

                            setadd(ImageTitleNameArrayListForClick.toString());

                            // The FAB is shown first and hidden again just below when no rows were
                            // parsed. bringToFront keeps it drawn above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                                // The title list is empty when the array was empty or every object
                                // failed before its uploader field. The two no-data views are then
                                // shown and the FAB is hidden.
                                if(ImageTitleNameArrayListForClick.isEmpty()){
                                    TextView nodata=(TextView)rootView.findViewById(R.id.nodataa);
                                    TextView nodatat=(TextView)rootView.findViewById(R.id.nodata);
                                    nodatat.setVisibility(View.VISIBLE);
                                    nodata.setVisibility(View.VISIBLE);
                                    button1.setVisibility(View.GONE);
                                }
                        }
                        catch (JSONException e) {
                            // Reached only when the response body is not a JSON array. Per-object
                            // errors are caught inside the loop, so no rows are added here.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // Inflate the Layout
                            LayoutInflater inflater = getLayoutInflater();

                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // Creating the TextView
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            // Constructing the Toast
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);

                            // Display the Toast
                            toast.show();

                        // recyclerViewadapter is null when no response has been parsed and no
                        // search has reset it. setAdapter(null) then leaves the list with no rows
                        // under the error view.
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        TextView nodata=(TextView)rootView.findViewById(R.id.nodataerror);
                        TextView nodatat=(TextView)rootView.findViewById(R.id.nodata);
                        nodatat.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                } else {
                    email = "";
                }
                // Creating Map String Params.
                Map<String, String> params = new Hashtable<>();

                params.put("email",email);
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("cate", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                // Returning Parameters.
                return params;
            }
        };
        // Creating RequestQueue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


            // Enable TLSv1.1/1.2 if available
            try {
                // On API 19 and lower, ProviderInstaller updates the security provider through
                // Google Play services before the first queue is built. If Play services can be
                // repaired, a notification is shown. In both failure cases the method returns
                // without queueing the request, and requestQueue stays null, so the next call
                // tries again.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to fix this - see e.getConnectionStatusCode()
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack stack = null;
            try {
                // TLSSocketFactory becomes the HurlStack's SSL socket factory. If it cannot be
                // built, a plain HurlStack is used instead and the request still goes out.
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

            // The request queue is created on the first call to this method and reused after.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else if (requestQueue == null) {
            // Newer Android versions use the default stack.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30 000 ms timeout with 0 retries and a backoff multiplier of 1.0 gives a single
        // attempt, and the error listener fires if no response comes within 30 s.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),0,1.0f));
        // Adding RequestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Works like runsoftcompany but posts ad_id from the arguments along with sha and email. On a
     * non-empty result it opens row 0's detail 100 ms later. Its error listener only shows the
     * slow-network toast and leaves the views as they are.
     */
    public void d_runsoftcompany() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("26","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            //Creating an array to parse json data
                            JSONArray jsonarray = new JSONArray(response);
                            for (int i = 0; i < jsonarray.length(); i++) {

                                SoftCompanyListing softcompany= new SoftCompanyListing();
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    JSONObject json = jsonarray.getJSONObject(i);

                                    softcompany.setImageTitle(json.getString(Image_Name).replace(",","%"));

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    softcompany.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    softcompany.setServices(json.getString(Image_Services));

                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));

                                    softcompany.setCate(json.getString(Image_Cate));

                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

                                    softcompany.setContactno(json.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    softcompany.setArea(json.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    softcompany.setTimem1(json.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    softcompany.setTimem2(json.getString(Image_Timem2));

                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    softcompany.setHolidays(json.getString(Image_Holidays));

                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    softcompany.setAddress(json.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    softcompany.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    softcompany.setLocation(json.getString(Image_Location).replace(",","'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    softcompany.setId(json.getString("id"));

                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    softcompany.setCatid(json.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    softcompany.setUploader(json.getString(Image_Uploader));

                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    softcompany.setAvg(json.getString("rate"));

                                    softcompany.setTotal(json.getString("totalr"));

                                    softcompany.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                ListOfdataAdapter.add(softcompany);

                            }

                            recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());

                            setadd(ImageTitleNameArrayListForClick.toString());

                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView nodata=(TextView)rootView.findViewById(R.id.nodataa);
                                TextView nodatat=(TextView)rootView.findViewById(R.id.nodata);
                                nodatat.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // hide the progress dialog
                                if(AppData.progressDialog!=null&&AppData.progressDialog.isShowing()){
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog=null;
                            }else {
                                // Open the first listing directly.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Row 0 of the full lists is read. The else branch runs
                                        // only when the title list is non-empty, so row 0 exists
                                        // in every list.
                                        String name = ImageTitleNameArrayListForClick.get(0);
                                        String url = ImageUrlNameArrayListForClick.get(0);
                                        String services = ImageServicesNameArrayListForClick.get(0);
                                        String cate = ImageCateNameArrayListForClick.get(0);
                                        String contact = ImageContactnoNameArrayListForClick.get(0);
                                        String area = ImageAreaNameArrayListForClick.get(0);
                                        String time1 = ImageTimem1NameArrayListForClick.get(0);
                                        String time2 = ImageTimem2NameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String id = ImageIdNameArrayListForClick.get(0);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String address = ImageAddressNameArrayListForClick.get(0);
                                        String description = ImageDescriptionNameArrayListForClick.get(0);
                                        String location = ImageLocationNameArrayListForClick.get(0);
                                        String uploader = ImageUploaderNameArrayListForClick.get(0);
                                        Fragment fragobjfrag = new SoftCompanyFragment3();
                                        FragmentManager fragmanager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", name);
                                        bundle.putString("image", url);
                                        bundle.putString("services", services);
                                        bundle.putString("cate", cate);
                                        bundle.putString("contactno", contact);
                                        bundle.putString("area", area);
                                        bundle.putString("timem1", time1);
                                        bundle.putString("timem2", time2);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("holidays", holidays);
                                        bundle.putString("desc", description);
                                        bundle.putString("location", location);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address", address);

                                        fragobjfrag.setArguments(bundle);
                                        MainActivity.single=false;
                                        // getFragmentManager() returns null once the fragment is
                                        // detached, which can happen within the 100 ms delay. The
                                        // runnable then stops without opening anything.
                                        if (fragmanager == null) return;
                                        // commitAllowingStateLoss lets the transaction run even
                                        // after the activity has saved its state, where commit()
                                        // would throw IllegalStateException. The added detail may
                                        // then be missing if the activity is recreated.
                                        fragmanager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragobjfrag).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                }, 100);

                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // Inflate the Layout
                            LayoutInflater inflater = getLayoutInflater();

                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // Creating the TextView
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            // Constructing the Toast
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);

                            // Display the Toast
                            toast.show();
                        }catch (Exception e){

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                } else {
                    email = "";
                }
                // Creating Map String Params.
                Map<String, String> params = new Hashtable<>();

                // onCreateView calls this method only when the arguments carry "ad_id", so the
                // value is non-null on that path, as the Hashtable requires.
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                // Returning Parameters.
                return params;
            }
        };
        // Creating RequestQueue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


            // Enable TLSv1.1/1.2 if available
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to fix this - see e.getConnectionStatusCode()
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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

            // The request queue is created on the first call to this method and reused after.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else if (requestQueue == null) {
            // Newer Android versions use the default stack.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),0,1.0f));
        // Adding RequestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

@Override
public void onDetach() {
        super.onDetach();
        mListener = null;
        }


/**
 * Callback for a host that wants the URIs passed to onButtonPressed. mListener holds it.
 */
public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        }

    /**
     * Passes size and the fifteen full lists to RowLists.trimTo. The parse loops call it with the
     * row count taken before the failed object, so the partial entries are undone and the lists
     * line up again.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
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

    @Override
    public void onDestroy() {
        // stop() halts the queue's cache and network dispatchers, so no further queued requests
        // are processed once the fragment is destroyed. requestQueue is not set to null, and the
        // fragment's lists are left as they are.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
