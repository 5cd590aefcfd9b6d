/*
 * Loads listings from the server with a Volley POST, shows them in a ShimmerRecyclerView, filters
 * them by title from the action-bar search, and opens a ListingDetailFragment for a tapped row.
 * Each object in the JSON array response becomes an AdListing for the full-list adapter. Its
 * fields are also appended to fourteen parallel string lists, so index i in every full list
 * describes the same listing. filter copies the matching rows into a second set of fourteen lists
 * that back a separate filtered adapter. The tap handler checks which adapter is current to pick
 * the list set, so each adapter's positions must keep matching its lists. onCreateView starts one
 * of two loads: an "ad_id" argument fetches by that id and opens the first row's detail at once;
 * otherwise it fetches the list for the state, city, category and area held in AppData and
 * MainActivity statics.
 */
package com.obdetec.terminator.gsmart.traincom;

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
 * Lifecycle order the fields depend on: onCreate reads param1 and param2, onCreateView builds
 * every list and starts exactly one load, onPrepareOptionsMenu attaches the search listeners, and
 * onDestroy stops the request queue that the loads created.
 */
public class HomeRoomFragment extends Fragment {


    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Request built by the latest runtraincom or d_runtraincom call; each call replaces it before
     * adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by the first load that gets past queue setup and reused by later loads; stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    private String mParam1;
    private String mParam2;
    private FloatingActionButton button1;
    /**
     * One list view serves both adapters; the tap handler compares its getAdapter() by reference
     * to recyclerViewadapter and recyclerViewadapter1 to know which list set a position refers to.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    private Cache cache;
    private Network network;
    private MenuItem searchItem;
    private SearchView searchView;
    private View view, rootView;
    /**
     * Full result rows as fourteen parallel lists, filled in response order; the full adapter's
     * positions index them, and filter searches the title list.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
            ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
            ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
            ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
            ImageDescriptionNameArrayListForClick, ImageAddressNameArrayListForClick,
            ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
            ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick;
    /**
     * Rows that matched the latest search, rebuilt by filter in the same parallel form; positions
     * of recyclerViewadapter1 index these lists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
            ImageCategoryNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
            ImageAreaNameArrayListForClick1, ImageTimem1NameArrayListForClick1,
            ImageTimem2NameArrayListForClick1, ImageHolidaysNameArrayListForClick1,
            ImageDescriptionNameArrayListForClick1, ImageAddressNameArrayListForClick1,
            ImageLocationNameArrayListForClick1, ImageUploaderNameArrayListForClick1,
            ImageIdNameArrayListForClick1, ImageCatidNameArrayListForClick1;
    /**
     * AdListing objects shown by recyclerViewadapter; an object is appended only when its uploader
     * entry reached the full lists.
     */
    private List<AdListing> ListOfdataAdapter;
    /**
     * recyclerViewadapter shows ListOfdataAdapter and recyclerViewadapter1 shows the filtered
     * lists; either is null until a load succeeds or a search runs.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * Position of the last tapped row, set inside the delayed tap runnable just before the lists
     * are read.
     */
    private int RecyclerViewItemPosition;
    private Context mContext;
    /**
     * JSON keys read from each response object; the keys id, cat_id, rate, totalr and like_status
     * are written inline in the parsers.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Category = "category";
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
     * Set after each successful parse to the toString of the full location and title lists, and
     * passed to LocationActivity by the FAB.
     */
    private String loc, add;

    /**
     * Null until a response has been parsed.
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
     * Used only by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public HomeRoomFragment() {
        //Required Empty Public Constructor
    }

    /**
     * Stores the two values in the arguments bundle; it puts no "ad_id", so a fragment made here
     * always takes the runtraincom path in onCreateView.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two newInstance arguments into fields; without an arguments bundle both stay
     * null.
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
     * Each call replaces every list with a new empty one before the load starts, so the response
     * handler appends to fresh lists and no rows from an earlier view are kept.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called and the search listeners are never
        // attached.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            // The full location list serves as the test for loaded data: before a response
            // arrives, or when it stored no rows, the nodata toast is shown instead. The extras
            // are the strings saved by setLoc and setadd after the load, so LocationActivity
            // always gets every loaded row, even while a search is shown.
            @Override
            public void onClick(View view) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    // Inflates the custom toast layout and sets R.string.nodata as its text before
                    // showing it for the long duration.
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout1 = inflater1.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text1 = (TextView) layout1.findViewById(R.id.text);
                    text1.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout1);
                    toast.show();

                }
            }
        });

        // All lists must exist before the load below starts, because the response handler appends
        // to them and the tap and FAB handlers read them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        // Tells RecyclerView that adapter changes do not alter the list view's own size, so it
        // need not measure itself again for each change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Row taps are detected by finding the child view under each touch point and passing the
        // event to a GestureDetector.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true on the
            // up event of a tap; events in a drag or scroll do not call it and give false.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            // Called for every touch event that reaches the list, down, move and up alike; view
            // and MainActivity.recycler are overwritten each time.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // MainActivity.recycler is static and shared with the activity; the delayed
                // runnable reads positions through it, and onDestroyView clears it.
                MainActivity.recycler=recyclerView;

                // Example: a finger down and up on the third row without moving finds that row's
                // view and gets true on the up event, so one runnable is scheduled; a touch on
                // empty space below the last row finds no child and schedules nothing.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The detail is opened 250 ms after the tap and only if MainActivity.like is
                    // true at that moment. view is a field, so the runnable uses tappedView, the
                    // child found by this tap, which a later touch event does not change.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like) {
                                try {
                                    // The current adapter selects the list set:
                                    // recyclerViewadapter means the full lists,
                                    // recyclerViewadapter1 the lists from the last search. Before
                                    // any adapter is set, neither branch runs and the tap is
                                    // ignored.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // If the row left the list before the runnable ran,
                                        // getChildAdapterPosition returns NO_POSITION, which is
                                        // -1, and the first get throws; the outer catch prints it.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String getName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getImage = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getCategory = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getTime1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getTime2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getCatId = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getHolidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // All fourteen fields go to the detail as strings under
                                        // fixed keys; the description travels as desc and the name
                                        // as title.
                                        Fragment fragment = new ListingDetailFragment();
                                        FragmentManager transaction = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", getName);
                                            bundle.putString("image", getImage);
                                            bundle.putString("category", getCategory);
                                            bundle.putString("contactno", getContactno);
                                            bundle.putString("area", getArea);
                                            bundle.putString("timem1",getTime1);
                                            bundle.putString("timem2",getTime2);
                                            bundle.putString("catid", getCatId);
                                            bundle.putString("id",getId);
                                            bundle.putString("holidays",getHolidays);
                                            bundle.putString("desc",getDescription);
                                            bundle.putString("location",getLocation);
                                            bundle.putString("uploader",getUploader);
                                            bundle.putString("address",getAddress);
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            // The detail is added over this fragment instead of
                                            // replacing it and put on the back stack, so Back
                                            // removes it and this fragment's view, adapter and
                                            // search stay as they were.
                                            transaction.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            // getFragmentManager returns null once the fragment is
                                            // detached, and commit throws IllegalStateException
                                            // after the activity has saved its state; either
                                            // failure is printed and the method returns before the
                                            // search is collapsed.
                                            e.printStackTrace();
                                            return;
                                        }

                                        // searchItem is set in onPrepareOptionsMenu, so this step
                                        // needs the menu to have been prepared before the tap.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the branch above, but the position indexes
                                        // the filtered lists that filter built alongside
                                        // recyclerViewadapter1.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String getName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getImage = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getCategory = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getTime1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getTime2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getCatId = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getHolidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new ListingDetailFragment();
                                        FragmentManager transaction = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", getName);
                                            bundle.putString("image", getImage);
                                            bundle.putString("category", getCategory);
                                            bundle.putString("contactno", getContactno);
                                            bundle.putString("area", getArea);
                                            bundle.putString("timem1",getTime1);
                                            bundle.putString("timem2",getTime2);
                                            bundle.putString("catid", getCatId);
                                            bundle.putString("id",getId);
                                            bundle.putString("holidays",getHolidays);
                                            bundle.putString("desc",getDescription);
                                            bundle.putString("location",getLocation);
                                            bundle.putString("uploader",getUploader);
                                            bundle.putString("address",getAddress);
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            transaction.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }

                                }catch (RuntimeException e) {
                                    // Catches index errors from a stale or missing position and
                                    // any other runtime failure, so a tap that cannot be resolved
                                    // only logs.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Never intercepting means onTouchEvent below is never called for this listener,
                // and scrolling and child clicks still reach the RecyclerView.
                return false;
            }

            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // A non-null "ad_id" argument selects the single-listing load; a missing bundle or a null
        // "ad_id" selects the general list.
        if(getArguments() != null) {
            String args = getArguments().getString("ad_id");
            if(args != null){
                d_runtraincom();
            }
            else{
                runtraincom();
            }
        }
        else {
            runtraincom();
        }

        return rootView;
    }


    /**
     * Forwards uri to mListener; with no listener set the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Runs every time the menu is prepared, so the listeners are attached again each time,
     * replacing the earlier ones. The menu must hold R.id.menu_search with a SearchView as its
     * action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows the full list again through a new TrainComAdapter over
                // ListOfdataAdapter, as after loading.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    return true;
                }
                // The previous full adapter is notified before filter puts recyclerViewadapter1 on
                // the list.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Capitalises the first character and lower-cases the rest, so "cAFE" becomes
                // "Cafe"; filter ignores ASCII case, so for ASCII letters this does not change
                // which titles match.
                query = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                filter(query);

                return true;
            }

            // Same handling as submit, so the list is refiltered on every keystroke. Example:
            // typing "piZ" becomes "Piz" and shows every title containing "piz" in any case.
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty text, as when the query is cleared, also brings back the full list; it
                // has to be handled here because substring(0,1) below throws on an empty string.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    return true;
                }
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                newText = newText.substring(0,1).toUpperCase() + newText.substring(1).toLowerCase();
                filter(newText);

                return true;
            }
        });



        // Restore the full list when the SearchView is closed
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view shows the full list again through a new TrainComAdapter
                // over ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });



    }

    /**
     * Rebuilds the fourteen filtered lists from the rows whose title contains text and shows them
     * through a new recyclerViewadapter1. Matches keep the full list's order. Titles are searched
     * as stored, with commas already turned into %.
     */
    public void filter(String text) {
        ArrayList<String> temp = new ArrayList();
        // text is quoted, so characters such as "." or "*" match only themselves.
        // Predicates.contains uses find, so a match anywhere in a title counts, ignoring case.
        Pattern patrn = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(patrn)));

        // All filtered lists are emptied first so they hold only this search's rows, whatever an
        // earlier search left in them.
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
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();

        // from is where the search for the next match starts in the full title list; temp is in
        // full-list order, so each match lies after the previous one.
        int from = 0;
        for (int i = 0; i < temp.size(); i++){
            ImageTitleNameArrayListForClick1.add(temp.get(i));

            // a is the full-list index of the i-th match; searching from from rather than from 0
            // gives each duplicate title its own row. Example: titles [Cafe, Bar, Cafe] with text
            // caf give temp [Cafe, Cafe]; the first search over all three finds 0, so from becomes
            // 1; the second searches [Bar, Cafe], finds 1, and a = 1 + 1 = 2.
            int a = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            from = a + 1;
            // Every field is copied from index a so that position i of each filtered list
            // describes the same listing as position i of the filtered titles.
            String URL = ImageUrlNameArrayListForClick.get(a);
            String Area = ImageAreaNameArrayListForClick.get(a);
            String Contactno = ImageContactnoNameArrayListForClick.get(a);
            String Category = ImageCategoryNameArrayListForClick.get(a);
            String Uploader = ImageUploaderNameArrayListForClick.get(a);
            ImageUrlNameArrayListForClick1.add(URL);
            ImageAreaNameArrayListForClick1.add(Area);
            ImageContactnoNameArrayListForClick1.add(Contactno);
            ImageCategoryNameArrayListForClick1.add(Category);
            ImageUploaderNameArrayListForClick1.add(Uploader);
            String Description = ImageDescriptionNameArrayListForClick.get(a);
            String Timem1 = ImageTimem1NameArrayListForClick.get(a);
            String Timem2 = ImageTimem2NameArrayListForClick.get(a);
            String Address = ImageAddressNameArrayListForClick.get(a);
            String Holidays = ImageHolidaysNameArrayListForClick.get(a);
            String Location = ImageLocationNameArrayListForClick.get(a);
            String CatId = ImageCatidNameArrayListForClick.get(a);
            String Id = ImageIdNameArrayListForClick.get(a);
            ImageDescriptionNameArrayListForClick1.add(Description);
            ImageTimem1NameArrayListForClick1.add(Timem1);
            ImageTimem2NameArrayListForClick1.add(Timem2);
            ImageAddressNameArrayListForClick1.add(Address);
            ImageHolidaysNameArrayListForClick1.add(Holidays);
            ImageLocationNameArrayListForClick1.add(Location);
            ImageCatidNameArrayListForClick1.add(CatId);
            ImageIdNameArrayListForClick1.add(Id);

        }
        // The adapter is given six of the filtered lists; the other eight (times, holidays,
        // address, description, location, id and catid) are read only when a row is tapped.
        recyclerViewadapter1 = new TrainComAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }



    /**
     * Posts the list request and, from its JSON array response, appends to the full lists and
     * ListOfdataAdapter, then shows the result. A second call would add its rows after those
     * already loaded, since nothing here clears the lists.
     */
    public void runtraincom(){
        // ApiEndpoints.getMethod gets "23" and "1" here and "23" and "7" in d_runtraincom; the
        // POST body comes from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("23","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);

                        try
                        {
                            // The body must parse as a JSON array; otherwise the outer catch shows
                            // the no-data views and hides the FAB.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int j = 0; j < jsonArray.length(); j++)
                            {
                                AdListing adlisting = new AdListing();


                                // count is the number of stored rows before this object, used
                                // below to tell whether this object stopped part way.
                                int count = ImageTitleNameArrayListForClick.size();
                                try
                                {
                                    // Each getString throws JSONException when its key is missing,
                                    // which stops storing this object at that field while earlier
                                    // lists already hold its entries.
                                    JSONObject object1 = jsonArray.getJSONObject(j);

                                    // Commas become % in the title and ' in the location, so after
                                    // toString the only commas in the add and loc strings are list
                                    // separators. Example: titles "A, B" and "C" give add = "[A%
                                    // B, C]".
                                    adlisting.setImageTitle(object1.getString(Image_Name).replace(",","%"));

                                    ImageTitleNameArrayListForClick.add(object1.getString(Image_Name).replace(",","%"));

                                    adlisting.setImageUrl(object1.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(object1.getString(Image_URL));

                                    adlisting.setCategory(object1.getString(Image_Category));

                                    ImageCategoryNameArrayListForClick.add(object1.getString(Image_Category));

                                    adlisting.setContactno(object1.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(object1.getString(Image_Contactno));

                                    adlisting.setArea(object1.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(object1.getString(Image_Area));

                                    adlisting.setTimem1(object1.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(object1.getString(Image_Timem1));

                                    adlisting.setTimem2(object1.getString(Image_Timem2));

                                    ImageTimem2NameArrayListForClick.add(object1.getString(Image_Timem2));

                                    adlisting.setHolidays(object1.getString(Image_Holidays));

                                    ImageHolidaysNameArrayListForClick.add(object1.getString(Image_Holidays));

                                    adlisting.setAddress(object1.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(object1.getString(Image_Address));

                                    adlisting.setDescription(object1.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(object1.getString(Image_Description));

                                    adlisting.setLocation(object1.getString(Image_Location).replace(",", "'"));

                                    ImageLocationNameArrayListForClick.add(object1.getString(Image_Location).replace(",", "'"));

                                    // id and cat_id are kept as strings and reach the detail under
                                    // the keys id and catid.
                                    adlisting.setId(object1.getString("id"));

                                    ImageIdNameArrayListForClick.add(object1.getString("id"));

                                    adlisting.setCatid(object1.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(object1.getString("cat_id"));

                                    adlisting.setUploader(object1.getString(Image_Uploader));

                                    // Uploader is the last of the fourteen lists appended for an
                                    // object; the catch below uses its size to tell whether every
                                    // full list received this row.
                                    ImageUploaderNameArrayListForClick.add(object1.getString(Image_Uploader));

                                    // rate, totalr and like_status go only to the AdListing; a
                                    // missing one still throws, but only after all fourteen lists
                                    // have the row.
                                    adlisting.setAvg(object1.getString("rate"));
                                    adlisting.setTotal(object1.getString("totalr"));

                                    adlisting.setlike_status(object1.getString("like_status"));


                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // Uploader not yet appended means the object failed part way:
                                    // trimLists passes count and every full list to
                                    // RowLists.trimTo, and continue skips the AdListing. Otherwise
                                    // the failure came from rate, totalr or like_status and the
                                    // AdListing is still added. Example: with 5 rows stored and
                                    // area missing from the sixth object, title, url, category and
                                    // contactno hold 6 entries while uploader holds 5, so this
                                    // branch runs.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // Reached for each object whose uploader entry was stored, so
                                // ListOfdataAdapter gains one item for each such row.
                                ListOfdataAdapter.add(adlisting);
                            }

                            // The adapter is built once after the loop over the whole
                            // ListOfdataAdapter, so rows appear only after the full response has
                            // been parsed.
                            recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Refreshed from the full lists after every successful response, never
                            // from the filtered ones.
                            setLoc(ImageLocationNameArrayListForClick.toString());

                            setadd(ImageTitleNameArrayListForClick.toString());

                            // The FAB is shown and raised above the list, then hidden again below
                            // when no row was stored.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // Empty when no title was stored, for example when the array had no
                            // objects; then the no-data views replace the list and the FAB is
                            // hidden.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                                (rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);

                                button1.setVisibility(View.GONE);
                            }
                        }
                        catch (JSONException e){
                            // Reached when the body is not a JSON array; the list keeps whatever
                            // adapter it had before.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Runs after the 30 s timeout, on a network failure, or on an HTTP error
                    // status. It shows the slow-network toast and the nodataerror view and hides
                    // the FAB; any exception, such as getActivity returning null after the
                    // fragment was detached, is printed and ignored.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater2 = getLayoutInflater();
                            View layout2 = inflater2.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text2 = (TextView) layout2.findViewById(R.id.text);
                            text2.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout2);
                            toast.show();

                            // recyclerViewadapter is null unless an earlier response was parsed,
                            // in which case that list is shown again.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView nodata1 = (TextView) rootView.findViewById(R.id.nodataerror);
                            (rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                            nodata1.setVisibility(View.VISIBLE);

                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        ) {
            // Volley calls this when the request is sent to build the form-encoded POST body.
            // Hashtable throws NullPointerException on a null value, so every value put here must
            // be non-null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Without a logged-in session, the email parameter keeps this initial value.
                String rec_id="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    rec_id = user.get("email");

                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", rec_id);
                // sha, state, city, category and area are read from AppData and MainActivity
                // statics when the request is sent, so the values current at that moment are
                // posted.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("category", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }

        };

        // On API 19 and below, the first load installs the Play services security provider and
        // builds the queue on a HurlStack using TLSSocketFactory; newer versions use Volley's
        // default stack. Either way the queue is kept in requestQueue and reused.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                // If Play services can be repaired, the user gets its error notification; if it is
                // not available, nothing is shown. In both cases the method returns before
                // queueing, requestQueue stays null, and the next call tries this setup again.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // If TLSSocketFactory cannot be built, a plain HurlStack is used so the request is
            // still sent.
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30000 ms timeout, 0 retries, backoff 1: one attempt, and after 30 s without a reply the
        // error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Posts the ad_id argument, parses the response as runtraincom does, then opens the detail of
     * the first stored row. onCreateView calls it only when ad_id is non-null, and getParams reads
     * that argument again when the request is sent.
     */
    public void d_runtraincom(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("23","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);

                        try
                        {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int j = 0; j < jsonArray.length(); j++)
                            {
                                AdListing adlisting = new AdListing();


                                // Row count, uploader check and trimLists work as in runtraincom,
                                // so a partly stored object is handled the same way.
                                int count = ImageTitleNameArrayListForClick.size();
                                try
                                {
                                    JSONObject object1 = jsonArray.getJSONObject(j);

                                    adlisting.setImageTitle(object1.getString(Image_Name).replace(",","%"));

                                    ImageTitleNameArrayListForClick.add(object1.getString(Image_Name).replace(",","%"));

                                    adlisting.setImageUrl(object1.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(object1.getString(Image_URL));

                                    adlisting.setCategory(object1.getString(Image_Category));

                                    ImageCategoryNameArrayListForClick.add(object1.getString(Image_Category));

                                    adlisting.setContactno(object1.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(object1.getString(Image_Contactno));

                                    adlisting.setArea(object1.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(object1.getString(Image_Area));

                                    adlisting.setTimem1(object1.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(object1.getString(Image_Timem1));

                                    adlisting.setTimem2(object1.getString(Image_Timem2));

                                    ImageTimem2NameArrayListForClick.add(object1.getString(Image_Timem2));

                                    adlisting.setHolidays(object1.getString(Image_Holidays));

                                    ImageHolidaysNameArrayListForClick.add(object1.getString(Image_Holidays));

                                    adlisting.setAddress(object1.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(object1.getString(Image_Address));

                                    adlisting.setDescription(object1.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(object1.getString(Image_Description));

                                    adlisting.setLocation(object1.getString(Image_Location).replace(",", "'"));

                                    ImageLocationNameArrayListForClick.add(object1.getString(Image_Location).replace(",", "'"));

                                    adlisting.setId(object1.getString("id"));

                                    ImageIdNameArrayListForClick.add(object1.getString("id"));

                                    adlisting.setCatid(object1.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(object1.getString("cat_id"));

                                    adlisting.setUploader(object1.getString(Image_Uploader));

                                    ImageUploaderNameArrayListForClick.add(object1.getString(Image_Uploader));

                                    adlisting.setAvg(object1.getString("rate"));
                                    adlisting.setTotal(object1.getString("totalr"));

                                    adlisting.setlike_status(object1.getString("like_status"));


                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                ListOfdataAdapter.add(adlisting);
                            }

                            recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());

                            setadd(ImageTitleNameArrayListForClick.toString());

                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // With no rows the no-data views are shown, the FAB hidden and the
                            // shared progress dialog closed; with rows the dialog is left as it is
                            // here and the detail opens instead.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                                (rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);

                                button1.setVisibility(View.GONE);

                                // AppData.progressDialog is static; it is dismissed only if it
                                // exists and is showing, and the field is set to null in either
                                // case.
                                if ((AppData.progressDialog != null) && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }
                            else {
                                // Open the detail view of the requested listing
                                new Handler().postDelayed(new Runnable() {
                                    // Opens the first stored row 100 ms after the list is set,
                                    // with the same bundle keys as a tap. commitAllowingStateLoss
                                    // lets the transaction go through even if the activity has
                                    // already saved its state.
                                    @Override
                                    public void run() {
                                        // Index 0 exists because this branch runs only when the
                                        // title list is non-empty, and nothing clears the lists
                                        // before the runnable runs.
                                        String getName = ImageTitleNameArrayListForClick.get(0);
                                        String getImage = ImageUrlNameArrayListForClick.get(0);
                                        String getCategory = ImageCategoryNameArrayListForClick.get(0);
                                        String getContactno = ImageContactnoNameArrayListForClick.get(0);
                                        String getArea = ImageAreaNameArrayListForClick.get(0);
                                        String getTime1 = ImageTimem1NameArrayListForClick.get(0);
                                        String getTime2 = ImageTimem2NameArrayListForClick.get(0);
                                        String getCatId = ImageCatidNameArrayListForClick.get(0);
                                        String getId = ImageIdNameArrayListForClick.get(0);
                                        String getHolidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String getAddress = ImageAddressNameArrayListForClick.get(0);
                                        String getDescription = ImageDescriptionNameArrayListForClick.get(0);
                                        String getLocation = ImageLocationNameArrayListForClick.get(0);
                                        String getUploader = ImageUploaderNameArrayListForClick.get(0);
                                        Fragment fragment = new ListingDetailFragment();
                                        FragmentManager transaction = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getName);
                                        bundle.putString("image", getImage);
                                        bundle.putString("category", getCategory);
                                        bundle.putString("contactno", getContactno);
                                        bundle.putString("area", getArea);
                                        bundle.putString("timem1", getTime1);
                                        bundle.putString("timem2", getTime2);
                                        bundle.putString("catid", getCatId);
                                        bundle.putString("id", getId);
                                        bundle.putString("holidays", getHolidays);
                                        bundle.putString("desc", getDescription);
                                        bundle.putString("location", getLocation);
                                        bundle.putString("uploader", getUploader);
                                        bundle.putString("address", getAddress);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        // getFragmentManager returns null once the fragment is
                                        // detached, which can happen during the delay; the detail
                                        // is then not opened.
                                        if (transaction == null) return;
                                        transaction.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                }, 100);
                            }
                        }
                        catch (JSONException e){
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Only the toast is shown here; the no-data views and the FAB are left as they
                    // are, and any exception is dropped without a log.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater2 = getLayoutInflater();
                            View layout2 = inflater2.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text2 = (TextView) layout2.findViewById(R.id.text);
                            text2.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout2);
                            toast.show();
                        } catch (Exception e) {

                        }

                    }
                }
        ) {
            // Sends ad_id, sha and email; the state, city, category and area used by runtraincom
            // are not sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String rec_id="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    rec_id = user.get("email");

                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", rec_id);
                return params;
            }

        };

        // Queue setup and retry policy are the same as in runtraincom: one attempt with a 30 s
        // timeout, and a Play services failure returns before queueing.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * The static reference is cleared only while it still points at this fragment's list, so a
     * list another fragment set later is kept.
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
     * Stops the queue's dispatcher threads, which Volley.newRequestQueue creates for each queue;
     * requestQueue is null if no load got past queue setup.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback that onButtonPressed forwards its uri to.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes size and all fourteen full lists in one call to RowLists.trimTo; both parsers use it
     * when an object failed before its uploader entry was stored.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
