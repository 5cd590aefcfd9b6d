/*
 * Lists ads in a shimmer RecyclerView: it POSTs to one of two ApiEndpoints methods through Volley,
 * parses the JSON array reply into DairyItem objects plus fourteen parallel string lists, and
 * shows the items through DairyAdapter. The parallel "ForClick" lists are indexed by row, so a tap
 * resolves the row's fields by adapter position and opens DairyDetailFragment with them in a
 * bundle. The search box filters titles into a second set of parallel "ForClick1" lists shown
 * through DairyListAdapter, and the tap handler picks the set to read by comparing the
 * RecyclerView's current adapter with the two adapter fields. When the fragment arguments carry an
 * ad_id, the fetch is for that single ad and its first returned row opens at once. onCreateView
 * must run before any callback, since it creates every list they write to.
 */
package com.obdetec.terminator.gsmart.ads;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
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
 * The touch callbacks, the runnables posted through a Handler made on the main thread, and
 * Volley's response listeners all run on the main thread, so the shared lists below are read and
 * written from one thread.
 */
public class AdListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created on the first call to rundairy or d_rundairy and reused by later calls, since both
     * only build a queue while this field is null; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Holds whichever request was built last; each fetch method replaces it before adding it to
     * the queue.
     */
    private StringRequest RequestOfJSonArray ;
    /**
     * One DairyItem per row kept from the response, in response order, so index i here and index i
     * in every ForClick list describe the same ad. DairyAdapter renders the unfiltered list from
     * it.
     */
    private List<DairyItem> ListOfdataAdapter;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Adapter over the full list, reassigned after each parse and whenever the search is emptied
     * or closed. The tap handler compares the RecyclerView's current adapter with this field and
     * with recyclerViewadapter1 by identity, so an adapter set on screen must be stored in one of
     * the two fields for taps on it to open anything.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered ForClick1 lists, replaced by a new DairyListAdapter on every
     * filter call.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private View view;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Adapter position of the last tapped row, written just before the parallel lists are read at
     * that position.
     */
    private int RecyclerViewItemPosition ;
    /**
     * Parallel lists for the full response: entry i of each belongs to the same row. The fetch
     * methods append one entry to each list per row and trim them all back when a row fails
     * part-way, so all fourteen keep the same length as ListOfdataAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageCategoryNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;

    /**
     * Parallel lists for the current search result, cleared and refilled by filter in match order;
     * entry i belongs to position i of the DairyListAdapter built from them.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCategoryNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;

    private Context mContext;
    /**
     * JSON keys read from each array element; id, cat_id, rate, totalr and like_status are read as
     * string literals in the fetch methods instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image" ;
    private String Image_Category = "category" ;
    private String Image_Contactno = "contactno" ;
    private String Image_Area = "area" ;
    private Cache cache;
    private Network network;
    private String Image_Timem1 = "timem1" ;
    private String Image_Timem2 = "timem2" ;
    private String Image_Holidays = "holidays" ;
    private String Image_Address = "address" ;
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    private View rootView;
    private FloatingActionButton button1;
    /**
     * Set after each successful parse to the location list as rendered by ArrayList.toString, e.g.
     * two rows with locations x and y give "[x, y]", and passed to LocationActivity under "locc".
     */
    private String loc ;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Set alongside loc to the title list in the same bracketed, comma-separated form and passed
     * to LocationActivity under "add".
     */
    private String add ;

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Looked up again each time the options menu is prepared; the tap handler collapses its action
     * view after adding a detail fragment.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AdListFragment.
     */
    public static AdListFragment newInstance(String param1, String param2) {
        // The arguments built here carry only param1 and param2 and no ad_id, so onCreateView
        // takes the rundairy path for a fragment made by this factory.
        AdListFragment fragment = new AdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AdListFragment() {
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

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Registers the fragment for the options menu, so onPrepareOptionsMenu is called and can
        // attach the search listeners to menu_search.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.fab);
        // The FAB opens LocationActivity with the loc and add strings only once at least one row
        // has been kept; with an empty location list, before the first response or when every row
        // was skipped, it shows the nodata toast instead.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    i.putExtras(b);
                    startActivity(i);
                }
                else {
                    View toastlayout = getLayoutInflater().inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastlayout.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    text.setText(com.obdetec.terminator.gsmart.R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                }

            }
        });

        // Every parallel list is created here, before either fetch is queued at the end of this
        // method, so the response callbacks, filter and the tap handler find them non-null once
        // the view exists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();

        ImageCategoryNameArrayListForClick = new ArrayList<>();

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

        ImageCategoryNameArrayListForClick1 = new ArrayList<>();

        ImageAreaNameArrayListForClick1 = new ArrayList<>();

        ImageTimem1NameArrayListForClick1 = new ArrayList<>();

        ImageContactnoNameArrayListForClick1 = new ArrayList<>();

        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();

        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();

        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();

        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views cached instead of handing them back for
        // recycling.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Watches touches without consuming them: onInterceptTouchEvent always returns false, so
        // scrolling and the row views still receive every event, and a single tap only schedules
        // the delayed open below.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true when a
            // plain tap ends, while the false defaults of the other callbacks leave scrolls and
            // flings unmatched.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                // Stored in a field; the delayed runnable uses a copy taken at the tap, so a later
                // touch that overwrites it does not change which row opens.
                view = rv.findChildViewUnder(e.getX(), e.getY());
                // Shared static reference that the delayed runnable reads and onDestroyView
                // clears; if it is cleared before the runnable fires, the NullPointerException
                // from the position lookup is caught by the outer catch and nothing opens.
                MainActivity.recycler = rv;
                // A null view means the touch landed outside any row, so no runnable is scheduled.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;

                    // Handler() binds to the looper of the thread handling the touch, so this runs
                    // on the UI thread 250 ms after the tap. It reads MainActivity.like when it
                    // runs, but uses the view captured at the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read when the runnable fires, 250 ms after the tap, not
                            // at the tap itself; when it is false at that moment the tap opens
                            // nothing.
                            if (MainActivity.like){
                                try {
                                    // The adapter now on screen picks the list set: the full
                                    // ForClick lists under recyclerViewadapter, the filtered
                                    // ForClick1 lists under recyclerViewadapter1. Any other
                                    // adapter, including null when no adapter is set yet, matches
                                    // neither branch and opens nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns
                                        // RecyclerView.NO_POSITION, which is -1, for a view no
                                        // longer bound to a position; get(-1) then throws
                                        // IndexOutOfBoundsException, which the outer catch prints,
                                        // so such a tap is ignored.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // All fourteen lists are read at the same position, which
                                        // relies on the fetch methods keeping them aligned with
                                        // ListOfdataAdapter, whose items DairyAdapter draws at
                                        // those positions.
                                        String Image_Name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IImage_URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_Category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_Contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Image_CatID = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_ID = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Image_TIMEM1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_TIMEM2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_HOLIDAYS = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_ADDRESS = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Image_desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Image_LOC = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Image_UPLOADER = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The bundle keys follow the JSON keys except that the
                                        // name goes under "title" and the description under
                                        // "desc"; d_rundairy uses the same fourteen keys when it
                                        // opens the first row.
                                        Fragment fragment = new DairyDetailFragment();

                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();

                                            bundle.putString("title", Image_Name);
                                            bundle.putString("image", IImage_URL);

                                            bundle.putString("category", Image_Category);

                                            bundle.putString("contactno", Image_Contact);

                                            bundle.putString("catid", Image_CatID);

                                            bundle.putString("id", Image_ID);

                                            bundle.putString("area", Image_Area);

                                            bundle.putString("timem1", Image_TIMEM1);

                                            bundle.putString("timem2", Image_TIMEM2);

                                            bundle.putString("holidays", Image_HOLIDAYS);

                                            bundle.putString("desc", Image_desc);

                                            bundle.putString("location", Image_LOC);

                                            bundle.putString("uploader", Image_UPLOADER);

                                            bundle.putString("address", Image_ADDRESS);
                                            // pass values to the fragment.
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            // add, not replace, keeps this list fragment in the
                                            // container under the detail, and addToBackStack lets
                                            // Back pop the detail and show the list again. The
                                            // same fade animators serve entering, leaving and both
                                            // back-stack directions.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out,
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out)
                                                    .add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the branch above against the filtered
                                        // lists; position i here is the i-th search match, not the
                                        // i-th row of the response.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String Image_Name = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IImage_URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_Category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_Contact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Image_TIMEM1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_CatID = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_ID = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_TIMEM2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_HOLIDAYS = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_ADDRESS = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Image_desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Image_LOC = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Image_UPLOADER = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new DairyDetailFragment();

                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", Image_Name);
                                            bundle.putString("image", IImage_URL);

                                            bundle.putString("category", Image_Category);

                                            bundle.putString("contactno", Image_Contact);

                                            bundle.putString("area", Image_Area);

                                            bundle.putString("timem1", Image_TIMEM1);

                                            bundle.putString("catid", Image_CatID);

                                            bundle.putString("id", Image_ID);

                                            bundle.putString("timem2", Image_TIMEM2);

                                            bundle.putString("holidays", Image_HOLIDAYS);

                                            bundle.putString("desc", Image_desc);

                                            bundle.putString("location", Image_LOC);

                                            bundle.putString("uploader", Image_UPLOADER);

                                            bundle.putString("address", Image_ADDRESS);
                                            // pass values to the fragment.
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out,
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out)
                                                    .add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }catch (RuntimeException e ){
                                    e.printStackTrace();
                                }
                            }
                        }
                    },250);

                }
                return false;
            }

            // Never called for this listener, because RecyclerView forwards later events to
            // onTouchEvent only after onInterceptTouchEvent has returned true, which it never does
            // here.
            @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Arguments carrying a non-null ad_id string select the single-ad fetch; any other
        // arguments, and no arguments at all, load the full list.
        if (getArguments() != null){

            if (getArguments().getString("ad_id") != null){


                d_rundairy();
            }
            else {
                rundairy();
            }
        }
        else {


            rundairy();
        }

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The listeners are attached each time the menu is prepared, replacing any set before; the
        // cast needs menu_search to carry an androidx SearchView as its action view.
        searchItem = menu.findItem(com.obdetec.terminator.gsmart.R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full, unfiltered list from ListOfdataAdapter.
                // recyclerViewadapter is reassigned here, so the tap handler's identity check
                // still matches it afterwards.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    // The full adapter, if any, is notified first and then filter sets a new
                    // DairyListAdapter on the RecyclerView in its place.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // The query reaches filter with its first letter upper-cased and the rest
                    // lower-cased, e.g. "caFE" becomes "Cafe"; filter matches case-insensitively,
                    // so this does not change which titles match. substring(0, 1) cannot fail
                    // because this branch only runs for a non-empty query.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke with the same steps as a submit, so typing refilters at
                // once and deleting the last character restores the full list through a new
                // DairyAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {

                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }
        });
        // Closing the search shows the full list again through a new DairyAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }

                recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the fourteen ForClick1 lists from the full lists for titles that contain title,
     * then shows them through a new DairyListAdapter. Example: titles ["Blue Cafe", "Tea",
     * "CAFETERIA"] and "Cafe" give the matches ["Blue Cafe", "CAFETERIA"] from rows 0 and 2, so
     * the filtered lists hold two entries each.
     */
    public void filter(String title) {
        // case-insensitive literal match on the titles
        List<String> block = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(title), Pattern.CASE_INSENSITIVE))));

        // Clearing all fourteen lists first keeps them the same length as the new match list; a
        // list left out here would keep entries from the previous search ahead of the new ones.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        int from = 0;
        // Stored titles had every comma turned into "%", so a query containing a comma matches no
        // title at all.
        for (int p = 0; p < block.size(); p++) {
            ImageTitleNameArrayListForClick1.add(block.get(p));
            String image_name = block.get(p);
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int pg = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(image_name) + from;
            // Example: titles ["A", "B", "A"] with matches ["A", "A"]: the first search covers the
            // whole list, finds row 0 and sets from to 1; the second searches ["B", "A"], finds
            // index 1 and adds from, giving row 2. Every match came from this title list, so
            // indexOf never returns -1 here.
            from = pg + 1;
            String image_url = ImageUrlNameArrayListForClick.get(pg);
            String image_area = ImageAreaNameArrayListForClick.get(pg);
            String image_cno = ImageContactnoNameArrayListForClick.get(pg);
            String image_cat = ImageCategoryNameArrayListForClick.get(pg);
            String image_uploader = ImageUploaderNameArrayListForClick.get(pg);
            ImageUrlNameArrayListForClick1.add(image_url);
            ImageAreaNameArrayListForClick1.add(image_area);
            ImageContactnoNameArrayListForClick1.add(image_cno);
            ImageCategoryNameArrayListForClick1.add(image_cat);
            ImageUploaderNameArrayListForClick1.add(image_uploader);

            String image_description = ImageDescriptionNameArrayListForClick.get(pg);
            String image_timem1 = ImageTimem1NameArrayListForClick.get(pg);
            String image_timem2 = ImageTimem2NameArrayListForClick.get(pg);
            String image_address = ImageAddressNameArrayListForClick.get(pg);
            String image_holiday = ImageHolidaysNameArrayListForClick.get(pg);
            String image_location = ImageLocationNameArrayListForClick.get(pg);
            String image_id = ImageIdNameArrayListForClick.get(pg);
            String image_catid = ImageCatidNameArrayListForClick.get(pg);

            ImageDescriptionNameArrayListForClick1.add(image_description);
            ImageTimem1NameArrayListForClick1.add(image_timem1);
            ImageTimem2NameArrayListForClick1.add(image_timem2);
            ImageAddressNameArrayListForClick1.add(image_address);
            ImageHolidaysNameArrayListForClick1.add(image_holiday);
            ImageLocationNameArrayListForClick1.add(image_location);
            ImageIdNameArrayListForClick1.add(image_id);
            ImageCatidNameArrayListForClick1.add(image_catid);
        }


        // DairyListAdapter receives only six of the lists; the other eight are read by the tap
        // handler when this adapter is on screen.
        recyclerViewadapter1 = new DairyListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1, getActivity());
        DairyListAdapter rs = (DairyListAdapter) recyclerViewadapter1;

        shimmerRecyclerView.setAdapter(rs);
    }

    /**
     * Loads the full ad list: POSTs the session email and the AppData and MainActivity selections,
     * parses the reply into the parallel lists and ListOfdataAdapter, then shows it. Volley
     * delivers both listeners on the main thread, so they touch views directly.
     */
    public void rundairy() {
        // The reply is taken as a raw String and parsed here, so a body that is not a JSON array
        // reaches the outer JSONException catch rather than the error listener.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("10", "1"), new Response.Listener < String > () {
            @Override
            public void onResponse(String ServerResponse) {
                Log.d("ContentValues", ServerResponse);
                try {
                    JSONArray array = new JSONArray(ServerResponse);

                    // An element that is not an object, or that lacks a field with a parallel
                    // list, is logged and skipped whole. A body that is not a JSON array is
                    // caught by the outer catch, which shows the error views.
                    for (int i = 0; i < array.length(); i++) {
                        DairyItem GetDataAdapter2 = new DairyItem();
                        // Size of the parallel lists before this row; a row that fails part-way is
                        // trimmed back to it.
                        int rowStart = ImageTitleNameArrayListForClick.size();

                        try {
                            JSONObject json = array.getJSONObject(i);

                            // Commas in the title become "%" here and in the title list, and
                            // commas in the location become "'" below, so in the strings passed to
                            // setLoc and setadd the only commas are the ones ArrayList.toString
                            // puts between entries.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));


                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter2.setCategory(json.getString(Image_Category));

                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));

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
                            GetDataAdapter2.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // These three keys have no parallel list; they go only into the
                            // DairyItem drawn by DairyAdapter.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // rate, totalr and like_status have no parallel list, so a row that
                            // lacks only those keeps its entries, as before.
                            if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                // The uploader list is the last one appended, so its size still
                                // equals rowStart exactly when the row failed before all fourteen
                                // lists grew. Example: an element without contactno has already
                                // added title, url and category; those three are trimmed back to
                                // rowStart and the row is skipped. An element missing only rate
                                // grew every list and falls through to be kept.
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }

                        // This runs only when every parallel list got this row's entry.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }
                    // The full list is rendered from DairyItem objects. Search results use
                    // DairyListAdapter over the filtered lists instead.
                    recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The FAB is shown first and hidden again just below when no row was kept, so
                    // it stays visible only while at least one row is listed.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one whose every element was skipped, leaves the title
                    // list empty, so both no-data views are shown.
                    if (ImageTitleNameArrayListForClick.isEmpty()){


                        TextView nodata = (TextView) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa);

                        TextView p = (TextView) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);

                        p.setVisibility(TextView.VISIBLE);
                        nodata.setVisibility(TextView.VISIBLE);
                        button1.setVisibility(View.GONE);



                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the array parse can land here, since each row's errors are caught
                    // inside the loop, so no row has been added before the error and no-data views
                    // are shown.
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataerror).setVisibility(View.VISIBLE);
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    View toastlayout = getLayoutInflater().inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastlayout.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    text.setText(com.obdetec.terminator.gsmart.R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView nodata1 = (TextView) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataerror);

                    TextView p = (TextView) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);

                    p.setVisibility(TextView.VISIBLE);
                    nodata1.setVisibility(TextView.VISIBLE);
                    button1.setVisibility(View.GONE);

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map < String, String > getParams() throws AuthFailureError {
                String uemail = "";

                if (SessionManager.isLoggedIn()) {
                    uemail = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                }
                // Hashtable rejects null keys and values with NullPointerException, so each value
                // put here must be non-null; uemail starts as an empty string, so a logged-out
                // user sends an empty email.
                Map < String, String > params = new Hashtable < String, String > ();


                params.put("email", uemail);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("category", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }

        };
        // On API 19 and below the security provider is updated through Google Play services and a
        // custom HurlStack is built for the queue; newer versions get Volley's default stack.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT) {
            try {
                // Google Play will install latest OpenSSL

                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getContext());
                // Returning here means the request is never queued, so neither listener runs and
                // the list, the error views and the FAB stay as they are.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack hurlStack;

            // create the Volley request queue

            try{
                // setup new stack instance with TLSv1.2

                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                // create a new stack that is using tls (without and extra configurations)
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is only built once per fragment instance; when one already exists, the
            // stack built above is not used.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }







        }
        else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30 s timeout, zero retries and a backoff multiplier of 1:
        // TimeUnit.SECONDS.toMillis(30) is 30000 ms, and with no retry a request that takes longer
        // goes once to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        // Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray)  ;
    }

    /**
     * Loads one ad by the ad_id in the arguments through ApiEndpoints.getMethod("10", "7"), parses
     * the reply with the same per-row rules as rundairy and, when a row comes back, opens that
     * row's detail view after 100 ms.
     */
    public void d_rundairy() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("10", "7"), new Response.Listener < String > () {
            @Override
            public void onResponse(String ServerResponse) {
                Log.d("ContentValues", ServerResponse);
                try {
                    JSONArray array = new JSONArray(ServerResponse);

                    for (int i = 0; i < array.length(); i++) {
                        DairyItem GetDataAdapter2 = new DairyItem();
                        int rowStart = ImageTitleNameArrayListForClick.size();

                        try {
                            JSONObject json = array.getJSONObject(i);

                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));


                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter2.setCategory(json.getString(Image_Category));

                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));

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
                            GetDataAdapter2.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // rate, totalr and like_status have no parallel list, so a row that
                            // lacks only those keeps its entries, as before.
                            if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }

                        // Reached for a complete row and for a row that failed only on rate,
                        // totalr or like_status, which keeps ListOfdataAdapter aligned with the
                        // parallel lists.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }
                    recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());

                    setadd(ImageTitleNameArrayListForClick.toString());

                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {


                        TextView nodata = (TextView) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa);

                        TextView p = (TextView) rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);

                        p.setVisibility(TextView.VISIBLE);
                        nodata.setVisibility(TextView.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // The shared AppData.progressDialog is dismissed if it is showing and then
                        // cleared; the non-empty branch below leaves it untouched.
                        if (AppData.progressDialog != null) {
                            if (AppData.progressDialog.isShowing())
                                AppData.progressDialog.dismiss();

                        }

                        AppData.progressDialog = null;
                    } else {
                        // open the detail view of the first ad directly
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String Image_Name = ImageTitleNameArrayListForClick.get(0);

                                String IImage_URL = ImageUrlNameArrayListForClick.get(0);

                                String Image_Category = ImageCategoryNameArrayListForClick.get(0);

                                String Image_Contact = ImageContactnoNameArrayListForClick.get(0);

                                String Image_Area = ImageAreaNameArrayListForClick.get(0);
                                String Image_TIMEM1 = ImageTimem1NameArrayListForClick.get(0);

                                String Image_CatID = ImageCatidNameArrayListForClick.get(0);

                                String Image_ID = ImageIdNameArrayListForClick.get(0);
                                String Image_TIMEM2 = ImageTimem2NameArrayListForClick.get(0);

                                String Image_HOLIDAYS = ImageHolidaysNameArrayListForClick.get(0);

                                String Image_ADDRESS = ImageAddressNameArrayListForClick.get(0);
                                String Image_desc = ImageDescriptionNameArrayListForClick.get(0);

                                String Image_LOC = ImageLocationNameArrayListForClick.get(0);
                                String Image_UPLOADER = ImageUploaderNameArrayListForClick.get(0);

                                Fragment fragment = new DairyDetailFragment();

                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();

                                bundle.putString("title", Image_Name);
                                bundle.putString("image", IImage_URL);

                                bundle.putString("category", Image_Category);

                                bundle.putString("contactno", Image_Contact);

                                bundle.putString("catid", Image_CatID);

                                bundle.putString("id", Image_ID);

                                bundle.putString("area", Image_Area);

                                bundle.putString("timem1", Image_TIMEM1);

                                bundle.putString("timem2", Image_TIMEM2);

                                bundle.putString("holidays", Image_HOLIDAYS);

                                bundle.putString("desc", Image_desc);

                                bundle.putString("location", Image_LOC);

                                bundle.putString("uploader", Image_UPLOADER);

                                bundle.putString("address", Image_ADDRESS);
                                // pass values to the fragment.
                                fragment.setArguments(bundle);
                                MainActivity.single = false;
                                // getFragmentManager() returns null once the fragment is no longer
                                // attached, and the open is then dropped without error.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the transaction go through even
                                // after the activity has saved its state, where commit would
                                // throw; the added detail fragment may then be missing if the
                                // activity is restored.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }




                } catch (JSONException e) {
                    // As in rundairy, only the array parse lands here, so no row was added before
                    // the error and no-data views are shown.
                    e.printStackTrace();
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataerror).setVisibility(View.VISIBLE);
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    View toastlayout = getLayoutInflater().inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastlayout.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    text.setText(com.obdetec.terminator.gsmart.R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();

                } catch (Exception e) {
                }
            }
        }) {
            @Override
            protected Map < String, String > getParams() throws AuthFailureError {
                String uemail = "";

                if (SessionManager.isLoggedIn()) {
                    uemail = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                }
                Map < String, String > params = new Hashtable < String, String > ();

                // onCreateView calls d_rundairy only after finding a non-null ad_id in the
                // arguments, so getArguments() is non-null here and the value passes the
                // Hashtable's null check.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", uemail);
                return params;
            }

        };
        // Same provider and queue setup as in rundairy; the queue built by whichever method runs
        // first is kept in the shared field.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT) {
            try {
                // Google Play will install latest OpenSSL

                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack hurlStack;

            // create the Volley request queue

            try{
                // setup new stack instance with TLSv1.2

                hurlStack = new HurlStack(null, new TLSSocketFactory());
            }
            catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                // create a new stack that is using tls (without and extra configurations)
                hurlStack = new HurlStack();
            }
            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        }
        else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        // Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray)  ;
    }
    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // All fourteen ForClick lists must be named here; a parallel list left out would keep a
        // failed row's entry and shift each later row in it by one against ListOfdataAdapter and
        // the other lists.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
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
        // Stopping the queue halts its dispatcher threads, so requests still waiting in it are not
        // sent.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Callback for interactions from this fragment to the containing activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
