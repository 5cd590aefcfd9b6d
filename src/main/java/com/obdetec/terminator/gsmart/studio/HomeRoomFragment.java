/*
 * Shows a scrolling list of items fetched with a Volley POST request, lets the user search it by
 * title, and opens a detail fragment for a tapped row. onCreateView builds the views and empty
 * lists, then calls runstudio, or d_runstudio when the arguments carry an ad_id. Either one parses
 * the JSON array reply into StudioItem objects for the full-list adapter and into fourteen
 * parallel string lists, one per field. The search view calls filter, which copies the matching
 * rows into a second set of parallel lists and attaches a second adapter. A tap is resolved 250 ms
 * later against whichever adapter is attached, when MainActivity.like allows, and the row's fields
 * go in a Bundle to a StudioFragment2 added over this one; the floating button sends the joined
 * location and title strings to LocationActivity instead.
 */
package com.obdetec.terminator.gsmart.studio;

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
 * Holds the loaded rows in two forms: ListOfdataAdapter of StudioItem for the full adapter, and
 * fourteen parallel string lists indexed by row, which taps, search and the location button read.
 * These must keep the same length and order as the adapter's items, because a tap's adapter
 * position is used directly as an index into them.
 */
public class HomeRoomFragment extends Fragment {


    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bracketed, comma-separated text of all loaded locations, produced by ArrayList.toString
     * after a response is parsed; it is null until then. It is sent to LocationActivity under the
     * key "locc".
     */
    private String loc;
    /**
     * Built like loc but from the title list; it is sent to LocationActivity under the key "add".
     */
    private String add;
    private String mParam1;
    private String mParam2;
    /**
     * Cleared in onDetach; onButtonPressed calls it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Child row found under the latest intercepted touch. It is overwritten on every touch event,
     * so the tap handler copies it into a local before posting its delayed work.
     */
    private View view;
    /**
     * JSON field names read from each object of the response. The keys id, cat_id, rate, totalr
     * and like_status are read by literal strings in the parsing code instead.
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
    //ShimmerRecyclerView Elements.
    private List<StudioItem> ListOfdataAdapter;
    /**
     * One list view serves both the full and the filtered adapter; which adapter is attached
     * decides which set of parallel lists a tap reads.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Adapter over ListOfdataAdapter. It is rebuilt after each parsed response, on an empty query
     * and when the search view closes, and it stays null until the first response is parsed.
     */
    private RecyclerView.Adapter recyclerViewadapter;

    // Lists holding every field of the loaded items, and their filtered copies.
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Filtered copies that filter rebuilds in the order of the matching rows; index i in each of
     * them describes row i of recyclerViewadapter1.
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
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;

    //RecyclerView adapter for the filtered results
    private RecyclerView.Adapter recyclerViewadapter1;

    //Volley request for fetching Volley Json Data
    private StringRequest RequestOfJSonArray;


    /**
     * Created by the first runstudio or d_runstudio call and reused by later calls; it is stopped
     * in onDestroy.
     */
    private RequestQueue requestQueue;


    // RecyclerView Layout Manager
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Adapter position of the last resolved tap, used as the index into the parallel lists.
     */
    private int RecyclerViewItemPosition;
    private android.content.Context mContext;
    /**
     * Floating button that opens LocationActivity. It is shown after a successful parse and hidden
     * when no rows loaded or the reply could not be parsed.
     */
    private FloatingActionButton button1;

    //network cache variable
    private Cache cache;
    /**
     * Built in onCreateView, together with cache, over a default HurlStack.
     */
    private Network network;

    //your menu item
    private MenuItem searchItem;

    //your Search View
    private SearchView searchView;

    /**
     * Inflated layout, kept so the response callbacks can find the no-data views after
     * onCreateView has returned.
     */
    private View rootView;
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc  = loc;
    }
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add  = add;
    }
    /**
     * Stores the two strings in the argument Bundle, which the framework keeps when it recreates
     * the fragment, so onCreate can read them back.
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
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the two newInstance arguments when present; without arguments both fields stay null.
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
     * Builds the view, the empty lists and the touch handling, then starts exactly one of the two
     * loads. The response callbacks later fill the lists and attach the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so the host calls onPrepareOptionsMenu, where the search view is wired up.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.fab);
        // This listener only runs after onCreateView has returned, by which time the lists created
        // below exist.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty location list means nothing has loaded yet or the load found no rows,
                // so a custom toast is shown instead of opening LocationActivity.
                if (ImageLocationNameArrayListForClick.isEmpty()) {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    // Inflates the toast layout with the activity's custom_toast_layout_id view as
                    // its parent, so getActivity() must not be null at this point.
                    View view = layoutInflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    TextView t = view.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    t.setText(com.obdetec.terminator.gsmart.R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                }else{
                    // Sends the toString forms of the location and title lists, such as "[loc1,
                    // loc2]" and "[Title1, Title2]". Commas inside single values were replaced at
                    // parse time, so the only commas left in these strings are the separators.
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    i.putExtras(bundle);
                    startActivity(i);
                }}
        });
        // The lists must exist before runstudio or d_runstudio is called, because the response
        // callbacks append to them. Each onCreateView makes new lists, so each new view starts
        // from empty ones.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();//context parameter is the activity context
        // 1024 * 1024 = 1,048,576 bytes for the disk cache in the app's cache directory.
        int cacheSize = 1024 * 1024;//1MB cache size
        cache = new DiskBasedCache(getActivity().getCacheDir(), cacheSize);
        network = new BasicNetwork(new HurlStack());
        // Creating Array lists.
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick  = new ArrayList<>();
        ImageDescriptionNameArrayListForClick  = new ArrayList<>();
        ImageLocationNameArrayListForClick  = new ArrayList<>();
        ImageUploaderNameArrayListForClick   = new ArrayList<>();
        ImageCatidNameArrayListForClick   = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1  = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1  = new ArrayList<>();
        ImageLocationNameArrayListForClick1  = new ArrayList<>();
        ImageUploaderNameArrayListForClick1   = new ArrayList<>();
        ImageCatidNameArrayListForClick1   = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();

        // Declares that adapter changes do not change the list's own size, so RecyclerView can
        // skip measuring itself when they happen.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Taps are found by watching intercepted touches instead of setting a click listener on
        // each row, then mapped back to a row through its adapter position.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp is overridden to return true. The detector therefore reports a
            // consumed event on the up that ends a tap, while the down, scroll and fling callbacks
            // keep their default false.
            final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView R1, final MotionEvent motionEvent) {
                // The child under the touch is kept in a field; a completed tap copies it into
                // tappedView, which the delayed runnable reads after this call has returned.
                view = R1.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Shared static reference that the posted runnable uses to compute the position;
                // onDestroyView clears it while it still points at this list.
                MainActivity.recycler =R1;
                // Both conditions must hold: a row lies under the finger and a tap has just
                // completed. Touches on empty space or during a scroll post nothing.
                if(view!=null && gestureDetector.onTouchEvent(motionEvent))
                {
                    final View tappedView = view;
                    //do this when interval expires
                    final Handler handler = new Handler();
                    // The tap is handled 250 ms later, and only if MainActivity.like is true at
                    // that moment. The runnable reads tappedView, so a later intercept that
                    // overwrites the view field does not change which child is resolved.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Checked when the runnable runs, not at touch time, so a change to
                            // MainActivity.like within the 250 ms still cancels the tap.
                            if (MainActivity.like) {

                                try {
                                    // Reference comparison picks the list set that matches what is
                                    // on screen: the full lists for the unfiltered adapter, the
                                    // copies ending in 1 after a search. If no adapter or a
                                    // different one is attached, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // The position comes from the list whose adapter is
                                        // attached; for example, tapping the third row of a
                                        // filtered result gives 2, which is then read from the
                                        // filtered lists.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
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
                                        // The detail fragment gets all fourteen fields, with the
                                        // description under "desc" and the image URL under
                                        // "image".
                                        Fragment myFragment = new StudioFragment2();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();

                                        bundle.putString("title", title);
                                        bundle.putString("image", url);
                                        bundle.putString("available", available);
                                        bundle.putString("contactno", contact);
                                        bundle.putString("area", area);
                                        bundle.putString("timem1", timem1);
                                        bundle.putString("timem2", timem2);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("holidays", holidays);
                                        bundle.putString("desc", description);
                                        bundle.putString("location", location);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address", address);
                                        myFragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        // add, not replace, keeps this fragment and its list
                                        // underneath. addToBackStack lets Back remove the detail
                                        // and return here, and the four fade animations cover
                                        // enter, exit, pop enter and pop exit.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, myFragment).addToBackStack(null).commit();

                                        // Collapse the search view.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Same steps as the full-list branch, but the position
                                        // indexes the filtered copies that filter built for
                                        // recyclerViewadapter1.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String url1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String available1 = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contact1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem21 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid1 = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holidays1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String description1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment myFragment = new StudioFragment2();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();

                                        bundle.putString("title", title1);
                                        bundle.putString("image", url1);
                                        bundle.putString("available", available1);
                                        bundle.putString("contactno", contact1);
                                        bundle.putString("area", area1);
                                        bundle.putString("timem1", timem11);
                                        bundle.putString("timem2", timem21);
                                        bundle.putString("catid", catid1);
                                        bundle.putString("id", id1);
                                        bundle.putString("holidays", holidays1);
                                        bundle.putString("desc", description1);
                                        bundle.putString("location", location1);
                                        bundle.putString("uploader", uploader1);
                                        bundle.putString("address", address1);

                                        myFragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, myFragment).addToBackStack(null).commit();

                                        // Collapse the search view.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    }
                                } catch (RuntimeException e) {
                                    // Any RuntimeException is printed and the tap is dropped, for
                                    // example an out-of-range index when getChildAdapterPosition
                                    // returns -1 for a row that was removed in the meantime.
                                    e.printStackTrace();
                                }
                            }

                        }
                    }, 250);

                }
                // Returning false on every path means the listener never takes the gesture, so the
                // RecyclerView keeps scrolling normally and the detector only watches.
                return false;

            }

            // RecyclerView calls this only after onInterceptTouchEvent has returned true, which
            // never happens here, so it receives no events.
            @Override
            public void onTouchEvent(RecyclerView R2, MotionEvent Mev) {

            }

            // Requests from child views to stop interception need no handling here.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // A non-null "ad_id" argument selects the single-entry load, which opens the first
        // returned row on its own. Without arguments, or without that key, the general list load
        // runs.
        if (getArguments() != null) {

            if (getArguments().getString("ad_id") != null) {
            d_runstudio();
        } else {
            runstudio();
        }
        } else {
            runstudio();
        }


        return rootView;
    }

    /**
     * Forwards the Uri to the host listener only if one is set; when mListener is null nothing
     * happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Called each time the menu is prepared, so searchItem and searchView are looked up again and
     * their listeners replaced each time.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(com.obdetec.terminator.gsmart.R.id.menu_search);
        // The menu item's action view must be an androidx SearchView, or this cast throws
        // ClassCastException.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Submit and text change run the same logic, so results update while typing and again
            // on submit.
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Both checks test the same condition. An empty query restores a new adapter over
                // the full list.
                if(query.isEmpty() && query.length() == 0){
                    // Rebuilt over ListOfdataAdapter on every empty submit, as after loading.
                    recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else
                {
                    // Refreshes the previous full adapter, which filter then replaces on screen
                    // with the filtered adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalizes the first letter and lowercases the rest, so "sTUDIO" becomes
                    // "Studio". filter matches without regard to case, so this does not change
                    // which titles match. The else branch guarantees at least one character, so
                    // substring(0, 1) does not throw.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);

                }


                // Returning true tells SearchView the submit was handled, so it does not run its
                // default submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // An empty text, as when the user clears the field, swaps in a new full-list
                // adapter; recyclerViewadapter1 stays built but is no longer attached.
                if(query.isEmpty() && query.length() == 0){
                    recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else
                {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);


                }
                return true;
            }
        });
        // Closing the search view returns to a new adapter over ListOfdataAdapter, whatever filter
        // was active.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // The old adapter is notified and then replaced at once by a new one over the same
                // ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);


                // Returning true overrides SearchView's default close handling of clearing the
                // query and collapsing the view.
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists and recyclerViewadapter1 from the full lists for one query. A
     * text that matches no title leaves every filtered copy empty and shows an empty list.
     */
    public void filter(String text) {
        // Case-insensitive match of the literal search text in the titles.
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // Clear the filtered lists.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();



        // Start of the next indexOf search in the full title list; it moves past each match.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The fourteen ForClick lists are parallel: index i of each holds one field of the
            // same item. The filtered copy is rebuilt by finding each matched title's index in the
            // full title list and copying every field at that index. Each search starts after the
            // previous match (the matches keep the full list's order), so two items with the same
            // title each keep their own fields.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            // Worked example: full titles [A, B, A] and query "a" give temp [A, A]. The first
            // search over [A, B, A] finds 0, and from becomes 1. The second searches the sublist
            // [B, A], finds 1, and adding from gives 2, so the second match copies row 2 rather
            // than row 0 again.
            from = index + 1;
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contact = ImageContactnoNameArrayListForClick.get(index);
            String available = ImageAvailableNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);




            // Only the title, url, area, contact, available and uploader copies are passed to the
            // new adapter. The other eight filtered lists are read by the tap handler, which takes
            // all fourteen by position.
            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);



            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);

        }

        //New recycler view adapter object.
        recyclerViewadapter1 = new StudioAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        //set it to our recycler view.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Requests the general list using the state, city, available and area values from getParams,
     * and fills the lists and adapter from the reply. Each response appends to the current lists
     * without clearing them first.
     */
    public void runstudio(){

        // Volley's json array request object.

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("48","1"), new Response.Listener<String>() {


            // Volley delivers responses on the main thread, so this callback can update views
            // directly.
            @Override
            public void onResponse(String response) {
                // Logs the whole raw reply at debug level under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // Set the Requested JSON Array to JSONArray.
                    JSONArray jsonArray = new JSONArray(response);

                    // Each object adds one StudioItem and one entry per list, unless it fails
                    // before its uploader field is stored.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        StudioItem item = new StudioItem();

                        JSONObject json;
                        // Row count before this object, used to undo a partial append if reading
                        // the object fails.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            // Getting Each JSONObject.
                            json = jsonArray.getJSONObject(i);

                            // Commas in titles become "%" in both the item and the list, so the
                            // list's toString in setadd has commas only as separators. Search also
                            // runs on these replaced titles.
                            item.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            // Each field goes to its item setter and to its list in the same step. A
                            // JSONException stops the remaining appends for that object; before every list got
                            // its field, the lists are cut back and the item is skipped, so they stay the same
                            // length.
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            // 2. Then Set the fetched Image URL to the above object inside for loop.
                            item.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            item.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            item.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            item.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            item.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            item.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            item.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            item.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            item.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));


                            // These two keys are literals rather than fields, but they are stored
                            // in their lists like the others.
                            item.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            item.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));


                            // Commas in locations become an apostrophe for the same reason as in
                            // titles: loc is built from this list's toString.
                            item.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            item.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // These three values go to the item only, not to any parallel list, so
                            // a failure here comes after the uploader append and is not undone.
                            item.setAvg(json.getString("rate"));
                            item.setTotal(json.getString("totalr"));
                            item.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The uploader list is appended last, so an unchanged size means at
                            // least one list is short, and the partial row is trimmed and the item
                            // skipped. When the failure happens at rate, totalr or like_status,
                            // every list already has the row, so the item is still added, without
                            // those values.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }

                        // Added after the field lists, so the adapter's item at position i matches
                        // index i of every list.
                        ListOfdataAdapter.add(item);

                    }


                    // Passing the complete List Of Data inside the constructor.
                    recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());



                    // Replaces whatever adapter is attached, including a filtered one if a search
                    // ran before the response arrived.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Computed once per response from the full lists; for example, locations x and
                    // y give "[x, y]". A later search does not change these strings.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());



                    // bringToFront moves the button to the top of its parent's drawing order so
                    // list rows do not cover it.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty array, or one in which every object failed early, leaves the title
                    // list empty: both no-data views are shown and the button is hidden.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView noo = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa);
                        TextView no = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);
                        no.setVisibility(View.VISIBLE);
                        noo.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    // Reached when the reply as a whole is not a JSON array. The same no-data
                    // views are shown, and the adapter is left as it was.
                    e.printStackTrace();
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            // Called on a timeout, a connection failure or an HTTP error status; with the retry
            // policy set below there is no second attempt.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    //Showing toast message if any error in server response.

                    LayoutInflater layoutInflater = getLayoutInflater();
                    // Custom toast with the slow-network text, inflated the same way as the
                    // button's no-data toast.
                    View view = layoutInflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast, (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    TextView t = view.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    t.setText(com.obdetec.terminator.gsmart.R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                    // Attaches the existing full adapter again, which is null if nothing has
                    // loaded yet.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Set the status message
                    TextView noo = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataerror);
                    TextView no = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);
                    no.setVisibility(View.VISIBLE);
                    noo.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                } catch (Exception e) {
                    // Any exception while building the toast or looking up views is printed and
                    // swallowed, for example when the fragment has already left its activity.
                    e.printStackTrace();
                }

            }
        })

        {
            // Supplies the form fields of the POST body; Volley calls this while it builds the
            // body, after the request has been queued.
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Creating Map String Params.

                String email = "";
                // Without a logged-in session no user details are looked up.
                if (SessionManager.isLoggedIn()) {
                    email = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                }

                // Hashtable throws NullPointerException on a null value, so each of the six values
                // must be non-null when this runs.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());
                return params;
            }

        };
        // On API 19 and below the first call prepares the queue with a TLS socket factory; on
        // newer versions a default queue is created. Both branches run only while requestQueue is
        // still null.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // Set up Volley to use TLSSocketFactory as its default stack/socket
            try {
                // Updates the security provider through Google Play services before the socket
                // factory is built.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {


                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here leaves requestQueue null and sends no request, so no callback
                // runs and the list stays without data.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            } HurlStack hurlStack = null;
            // Builds the stack with TLSSocketFactory and no URL rewriter. If either exception
            // below is thrown, it is logged and a default HurlStack is used instead.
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
            // The first call builds the RequestQueue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            // Default Volley queue for newer API levels, created once and reused.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30,000 ms timeout, 0 retries and a backoff multiplier of 1 give one attempt; after 30
        // s without a reply the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));

        // Adding Volley string request object into requestQueue.

        requestQueue.add(RequestOfJSonArray);


    }
    /**
     * Loads one entry by the ad_id argument and, when the reply has rows, opens the first one in
     * StudioFragment2 after 100 ms. Parsing matches runstudio, including the undo of a partial
     * row.
     */
    public void d_runstudio(){

        // Volley's json array request object.

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("48","7"), new Response.Listener<String>() {



            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    // Set the Requested JSON Array to JSONArray.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        StudioItem item = new StudioItem();

                        JSONObject json;
                        // Row count before this object, compared with the uploader list below
                        // exactly as in runstudio.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            // Getting Each JSONObject.
                            json = jsonArray.getJSONObject(i);

                            item.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            // 2. Then Set the fetched Image URL to the above object inside for loop.
                            item.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            item.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            item.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            item.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            item.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            item.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            item.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            item.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            item.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));


                            item.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            item.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));


                            item.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            item.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            item.setAvg(json.getString("rate"));
                            item.setTotal(json.getString("totalr"));
                            item.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Trimmed only if the uploader list did not grow; a failure after the
                            // uploader append keeps the row and its item.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }






                        // Kept after the field appends so adapter positions and list indexes stay
                        // aligned.
                        ListOfdataAdapter.add(item);

                    }


                    // Passing the complete List Of Data inside the constructor.
                    recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());



                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());



                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // With no rows, the progress dialog held in AppData is dismissed if it is
                    // showing, and the shared reference is cleared either way.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView noo = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa);
                        TextView no = rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);
                        no.setVisibility(View.VISIBLE);
                        noo.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    }else {
                        // Posted 100 ms later on the main thread, after the adapter, button and
                        // view updates above have been made.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Index 0 is the first row in the full lists; because responses
                                // append, it is the first row ever loaded into this view's lists.
                                String title = ImageTitleNameArrayListForClick.get(0);
                                String url = ImageUrlNameArrayListForClick.get(0);
                                String available = ImageAvailableNameArrayListForClick.get(0);
                                String contact = ImageContactnoNameArrayListForClick.get(0);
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

                                Fragment myFragment = new StudioFragment2();
                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle bundle = new Bundle();

                                bundle.putString("title", title);
                                bundle.putString("image", url);
                                bundle.putString("available", available);
                                bundle.putString("contactno", contact);
                                bundle.putString("area", area);
                                bundle.putString("timem1", timem1);
                                bundle.putString("timem2", timem2);
                                bundle.putString("catid", catid);
                                bundle.putString("id", id);
                                bundle.putString("holidays", holidays);
                                bundle.putString("desc", description);
                                bundle.putString("location", location);
                                bundle.putString("uploader", uploader);
                                bundle.putString("address", address);

                                myFragment.setArguments(bundle);
                                MainActivity.single = false;
                                // getFragmentManager returns null once the fragment is detached,
                                // so the detail is not opened if that happened within the 100 ms;
                                // MainActivity.single has been cleared already.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the transaction run even after the
                                // activity has saved its state, where commit would throw, at the
                                // cost that the change may be lost when that state is restored.
                                fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,android.R.animator.fade_out,android.R.animator.fade_in,android.R.animator.fade_out).add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, myFragment).addToBackStack(null).commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);

                            }
                        }, 100);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(com.obdetec.terminator.gsmart.R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            // Only the toast is shown here; unlike runstudio, the no-data views and the button are
            // left as they are.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    //Showing toast message if any error in server response.

                    LayoutInflater layoutInflater = getLayoutInflater();
                    View view = layoutInflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast, (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    TextView t = view.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    t.setText(com.obdetec.terminator.gsmart.R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                } catch (Exception e) {
                    // Ignored.
                }

            }
        })

        {
            // getArguments() must be non-null here, which holds because d_runstudio is called from
            // onCreateView only when the ad_id argument exists.
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Creating Map String Params.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    email = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable rejects null values, so the ad_id, sha and email values must all be
                // non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }

        };
        // Same queue setup as runstudio; a queue created by either method is reused by the other.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // Set up Volley to use TLSSocketFactory as its default stack/socket
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {


                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            } HurlStack hurlStack = null;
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
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same single 30-second attempt as the general load.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        // Adding Volley string request object into requestQueue.
        requestQueue.add(RequestOfJSonArray);


    }
    /**
     * Runs when the view is torn down, which can happen while the fragment object stays on the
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
     * Stops the queue's dispatcher threads, so requests still queued are no longer processed after
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Drops the host listener reference so the detached activity is not kept.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the row count from before a failed object, together with all fourteen full lists, to
     * RowLists.trimTo. The filtered copies are not passed, because filter clears and rebuilds them
     * on each call.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
