/*
 * Shows property listings fetched from a server in a shimmer RecyclerView, lets the user narrow
 * them by title through the action bar search, and opens a ListingDetailFragment for a tapped or
 * requested listing. onCreateView wires the views and a touch listener, then starts one of two
 * POST requests: runhomeroom, which sends search settings read from AppData and MainActivity, or
 * d_runhomeroom when an "ad_id" argument is present. Each response row is written both into a
 * Listing for ListingAdapter and into twenty parallel string lists indexed by row, and filter
 * copies matching rows into a second set of twenty lists shown by HomeListAdapter. A tap reads
 * whichever list set belongs to the adapter currently installed, so each set must stay
 * index-aligned with what is on screen. One Volley RequestQueue is created on first use and
 * stopped in onDestroy.
 */
package com.obdetec.terminator.gsmart.listing2;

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
 * Call order matters here: onCreateView must run before any response, tap or search, because it
 * allocates every list, ListOfdataAdapter and the view references those paths read.
 * onPrepareOptionsMenu supplies searchItem and searchView later, and onDestroy stops the request
 * queue. Two list sets live side by side: the primary lists, appended to by the loaders, and the
 * lists ending in 1, rebuilt by each filter call.
 */
public class HomeRoomFragment2 extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate; they are separate from the
     * "ad_id" key that onCreateView checks.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set after a load to the toString of the location and title lists, and handed to
     * LocationActivity by the floating button as the "locc" and "add" extras.
     */
    private String loc;
    private String add;

    /**
     * Copied from the fragment arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards to this listener only while it is non-null; onDetach sets it back
     * to null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Built in onCreateView as a disk cache in the app cache directory; requests in this class go
     * through requestQueue instead.
     */
    private Cache cache;
    private Network network;

    private String url;
    /**
     * Shared by runhomeroom and d_runhomeroom. Each creates it only when it is still null, so
     * later calls reuse the same queue; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    private Context mContext;

    /**
     * Holds the ListingAdapter over every loaded row. The tap handler compares the installed
     * adapter with this field by identity to choose the primary lists, so any adapter that shows
     * the full data must be stored here first.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Holds the HomeListAdapter built by filter over the lists ending in 1; the tap handler
     * matches it by identity to choose that set.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Kept hidden until a load finishes; the loaders show it when rows arrived and hide it when
     * the result is empty or the body is not a JSON array.
     */
    private FloatingActionButton button1;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Both stay null until onPrepareOptionsMenu runs. The detail-opening code passes searchItem to
     * collapseActionView.
     */
    private SearchView searchView;
    private MenuItem searchItem;

    /**
     * The child view found under the latest intercepted touch. Each new touch overwrites it, which
     * is why the delayed tap task works on its own final copy.
     */
    private View view;

    /**
     * JSON keys read from every response object. The keys "id", "cat_id", "rate", "totalr" and
     * "like_status" are written as literals in the loaders instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Type = "type";
    private String Image_Subtype = "subtype";
    private String Image_Paytype = "paytype";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Floor = "floor";
    private String Image_Furniture = "furniture";
    private String Image_Limit = "limit";
    private String Image_Price = "price";
    private String Image_Lightbill = "lightbill";
    private String Image_Waterbill = "waterbill";
    private String Image_Gasbill = "gasbill";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";

    private String api;
    String search = "";

    /**
     * The list on screen. Its adapter is swapped between ListingAdapter and HomeListAdapter as
     * searches start and end.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Overwritten by each loader with the request it builds, then queued.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Primary parallel lists: index n in every list belongs to the same response row n, in the
     * order the server sent them. ListingAdapter positions, tap lookups and filter all rely on
     * this alignment.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick ;
    private ArrayList<String> ImageUrlNameArrayListForClick ;
    private ArrayList<String> ImageAreaNameArrayListForClick ;
    private ArrayList<String> ImageContactnoNameArrayListForClick ;
    private ArrayList<String> ImageTypeNameArrayListForClick ;
    private ArrayList<String> ImagePaytypeNameArrayListForClick ;
    private ArrayList<String> ImageSubtypeNameArrayListForClick ;
    private ArrayList<String> ImageFloorNameArrayListForClick ;
    private ArrayList<String> ImageLimitNameArrayListForClick ;
    private ArrayList<String> ImageFurnitureNameArrayListForClick ;
    private ArrayList<String> ImagePriceNameArrayListForClick ;
    private ArrayList<String> ImageLightbillNameArrayListForClick ;
    private ArrayList<String> ImageWaterbillNameArrayListForClick ;
    private ArrayList<String> ImageGasbillNameArrayListForClick ;
    private ArrayList<String> ImageAddressNameArrayListForClick ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick ;
    private ArrayList<String> ImageLocationNameArrayListForClick ;
    private ArrayList<String> ImageUploaderNameArrayListForClick ;
    private ArrayList<String> ImageIdNameArrayListForClick ;
    private ArrayList<String> ImageCatidNameArrayListForClick ;
    /**
     * Adapter position of the last tapped row, written just before the lists are read at that
     * index.
     */
    private int RecyclerViewItemPosition ;
    /**
     * Filtered parallel lists, cleared and refilled by filter. Index n is the nth matching row and
     * matches position n in HomeListAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1 ;
    private ArrayList<String> ImageUrlNameArrayListForClick1 ;
    private ArrayList<String> ImageAreaNameArrayListForClick1 ;
    private ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    private ArrayList<String> ImageTypeNameArrayListForClick1 ;
    private ArrayList<String> ImagePaytypeNameArrayListForClick1 ;
    private ArrayList<String> ImageSubtypeNameArrayListForClick1 ;
    private ArrayList<String> ImageFloorNameArrayListForClick1 ;
    private ArrayList<String> ImageLimitNameArrayListForClick1 ;
    private ArrayList<String> ImageFurnitureNameArrayListForClick1 ;
    private ArrayList<String> ImagePriceNameArrayListForClick1 ;
    private ArrayList<String> ImageLightbillNameArrayListForClick1 ;
    private ArrayList<String> ImageWaterbillNameArrayListForClick1 ;
    private ArrayList<String> ImageGasbillNameArrayListForClick1 ;
    private ArrayList<String> ImageAddressNameArrayListForClick1 ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    private ArrayList<String> ImageLocationNameArrayListForClick1 ;
    private ArrayList<String> ImageUploaderNameArrayListForClick1 ;
    private ArrayList<String> ImageIdNameArrayListForClick1 ;
    private ArrayList<String> ImageCatidNameArrayListForClick1 ;

    /**
     * One Listing per response object, including objects whose parsing stopped part way, so its
     * size equals the total number of array entries received.
     */
    private List<Listing> ListOfdataAdapter;

    /**
     * Root view inflated in onCreateView; the response handlers look up the no-data text views
     * through it.
     */
    private View v;

    public HomeRoomFragment2() {
    }

    /**
     * Stores both values under ARG_PARAM1 and ARG_PARAM2. The arguments Bundle is therefore
     * non-null but has no "ad_id", so onCreateView takes the runhomeroom path for fragments made
     * here.
     */
    public static HomeRoomFragment2 newInstance(String param1, String param2) {
        HomeRoomFragment2 fragment = new HomeRoomFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null until a load has finished and called setLoc.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Returns null until a load has finished and called setadd.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Reads the two string arguments once per fragment instance; a missing arguments Bundle leaves
     * both fields null.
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
     * Builds the screen in a fixed order: views and button, a fresh set of empty lists, the list's
     * layout and touch handling, and last the network load. The load must come after the lists
     * exist because its callback appends to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this call the framework never calls onPrepareOptionsMenu, so searchItem and
        // searchView would stay null and search would do nothing.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton)v.findViewById(R.id.fab);

        // A tap opens LocationActivity only when the primary location list holds at least one row;
        // otherwise a long custom toast with the no-data string is shown.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The location list is empty before a load returns rows, and it is empty again
                // after a result with no rows.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // getLoc and getadd are the bracketed list strings built at the end of a
                    // successful load.
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                else {
                    // Builds a custom toast view from layout custom_toast2 and sets its text to
                    // the nodata string resource.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });

        // The lists are allocated on every onCreateView, so a recreated view starts loading into
        // empty lists rather than appending to older rows.
        ImageTitleNameArrayListForClick = new ArrayList<String>();

        // Held for Volley.newRequestQueue in the loaders, which run later than this line.
        mContext = getActivity();

        // Cache limit of 1024 * 1024 = 1,048,576 bytes.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<String>();

        ImageTypeNameArrayListForClick = new ArrayList<String>();

        ImageSubtypeNameArrayListForClick = new ArrayList<String>();

        ImagePaytypeNameArrayListForClick = new ArrayList<String>();

        ImageAreaNameArrayListForClick = new ArrayList<String>();

        ImageFloorNameArrayListForClick = new ArrayList<String>();

        ImageLimitNameArrayListForClick = new ArrayList<String>();

        ImageContactnoNameArrayListForClick = new ArrayList<String>();

        ImageFurnitureNameArrayListForClick = new ArrayList<String>();

        ImagePriceNameArrayListForClick = new ArrayList<String>();

        ImageCatidNameArrayListForClick = new ArrayList<String>();

        ImageIdNameArrayListForClick = new ArrayList<String>();

        ImageLightbillNameArrayListForClick = new ArrayList<String>();

        ImageWaterbillNameArrayListForClick = new ArrayList<String>();

        ImageGasbillNameArrayListForClick = new ArrayList<String>();

        ImageAddressNameArrayListForClick = new ArrayList<String>();

        ImageDescriptionNameArrayListForClick = new ArrayList<String>();

        ImageLocationNameArrayListForClick = new ArrayList<String>();

        ImageUploaderNameArrayListForClick = new ArrayList<String>();

        // The filtered set is allocated empty; filter clears and refills it on every search.
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();

        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageTypeNameArrayListForClick1 = new ArrayList<String>();
        ImageSubtypeNameArrayListForClick1 = new ArrayList<String>();
        ImagePaytypeNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageFloorNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ImageLimitNameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageFurnitureNameArrayListForClick1 = new ArrayList<String>();
        ImagePriceNameArrayListForClick1 = new ArrayList<String>();
        ImageLightbillNameArrayListForClick1 = new ArrayList<String>();
        ImageWaterbillNameArrayListForClick1 = new ArrayList<String>();
        ImageGasbillNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();

        // Starts empty; the loaders append one Listing per JSON array entry.
        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that adapter content changes do not alter the list's own size.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views attached instead of rebinding them.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Detects single taps on rows without consuming touches, so scrolling and the row views
        // still receive every event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true on the up
            // event of a tap and false for scrolls and flings.
            GestureDetector gestureDetector = new GestureDetector(HomeRoomFragment2.this.getActivity(), new GestureDetector.SimpleOnGestureListener(){

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {

                // Looks up the row view under the touch point; null when the touch falls between
                // or outside rows.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The delayed task reads the adapter position through this static reference, so it
                // is set on every touch.
                MainActivity.recycler = recyclerView;

                // Both conditions must hold: a row lies under the touch and the event completes a
                // single tap.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Captured as final so the delayed task uses the row from this tap even if
                    // another touch overwrites the view field first.
                    final View tappedView = view;
                    // Opens the tapped listing's details after a short delay

                    Handler handler4 = new Handler();

                    // new Handler() binds to the thread running this listener, the main thread, so
                    // the task also runs there, 250 ms after the tap.
                    handler4.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Nothing happens unless MainActivity.like is true at the time the
                            // task runs, 250 ms after the tap, not at the moment of the tap.
                            if (MainActivity.like == true) {

                                // An index of -1 (RecyclerView.NO_POSITION, returned when the row
                                // has no adapter position) or one past a list's end makes get
                                // throw; this catch logs it and the tap is ignored.
                                try {
                                    // Identity check: the full-data ListingAdapter maps positions
                                    // to the primary lists. If the installed adapter is neither
                                    // field, nothing opens.
                                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // Position within the adapter, which for ListingAdapter is
                                        // also the row index in every primary list.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // All twenty values come from the same index, which relies
                                        // on the primary lists having equal lengths.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String type = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String subtype = ImageSubtypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String paytype = ImagePaytypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String floor = ImageFloorNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String furniture = ImageFurnitureNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String limit = ImageLimitNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String lightbill = ImageLightbillNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String waterbill = ImageWaterbillNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gasbill = ImageGasbillNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // A new detail fragment receives the row's twenty values
                                        // as string arguments.
                                        ListingDetailFragment fragmentX = new ListingDetailFragment();
                                        // Can be null once the fragment is detached; the resulting
                                        // exception at beginTransaction is caught below.
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            // Keys mirror the field names except description,
                                            // which goes under "desc".
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", image);
                                            bundle.putString("type", type);
                                            bundle.putString("subtype", subtype);
                                            bundle.putString("paytype", paytype);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("floor", floor);
                                            bundle.putString("furniture", furniture);
                                            bundle.putString("limit", limit);
                                            bundle.putString("price", price);
                                            bundle.putString("lightbill", lightbill);
                                            bundle.putString("waterbill", waterbill);
                                            bundle.putString("gasbill", gasbill);
                                            bundle.putString("address", address);
                                            bundle.putString("desc", description);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);


                                            fragmentX.setArguments(bundle);
                                            // Set before the transaction is built, so it is
                                            // changed even if the commit below throws.
                                            MainActivity.single = false;
                                            // add, not replace, keeps this list under the detail
                                            // view; addToBackStack lets Back remove the detail
                                            // fragment with the fade animations reversed. commit
                                            // throws IllegalStateException after the activity
                                            // state is saved, which the catch below logs.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                            android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragmentX).addToBackStack(null).commit();
                                            // Closes an expanded search box when the details open.
                                            MenuItemCompat.collapseActionView(searchItem);

                                        } catch (RuntimeException re) {
                                            re.printStackTrace();
                                        }
                                    }
                                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // For HomeListAdapter the position is an index into the
                                        // filtered lists, not into the primary lists.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // Reads from the lists ending in 1, which filter filled at
                                        // the same indexes HomeListAdapter displays.
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String type = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String subtype = ImageSubtypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String paytype = ImagePaytypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String floor = ImageFloorNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String furniture = ImageFurnitureNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String limit = ImageLimitNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String lightbill = ImageLightbillNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String waterbill = ImageWaterbillNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String gasbill = ImageGasbillNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        // Same transaction as the primary branch, built from the
                                        // filtered row's values.
                                        ListingDetailFragment fragmentY = new ListingDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("title", title);
                                            bundle1.putString("image", image);
                                            bundle1.putString("type", type);
                                            bundle1.putString("subtype", subtype);
                                            bundle1.putString("paytype", paytype);
                                            bundle1.putString("contactno", contactno);
                                            bundle1.putString("area", area);
                                            bundle1.putString("catid", catid);
                                            bundle1.putString("id", id);
                                            bundle1.putString("floor", floor);

                                            bundle1.putString("furniture", furniture);
                                            bundle1.putString("limit", limit);
                                            bundle1.putString("price", price);
                                            bundle1.putString("lightbill", lightbill);

                                            bundle1.putString("waterbill", waterbill);
                                            bundle1.putString("gasbill", gasbill);
                                            bundle1.putString("address", address);
                                            bundle1.putString("desc", description);
                                            bundle1.putString("location", location);
                                            bundle1.putString("uploader", uploader);


                                            // Same flag change as the primary branch, also made
                                            // before the commit.
                                            fragmentY.setArguments(bundle1);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                            android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragmentY).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);

                                        } catch (RuntimeException re) {
                                            re.printStackTrace();
                                        }
                                    }

                                }
                                catch (RuntimeException re ) {
                                    re.printStackTrace();
                                }

                            }

                            }
                    }, 250);

                }

                // Always false: the listener only watches taps, so RecyclerView keeps handling
                // scrolling and child touches itself.
                return false;

            }

            // Never called, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {}

        });

        // An "ad_id" argument selects the single-ad request; a missing arguments Bundle or one
        // without that key loads the filtered listing request.
        if (getArguments() != null) {
            String id = getArguments().getString("ad_id");
            if (id != null) {
                // Opens the requested ad's details automatically once its data arrives.
                d_runhomeroom();
            }
            else {
                runhomeroom();
            }
        }
        else {
            runhomeroom();
        }
        // The network request is only queued at this point; rows and the button appear later, in
        // the response callback.
        return v;
    }

        /**
         * Runs each time the options menu is prepared and installs fresh listeners on the search
         * view each time.
         */
        @Override
        public void onPrepareOptionsMenu(Menu menu) {

            // R.id.menu_search must exist in the menu, or the next line fails.
            searchItem = menu.findItem(R.id.menu_search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

            // Submit and change share the same logic, so typing filters live and pressing Enter
            // repeats the current filter.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Both checks are true only for the empty string.
                    if( query.isEmpty() && query.length() == 0 ) {
                        // An empty query shows every loaded listing again through a
                        // ListingAdapter over ListOfdataAdapter. It is stored as
                        // recyclerViewadapter, so taps keep indexing the full lists.
                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    }
                    else {
                        // Example: "fLAT 2" becomes "Flat 2". The filter pattern is
                        // case-insensitive, so for ASCII letters the matches are the same as with
                        // the raw text. A query of one character "a" gives "A" plus an empty
                        // remainder.
                        String s = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                        // Refreshes the full-data adapter before filter replaces the installed
                        // adapter.
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                        // Installs a new HomeListAdapter over the matching rows.
                        filter(s);
                    }

                    // Returning true tells SearchView the query was handled here.
                    return true;
                }

                // Called on every keystroke, so each character rebuilds the filtered lists and the
                // adapter.
                @Override
                public boolean onQueryTextChange(String newText) {
                    if( newText.isEmpty() && newText.length() == 0 ) {
                        // Clearing the text restores the full list and records it in
                        // recyclerViewadapter so taps read the primary lists again.
                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    }
                    else {
                        // Same normalisation as on submit, e.g. "rOOm" becomes "Room".
                        String s = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                        filter(s);
                    }

                    // true marks the change as handled by this listener.
                    return true;
                }
            });

            // Runs when the user closes the search view, restoring the unfiltered list.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search shows every loaded listing through a new ListingAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Storing the new adapter in recyclerViewadapter keeps the tap handler's
                    // identity check pointing at the primary lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // true marks the close as handled by this listener.
                    return true;
                }
            });

        }


    // Rebuilds the second set of lists from the titles that contain the search text
    public void filter(String text) {

        // Keeps, in original order, every primary title in which the quoted text occurs anywhere,
        // ignoring case. Titles had commas stored as "%", so a search text containing a comma does
        // not match a title that originally contained it.
        ArrayList<String> filteredList  =
                Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // All twenty filtered lists are cleared together so they stay aligned for the appends
        // below.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageSubtypeNameArrayListForClick1.clear();
        ImagePaytypeNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageFloorNameArrayListForClick1.clear();
        ImageLimitNameArrayListForClick1.clear();
        ImageFurnitureNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageLightbillNameArrayListForClick1.clear();
        ImageWaterbillNameArrayListForClick1.clear();
        ImageGasbillNameArrayListForClick1.clear();

        // Tracks the primary index of the previous match, so each search for the next match starts
        // after it.
        int index = -1;
        // Each pass copies every field of one matching row from the primary lists into the
        // filtered lists.
        for (int i=0; i<filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));

            // Searches only past the previous match so duplicate titles map to distinct rows.
            // Example: titles ["Flat A", "Room", "Flat A"] with text "flat" give filteredList
            // ["Flat A", "Flat A"]; first pass index = 0 + (-1) + 1 = 0, second pass searches
            // ["Room", "Flat A"], finds 1, index = 1 + 0 + 1 = 2.
            index = ImageTitleNameArrayListForClick.subList(index + 1, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i)) + index + 1;
            // Every primary list is read at the same index, so each must be at least as long as
            // the title list.
            String image = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String type = ImageTypeNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageTypeNameArrayListForClick1.add(type);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(index);
            String subtype = ImageSubtypeNameArrayListForClick.get(index);
            String paytype = ImagePaytypeNameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String floor = ImageFloorNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String limit = ImageLimitNameArrayListForClick.get(index);
            String furniture = ImageFurnitureNameArrayListForClick.get(index);
            String price = ImagePriceNameArrayListForClick.get(index);
            String lightbill = ImageLightbillNameArrayListForClick.get(index);
            String waterbill = ImageWaterbillNameArrayListForClick.get(index);
            String gasbill = ImageGasbillNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageSubtypeNameArrayListForClick1.add(subtype);
            ImagePaytypeNameArrayListForClick1.add(paytype);
            ImageAddressNameArrayListForClick1.add(address);
            ImageFloorNameArrayListForClick1.add(floor);
            ImageLocationNameArrayListForClick1.add(location);
            ImageLimitNameArrayListForClick1.add(limit);
            ImageFurnitureNameArrayListForClick1.add(furniture);
            ImagePriceNameArrayListForClick1.add(price);
            ImageLightbillNameArrayListForClick1.add(lightbill);
            ImageWaterbillNameArrayListForClick1.add(waterbill);
            ImageGasbillNameArrayListForClick1.add(gasbill);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);

        }

        // HomeListAdapter gets seven of the twenty filtered lists; the tap handler reads the other
        // fields from the remaining filtered lists.
        recyclerViewadapter1 = new HomeListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageTypeNameArrayListForClick1,
                ImageSubtypeNameArrayListForClick1, ImagePaytypeNameArrayListForClick1, getActivity());

        // From here taps resolve against the filtered lists, because the installed adapter is
        // recyclerViewadapter1.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards uri only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Called with row + 1 after a response object fails part way, where row is the title list's
     * size before that object. The tap handler and filter read every primary list at the same
     * index, so they depend on all twenty lists matching in length after each row.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageTypeNameArrayListForClick, ImageSubtypeNameArrayListForClick,
                ImagePaytypeNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageFloorNameArrayListForClick,
                ImageFurnitureNameArrayListForClick, ImageLimitNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageLightbillNameArrayListForClick,
                ImageWaterbillNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageGasbillNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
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
     * Stopping the queue here ends its dispatcher threads, so requests still waiting are not sent
     * once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Clears the listener so onButtonPressed does nothing after the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback through which onButtonPressed passes a Uri to the listener held in mListener.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }


    /**
     * Loads the listing rows with a POST, appends them to the primary lists and ListOfdataAdapter,
     * and installs a new ListingAdapter. It does not clear the lists; they start empty only
     * because onCreateView allocates them right before calling it.
     */
    public void runhomeroom() {
        // Parameters come from getParams below, which Volley calls when it builds the POST body.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("1", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // A body that is not a JSON array throws here. The outer catch logs it, shows
                    // the no-data views and hides the button; the adapter is not touched.
                    JSONArray array = new JSONArray(response);

                    // Objects are handled in array order, so row n of the primary lists matches
                    // array index n.
                    for (int i = 0; i < array.length(); i++) {

                        // Created before parsing so it is added to ListOfdataAdapter even when a
                        // key is missing part way.
                        Listing GetDataAdapter = new Listing();

                        JSONObject json = null;

                        // Length of the primary lists before this object; the row being built sits
                        // at this index.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {

                            // A missing key in any getString below throws JSONException and skips
                            // the remaining keys of this object.
                            json = array.getJSONObject(i);

                            // Commas in the name become "%", e.g. "Flat, 2BHK" is stored as "Flat%
                            // 2BHK".
                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",","%"));

                            // Each value goes both into the Listing and into its primary list, in
                            // the same order for every row.
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            GetDataAdapter.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter.setType(json.getString(Image_Type));

                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));

                            GetDataAdapter.setSubtype(json.getString(Image_Subtype));

                            ImageSubtypeNameArrayListForClick.add(json.getString(Image_Subtype));

                            GetDataAdapter.setPaytype(json.getString(Image_Paytype));

                            ImagePaytypeNameArrayListForClick.add(json.getString(Image_Paytype));

                            GetDataAdapter.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter.setFloor(json.getString(Image_Floor));

                            ImageFloorNameArrayListForClick.add(json.getString(Image_Floor));

                            GetDataAdapter.setFurniture(json.getString(Image_Furniture));

                            ImageFurnitureNameArrayListForClick.add(json.getString(Image_Furniture));

                            GetDataAdapter.setLimit(json.getString(Image_Limit));

                            ImageLimitNameArrayListForClick.add(json.getString(Image_Limit));

                            GetDataAdapter.setPrice(json.getString(Image_Price));

                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            GetDataAdapter.setLightbill(json.getString(Image_Lightbill));

                            ImageLightbillNameArrayListForClick.add(json.getString(Image_Lightbill));

                            GetDataAdapter.setWaterbill(json.getString(Image_Waterbill));

                            ImageWaterbillNameArrayListForClick.add(json.getString(Image_Waterbill));

                            // Read with literal keys: "id" and "cat_id" feed both the Listing and
                            // the lists.
                            GetDataAdapter.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter.setGasbill(json.getString(Image_Gasbill));

                            ImageGasbillNameArrayListForClick.add(json.getString(Image_Gasbill));

                            GetDataAdapter.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in the location become an apostrophe. Together with the "%"
                            // in titles, the only commas left in the strings passed to setLoc and
                            // setadd are the separators added by List.toString.
                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",","'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // These three values go only into the Listing; no parallel list holds
                            // them, so the filtered view and the detail bundle never carry them.
                            GetDataAdapter.setAvg(json.getString("rate"));

                            GetDataAdapter.setTotal(json.getString("totalr"));

                            GetDataAdapter.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // The failed object may have appended to some lists and not others;
                            // row + 1 is the size every list should have once this row is counted.
                            padRowLists(row + 1);
                        }

                        // Added whether or not parsing finished, keeping ListOfdataAdapter's
                        // positions aligned with the primary list rows.
                        ListOfdataAdapter.add(GetDataAdapter);

                    }

                    // A new adapter replaces any earlier one, and since it is stored in
                    // recyclerViewadapter, taps read the primary lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Example: locations ["12.3,45.6", "7.8,9.1"] were stored as "12.3'45.6" and
                    // "7.8'9.1", so getLoc returns "[12.3'45.6, 7.8'9.1]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    // Shown on every successful parse, then hidden again below if the array
                    // produced no rows.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // Empty only when the array was empty, since each object adds a title or is
                    // padded by padRowLists.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodatata = (TextView)v.findViewById(R.id.nodataa);
                        TextView nodata = (TextView)v.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodatata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView nodatata = (TextView)v.findViewById(R.id.nodataa);
                    TextView nodata = (TextView)v.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodatata.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Shows the slow-network toast, reinstalls the current full-data adapter (null if none
            // was built), shows the no-data texts and hides the button. Any exception from these
            // steps is logged and dropped.
            @Override
            public void onErrorResponse(VolleyError error) {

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
                    // Reinstalls whatever recyclerViewadapter holds; before any successful load
                    // that is null, which leaves the list without an adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView nodataerror = (TextView)v.findViewById(R.id.nodataerror);
                    TextView nodata = (TextView)v.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodataerror.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                } catch (Exception e) {

                    // Logged only; the fragment may no longer have an activity or views when the
                    // error arrives.
                    e.printStackTrace();

                }

            }
        }) {
            // Volley sends these pairs as the POST form body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;
                // Logged-in users send the stored email; others send an empty string.
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                else {
                    email = "";
                }

                // Hashtable.put throws NullPointerException on a null value, so each value below
                // must be non-null, including the email from the session's user details.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The search choices are read from static getters on MainActivity at the moment
                // the body is built, not when the request was created.
                params.put("homeorroom", MainActivity.getHomeorroom());
                params.put("homeroom", MainActivity.getHomeroom());
                params.put("rentsale", MainActivity.getHomerentsale());
                params.put("area", MainActivity.getArea());

                return params;
            }
        };

        // Applies to API level 19 and below; newer devices use the default queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Updates the Play services security provider before any HTTPS request is made on
                // these devices.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),
                        getContext());

                // Returning here means no queue is built and no request is sent, so neither
                // response listener runs and the list stays empty.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }
            // Starts null and is always assigned below: either the TLSSocketFactory stack or, when
            // that constructor throws, a default HurlStack.
            HurlStack hurlStack = null;
            try {
                // Passes no URL rewriter and the socket factory from TLSSocketFactory.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // Falls back to HurlStack's default socket factory when the factory cannot be
                // built.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            // The RequestQueue is built on the first call and stopped in onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(mContext, (HttpStack) hurlStack);
        } else {
            // Uses Volley's default HTTP stack for API levels above 19.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(mContext);
        }

        // 30 seconds is 30000 ms of socket timeout, with zero retries, so a timeout goes straight
        // to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queues the request; the listeners run later on the main thread.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Fetches one ad by its "ad_id" argument with a different endpoint, parses rows exactly as
     * runhomeroom does and then opens the first row's details. It also dismisses
     * AppData.progressDialog when the result is empty or not a JSON array.
     */
    public void d_runhomeroom() {
        // The body carries only ad_id, sha and email, built in getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("1", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONArray array = new JSONArray(response);

                    for (int i = 0; i < array.length(); i++) {

                        Listing GetDataAdapter = new Listing();

                        JSONObject json = null;

                        // Length of the primary lists before this object, used to realign them if
                        // parsing fails.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {

                            json = array.getJSONObject(i);

                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",","%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            GetDataAdapter.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter.setType(json.getString(Image_Type));

                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));

                            GetDataAdapter.setSubtype(json.getString(Image_Subtype));

                            ImageSubtypeNameArrayListForClick.add(json.getString(Image_Subtype));

                            GetDataAdapter.setPaytype(json.getString(Image_Paytype));

                            ImagePaytypeNameArrayListForClick.add(json.getString(Image_Paytype));

                            GetDataAdapter.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter.setFloor(json.getString(Image_Floor));

                            ImageFloorNameArrayListForClick.add(json.getString(Image_Floor));

                            GetDataAdapter.setFurniture(json.getString(Image_Furniture));

                            ImageFurnitureNameArrayListForClick.add(json.getString(Image_Furniture));

                            GetDataAdapter.setLimit(json.getString(Image_Limit));

                            ImageLimitNameArrayListForClick.add(json.getString(Image_Limit));

                            GetDataAdapter.setPrice(json.getString(Image_Price));

                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            GetDataAdapter.setLightbill(json.getString(Image_Lightbill));

                            ImageLightbillNameArrayListForClick.add(json.getString(Image_Lightbill));

                            GetDataAdapter.setWaterbill(json.getString(Image_Waterbill));

                            ImageWaterbillNameArrayListForClick.add(json.getString(Image_Waterbill));

                            GetDataAdapter.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter.setGasbill(json.getString(Image_Gasbill));

                            ImageGasbillNameArrayListForClick.add(json.getString(Image_Gasbill));

                            GetDataAdapter.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",","'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter.setAvg(json.getString("rate"));

                            GetDataAdapter.setTotal(json.getString("totalr"));

                            GetDataAdapter.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // Same realignment as in runhomeroom: row + 1 is the size every list
                            // should reach for this object.
                            padRowLists(row + 1);
                        }

                        ListOfdataAdapter.add(GetDataAdapter);

                    }

                    // Installed before the details open, so Back from the detail fragment returns
                    // to this list.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty array shows the no-data texts, hides the button and ends the
                    // progress dialog without opening any details.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodatata = (TextView)v.findViewById(R.id.nodataa);
                        TextView nodata = (TextView)v.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodatata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                        // Dismisses the dialog only if one exists and is showing; the field is
                        // cleared either way.
                        if (AppData.progressDialog != null) {
                            if (AppData.progressDialog.isShowing()) {
                                AppData.progressDialog.dismiss();
                            }
                        }
                        // Nulled so the dialog object is not held after being dismissed.
                        AppData.progressDialog = null;
                    }
                    else {

                        // Opens the details of the requested ad directly
                        Handler handler1 = new Handler();

                        // Runs 100 ms later on the main thread, after the new adapter has been
                        // set. Only the empty and error paths touch AppData.progressDialog; this
                        // path does not.
                        handler1.postDelayed(new Runnable() {

                            public void run() {

                                // Index 0 is the first row of this response, because onCreateView
                                // allocated empty lists just before this request.
                                String title = ImageTitleNameArrayListForClick.get(0);
                                String image = ImageUrlNameArrayListForClick.get(0);
                                String type = ImageTypeNameArrayListForClick.get(0);
                                String subtype = ImageSubtypeNameArrayListForClick.get(0);
                                String paytype = ImagePaytypeNameArrayListForClick.get(0);
                                String contactno = ImageContactnoNameArrayListForClick.get(0);
                                String catid = ImageCatidNameArrayListForClick.get(0);
                                String id = ImageIdNameArrayListForClick.get(0);
                                String area = ImageAreaNameArrayListForClick.get(0);
                                String floor = ImageFloorNameArrayListForClick.get(0);
                                String furniture = ImageFurnitureNameArrayListForClick.get(0);
                                String limit = ImageLimitNameArrayListForClick.get(0);
                                String price = ImagePriceNameArrayListForClick.get(0);
                                String lightbill = ImageLightbillNameArrayListForClick.get(0);
                                String waterbill = ImageWaterbillNameArrayListForClick.get(0);
                                String gasbill = ImageGasbillNameArrayListForClick.get(0);
                                String address = ImageAddressNameArrayListForClick.get(0);
                                String description = ImageDescriptionNameArrayListForClick.get(0);
                                String location = ImageLocationNameArrayListForClick.get(0);
                                String uploader = ImageUploaderNameArrayListForClick.get(0);

                                ListingDetailFragment fragmentX = new ListingDetailFragment();
                                // May be null if the fragment detached during the 100 ms delay;
                                // the check below stops before the transaction.
                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("image", image);
                                bundle.putString("type", type);
                                bundle.putString("subtype", subtype);
                                bundle.putString("paytype", paytype);
                                bundle.putString("contactno", contactno);
                                bundle.putString("area", area);
                                bundle.putString("catid", catid);
                                bundle.putString("id", id);
                                bundle.putString("floor", floor);
                                bundle.putString("furniture", furniture);
                                bundle.putString("limit", limit);
                                bundle.putString("price", price);
                                bundle.putString("lightbill", lightbill);
                                bundle.putString("waterbill", waterbill);
                                bundle.putString("gasbill", gasbill);
                                bundle.putString("address", address);
                                bundle.putString("desc", description);
                                bundle.putString("location", location);
                                bundle.putString("uploader", uploader);


                                fragmentX.setArguments(bundle);
                                MainActivity.single = false;
                                // The flag above is already set even when this returns without
                                // opening the details.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss does not throw if the activity state was
                                // already saved, unlike the plain commit used for taps.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragmentX).addToBackStack(null).commitAllowingStateLoss();
                                // Collapses the search item when the details open.
                                MenuItemCompat.collapseActionView(searchItem);

                            }

                        }, 100);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView nodatata = (TextView)v.findViewById(R.id.nodataa);
                    TextView nodata = (TextView)v.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodatata.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                    // The unparseable-response path also ends the progress dialog, matching the
                    // empty-result path.
                    if (AppData.progressDialog != null) {
                        if (AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                    }
                    AppData.progressDialog = null;
                }
            }
        }, new Response.ErrorListener() {
            // Shows only the slow-network toast. Unlike runhomeroom's error path it changes no
            // views and leaves AppData.progressDialog as it is; exceptions are dropped without
            // logging.
            @Override
            public void onErrorResponse(VolleyError error) {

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
            // Volley calls this when it builds the POST body, after the request was queued.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                else {
                    email = "";
                }

                // In the shown call path this method runs only after onCreateView found a non-null
                // "ad_id" argument.
                String ad_id = getArguments().getString("ad_id");

                // As in runhomeroom, Hashtable rejects null values, so ad_id, sha and email must
                // all be non-null here.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", ad_id);
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }
        };

        // Same provider update and HTTP stack choice as runhomeroom; the request queue is shared
        // between both methods.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),
                        getContext());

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
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            // Reuses the queue if runhomeroom or an earlier call already built it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(mContext, (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(mContext);
        }

        // Timeout of 30000 ms with no retries, the same policy as runhomeroom.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers the response to the listener above on the main thread.
        requestQueue.add(RequestOfJSonArray);

    }

    StringRequest RequestOfJSonArray1;

}
