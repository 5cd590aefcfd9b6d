/*
 * Loads marriage halls with a Volley POST, shows them in a ShimmerRecyclerView and opens a
 * MarriageHallFragment3 detail screen for a tapped row. onCreateView wires up the list, the map
 * button and a tap interceptor. It then calls runmarriagehall, or d_runmarriagehall when the
 * arguments carry an "ad_id"; the second path also opens the first result by itself. Each response
 * appends to ListOfdataAdapter and to fourteen index-aligned string lists. filter copies the
 * matching rows into the parallel *1 lists and swaps in a second adapter. The tap handler chooses
 * which set of lists to read by comparing the list's current adapter with the two adapter fields,
 * so those fields and lists must change together.
 */
package com.obdetec.terminator.gsmart.marriagehall;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists marriage halls from the server in a shimmer RecyclerView, with a title search, a
 * tap-through to MarriageHallFragment3 and a map button. Hall data is kept twice: as
 * MarriageHallListing objects for the first adapter and as parallel string lists used for taps,
 * search and the map.
 */
public class HallListFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys used by newInstance and read back in onCreate. The same arguments bundle is also
     * checked for "ad_id" in onCreateView and in d_runmarriagehall's getParams.
     */
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * The inflated layout. The response listeners look up the no-data text views and the button
     * through it long after onCreateView has returned.
     */
    private View rootView;

    /**
     * The one list view. Its adapter is either recyclerViewadapter (all halls) or
     * recyclerViewadapter1 (search results), and taps are resolved against whichever one is
     * attached.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Full-list columns, one per hall field. All fourteen *ForClick lists hold one entry per
     * response row at the same index, so index n in any of them describes the n-th hall shown by
     * recyclerViewadapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private StringRequest RequestOfJSonArray;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Full-list adapter. A new instance is built on every load, on an empty query and on search
     * close. The tap handler compares it by identity with the list's current adapter.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Search-result adapter, rebuilt by each filter call over the *1 lists. It is the only adapter
     * whose rows map to the *1 lists.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Search-result columns, cleared and refilled by filter. Index n here is the n-th match, not
     * the n-th hall of the full list.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;




    /**
     * JSON keys read from each row of the response array. "id", "cat_id", "rate", "totalr" and
     * "like_status" are read as literals in the parsing loops instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2= "timem2";
    private String Image_Holidays= "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";


    /**
     * One MarriageHallListing per element of every response array. A row is added even when its
     * parse failed part way, keeping only the setters that ran before the exception.
     */
    private List<MarriageHallListing> ListOfdataAdapter ;
    private Context mContext;


    /**
     * Created on the first request and reused by later requests from this instance. onDestroy
     * stops it and sets it back to null, so a later request builds a new one.
     */
    private RequestQueue requestQueue;
    private Cache cache;
    private Network network;
    private FloatingActionButton button1;
    /**
     * Text form of the location and title lists, set after each successful load and passed to
     * LocationActivity as the "locc" and "add" extras. ArrayList.toString joins entries as "[a,
     * b]".
     */
    private String loc;
    private String add;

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
     * Assigned on every onPrepareOptionsMenu call. The tap handler and the auto-open runnable
     * collapse this item after adding the detail fragment.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Only cleared in onDetach in this class. onButtonPressed forwards to it when it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Adapter position of the last tapped row, used as an index into the full or the search-result
     * lists.
     */
    private int RecyclerViewItemPosition;

    /**
     * Packs the two strings into the arguments bundle. A bundle built here holds no "ad_id", so
     * onCreateView takes the runmarriagehall path.
     */
    public static HallListFragment newInstance(String param1, String param2) {
        HallListFragment fragment = new HallListFragment();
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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the fragment is not asked to prepare the options menu, so
        // onPrepareOptionsMenu would never hook up the search view.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The location list is empty before the first successful response and when the
                // server returned no rows. In that case a custom toast is shown instead of opening
                // the map.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // Both extras come from the last successful load, not from the current search
                    // results.
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    // A Toast built with new and setView shows the inflated layout, not a plain
                    // text toast.
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // The column lists are created here, so each new view starts with empty lists and the
        // responses append to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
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
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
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

        // Filled only by the response listeners and never cleared in this class.
        ListOfdataAdapter = new ArrayList<>();
        // Tells RecyclerView that adapter content changes do not resize the list itself, so it can
        // skip a full layout pass on those changes.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views attached to their positions instead of handing
        // them back to the recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);


        // Row taps are detected by intercepting touch events on the list instead of setting click
        // listeners in the adapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // The detector reports true from onTouchEvent for the up event of a single tap,
            // because onSingleTapUp returns true. The other events of the gesture do not get that
            // true, so only a completed tap opens a row.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }
            });
            // Left empty: a child asking the parent not to intercept needs no handling here,
            // because this listener never takes over the gesture.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {


                // The child under the finger is stored in a field, and the delayed runnable takes
                // its own copy of the child found at the tap.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published on every intercepted event. The delayed runnable reads the position
                // through this static field, and onDestroyView clears it when it still points at
                // this list.
                MainActivity.recycler = Recyclerview;

                // The detector must see every event, including the down event, to recognise a tap.
                // That is why it is called for each intercepted event and not only on taps.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The Handler binds to the looper of the thread delivering touch events, so
                    // the runnable runs on that same thread 250 ms later.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {

                            // The runnable checks the static flag when it runs, not when the tap
                            // happens. A change made to MainActivity.like during the 250 ms delay
                            // decides whether the row opens.
                            if (MainActivity.like == true) {
                                try {
                                    // Identity check against the adapter fields. It picks the full
                                    // lists for recyclerViewadapter and the *1 lists for
                                    // recyclerViewadapter1, and does nothing when neither is
                                    // attached, for example before the first load.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // getChildAdapterPosition returns RecyclerView.NO_POSITION
                                        // (-1) for a view that is no longer bound. The list get
                                        // calls then throw IndexOutOfBoundsException, which the
                                        // outer catch logs, and nothing opens.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String temptitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String tempimage = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // Every column of the tapped row travels as a string
                                        // argument. The keys here are the ones the detail fragment
                                        // is handed, including "desc" for the description.
                                        Fragment fragment = new MarriageHallFragment3();
                                        FragmentManager fm = getFragmentManager();
                                        try {
                                            Bundle args = new Bundle();
                                            args.putString("title", temptitle);
                                            args.putString("image", tempimage);
                                            args.putString("available", available);
                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);
                                            args.putString("timem2", timem2);
                                            args.putString("catid", catid);
                                            args.putString("id", id);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", desc);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            fragment.setArguments(args);

                                            MainActivity.single = false;

                                            // add places the detail fragment over this list in the
                                            // shared container, and addToBackStack(null) lets Back
                                            // pop it and show this list again in its current
                                            // state.
                                            fm.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                            android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }


                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String temptitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String tempimage = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new MarriageHallFragment3();
                                        FragmentManager fm = getFragmentManager();
                                        try {
                                            Bundle args = new Bundle();
                                            args.putString("title", temptitle);
                                            args.putString("image", tempimage);
                                            args.putString("available", available);
                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);
                                            args.putString("timem2", timem2);
                                            args.putString("catid", catid);
                                            args.putString("id", id);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", desc);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            fragment.setArguments(args);

                                            MainActivity.single = false;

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
                                    e.printStackTrace();
                                }

                            }

                        }
                    };
                    handler.postDelayed(runnable, 250);
                }
                // Returning false leaves every event to the RecyclerView, so scrolling and flings
                // still work and the tap is handled only through the delayed runnable.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView RV, MotionEvent RE){

            }
        });

        // An "ad_id" argument selects d_runmarriagehall, which loads by that id and opens the
        // first result itself. Without arguments, or without that key, the general listing is
        // loaded.
        if (getArguments()!= null) {
            String add = getArguments().getString("ad_id");
            if (add!= null){   d_runmarriagehall();
            }else{
                runmarriagehall();
            }}else{
            runmarriagehall();
        }

        return rootView;
    }

    /**
     * Forwards the uri only when a listener is set. Nothing is sent otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, so the query and close listeners are set again on the
     * same SearchView every time.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        // The cast assumes the menu_search item's action view is an androidx SearchView. Another
        // view type would throw ClassCastException here.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list by building a new adapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {

                    recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Notifies the current full-list adapter before filter() attaches the filtered
                    // adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // substring(0, 1) needs at least one character, which the empty check above
                    // guarantees. Example: "rOSE" becomes "Rose". Matching in filter ignores case
                    // anyway, so this only changes the text passed to it.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            // Same handling as submit, run on every keystroke, so the result adapter is rebuilt
            // for each change of the query.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        // Closing the search always puts back a new full-list adapter, whatever search results
        // were showing.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the fourteen *1 lists from the rows whose title contains newText, in full-list
     * order, then attaches recyclerViewadapter1 over them.
     */
    public void filter(String newText) {
        ArrayList<String> filteredList;
        // search text is matched literally, case-insensitively
        Pattern simplepattern = Pattern.compile(Pattern.quote(newText), Pattern.CASE_INSENSITIVE);
        // Predicates.contains uses Matcher.find, so a match can be anywhere in the title.
        // Collections2.filter gives a live filtered view, and Lists.newArrayList copies it.
        // Example: titles [Rose Hall, Lotus, Rose Hall] with query "rose" gives [Rose Hall, Rose
        // Hall].
        filteredList = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(simplepattern)));
        // All fourteen result lists are emptied first, so a query with no match leaves an empty
        // result adapter and not the previous results.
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
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // Search start for the next lookup in the full title list. It always moves past the
        // previous match.
        int from = 0;
        for (int i = 0; i < filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and halls that share a title keep their own details.
            int poss = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i));
            // Worked example with titles [Rose Hall, Lotus, Rose Hall]: the first match finds
            // index 0 and from becomes 1; the second searches subList(1, 3), gets 1 and so poss =
            // 2. Each title in filteredList is in the full list after from, so indexOf never
            // returns -1 here.
            from = poss + 1;
            String tempurl = ImageUrlNameArrayListForClick.get(poss);
            String temparea = ImageAreaNameArrayListForClick.get(poss);
            String contactno = ImageContactnoNameArrayListForClick.get(poss);
            String available = ImageAvailableNameArrayListForClick.get(poss);
            String uploader = ImageUploaderNameArrayListForClick.get(poss);
            ImageUrlNameArrayListForClick1.add(tempurl);
            ImageAreaNameArrayListForClick1.add(temparea);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);


            String desc = ImageDescriptionNameArrayListForClick.get(poss);
            String timem1 = ImageTimem1NameArrayListForClick.get(poss);
            String timem2 = ImageTimem2NameArrayListForClick.get(poss);
            String address = ImageAddressNameArrayListForClick.get(poss);
            String holidays = ImageHolidaysNameArrayListForClick.get(poss);
            String location = ImageLocationNameArrayListForClick.get(poss);
            String catid = ImageCatidNameArrayListForClick.get(poss);
            String id = ImageIdNameArrayListForClick.get(poss);
            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);
        }

        // The result adapter is given six of the fourteen columns. The tap handler still reads all
        // fourteen *1 lists, so every list must be filled for each match.
        recyclerViewadapter1 = new MarriageHallAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Requests the general listing and appends its rows to the full lists. Calling it again
     * appends further rows, because the lists are not cleared here.
     */
    public void runmarriagehall() {
        // POST whose body comes from getParams below. The listener gets the whole body as a string
        // and parses it as a JSON array.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("46", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            // A body that is not a JSON array ends in the outer catch. In that
                            // case no adapter is set, the button stays as it was and the no-data
                            // views are shown.
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {

                                MarriageHallListing marriageHallListing = new MarriageHallListing();
                                JSONObject json = null;

                                // Size of the full lists before this row. With rows 0 to 2 loaded,
                                // rowStart is 3 and this row's entries must land at index 3 in
                                // each list.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = jsonArray.getJSONObject(i);
                                    // Commas in titles become '%', so the string built by setadd
                                    // from ArrayList.toString has commas only as separators
                                    // between halls.
                                    marriageHallListing.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    marriageHallListing.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    marriageHallListing.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    marriageHallListing.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    marriageHallListing.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    marriageHallListing.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    marriageHallListing.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    marriageHallListing.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    marriageHallListing.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    marriageHallListing.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // id and cat_id are read with literal keys. A row missing
                                    // either one stops here, leaving later columns for
                                    // padRowLists.
                                    marriageHallListing.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    marriageHallListing.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    // Commas in locations become an apostrophe, so the text built
                                    // by setLoc has commas only between entries.
                                    marriageHallListing.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    marriageHallListing.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    // These three values go only to the listing object. No string
                                    // list is kept for them, so they are not available to taps,
                                    // search or the map.
                                    marriageHallListing.setAvg(json.getString("rate"));
                                    marriageHallListing.setTotal(json.getString("totalr"));
                                    marriageHallListing.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // getString throws on a missing key after some columns of this
                                    // row were already added. Example: rowStart 3 with a failure
                                    // after the url gives title and url sizes of 4 and the rest 3.
                                    // Padding to rowStart + 1 = 4 keeps every column aligned at
                                    // index 3.
                                    padRowLists(rowStart + 1);
                                }
                                // Added outside the inner try, so the listing list keeps one entry
                                // per array element even for a row that failed part way.
                                ListOfdataAdapter.add(marriageHallListing);
                            }

                            // The full list uses MarriageHallAdapter over the listing objects. Search
                            // results use MarriageHallAdapter over the filtered lists.
                            recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                            // Replacing the adapter drops any search results on screen and shows
                            // the full list again.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Built from the whole full list after this load, for the map button.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The button is shown after every parsed response and hidden again
                            // just below when no rows came back.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty array and an array whose rows all failed before the title
                            // differ. Only the first leaves the title list empty, and padding in
                            // the second case fills the title list.
                            if (ImageTitleNameArrayListForClick.isEmpty()){   TextView tv = (TextView)rootView.findViewById(R.id.nodataa);
                                TextView tnv= (TextView)rootView.findViewById(R.id.nodata);
                                tnv.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);}

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only reached when the body is not a JSON array, since row-level
                            // errors are caught inside the loop.
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try{

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // Reattaches the last full-list adapter. It is still null if no response has
                    // loaded, which leaves the list with no adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView tv = (TextView)rootView.findViewById(R.id.nodataerror);
                    TextView tnv= (TextView)rootView.findViewById(R.id.nodata);
                    tnv.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }catch (Exception e){

                    e.printStackTrace();

                }}
        })
        {    @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            SessionManager session;
            String  email = "";

            // Without a login the email is sent as an empty string.
            if (SessionManager.isLoggedIn()) {
                session = new SessionManager(GsmartApplication.getAppContext());
                Map<?, ?> user = session.getUserDetails();
                email = (String) user.get("email");
            }

            // Hashtable rejects null values with NullPointerException, so the email and every
            // getter used below must return non-null.
            Map<String,String> params = new Hashtable<String, String>();
            params.put("email", email);
            params.put("sha", AppData.getsha());
            params.put("state_id", AppData.getpoststate());
            params.put("city_id", AppData.getpostcity());
            params.put("available",MainActivity.getspeciality());
            params.put("area",MainActivity.getArea());

            return params;
        }
        };

        // SDK_INT 19 and lower use the security provider update and the custom socket factory;
        // newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            // API 19 and below: update the security provider and use a TLS v1.2 socket factory
            try {
                // installIfNeeded blocks until the provider is updated. When it fails the method
                // returns before queuing, so neither listener runs and no no-data views appear.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be built, either catch falls back to a default
                // HurlStack, so a request is still sent without the TLS v1.2 factory.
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
            // The stack is only used when the queue is first created, so a stack built on a later
            // call is discarded.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }


        // 30-second timeout, zero retries and backoff multiplier 1. Each call makes exactly one
        // attempt of up to 30000 ms before the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Loads the halls for the "ad_id" argument. When rows come back it opens the first one in
     * MarriageHallFragment3 after 100 ms without a tap.
     */
    public void d_runmarriagehall() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("46", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {

                                MarriageHallListing marriageHallListing = new MarriageHallListing();
                                JSONObject json = null;

                                // Same alignment rule as in runmarriagehall: rowStart is the index
                                // that every column must use for this row.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = jsonArray.getJSONObject(i);
                                    marriageHallListing.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    marriageHallListing.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    marriageHallListing.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    marriageHallListing.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    marriageHallListing.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    marriageHallListing.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    marriageHallListing.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    marriageHallListing.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    marriageHallListing.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    marriageHallListing.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    marriageHallListing.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    marriageHallListing.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    marriageHallListing.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    marriageHallListing.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    marriageHallListing.setAvg(json.getString("rate"));
                                    marriageHallListing.setTotal(json.getString("totalr"));
                                    marriageHallListing.setlike_status(json.getString("like_status"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Pads the fourteen columns to rowStart + 1 so that index 0,
                                    // which the runnable below reads, exists in each list whenever
                                    // the title list is non-empty.
                                    padRowLists(rowStart + 1);
                                }
                                ListOfdataAdapter.add(marriageHallListing);
                            }

                            recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView tv = (TextView)rootView.findViewById(R.id.nodataa);
                                TextView tnv= (TextView)rootView.findViewById(R.id.nodata);
                                tnv.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // Dismisses the shared progress dialog only when no rows arrived.
                                // The non-empty path below leaves it as it is.
                                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }else {
                                // Opens row 0 after 100 ms on the handler's thread.
                                // MainActivity.like is not checked here, unlike the tap path.
                                Handler handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {     String temptitle = ImageTitleNameArrayListForClick.get(0);
                                        String tempimage = ImageUrlNameArrayListForClick.get(0);
                                        String available = ImageAvailableNameArrayListForClick.get(0);
                                        String contactno = ImageContactnoNameArrayListForClick.get(0);
                                        String area = ImageAreaNameArrayListForClick.get(0);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String id = ImageIdNameArrayListForClick.get(0);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String address = ImageAddressNameArrayListForClick.get(0);
                                        String desc = ImageDescriptionNameArrayListForClick.get(0);
                                        String location = ImageLocationNameArrayListForClick.get(0);
                                        String uploader = ImageUploaderNameArrayListForClick.get(0);


                                        Fragment fragment = new MarriageHallFragment3();

                                        FragmentManager fm = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", temptitle);
                                        args.putString("image", tempimage);
                                        args.putString("available", available);
                                        args.putString("contactno", contactno);
                                        args.putString("area", area);
                                        args.putString("timem1", timem1);
                                        args.putString("timem2", timem2);
                                        args.putString("catid", catid);
                                        args.putString("id", id);
                                        args.putString("holidays", holidays);
                                        args.putString("desc", desc);
                                        args.putString("location", location);
                                        args.putString("uploader", uploader);
                                        args.putString("address", address);
                                        fragment.setArguments(args);

                                        MainActivity.single = false;

                                        // getFragmentManager is null once the fragment is
                                        // detached, so a response that arrives late opens nothing.
                                        // The bundle built above is then dropped.
                                        if (fm == null) return;
                                        fm.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                        android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                };
                                // The 100 ms delay lets the list adapter set above be attached
                                // before the detail fragment is added over it.
                                handler.postDelayed(runnable, 100);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // This error path only shows the toast. The no-data views and the map button are
                // left unchanged. Any exception, including one from a detached fragment, is
                // dropped silently.
                try{

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }catch (Exception e){
                }}
        })
        {    @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            String email = "";
            if (SessionManager.isLoggedIn()) {
                SessionManager session;
                session = new SessionManager(GsmartApplication.getAppContext());
                Map<?, ?> user = session.getUserDetails();
                email = (String) user.get("email");
            }
            Map<String,String> params = new Hashtable<String, String>();
            params.put("ad_id", getArguments().getString("ad_id"));
            params.put("sha", AppData.getsha());
            params.put("email", email);
            return params;
        }
        };

        if (Build.VERSION.SDK_INT <= 19) {
            // API 19 and below: update the security provider and use a TLS v1.2 socket factory
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getContext());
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
        // Same single attempt of up to 30000 ms as in runmarriagehall.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Written by onInterceptTouchEvent on every event. The tap runnable uses its own copy and not
     * this field.
     */
    private View view;

    /**
     * Passes the fourteen full-list columns to RowLists.padTo with the target size, in a fixed
     * order that leaves out the *1 lists.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    /**
     * Stops the queue's dispatchers and clears the field, so a new request from this instance
     * would create a new queue.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }

    /**
     * Callback for passing a Uri out of the fragment through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
