/*
 * Shows restaurant listings fetched with a Volley POST, narrows them by a title search, and opens
 * a SingleRestaurantFragment with one row's details when a row is tapped. Each JSON row is split
 * into twenty parallel string lists, where index i always means row i, and also into one
 * RestaurantAd model per row. The model list feeds RestaurantAdapter for the full view. A search
 * copies the matching rows into a second set of "1"-suffixed lists, which RestaurantListAdapter
 * shows. A tap decides which set to read by comparing the RecyclerView's current adapter with the
 * two adapter fields, so every list must stay index-aligned with what its adapter shows.
 * onCreateView sends either the full-list request or a single-listing request keyed by an "ad_id"
 * argument; the single-listing request also opens its first row by itself.
 */
package com.obdetec.terminator.gsmart.restaurant;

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
 * All state lives in instance fields that the view callbacks, the Volley listeners and the search
 * listeners read and write. Volley delivers responses on the main thread, so these writes do not
 * race with the touch and search callbacks. A maintainer adding a field to a row must add it in
 * four places to keep rows aligned: both parsers, filter and both tap branches.
 */
public class HomeRoomFragment extends Fragment {
    /**
     * The one list view on screen. Whichever adapter is set on it decides which list set a tap
     * reads from.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built on the first call to runrestaurant or d_runrestaurant and reused by later calls.
     * onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;
    /**
     * Holds the request built most recently. Each load method overwrites it before queueing it.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * One RestaurantAd per element of each response array, added even when parsing that element
     * failed partway. In that case the model keeps only the setters that ran before the exception.
     * RestaurantAdapter is built over this list, so row i of the full view is element i here and
     * row i of the full parallel lists.
     */
    private List<RestaurantAd> ListOfdataAdapter;
    private Context mContext;
    /**
     * Root view inflated in onCreateView. The response listeners find the no-data labels through
     * it, so it must be set before any request is sent.
     */
    private View v;
    /**
     * First list of the full set. Each field has its own list, filled by both response handlers,
     * and each handler appends one entry per row. If one list grows out of step, every later
     * lookup by position returns another row's value.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImagePayNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimee1NameArrayListForClick;
    private ArrayList<String> ImageTimee2NameArrayListForClick;
    private ArrayList<String> ImageWebsiteNameArrayListForClick;
    private ArrayList<String> ImageEmailNameArrayListForClick;
    private ArrayList<String> ImageExtraNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    /**
     * JSON keys read from each response row. The keys "id", "cat_id", "rate", "totalr" and
     * "like_status" are written as literals at the call sites instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Pay = "payment";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Timee1 = "timee1";
    private String Image_Timee2 = "timee2";
    private String Image_Website = "website";
    private String Image_Email = "email";
    private String Image_Extra = "extra";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    /**
     * Holds every location entry joined as "[a, b, c]". It is set after each successful response
     * and sent to LocationActivity under the key "locc".
     */
    private String loc;
    /**
     * Holds every title, joined the same way as loc. It is sent to LocationActivity under the key
     * "add".
     */
    private String add;
    private String Image_Uploader = "uploader";
    /**
     * Both are set in onPrepareOptionsMenu. searchItem is collapsed after a detail fragment has
     * been added.
     */
    private SearchView searchView;
    private MenuItem searchItem;
    /**
     * First list of the filtered set. filter clears and rebuilds the whole set on every search,
     * and index i is the i-th title that matched.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImagePayNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageTimee1NameArrayListForClick1;
    private ArrayList<String> ImageTimee2NameArrayListForClick1;
    private ArrayList<String> ImageWebsiteNameArrayListForClick1;
    private ArrayList<String> ImageEmailNameArrayListForClick1;
    private ArrayList<String> ImageExtraNameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    /**
     * Becomes visible after a response with at least one row. runrestaurant hides it again when
     * the response is empty or the request fails.
     */
    private FloatingActionButton button1;
    /**
     * Adapter for the full list. A new instance replaces it on each successful response, on an
     * empty query and when search is closed. Taps compare it by identity with the list's current
     * adapter.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter for search results. Assigning it in filter is what sends later taps to the "1"
     * lists.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private Cache cache;
    private Network network;
    /**
     * The row view under the last intercepted touch, or null when the touch fell between rows or
     * below the last row.
     */
    private View view;
    /**
     * Adapter position of the last tapped row. It is RecyclerView.NO_POSITION (-1) when the child
     * is not bound to an adapter position, and then the list lookups throw
     * IndexOutOfBoundsException.
     */
    private int RecyclerViewItemPosition;

    /**
     * Returns null until a response has been handled.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Returns null until a response has been handled, like getLoc.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    private String mParam1;
    private String mParam2;

    /**
     * Set to null in onDetach. onButtonPressed does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeRoomFragment.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        // Only param1 and param2 go into the bundle, so a fragment made here always takes the
        // full-list path in onCreateView. The "ad_id" path needs arguments that carry that key.
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments with this constructor and then restores the saved
     * arguments bundle. Anything a new instance needs must therefore arrive through the arguments.
     */
    public HomeRoomFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both params stay null when no arguments were set. The "ad_id" argument is not read here;
        // onCreateView reads it.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * setHasOptionsMenu(true) is what makes the host call onPrepareOptionsMenu, and that call
     * wires the search listeners. Without it, search would not filter this list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        // floating action button: opens the map of all listed locations
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // The location list is created further down in this method, but clicks arrive only after
        // the view has been returned, so the list already exists when onClick reads it.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the lists are only ever appended to, the button opens the map once any
                // response has delivered a row. It shows the no-data toast only while no row has
                // arrived yet.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // LocationActivity reads these two extras. They hold the joined strings built
                    // by setLoc and setadd, and the commas inside each one are the separators
                    // between entries.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // If the activity has no view with custom_toast_layout_id, the root is null
                    // and the toast layout is inflated without a parent.
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    ((TextView) layout.findViewById(R.id.text)).setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // All list fields must exist before runrestaurant or d_runrestaurant is called further
        // down. Their response listeners append to these lists, and the tap and filter code
        // indexes into them.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageAvailableNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageWebsiteNameArrayListForClick = new ArrayList<String>();
        ImageExtraNameArrayListForClick = new ArrayList<String>();
        ImageEmailNameArrayListForClick = new ArrayList<String>();
        ImagePayNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageTimee1NameArrayListForClick = new ArrayList<String>();
        ImageTimee2NameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageWebsiteNameArrayListForClick1 = new ArrayList<String>();
        ImageExtraNameArrayListForClick1 = new ArrayList<String>();
        ImageEmailNameArrayListForClick1 = new ArrayList<String>();
        ImagePayNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<String>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // asking its parent for a new layout when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager((LinearLayoutManager) layoutManagerOfrecyclerView);
        // Taps are detected here at the RecyclerView level instead of through click listeners in
        // the adapters. This way one handler serves both RestaurantAdapter and
        // RestaurantListAdapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // This detector turns the raw stream of intercepted events into a yes or no for a
            // single tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true makes gestureDetector.onTouchEvent report true for the up
                    // event that ends a single tap. That result is the tap signal checked below.
                    // Scrolls, flings and long presses return false, so they open nothing.
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, final MotionEvent motionEvent) {
                // findChildViewUnder returns null when the touch lands between rows or past the
                // last row. The result is kept in a field, and the delayed runnable takes its own
                // copy of the child found at the tap.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The static field is overwritten on every intercepted event. The delayed runnable
                // reads the adapter position through it, and onDestroyView clears it when it still
                // points at this list.
                MainActivity.recycler = recyclerView;
                // Because of the short-circuit, the detector only sees events that land on a row.
                // Events in the gaps between rows never reach it.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // open the tapped item's details after a short delay, from whichever list is shown
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing opens unless the static flag MainActivity.like is true when
                            // the runnable runs.
                            if (MainActivity.like) {
                                // The catch includes IndexOutOfBoundsException from a position of
                                // -1, or from a position beyond a list's size. It also includes
                                // IllegalStateException from commit once the host has saved its
                                // state. Such taps are logged and ignored.
                                try {
                                    // Reference comparison picks the list set that matches the
                                    // adapter on screen. A position taken from RestaurantAdapter
                                    // indexes the full lists, which are aligned with
                                    // ListOfdataAdapter.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // The row is converted to its adapter position here, not
                                        // at tap time. A list that scrolled or changed during the
                                        // 250 ms still maps the copied child to its current item.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String titleget1 = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String urlget1 = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String availget1 = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contget1 = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String areaget1 = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1get1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2get1 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holiget1 = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String addget1 = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String payget1 = ImagePayNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catidget1 = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String idget1 = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String webget1 = ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String emailget1 = ImageEmailNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String extraget1 = ImageExtraNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timee1get1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timee2get1 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String descget1 = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String locget1 = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploadget1 = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // Each bundle key must match a key that
                                        // SingleRestaurantFragment reads. The description travels
                                        // as "desc", not "description".
                                        Fragment fragment = new SingleRestaurantFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", titleget1);
                                            bundle.putString("image", urlget1);
                                            bundle.putString("available", availget1);
                                            bundle.putString("contactno", contget1);
                                            bundle.putString("area", areaget1);
                                            bundle.putString("timem1", timem1get1);
                                            bundle.putString("timem2", timem2get1);
                                            bundle.putString("timee1", timee1get1);
                                            bundle.putString("timee2", timee2get1);
                                            bundle.putString("catid", catidget1);
                                            bundle.putString("id", idget1);
                                            bundle.putString("website", webget1);
                                            bundle.putString("email", emailget1);
                                            bundle.putString("extra", extraget1);
                                            bundle.putString("payment", payget1);
                                            bundle.putString("holidays", holiget1);
                                            bundle.putString("desc", descget1);
                                            bundle.putString("location", locget1);
                                            bundle.putString("uploader", uploadget1);
                                            bundle.putString("address", addget1);
                                            fragment.setArguments(bundle);
                                            // Clears the static MainActivity.single flag just
                                            // before the detail fragment is added.
                                            MainActivity.single = false;
                                            // add, not replace, keeps this fragment and its view
                                            // under the detail fragment. addToBackStack(null) lets
                                            // Back pop the detail and show this list again. The
                                            // four fade animators cover enter, exit, pop-enter and
                                            // pop-exit.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        // Closes the expanded search field so that it does not
                                        // stay open over the detail fragment.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // The same lookup as the full-list branch, but against the
                                        // filtered set. For example, position 1 after a search for
                                        // "hut" is the second matching title, not the second
                                        // restaurant overall.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String titleget = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String urlget = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String availget = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contget = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String areaget = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1get = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2get = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holiget = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String addget = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String payget = ImagePayNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catidget = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String idget = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String webget = ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String emailget = ImageEmailNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String extraget = ImageExtraNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timee1get = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timee2get = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String descget = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String locget = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploadget = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new SingleRestaurantFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", titleget);
                                            bundle.putString("image", urlget);
                                            bundle.putString("available", availget);
                                            bundle.putString("contactno", contget);
                                            bundle.putString("area", areaget);
                                            bundle.putString("timem1", timem1get);
                                            bundle.putString("timem2", timem2get);
                                            bundle.putString("timee1", timee1get);
                                            bundle.putString("timee2", timee2get);
                                            bundle.putString("website", webget);
                                            bundle.putString("catid", catidget);
                                            bundle.putString("id", idget);
                                            bundle.putString("email", emailget);
                                            bundle.putString("extra", extraget);
                                            bundle.putString("payment", payget);
                                            bundle.putString("holidays", holiget);
                                            bundle.putString("desc", descget);
                                            bundle.putString("location", locget);
                                            bundle.putString("uploader", uploadget);
                                            bundle.putString("address", addget);
                                            fragment.setArguments(bundle);
                                            // Clears the static MainActivity.single flag before
                                            // the transaction, as in the full-list branch.
                                            MainActivity.single = false;
                                            // Same transaction as the full-list branch. commit
                                            // throws if the host's state was already saved, and
                                            // the surrounding catch logs that and drops the tap.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                    }
                    // Returning false means the listener never takes the gesture over. Rows and
                    // scrolling keep their normal handling, and the tap is acted on only through
                    // the delayed runnable.
                    return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returned true, which never
            // happens here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Nothing needs undoing when a child asks the list not to intercept, because this
            // listener only observes.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // "ad_id" in the arguments selects the single-listing request, which opens its first row
        // by itself. Otherwise, including when no arguments are set, the full list is loaded.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runrestaurant();
            } else {
                runrestaurant();
            }
        } else {
            runrestaurant();
        }
        // The list is still empty here. The adapter is set later, when the response listener runs.
        return v;
    }

    /**
     * Forwards the Uri only when a host listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Called each time the menu is about to be shown, so the listeners are set again each time and
     * replace the earlier ones. The host menu must contain R.id.menu_search with a SearchView
     * action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query restores the full list with a new RestaurantAdapter. It
                // reassigns recyclerViewadapter, so taps again resolve against the full lists.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Refreshes the adapter that is currently held as the full list before filter
                    // swaps in the search adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The else branch guarantees a non-empty query, so substring(0, 1) cannot
                    // fail. For example, "sPICE hut" becomes "Spice hut". Matching in filter is
                    // case-insensitive, so this mainly changes the text that is passed on.
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                // Returning true tells the SearchView that the submit was handled, so it takes no
                // default action of its own.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s1) {
                if (s1.isEmpty() && s1.length() == 0) {
                    recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The else branch guarantees at least one character. For example, "pIZza"
                    // becomes "Pizza" before filtering.
                    s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1).toLowerCase();
                    filter(s1);
                }
                return true;
            }
        });
        // Returning true from onClose replaces the SearchView's default close handling with this
        // code, which puts the full list back.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing search shows the full list again, built from ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Finds titles that contain the query anywhere. Pattern.quote makes characters such as '.' or
     * '(' match literally, and CASE_INSENSITIVE ignores ASCII case. Stored titles have every comma
     * replaced by '%', so a query containing a comma matches nothing. Lists.newArrayList copies
     * the matches out of the live Collections2 view, in full-list order; for example, "pizza"
     * picks "Pizza Palace" and "Best PIZZA".
     */
    public void filter(String text1) {
        //   new array list that will hold the filtered data
        List<String> textnewsearch = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,Predicates.contains(Pattern.compile(Pattern.quote(text1),Pattern.CASE_INSENSITIVE))));
        // The filtered set is rebuilt from empty on every call. An older RestaurantListAdapter
        // built over these same list objects would see them emptied until the new adapter is set.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageWebsiteNameArrayListForClick1.clear();
        ImageExtraNameArrayListForClick1.clear();
        ImageEmailNameArrayListForClick1.clear();
        ImagePayNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        // Cursor into the full title list. Each lookup starts just after the previous match, and
        // this resolves duplicate titles to distinct rows.
        int from = 0;
        for(int i =0 ;i < textnewsearch.size();i++){
            ImageTitleNameArrayListForClick1.add(textnewsearch.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match. For example, titles ["Spice Hut", "Spice Hut"] map the two hits to
            // positions 0 and 1.
            int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(textnewsearch.get(i));
            // Moving past the match keeps equal titles from all resolving to the first one. For
            // example, with full titles ["Taj", "Spice Hut", "Hut 9"] and the query "hut": the
            // first lookup finds index 1, and from becomes 2. The second lookup searches sublist
            // [2, 3), finds "Hut 9" at 0, and resolves it to pos 2. Every title came from the full
            // list in order, so indexOf always finds it at or after from.
            from = pos + 1;
            // Each value is copied from a full list to the list of the same field name in the "1"
            // set.
            String url = ImageUrlNameArrayListForClick.get(pos);
            String areaget = ImageAreaNameArrayListForClick.get(pos);
            String contactget = ImageContactnoNameArrayListForClick.get(pos);
            String availget = ImageAvailableNameArrayListForClick.get(pos);
            String uploaderget = ImageUploaderNameArrayListForClick.get(pos);
            // Appending in match order keeps each "1" list aligned with
            // ImageTitleNameArrayListForClick1, which received the title at the top of the loop.
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(areaget);
            ImageContactnoNameArrayListForClick1.add(contactget);
            ImageAvailableNameArrayListForClick1.add(availget);
            ImageUploaderNameArrayListForClick1.add(uploaderget);
            String descget =ImageDescriptionNameArrayListForClick.get(pos);
            String timm1get = ImageTimem1NameArrayListForClick.get(pos);
            String timm2get = ImageTimem2NameArrayListForClick.get(pos);
            String addget = ImageAddressNameArrayListForClick.get(pos);
            String holget =ImageHolidaysNameArrayListForClick.get(pos);
            String locget =ImageLocationNameArrayListForClick.get(pos);
            String webget = ImageWebsiteNameArrayListForClick.get(pos);
            String extrget =ImageExtraNameArrayListForClick.get(pos);
            String emailget =ImageEmailNameArrayListForClick.get(pos);
            String payget = ImagePayNameArrayListForClick.get(pos);
            String time1get =ImageTimee1NameArrayListForClick.get(pos);
            String time2get = ImageTimee2NameArrayListForClick.get(pos);
            String catget = ImageCatidNameArrayListForClick.get(pos);
            String idget = ImageIdNameArrayListForClick.get(pos);
            ImageDescriptionNameArrayListForClick1.add(descget);
            ImageTimem1NameArrayListForClick1.add(timm1get);
            ImageTimem2NameArrayListForClick1.add(timm2get);
            ImageAddressNameArrayListForClick1.add(addget);
            ImageHolidaysNameArrayListForClick1.add(holget);
            ImageLocationNameArrayListForClick1.add(locget);
            ImageWebsiteNameArrayListForClick1.add(webget);
            ImageExtraNameArrayListForClick1.add(extrget);
            ImageEmailNameArrayListForClick1.add(emailget);
            ImagePayNameArrayListForClick1.add(payget);
            ImageTimee1NameArrayListForClick1.add(time1get);
            ImageTimee2NameArrayListForClick1.add(time2get);
            ImageCatidNameArrayListForClick1.add(catget);
            ImageIdNameArrayListForClick1.add(idget);
        }
        // RestaurantListAdapter is given six of the filtered lists. The other fourteen exist only
        // so that a tap can build a complete detail bundle for the row.
        recyclerViewadapter1 = new RestaurantListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Loads the restaurant list with a POST and fills the parallel lists, the model list and the
     * adapter. The first call builds the request queue; each call sends one request.
     */
    public void runrestaurant() {
        // The response body arrives as one string and is parsed into a JSONArray below. Both
        // listeners run on the main thread. Rows are appended to whatever the lists already hold.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("31","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the whole response body under the tag "ContentValues".
                        Log.d("ContentValues", response);
                        try {
                            // The body must be a top-level JSON array. Otherwise the outer catch
                            // shows the no-data labels, and the adapter and button stay unchanged.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {

                                RestaurantAd GetDataAdapter1 = new RestaurantAd();
                                JSONObject json = null;
                                // The row count before this element. Whatever happens while
                                // parsing the element, the lists should end at rowStart + 1
                                // entries.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in titles become '%'. For example, "Curry, Rice"
                                    // becomes "Curry% Rice" in both the model and the title list,
                                    // so the joined string from setadd has commas only between
                                    // titles.
                                    String title = json.getString(Image_Name).replace(",", "%");
                                    GetDataAdapter1.setImageTitle(title);
                                    // Each value is read twice, once for the model and once for
                                    // the list. getString throws JSONException when the key is
                                    // missing, and that skips every field after it for this row.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    String url = json.getString(Image_URL);
                                    GetDataAdapter1.setImageUrl(url);
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    String Avail = json.getString(Image_Available);
                                    GetDataAdapter1.setAvailable(Avail);
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    String Cont = json.getString(Image_Contactno);
                                    GetDataAdapter1.setContactno(Cont);
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    String Area = json.getString(Image_Area);
                                    GetDataAdapter1.setArea(Area);
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    String Timem1 = json.getString(Image_Timem1);
                                    GetDataAdapter1.setTimem1(Timem1);
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    String Timem2 = json.getString(Image_Timem2);
                                    GetDataAdapter1.setTimem2(Timem2);
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    String Timee1 = json.getString(Image_Timee1);
                                    GetDataAdapter1.setTimee1(Timee1);
                                    ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                                    String Timee2 = json.getString(Image_Timee2);
                                    GetDataAdapter1.setTimee2(Timee2);
                                    ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                                    String Web = json.getString(Image_Website);
                                    GetDataAdapter1.setWebsite(Web);
                                    ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));
                                    String Email = json.getString(Image_Email);
                                    GetDataAdapter1.setEmail(Email);
                                    ImageEmailNameArrayListForClick.add(json.getString(Image_Email));
                                    String Extra = json.getString(Image_Extra);
                                    GetDataAdapter1.setExtra(Extra);
                                    ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));
                                    String Payment = json.getString(Image_Pay);
                                    GetDataAdapter1.setPayment(Payment);
                                    ImagePayNameArrayListForClick.add(json.getString(Image_Pay));
                                    String id = json.getString("id");
                                    GetDataAdapter1.setId(id);
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    String catid = json.getString("cat_id");
                                    GetDataAdapter1.setCatid(catid);
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    String holi = json.getString(Image_Holidays);
                                    GetDataAdapter1.setHolidays(holi);
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    String address = json.getString(Image_Address);
                                    GetDataAdapter1.setAddress(address);
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    String description = json.getString(Image_Description);
                                    GetDataAdapter1.setDescription(description);
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in locations become apostrophes. For example, "a,b"
                                    // becomes "a'b", so the joined string from setLoc has commas
                                    // only between entries.
                                    String location = json.getString(Image_Location).replace(",", "'");
                                    GetDataAdapter1.setLocation(location);
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    String location1 = json.getString(Image_Uploader);
                                    GetDataAdapter1.setUploader(location1);
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    // rate, totalr and like_status go only to the model. Filtered
                                    // views and detail bundles never carry them.
                                    String rate = json.getString("rate");
                                    GetDataAdapter1.setAvg(rate);
                                    String totalr = json.getString("totalr");
                                    GetDataAdapter1.setTotal(totalr);
                                    String likes = json.getString("like_status");
                                    GetDataAdapter1.setlike_status(likes);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    // Passes rowStart + 1 and all twenty full lists to
                                    // RowLists.padTo. The value is the length each list should
                                    // have once this row counts as recorded.
                                    padRowLists(rowStart + 1);
                                }

                                // The model is added even after a failure, so ListOfdataAdapter
                                // gains exactly one entry per array element. This matches the
                                // rowStart + 1 size passed to padRowLists.
                                ListOfdataAdapter.add(GetDataAdapter1);

                            }
                            // The full list uses RestaurantAdapter over the model list. Search
                            // results use RestaurantListAdapter over the filtered lists.
                            recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());
                            // Replaces whatever adapter is on the list, including a search adapter
                            // that was on screen when the response arrived.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // For example, locations ["a'b", "c'd"] are joined as "[a'b, c'd]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront draws the button above the list, which shares its
                            // parent.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // Checked after the button was made visible, so an empty array (or an
                            // empty full list) shows the no-data labels and hides the button
                            // again.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodatatx1 = (TextView) v.findViewById(R.id.nodataa);
                                TextView nodatatx = (TextView) v.findViewById(R.id.nodata);
                                nodatatx.setVisibility(View.VISIBLE);
                                nodatatx1.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // If the fragment has detached before the error arrives, getActivity()
                        // returns null. The resulting exception is caught and logged, and nothing
                        // is shown.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // recyclerViewadapter is null when no earlier response set it. In that
                            // case setAdapter(null) leaves the list without an adapter.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The failure path shows nodataerror together with nodata, while the
                            // empty-response path shows nodataa instead.
                            TextView nodatatx1 = (TextView) v.findViewById(R.id.nodataerror);
                            TextView nodatatx = (TextView) v.findViewById(R.id.nodata);
                            nodatatx.setVisibility(View.VISIBLE);
                            nodatatx1.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            // Volley calls this when it encodes the body on its network thread. The session,
            // AppData and MainActivity values are therefore read at send time, not when the
            // request is built.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Anonymous users send an empty email. A logged-in user whose details lack "email"
                // gets null here.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionmanager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionmanager.getUserDetails();
                    email = user.get("email");
                }
                // Hashtable accepts no null values. If any getter below, or the session lookup,
                // yields null, put throws NullPointerException while the body is being encoded.
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("email", email);
                // The area and the value under "available" come from static getters on
                // MainActivity, so they reflect whatever that activity holds when the request goes
                // out.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getVegnonveg());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };
        // Android 4.4 and older: update the security provider and use a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19){
            // installIfNeeded runs synchronously on the calling thread, which is the main thread
            // here.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show a notification to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here means the request was built but never queued. No listener fires,
                // so the list stays in its loading state and the button stays as it is.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // The request is dropped the same way, but without a notification.
                return;
            }

            // A failure to build the TLS socket factory falls back to a plain HurlStack, so the
            // request is still sent with the platform's default settings.
            HurlStack old_stack = null;
            try {

                // The null argument is the UrlRewriter, so URLs are used exactly as given.
                old_stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                old_stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                old_stack = new HurlStack();
            }

            // The RequestQueue is built on the first call and the requestQueue field's value is
            // reused afterwards.
            if (requestQueue == null) {
                // The cast selects the newRequestQueue overload that takes an HttpStack. A queue
                // that already exists keeps its original stack, so the stack built above goes
                // unused then.
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) old_stack);
            }

        }else{
            if (requestQueue == null) {
                // Builds and starts a queue with Volley's default stack.
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // The timeout is 30 s (30000 ms) and the retry count is 0, so there is exactly one
        // attempt. The backoff multiplier only scales the timeout between retries, so it has no
        // effect here.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is dispatched asynchronously. onDestroy stops the queue, so requests still
        // waiting in it are not processed after the fragment is destroyed.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Loads the single listing named by the "ad_id" argument with the same row parsing as
     * runrestaurant, appending to the same lists and model list. When rows arrive it opens the
     * detail fragment for index 0 without a tap. It is called only when the arguments contain
     * "ad_id".
     */
    public void d_runrestaurant() {
        // Same request shape as runrestaurant, sent to the endpoint that ApiEndpoints.getMethod
        // returns for "31" and "7".
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("31","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);

                        try {
                            // A body that is not a JSON array goes to the outer catch below.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                RestaurantAd GetDataAdapter1 = new RestaurantAd();

                                JSONObject json = null;

                                // Same row-alignment bookkeeping as in runrestaurant.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {

                                    json = array.getJSONObject(i);
                                    // Commas in titles become '%' here too, keeping the joined
                                    // title string the same shape as in runrestaurant.
                                    String title = json.getString(Image_Name).replace(",", "%");
                                    GetDataAdapter1.setImageTitle(title);
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    String url = json.getString(Image_URL);
                                    GetDataAdapter1.setImageUrl(url);
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    String Avail = json.getString(Image_Available);
                                    GetDataAdapter1.setAvailable(Avail);
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    String Cont = json.getString(Image_Contactno);
                                    GetDataAdapter1.setContactno(Cont);
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    String Area = json.getString(Image_Area);
                                    GetDataAdapter1.setArea(Area);
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    String Timem1 = json.getString(Image_Timem1);
                                    GetDataAdapter1.setTimem1(Timem1);
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    String Timem2 = json.getString(Image_Timem2);
                                    GetDataAdapter1.setTimem2(Timem2);
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    String Timee1 = json.getString(Image_Timee1);
                                    GetDataAdapter1.setTimee1(Timee1);
                                    ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                                    String Timee2 = json.getString(Image_Timee2);
                                    GetDataAdapter1.setTimee2(Timee2);
                                    ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                                    String Web = json.getString(Image_Website);
                                    GetDataAdapter1.setWebsite(Web);
                                    ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));
                                    String Email = json.getString(Image_Email);
                                    GetDataAdapter1.setEmail(Email);
                                    ImageEmailNameArrayListForClick.add(json.getString(Image_Email));
                                    String Extra = json.getString(Image_Extra);
                                    GetDataAdapter1.setExtra(Extra);
                                    ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));
                                    String Payment = json.getString(Image_Pay);
                                    GetDataAdapter1.setPayment(Payment);
                                    ImagePayNameArrayListForClick.add(json.getString(Image_Pay));
                                    String id = json.getString("id");
                                    GetDataAdapter1.setId(id);
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    String catid = json.getString("cat_id");
                                    GetDataAdapter1.setCatid(catid);
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    String holi = json.getString(Image_Holidays);
                                    GetDataAdapter1.setHolidays(holi);
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    String address = json.getString(Image_Address);
                                    GetDataAdapter1.setAddress(address);
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    String description = json.getString(Image_Description);
                                    GetDataAdapter1.setDescription(description);
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in locations become apostrophes, as in runrestaurant.
                                    String location = json.getString(Image_Location).replace(",", "'");
                                    GetDataAdapter1.setLocation(location);
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    String location1 = json.getString(Image_Uploader);
                                    GetDataAdapter1.setUploader(location1);
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    String rate = json.getString("rate");
                                    GetDataAdapter1.setAvg(rate);
                                    String totalr = json.getString("totalr");
                                    GetDataAdapter1.setTotal(totalr);
                                    String likes = json.getString("like_status");
                                    GetDataAdapter1.setlike_status(likes);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    // Passes rowStart + 1 to RowLists.padTo with all twenty full
                                    // lists.
                                    padRowLists(rowStart + 1);
                                }
                                // The model is added even when parsing failed, so model entries
                                // and list rows stay one per element.
                                ListOfdataAdapter.add(GetDataAdapter1);
                            }
                            recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodatatx1 = (TextView) v.findViewById(R.id.nodataa);
                                TextView nodatatx = (TextView) v.findViewById(R.id.nodata);
                                nodatatx.setVisibility(View.VISIBLE);
                                nodatatx1.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // The shared progress dialog is dismissed and released only on
                                // this empty path. When rows arrive, this method leaves it
                                // unchanged.
                                if (AppData.progressDialog !=null && AppData.progressDialog.isShowing()){
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            } else {
                                //  using the handler to delay loading the fragment
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String titleget1 = ImageTitleNameArrayListForClick.get(0);
                                        String urlget1 = ImageUrlNameArrayListForClick.get(0);
                                        String availget1 = ImageAvailableNameArrayListForClick.get(0);
                                        String contget1 = ImageContactnoNameArrayListForClick.get(0);
                                        String areaget1 = ImageAreaNameArrayListForClick.get(0);
                                        String timem1get1 = ImageTimem1NameArrayListForClick.get(0);
                                        String timem2get1 = ImageTimem2NameArrayListForClick.get(0);
                                        String holiget1 = ImageHolidaysNameArrayListForClick.get(0);
                                        String addget1 = ImageAddressNameArrayListForClick.get(0);
                                        String payget1 = ImagePayNameArrayListForClick.get(0);
                                        String catidget1 = ImageCatidNameArrayListForClick.get(0);
                                        String idget1 = ImageIdNameArrayListForClick.get(0);
                                        String webget1 = ImageWebsiteNameArrayListForClick.get(0);
                                        String emailget1 = ImageEmailNameArrayListForClick.get(0);
                                        String extraget1 = ImageExtraNameArrayListForClick.get(0);
                                        String timee1get1 = ImageTimee1NameArrayListForClick.get(0);
                                        String timee2get1 = ImageTimee2NameArrayListForClick.get(0);
                                        String descget1 = ImageDescriptionNameArrayListForClick.get(0);
                                        String locget1 = ImageLocationNameArrayListForClick.get(0);
                                        String uploadget1 = ImageUploaderNameArrayListForClick.get(0);
                                        Fragment fragment = new SingleRestaurantFragment();
                                        // getFragmentManager returns null once the fragment is no
                                        // longer attached. The check below then skips both the
                                        // transaction and the search collapse.
                                        FragmentManager fragmentManager = getFragmentManager();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", titleget1);
                                            bundle.putString("image", urlget1);
                                            bundle.putString("available", availget1);
                                            bundle.putString("contactno", contget1);
                                            bundle.putString("area", areaget1);
                                            bundle.putString("timem1", timem1get1);
                                            bundle.putString("timem2", timem2get1);
                                            bundle.putString("timee1", timee1get1);
                                            bundle.putString("timee2", timee2get1);
                                            bundle.putString("catid", catidget1);
                                            bundle.putString("id", idget1);
                                            bundle.putString("website", webget1);
                                            bundle.putString("email", emailget1);
                                            bundle.putString("extra", extraget1);
                                            bundle.putString("payment", payget1);
                                            bundle.putString("holidays", holiget1);
                                            bundle.putString("desc", descget1);
                                            bundle.putString("location", locget1);
                                            bundle.putString("uploader", uploadget1);
                                            bundle.putString("address", addget1);
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            if (fragmentManager == null) return;
                                            // commitAllowingStateLoss still commits after the host
                                            // has saved its state, where commit would throw. If
                                            // the activity is later restored from that saved
                                            // state, the added detail fragment may be missing.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                        // Collapsing the search field keeps it from staying
                                        // expanded over the detail fragment that opens by itself.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);
                            }
                        } catch (JSONException e) {
                            // Reached only when the body is not a JSON array. The labels appear,
                            // and no detail fragment is opened.
                            e.printStackTrace();
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {

                    // Only the slow-network toast is shown. The labels, adapter and button are
                    // left unchanged, and any exception while showing the toast, such as after
                    // detaching, is dropped without logging.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
            // Runs on Volley's network thread at send time. getArguments() is non-null here
            // because this request is only built after onCreateView found "ad_id" in it.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Anonymous users send an empty email.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionmanager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionmanager.getUserDetails();
                    email = user.get("email");
                }
                // A null ad_id, sha or email makes Hashtable.put throw NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };
        // Android 4.4 and older: update the security provider and use a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19){
            // Same security-provider update and TLS stack choice as in runrestaurant.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show a notification to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // The request is dropped without queueing, so neither listener fires and no row
                // opens by itself.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // The request is dropped the same way, but without a notification.
                return;
            }

            HurlStack old_stack = null;
            try {

                // A failure to build the TLS socket factory falls back to a plain HurlStack below.
                old_stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                old_stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                old_stack = new HurlStack();
            }

            if (requestQueue == null) {
                // An existing queue is reused with the stack it was built with.
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) old_stack);
            }

        }else{
            if (requestQueue == null) {
                // Builds and starts a queue with Volley's default stack when none exists yet.
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // One attempt with a 30 s timeout and no retries, as in runrestaurant.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued asynchronously. The response listener runs later on the main thread.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Receives the target size and all twenty full lists. The filtered "1" lists are not passed,
     * because filter rebuilds them from the full ones.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageWebsiteNameArrayListForClick,
                ImageEmailNameArrayListForClick, ImageExtraNameArrayListForClick,
                ImagePayNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroyView() {
        // Runs when the view hierarchy goes away, for example while the fragment stays on the back
        // stack. The static field is cleared only when it still points at this list, so a list
        // registered by another screen is left alone.
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the queue before the framework finishes destruction, so requests still waiting in
        // it are not processed. The next load builds a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host listener is dropped with the activity, so onButtonPressed calls nobody after
        // this.
        mListener = null;
    }


    /**
     * Callback for passing interactions in this fragment on to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri that onButtonPressed forwards while a listener is set.
         */
        void onFragmentInteraction(Uri uri);
    }
}
