/*
 * Loads rows from a POST endpoint chosen through ApiEndpoints, shows them in a shimmer
 * RecyclerView, filters them by title from the search menu, and adds OpticDetailFragment for a
 * tapped row. onCreateView creates every list, wires the floating button and the tap listener,
 * then calls runoptic, or d_runoptic when the arguments carry ad_id. The response listeners fill
 * ListOfdataAdapter and the unsuffixed string lists in the same loop, filter copies matching rows
 * into the lists ending in 1, and the tap handler picks a list set by which adapter is attached.
 * Static MainActivity.recycler, MainActivity.like and MainActivity.single are state shared with
 * the activity.
 */
package com.obdetec.terminator.gsmart.optic;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists entries fetched with a POST and opens a detail fragment for the tapped row. Row data is
 * kept twice: as RoomItem objects for the first adapter, and as parallel string lists for search
 * and taps.
 */
public class ObjectListFragment extends Fragment {


/**
 * RoomItems in response order, one per array element, including elements that failed to parse part
 * way. This list backs every OpticAdapter the fragment creates, so position i in that adapter is
 * element i of the last responses.
 */
private List<RoomItem> ListOfdataAdapter;
private ShimmerRecyclerView shimmerRecyclerView;
/**
 * The OpticAdapter over ListOfdataAdapter. The tap handler compares the attached adapter to this
 * reference by identity, so each rebuild must store the new adapter here before attaching it.
 */
private RecyclerView.Adapter recyclerViewadapter;
/**
 * The SearchResultAdapter built by filter over the lists ending in 1. When it is attached, tapped
 * positions index those filtered lists and not the full ones.
 */
private RecyclerView.Adapter recyclerViewadapter1;
private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
/**
 * Both run methods overwrite this with their own request before queueing it, so it only ever holds
 * the last request built.
 */
private StringRequest RequestOfJSonArray;
/**
 * Built lazily by the first run method that needs it and reused after that; onDestroy stops it and
 * sets it back to null.
 */
private RequestQueue requestQueue;
/**
 * Position of the last tapped row in whichever adapter was attached when the delayed tap task ran.
 */
private int RecyclerViewItemPosition;
/**
 * JSON keys read from each array element. The keys id, cat_id, rate, totalr and like_status are
 * written as literals inside the parsing loops instead.
 */
private String Image_Name = "name";
private String Image_URL = "image";
private String Image_Available = "available";
private String Image_Contactno = "contactno";
private String Image_Area = "area";
private String Image_Timem1 = "timem1";
private String Image_Timem2 = "timem2";
private String Image_Holidays = "holidays";
private String Image_Address = "address";
private String Image_Description = "description";
private String Image_Location = "location";
private String Image_Uploader = "uploader";
private OnFragmentInteractionListener mListener;
/**
 * add and loc hold the toString form of the title and location lists, set after each successful
 * response and passed as extras to LocationActivity by the floating button.
 */
private String add;
private String loc;

public String getLoc() {
    return loc;
}

public void setLoc(String conc) {
    this.loc = conc;
}

public String getadd() {
    return add;
}

public void setadd(String conc) {
    this.add = conc;
}

/**
 * Full-row lists kept in parallel: index i in every one of them is the same response row, which is
 * also ListOfdataAdapter item i. Parsing appends to all of them together and padRowLists restores
 * equal lengths when a row fails part way.
 */
private ArrayList<String> ImageTitleNameArrayListForClick;
private ArrayList<String> ImageUrlNameArrayListForClick;
private ArrayList<String> ImageAvailableNameArrayListForClick;
private ArrayList<String> ImageContactnoNameArrayListForClick;
private ArrayList<String> ImageAreaNameArrayListForClick;
private ArrayList<String> ImageTimem1NameArrayListForClick;
private ArrayList<String> ImageTimem2NameArrayListForClick;
private ArrayList<String> ImageHolidaysNameArrayListForClick;
private ArrayList<String> ImageAddressNameArrayListForClick;
private ArrayList<String> ImageDescriptionNameArrayListForClick;
private ArrayList<String> ImageLocationNameArrayListForClick;
private ArrayList<String> ImageUploaderNameArrayListForClick;
/**
 * Filtered copies of the full-row lists, cleared and refilled by filter on each query. Index i
 * here is row i of the SearchResultAdapter, not of the full list.
 */
private ArrayList<String> ImageTitleNameArrayListForClick1;
private ArrayList<String> ImageUrlNameArrayListForClick1;
private ArrayList<String> ImageAvailableNameArrayListForClick1;
private ArrayList<String> ImageContactnoNameArrayListForClick1;
private ArrayList<String> ImageAreaNameArrayListForClick1;
private ArrayList<String> ImageTimem1NameArrayListForClick1;
private ArrayList<String> ImageTimem2NameArrayListForClick1;
private ArrayList<String> ImageHolidaysNameArrayListForClick1;
private ArrayList<String> ImageAddressNameArrayListForClick1;
private ArrayList<String> ImageDescriptionNameArrayListForClick1;
private ArrayList<String> ImageLocationNameArrayListForClick1;
private ArrayList<String> ImageUploaderNameArrayListForClick1;

/**
 * Id and category lists follow the same parallel rule; they feed the detail arguments only and are
 * not passed to either adapter.
 */
private ArrayList<String> ImageIdNameArrayListForClick;
private ArrayList<String> ImageIdNameArrayListForClick1;
private ArrayList<String> ImageCatidNameArrayListForClick;
private ArrayList<String> ImageCatidNameArrayListForClick1;

/**
 * Assigned in onPrepareOptionsMenu. The tap handlers collapse searchItem after opening a detail so
 * the search field closes over the new fragment.
 */
private SearchView searchView;
private MenuItem searchItem;
private Cache cache;
private Network network;
private Context mContext;
private View rootView;
/**
 * The child view under the most recent intercepted touch; overwritten by every touch, which is why
 * the delayed tap task copies it first.
 */
private View view;
/**
 * Hidden when a response is empty or the request fails, shown after a successful non-empty parse.
 */
private FloatingActionButton button1;


/**
 * Argument keys used only by newInstance and onCreate; the ad_id key that onCreateView checks is
 * separate.
 */
private static final String ARG_PARAM1 = "param1";
private static final String ARG_PARAM2 = "param2";

private String mParam1;
private String mParam2;

/**
 * Puts only param1 and param2 in the arguments, so a fragment built here has no ad_id and
 * onCreateView sends it down the runoptic path.
 */
public static ObjectListFragment newInstance(String param1, String param2) {
    ObjectListFragment fragment = new ObjectListFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
}

public ObjectListFragment() {
    // Required empty public constructor
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments can be null when the fragment was created with the empty constructor; both
    // parameters then stay null.
    if (getArguments() != null) {
        mParam1 = getArguments().getString(ARG_PARAM1);
        mParam2 = getArguments().getString(ARG_PARAM2);
    }
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    // Without this call the host does not invoke onPrepareOptionsMenu for this fragment, and the
    // search listeners would never be attached.
    setHasOptionsMenu(true);
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

    // The layout must contain this ShimmerRecyclerView and the fab, nodata, nodataa and
    // nodataerror views; the response handlers look them up on rootView.
    shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

    button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
    // The floating button opens LocationActivity with every row's location and title packed into
    // two strings, or shows a no-data toast when there are no rows.
    button1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // The location list is empty before the first response and after an empty one, so a
            // click at those times only shows the toast.
            if(!ImageLocationNameArrayListForClick.isEmpty()) {
                Intent myIntent = new Intent(getActivity(), LocationActivity.class);
                Bundle myBundle = new Bundle();
                // Both extras come from the getters, set from List.toString after the last
                // successful response; e.g. titles A and B give add "[A, B]".
                myBundle.putString("locc", getLoc());
                myBundle.putString("add", getadd());
                myIntent.putExtras(myBundle);
                startActivity(myIntent);
            }else {
                // The custom layout is inflated with the activity's custom_toast_layout_id view as
                // parent and shown through a Toast built by hand instead of makeText.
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

    // Every list is recreated on each new view, so a recreated view starts empty and the run call
    // below fills it again; these lists must exist before that call because the response handlers
    // append to them.
    ImageTitleNameArrayListForClick = new ArrayList<>();
    mContext = getActivity();

    // Initialize Cache and Network objects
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
    ImageTitleNameArrayListForClick1 = new ArrayList<>();
    ImageUrlNameArrayListForClick1 = new ArrayList<>();
    ImageAvailableNameArrayListForClick1 = new ArrayList<>();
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

    // The RecyclerView's own size does not depend on its adapter contents, which lets it skip a
    // relayout when items change.
    shimmerRecyclerView.setHasFixedSize(true);
    layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
    shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView); //setting the recyclerview to listview mode.
    // Holds up to 10000 off-screen item views before they go to the shared recycled pool.
    shimmerRecyclerView.setItemViewCacheSize(10000); //setting the cache memory efficient.

    // Taps are detected by intercepting touches instead of by click listeners in the adapters, so
    // both OpticAdapter and SearchResultAdapter get the same tap behaviour.
    final RecyclerView.OnItemTouchListener mScrollTouchListener = new RecyclerView.OnItemTouchListener() {
        //Creating GestureDetector for RecyclerView on click event.
        GestureDetector gestureDetector = new GestureDetector(getActivity(), new
                GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        return true;
                    }
                });

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent _mContext) {
            // Null when the touch lands between or below rows; such touches never schedule a tap.
            view = recyclerView.findChildViewUnder(_mContext.getX(), _mContext.getY());
            // Published on every intercepted touch; the delayed task reads positions through this
            // static, and onDestroyView clears it when it still points here.
            MainActivity.recycler = recyclerView;
            // The detector reports true for a completed single tap because onSingleTapUp returns
            // true; downs, scrolls and flings give false and schedule nothing.
            if (view != null && gestureDetector.onTouchEvent(_mContext)) {
                final View tappedView = view;

                // The tap is handled 250 ms later. MainActivity.like is read when the task runs,
                // not when the finger lifts. The view field can be replaced by a later touch
                // inside that window, so the task keeps its own copy of the tapped child.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When MainActivity.like is false at run time the tap is dropped without
                        // opening anything.
                        if (MainActivity.like) {

                            try {

                                String CurrentHeaderName;
                                String CurrentDescription;
                                String ImageCurrentUrl;
                                String ImageCurrentAvailable;
                                String ImageCurrentContactno;
                                String ImageCurrentArea;
                                String ImageCurrentTimem1;
                                String ImageCurrentTimem2;
                                String ImageCurrentHolidays;
                                String ImageCurrentAddress;
                                String ImageCurrentUploader;
                                String ImageCurrentLocation;
                                String ImageCurrentCatid;
                                String ImageCurrentId;

                                // The adapter attached when the task runs decides which list set
                                // is indexed. If neither stored adapter is attached, for example
                                // after a failed request reattached a null one, the tap is
                                // ignored.
                                if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                    // Returns -1 when the child is no longer bound, such as after
                                    // the adapter changed during the 250 ms wait; get(-1) then
                                    // throws and the catch below drops the tap.
                                    RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                    CurrentHeaderName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentAvailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentTimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentCatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentTimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentHolidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                    CurrentDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                    ImageCurrentUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                    // Arguments use the detail keys title, image, available,
                                    // contactno, area, catid, id, timem1, timem2, holidays, desc,
                                    // location, uploader and address; the filtered branch and
                                    // d_runoptic send the same set.
                                    Fragment fragment = new OpticDetailFragment();
                                    // getFragmentManager returns null once this fragment is
                                    // detached; the NullPointerException from the next transaction
                                    // is then caught with the other runtime errors below.
                                    FragmentManager fragmentManager = getFragmentManager();
                                    Bundle data = new Bundle();
                                    data.putString("title", CurrentHeaderName);
                                    data.putString("image", ImageCurrentUrl);
                                    data.putString("available", ImageCurrentAvailable);
                                    data.putString("contactno", ImageCurrentContactno);
                                    data.putString("area", ImageCurrentArea);
                                    data.putString("catid", ImageCurrentCatid);
                                    data.putString("id", ImageCurrentId);
                                    data.putString("timem1", ImageCurrentTimem1);
                                    data.putString("timem2", ImageCurrentTimem2);
                                    data.putString("holidays", ImageCurrentHolidays);
                                    data.putString("desc", CurrentDescription);
                                    data.putString("location", ImageCurrentLocation);
                                    data.putString("uploader", ImageCurrentUploader);
                                    data.putString("address", ImageCurrentAddress);
                                    fragment.setArguments(data);
                                    // MainActivity.single is cleared before the detail is added;
                                    // the filtered branch and d_runoptic do the same.
                                    MainActivity.single = false;
                                    // The detail is added on top of the list rather than replacing
                                    // it, and the back-stack entry lets Back remove it and show
                                    // the list again.
                                    fragmentManager.beginTransaction().setCustomAnimations(android.R.
                                            animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                    MenuItemCompat.collapseActionView(searchItem);
                                } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                    RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                    CurrentHeaderName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentAvailable = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentTimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentCatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentTimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentHolidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    CurrentDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    ImageCurrentUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                    Fragment fragment = new OpticDetailFragment();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    Bundle data = new Bundle();
                                    data.putString("title", CurrentHeaderName);
                                    data.putString("image", ImageCurrentUrl);
                                    data.putString("available", ImageCurrentAvailable);
                                    data.putString("contactno", ImageCurrentContactno);
                                    data.putString("area", ImageCurrentArea);
                                    data.putString("timem1", ImageCurrentTimem1);
                                    data.putString("catid", ImageCurrentCatid);
                                    data.putString("id", ImageCurrentId);
                                    data.putString("timem2", ImageCurrentTimem2);
                                    data.putString("holidays", ImageCurrentHolidays);
                                    data.putString("desc", CurrentDescription);
                                    data.putString("location", ImageCurrentLocation);
                                    data.putString("uploader", ImageCurrentUploader);
                                    data.putString("address", ImageCurrentAddress);
                                    fragment.setArguments(data);
                                    MainActivity.single = false;
                                    fragmentManager.beginTransaction().setCustomAnimations(android.R.
                                            animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                    MenuItemCompat.collapseActionView(searchItem);
                                }
                            } catch (RuntimeException _ex) {
                                _ex.printStackTrace();
                            }
                        }
                    }
                }, 250);
            }

            // Returning false lets the RecyclerView keep handling the touch itself, so scrolling
            // still works and onTouchEvent below is never routed here.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // No-op
        }
    };

    // The listener is attached once per view; adapters swapped later by search keep using it.
    shimmerRecyclerView.addOnItemTouchListener(mScrollTouchListener);

//Bundle Data
    if (getArguments() != null) {
        // An ad_id argument selects the single-item request, which opens the first returned row by
        // itself; any other arguments, or none, load the full list.
        if (getArguments().getString("ad_id") != null) {
            d_runoptic();
        } else {
            runoptic();
        }
    } else {
        runoptic();
    }
    return rootView;
}


/**
 * Forwards the uri only while mListener is non-null; onDetach resets it to null.
 */
public void onButtonPressed(Uri uri) {
    if (mListener != null) {
        mListener.onFragmentInteraction(uri);
    }
}

@Override
public void onPrepareOptionsMenu(Menu menu) {
    // The menu must hold menu_search with a SearchView action view, otherwise setting the listener
    // below throws. Listeners are set again on every menu preparation, replacing the earlier ones.
    searchItem = menu.findItem(R.id.menu_search);
    searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
    // listening to search query text change
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {

            // An empty query shows the full list again through a new OpticAdapter over
            // ListOfdataAdapter, which also makes the tap handler index the full lists.
            if (query.isEmpty() && query.length() == 0) {

                recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
            } else {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Only reached with a non-empty query, so substring(0, 1) has a character to take;
                // e.g. "eYE" becomes "E" + "ye" = "Eye". filter matches case-insensitively, so the
                // rows found equal those for the raw text.
                String str = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                // filter attaches its own SearchResultAdapter, so the notify above only refreshes
                // an adapter that is about to be detached.
                filter(str);
            }
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {

            // Clearing the field sends an empty string here, restoring the full list on every
            // keystroke that empties the query.
            if (query.isEmpty() && query.length() == 0) {

                recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
            } else {

                // Each keystroke rebuilds the filtered lists and a new SearchResultAdapter from
                // scratch; no state is kept between queries.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                String str = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                filter(str);
            }

            return true;
        }

    });

    // restore the full list when the search view closes
    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {

            // Closing search shows the full list again through a new OpticAdapter.
            if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
            // Storing the new adapter in recyclerViewadapter before attaching it keeps the tap
            // handler's identity check on the full-list branch.
            recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
            shimmerRecyclerView.setAdapter(recyclerViewadapter);
            return true;
        }
    });
}

/**
 * Finds titles that contain charText anywhere, ignoring case and treating the text literally
 * because Pattern.quote escapes it. A query such as "a.b" matches only the characters a.b. Titles
 * had commas turned into % during parsing, so a query with a comma matches no title.
 */
public void filter(String charText) {
    ArrayList<String> names = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
            Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));
    // All fourteen filtered lists are cleared together so they stay the same length as the titles
    // added below.
    ImageTitleNameArrayListForClick1.clear();
    ImageUrlNameArrayListForClick1.clear();
    ImageAreaNameArrayListForClick1.clear();
    ImageContactnoNameArrayListForClick1.clear();
    ImageIdNameArrayListForClick1.clear();
    ImageCatidNameArrayListForClick1.clear();
    ImageAvailableNameArrayListForClick1.clear();
    ImageUploaderNameArrayListForClick1.clear();
    ImageDescriptionNameArrayListForClick1.clear();
    ImageTimem1NameArrayListForClick1.clear();
    ImageTimem2NameArrayListForClick1.clear();
    ImageAddressNameArrayListForClick1.clear();
    ImageHolidaysNameArrayListForClick1.clear();
    ImageLocationNameArrayListForClick1.clear();

    // Search start in the full title list; moving it past each match lets repeated titles map to
    // different rows.
    int from = 0;
    for (int i = 0; i < names.size(); i++) {

        ImageTitleNameArrayListForClick1.add(names.get(i));

        // Matches keep the order of the full list, so each title is looked up after the previous
        // match and rows that share a title keep their own fields.
        int index2 = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(names.get(i));
        // Example: full titles [Alpha, Beta, Alpha] with query "alp" give names [Alpha, Alpha];
        // the first lookup finds 0 and sets from to 1, the second searches [Beta, Alpha], finds 1,
        // so index2 is 2.
        from = index2 + 1;
        String url = ImageUrlNameArrayListForClick.get(index2);
        String area = ImageAreaNameArrayListForClick.get(index2);
        String contact = ImageContactnoNameArrayListForClick.get(index2);
        String available = ImageAvailableNameArrayListForClick.get(index2);
        String upload = ImageUploaderNameArrayListForClick.get(index2);
        ImageUrlNameArrayListForClick1.add(url);
        ImageAreaNameArrayListForClick1.add(area);
        ImageContactnoNameArrayListForClick1.add(contact);
        ImageAvailableNameArrayListForClick1.add(available);
        ImageUploaderNameArrayListForClick1.add(upload);

        String descr = ImageDescriptionNameArrayListForClick.get(index2);
        String time1 = ImageTimem1NameArrayListForClick.get(index2);
        String time2 = ImageTimem2NameArrayListForClick.get(index2);
        String addr = ImageAddressNameArrayListForClick.get(index2);
        String hol = ImageHolidaysNameArrayListForClick.get(index2);
        String loc = ImageLocationNameArrayListForClick.get(index2);
        String id = ImageIdNameArrayListForClick.get(index2);
        String cat = ImageCatidNameArrayListForClick.get(index2);

        ImageDescriptionNameArrayListForClick1.add(descr);
        ImageTimem1NameArrayListForClick1.add(time1);
        ImageTimem2NameArrayListForClick1.add(time2);
        ImageAddressNameArrayListForClick1.add(addr);
        ImageHolidaysNameArrayListForClick1.add(hol);
        ImageLocationNameArrayListForClick1.add(loc);
        ImageIdNameArrayListForClick1.add(id);
        ImageCatidNameArrayListForClick1.add(cat);

    }
    // SearchResultAdapter receives six of the filtered lists; the remaining ones are read only by
    // the tap handler when this adapter is attached.
    recyclerViewadapter1 = new SearchResultAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
    shimmerRecyclerView.setAdapter(recyclerViewadapter1);


}

//This function parse json data in arraylist

public void runoptic() {

    // Full-list fetch. The response is expected to be a JSON array of row objects. A body that is
    // not an array is logged, leaves the shimmer in place and shows the no-data views.
    RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55", "1"),
            new Response.Listener<String>() {
                // Volley delivers this on the main thread, so views and the lists can be changed
                // directly. The raw body is logged before parsing.
                public void onResponse(String response) {
                    Log.d("ContentValues", response);
                    try {
                        JSONArray jsonArray = new JSONArray(response);

                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Each element gets a RoomItem and one entry in every full-row list,
                            // keeping adapter positions and list indexes equal.
                            RoomItem GetDataAdapter1 = new RoomItem();

                            // Length of the lists before this element, used to restore equal
                            // lengths if a key is missing part way through.
                            int rowStart = ImageTitleNameArrayListForClick.size();
                            try {
                                JSONObject json = jsonArray.getJSONObject(i);

                                // List.toString later joins titles with ", ", so replacing commas
                                // inside a title with % keeps those separators the only commas in
                                // the add string.
                                GetDataAdapter1.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                GetDataAdapter1.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                GetDataAdapter1.setAvailable(json.getString(Image_Available));
                                ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                GetDataAdapter1.setContactno(json.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                GetDataAdapter1.setArea(json.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                GetDataAdapter1.setTimem1(json.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                GetDataAdapter1.setTimem2(json.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                GetDataAdapter1.setHolidays(json.getString(Image_Holidays));
                                ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                GetDataAdapter1.setAddress(json.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                GetDataAdapter1.setId(json.getString("id"));
                                ImageIdNameArrayListForClick.add(json.getString("id"));

                                GetDataAdapter1.setCatid(json.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                GetDataAdapter1.setDescription(json.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                // Commas in a location become apostrophes for the same reason,
                                // keeping the loc string split only by the separators toString
                                // adds.
                                GetDataAdapter1.setLocation(json.getString(Image_Location).replace(",", "'"));
                                ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                GetDataAdapter1.setUploader(json.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                // rate, totalr and like_status go only to the RoomItem; no
                                // parallel list holds them, so the tap path cannot pass them on.
                                GetDataAdapter1.setAvg(json.getString("rate"));

                                GetDataAdapter1.setTotal(json.getString("totalr"));

                                GetDataAdapter1.setlike_status(json.getString("like_status"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A missing key stops this element midway; e.g. with rowStart 4
                                // and no area key, title, url, available and contactno hold 5
                                // entries and the rest 4, and padRowLists gets 5, the length a
                                // complete row reaches.
                                padRowLists(rowStart + 1);
                            }

                            // Added even after a parse failure, so the adapter shows one item per
                            // array element and its positions stay aligned with the padded lists.
                            ListOfdataAdapter.add(GetDataAdapter1);

                        }

                        // A new adapter replaces the shimmer placeholder; it is stored before
                        // attaching so the tap handler recognises it.
                        recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        // Each response appends to the lists without clearing, so these strings
                        // cover every row loaded into the current view.
                        setLoc(ImageLocationNameArrayListForClick.toString());
                        setadd(ImageTitleNameArrayListForClick.toString());

                        // bringToFront keeps the button drawn above the list inside the parent
                        // layout.
                        button1.setVisibility(View.VISIBLE);
                        button1.bringToFront();

                        // An empty array shows both no-data views and hides the button; the empty
                        // OpticAdapter stays attached.
                        if (ImageTitleNameArrayListForClick.isEmpty()) {
                            TextView tx = (TextView) rootView.findViewById(R.id.nodataa);
                            ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                            tx.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);

                        }

                    } catch (
                            JSONException e) {
                        // Reached when the body is not a JSON array; the list lists stay as they
                        // were and both no-data views are shown.
                        e.printStackTrace();
                        rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    }

                }
            },
            new Response.ErrorListener() {
                // Covers timeouts, HTTP errors and connection failures. The whole body is wrapped
                // because getActivity returns null once the fragment is detached, and the
                // resulting exception is printed instead of crashing.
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
                        // Reattaches whatever recyclerViewadapter currently holds, which is null
                        // if no successful response has set it yet.
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        TextView tt = (TextView) rootView.findViewById(R.id.nodataerror);

                        ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                        tt.setVisibility(View.VISIBLE);
                        // Hidden because no rows exist to send to LocationActivity; nodataerror
                        // shows instead of nodataa.
                        button1.setVisibility(View.GONE);
                    } catch (Exception w) {
                        w.printStackTrace();

                    }
                }
            }) {
        // Volley calls this when it builds the POST body. Hashtable throws NullPointerException on
        // a null value, so every getter below must return non-null text.
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {

            // An empty email is sent when no user is logged in.
            String _email = "";
            // Fetching user email
            if (SessionManager.isLoggedIn()) {
                SessionManager _session = new SessionManager(GsmartApplication.getAppContext());
                _email = _session.getUserDetails().get("email");
            }
            Map<String, String> params = new Hashtable<String, String>();


            // The filter values come from static state in AppData and MainActivity as it stands
            // when the body is built, not when runoptic was called.
            params.put("email", _email);
            params.put("sha", AppData.getsha());
            params.put("state_id", AppData.getpoststate());
            params.put("city_id", AppData.getpostcity());
            params.put("available", MainActivity.getspeciality());
            params.put("area", MainActivity.getArea());

            return params;
        }
    };

    // API 19 and below get a Google Play services provider update and a HurlStack built on
    // TLSSocketFactory; newer versions use Volley's default stack.
    if (android.os.Build.VERSION.SDK_INT <= 19) {
        try {
            ProviderInstaller.installIfNeeded(getContext());
        } catch (GooglePlayServicesRepairableException e) {
            GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
            // Either failure ends the method before anything is queued, so no response or error
            // listener runs and the shimmer stays.
            return;
        } catch (GooglePlayServicesNotAvailableException e) {

            return;
        }

        HurlStack hurlStack = null;
        try {
            // The null argument means no URL rewriting; if the socket factory cannot be built, the
            // plain HurlStack below is used instead.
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
        // The first call creates the RequestQueue; later calls reuse it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
    } else {
        if (requestQueue == null) {
            // Created only once per fragment instance; later calls add to the same queue until
            // onDestroy clears it.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
    }

    // One attempt with a 30000 ms timeout; with zero retries the backoff multiplier never applies,
    // so a slow server goes straight to the error listener.
    RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

//Adding our request to our Request QUEUE

    requestQueue.add(RequestOfJSonArray);

}

/**
 * Fetches rows for the ad_id in the arguments, fills the same lists as runoptic, then opens the
 * first row's detail after 100 ms, or shows no-data views and dismisses AppData.progressDialog
 * when nothing comes back.
 */
public void d_runoptic() {

    // Same request shape as runoptic but to another endpoint, with only ad_id, sha and email in
    // the body.
    RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55", "7"),
            new Response.Listener<String>() {
                public void onResponse(String response) {
                    Log.d("ContentValues", response);
                    try {
                        JSONArray jsonArray = new JSONArray(response);

                        for (int i = 0; i < jsonArray.length(); i++) {

                            RoomItem GetDataAdapter2 = new RoomItem();


                            // Same alignment rule as in runoptic: rowStart is the list length
                            // before this element and padRowLists receives rowStart + 1 when a key
                            // is missing.
                            int rowStart = ImageTitleNameArrayListForClick.size();
                            try {

                                JSONObject j = jsonArray.getJSONObject(i);

                                GetDataAdapter2.setImageTitle(j.getString(Image_Name).replace(",", "%"));
                                ImageTitleNameArrayListForClick.add(j.getString(Image_Name).replace(",", "%"));

                                GetDataAdapter2.setImageUrl(j.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(j.getString(Image_URL));

                                GetDataAdapter2.setAvailable(j.getString(Image_Available));
                                ImageAvailableNameArrayListForClick.add(j.getString(Image_Available));

                                GetDataAdapter2.setContactno(j.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(j.getString(Image_Contactno));

                                GetDataAdapter2.setArea(j.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(j.getString(Image_Area));

                                GetDataAdapter2.setTimem1(j.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(j.getString(Image_Timem1));

                                GetDataAdapter2.setTimem2(j.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(j.getString(Image_Timem2));

                                GetDataAdapter2.setHolidays(j.getString(Image_Holidays));
                                ImageHolidaysNameArrayListForClick.add(j.getString(Image_Holidays));

                                GetDataAdapter2.setAddress(j.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(j.getString(Image_Address));

                                GetDataAdapter2.setId(j.getString("id"));
                                ImageIdNameArrayListForClick.add(j.getString("id"));

                                GetDataAdapter2.setCatid(j.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(j.getString("cat_id"));

                                GetDataAdapter2.setDescription(j.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(j.getString(Image_Description));

                                GetDataAdapter2.setLocation(j.getString(Image_Location).replace(",", "'"));
                                ImageLocationNameArrayListForClick.add(j.getString(Image_Location).replace(",", "'"));

                                GetDataAdapter2.setUploader(j.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(j.getString(Image_Uploader));

                                GetDataAdapter2.setAvg(j.getString("rate"));

                                GetDataAdapter2.setTotal(j.getString("totalr"));

                                GetDataAdapter2.setlike_status(j.getString("like_status"));


                            } catch (JSONException e) {
                                e.printStackTrace();
                                padRowLists(rowStart + 1);
                            }

                            ListOfdataAdapter.add(GetDataAdapter2);

                        }

                        // Attaching the full-list adapter lets Back from the auto-opened detail
                        // return to a populated list.
                        recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        setLoc(ImageLocationNameArrayListForClick.toString());
                        setadd(ImageTitleNameArrayListForClick.toString());

                        button1.setVisibility(View.VISIBLE);
                        button1.bringToFront();

                        if (ImageTitleNameArrayListForClick.isEmpty()) {
                            TextView tx = (TextView) rootView.findViewById(R.id.nodataa);
                            ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                            tx.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                            // The dialog is dismissed only when it exists and is showing, and the
                            // static reference is cleared either way so a later check finds null.
                            if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {

                                AppData.progressDialog.dismiss();
                            }

                            AppData.progressDialog = null;
                        } else {
                            // open the first result directly
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String CurrentHeaderName;
                                    String CurrentDescription;
                                    String ImageCurrentUrl;
                                    String ImageCurrentAvailable;
                                    String ImageCurrentContactno;
                                    String ImageCurrentArea;
                                    String ImageCurrentTimem1;
                                    String ImageCurrentTimem2;
                                    String ImageCurrentHolidays;
                                    String ImageCurrentAddress;
                                    String ImageCurrentUploader;
                                    String ImageCurrentLocation;
                                    String ImageCurrentCatid;
                                    String ImageCurrentId;

                                    {
                                        // Reached only when the title list was non-empty, and
                                        // index 0 is the first array element, padded if it parsed
                                        // only part way.
                                        CurrentHeaderName = ImageTitleNameArrayListForClick.get(0);
                                        ImageCurrentUrl = ImageUrlNameArrayListForClick.get(0);
                                        ImageCurrentAvailable = ImageAvailableNameArrayListForClick.get(0);
                                        ImageCurrentContactno = ImageContactnoNameArrayListForClick.get(0);
                                        ImageCurrentArea = ImageAreaNameArrayListForClick.get(0);
                                        ImageCurrentTimem1 = ImageTimem1NameArrayListForClick.get(0);
                                        ImageCurrentCatid = ImageCatidNameArrayListForClick.get(0);
                                        ImageCurrentId = ImageIdNameArrayListForClick.get(0);
                                        ImageCurrentTimem2 = ImageTimem2NameArrayListForClick.get(0);
                                        ImageCurrentHolidays = ImageHolidaysNameArrayListForClick.get(0);
                                        ImageCurrentAddress = ImageAddressNameArrayListForClick.get(0);
                                        CurrentDescription = ImageDescriptionNameArrayListForClick.get(0);
                                        ImageCurrentLocation = ImageLocationNameArrayListForClick.get(0);
                                        ImageCurrentUploader = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment fragment = new OpticDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle data = new Bundle();
                                        data.putString("title", CurrentHeaderName);
                                        data.putString("image", ImageCurrentUrl);
                                        data.putString("available", ImageCurrentAvailable);
                                        data.putString("contactno", ImageCurrentContactno);
                                        data.putString("area", ImageCurrentArea);
                                        data.putString("catid", ImageCurrentCatid);
                                        data.putString("id", ImageCurrentId);
                                        data.putString("timem1", ImageCurrentTimem1);
                                        data.putString("timem2", ImageCurrentTimem2);
                                        data.putString("holidays", ImageCurrentHolidays);
                                        data.putString("desc", CurrentDescription);
                                        data.putString("location", ImageCurrentLocation);
                                        data.putString("uploader", ImageCurrentUploader);
                                        data.putString("address", ImageCurrentAddress);
                                        fragment.setArguments(data);
                                        MainActivity.single = false;
                                        // This runnable has no catch, so the null check stops a
                                        // detached fragment from crashing here; the detail
                                        // arguments are built but discarded.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the transaction run even if
                                        // the activity has already saved its state, where commit
                                        // would throw IllegalStateException.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.
                                                animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }
                            }, 100);
                        }

                    } catch (
                            JSONException e) {
                        // A body that is not a JSON array shows both no-data views; no detail
                        // opens and the progress dialog is left untouched.
                        e.printStackTrace();
                        rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {


                    // Only the slow-network toast is shown; the button, no-data views and
                    // AppData.progressDialog are left as they were, and any exception is
                    // swallowed.
                    try {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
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

            String _email = "";
            // Fetching user email
            if (SessionManager.isLoggedIn()) {
                SessionManager _session = new SessionManager(GsmartApplication.getAppContext());
                _email = _session.getUserDetails().get("email");
            }
            Map<String, String> params = new Hashtable<String, String>();

            // Read when Volley builds the body, from the same arguments whose ad_id made
            // onCreateView choose this method.
            params.put("ad_id", getArguments().getString("ad_id"));
            params.put("sha", AppData.getsha());
            params.put("email", _email);

            return params;
        }
    };
    // Same provider update and stack choice as runoptic; both methods share the one queue.
    if (android.os.Build.VERSION.SDK_INT <= 19) {
        try {
            ProviderInstaller.installIfNeeded(getContext());
        } catch (GooglePlayServicesRepairableException e) {
            GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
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
    } else {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
    }

    // Same single 30 s attempt as the full-list request.
    RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

//Adding our request to our Request QUEUE

    requestQueue.add(RequestOfJSonArray);

}


@Override
public void onDetach() {
    super.onDetach();
    // Cleared so onButtonPressed forwards nothing after the fragment leaves its activity.
    mListener = null;
}

/**
 * Lets a host receive a Uri through onButtonPressed.
 */
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);

}

private void padRowLists(int size) {
    // Passes the target length and all fourteen full-row lists to RowLists.padTo; the filtered
    // lists are not included because filter rebuilds them from these.
    RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
            ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
            ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
            ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
            ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
            ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
            ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
}

@Override
public void onDestroy() {
    // Stopping the queue halts its dispatchers, and nulling it lets a later run method create a
    // fresh one.
    if (requestQueue != null) {
        requestQueue.stop();
        requestQueue = null;
    }
    super.onDestroy();
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // The static reference would keep this destroyed list, and its activity, alive.
    if (MainActivity.recycler == shimmerRecyclerView) {
        // Only cleared when it still points at this fragment's list, so a reference set by another
        // list is left in place.
        MainActivity.recycler = null;
    }
}
}
