/*
 * Shows a searchable list of rooms loaded from a server and opens a SingleCommercialFragment for
 * the row the user picks. onCreateView builds the list and chooses one of two POST requests.
 * runcommercial sends filters read from MainActivity and AppData. d_runcommercial sends the
 * "ad_id" argument and then opens the first row without a tap. Each parsed row becomes a RoomItem
 * for RoomAdapter and one entry, at the same index, in each of the parallel ...ForClick string
 * lists. The search box calls filter, which copies matching rows into the ...ForClick1 lists and
 * shows them through CommercialListAdapter. The tap handler tells the two views apart by which
 * adapter is set, then reads that set of lists at the tapped position.
 */
package com.obdetec.terminator.gsmart.adapters;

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
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRoomListFragment extends Fragment {
    /**
     * Each runcommercial or d_runcommercial call creates a new queue. The field keeps the latest
     * one so that onDestroyView can stop it.
     */
    private RequestQueue requestQueue;
    /**
     * Holds the request last built by runcommercial or d_runcommercial. Its retry policy is set
     * after the TLS setup and before the request is added to the queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * These are the JSON keys read from each element of the response array. The keys "id",
     * "cat_id", "rate", "totalr" and "like_status" are written inline in the parsing code instead.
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


    /**
     * These parallel lists hold the full loaded result. For a row at index n, entry n of each list
     * filled by the parsers belongs to that row and matches item n of ListOfdataAdapter. The tap
     * handler, filter and the floating button read them by index, so each filled list must grow by
     * exactly one entry per parsed row.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImagePriceNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;


    /**
     * These parallel lists back the filtered view. filter clears and refills them so that index n
     * matches row n of CommercialListAdapter. The tap handler reads them while that adapter is
     * showing.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;

    /**
     * RecyclerView object declaration
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * RecyclerView Adapter class object declaration
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * filter creates this adapter over the ...ForClick1 lists. The tap handler compares the
     * RecyclerView's current adapter to this field and to recyclerViewadapter by identity, to
     * decide which set of lists a position refers to.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    /**
     * RecyclerView layoutManager object declaration
     */
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Adapter class object for RecyclerView adapter class
     */
    private List<RoomItem> ListOfdataAdapter;
    /**
     * The floating button becomes visible after a load with rows. It is hidden again when the
     * result is empty, unparsable or an error. Its click opens LocationActivity.
     */
    private FloatingActionButton button1;
    /**
     * After each load this is set to ImageLocationNameArrayListForClick.toString(), a bracketed,
     * comma-separated string such as "[a, b]". The floating button sends it to LocationActivity
     * under "locc".
     */
    private String loc;
    /**
     * After each load this is set to the title list's toString(). The floating button sends it to
     * LocationActivity under "add".
     */
    private String add;
    /**
     * Fragment creation
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * onCreate copies the strings stored by newInstance into mParam1 and mParam2.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Holds the row view under the latest intercepted touch, or null if the touch missed every
     * row. Every touch event that reaches onInterceptTouchEvent overwrites it.
     */
    private View view;
    /**
     * Holds the adapter position of the tapped row. getChildAdapterPosition returns -1
     * (RecyclerView.NO_POSITION) for a view that is no longer bound. The following get(-1) then
     * throws, and the outer catch in the tap task logs it.
     */
    private int RecyclerViewItemPosition;
    /**
     * Context class declaration
     */
    private Context mContext;
    /**
     * Search view declaration
     */
    private SearchView searchView;
    /**
     * onPrepareOptionsMenu sets this item. The tap paths and the auto-open path collapse it after
     * opening a detail fragment.
     */
    private MenuItem searchItem;


    /**
     * onDetach sets this to null. onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    private Cache cache;
    private Network network;
    /**
     * The inflated layout is kept so the response handlers can find the no-data views after
     * onCreateView has returned.
     */
    private View rootView;

    public HomeRoomListFragment() {
        // Required empty public constructor
    }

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
     * Stores the two strings in the arguments Bundle, which the fragment framework keeps across
     * recreation, and onCreate reads them back. No "ad_id" is stored here, so a fragment built
     * this way loads through runcommercial.
     */
    public static HomeRoomListFragment newInstance(String param1, String param2) {
        HomeRoomListFragment fragment = new HomeRoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created with the plain constructor and
        // setArguments was never called.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not invoked, and that method is where the
        // search listeners are attached.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list is empty before the first response arrives, after an empty
                // result, and when parsing failed before any row. In those cases the toast is
                // shown instead of starting LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Builds a toast with a custom view: the custom_toast2 layout, with the nodata
                    // string in its text view, shown for Toast.LENGTH_LONG.
                    LayoutInflater inflater1 = getLayoutInflater();
                    View test = inflater1.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = (TextView) test.findViewById(R.id.text);
                    tv.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(test);
                    toast.show();
                }
            }
        });
        /**
         * RecyclerViewBringing
         */
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // The lists are created here rather than in onCreate. Each new view therefore starts with
        // empty lists before its request is sent.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        this.mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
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
        ListOfdataAdapter = new ArrayList<>();
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a full layout pass when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views ready, without rebinding them when they scroll
        // back into view.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        (shimmerRecyclerView).addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            /**
             * Gesture detection
             */
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true makes gestureDetector.onTouchEvent report true on the up
                    // event of a tap that stayed in place. SimpleOnGestureListener's other
                    // callbacks return false, so scrolls and flings do not count as taps.
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // The child under the touch is kept in a field; a completed tap copies it into
                // tappedView, which the delayed task reads, so a second touch within 250 ms does
                // not replace it. MainActivity.recycler holds the RecyclerView the position is
                // resolved against.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                MainActivity.recycler = recyclerView;
                // Because of &&, events over empty space are never passed to gestureDetector. Both
                // a row under the finger and a completed tap are needed before anything is
                // scheduled.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // new Handler() binds to the calling thread's looper. Touch interception runs
                    // on the main thread, so run executes on the UI thread 250 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The check reads MainActivity.like when the delayed task runs, not
                            // when the tap happened. If it is false, the tap opens nothing.
                            if (MainActivity.like) {
                                try {
                                    // The adapters are compared by identity. The unfiltered
                                    // RoomAdapter maps positions onto the full ...ForClick lists.
                                    // If neither field is the current adapter, for example before
                                    // the first load, the tap does nothing.
                                    if (((shimmerRecyclerView).getAdapter() == recyclerViewadapter)) {
                                        /**
                                         * RecyclerViewPositionBringing
                                         */


                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // Every get below uses the same position, so the bundle
                                        // describes a single row only while all these lists have
                                        // equal length. A shorter list throws
                                        // IndexOutOfBoundsException, which the outer catch logs.
                                        String GetTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetAvailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetTimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetTimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetCatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetHolidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String GetUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        Fragment fragment = new SingleCommercialFragment();
                                        // getFragmentManager() returns null once this fragment is
                                        // no longer attached. The resulting NullPointerException
                                        // from beginTransaction is a RuntimeException, so the
                                        // catch below handles it.
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            /**
                                             * Bundle is a class, used to add value to the fragment
                                             * Similar to the intent
                                             */
                                            Bundle bundle = new Bundle();

                                            /**
                                             * Putting strings to send to another fragment
                                             */
                                            bundle.putString("title", GetTitle);
                                            bundle.putString("image", GetUrl);
                                            bundle.putString("available", GetAvailable);
                                            bundle.putString("contactno", GetContactno);
                                            bundle.putString("area", GetArea);
                                            // The JSON key "cat_id" travels as "catid", and
                                            // further down the JSON key "description" travels as
                                            // "desc". SingleCommercialFragment must read these
                                            // bundle keys.
                                            bundle.putString("catid", GetCatid);
                                            bundle.putString("id", GetId);
                                            bundle.putString("timem1", GetTimem1);
                                            bundle.putString("timem2", GetTimem2);
                                            bundle.putString("holidays", GetHolidays);
                                            bundle.putString("desc", GetDescription);
                                            bundle.putString("location", GetLocation);
                                            bundle.putString("uploader", GetUploader);
                                            bundle.putString("address", GetAddress);

                                            /**
                                             * Setting the values to fragment
                                             */

                                            fragment.setArguments(bundle);
                                            // The transaction below replaces this list with the
                                            // detail fragment and does not add it to the back
                                            // stack. commit throws IllegalStateException once the
                                            // activity has saved its state; the catch logs that
                                            // and returns.
                                            MainActivity.single = false;


                                            /**
                                             * Fragment transaction
                                             */
                                            fragmentManager.beginTransaction()
                                                    .replace(R.id.main_fragment_container, fragment)
                                                    .commit();


                                        } catch (RuntimeException ignored) {

                                            // Returning here skips collapsing the search item when
                                            // the detail fragment could not be shown.
                                            ignored.printStackTrace();
                                            return;
                                        }

                                        /**
                                         * Closing keyboard
                                         */
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if ((shimmerRecyclerView).getAdapter() == recyclerViewadapter1) {

                                        /**
                                         * RecyclerViewPositionBringing
                                         */

                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // The position here refers to CommercialListAdapter, so it
                                        // indexes the filtered ...ForClick1 lists, not the full
                                        // ones.
                                        String GetTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetAvailable = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetTimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetTimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetCatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetHolidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String GetUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new SingleCommercialFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            /**
                                             * Bundle is a class, used to add value to the fragment
                                             * Similar to the intent
                                             */
                                            Bundle bundle = new Bundle();

                                            /**
                                             * Putting strings to send to another fragment
                                             */
                                            bundle.putString("title", GetTitle);
                                            bundle.putString("image", GetUrl);
                                            bundle.putString("available", GetAvailable);
                                            bundle.putString("contactno", GetContactno);
                                            bundle.putString("area", GetArea);
                                            bundle.putString("timem1", GetTimem1);
                                            bundle.putString("catid", GetCatid);
                                            bundle.putString("id", GetId);
                                            bundle.putString("timem2", GetTimem2);
                                            bundle.putString("holidays", GetHolidays);
                                            bundle.putString("desc", GetDescription);
                                            bundle.putString("location", GetLocation);
                                            bundle.putString("uploader", GetUploader);
                                            bundle.putString("address", GetAddress);

                                            /**
                                             * Setting the values to fragment
                                             */

                                            fragment.setArguments(bundle);
                                            // Unlike the unfiltered path, the transaction below
                                            // adds the detail fragment on top of the list, with
                                            // fade animations for enter, exit, pop enter and pop
                                            // exit. It also records the change on the back stack,
                                            // so Back removes the detail fragment and the filtered
                                            // list shows again.
                                            MainActivity.single = false;

                                            /**
                                             * Fragment transaction
                                             */

                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();

                                        } catch (RuntimeException ignored) {

                                            ignored.printStackTrace();
                                            return;
                                        }

                                        /**
                                         * Closing keyboard
                                         */
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Logs an IndexOutOfBoundsException from a stale or -1
                                    // position, and any other runtime failure of the tap, instead
                                    // of letting it crash the main thread.
                                    e.printStackTrace();
                                }
                            }


                        }
                    }, 250);

                }
                // Returning false means this listener never claims the gesture. The RecyclerView
                // keeps scrolling and the rows still receive their own touches.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which it
            // never does here, so the body stays empty.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Checking for any arguments
        if (getArguments() != null) {
            // Checking for the existence of any arguments with "ad_id" tag
            if (getArguments().getString("ad_id") != null) {
                // ad_id is present
                d_runcommercial();
            } else {
                // ad_id is absent
                runcommercial();
            }

        } else {
            // With no arguments at all, as with the plain constructor, the fragment loads through
            // runcommercial.
            runcommercial();
        }

        return rootView;
    }

    /**
     * Search bringing
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This runs each time the options menu is prepared, so the listeners are attached again to
        // the search view and replace the earlier pair. The menu must contain menu_search with a
        // SearchView action view, or the calls below fail.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(
                new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {

                        // An empty query restores the full list through a new RoomAdapter over
                        // ListOfdataAdapter. The emptiness check also keeps substring(0, 1) below
                        // in range.
                        if (s.isEmpty() && s.length() == 0) {
                            /**
                             * adapter is initialized with all the values
                             */
                            recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        } else {
                            // The old adapter is refreshed first; filter then replaces it with a
                            // new CommercialListAdapter.
                            if (recyclerViewadapter != null) {
                                recyclerViewadapter.notifyDataSetChanged();
                            }
                            // For example, "hALL" becomes "Hall". The pattern in filter is
                            // case-insensitive, so this change alters the text passed to filter
                            // but not which titles match.
                            s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();

                            filter(s);
                        }

                        // Returning true tells SearchView that the query was handled, so it does
                        // not start its own search.
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {

                        // onQueryTextChange runs on every keystroke, so the list is filtered again
                        // as the user types. Clearing the box restores the full list without a
                        // submit.
                        if (s.isEmpty() && s.length() == 0) {
                            /**
                             * adapter is initialized with all the values
                             */
                            recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        } else {

                            if (recyclerViewadapter != null) {
                                recyclerViewadapter.notifyDataSetChanged();
                            }
                            s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                            filter(s);
                        }

                        return true;
                    }
                }

        );
        searchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list again through a new RoomAdapter.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // Returning true overrides SearchView's default close handling of clearing the
                // query and collapsing the view.
                return true;
            }
        });

    }

    /**
     * Filtering name from the list to get the Search
     *
     * @param S Searched name
     */
    public void filter(String S) {
        /**
         * Filters only contains matched strings with the search string
         */
        Pattern pattern;
        try {
            pattern = Pattern.compile(S, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            // For example, the query "(" does not compile as a regex. Pattern.quote turns it into
            // "\Q(\E", which matches a literal "(".
            pattern = Pattern.compile(Pattern.quote(S), Pattern.CASE_INSENSITIVE);
        }
        // Collections2.filter returns a live view over the title list that is evaluated when
        // iterated. Lists.newArrayList below copies the matches once.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(pattern));
        // S is compiled as a case-insensitive regular expression, and Predicates.contains matches
        // it anywhere in a title, so "all" keeps "Hall% East". Characters such as "." or "*" act
        // as regex operators, not as literal text. Text that is not a valid expression is matched
        // literally. Results keep the order of the full list.
        List<String> results = Lists.newArrayList(result);
        // All fourteen filtered lists are emptied before refilling, so matches from the previous
        // query do not remain. An empty result leaves them empty and shows an empty
        // CommercialListAdapter.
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


        // prev is the full-list index of the previous match. Starting at -1 makes the first search
        // begin at index 0.
        int prev = -1;
        for (int i = 0; i < results.size(); i++) {
            /**
             * Searched names in the list
             */
            (ImageTitleNameArrayListForClick1).add(results.get(i));
            /**
             * Getting position of the seached name
             */
            int p = ImageTitleNameArrayListForClick.subList(prev + 1, ImageTitleNameArrayListForClick.size()).indexOf(results.get(i)) + prev + 1;
            // For example, titles ["A Hall", "B", "A Hall"] with query "hall" give results ["A
            // Hall", "A Hall"]. First match: subList(0, 3).indexOf is 0, so p = 0. Second match:
            // subList(1, 3) is ["B", "A Hall"], indexOf is 1, so p = 1 + 0 + 1 = 2.
            prev = p;

            // p is searched after the previous match, and results keep the order of the full
            // list, so items sharing a title each get their own fields.
            String GetImageUrl = ImageUrlNameArrayListForClick.get(p);

            // Fields are copied from index p of the full lists, in match order, so row i of each
            // ...ForClick1 list describes the same item.
            String GetImageode = ImageAreaNameArrayListForClick.get(p);

            String GetImageode1 = ImageContactnoNameArrayListForClick.get(p);

            String GetImageode2 = ImageAvailableNameArrayListForClick.get(p);

            String GetImageode3 = ImageUploaderNameArrayListForClick.get(p);


            /**
             * Adding searched name in the List
             */

            ImageUrlNameArrayListForClick1.add(GetImageUrl);

            ImageAreaNameArrayListForClick1.add(GetImageode);

            ImageContactnoNameArrayListForClick1.add(GetImageode1);

            ImageAvailableNameArrayListForClick1.add(GetImageode2);

            ImageUploaderNameArrayListForClick1.add(GetImageode3);

            // These eight fields are not passed to CommercialListAdapter. They are kept only for
            // the bundle built when a filtered row is tapped.
            String GetImageode4 = ImageDescriptionNameArrayListForClick.get(p);
            String GetImageode5 = ImageTimem1NameArrayListForClick.get(p);
            String GetImageode6 = ImageTimem2NameArrayListForClick.get(p);
            String GetImageode7 = ImageAddressNameArrayListForClick.get(p);
            String GetImageode8 = ImageHolidaysNameArrayListForClick.get(p);
            String GetImageode9 = ImageLocationNameArrayListForClick.get(p);
            String GetImageode10 = ImageIdNameArrayListForClick.get(p);
            String GetImageode11 = ImageCatidNameArrayListForClick.get(p);


            ImageDescriptionNameArrayListForClick1.add(GetImageode4);
            ImageTimem1NameArrayListForClick1.add(GetImageode5);
            ImageTimem2NameArrayListForClick1.add(GetImageode6);
            ImageAddressNameArrayListForClick1.add(GetImageode7);
            ImageHolidaysNameArrayListForClick1.add(GetImageode8);
            ImageLocationNameArrayListForClick1.add(GetImageode9);
            ImageIdNameArrayListForClick1.add(GetImageode10);
            ImageCatidNameArrayListForClick1.add(GetImageode11);
        }
        /**
         * Adding ArrayList to the adapter class.
         */
        recyclerViewadapter1 = new CommercialListAdapter(ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1, getActivity());

        // From here on, the tap handler's identity check matches recyclerViewadapter1 and reads
        // the filtered lists. This lasts until an empty query or closing the search sets a new
        // RoomAdapter.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Forwards uri to the attached listener. After onDetach has cleared mListener, the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
        // requestQueue is null if no request was ever started, for example when the provider
        // install returned early on an old device. stop() halts the queue's dispatcher threads.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    // Pads every list with empty strings up to size, so a row with a missing field still takes
    // one index in each list.
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener here stops the fragment from calling into an activity it is no
        // longer attached to.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Sends the listing request built from the current filters and fills the lists from the reply.
     * The lists are not cleared here, so each call appends to whatever the view already holds.
     */
    public void runcommercial() {

        // ApiEndpoints.getMethod supplies the URL. d_runcommercial passes the same first argument
        // with a different second one.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("67", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The whole response body is logged at debug level under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // If the body is not a JSON array, the outer catch skips everything below. No
                    // adapter is set and the no-data views are shown.
                    JSONArray arr = new JSONArray(response);
                    // Each array element is one row. An empty array leaves the lists empty and
                    // leads to the no-data branch below.
                    for (int i = 0; i < arr.length(); i++) {

                        // The RoomItem is created before parsing, so a row that fails part-way is
                        // still added to ListOfdataAdapter. That keeps ListOfdataAdapter the same
                        // length as the padded lists.
                        RoomItem GetDataAdapter = new RoomItem();
                        // This is the title list's size before this row, which is also the row's
                        // index once it is added. With 3 rows already loaded, rowStart is 3 and
                        // the pad target used below is 4.
                        int rowStart = ImageTitleNameArrayListForClick.size();

                        JSONObject json = null;
                        try {
                            /**
                             * Adding JSON Array server Image list to this ArrayList
                             */
                            json = arr.getJSONObject(i);

                            // Commas in the name become "%". The string built by setadd through
                            // List.toString() puts ", " between entries, so titles carry no commas
                            // of their own into it. For example, "Hall, East" is stored and shown
                            // as "Hall% East".
                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                            GetDataAdapter.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter.setAvailable(json.getString(Image_Available));

                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            GetDataAdapter.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetDataAdapter.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetDataAdapter.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetDataAdapter.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in the location become apostrophes, since setLoc also joins
                            // this list with ", ". For example, "a,b" becomes "a'b".
                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // rate, totalr and like_status go only into the RoomItem. No parallel
                            // list holds them, so the tap bundle does not carry them. If one of
                            // these three keys fails, all fourteen lists already have this row's
                            // entry.
                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));
                            GetDataAdapter.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            // A missing or unreadable key stops this element at that field. The
                            // RoomItem is still added with the fields set so far, and the lists
                            // that missed this row are padded so they stay aligned.
                            e.printStackTrace();
                            // For example, with 3 rows loaded and a fourth that lacks "area":
                            // title, url, available and contactno already hold 4 entries, area and
                            // the lists after it hold 3, and padRowLists(4) brings each to 4.
                            padRowLists(rowStart + 1);
                        }
                        /**
                         * Binding all list to the List Array
                         */
                        ListOfdataAdapter.add(GetDataAdapter);
                    }
                    /**
                     * bringing data to adapter class
                     */
                    recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                    // Once set, this RoomAdapter over the whole ListOfdataAdapter is the adapter
                    // the tap handler's identity check matches first.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Both strings are rebuilt from the full lists after every load, in
                    // List.toString() form such as "[x, y]". The floating button sends them to
                    // LocationActivity.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    /**

                     * Seeting the button
                     */
                    button1.setVisibility(View.VISIBLE);
                    // bringToFront moves the button to the top of its parent's drawing order, so
                    // rows drawn by siblings do not cover it.
                    button1.bringToFront();
                    // An empty array gives empty lists. Both no-data texts appear, and the button
                    // that was just made visible is hidden again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView tv1 = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView tv2 = (TextView) rootView.findViewById(R.id.nodata);
                        tv2.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                /**
                 * Showing erroe message of internet slow
                 */
                try {
                    // This handler runs for timeouts, connection failures and HTTP error statuses
                    // reported by Volley. The try also covers getActivity(), which returns null
                    // once the fragment is detached; any such exception is only logged.
                    LayoutInflater inflater = getLayoutInflater();
                    View test = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = (TextView) test.findViewById(R.id.text);
                    tv.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(test);
                    toast.show();
                    // Sets again whatever adapter recyclerViewadapter holds; after a first load
                    // that failed, that is null.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // This path shows nodataerror, while the empty and unparsable cases show
                    // nodataa.
                    TextView tv2 = (TextView) rootView.findViewById(R.id.nodataerror);
                    TextView tv3 = (TextView) rootView.findViewById(R.id.nodata);
                    tv3.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }) {
            /**
             * Sending Parameters
             * @return
             */
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams while it builds the POST body, so these values are read
                // when the request is sent, not when runcommercial was called. The email stays ""
                // for a user who is not logged in.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }
                String speciality = MainActivity.getspeciality();
                String fac = MainActivity.getfacilities();
                String sha = AppData.getsha();
                String stateid = AppData.getpoststate();
                String citid = AppData.getpostcity();

                // Hashtable.put throws NullPointerException for a null value, so each value put
                // below must be non-null when the body is built.
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", sha);
                params.put("state_id", stateid);
                params.put("city_id", citid);
                // The speciality value is sent under "available" and the facilities value under
                // "name".
                params.put("available", speciality);
                params.put("area", MainActivity.getArea());
                params.put("name", fac);


                return params;
            }

        };
        // On API level 19 and below, the security provider is updated and a custom socket factory
        // is plugged in before the queue is created.
        if (Build.VERSION.SDK_INT <= 19) {

            // use ProviderInstaller to make sure TLS 1.2 is enabled
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Shows the Play services error notification, then returns without creating a
                // queue or sending the request. The view is left with no rows and no error text.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // Play services are not available: the method returns with nothing sent and
                // nothing shown.
                return;
            }

            // create a stack with the TLSSSLSocketFactory
            HurlStack customStack;
            try {

                // Creates a HurlStack with a null URL rewriter that uses TLSSocketFactory for
                // HTTPS connections.
                customStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                // If the factory cannot be built, a plain HurlStack is used instead and the
                // request is still sent.
                customStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                customStack = new HurlStack();
            }


            // Each call to Volley.newRequestQueue creates and starts a new queue with its own disk
            // cache and dispatcher threads.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) customStack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The policy is a 30000 ms timeout, 0 retries and a backoff multiplier of 1. The request
        // is tried once and fails after 30 seconds with no reply.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));

        // The request is queued here. Volley later delivers the reply to the listeners above on
        // the main thread.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Loads the rows for the "ad_id" argument with the same parsing as runcommercial, then opens
     * the first row in SingleCommercialFragment without waiting for a tap.
     */
    public void d_runcommercial() {

        // Same endpoint helper as runcommercial, with a different second argument.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("67", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);
                try {
                    // The parsing and list filling below match runcommercial step for step,
                    // including the comma replacements and the padding after a failed row.
                    JSONArray arr = new JSONArray(response);
                    for (int i = 0; i < arr.length(); i++) {

                        RoomItem GetDataAdapter = new RoomItem();
                        int rowStart = ImageTitleNameArrayListForClick.size();

                        JSONObject json = null;
                        try {
                            /**
                             * Adding JSON Array server Image list to this ArrayList
                             */
                            json = arr.getJSONObject(i);

                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                            GetDataAdapter.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter.setAvailable(json.getString(Image_Available));

                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            GetDataAdapter.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetDataAdapter.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetDataAdapter.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetDataAdapter.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));
                            GetDataAdapter.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            padRowLists(rowStart + 1);
                        }
                        /**
                         * Binding all list to the List Array
                         */
                        ListOfdataAdapter.add(GetDataAdapter);
                    }
                    /**
                     * bringing data to adapter class
                     */
                    recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                    // As after runcommercial, the new RoomAdapter becomes the list's adapter, and
                    // loc and add are rebuilt from the full lists.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    /**

                     * Seeting the button
                     */
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView tv1 = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView tv2 = (TextView) rootView.findViewById(R.id.nodata);
                        tv2.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // With no rows, the shared progress dialog is dismissed if it is showing,
                        // and the static reference is cleared.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;


                    } else {
                        // Opens the first result directly
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                // Index 0 is the first row of the response. This branch runs only
                                // when the title list is non-empty, so get(0) succeeds as long as
                                // the lists are aligned.
                                String GetTitle = ImageTitleNameArrayListForClick.get(0);

                                String GetUrl = ImageUrlNameArrayListForClick.get(0);

                                String GetAvailable = ImageAvailableNameArrayListForClick.get(0);

                                String GetContactno = ImageContactnoNameArrayListForClick.get(0);

                                String GetArea = ImageAreaNameArrayListForClick.get(0);

                                String GetTimem1 = ImageTimem1NameArrayListForClick.get(0);

                                String GetTimem2 = ImageTimem2NameArrayListForClick.get(0);

                                String GetCatid = ImageCatidNameArrayListForClick.get(0);

                                String GetId = ImageIdNameArrayListForClick.get(0);

                                String GetHolidays = ImageHolidaysNameArrayListForClick.get(0);

                                String GetAddress = ImageAddressNameArrayListForClick.get(0);

                                String GetDescription = ImageDescriptionNameArrayListForClick.get(0);

                                String GetLocation = ImageLocationNameArrayListForClick.get(0);

                                String GetUploader = ImageUploaderNameArrayListForClick.get(0);

                                Fragment fragment = new SingleCommercialFragment();
                                // getFragmentManager() is null if this fragment was detached
                                // during the 100 ms delay. The check below then returns without
                                // opening anything.
                                FragmentManager fragmentManager = getFragmentManager();

                                /**
                                 * Bundle is a class, used to add value to the fragment
                                 * Similar to the intent
                                 */
                                Bundle bundle = new Bundle();

                                /**
                                 * Putting strings to send to another fragment
                                 */
                                bundle.putString("title", GetTitle);
                                bundle.putString("image", GetUrl);
                                bundle.putString("available", GetAvailable);
                                bundle.putString("contactno", GetContactno);
                                bundle.putString("area", GetArea);
                                bundle.putString("catid", GetCatid);
                                bundle.putString("id", GetId);
                                bundle.putString("timem1", GetTimem1);
                                bundle.putString("timem2", GetTimem2);
                                bundle.putString("holidays", GetHolidays);
                                bundle.putString("desc", GetDescription);
                                bundle.putString("location", GetLocation);
                                bundle.putString("uploader", GetUploader);
                                bundle.putString("address", GetAddress);

                                /**
                                 * Setting the values to fragment
                                 */

                                fragment.setArguments(bundle);
                                MainActivity.single = false;


                                /**
                                 * Fragment transaction
                                 */
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the replace go through even after
                                // the activity has saved its state, where commit would throw. The
                                // change can then be lost if the activity is restored. Like the
                                // unfiltered tap path, it is not put on the back stack.
                                fragmentManager.beginTransaction()
                                        .replace(R.id.main_fragment_container, fragment)
                                        .commitAllowingStateLoss();

                                /**
                                 * Closing keyboard
                                 */
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                /**
                 * Showing erroe message of internet slow
                 */
                try {
                    // Unlike the error path in runcommercial, only the slow-network toast is shown
                    // here. The no-data texts and the button stay as they are, and any exception
                    // is dropped without logging.
                    LayoutInflater inflater = getLayoutInflater();
                    View test = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = (TextView) test.findViewById(R.id.text);
                    tv.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(test);
                    toast.show();
                } catch (Exception ignored) {
                }
            }
        }) {
            /**
             * Sending Parameters
             * @return
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }
                // getArguments() is non-null here, because onCreateView calls d_runcommercial only
                // after finding "ad_id" in the arguments.
                String ad_id = getArguments().getString("ad_id");
                String sha = AppData.getsha();
                // Only ad_id, sha and email are sent. A null ad_id or sha would make Hashtable.put
                // throw while the body is built.
                Map<String, String> params = new Hashtable<>();
                params.put("ad_id", ad_id);
                params.put("sha", sha);
                params.put("email", email);
                return params;
            }

        };
        // The queue setup below repeats runcommercial's: the provider install on API 19 and below,
        // the TLS stack with its fallback, and a single 30-second attempt.
        if (Build.VERSION.SDK_INT <= 19) {

            // use ProviderInstaller to make sure TLS 1.2 is enabled
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }

            // create a stack with the TLSSSLSocketFactory
            HurlStack customStack;
            try {

                customStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                customStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                customStack = new HurlStack();
            }


            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) customStack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));

        requestQueue.add(RequestOfJSonArray);
    }


}
